/*
 * Renders a list of UserInfo entries as section headers or selectable rows, through
 * BaseQuickAdapter. getItemViewType gives type 1 to any item with a non-empty searchType, and
 * onCreateDefViewHolder maps that type to the header holder. convert then fills either the header
 * or a row. Rows are drawn in search style or browse style depending on the constructor flag. Taps
 * go to the two optional listeners unless the item's defDisabled is set.
 */
package com.cydenix.mine.company;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydenix.base.model.UserInfo;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.common.util.ListUtil;
import com.cydenix.mine.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class AddOrganizationQuickAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {
    private ItemOnClickListener itemClickListener;
    public SubordinateClick subordinateClickListener;
    /**
     * Read only in convert, so changing it affects rows only when they are bound again; when true,
     * every row shows its checkbox.
     */
    private boolean selectMode = false;
    /**
     * Fixed in the constructor; it switches name formatting to search style and leaves divider
     * heights as the layout sets them.
     */
    private boolean searchFlag;
    /**
     * Passed unchanged to getCompanySimName and getSimpleNameOrName to choose which company name
     * form they return.
     */
    private int companyNameType;

    public AddOrganizationQuickAdapter(@Nullable List<UserInfo> data, boolean isSearchFlag, int isCompanyFullName) {
        super(R.layout.item_select_personnel, data);
        searchFlag = isSearchFlag;
        companyNameType = isCompanyFullName;
    }

    /**
     * The adapter position is read at tap time, not bind time, so it reflects inserts or moves
     * made after binding.
     */
    private void onSubordinateClicked(final UserInfo item, final BaseViewHolder helper, View view) {
        if (item.defDisabled) return;
        if (subordinateClickListener != null) {
            subordinateClickListener.onSubordinateClick(view, item, helper.getAdapterPosition());
        }
    }

    private void onItemClicked(final UserInfo item, final CheckBox cb_personnel, View view) {
        if (item.defDisabled) return;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, cb_personnel, item);
        }
    }


    // 1: section header (item carries a searchType), 2: organization or person row
    @Override
    public int getItemViewType(int position) {
        String searchType = getData().get(position).searchType;
        if (!TextUtils.isEmpty(searchType)) {
            return 1;
        }
        return 2;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserInfo item) {
        // Holders are kept out of the recycle pool, so per-item state set below, such as checkbox
        // visibility and divider height, is never carried into another item.
        helper.setIsRecyclable(false);
        // SectionHeaderViewHolder only comes from view type 1; the divider is hidden unless the header text is
        // "公司".
        if (helper instanceof SectionHeaderViewHolder) {
            helper.setGone(R.id.line, !"公司".equals(item.searchType));
            helper.setText(R.id.tv_title, item.searchType);
            return;
        }
        // The checkbox is hidden first and shown only in select mode. It stays disabled, so taps
        // reach the row listener, which receives the checkbox along with the item.
        final CheckBox cb_personnel = helper.getView(R.id.cb_personnel);
        cb_personnel.setVisibility(View.GONE);
        if (selectMode) {
            cb_personnel.setVisibility(View.VISIBLE);
            cb_personnel.setChecked(item.isChecked);
            cb_personnel.setEnabled(false);
        }
        final SimpleDraweeView iv_picture = helper.getView(R.id.iv_picture);
        // Type 3 shows its avatar, or hides the image when no avatar is set. Types 1 and 2 get the
        // company and group icons, and any other type leaves the image as it was.
        if (item.getDataType() == 3) {
            if (!TextUtils.isEmpty(item.getAvatar())) {
                iv_picture.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(item.getAvatar(), iv_picture);
            } else {
                iv_picture.setVisibility(View.GONE);
            }
        } else if (item.getDataType() == 1) {
            iv_picture.setImageResource(R.mipmap.icon_organization_company);
        } else if (item.getDataType() == 2) {
            iv_picture.setImageResource(R.mipmap.icon_organization_group);
        }

        // The group-style branch runs when the item has any children or persons, or its data type
        // is not 3. For example, a type 3 item with two persons still lands here, while a type 3
        // item with neither takes the else branch.
        if ((item.getChildren() != null && item.getChildren().size() > 0 || item.getPersons() != null && item.getPersons().size() > 0) || item.getDataType() != 3) {
            if (searchFlag) {
                // In search mode a type 2 entry shows the short company name, a slash, then its
                // name, such as "Acme/Sales". The prefix is dropped when the short name is empty.
                if (item.getDataType() == 2) {
                    StringBuilder name = new StringBuilder();
                    if (!TextUtils.isEmpty(item.getCompanySimName(companyNameType))) {
                        name.append(item.getCompanySimName(companyNameType));
                        name.append("/");
                    }
                    name.append(item.getName());
                    helper.setText(R.id.tv_name, name);
                } else {
                    helper.setText(R.id.tv_name, item.getSimpleNameOrName(companyNameType));
                }
            } else {
                // Browse mode appends counts in #9B9B9B. With selectCount 2 and a user number of
                // 10 the suffix reads (2/10人), and with no selection it reads just (10人).
                if (item.selectCount > 0) {
                    helper.setText(R.id.tv_name, Html.fromHtml(item.getSimpleNameOrName(companyNameType) + "&nbsp&nbsp<font color='#9B9B9B'>(" + item.selectCount + "/" + item.getUserNumber() + "人)</font>"));
                } else {
                    helper.setText(R.id.tv_name, Html.fromHtml(item.getSimpleNameOrName(companyNameType) + "&nbsp&nbsp<font color='#9B9B9B'>(" + item.getUserNumber() + "人)</font>"));
                }
            }
            // The expand link shows only when persons or children are non-empty, so a type 1 or 2
            // item with neither still gets group formatting but no link.
            helper.getView(R.id.ll_subordinate).setVisibility(ListUtil.isEmpty(item.getPersons()) && ListUtil.isEmpty(item.getChildren()) ? View.GONE : View.VISIBLE);
            helper.getView(R.id.ll_subordinate).setOnClickListener(v -> onSubordinateClicked(item, helper, v));
        } else {
            if (searchFlag) {
                String nameNumber = item.getName() + "(" + item.getJobNumber() + ")";
                SpannableString spannableString = new SpannableString(nameNumber);
                // The span starts at the end of the name, so for name "Ab" and job number "07",
                // the text "Ab(07)" is coloured from index 2 to 6, which covers the bracketed
                // number.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#9CA3B7")), item.getName().length(), nameNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_name, spannableString);
                // Joins company and department with a slash. With only a company set, the text
                // ends in the slash; with only a department set, it is that name alone.
                StringBuilder numbering = new StringBuilder();
                if (!TextUtils.isEmpty(item.getCompanyName())) {
                    numbering.append(item.getCompanyName());
                    numbering.append("/");
                }
                if (!TextUtils.isEmpty(item.getDepartmentName())) {
                    numbering.append(item.getDepartmentName());
                }
                helper.setText(R.id.tv_numbering, numbering).setGone(R.id.tv_numbering, !TextUtils.isEmpty(numbering));
            } else {
                if (!TextUtils.isEmpty(item.getJobNumber())) {
                    String nameNumber = item.getName() + "(" + item.getJobNumber() + ")";
                    SpannableString spannableString = new SpannableString(nameNumber);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#9CA3B7")), item.getName().length(), nameNumber.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_name, spannableString);
                } else {
                    helper.setText(R.id.tv_name, item.getName());
                }
            }
            helper.getView(R.id.ll_subordinate).setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.v_line).getLayoutParams();
        // Divider height is set only after the first row and outside search mode: 10dp when isLine
        // is true, otherwise 1dp. In every other case the layout's own height stays.
        if (helper.getAdapterPosition() > 0 && !searchFlag) {
            if (item.isLine()) {
                layoutParams.height = DisplayUtil.dp2px(mContext, 10);
            } else {
                layoutParams.height = DisplayUtil.dp2px(mContext, 1);
            }
        }
        // A disabled item is drawn disabled here and is also blocked again in onItemClicked and
        // onSubordinateClicked.
        helper.itemView.setEnabled(!item.defDisabled);
        helper.itemView.setOnClickListener(v -> {
            onItemClicked(item, cb_personnel, v);
        });
    }


    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Type 1 from getItemViewType gets the header layout; every other type gets the row layout
        // that convert's row path fills.
        if (viewType == 1) {
            View view = getItemView(R.layout.item_select_personnel2, parent);
            return new SectionHeaderViewHolder(view);
        }
        View view = getItemView(R.layout.item_select_personnel, parent);
        return new PersonnelViewHolder(view);
    }

    public void setItemClickListener(ItemOnClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface ItemOnClickListener {
        void onItemClick(View view, CheckBox cb_personnel, UserInfo userInfo);
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void setSubordinateClickListener(SubordinateClick subordinateClick) {
        this.subordinateClickListener = subordinateClick;
    }

    public interface SubordinateClick {
        /**
         * position receives the adapter position of the tapped row.
         */
        void onSubordinateClick(View v, UserInfo userInfo, int position);
    }


}
