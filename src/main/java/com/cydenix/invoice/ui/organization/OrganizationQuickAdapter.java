/*
 * A RecyclerView adapter for a people picker over an organisation tree: companies (dataType 1),
 * departments (2), people (3), and section header rows marked by a non-empty searchType. Each bind
 * walks the row's subtree of children and persons with collectCounts, stores the selected and
 * selectable user counts on the item, and sets the checkbox from them. It also reports through
 * TotalChecked whether every row is fully selected. Row clicks, checkbox changes and subordinate
 * taps are forwarded to listeners set through the setters, and disabled rows drop clicks.
 * collectCounts keeps its running results in two shared id sets that are cleared on each root
 * call, so counts stay per row.
 */
package com.cydenix.invoice.ui.organization;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydenix.base.model.MatchTypeEnum;
import com.cydenix.base.model.UserInfo;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashSet;
import java.util.List;

/**
 * 选择相关人员的适配器
 */
public class OrganizationQuickAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    /**
     * Passed to the name getters to pick which company name form is shown.
     */
    private int companyNameType;
    /**
     * Together with a matchType other than DEFAULT, this switches rows to search-result text.
     */
    private boolean searchFlag;
    /**
     * In single-select mode only person rows show a checkbox.
     */
    private boolean singleSelect;
    private ItemOnClickListener itemClickListener;
    private OnCheckedChangeListener checkedChangeListener;
    private TotalChecked totalCheckedListener;
    private SubordinateClick subordinateClick;
    private MatchTypeEnum matchType;
    /**
     * Scratch sets shared by every collectCounts call; being sets of ids, a person reachable twice
     * in one subtree is counted once.
     */
    private HashSet<String> selectedIds = new HashSet<>();
    private HashSet<String> selectableIds = new HashSet<>();
    /**
     * Set to false by any partly selected row, and recomputed over all rows when a fully selected
     * row is bound.
     */
    public boolean allChecked = true;

    public OrganizationQuickAdapter(@Nullable List<UserInfo> data, boolean isSearchFlag,
                                    boolean singleSelect, int companyNameType, MatchTypeEnum
                                            matchType) {
        super(R.layout.item_select_personnel, data);
        this.searchFlag = isSearchFlag;
        this.singleSelect = singleSelect;
        this.companyNameType = companyNameType;
        this.matchType = matchType;
    }

    /**
     * 递归计算当前节点下可选用户的选中数量和总数。
     *
     * @param node     当前节点（可能是部门或用户）
     * @param isRootCall 是否为递归调用的根起点，true 表示由外部主动调用，需要清空计数集合
     * @return 表示统计结果的整型数组，其中：
     *         - index 0：选中的用户数量
     *         - index 1：可选用户数量（不含禁用且未选中的用户）
     */
    private int[] collectCounts(UserInfo node, boolean isRootCall) {
        // Only the root call clears the sets; recursive calls add into the same sets, so the
        // returned sizes cover the whole subtree.
        if (isRootCall) {
            selectedIds.clear();
            selectableIds.clear();
        }
        // 递归处理子部门
        if (node.getChildren() != null) {
            for (int i = 0; i < node.getChildren().size(); i++) {
                UserInfo child = node.getChildren().get(i);
                if (child != null) collectCounts(child, false);
            }
        }
        // 递归处理个人
        if (node.getPersons() != null) {
            for (int i = 0; i < node.getPersons().size(); i++) {
                UserInfo person = node.getPersons().get(i);
                if (person != null) collectCounts(person, false);
            }
        }
        // 当前节点若为用户（dataType == 3）
        if (node.getDataType() == 3) {
            if (node.isChecked || node.defChecked) {
                selectedIds.add(node.getId());
            }
            // A disabled person counts as selectable only when it is preset as checked, so a
            // locked unselected person never blocks "all".
            if (!node.defDisabled || node.defChecked) {
                selectableIds.add(node.getId());
            }
        }
        return new int[]{selectedIds.size(), selectableIds.size()};
    }

    /**
     * Skips header rows and returns false at the first row with fewer selected than selectable. It
     * returns true only when every row is full and at least one user is selected, so rows counting
     * 0/0 pass but cannot make the result true on their own.
     */
    private boolean isAllDataChecked() {
        boolean anySelected = false;
        for (UserInfo row : getData()) {
            if (row == null || !TextUtils.isEmpty(row.searchType)) continue;
            int[] counts = collectCounts(row, true);
            if (counts[0] < counts[1]) return false;
            if (counts[0] > 0) anySelected = true;
        }
        return anySelected;
    }

    public interface ItemOnClickListener {
        void onItemClick(View v, CheckBox cb_personnel, UserInfo userInfo);
    }

    public interface TotalChecked {
        void onTotalCheckedChanged(boolean isTotal);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckBox cb_personnel, UserInfo userInfo, boolean isChecked);
    }

    public interface SubordinateClick {
        void onSubordinateClick(View v, UserInfo userInfo);
    }

    /**
     * Disabled rows ignore subordinate taps.
     */
    private void onSubordinateClicked(final UserInfo item, View v) {
        if (item.defDisabled) {
            return;
        }
        if (subordinateClick != null) {
            subordinateClick.onSubordinateClick(v, item);
        }
    }


    private void onPersonnelChecked(final CheckBox cb_personnel, final UserInfo userInfo, CompoundButton buttonView, boolean isChecked) {
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(cb_personnel, userInfo, isChecked);
        }
    }

    private void onItemClicked(final UserInfo userInfo, final CheckBox cb_personnel, View v) {
        if (userInfo.defDisabled) {
            return;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, cb_personnel, userInfo);
        }
    }


    /**
     * Type 1 (header) and type 2 (normal row) map to the two layouts in onCreateDefViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (!TextUtils.isEmpty(getData().get(position).searchType)) {
            return 1; //分类布局
        }
        return 2;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserInfo item) {
        // The holder is marked not recyclable, so RecyclerView will not reuse it for another
        // position.
        helper.setIsRecyclable(false);
        if (helper instanceof SectionHeaderViewHolder) {
            helper.setGone(R.id.line, !"公司".equals(item.searchType));
            helper.setText(R.id.tv_title, item.searchType);
        } else {
            CheckBox cb_personnel = helper.getView(R.id.cb_personnel);
            cb_personnel.setVisibility(singleSelect && 3 != item.getDataType() ? View.GONE :
                    View.VISIBLE);
            // Disabled rows are dimmed to 60% alpha, and the checkbox drawable shows the preset
            // checked state.
            if (item.defDisabled) {
                cb_personnel.setButtonDrawable(R.mipmap.select_false);
                helper.itemView.setAlpha(0.6f);
                cb_personnel.setButtonDrawable(item.defChecked ? R.mipmap.select_check : R.mipmap.select_false);
            }
            // Must run before the totalCount test below, which reads the counts this call stores
            // on the item.
            updateCheckState(item, cb_personnel);
            SimpleDraweeView image = helper.getView(R.id.iv_picture);
            if (item.getDataType() == 3) {
                // 表示是个人
                if (!TextUtils.isEmpty(item.getAvatar())) {
                    image.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(item.getAvatar(), image);
                } else {
                    image.setVisibility(View.GONE);
                }
            } else if (item.getDataType() == 1) {
                //公司
                image.setImageResource(R.mipmap.icon_organization_company);
            } else if (item.getDataType() == 2) {
                //部门
                image.setImageResource(R.mipmap.icon_organization_group);
            }

            // Group branch: any row with children or persons, or any row that is not a person.
            // Outside search mode the name gets a grey count, e.g. selectCount 2 with userNumber
            // 10 shows "(2/10人)"; the total shown is userNumber, not the computed totalCount.
            if ((item.getChildren() != null && item.getChildren().size() > 0) || (item.getPersons() != null && item.getPersons().size() > 0) || item.getDataType() != 3) {
                helper.setGone(R.id.tv_numbering, false);
                if (searchFlag && matchType != MatchTypeEnum.DEFAULT) {
                    if (item.getDataType() == 2) {
                        StringBuilder result = new StringBuilder();
                        if (!TextUtils.isEmpty(item.getCompanySimName(companyNameType))) {
                            result.append(item.getCompanySimName(companyNameType)).append("/");
                        }
                        result.append(item.getName());
                        helper.setText(R.id.tv_name, result);
                    } else {
                        helper.setText(R.id.tv_name, item.getSimpleNameOrName(companyNameType));
                    }
                } else {
                    if (item.selectCount > 0) {
                        helper.setText(R.id.tv_name, Html.fromHtml(item.getSimpleNameOrName(companyNameType) + "&nbsp&nbsp<font color='#9CA3B7'>(" + item.selectCount + "/" + item.getUserNumber() + "人)</font>"));
                    } else {
                        helper.setText(R.id.tv_name, Html.fromHtml(item.getSimpleNameOrName(companyNameType) + "&nbsp&nbsp<font color='#9CA3B7'>(" + item.getUserNumber() + "人)</font>"));
                    }
                }
                // The drill-down entry appears only when the row has persons or children to open.
                helper.getView(R.id.ll_subordinate).setVisibility((!ListUtil.isEmpty(item.getPersons()) || !ListUtil.isEmpty(item.getChildren())) ? View.VISIBLE : View.GONE);
                helper.getView(R.id.ll_subordinate).setOnClickListener((v -> onSubordinateClicked(item, v)));
            } else {
                // Person branch: the text is name + "(" + job number + ")", with the grey span
                // running from the end of the name to the end. Example: a 3-character name and job
                // number "42" give a span over indexes 3 to 7. Search mode adds a
                // company/department line.
                if (searchFlag && matchType != MatchTypeEnum.DEFAULT) {
                    String text = item.getName() + "(" + item.getJobNumber() + ")";
                    SpannableString spannableStr = new SpannableString(text);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#9CA3B7"));
                    spannableStr.setSpan(foregroundColorSpan, item.getName().length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_name, spannableStr);
                    StringBuilder builder = new StringBuilder();
                    if (!TextUtils.isEmpty(item.getCompanyName())) {
                        builder.append(item.getCompanyName()).append("/");
                    }
                    if (!TextUtils.isEmpty(item.getDepartmentName())) {
                        builder.append(item.getDepartmentName());
                    }
                    helper.setText(R.id.tv_numbering, builder).setGone(R.id.tv_numbering, !TextUtils.isEmpty(builder));
                } else {
                    if (!TextUtils.isEmpty(item.getJobNumber())) {
                        String text = item.getName() + "(" + item.getJobNumber() + ")";
                        SpannableString spannableStr = new SpannableString(text);
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#9CA3B7"));
                        spannableStr.setSpan(foregroundColorSpan, item.getName().length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        helper.setText(R.id.tv_name, spannableStr);
                    } else {
                        helper.setText(R.id.tv_name, item.getName());
                    }
                }
                helper.getView(R.id.ll_subordinate).setVisibility(View.GONE);
            }
            // Any row with fewer selected than selectable reports "not all" and sets allChecked
            // to false. A full row recomputes allChecked over all rows and reports "all" only when
            // every row is full and something is selected.
            if (item.selectCount < item.totalCount) {
                if (totalCheckedListener != null) {
                    totalCheckedListener.onTotalCheckedChanged(false);
                }
                allChecked = false;
            } else {
                // Runs collectCounts over every row, so each fully selected row's bind walks the
                // whole list.
                allChecked = isAllDataChecked();
                if (allChecked) {
                    if (totalCheckedListener != null) {
                        totalCheckedListener.onTotalCheckedChanged(true);
                    }
                }
            }
            ViewGroup.LayoutParams layoutParams = helper.getView(R.id.v_line).getLayoutParams();
            // The separator is 10dp for line rows and 1dp otherwise; the first row and search mode
            // keep the layout's own height.
            if (helper.getAdapterPosition() > 0 && !searchFlag) {
                if (item.isLine()) {
                    layoutParams.height = DisplayUtil.dp2px(mContext, 10);
                } else {
                    layoutParams.height = DisplayUtil.dp2px(mContext, 1);
                }
            }
            // Attached after updateCheckState's setChecked call, so this bind's own check change
            // does not reach this listener.
            cb_personnel.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onPersonnelChecked(cb_personnel, item, buttonView, isChecked);
            });
            // Disabling the row and checkbox goes with the early returns in the click handlers,
            // which also skip disabled items.
            helper.itemView.setEnabled(!item.defDisabled);
            cb_personnel.setEnabled(!item.defDisabled);
            helper.itemView.setOnClickListener(v -> onItemClicked(item, cb_personnel, v));
        }
    }

    /**
     * Stores the subtree counts on the item and unchecks the box when partly selected. It checks
     * the box when full with totalCount > 0; at 0/0 it leaves the box as it was. item.isChecked
     * then copies the box, and a person node's own count reads that flag, so a checked, enabled
     * person gives [1, 1] and stays checked on the next bind.
     */
    public void updateCheckState(UserInfo item, CheckBox cb_personnel) {
        int[] counts = collectCounts(item, true);
        item.selectCount = counts[0];
        item.totalCount = counts[1];
        if (item.selectCount < item.totalCount) {
            cb_personnel.setChecked(false);
        } else {
            if (item.totalCount > 0) {
                cb_personnel.setChecked(true);
            }
        }
        item.isChecked = cb_personnel.isChecked();
    }


    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Header rows use the second layout wrapped in SectionHeaderViewHolder, which convert
        // tests with instanceof to choose the header path.
        if (viewType == 1) {
            View item = getItemView(R.layout.item_select_personnel2, parent);
            return new SectionHeaderViewHolder(item);
        }
        View item = getItemView(R.layout.item_select_personnel, parent);
        return new PersonnelViewHolder(item);
    }

    /**
     * 条目的点击事件
     *
     * @param itemClickListener
     */
    public void setItemClickListener(ItemOnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 选中状态改变的监听
     *
     * @param onCheckedChangeListener
     */
    public void setCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.checkedChangeListener = onCheckedChangeListener;
    }

    /**
     * 条目下级点击
     *
     * @param subordinateClick
     */
    public void setSubordinateClickListener(SubordinateClick subordinateClick) {
        this.subordinateClick = subordinateClick;
    }

    /**
     * 全选状态修改监听
     *
     * @param totalChecked
     */
    public void setTotalCheckedListener(TotalChecked totalChecked) {
        this.totalCheckedListener = totalChecked;
    }
}
