/*
 * Builds request parameters for the outsider, organization, user, role, department and tag
 * endpoints and hands them, with the caller's callback, to the get, post and postJson helpers
 * inherited from MyHttpServerApi. Each method starts from a new map, so no request state is
 * carried between calls. Most optional arguments are put in the map only when non-empty, so the
 * server sees them as absent rather than blank. Methods that take a whole model object serialize
 * it with HttpClient.Companion.toJson and send it as a JSON body. Several methods fall back to a
 * fixed endpoint when the caller passes an empty url.
 */
package com.cydenix.base.server_api;

import android.text.TextUtils;

import com.cydenix.base.UserManager;
import com.cydenix.base.model.BasePageListResponse;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.me.CategoryInfo;
import com.cydenix.base.model.me.DepartmentDOT;
import com.cydenix.base.model.me.GroupUserVO;
import com.cydenix.base.model.me.MemberReviewInfo;
import com.cydenix.base.model.me.RoleDTO;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.blankj.utilcode.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//新业务接口
public class NewBusinessServerApiImpl  extends MyHttpServerApi{

    public void queryOutsiderPage(int page, CallBack<BasePageListResponse<MemberReviewInfo>> callBack) {
       Map<String, String> params = new HashMap<>();
       // The page number is always sent, turned into text by string concatenation, so page 2 goes
       // out as "2".
       params.put("page",page+"");


       get("v3/outsider/pageList", params,  callBack);
    }

    public void rejectOutsider(String id, CallBack<Object> outsiderInfoCallBack) {
        Map<String, String> params = new HashMap<>();
        // A null or empty id is left out of the map, but the request is still posted.
        if(!TextUtils.isEmpty(id)) params.put("id", id);
        post("v3/outsider/reject", params,  outsiderInfoCallBack);
    }


    /**
     * @param type
     * @param disabledUserId 不能选择的人
     * @param checkedUserId 被选择的人
     * @param listIds 选择的人
     * @param callBack
     */
    public void getOrganizationUsers(String type, ArrayList<String> disabledUserId, ArrayList<String> checkedUserId, ArrayList<String> listIds,  CallBack<UserInfo> callBack) {
        // Declared as a raw Map because it holds both String values and ArrayList values. A
        // Map<String, String> would not accept the lists.
        Map params = new HashMap<>();
        if(!TextUtils.isEmpty(type)) params.put("peopleEnum", type);
        // Each list is added only when ListUtil.isEmpty does not report it empty, so unused
        // filters are omitted rather than sent as empty lists.
        if(!ListUtil.isEmpty(disabledUserId)) params.put("defDisabledUserIds", disabledUserId);
        if(!ListUtil.isEmpty(checkedUserId)) params.put("defCheckedUserIds", checkedUserId);
        if(!ListUtil.isEmpty(listIds)) params.put("listIds", listIds);

        post("v3/organization/organizationUserByUserControl", params,  callBack);
    }

    public void updateUser(GroupUserVO userInfo,CallBack<GroupUserVO> callBack){
        // The whole GroupUserVO is serialized into the JSON body, so every field it carries is
        // sent as it stands.
        String body = HttpClient.Companion.toJson(userInfo);
        postJson("v3/user/update",body,callBack);
    }

    /**
     * 根据部门获取人员信息
     * @param url
     * @param type
     * @param currentType
     * @param originalId
     * @param billId
     * @param status
     * @param templateId
     * @param wipeUserId
     * @param nodeId
     * @param costShareUserId 分摊人id
     * @param costShareDeptId 分摊部门id
     * @param costTypeId 分摊成本id
     * @param callBack
     */
    public void getOrganizationList(String url, String type, int currentType, String originalId, String billId, String status,
                                    String templateId, String wipeUserId, String nodeId,String costShareUserId, String costShareDeptId, String costTypeId,
                                    CallBack<UserInfo> callBack) {
        // type and currentType are put in every request, even when type is null. currentType 3,
        // for example, goes out as "3". The remaining arguments are added only when non-empty.
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("currentType", String.valueOf(currentType));
        if (!TextUtils.isEmpty(originalId)){
            params.put("originalId", originalId);
        }
        if (!TextUtils.isEmpty(billId)){
            params.put("billId", billId);
        }
        if (!TextUtils.isEmpty(costShareUserId)){
            params.put("costShareUserId", costShareUserId);
        }
        if (!TextUtils.isEmpty(costShareDeptId)){
            params.put("costShareDeptId", costShareDeptId);
        }
        if (!TextUtils.isEmpty(status)) params.put("status", status);
        if (!TextUtils.isEmpty(templateId)) params.put("templateId", templateId);
        if (!TextUtils.isEmpty(wipeUserId)) params.put("wipeUserId", wipeUserId);
        if (!TextUtils.isEmpty(nodeId)) params.put("nodeId", nodeId);
        if (!TextUtils.isEmpty(costTypeId)) params.put("costTypeId", costTypeId);

        // A null or empty url selects the default list endpoint. Callers that need a different
        // endpoint pass it here, and it receives the same parameter set.
        if(TextUtils.isEmpty(url)){
            url="v1/organization/list";
        }

        get(url, params, callBack);
    }

    /**
     * @param url
     * @param type
     * @param companyIds 公司id list
     * @param disabledUserId 不能选择的人id集合
     * @param checkedUserId 被选中的人id集合
     */
    public void getOrganizationTreeByCompany(String url, String type, ArrayList<String> companyIds, ArrayList<String> disabledUserId, ArrayList<String> checkedUserId,  CallBack<UserInfo> callBack) {
        // Raw Map again, so the company and user id lists can sit next to the enum string.
        Map params = new HashMap<>();
        if(!ListUtil.isEmpty(companyIds)) params.put("companyIds", companyIds);
        if (!TextUtils.isEmpty(type)) params.put("organizationTreeEnum", type);
        if(!ListUtil.isEmpty(disabledUserId)) params.put("defDisabledUserIds", disabledUserId);
        if(!ListUtil.isEmpty(checkedUserId)) params.put("defCheckedUserIds", checkedUserId);

        // With no url supplied, the request posts to the company-or-department tree endpoint.
        if(TextUtils.isEmpty(url)){
            url="v3/organization/organizationTreeByCompanyOrDepartmentControl";
        }

        post(url, params, callBack);
    }

    /**
     * 获取人员信息
     * @param userId
     * @param callBack
     */
    public void getUserDetail(String userId, CallBack<GroupUserVO> callBack) {
        Map<String, String> params = new HashMap<>();
        // With no userId the request goes out with no parameters at all.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }

        get("v3/user/detail", params, callBack);
    }

    /**
     *获取生成工号
     * @param callBack
     */
    public void getRandomJobNumber(CallBack<String> callBack){
        // No parameters are sent; the server generates the job number.
        Map<String, String> params = new HashMap<>();
        get("v3/user/getRandomJobNumber", params, callBack);
    }

    /**
     *获取员工添加默认角色
     * @param callBack
     */
    public void getStaffPersonRole(CallBack<RoleDTO> callBack){
        Map<String, String> params = new HashMap<>();
        get("v3/role/getStaffPerson", params, callBack);
    }

    public void addUser(GroupUserVO userInfo,CallBack<GroupUserVO> callBack){
        String body = HttpClient.Companion.toJson(userInfo);
        // Same JSON-body pattern as updateUser, posted to the add endpoint instead.
        postJson("v3/user/add",body,callBack);
    }

    /**
     * 修改部门
     * @param dto
     * @param callBack
     */
    public void modifyDepartment(DepartmentDOT dto,CallBack<Object> callBack){
        // The whole DepartmentDOT is serialized and posted as JSON.
        String body = HttpClient.Companion.toJson(dto);
        postJson("v3/user/department/modify",body,callBack);
    }

    /**
     * 设为主部门
     * @param dto
     * @param callBack
     */
    public void setMainDepartment(DepartmentDOT dto,CallBack<Object> callBack){
        // Uses the same DepartmentDOT shape as modifyDepartment, but posts to the set-main
        // endpoint.
        String body = HttpClient.Companion.toJson(dto);
        postJson("v3/user/department/setMain",body,callBack);
    }

    /**
     * 删除部门
     * @param companyId 公司id
     * @param id 部门id
     * @param callBack
     */
    public void deleteDepartment(String companyId, String id, CallBack<Object> callBack) {
        Map<String, String> params = new HashMap<>();
        // Both identifiers are optional in the map. Whichever is empty is simply omitted.
        if(!TextUtils.isEmpty(companyId)) params.put("companyId", companyId);
        if(!TextUtils.isEmpty(id)) params.put("id", id);
        post("v3/user/department/delete", params, callBack);
    }

    /**
     * 查询部门数据
     * @param needCompanyUser 是否要获取公司下的人员
     * @param originalId
     * @param callBack
     */
    public void findDepartmentTree(boolean needCompanyUser, String originalId, CallBack<?> callBack) {
        Map<String, String> params = new HashMap<>();
        // originalId is put in unconditionally, so a null here becomes a null map value.
        // needCompanyUser true is sent as "true".
        params.put("originalId", originalId);
        params.put("needCompanyUser", needCompanyUser+"");
        String url = "v1/department/findTree";
        get(url, params, callBack);
    }

    /**
     * 获取部门树形数据
     * @param status
     * @param billTemplateType
     * @param billId
     * @param templateId
     * @param userId
     * @param nodeId
     * @param wipeUserId 校验得用户id
     * @param callBack
     */
    public void findDepartmentTreeForProgram(String status, String billTemplateType, String billId, String templateId, String userId, String nodeId, String wipeUserId, CallBack<?> callBack) {
        Map<String, String> params = new HashMap<>();
        // Assumes a signed-in user with a company. If getUserInfo() or getCompany() returns null,
        // a NullPointerException is thrown here before any request is made.
        params.put("companyId", UserManager.getInstance().getUserInfo().getCompany().getId());
        if (!TextUtils.isEmpty(billId))
            params.put("billId", billId);

        if (!TextUtils.isEmpty(billTemplateType))
            params.put("billTemplateType", billTemplateType);

        if (!TextUtils.isEmpty(templateId))
            params.put("templateId", templateId);

        if ("0".equals(status)) {

        }
        // Uses StringUtils.isEmpty rather than TextUtils.isEmpty, but the effect is the same:
        // nodeId and wipeUserId are sent only when present.
        if (!StringUtils.isEmpty(nodeId))
            params.put("nodeId", nodeId);

        if (!StringUtils.isEmpty(wipeUserId))
            params.put("wipeUserId", wipeUserId);

        if (!TextUtils.isEmpty(status))
            params.put("status", status);

        get("v1/department/findTreeForProgram", params, callBack);
    }

    /**
     * 获取组织架构树形集合
     */
    public void getOrganizationTree(String type, ArrayList<String> disabledUserId, ArrayList<String> checkedUserId,CallBack<UserInfo> callBack){
        // Same filters as getOrganizationUsers except listIds, and sent with get instead of post.
        Map params = new HashMap<>();
        if(!TextUtils.isEmpty(type)) params.put("peopleEnum", type);
        if(!ListUtil.isEmpty(disabledUserId)) params.put("defDisabledUserIds", disabledUserId);
        if(!ListUtil.isEmpty(checkedUserId)) params.put("defCheckedUserIds", checkedUserId);

        get("v3/organization/tree", params, callBack);
    }

    /**
     * 获取标签类目树
     * @param callBack
     */
    public void getTagCategoryTree(CallBack<List<CategoryInfo>> callBack){
        // No parameters; the callback receives the category tree as a list.
        Map<String, String> params = new HashMap<>();
        get("v3/group/tag/category/treeList", params, callBack);
    }

    /**
     * 获取组织架构树形集合（主合同方）
     */
    public void getOrganizationContractMain(String outType, String originalId,CallBack<UserInfo> callBack){
        Map<String, String> params = new HashMap<>();
        // An empty or null outType falls back to "ALLCOMPANY". null sends treeEnums=ALLCOMPANY,
        // while "X" sends treeEnums=X.
        params.put("treeEnums", TextUtils.isEmpty(outType)?"ALLCOMPANY":outType);
        if(!TextUtils.isEmpty(originalId)) params.put("originalId", originalId);
        get("v3/organization/organizationContractMainControl", params, callBack);
    }

    /**
     * 获取公司下的部门
     * @param outType
     * @param originalId
     * @param callBack
     */
    public void getOrganizationTreeByDepartment(String outType, String originalId,CallBack<UserInfo> callBack){
        Map<String, String> params = new HashMap<>();
        // Applies the same treeEnums default and optional originalId as
        // getOrganizationContractMain, but calls the department-tree endpoint.
        params.put("treeEnums", TextUtils.isEmpty(outType)?"ALLCOMPANY":outType);
        if(!TextUtils.isEmpty(originalId)) params.put("originalId", originalId);
        get("v3/organization/organizationTreeByDepartmentControl", params, callBack);
    }
}
