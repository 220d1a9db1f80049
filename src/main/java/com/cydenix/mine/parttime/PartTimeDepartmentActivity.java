/*
 * Shows a user's part-time department assignments as a list. In edit mode each row can be set as
 * the primary post, edited or deleted through a popup menu, and new entries can be added. initView
 * reads the edit flag, user and department list from the launching intent, then builds the adapter
 * and the add button. onResume calls loadDepartments, so the list is fetched again whenever the
 * page returns to the foreground, including after the edit screen closes. A tap on a row's more
 * icon opens the menu; the chosen type goes through onPopupItemSelected to handleMenuAction, and
 * each server call reloads the list when it succeeds.
 */
package com.cydenix.mine.parttime;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.BasePopupWindow;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.me.DepartmentDOT;
import com.cydenix.base.model.me.DepartmentInfo;
import com.cydenix.base.model.me.GroupUserVO;
import com.cydenix.base.server_api.NewBusinessServerApiImpl;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.mine.R;
import com.cydenix.mine.databinding.PartTimeDepartmentActivityBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mine/PartTimeDepartment")
public class PartTimeDepartmentActivity extends BaseBindingActivity<PartTimeDepartmentActivityBinding> {
    /**
     * Intent extra keys that launchWithData writes and initView reads back.
     */
    public static final String EXTRA_IS_EDIT = "IS_EDIT";
    public static final String EXTRA_USER_INFO = "USERINFO";
    public static final String EXTRA_DEP_LIST = "DEPLIST";

    /**
     * Set only from the intent. It controls the add button and the per-row more icon, and it
     * decides which server call loadDepartments makes.
     */
    private boolean isEdit;
    /**
     * Filled in initView with only the DepartmentDOT entries of the intent list; stays null when
     * that list is missing or empty.
     */
    private ArrayList<DepartmentDOT> departmentList;
    /**
     * Null when the page is opened through launch(), since no user extra is sent.
     */
    private UserInfo userInfo;

    private UserServerApiImpl userApi;
    private NewBusinessServerApiImpl businessApi;
    /**
     * Raw-typed adapter holding DepartmentDOT rows; onPopupItemSelected reads its current data by
     * position.
     */
    private BaseQuickAdapter adapter;

    /**
     * Maps the type strings built in onItemChildClick to actions. "cancel" and any unknown type
     * fall to default and do nothing, so only the popup dismissal in onPopupItemSelected takes
     * effect. After "edit", the list refreshes through onResume when the edit screen closes.
     */
    private void handleMenuAction(final String type, final DepartmentDOT item) {
        switch (type) {
            case "setting":
                setAsPrimaryPost(item);
                break;
            case "edit":
                PartTimeDepartmentEditActivity.launch(this, item, userInfo);
                break;
            case "delete":
                deleteDepartment(item.getCompanyId(), item.getId());
                break;

            default:
                break;
        }
    }

    /**
     * On failure the loading indicator is dismissed and the server message is toasted. On success
     * the list is reloaded, and loadDepartments' callbacks dismiss the indicator.
     */
    private void deleteDepartment(String companyId, String id) {

        showLoading();
        businessApi.deleteDepartment(companyId, id, new CallBack<Object>() {
            @Override
            public void onFailed(int code, String data, final String msg) {
                dismissLoading();

                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(final Object result, final String data, final String msg) {
                ToastUtils.show("删除成功");
                loadDepartments();
            }
        });

    }

    /**
     * Reacts only to the more icon. It builds the four menu entries in a fixed order, and each
     * type string must match a case in handleMenuAction. The row position is captured in the
     * lambda, so the selection acts on the row that was tapped.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_more) {
            BasePopupWindow popupWindow = new BasePopupWindow(this);

            ArrayList<BasePopupWindow.NameTypeItem> list = new ArrayList<>();
            BasePopupWindow.NameTypeItem item = new BasePopupWindow.NameTypeItem();
            BasePopupWindow.NameTypeItem item1 = new BasePopupWindow.NameTypeItem();
            BasePopupWindow.NameTypeItem item2 = new BasePopupWindow.NameTypeItem();
            BasePopupWindow.NameTypeItem item3 = new BasePopupWindow.NameTypeItem();

            item.setName("设为主岗位");
            item.setType("setting");

            item1.setName("编辑");
            item1.setType("edit");

            item2.setName("删除");
            item2.setType("delete");

            item3.setName("取消");
            item3.setType("cancel");

            list.add(item);
            list.add(item1);
            list.add(item2);
            list.add(item3);

            popupWindow.showNameTypeMenu(popupWindow, PartTimeDepartmentActivity.this, view, list,
                    type -> onPopupItemSelected(position, popupWindow, type));
        }
    }

    /**
     * Passing a null department makes the edit screen start in add mode with a fresh entry.
     */
    private void onAddClick(View v) {
        PartTimeDepartmentEditActivity.launch(this, null, userInfo);
    }

    /**
     * The instanceof check also rejects null, so a row that is not a DepartmentDOT skips the
     * action. The popup is dismissed in every case, cancel included.
     */
    private void onPopupItemSelected(final int position, final BasePopupWindow popupWindow, String type) {
        Object item = adapter.getData().get(position);
        if (item != null && item instanceof DepartmentDOT) {

            handleMenuAction(type, (DepartmentDOT) item);
        }
        popupWindow.dismiss();
    }

    /**
     * When userInfo is present, the current user's id is stamped on the item before it is sent;
     * otherwise the item keeps whatever userId it already had.
     */
    private void setAsPrimaryPost(final DepartmentDOT item) {
        showLoading();
        if (userInfo != null) {
            item.setUserId(userInfo.getUserId());
        }

        businessApi.setMainDepartment(item, new CallBack<Object>() {

            @Override
            public void onFailed(int code, String data, final String msg) {
                dismissLoading();

                showMessage(msg);
            }

            @Override
            public void onSuccess(final Object result, final String data, final String msg) {
                dismissLoading();
                ToastUtils.show("已设为主岗位");
                // The same item object is posted on the default EventBus so subscribers elsewhere
                // can react to the new primary post.
                EventBus.getDefault().post(item);
                loadDepartments();
            }
        });

    }

    /**
     * Starts the page with no extras, so initView falls back to isEdit false and a null userInfo,
     * and the list is read-only.
     */
    public static void launch(final Context context) {
        final Intent intent = new Intent(context, PartTimeDepartmentActivity.class);
        context.startActivity(intent);
    }

    /**
     * initView reads the user back with getSerializableExtra and keeps only DepartmentDOT entries
     * from the list.
     */
    public static void launchWithData(final Context context, boolean isEdit, final UserInfo userInfo, final ArrayList<DepartmentDOT> departmentExtList) {
        final Intent intent = new Intent(context, PartTimeDepartmentActivity.class);
        intent.putExtra(EXTRA_IS_EDIT, isEdit);
        intent.putExtra(EXTRA_USER_INFO, userInfo);
        intent.putParcelableArrayListExtra(EXTRA_DEP_LIST, departmentExtList);
        context.startActivity(intent);
    }

    /**
     * Edit mode without a user fetches a user detail; every other case fetches department info for
     * userId. Both branches replace the whole adapter list with getDepartmentExtList. Called from
     * onResume and after each successful change.
     */
    public void loadDepartments() {

        String userId = "";
        if (userInfo != null) {
            userId = userInfo.getUserId();
        }

        if (isEdit && userInfo == null) {
            showLoading();
            String targetUserId = "";
            businessApi.getUserDetail(targetUserId, new CallBack<GroupUserVO>() {
                @Override
                public void onFailed(int code, String data, final String msg) {
                    dismissLoading();

                    ToastUtils.show(msg);

                }

                @Override
                public void onSuccess(final GroupUserVO result, final String data, final String msg) {
                    dismissLoading();

                    List<DepartmentDOT> departmentExtList = result.getDepartmentExtList();
                    adapter.setNewData(departmentExtList);

                }
            });

        } else {
            showLoading();
            userApi.getDepartmentInfo(userId, new CallBack<DepartmentInfo>() {
                @Override
                public void onFailed(int code, String data, final String msg) {
                    dismissLoading();

                    ToastUtils.show(msg);

                }

                @Override
                public void onSuccess(final DepartmentInfo result, final String data, final String msg) {
                    dismissLoading();

                    // A null result leaves the rows already shown unchanged.
                    if (result != null) {
                        List<DepartmentDOT> departmentExtList = result.getDepartmentExtList();
                        adapter.setNewData(departmentExtList);
                    }
                }
            });
        }

    }

    /**
     * Reloading here rather than in initView fetches the list on first display and again after
     * returning from the edit screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadDepartments();
    }

    @Override
    public void initView() {
        setPageTitle("兼职部门");
        Intent intent = getIntent();
        if (null != intent) {
            isEdit = intent.getBooleanExtra(EXTRA_IS_EDIT, false);
            // A missing user extra leaves userInfo null.
            Serializable serializable = intent.getSerializableExtra(EXTRA_USER_INFO);
            if (serializable != null) {
                userInfo = (UserInfo) serializable;
            }
            ArrayList<Parcelable> parcelableArrayListExtra = intent.getParcelableArrayListExtra(EXTRA_DEP_LIST);
            if (!ListUtil.isEmpty(parcelableArrayListExtra)) {
                departmentList = new ArrayList<>();

                for (Parcelable parcelable : parcelableArrayListExtra) {
                    if (parcelable instanceof DepartmentDOT) {
                        departmentList.add((DepartmentDOT) parcelable);
                    }
                }
            }
        }

        // The add button appears only in edit mode.
        if (isEdit) {
            mBinding.tvAdd.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvAdd.setVisibility(View.GONE);
        }

        userApi = new UserServerApiImpl();
        businessApi = new NewBusinessServerApiImpl();
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; loadDepartments fills it.
        adapter = new BaseQuickAdapter<DepartmentDOT, BaseViewHolder>(R.layout.part_time_department_item, null) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, DepartmentDOT item) {
                // The superior label is empty when there is no superior name. A status of 0
                // appends a disabled marker, so name "X" with status 0 shows "X(停用)".
                String superInfo = "";
                if (!TextUtils.isEmpty(item.getSuperName())) {
                    if (item.getSuperStatus() == 0) {
                        superInfo = item.getSuperName() + "(停用)";
                    } else {
                        superInfo = item.getSuperName();
                    }
                }
                // Titles are numbered from the adapter position plus one, so the first row reads
                // 兼职信息1. addOnClickListener routes more-icon taps to the child click listener
                // registered below.
                helper.setText(R.id.mTitle, "兼职信息" + (helper.getAdapterPosition() + 1))
                        .setText(R.id.mCompany, item.getSimpleName())
                        .setText(R.id.mDepartment, item.getDepartmentName())
                        .setText(R.id.mPost, item.getPositionName())
                        .setText(R.id.mDirectSuperior, superInfo)
                        .setGone(R.id.iv_more, isEdit)
                        .addOnClickListener(R.id.iv_more);
            }
        };

        adapter.setOnItemChildClickListener((adapter, view, i) -> onItemChildClick(adapter, view, i));

        mBinding.mRecyclerView.setAdapter(adapter);
        // Shown while the adapter has no rows, for example before the first load returns or when
        // the server sends an empty list.
        adapter.setEmptyView(EmptyErrorViewUtils.getInstance().createEmptyView(this));
        mBinding.tvAdd.setOnClickListener(v -> onAddClick(v));
    }

}
