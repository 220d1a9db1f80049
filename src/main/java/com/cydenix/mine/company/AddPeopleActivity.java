/*
 * Screen for adding a new staff member or editing an existing one, with add mode chosen by whether
 * the launching intent carries a UserInfo with a non-empty id. The working copy of the member is
 * the groupUser field: in add mode it is filled from the passed UserInfo, and in edit mode it is
 * replaced by the server detail through bindGroupUser. Pickers for company, department, post,
 * rank, gender and superior are separate screens that answer through EventBus events, which the
 * subscriber methods write back into groupUser and the views. Save copies the form fields into
 * groupUser, validates them, then calls add or update. After either call succeeds, the screen
 * posts a UserInfo summary and reloads the detail, so the screen continues in edit mode.
 */
package com.cydenix.mine.company;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.RadioSelectActivity;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.ItemsBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.me.CategoryInfo;
import com.cydenix.base.model.me.DepartmentDOT;
import com.cydenix.base.model.me.GroupUserVO;
import com.cydenix.base.model.me.RoleDTO;
import com.cydenix.base.server_api.NewBusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.MyInputFilter;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.mine.R;
import com.cydenix.mine.databinding.ActivityAddPeopleBinding;
import com.cydenix.mine.parttime.PartTimeDepartmentActivity;
import com.blankj.utilcode.utils.RegexUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加|编辑员工
 */
public class AddPeopleActivity extends BaseBindingActivity<ActivityAddPeopleBinding> implements View.OnClickListener {

    /**
     * Intent extra keys read in initView and written by startWithOutsideId; the public keys double
     * as SelectDataEvent types so onSelectDataEvent can tell which picker answered.
     */
    private static final String USER_INFO_KEY = "USERINFO_TAG";
    private static final String OUTSIDE_ID_KEY = "OUTSIDE_ID";
    public static final String CATEGORY_NAME_KEY = "CATEGORY_NAME";
    public static final String CATEGORY_LEVEL_KEY = "CATEGORY_LEVEL";
    public static final String SEXY_KEY = "SEXY";

    /**
     * Member being edited; bindGroupUser swaps in the object the server returns, so references to
     * an older instance go stale after each reload.
     */
    private GroupUserVO groupUser;
    /**
     * True until a member exists on the server; addMember flips it to false so that later saves go
     * through updateUser instead of addUser.
     */
    private boolean isAddMode;
    /**
     * Member passed in the intent; may be null in add mode, and is used as the identity for detail
     * reloads, part-time and bank-info screens.
     */
    private UserInfo userInfo;
    private NewBusinessServerApiImpl serverApi;
    /**
     * Optional outsider id from the intent, copied into groupUser only in add mode.
     */
    private String outsideId;

    @Override
    public void initView() {
        // A null extra, or one whose id is empty, makes the screen run in add mode.
        userInfo = (UserInfo) getIntent().getSerializableExtra(USER_INFO_KEY);
        outsideId = getIntent().getStringExtra(OUTSIDE_ID_KEY);
        isAddMode = userInfo == null || TextUtils.isEmpty(userInfo.getId());
        setTitleText(isAddMode ? "添加成员" : "编辑员工");

        groupUser = new GroupUserVO();
        serverApi = new NewBusinessServerApiImpl();

        // Job number accepts only what MyInputFilter.NumbEngFilter allows and at most 15
        // characters; setFilters replaces any filters set in the layout.
        InputFilter[] filters = {new MyInputFilter.NumbEngFilter(), new InputFilter.LengthFilter(15)};
        binding.tvJobNumber.setFilters(filters);

        if (!isAddMode) {
            //编辑模式加载这个员工详情
            loadGroupUser();
        } else {
            //添加模式，默认当前权限的员工id及对应信息
            loadJobNumber();
            // The job number and role fill their views only when their callbacks run, so their
            // text can overwrite what bindGroupUser wrote from the copied UserInfo.
            loadRole();
            // Copying before binding means bindGroupUser sees the prefilled values; with a null
            // userInfo the copy does nothing and an empty GroupUserVO is bound instead.
            copyUserInfoToGroupUser();
            bindGroupUser(groupUser);
        }
        binding.layoutCompany.setOnClickListener(this);
        binding.layoutDepartment.setOnClickListener(this);
        binding.layoutSuperior.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.layoutPartTime.setOnClickListener(this);
        binding.layoutBankInfo.setOnClickListener(this);
        binding.tvPost.setOnClickListener(this);
        binding.tvRank.setOnClickListener(this);
        binding.layoutSexy.setOnClickListener(this);
        ViewUtil.setRightDrawable(Utils.getContext(), binding.entryTimeView.getTextView(), R.mipmap.icon_more);
        // Registration is needed for the subscriber methods below to receive picker results.
        registerEventBus();
    }

    /**
     * 表单校验
     */
    private boolean validateForm() {
        // Reads the form views directly rather than groupUser, so checks see exactly what is on
        // screen; the first failing check shows its toast and stops the rest.
        String name = binding.tvName.getText().toString();
        String jobNum = binding.tvJobNumber.getText().toString();
        String phone = binding.tvPhoneNumber.getText().toString();
        String rank = binding.tvRank.getText().toString();
        String email = binding.tvEmail.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入姓名");
            return false;
        }

        if (TextUtils.isEmpty(jobNum)) {
            ToastUtils.show("请输入工号");
            return false;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号码");
            return false;
        }

        // Email is optional: an empty value passes, and a non-empty one must satisfy
        // RegexUtils.isEmail.
        if (!TextUtils.isEmpty(email)) {
            if (!RegexUtils.isEmail(email)) {
                ToastUtils.show("请输入正确的邮箱");
                return false;
            }
        }

        // Company and department are checked by their displayed text, which onSelectDataEvent
        // clears for the department when the company changes.
        if (TextUtils.isEmpty(binding.tvCompany.getText())) {
            ToastUtils.show("请选择公司");
            return false;
        }

        if (TextUtils.isEmpty(binding.tvDepartment.getText())) {
            ToastUtils.show("请选择部门");
            return false;
        }


        if (TextUtils.isEmpty(rank)) {
            ToastUtils.show("请选择职级");
            return false;
        }

        // ID card and email are written to groupUser only when non-empty, so empty fields leave
        // the values already held there.
        String idCard = binding.tvIdCard.getText().toString();
        if (!TextUtils.isEmpty(idCard)) {
            groupUser.setIdCard(idCard);
        }
        if (!TextUtils.isEmpty(email)) {
            groupUser.setEmail(email);
        }

        return true;
    }

    /**
     * Fetches the whole tag category tree, picks the category whose code matches categoryCode and
     * opens a single-choice list of its options, marking the one whose attribute equals curValue.
     * The type is echoed back in the SelectDataEvent so onSelectDataEvent knows whether the answer
     * is a post or a rank. If no category matches, loading is hidden and nothing opens.
     */
    private void showCategorySelect(String categoryCode, String curValue, String type) {
        showLoading();
        serverApi.getTagCategoryTree(new CallBack<List<CategoryInfo>>() {
            @Override
            public void onSuccess(List<CategoryInfo> data, String code, String msg) {
                hideLoading();
                for (CategoryInfo categoryInfo : data) {
                    if (categoryCode.equals(categoryInfo.getCategoryCode())) {
                        ArrayList<ItemsBean> itemsBeans = new ArrayList<>();
                        ItemsBean curItem = new ItemsBean();
                        // Each option becomes an ItemsBean with id and display value; curItem
                        // stays blank when the current text matches no option, so nothing is
                        // preselected.
                        for (CategoryInfo.CategoryItemInfo item : categoryInfo.getOptions()) {
                            if (item.getAttribute().equals(curValue)) {
                                curItem.setId(item.getId());
                                curItem.setValue(item.getAttribute());
                            }
                            ItemsBean itemsBean = new ItemsBean();
                            itemsBean.setId(item.getId());
                            itemsBean.setValue(item.getAttribute());
                            itemsBeans.add(itemsBean);
                        }

                        // The class simple name is the tag onSelectDataEvent checks, so answers
                        // meant for other screens are ignored.
                        SelectDataEvent selectDataEvent = new SelectDataEvent(AddPeopleActivity.class.getSimpleName());
                        selectDataEvent.setType(type);
                        selectDataEvent.data = curItem;
                        String title = "";
                        // Only the two known types get a title; any other type opens the list with
                        // an empty title.
                        if (type.equals(CATEGORY_NAME_KEY)) {
                            title = "岗位";
                        } else if (type.equals(CATEGORY_LEVEL_KEY)) {
                            title = "职级";
                        }
                        RadioSelectActivity.start(AddPeopleActivity.this, title, selectDataEvent, itemsBeans);
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg, String msg) {
                hideLoading();
            }
        });
    }

    private void loadJobNumber() {
        // Asks the server for a job number in add mode; a failure is silent and the field stays as
        // it was.
        serverApi.getRandomJobNumber(new CallBack<String>() {
            @Override
            public void onSuccess(String data, String code, String msg) {
                binding.tvJobNumber.setText(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg, String msg) {
            }
        });
    }

    private void loadRole() {
        // Fills only the role text view; a null result or failure leaves the view unchanged.
        serverApi.getStaffPersonRole(new CallBack<RoleDTO>() {
            @Override
            public void onSuccess(RoleDTO data, String code, String msg) {
                if (data != null) {
                    binding.tvRole.setText(data.getName());
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg, String msg) {
            }
        });
    }

    /**
     * Loads the full member detail and binds it, replacing groupUser; used at start in edit mode,
     * after each successful save and when a department change event arrives.
     */
    private void loadGroupUser() {
        showLoading();
        //添加模式传空，编辑模式传员工id
        serverApi.getUserDetail(!isAddMode ? userInfo.getUserId() : "", new CallBack<GroupUserVO>() {
            @Override
            public void onSuccess(GroupUserVO data, String code, String msg) {
                hideLoading();
                bindGroupUser(data);
            }

            @Override
            public void onFailed(int errCode, String errMsg, String msg) {
                hideLoading();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Prefills the new member from the passed UserInfo so fields such as company, department and
     * superior start with its values. Status is forced to 1 and activation to false, which
     * bindGroupUser turns into an enabled state and an editable phone field.
     */
    private void copyUserInfoToGroupUser() {
        if (userInfo != null) {
            groupUser.setPositionLevel(userInfo.getPositionLevel());
            groupUser.setSequencing(userInfo.getSequencing());
            groupUser.setGroupId(userInfo.getGroupId());
            groupUser.setRoleType(userInfo.getRoleType());
            groupUser.setName(userInfo.getName());
            groupUser.setUserId(userInfo.getUserId());
            groupUser.setPositionName(userInfo.getPositionName());
            groupUser.setSuperName(userInfo.getSuperName());
            groupUser.setSuperStatus(userInfo.getSuperStatus());
            groupUser.setMainDepartmentName(userInfo.getDepartmentName());
            groupUser.setMainCompanyName(userInfo.getSimpleName());
            groupUser.setEmail(userInfo.getEmail());
            groupUser.setIdCard(userInfo.getIdCard());
            groupUser.setPhone(userInfo.getPhone());
            groupUser.setJobNumber(userInfo.getJobNumber());
            groupUser.setIsLeader(userInfo.getIsLeader());
            groupUser.setSuperId(userInfo.getSuperId());
            groupUser.setMainDepartmentId(userInfo.getDepartmentId());
            groupUser.setMainCompanyId(userInfo.getCompanyId());
            groupUser.setEntryTime(userInfo.getEntryTime());
            groupUser.setStatus(1);
            // Gender is stored as text in UserInfo; an empty value defaults to 1. Example: "2"
            // becomes 2 and shows as 女.
            if (!TextUtils.isEmpty(userInfo.getGender())) {
                int gender = Integer.parseInt(userInfo.getGender());
                groupUser.setGender(gender);
            } else {
                groupUser.setGender(1);
            }
            groupUser.setUserActivated(false);//外部可编辑
            groupUser.setOutsiderId(outsideId);
        }
    }

    /**
     * 添加成员
     */
    private void addMember() {
        // Sends groupUser as already filled and validated by the save branch of onClick.
        showLoading();
        serverApi.addUser(groupUser, new CallBack<GroupUserVO>() {
            @Override
            public void onSuccess(GroupUserVO data, String code, String msg) {
                hideLoading();
                ToastUtils.show("保存成功！");
                // Runs before the local declared below, so this sets the id on the activity's
                // field; that field is created here when add mode started without a UserInfo.
                if (userInfo == null) {
                    userInfo = new UserInfo();
                }
                userInfo.setUserId(data.getUserId());
                isAddMode = false;
                UserInfo userInfo = new UserInfo();
                userInfo.setUserId(groupUser.getUserId());
                userInfo.setName(groupUser.getName());
                userInfo.setJobNumber(groupUser.getJobNumber());
                userInfo.setPhone(groupUser.getPhone());
                userInfo.setIdCard(groupUser.getIdCard());
                userInfo.setEmail(groupUser.getEmail());
                userInfo.setCompanyId(groupUser.getMainCompanyId());
                userInfo.setCompanyName(groupUser.getMainCompanyName());
                userInfo.setDepartmentId(groupUser.getMainDepartmentId());
                userInfo.setDepartmentName(groupUser.getMainDepartmentName());
                userInfo.setSuperId(groupUser.getSuperId());
                userInfo.setSuperName(groupUser.getSuperName());
                userInfo.setSuperStatus(groupUser.getSuperStatus());
                userInfo.setPositionName(groupUser.getPositionName());
                userInfo.setPositionLevel(groupUser.getPositionLevel());
                userInfo.setRoleType(groupUser.getRoleType());
                userInfo.setStatus(groupUser.getStatus());
                userInfo.setEntryTime(groupUser.getEntryTime());
                // Broadcasts the saved member built from groupUser so other screens can refresh;
                // the same UserInfo type is what onSuperiorSelected listens for, which ignores it
                // when its id is empty.
                EventBus.getDefault().post(userInfo);
                //添加成功修改状态编辑模式
                loadGroupUser();
            }

            @Override
            public void onFailed(int errCode, String errMsg, String msg) {
                hideLoading();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Passing a null or id-less UserInfo opens the screen in add mode.
     */
    public static void start(Context context, UserInfo userInfo) {
        startWithOutsideId(context, userInfo, null);
    }

    public static void startWithOutsideId(Context context, UserInfo userInfo, String outsideId) {
        Intent intent = new Intent(context, AddPeopleActivity.class);
        intent.putExtra(USER_INFO_KEY, userInfo);
        intent.putExtra(OUTSIDE_ID_KEY, outsideId);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_company) {
            //选择公司
            UserInfo userInfo;
            // The tag holds the last chosen company so the picker opens with it selected; without
            // a tag, edit mode preselects the member's current company id.
            if (binding.tvCompany.getTag() != null) {
                userInfo = (UserInfo) binding.tvCompany.getTag();
            } else {
                userInfo = new UserInfo();
                if (!isAddMode)
                    userInfo.setId(groupUser.getMainCompanyId());
            }
            SelectDataEvent selectDataEvent = new SelectDataEvent(AddPeopleActivity.class.getSimpleName());
            selectDataEvent.data = userInfo;
            SelectOrganizationCompanyActivity.start(this, "选择公司", true, "GROUP_COMPANY", selectDataEvent);
        } else if (v.getId() == R.id.layout_department) {
            //选择部门
            if (groupUser.getMainCompanyId() == null) {
                ToastUtils.show("请先选择公司");
                return;
            }
            UserInfo userInfo;
            if (binding.tvDepartment.getTag() != null) {
                userInfo = (UserInfo) binding.tvDepartment.getTag();
            } else {
                userInfo = new UserInfo();
                if (!isAddMode)
                    userInfo.setId(groupUser.getMainDepartmentId());
            }
            SelectDataEvent selectDataEvent = new SelectDataEvent(AddPeopleActivity.class.getSimpleName());
            selectDataEvent.data = userInfo;
            selectDataEvent.id = groupUser.getMainCompanyId();
            SelectOrganizationCompanyActivity.start(this, "选择部门", true, "GROUP_COMPANY_DEPARTMENT", selectDataEvent);
        } else if (v.getId() == R.id.layout_superior) {
            //选择上级
            AddOrganizationActivity.start(this, true, groupUser.getSuperId(), groupUser.getSuperName());
        } else if (v.getId() == R.id.btn_save) {
            //保存
            groupUser.setName(binding.tvName.getText().toString());
            groupUser.setJobNumber(binding.tvJobNumber.getText().toString());
            groupUser.setPhone(binding.tvPhoneNumber.getText().toString());
            groupUser.setIdCard(binding.tvIdCard.getText().toString());
            groupUser.setEmail(binding.tvEmail.getText().toString());
            groupUser.setMainCompanyName(binding.tvCompany.getText().toString());
            groupUser.setMainDepartmentName(binding.tvDepartment.getText().toString());
            groupUser.setSuperName(binding.tvSuperior.getText().toString());
            groupUser.setPositionName(binding.tvPost.getText().toString());
            groupUser.setPositionLevel(binding.tvRank.getText().toString());
            // Entry time is kept as epoch milliseconds in text form, and display order as an
            // integer string; empty values keep the previous groupUser values.
            if (!TextUtils.isEmpty(binding.entryTimeView.getDate())) {
                groupUser.setEntryTime(Long.parseLong(binding.entryTimeView.getDate()));
            }
            String displayOrder = binding.tvDisplayOrder.getText().toString();
            if (!TextUtils.isEmpty(displayOrder)) {
                groupUser.setSequencing(Integer.parseInt(displayOrder));
            }
            groupUser.setRoleType(binding.tvRole.getText().toString());
            if (!validateForm()) {
                return;
            }
            if (!isAddMode) {
                showLoading();
                //修改协作人员工基本信息
                serverApi.updateUser(groupUser, new CallBack<GroupUserVO>() {
                    @Override
                    public void onSuccess(GroupUserVO data, String code, String msg) {
                        hideLoading();
                        // In this branch userInfo is the activity field, set either by the intent
                        // or by addMember.
                        userInfo.setUserId(data.getUserId());
                        isAddMode = false;
                        // Builds the same UserInfo summary as addMember, then reloads so the view
                        // matches the server.
                        UserInfo userInfo = new UserInfo();
                        userInfo.setUserId(groupUser.getUserId());
                        userInfo.setName(groupUser.getName());
                        userInfo.setJobNumber(groupUser.getJobNumber());
                        userInfo.setPhone(groupUser.getPhone());
                        userInfo.setIdCard(groupUser.getIdCard());
                        userInfo.setEmail(groupUser.getEmail());
                        userInfo.setCompanyId(groupUser.getMainCompanyId());
                        userInfo.setCompanyName(groupUser.getMainCompanyName());
                        userInfo.setDepartmentId(groupUser.getMainDepartmentId());
                        userInfo.setDepartmentName(groupUser.getMainDepartmentName());
                        userInfo.setSuperId(groupUser.getSuperId());
                        userInfo.setSuperName(groupUser.getSuperName());
                        userInfo.setSuperStatus(groupUser.getSuperStatus());
                        userInfo.setPositionName(groupUser.getPositionName());
                        userInfo.setPositionLevel(groupUser.getPositionLevel());
                        userInfo.setRoleType(groupUser.getRoleType());
                        userInfo.setStatus(groupUser.getStatus());
                        userInfo.setEntryTime(groupUser.getEntryTime());
                        EventBus.getDefault().post(userInfo);
                        ToastUtils.show("修改成功！");
                        loadGroupUser();
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg, String msg) {
                        hideLoading();
                        ToastUtils.show(msg);
                    }
                });
            } else {
                addMember();
            }
        } else if (v.getId() == R.id.layout_part_time) {
            //兼职信息
            List<DepartmentDOT> departmentDOTS = groupUser.getDepartmentExtList();
            // Copies into a new ArrayList so a null extension list is passed on as an empty list.
            ArrayList<DepartmentDOT> dotList = new ArrayList<>();
            if (departmentDOTS != null) {
                dotList.addAll(departmentDOTS);
            }
            PartTimeDepartmentActivity.launchWithData(this, true, userInfo, dotList);
        } else if (v.getId() == R.id.layout_bank_info) {
            // Opens the account screen through ARouter with the member and an edit flag.
            ARouter.getInstance().build("/app/account").withSerializable(Constant.originalUserInfoKey, userInfo).withBoolean("ISEDIT", true).navigation();
        } else if (v.getId() == R.id.tv_post) {
            // Category codes select which branch of the tag tree lists the options; the current
            // text marks the preselected item.
            showCategorySelect("POSITION_NAME", binding.tvPost.getText().toString(), CATEGORY_NAME_KEY);
        } else if (v.getId() == R.id.tv_rank) {
            showCategorySelect("POSITION_LEVEL", binding.tvRank.getText().toString(), CATEGORY_LEVEL_KEY);
        } else if (v.getId() == R.id.layout_sexy) {
            showGenderSelect();
        }
    }

    /**
     * Any non-null DepartmentDOT posted on the bus, such as from the part-time screen, triggers a
     * reload of the member.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDepartmentChanged(DepartmentDOT departmentDOT) {
        if (departmentDOT != null) {
            //如果有部门变更，重新拉取员工信息
            loadGroupUser();
        }
    }

    /**
     * 选择上级
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSuperiorSelected(UserInfo userInfo) {
        // Events without an id are ignored, which excludes summaries whose id was never set.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getId())) {
            groupUser.setSuperId(userInfo.getUserId());
            groupUser.setSuperName(userInfo.getName());
            groupUser.setSuperStatus(userInfo.getSuperStatus());

            String supName = "";
            if (!TextUtils.isEmpty(groupUser.getSuperName())) {
                // A superior with status 0 gets the (停用) suffix appended to the shown name; the
                // same rule is used in bindGroupUser.
                if (groupUser.getSuperStatus() == 0) {
                    supName = groupUser.getSuperName() + "(停用)";
                } else {
                    supName = groupUser.getSuperName();
                }
            }
            binding.tvSuperior.setText(supName);
            // The chosen superior is kept as the tag for later reference.
            binding.tvSuperior.setTag(userInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectDataEvent(SelectDataEvent event) {
        // All pickers answer with SelectDataEvent, so the class name filters out results meant for
        // other screens and the type picks the branch.
        if (event.className.equals(AddPeopleActivity.class.getSimpleName())) {
            if (SEXY_KEY.equals(event.getType())) {
                if (event.data != null && event.data instanceof ItemsBean) {
                    ItemsBean selectValue = (ItemsBean) event.data;
                    binding.tvSexy.setText(selectValue.getValue());
                    // Gender ids are "1" or "2" as set up in showGenderSelect, so the parse yields
                    // 1 or 2.
                    groupUser.setGender(Integer.parseInt(selectValue.getId()));
                }
            } else if (CATEGORY_NAME_KEY.equals(event.getType())) {
                if (event.data != null && event.data instanceof ItemsBean) {
                    ItemsBean selectValue = (ItemsBean) event.data;
                    binding.tvPost.setText(selectValue.getValue());
                    groupUser.setPositionName(selectValue.getValue());
                    groupUser.setPositionId(selectValue.getId());
                }
            } else if (CATEGORY_LEVEL_KEY.equals(event.getType())) {
                if (event.data != null && event.data instanceof ItemsBean) {
                    ItemsBean selectValue = (ItemsBean) event.data;
                    binding.tvRank.setText(selectValue.getValue());
                    groupUser.setPositionLevel(selectValue.getValue());
                    groupUser.setPositionLevelId(selectValue.getId());
                }
            } else {
                // Any other type is treated as an organization picker answer holding a list of
                // UserInfo, where dataType 1 marks a company and 2 a department; only the first
                // matching entry is applied.
                if (event.data != null && event.data instanceof List && !ListUtil.isEmpty(((List) event.data))) {
                    List<UserInfo> list = (List<UserInfo>) event.data;

                    for (UserInfo userInfo : list) {
                        if (1 == userInfo.getDataType()) {
                            if (!TextUtils.isEmpty(groupUser.getMainCompanyId())) {
                                // Choosing a different company clears the department, since
                                // departments belong to one company. Example: current company id
                                // A, picked B, so the department text, tag, id and name are reset;
                                // picking A again keeps them.
                                if (!groupUser.getMainCompanyId().equals(userInfo.getId())) {
                                    binding.tvDepartment.setText("");
                                    binding.tvDepartment.setTag(null);

                                    groupUser.setMainDepartmentId(null);
                                    groupUser.setMainDepartmentName(null);
                                }
                            }
                            binding.tvCompany.setText(userInfo.getSimpleName());
                            binding.tvCompany.setTag(userInfo);

                            groupUser.setMainCompanyId(userInfo.getId());
                            groupUser.setMainCompanyName(userInfo.getSimpleName());
                            break;
                        }

                        if (2 == userInfo.getDataType()) {
                            binding.tvDepartment.setText(userInfo.getName());
                            binding.tvDepartment.setTag(userInfo);

                            groupUser.setMainDepartmentId(userInfo.getId());
                            groupUser.setMainDepartmentName(userInfo.getName());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a two-item list of 男 with id 1 and 女 with id 2 and preselects the current gender; a
     * null gender leaves curItem blank.
     */
    private void showGenderSelect() {
        ArrayList<ItemsBean> beans = new ArrayList<>();
        ItemsBean curItem = new ItemsBean();
        if (groupUser.getGender() != null) {
            curItem.setId(groupUser.getGender() + "");
            switch (groupUser.getGender()) {
                // Gender 0 is shown as 男 and mapped to id 1 so it lines up with the man item in
                // the list.
                case 0:
                    curItem.setValue("男");
                    curItem.setId("1");
                    break;
                case 1:
                    curItem.setValue("男");
                    break;
                case 2:
                    curItem.setValue("女");
                    break;
            }
        }

        ItemsBean man = new ItemsBean();
        ItemsBean women = new ItemsBean();
        man.setId("1");
        man.setValue("男");
        women.setId("2");
        women.setValue("女");
        beans.add(man);
        beans.add(women);
        SelectDataEvent event = new SelectDataEvent(AddPeopleActivity.class.getSimpleName());
        event.setType(SEXY_KEY);
        event.data = curItem;
        RadioSelectActivity.start(this, "选择性别", event, beans);
    }


    /**
     * Refreshes the title and shows bank and part-time rows only in edit mode, since those need a
     * saved member. With non-null data it replaces groupUser with that object and writes each
     * field into its view.
     */
    private void bindGroupUser(GroupUserVO data) {
        setTitleText(isAddMode ? "添加成员" : "编辑员工");
        if (!isAddMode) {
            binding.layoutBankInfo.setVisibility(View.VISIBLE);
            binding.layoutPartTime.setVisibility(View.VISIBLE);
        } else {
            binding.layoutBankInfo.setVisibility(View.GONE);
            binding.layoutPartTime.setVisibility(View.GONE);
        }
        if (data != null) {
            groupUser = data;
            binding.tvName.setText(data.getName());
            binding.tvJobNumber.setText(data.getJobNumber());
            binding.tvPhoneNumber.setText(data.getPhone());
            binding.tvIdCard.setText(data.getIdCard());
            binding.tvEmail.setText(data.getEmail());
            binding.tvCompany.setText(data.getMainCompanyName());
            // Company and department tags carry only the id so the pickers can preselect the
            // current choice.
            UserInfo companyInfo = new UserInfo();
            companyInfo.setId(data.getMainCompanyId());

            binding.tvCompany.setTag(companyInfo);
            binding.tvDepartment.setText(data.getMainDepartmentName());

            UserInfo departmentInfo = new UserInfo();
            departmentInfo.setId(data.getMainDepartmentId());
            binding.tvDepartment.setTag(departmentInfo);
            String supName = "";
            if (!TextUtils.isEmpty(data.getSuperName())) {
                if (data.getSuperStatus() == 0) {
                    supName = data.getSuperName() + "(停用)";
                } else {
                    supName = data.getSuperName();
                }
            }
            binding.tvSuperior.setText(supName);


            binding.tvPost.setText(data.getPositionName());
            binding.tvRank.setText(data.getPositionLevel());
            // A non-positive entry time in add mode defaults to the current time in milliseconds;
            // in edit mode the view is left unchanged.
            if (data.getEntryTime() > 0) {
                binding.entryTimeView.setText(data.getEntryTime() + "");
            } else {
                if (isAddMode) {
                    groupUser.setEntryTime(TimeUtils.getNowTimeMills());
                    binding.entryTimeView.setText(groupUser.getEntryTime() + "");
                }
            }
            if (data.getSequencing() != null) {
                binding.tvDisplayOrder.setText(data.getSequencing() + "");
            }
            binding.tvRole.setText(data.getRoleType());

            // Status 0 shows a gray dot and the 未启用 text, and any other status shows the enabled
            // look.
            binding.tvRedPoint.setBackground(ContextCompat.getDrawable(this, data.getStatus() == 0 ? R.drawable.backgroud_9ca3b7_rounded : R.drawable.backgroud_4b89ed_rounded));
            binding.tvState.setText(data.getStatus() == 0 ? "未启用" : "启用");
            binding.tvState.setTextColor(getResColor(data.getStatus() == 0 ? R.color.common_font_gray : R.color.common_font_dark_black));

            if (data.getGender() != null) {
                switch (data.getGender()) {
                    case 0:
                    case 1:
                        binding.tvSexy.setText("男");
                        break;
                    case 2:
                        binding.tvSexy.setText("女");
                        break;
                }
            }
            // Once the user is activated the phone number cannot receive focus and is grayed out;
            // otherwise it stays editable.
            if (data.isUserActivated()) {
                binding.tvPhoneNumber.setFocusable(false);
                binding.tvPhoneNumber.setTextColor(ContextCompat.getColor(this, R.color.common_font_gray));
            } else {
                binding.tvPhoneNumber.setFocusable(true);
                binding.tvPhoneNumber.setTextColor(ContextCompat.getColor(this, R.color.common_font_dark_black));
            }

        }
    }
}
