/*
 * Edit form for a single part-time department entry. It adds a new entry when none is passed in
 * and edits the given one otherwise. initView loads the entry and user from the intent, fills the
 * fields, registers for EventBus and wires the clicks. onClick launches pickers for company,
 * department, superior and post; their replies arrive as events handled by onSuperiorSelected and
 * onDataSelected, which write each choice into both the visible field and the shared department
 * object. Saving checks company and department, sends the object to the server, closes the page
 * and posts the object on EventBus.
 */
package com.cydenix.mine.parttime;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.RadioSelectActivity;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.ItemsBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.me.CategoryInfo;
import com.cydenix.base.model.me.DepartmentDOT;
import com.cydenix.base.server_api.NewBusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.mine.R;
import com.cydenix.mine.company.AddOrganizationActivity;
import com.cydenix.mine.company.SelectOrganizationCompanyActivity;
import com.cydenix.mine.databinding.ActivityPartTimeDepartmentBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A single onClick dispatches every wired view by its id.
 */
public class PartTimeDepartmentEditActivity extends BaseBindingActivity<ActivityPartTimeDepartmentBinding> implements View.OnClickListener {
    public static final String EXTRA_PTD_INFO = "PTDINFO";
    public static final String EXTRA_USER_INFO = "USERINFO";
    /**
     * Also used as the select type for the post picker, so onDataSelected can tell post results
     * apart from company and department results.
     */
    public static final String EXTRA_CATEGORY_NAME = "CATEGORY_NAME";


    /**
     * The entry being edited. Every picker handler changes it in place and save sends it, so it
     * must be non-null before any click or event arrives; initView makes sure of this.
     */
    private DepartmentDOT department;
    /**
     * Owner whose id is stamped on the entry at save time; may be null.
     */
    private UserInfo user;

    private NewBusinessServerApiImpl businessApi;

    /**
     * The API client is created in the constructor, so it already exists when initView runs.
     */
    public PartTimeDepartmentEditActivity() {
        businessApi = new NewBusinessServerApiImpl();
    }

    /**
     * Fetches the whole tag category tree and finds the category whose code equals categoryCode.
     * That category's options become ItemsBean rows for the radio picker, and the option whose
     * attribute equals categoryName is preselected. If no category matches, no picker opens.
     * Example: the post field calls it with "POSITION_NAME", its current text and
     * EXTRA_CATEGORY_NAME, which opens the picker titled for posts.
     */
    private void loadCategoryOptions(String categoryCode, final String categoryName, final String selectType) {
        showLoading();
        businessApi.getTagCategoryTree(new CallBack<List<CategoryInfo>>() {
            @Override
            public void onFailed(int code, String data, final String msg) {
                dismissLoading();

                ToastUtils.show(msg);

            }

            @Override
            public void onSuccess(final List<CategoryInfo> result, final String data, final String msg) {
                dismissLoading();

                for (int i = 0; i < result.size(); i++) {
                    if (categoryCode.equals(result.get(i).getCategoryCode())) {
                        final ArrayList<ItemsBean> list = new ArrayList<>();
                        // Left empty when no option matches the current text; if several match,
                        // the last one wins.
                        final ItemsBean selectedItem = new ItemsBean();
                        for (CategoryInfo.CategoryItemInfo item : result.get(i).getOptions()) {
                            if (item.getAttribute().equals(categoryName)) {
                                selectedItem.setId(item.getId());
                                selectedItem.setValue(item.getAttribute());
                            }
                            ItemsBean itemsBean = new ItemsBean();
                            itemsBean.setId(item.getId());
                            itemsBean.setValue(item.getAttribute());
                            list.add(itemsBean);
                        }
                        //到选择器页面
                        String title = "";
                        // The event carries this class's simple name so onDataSelected can ignore
                        // picker results meant for other pages, and carries selectType as its type
                        // so the result is routed to the right field.
                        SelectDataEvent event = new SelectDataEvent(PartTimeDepartmentEditActivity.class.getSimpleName());
                        event.type = selectType;
                        event.data = selectedItem;
                        // Post and rank select types get their own titles; any other type leaves
                        // the title empty.
                        if (selectType.equals(EXTRA_CATEGORY_NAME)) {
                            title = "岗位";
                        } else if (selectType.equals("CATEGORY_LEVEL")) {
                            title = "职级";
                        }
                        RadioSelectActivity.start(PartTimeDepartmentEditActivity.this, title, event, list);
                    }
                }
            }
        });
    }

    /**
     * A missing company id or department id shows a toast and returns before the loading indicator
     * appears, so nothing is sent.
     */
    private void saveDepartment(final DepartmentDOT item) {

        if (TextUtils.isEmpty(item.getCompanyId())) {

            ToastUtils.show("请选择公司");
            return;
        }

        if (TextUtils.isEmpty(item.getDepartmentId())) {

            ToastUtils.show("请选择部门");
            return;
        }

        showLoading();
        if (user != null) {
            item.setUserId(user.getUserId());
        }

        businessApi.modifyDepartment(item, new CallBack<Object>() {
            @Override
            public void onFailed(int code, String data, final String msg) {
                dismissLoading();

                ToastUtils.show(msg);

            }

            @Override
            public void onSuccess(final Object result, final String data, final String msg) {

                // On success the page closes and the saved object is posted on EventBus for
                // listeners such as the list page.
                ToastUtils.show("保存成功");
                finish();

                EventBus.getDefault().post(item);
                dismissLoading();
            }
        });
    }


    /**
     * A null department opens the page in add mode. The entry is cast to Serializable because
     * initView reads it with getSerializableExtra.
     */
    public static void launch(final Context context, DepartmentDOT department, UserInfo user) {
        final Intent intent = new Intent(context, PartTimeDepartmentEditActivity.class);
        intent.putExtra(EXTRA_PTD_INFO, (Serializable) department);
        intent.putExtra(EXTRA_USER_INFO, user);
        context.startActivity(intent);
    }

    /**
     * Receives any UserInfo posted on the default EventBus while this page is registered, and
     * stores the picked person as the superior in the label tag and on the entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuperiorSelected(final UserInfo userInfo) {
        if (userInfo != null) {
            mBinding.tvSuperior.setText(userInfo.getName());
            mBinding.tvSuperior.setTag(userInfo);
            department.setSuperId(userInfo.getUserId());
            department.setSuperName(userInfo.getName());
        }
    }

    /**
     * Events whose className is not this class's simple name are ignored. The EXTRA_CATEGORY_NAME
     * type sets the post; every other type is treated as a company or department list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSelected(SelectDataEvent selectDataEvent) {

        if (!(selectDataEvent != null && PartTimeDepartmentEditActivity.class.getSimpleName().equals(selectDataEvent.className))) {
            return;
        }

        if (EXTRA_CATEGORY_NAME.equals(selectDataEvent.getType())) {
            //获取岗位data
            Object data = selectDataEvent.data;
            if (data != null && data instanceof ItemsBean) {
                ItemsBean itemsBean = (ItemsBean) data;
                mBinding.tvPost.setText(itemsBean.getValue());
                department.setPositionId(itemsBean.getId());
                department.setPositionName(itemsBean.getValue());
            }
        } else {
            //获取部门，公司data

            Object data = selectDataEvent.data;
            // The list is cast unchecked and its elements are treated as UserInfo. Data type 1
            // marks a company and 2 a department, and the loop stops at the first element of
            // either kind.
            if (data != null && data instanceof List) {
                List<UserInfo> dataList = (List<UserInfo>) data;
                if (!ListUtil.isEmpty(dataList)) {
                    for (UserInfo item : dataList) {
                        if (1 == item.getDataType()) {//公司

                            // Picking a different company clears the department, because the old
                            // department belongs to the old company. Example: with companyId "A"
                            // set, picking "B" nulls the department id and name and empties its
                            // label, while picking "A" again keeps them. On the first pick
                            // companyId is empty and nothing is cleared.
                            if (!TextUtils.isEmpty(department.getCompanyId()) && !department.getCompanyId().equals(item.getId())) {
                                mBinding.tvDepartment.setText("");
                                mBinding.tvDepartment.setTag(null);
                                department.setDepartmentId(null);
                                department.setDepartmentName(null);
                            }

                            mBinding.tvCompany.setText(item.getSimpleName());
                            mBinding.tvCompany.setTag(item);
                            department.setCompanyId(item.getId());
                            department.setSimpleName(item.getSimpleName());

                            if (mBinding.tvCompany.getTag() != null) {
                                UserInfo userInfo = (UserInfo) mBinding.tvCompany.getTag();
                                //切换公司，清空所在部门
                                if (!userInfo.getId().equals(item.getId())) {
                                    mBinding.tvDepartment.setText("");
                                    mBinding.tvDepartment.setTag(null);
                                    department.setDepartmentId(null);
                                    department.setDepartmentName(null);
                                }
                            }

                            break;//选単一公司

                        } else if (2 == item.getDataType()) {//部门

                            mBinding.tvDepartment.setText(item.getName());
                            mBinding.tvDepartment.setTag(item);
                            department.setDepartmentId(item.getId());
                            department.setDepartmentName(item.getName());

                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Each picker gets an event tagged with this class's simple name, so onDataSelected accepts
     * only the replies meant for this page.
     */
    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.layout_company) {
            UserInfo userInfo;
            // Preselects the previous pick from the label tag. Without one, a UserInfo carrying
            // only the saved company id is sent so the picker can mark it.
            if (mBinding.tvCompany.getTag() != null) {
                userInfo = (UserInfo) mBinding.tvCompany.getTag();
            } else {
                userInfo = new UserInfo();
                if (!TextUtils.isEmpty(department.getCompanyId())) {
                    userInfo.setId(department.getCompanyId());
                }
            }

            SelectDataEvent event = new SelectDataEvent(PartTimeDepartmentEditActivity.class.getSimpleName());
            event.data = userInfo;
            SelectOrganizationCompanyActivity.start(this, "选择公司", true, "GROUP_COMPANY", event);
        } else if (v.getId() == R.id.layout_department) {
            // The department picker needs a company first; event.id passes the company id so the
            // picker can offer that company's departments.
            if (TextUtils.isEmpty(mBinding.tvCompany.getText().toString())) {
                ToastUtils.show("请先选择公司");
                return;
            }

            UserInfo userInfo;
            if (mBinding.tvDepartment.getTag() != null) {
                userInfo = (UserInfo) mBinding.tvDepartment.getTag();
            } else {
                userInfo = new UserInfo();
                if (!TextUtils.isEmpty(department.getDepartmentId())) {
                    userInfo.setId(department.getDepartmentId());
                }
            }

            SelectDataEvent event = new SelectDataEvent(PartTimeDepartmentEditActivity.class.getSimpleName());
            event.data = userInfo;
            event.id = department.getCompanyId();
            SelectOrganizationCompanyActivity.start(this, "选择部门", true, "GROUP_COMPANY_DEPARTMENT", event);
        } else if (v.getId() == R.id.layout_superior) {
            // The current superior is passed as the preselection, and the result comes back
            // through onSuperiorSelected.
            AddOrganizationActivity.start(this, true, department.getSuperId(), department.getSuperName());
        } else if (v.getId() == R.id.btn_save) {
            if (department != null) {
                // The saved position name is whatever text the post field shows, while the
                // position id stays as set by the last picker choice.
                department.setPositionName(mBinding.tvPost.getText().toString());
                saveDepartment(department);
            }
        } else if (v.getId() == R.id.tv_post) {
            //岗位
            loadCategoryOptions("POSITION_NAME", mBinding.tvPost.getText().toString(), EXTRA_CATEGORY_NAME);
        }
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // Either extra may be absent, which leaves the field null.
            department = (DepartmentDOT) intent.getSerializableExtra(EXTRA_PTD_INFO);
            user = (UserInfo) intent.getSerializableExtra(EXTRA_USER_INFO);
        }

        // Add mode starts from an empty entry so the picker handlers and save always have an
        // object to write into.
        if (department == null) {
            setPageTitle("新增兼职部门");

            department = new DepartmentDOT();
        } else {
            setPageTitle("编辑兼职部门");

            mBinding.tvCompany.setText(department.getSimpleName());
            mBinding.tvDepartment.setText(department.getDepartmentName());
            mBinding.tvSuperior.setText(department.getSuperName());
            // The post field's text is cleared and then appended, so an empty position name leaves
            // the field blank.
            mBinding.tvPost.getText().clear();
            if (!TextUtils.isEmpty(department.getPositionName())) {
                mBinding.tvPost.getText().append(department.getPositionName());
            }
        }

        //EventBus
        registerEventBus();

        // Every wired view goes to this class's onClick, which tells them apart by view id.
        mBinding.layoutCompany.setOnClickListener(this);
        mBinding.layoutDepartment.setOnClickListener(this);
        mBinding.layoutSuperior.setOnClickListener(this);
        mBinding.btnSave.setOnClickListener(this);
        mBinding.tvPost.setOnClickListener(this);

    }

}
