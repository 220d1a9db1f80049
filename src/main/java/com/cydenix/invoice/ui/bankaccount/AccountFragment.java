/*
 * Shows bank accounts of one type in a list, lets the user search them and pick one or several,
 * and reports picks through EventBus. The type argument chooses which server request fills
 * allAccounts. displayedAccounts is the filtered subset that the adapter draws, and
 * selectedAccounts holds picks matched by id; markSelectedAccounts syncs the row flags after every
 * load, filter or tap. For the account-group type, a group adapter replaces the list adapter and
 * search queries the server instead of filtering locally. The fragment is registered on EventBus
 * from onCreate to onDestroy, reloads on each AccountEvent, and may re-post the caller's
 * SelectDataEvent when an edited or added account should become the pick.
 */
package com.cydenix.invoice.ui.bankaccount;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingFragment;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.bank.AccountGroupBean;
import com.cydenix.base.model.bank.BankCardInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.components.databinding.LayoutCommonRvBinding;
import com.cydenix.components.widget.search.OnBNSearchListener;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.bankaccount.add.AddBankAccountActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户列表页面，支持搜索与选择
 */
public class AccountFragment extends BaseBindingFragment<LayoutCommonRvBinding> {

    /**
     * Argument bundle keys; newInstanceWithOptions writes them and onCreate reads them, so both
     * sides must use these same constants.
     */
    private static final String TYPE_KEY = "TYPE";
    private static final String PARAM_ID_KEY = "param_id";
    private static final String SELECT_DATA_KEY = "SELECTDATA";
    private static final String IS_EDIT_KEY = "ISEDIT";
    private static final String PARAM_MULTIPLE_KEY = "param_multiple";

    /**
     * Compared against BankCardInfo.BankCardType keys to choose the load request, whether the edit
     * button shows, and whether search goes to the server or filters locally.
     */
    private String accountType;//参数
    /**
     * Passed as the id to the company and other-employee requests, and used as the user id in
     * loadPersonalAccounts when the type is OTHEREMPLOYEE.
     */
    private String paramId;
    private boolean isEdit;//是否可编辑、新增。默认否。
    private boolean isMultipleMode;//是否多选。默认否，单选。

    //所有的账户信息集合
    private List<BankCardInfo> allAccounts = new ArrayList<>();
    /**
     * Built over displayedAccounts itself, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    private AccountAdapter adapter;
    private UserServerApiImpl userServerApi = new UserServerApiImpl();
    /**
     * The caller's event from the arguments; when null, tapping an account opens the edit screen
     * instead of selecting it. Selections replace its data and the same instance is posted back.
     */
    private SelectDataEvent selectDataEvent;
    //列表展示的数据集合
    public List<BankCardInfo> displayedAccounts = new ArrayList<>();
    /**
     * Seeded from the incoming event's data in initView; entries are compared by id, never by
     * reference.
     */
    private List<BankCardInfo> selectedAccounts = new ArrayList<>();//选中的bankcard
    /**
     * loadPersonalAccounts calls getUserId on this, so it must be non-null for the personal type.
     */
    private UserInfo userInfo;//用户信息

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy so AccountEvent reloads reach this fragment for
        // its whole lifetime.
        EventBus.getDefault().register(this);
        // Without arguments the fields keep their defaults: editing and multi-select stay off.
        if (getArguments() != null) {
            accountType = getArguments().getString(TYPE_KEY);
            paramId = getArguments().getString(PARAM_ID_KEY);
            userInfo = (UserInfo) getArguments().getSerializable(Constant.originalUserInfoKey);
            isEdit = getArguments().getBoolean(IS_EDIT_KEY, false);
            isMultipleMode = getArguments().getBoolean(PARAM_MULTIPLE_KEY, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        //如果传的数据里有，就选中
        SelectDataEvent selectDataEvent1 = (SelectDataEvent) getArguments().getSerializable(SELECT_DATA_KEY);
        this.selectDataEvent = selectDataEvent1;
        if (selectDataEvent1 != null &&
                selectDataEvent1.data != null && selectDataEvent.data instanceof List) {
            List<BankCardInfo> list = (List<BankCardInfo>) selectDataEvent1.data;
            selectedAccounts.clear();
            selectedAccounts.addAll(list);
            for (BankCardInfo bean : selectedAccounts) {
                bean.setSelect(true);
            }
        }
        //列表
        binding.commonRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter shares displayedAccounts, so the load callbacks fill that list in place
        // rather than handing the adapter a new one.
        adapter = new AccountAdapter(displayedAccounts, userInfo);
        // The edit button shows whenever isEdit is true; otherwise only for the personal type. For
        // example, CUSTOMER with isEdit false gets setHideEdit(true).
        if (isEdit) {
            adapter.setHideEdit(false);
        } else {
            adapter.setHideEdit(!BankCardInfo.BankCardType.PERSONAGE.getKey().equals(accountType));
        }
        binding.commonRecyclerview.setAdapter(adapter);
        //请求数据
        if (BankCardInfo.BankCardType.PERSONAGE.getKey().equals(accountType)) {
            //员工个人
            loadPersonalAccounts();
        } else if (BankCardInfo.BankCardType.OTHEREMPLOYEE.getKey().equals(accountType)) {
            //他人员工
            loadOtherEmployeeAccounts();
        } else if (BankCardInfo.BankCardType.CUSTOMER.getKey().equals(accountType)
                || BankCardInfo.BankCardType.PROVIDER.getKey().equals(accountType)) {
            // Customer and provider share one request; accountType and paramId tell the server
            // which list to return.
            loadCompanyAccounts();
        } else if (BankCardInfo.BankCardType.ACCOUNTGROUP.getKey().equals(accountType)) {
            //账户组
            loadAccountGroups("");
        } else {
            // Any type not matched above, including a null type, uses the generic payment-account
            // request.
            loadAccountsByType();
        }

        // Every load callback below calls hideLoading on both success and failure.
        showLoading();
        //点击
        adapter.setOnItemClickListener((holder, o, pos, id) -> {
            // Only the plain list adapter uses this listener; for the group type the group adapter
            // replaces it and has its own listeners.
            BankCardInfo bean = (BankCardInfo) o;

            // id is the id of the view that was tapped; a tap on the edit text opens the dialog
            // and skips selection.
            if (holder.binding.itemBankTvEdit.getId() == id) {
                //弹出编辑窗口
                new AccountDialog(getFragmentManager(), bean, selectDataEvent, isEdit).initDialog();
                return;
            }
            if (selectDataEvent != null) {
                if (isMultipleMode) {
                    //多选
                    BankCardInfo alreadySelected = null;//是否有已经选的那个账户
                    // Looks up the tapped account in selectedAccounts by id. Entries with an empty
                    // id never match, so such an account is added each time it is tapped.
                    for (BankCardInfo beanTemp : selectedAccounts
                    ) {
                        if (!TextUtils.isEmpty(beanTemp.getId()) && !TextUtils.isEmpty(bean.getId())) {
                            if (beanTemp.getId().equals(bean.getId())) {
                                //已选中的账户
                                alreadySelected = beanTemp;
                                break;
                            }
                        }
                    }
                    // Toggles the pick: with selectedAccounts holding A, tapping A removes it,
                    // while tapping B adds B.
                    if (alreadySelected != null) {
                        //取消选中账户
                        selectedAccounts.remove(alreadySelected);
                    } else {
                        //选中账户
                        selectedAccounts.add(bean);
                    }
                    //需要更新被选的账户标记
                    markSelectedAccounts();
                    // Any row's flag may have changed, so the whole list is redrawn. Multi-select
                    // only updates selectedAccounts here; nothing is posted.
                    adapter.notifyDataSetChanged();
                } else {
                    //单选
                    List<BankCardInfo> list = new ArrayList<>();
                    list.add(bean);
                    // Single select replaces the event's data with a one-item list, posts the
                    // caller's own event instance, then closes the host activity.
                    selectDataEvent.data = list;
                    EventBus.getDefault().post(selectDataEvent);
                    //销毁activity
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

            } else {
                //进入编辑，并不关闭activity
                AddBankAccountActivity.start(getContext(), bean.getType(), bean);
            }
        });

        //搜索
        binding.lySearch.setHidenCancel(true);
        // The group type sends the text to the server; other types filter the already loaded
        // allAccounts.
        binding.lySearch.setSearchListener(new OnBNSearchListener() {
            @Override
            public void onSearch(String content) {
                if (BankCardInfo.BankCardType.ACCOUNTGROUP.getKey().equals(accountType)) {
                    //账户组
                    loadAccountGroups(content);
                    return;
                }
                //过滤列表
                filterAccounts(content);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onClear() {

            }
        });
    }

    /**
     * 更新加载失败的界面
     */
    private void updateNetworkErrorView() {
        // The error view only replaces an empty list; if rows are already shown they stay visible
        // and the empty view is hidden.
        if (displayedAccounts.size() <= 0) {
            //无数据，更新网络加载数据
            binding.emptyView.edvImg.setImageResource(R.mipmap.pic_network);
            binding.emptyView.edvTxt.setText("网络连接失败请检查你的网络设置或重新加载");
            binding.emptyView.refreshBtn.setVisibility(View.VISIBLE);
            // The retry button reruns the same type-based load as initView through reloadAccounts.
            binding.emptyView.refreshBtn.setOnClickListener(this::reloadAccounts);
            binding.emptyView.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * 显示空界面
     */
    private void showEmptyState(String emptyMsg) {
        // Guards against the empty-view binding being absent before its fields are touched.
        if (binding.emptyView == null) {
            return;
        }
        // Reads displayedAccounts, so callers must fill that list before calling this.
        if (displayedAccounts.size() <= 0) {
            //无数据
            binding.emptyView.edvImg.setImageResource(R.mipmap.pic_nodata);
            binding.emptyView.edvTxt.setText(emptyMsg);
            binding.emptyView.refreshBtn.setVisibility(View.GONE);
            binding.emptyView.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * 加载账户组
     */
    private void loadAccountGroups(String condition) {
        // Group results are not stored in allAccounts, so local filtering does not cover this
        // type.
        userServerApi.getVisibleAccountGroups(condition, new CallBack<List<AccountGroupBean>>() {
            @Override
            public void onSuccess(List<AccountGroupBean> list, String data, String msg) {
                hideLoading();
                // A retry after a failed load must take the error view away again.
                binding.emptyView.getRoot().setVisibility(View.GONE);
                //更新被选中的账户数据
                restoreSelection(list);
                //显示账户组列表
                AccountGroupAdapter accountGroupAdapter = new AccountGroupAdapter(list, userInfo, isMultipleMode);
                // Each change rebuilds displayedAccounts from every group's accounts whose select
                // flag is TRUE; a null flag counts as not selected.
                accountGroupAdapter.setChangeListener(groupList -> {
                    //保存被选中的账户
                    //列表展示的数据集合
                    displayedAccounts.clear();
                    for (AccountGroupBean groupBean : groupList) {
                        for (BankCardInfo bankCardInfo : groupBean.getBankAccountList()) {
                            //只保留选中的
                            if (bankCardInfo.getSelect() != null && bankCardInfo.getSelect()) {
                                displayedAccounts.add(bankCardInfo);
                            }
                        }
                    }

                });
                // Picking one account inside a group posts it as a one-item list and closes the
                // activity; without a caller event nothing happens.
                accountGroupAdapter.setSelectListener(bankCardInfo -> {
                    //选择单个账户组的单个账户
                    List<BankCardInfo> selectedList = new ArrayList<>();
                    selectedList.add(bankCardInfo);
                    if (selectDataEvent == null) {
                        return;
                    }
                    selectDataEvent.data = selectedList;
                    EventBus.getDefault().post(selectDataEvent);
                    //销毁activity
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });
                // Replaces the plain list adapter; each group search builds and installs a fresh
                // group adapter.
                binding.commonRecyclerview.setAdapter(accountGroupAdapter);

            }

            @Override
            public void onFailed(int code, String data, String msg) {
                hideLoading();
                showToast(msg);
                updateNetworkErrorView();
            }
        });
    }

    private void loadPersonalAccounts() {
        // Defaults to the logged-in user's own accounts.
        String userId = userInfo.getUserId();
        if (BankCardInfo.BankCardType.OTHEREMPLOYEE.getKey().equals(accountType)) {
            userId = paramId;
        }
        userServerApi.getBankAccountList("", userId, new CallBack<List<BankCardInfo>>() {
            @Override
            public void onSuccess(List<BankCardInfo> list, String data, String msg) {
                hideLoading();
                // Order matters: the master list is replaced, copied into displayedAccounts,
                // flagged by markSelectedAccounts, redrawn, and only then is the empty state
                // judged from its size.
                allAccounts.clear();
                allAccounts.addAll(list);

                displayedAccounts.clear();
                displayedAccounts.addAll(allAccounts);

                markSelectedAccounts();

                adapter.notifyDataSetChanged();

                showEmptyState("暂无数据");
            }

            @Override
            public void onFailed(int code, String data, String msg) {
                hideLoading();
                showToast(msg);
                updateNetworkErrorView();
            }
        });
    }

    private void loadAccountsByType() {
        // Uses its own UserServerApiImpl instance instead of the field.
        UserServerApiImpl userServerApi = new UserServerApiImpl();
        userServerApi.getPaymentAccountList(accountType, null, new CallBack<List<BankCardInfo>>() {
            @Override
            public void onSuccess(List<BankCardInfo> list, String data, String msg) {
                hideLoading();
                // Same replace, copy, flag, redraw and empty-state sequence as the personal load.
                allAccounts.clear();
                allAccounts.addAll(list);

                displayedAccounts.clear();
                displayedAccounts.addAll(allAccounts);

                markSelectedAccounts();

                adapter.notifyDataSetChanged();

                showEmptyState("暂无数据");
            }

            @Override
            public void onFailed(int code, String data, String msg) {
                hideLoading();
                showToast(msg);
                updateNetworkErrorView();
            }
        });
    }

    private void loadCompanyAccounts() {
        // paramId identifies whose correspondent accounts to fetch for the customer or provider
        // type.
        userServerApi.getCorrespondentBankList(accountType, paramId, new CallBack<List<BankCardInfo>>() {
            @Override
            public void onSuccess(List<BankCardInfo> list, String data, String msg) {
                hideLoading();
                allAccounts.clear();
                allAccounts.addAll(list);

                displayedAccounts.clear();
                displayedAccounts.addAll(allAccounts);

                markSelectedAccounts();

                adapter.notifyDataSetChanged();

                showEmptyState("暂无数据");
            }

            @Override
            public void onFailed(int code, String data, String msg) {
                hideLoading();
                showToast(msg);
                updateNetworkErrorView();
            }
        });
    }

    private void loadOtherEmployeeAccounts() {
        // Fetches the accounts of the user given by paramId.
        userServerApi.getBankAccountListByUser(paramId, new CallBack<List<BankCardInfo>>() {
            @Override
            public void onSuccess(List<BankCardInfo> list, String data, String msg) {
                hideLoading();
                allAccounts.clear();
                allAccounts.addAll(list);

                displayedAccounts.clear();
                displayedAccounts.addAll(allAccounts);

                markSelectedAccounts();

                adapter.notifyDataSetChanged();

                showEmptyState("暂无数据");
            }

            @Override
            public void onFailed(int code, String data, String msg) {
                hideLoading();
                showToast(msg);
                updateNetworkErrorView();
            }
        });
    }

    /**
     * Used by the retry button; it picks the same load as initView for each type.
     */
    private void reloadAccounts(View v) {
        if (BankCardInfo.BankCardType.PERSONAGE.getKey().equals(accountType)) {
            //员工个人
            loadPersonalAccounts();
        } else if (BankCardInfo.BankCardType.OTHEREMPLOYEE.getKey().equals(accountType)) {
            //他人员工
            loadOtherEmployeeAccounts();
        } else if (BankCardInfo.BankCardType.CUSTOMER.getKey().equals(accountType)
                || BankCardInfo.BankCardType.PROVIDER.getKey().equals(accountType)) {
            loadCompanyAccounts();
        } else if (BankCardInfo.BankCardType.ACCOUNTGROUP.getKey().equals(accountType)) {
            //账户组
            loadAccountGroups("");
        } else {
            loadAccountsByType();
        }
    }

    /**
     * Plain entry point with editing and multi-select turned off.
     */
    public static AccountFragment newInstance(String accountType, SelectDataEvent event,
                                              UserInfo userInfo, String id) {
        return newInstanceWithOptions(accountType, event, userInfo, id, false, false);
    }

    /**
     * isEdit and isMulti are boxed Booleans that putBoolean unboxes, so passing null throws a
     * NullPointerException.
     */
    public static AccountFragment newInstanceWithOptions(String type, SelectDataEvent event,
                                                         UserInfo userInfo, String id, Boolean isEdit, Boolean isMulti) {
        AccountFragment fragment = new AccountFragment();
        Bundle args = new Bundle();
        args.putString(TYPE_KEY, type);
        args.putString(PARAM_ID_KEY, id);
        args.putSerializable(SELECT_DATA_KEY, event);
        args.putSerializable(Constant.originalUserInfoKey, userInfo);
        args.putBoolean(IS_EDIT_KEY, isEdit);
        args.putBoolean(PARAM_MULTIPLE_KEY, isMulti);
        fragment.setArguments(args);
        return fragment;
    }

    //搜索
    private void filterAccounts(String keyword) {
        // Case-sensitive substring match on account, name or open bank; an empty or null keyword
        // restores the full list. For example, "Bank" matches open bank "City Bank" but not "city
        // bank".
        displayedAccounts.clear();
        if (!TextUtils.isEmpty(keyword)) {
            for (BankCardInfo account : allAccounts) {
                if ((account.getAccount() != null && account.getAccount().contains(keyword)) ||
                        (account.getName() != null && account.getName().contains(keyword)) ||
                        (account.getOpenBank() != null && account.getOpenBank().contains(keyword))) {
                    displayedAccounts.add(account);
                }
            }
        } else {
            displayedAccounts.addAll(allAccounts);
        }
        markSelectedAccounts();
        adapter.notifyDataSetChanged();
        // The message appears only when the filter leaves no rows.
        showEmptyState("没有搜索到相关内容");
    }

    /**
     * 更新展示的，被选中数据
     */
    private void markSelectedAccounts() {
        // Each displayed row is reset to unselected, then set selected if its non-empty id matches
        // a pick whose account group id is empty. Picks that came from a group therefore never
        // mark a row in the plain list.
        if (!ListUtil.isEmpty(displayedAccounts)) {
            for (BankCardInfo bean : displayedAccounts) {
                bean.setSelect(false);
                if (!ListUtil.isEmpty(selectedAccounts)) {
                    for (BankCardInfo beanTemp : selectedAccounts) {
                        if (TextUtils.isEmpty(beanTemp.getAccountGroupId())) {
                            if (!TextUtils.isEmpty(bean.getId()) && !TextUtils.isEmpty(beanTemp.getId())) {
                                if (bean.getId().equals(beanTemp.getId())) {
                                    bean.setSelect(true);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 恢复已经选中的
     *
     * @param list
     */
    private void restoreSelection(List<AccountGroupBean> list) {
        // Sets a group account selected only when both its id and its group id match a pick, and
        // opens that group. With no picks nothing is touched and flags may stay null.
        if (!ListUtil.isEmpty(selectedAccounts)) {
            for (AccountGroupBean accountGroupBean : list) {
                for (BankCardInfo bankCardInfo : accountGroupBean.getBankAccountList()) {
                    for (BankCardInfo bankCardInfoTemp : selectedAccounts) {
                        // An account without an id cannot match any pick; its flag is only
                        // defaulted to false.
                        if (TextUtils.isEmpty(bankCardInfo.getId())) {
                            //保底
                            if (bankCardInfo.getSelect() == null) {
                                bankCardInfo.setSelect(false);
                            }
                            continue;
                        }
                        // A matching id alone is not enough, because the same account can appear
                        // under more than one group.
                        if (bankCardInfo.getId().equals(bankCardInfoTemp.getId())) {
                            //必须同一个组
                            if (!TextUtils.isEmpty(bankCardInfo.getAccountGroupId()) &&
                                    bankCardInfo.getAccountGroupId().equals(bankCardInfoTemp.getAccountGroupId())) {
                                //状态更新
                                bankCardInfo.setSelect(true);
                                //展开组
                                accountGroupBean.setOpen(true);
                                break;
                            }
                        }

                        //保底
                        if (bankCardInfo.getSelect() == null) {
                            bankCardInfo.setSelect(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread. Reloads the list for the current type, then decides whether the
     * changed account should replace the caller's pick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountEvent(AccountEvent event) {
        //更新数据
        if (BankCardInfo.BankCardType.PERSONAGE.getKey().equals(accountType)) {
            //员工个人
            loadPersonalAccounts();
        } else if (BankCardInfo.BankCardType.OTHEREMPLOYEE.getKey().equals(accountType)) {
            //他人员工
            loadOtherEmployeeAccounts();
        } else if (BankCardInfo.BankCardType.CUSTOMER.getKey().equals(accountType)
                || BankCardInfo.BankCardType.PROVIDER.getKey().equals(accountType)) {
            loadCompanyAccounts();
        } else {
            loadAccountsByType();
        }

        // Type 1 is an edit: the edited account is posted when its id equals the current first
        // pick, or when it is a default account. For example, a pick with id A and an edit of A
        // re-posts the edited copy.
        if (event.bankCardInfo != null && event.type == 1) {
            //更新数据
            if (selectDataEvent != null && selectDataEvent.data != null && selectDataEvent.data instanceof List) {
                List<BankCardInfo> list = (List<BankCardInfo>) selectDataEvent.data;
                BankCardInfo info = null;
                if (!ListUtil.isEmpty(list)) {
                    info = list.get(0);
                }
                if ((info != null && info.getId() != null && info.getId().equals(event.bankCardInfo.getId())) ||
                        event.bankCardInfo.isDefault()) {
                    List<BankCardInfo> bankCardInfoList = new ArrayList<>();
                    bankCardInfoList.add(event.bankCardInfo);
                    selectDataEvent.data = bankCardInfoList;
                    EventBus.getDefault().post(selectDataEvent);
                }
            }

        } else if (event.bankCardInfo != null && event.type == 2) {
            //新增数据
            if (event.bankCardInfo.isDefault() && selectDataEvent != null) {
                // Type 2 is an addition: only a default new account becomes the pick, and it needs
                // a caller event to post through.
                List<BankCardInfo> bankCardInfoList = new ArrayList<>();
                bankCardInfoList.add(event.bankCardInfo);
                selectDataEvent.data = bankCardInfoList;
                EventBus.getDefault().post(selectDataEvent);
            }
        }
    }

}
