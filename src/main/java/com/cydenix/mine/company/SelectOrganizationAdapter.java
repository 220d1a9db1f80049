/*
 * Binds organization-tree nodes of type `UserInfo` into selectable rows, each with a checkbox, an
 * icon or avatar, a name line and an optional second line. The checked and enabled state comes
 * from each item's flags, the `currentId` match and the single-check mode. Checkbox visibility
 * depends on `organizationTreeEnum` and the node's `dataType`. Nodes with children or persons, and
 * every `dataType` other than 3, show a grey member count and a tap target for opening their
 * subordinates. Other rows show a name with an optional job number. Row and subordinate taps go to
 * the two listener interfaces, but only for items whose `defDisabled` is false.
 */
package com.cydenix.mine.company;

import android.text.Html;
import android.text.TextUtils;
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

public class SelectOrganizationAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    /**
     * A row whose id equals this value is always checked, whatever its flags say.
     */
    private String currentId;
    /**
     * "GROUP_COMPANY" shows checkboxes only on `dataType` 1 rows, and "GROUP_COMPANY_DEPARTMENT"
     * only on `dataType` 2 rows; any other value leaves visibility as the layout sets it.
     */
    private String organizationTreeEnum;
    /**
     * When true and an item has non-empty `structText`, the second line shows `structText` instead
     * of the code.
     */
    private boolean searchFlag;
    private ItemOnClickListener itemClickListener;
    private SubordinateClick subordinateClickListener;
    /**
     * When true, every checkbox is disabled and only shows state; taps reach the listener through
     * the row instead.
     */
    private boolean singleCheck;//单选
    //公司全称显示模式
    private int companyFullNameMode;


    /**
     * Leaves `singleCheck` false, so checkboxes follow each item's `defDisabled`.
     */
    public SelectOrganizationAdapter(@Nullable List<UserInfo> data, boolean searchFlag, int companyFullNameMode, String currentId, String organizationTreeEnum) {
        super(R.layout.item_select_personnel, data);
        this.searchFlag = searchFlag;
        this.companyFullNameMode = companyFullNameMode;
        this.currentId = currentId;
        this.organizationTreeEnum = organizationTreeEnum;
    }


    public SelectOrganizationAdapter(@Nullable List<UserInfo> data, boolean searchFlag, int companyFullNameMode, String currentId, String organizationTreeEnum, boolean singleCheck) {
        super(R.layout.item_select_personnel, data);
        this.searchFlag = searchFlag;
        this.companyFullNameMode = companyFullNameMode;
        this.currentId = currentId;
        this.organizationTreeEnum = organizationTreeEnum;
        this.singleCheck = singleCheck;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final UserInfo item) {
        // Holders are not reused, so per-row changes such as checkbox visibility and divider
        // height cannot carry over to another item.
        helper.setIsRecyclable(false);

        final CheckBox cbPerson = helper.getView(R.id.cb_personnel);
        // Disabled rows skip this, so their box keeps its current state unless the `currentId`
        // match below applies.
        if (!item.defDisabled) {
            // The selection flags set the box; a row matching currentId is checked as well.
            cbPerson.setChecked(item.defChecked || item.isChecked);
        }
        // Applied after the flags, so the current node is checked even when it is disabled.
        if (item.getId() != null && item.getId().equals(currentId)) {
            cbPerson.setChecked(true);
        }
        // In single-check mode the box is never tappable; otherwise it is disabled exactly when
        // the item is.
        if (singleCheck) {
            cbPerson.setEnabled(false);
        } else {
            cbPerson.setEnabled(!item.defDisabled);
        }

        SimpleDraweeView ivPerson = helper.getView(R.id.iv_picture);

        // `dataType` 3 rows show the avatar, or hide the image when there is no avatar; types 1
        // and 2 get the company and group icon resources; any other type keeps the layout's image.
        if (item.getDataType() == 3) {
            if (!TextUtils.isEmpty(item.getAvatar())) {
                ivPerson.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(item.getAvatar(), ivPerson);
            } else {
                ivPerson.setVisibility(View.GONE);
            }
        } else if (item.getDataType() == 1) {
            ivPerson.setImageResource(R.mipmap.icon_organization_company);
        } else if (item.getDataType() == 2) {
            ivPerson.setImageResource(R.mipmap.icon_organization_group);
        }

        // Only the matching type shows its checkbox here, so in "GROUP_COMPANY" a `dataType` 2 row
        // has no box.
        if ("GROUP_COMPANY".equals(organizationTreeEnum)) {
            cbPerson.setVisibility(item.getDataType() == 1 ? View.VISIBLE : View.GONE);
        }
        if ("GROUP_COMPANY_DEPARTMENT".equals(organizationTreeEnum)) {
            cbPerson.setVisibility(item.getDataType() == 2 ? View.VISIBLE : View.GONE);
        }

        // Entered for any node with children or persons, and for every `dataType` other than 3.
        // With a `selectCount` of 2 and a `getUserNumber` of 10, the name is followed by a grey
        // "(2/10人)"; with a count of 0 it is followed by "(10人)".
        if ((item.getChildren() != null && item.getChildren().size() > 0) || (item.getPersons() != null && item.getPersons().size() > 0) || item.getDataType() != 3) {
            if (searchFlag && !TextUtils.isEmpty(item.getStructText())) {
                if (item.selectCount > 0) {
                    helper.setText(R.id.tv_name, Html.fromHtml(item.getSimpleNameOrName(companyFullNameMode) + "&nbsp&nbsp<font color='#9B9B9B'>(" + item.selectCount + "/" + item.getUserNumber() + "人)</font>"));
                } else {
                    helper.setText(R.id.tv_name, Html.fromHtml(item.getSimpleNameOrName(companyFullNameMode) + "&nbsp&nbsp<font color='#9B9B9B'>(" + item.getUserNumber() + "人)</font>"));
                }
                // In search mode the second line shows `structText`, which is non-empty here
                // because the branch test requires it.
                helper.setText(R.id.tv_numbering, item.getStructText()).setGone(R.id.tv_numbering, !TextUtils.isEmpty(item.getStructText()));
            } else {
                if (item.selectCount > 0) {
                    helper.setText(R.id.tv_name, Html.fromHtml(item.getSimpleNameOrName(companyFullNameMode) + "&nbsp&nbsp<font color='#9B9B9B'>(" + item.selectCount + "/" + item.getUserNumber() + "人)</font>"));
                } else {
                    helper.setText(R.id.tv_name, Html.fromHtml(item.getSimpleNameOrName(companyFullNameMode) + "&nbsp&nbsp<font color='#9B9B9B'>(" + item.getUserNumber() + "人)</font>"));
                }
                // Outside search, the code is shown only when it is non-empty and `dataType` is 2
                // or more.
                helper.setText(R.id.tv_numbering, item.getCode()).setGone(R.id.tv_numbering, !TextUtils.isEmpty(item.getCode()) && item.getDataType() >= 2);
            }

            // The subordinate entry appears only when the persons list or the children list has
            // entries, so a childless `dataType` 1 or 2 node shows a count but no entry.
            helper.getView(R.id.ll_subordinate).setVisibility(ListUtil.isEmpty(item.getPersons()) && ListUtil.isEmpty(item.getChildren()) ? View.GONE : View.VISIBLE);
            // Each bind sets a new listener bound to the current item.
            helper.getView(R.id.ll_subordinate).setOnClickListener((v) -> onSubordinateClicked(item, v));
        } else {

            // Rows in this branch show the job number in brackets after the name; outside search
            // this happens only when the job number is non-empty.
            if (searchFlag && !TextUtils.isEmpty(item.getStructText())) {
                helper.setText(R.id.tv_name, item.getName() + "(" + item.getJobNumber() + ")");
                helper.setText(R.id.tv_numbering, item.getStructText()).setGone(R.id.tv_numbering, !TextUtils.isEmpty(item.getStructText()));
            } else if (!TextUtils.isEmpty(item.getJobNumber())) {
                helper.setText(R.id.tv_name, item.getName() + "(" + item.getJobNumber() + ")");
            } else {
                helper.setText(R.id.tv_name, item.getName());
            }

            // These rows have no subordinates to open.
            helper.getView(R.id.ll_subordinate).setVisibility(View.GONE);
        }

        // The divider is 10 dp tall when `isLine` is true and 1 dp otherwise; the height is
        // written straight into the view's existing layout params.
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.v_line).getLayoutParams();
        if (item.isLine()) {
            layoutParams.height = DisplayUtil.dp2px(mContext, 10);
        } else {
            layoutParams.height = DisplayUtil.dp2px(mContext, 1);
        }

        // Disabled rows also refuse clicks in `onItemClicked`, so both guards agree.
        helper.itemView.setEnabled(!item.defDisabled);

        // The row's checkbox is passed along so the listener can toggle it itself, even when
        // single-check mode has disabled the box.
        helper.itemView.setOnClickListener((v) -> onItemClicked(item, cbPerson, v));
    }


    /**
     * Ignored for disabled items, and a no-op until a listener is set.
     */
    private void onSubordinateClicked(final UserInfo item, View view) {
        if (item.defDisabled) {
            return;
        }
        if (subordinateClickListener != null) {
            subordinateClickListener.onSubordinateClick(view, item);
        }
    }

    /**
     * Ignored for disabled items, and a no-op until a listener is set.
     */
    private void onItemClicked(final UserInfo item, final CheckBox cbPerson, View view) {
        if (item.defDisabled) {
            return;
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, cbPerson, item);
        }
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setItemOnClickListener(ItemOnClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setSubordinateClickListener(SubordinateClick subordinateClickListener) {
        this.subordinateClickListener = subordinateClickListener;
    }

    /**
     * 人员列表item点击回调
     */
    public interface ItemOnClickListener {
        /**
         * Receives the row view, that row's checkbox and the bound item.
         */
        void onItemClick(View view, CheckBox cbPerson, UserInfo item);
    }

    /**
     * 人员列表下面条目点击回调
     */
    public interface SubordinateClick {
        /**
         * Receives the tapped subordinate entry and the item whose children or persons should be
         * opened.
         */
        void onSubordinateClick(View view, UserInfo item);
    }
}
