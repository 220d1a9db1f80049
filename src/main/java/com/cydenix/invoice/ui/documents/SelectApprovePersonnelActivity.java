/*
 * Shows a searchable list of users handed in through the Intent and lets the caller pick approvers
 * from it. launch packs the title, bill id, selection mode, a button flag and the user list as
 * extras, and initData reads them back, shows the current user's company name and builds the
 * adapter from the full list. Each search edit rebuilds the adapter from either the full list or
 * the name matches, then refreshViewState decides whether the list or the empty view is shown. In
 * single-select mode tapping a row posts a SelectApproveEvent holding just that user on the
 * default EventBus and closes the screen; in multi-select mode a tap only toggles the row's
 * checkbox.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.SelectApproveEvent;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.Logger;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivitySelectPersonnelBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectApprovePersonnelActivity extends BaseBindingActivity<ActivitySelectPersonnelBinding> {

    /**
     * Extra keys shared by launch and initData; both sides must use the same strings or the values
     * read back fall to their defaults.
     */
    private static final String KEY_TITLE = "title";

    private static final String KEY_SINGLE_SELECT = "singleSelect";
    private static final String KEY_SHOW_SELECTED_BTN = "showSelectedBtn";
    private static final String KEY_ID = "id";
    private static final String KEY_SELECT_DATA = "selectData";

    /**
     * Copied from the KEY_ID extra in initData and held for the life of the screen.
     */
    private String billId;
    /**
     * When true, rows have no checkbox, the mRlPersonnel row and bottom layout are hidden, and a
     * row tap ends the screen with that user.
     */
    private boolean singleSelect;
    private boolean showSelectedBtn;

    /**
     * The full list from the Intent; search always filters from this list, so clearing the search
     * restores every user.
     */
    private List<UserInfo> defaultData;
    private Collection<UserInfo> selectedPersonnel;

    private EmployeeMultiItemQuickAdapter adapter;

    private static final String KEY_DEFAULT_DATA = "default_Data";
    /**
     * Reused for each single-select tap; it is cleared before the tapped user is added, so the
     * posted event holds exactly one user.
     */
    private List<UserInfo> selectedList = new ArrayList<>();



    /**
     * @param title 界面标题
     * @param singleSelect 是否单选 true-单选，false-多选
     * @param defaultData 人员列表， 为UserInfo
     */
    public static void launch(Context context, String title, String mBillId, boolean singleSelect, boolean showSelectedBtn, List<UserInfo> defaultData) {
        // defaultData is cast to Serializable, so the list passed in must be a Serializable
        // implementation such as ArrayList or the cast throws ClassCastException.
        Intent intent = new Intent(context, SelectApprovePersonnelActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_ID, mBillId);
        intent.putExtra(KEY_SINGLE_SELECT, singleSelect);
        intent.putExtra(KEY_SHOW_SELECTED_BTN, showSelectedBtn);
        intent.putExtra(KEY_DEFAULT_DATA, (Serializable) defaultData);

        context.startActivity(intent);
    }

    @Override
    public void initData() {
        setToolbarTitle(getIntent().getStringExtra(KEY_TITLE));
        singleSelect = getIntent().getBooleanExtra(KEY_SINGLE_SELECT, false);
        showSelectedBtn = getIntent().getBooleanExtra(KEY_SHOW_SELECTED_BTN, false);
        billId = getIntent().getStringExtra(KEY_ID);
        //用于记录默认数据
        defaultData = (List<UserInfo>) getIntent().getSerializableExtra(KEY_DEFAULT_DATA);
        // The company label is only filled and shown when a user is logged in; otherwise it keeps
        // its layout visibility.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            mBinding.aspCompany.setText(userInfo.getCompany().getName());
            mBinding.aspCompany.setVisibility(View.VISIBLE);
        }
        mBinding.mRlListContent.setLayoutManager(new LinearLayoutManager(this));

        // The list and empty view keep their layout visibility until the first search edit calls
        // refreshViewState.
        setupAdapter(defaultData);

        mBinding.aspSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shared across edits and cleared at the start of every afterTextChanged, so matches
            // do not pile up from earlier queries; the adapter built from it is replaced on the
            // next edit before it could show the cleared list.
            public List<UserInfo> matchedUsers = new ArrayList<>();

            //按姓名筛选默认数据
            private void filterUsers(String searchStr) {
                // Case-sensitive substring match on the real name that keeps the original order,
                // e.g. "Li" matches "Li Lei" and "Wang Li" but not "lily"; a null or empty
                // defaultData leaves no matches.
                if (ListUtil.isEmpty(defaultData)) {
                    return;
                }
                for (int i = 0; i < defaultData.size(); i++) {
                    UserInfo userInfo = defaultData.get(i);
                    if (userInfo.getRealname().contains(searchStr)) {
                        matchedUsers.add(userInfo);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Logger.d("组织架构", "mBinding.aspSearch --> " + mBinding.aspSearch.getText());
                matchedUsers.clear();
                // Trimming makes whitespace-only input count as empty, which restores the full
                // list and the company header.
                String searchStr = mBinding.aspSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchStr)) {
                    mBinding.mLlCompany.setVisibility(View.VISIBLE);
                    setupAdapter(defaultData);
                } else {
                    // INVISIBLE rather than GONE keeps the header's space, so the list does not
                    // jump up while searching.
                    mBinding.mLlCompany.setVisibility(View.INVISIBLE);
                    filterUsers(searchStr);
                    Logger.d("组织架构", "set --> " + matchedUsers.toString());
                    setupAdapter(matchedUsers);
                }

                // Passing initData false makes an empty result show the "no search result" view,
                // including when the search is cleared and defaultData itself is empty.
                refreshViewState(false, false);
            }
        });

        mBinding.mRlPersonnel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere in the mRlPersonnel row flips its checkbox, not just tapping
                // the box itself.
                mBinding.mCbPersonnel.setChecked(!mBinding.mCbPersonnel.isChecked());
            }
        });

        // refreshViewState also skips re-showing mRlPersonnel when singleSelect is true, so this
        // row stays hidden after searches.
        if (singleSelect) {
            mBinding.mRlPersonnel.setVisibility(View.GONE);
            mBinding.bottomLayout.setVisibility(View.GONE);
            ViewUtil.setMargins(mBinding.topLayout, 0, 0, 0, 0);
        }

    }

    /**
     * A new adapter is built for every list instead of swapping data, and the list is also kept as
     * the RecyclerView's tag so other code can read what is currently shown.
     */
    private void setupAdapter(List<UserInfo> userInfos) {
        adapter = new EmployeeMultiItemQuickAdapter(userInfos);

        mBinding.mRlListContent.setAdapter(adapter);
        //用于记录mRlListContent最新数据
        mBinding.mRlListContent.setTag(userInfos);
    }

    /**
     * Picks one of three states: a network error hides all content, an empty or missing adapter
     * shows either "no data" (initData true) or "no search result", and otherwise the list is
     * shown with the empty view hidden.
     */
    private void refreshViewState(boolean initData, boolean netWorkError) {
        if (netWorkError) {
            EmptyErrorViewUtils.getInstance().showNoNetwork(mContext, mBinding.emptyView.getRoot(), null);
            mBinding.mRlListContent.setVisibility(View.GONE);
            mBinding.mRlPersonnel.setVisibility(View.GONE);
            mBinding.mScrollViewLayout.setVisibility(View.GONE);
            mBinding.emptyView.getRoot().setVisibility(View.VISIBLE);
            return;
        }
        if (adapter == null || ListUtil.isEmpty(adapter.getData())) {
            if (initData) {
                EmptyErrorViewUtils.getInstance().showNoData(mContext, mBinding.emptyView.getRoot());
            } else {
                EmptyErrorViewUtils.getInstance().showNoSearchResult(mContext, mBinding.emptyView.getRoot());
            }
            mBinding.mRlListContent.setVisibility(View.GONE);
            mBinding.mRlPersonnel.setVisibility(View.GONE);
            mBinding.mScrollViewLayout.setVisibility(View.GONE);
            mBinding.emptyView.getRoot().setVisibility(View.VISIBLE);

        } else {
            mBinding.mRlListContent.setVisibility(View.VISIBLE);
            if (!singleSelect) {
                mBinding.mRlPersonnel.setVisibility(View.VISIBLE);
            }
            mBinding.mScrollViewLayout.setVisibility(View.VISIBLE);
            mBinding.emptyView.getRoot().setVisibility(View.GONE);
        }
    }

    public class EmployeeMultiItemQuickAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

        public EmployeeMultiItemQuickAdapter(List<UserInfo> userInfos) {
            super(R.layout.item_select_personnel, userInfos);
        }

        @Override
        public void convert(@NonNull final BaseViewHolder helper, final UserInfo item) {
            // Checked state lives only on the CheckBox view, not in UserInfo, so turning off
            // recycling keeps a tick from showing up on another user's row after scrolling.
            helper.setIsRecyclable(false);
            final CheckBox checkBox = helper.getView(R.id.cb_personnel);
            if (singleSelect) {
                checkBox.setVisibility(View.GONE);
            }
            helper.getView(R.id.iv_picture).setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getDnameAndPName())) {
                // The realname and department are put into HTML unescaped, so any markup
                // characters in them are rendered. The four &nbsp entities give a fixed gap before
                // the grey text.
                helper.setText(R.id.tv_name, Html.fromHtml(item.getRealname() + "&nbsp&nbsp&nbsp&nbsp<font color='#9B9B9B'>" +item.getDnameAndPName() + "</font>" ));
            } else {
                helper.setText(R.id.tv_name,item.getRealname());
            }
            helper.getView(R.id.ll_subordinate).setVisibility(View.GONE);
            View iv_picture = helper.getView(R.id.iv_picture);
            // Rows with no avatar URL hide the picture entirely, overriding the VISIBLE set just
            // above.
            if (!TextUtils.isEmpty(item.getAvatar())) {
                iv_picture.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(item.getAvatar(), (SimpleDraweeView) iv_picture);
            }else {
                iv_picture.setVisibility(View.GONE);
            }
            // The divider is forced to 1dp in pixels, e.g. 3px on a screen with density 3.
            helper.getView(R.id.v_line).getLayoutParams().height = DisplayUtil.dp2px(mContext, 1f);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this row's item and checkBox, so each tap acts on the
                    // user the row was bound to.
                    if (singleSelect) {
                        selectedList.clear();
                        selectedList.add(item);
                        EventBus.getDefault().post(new SelectApproveEvent(selectedList));
                        finish();
                    } else {
                        checkBox.setChecked(!checkBox.isChecked());
                    }
                }
            });

        }
    }

}
