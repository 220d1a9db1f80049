/*
 * Builds parameter maps for account, sign-in, registration, password, phone, bank card, company
 * and feedback endpoints, and sends them through the get and post helpers inherited from
 * MyHttpServerApi. The server's reply goes to the given callback. Each call starts from a new map,
 * and optional fields are usually left out when empty. Password fields are passed through
 * MD5.encode before they are stored. Sign-in, registration and password update also wrap the whole
 * map with encryptParams before posting. Some calls choose their endpoint from their arguments:
 * sign-in falls back to a staff sign-in path, and registration switches between the register,
 * forgot-password and WeChat register paths.
 */
package com.cydenix.base.server_api;

import android.text.TextUtils;

import com.cydenix.base.model.AppConfigInfo;
import com.cydenix.base.model.CodeVerifiInfo;
import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.model.FeedbackInfo;
import com.cydenix.base.model.BaseListResponse;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.bank.AccountGroupBean;
import com.cydenix.base.model.bank.BankCardInfo;
import com.cydenix.base.model.bank.BankInfo;
import com.cydenix.base.model.bank.BankSearchInfo;
import com.cydenix.base.model.me.DepartmentInfo;
import com.cydenix.base.model.trip.TripUserInfo;
import com.cydenix.base.model.wechat.SignWechatInfo;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.MD5;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserServerApiImpl extends MyHttpServerApi{

    /**
     * Static, so one map is shared by every instance of this class and by any code that reaches it
     * through the class.
     */
    public static Map<String, String> sharedParams = new HashMap<>();


    public void getVisibleAccountGroups(String keyWord, final CallBack<List<AccountGroupBean>> accountGroupBeanCallBack) {
        Map<String, String> params = new HashMap<>();
        // keyWord is an optional filter. Without it the full visible list is requested.
        if (!TextUtils.isEmpty(keyWord)) {
            params.put("keyWord", keyWord);
        }

        get("v3/account/group/visibleList",  params, accountGroupBeanCallBack);
    }

    public void getAppConfig(final CallBack<AppConfigInfo> responseCallBack) {
        Map<String, String> params = new HashMap<>();
        // versionType is fixed to "saas"; bindDevice sends the same value.
        params.put("versionType", "saas");

        get("v1/index/config", params,  responseCallBack);
    }

    public void getAppConfigFromUrl(String url, final CallBack<AppConfigInfo> responseCallBack) {

        // The caller supplies the entire endpoint, and no parameters are added.
        Map<String, String> params = new HashMap<>();
        get(url, params,  responseCallBack);
    }

    public void getBankAccountList(String ownType, String ownId, final CallBack<List<BankCardInfo>> responseCallBack) {
        Map<String, String> params = new HashMap<>();
        // type is always sent, even when null. originalId is added only when ownId is non-empty.
        params.put("type", ownType);
        if (!TextUtils.isEmpty(ownId)) {
            params.put("originalId", ownId);
        }

        get("v3/bank/account/list", params,  responseCallBack);
    }

    public void getBankCardInfo(String bankCardNum, final CallBack<BankCardInfo> responseCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("cardNo", bankCardNum);

        get("v1/bank/account/getBankCardInfo", params,  responseCallBack);
    }

    public void getBankPageList(String bankName, final CallBack<BaseListResponse<BankInfo>> responseCallBack) {
        Map<String, String> params = new HashMap<>();
        // Requests page 0 with size 10000 so the bank list arrives in a single page. The name
        // filter is optional.
        params.put("page", "0");
        params.put("size", "10000");
        if (!TextUtils.isEmpty(bankName)) {
            params.put("name", bankName);
        }

        get("v3/bank/pageList", params,  responseCallBack);
    }

    public void bindWeChat(String wechatCode, final CallBack<UserInfo> responseInfoCallBack) {
        Map<String, String> params = new HashMap<>();
        // The code from WeChat is posted as is under "code".
        params.put("code", wechatCode);

        post("v1/user/bandWeChat", params,  responseInfoCallBack);
    }

    public void getCaptcha(String codeType, String phone, final CallBack<CodeVerifiInfo> responseInfoCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("codeType", codeType);
        // Both values are always sent, even when null or empty.
        params.put("phone", phone);

        get("v1/user/getCaptcha", params, responseInfoCallBack);
    }

    public void getCorrespondentBankList(String ownType, String ownId, final CallBack<List<BankCardInfo>> responseCallBack) {
        Map<String, String> params = new HashMap<>();
        // ownType and ownId are renamed to correspondentCategory and correspondentId for this
        // endpoint.
        params.put("correspondentCategory", ownType);
        if (!TextUtils.isEmpty(ownId)) {
            params.put("correspondentId", ownId);
        }

        get("v3/bank/account/correspondentBankList", params,  responseCallBack);
    }

    public void getDepartmentInfo(String companyId, final CallBack<DepartmentInfo> responseCallBack) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(companyId)) {
            // The company id is sent under the key originalId.
            params.put("originalId", companyId);
        }

        get("v3/user/departmentInfo", params,  responseCallBack);
    }

    public void getFeedbackDetail(String feedbackId, final CallBack<FeedbackInfo> responseInfoCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("id", feedbackId);

        get("v1/suggest/detail", params,  responseInfoCallBack);
    }

    public void identifyBankCard(String bankPhoto, final CallBack<BankCardInfo> responseCallBack) {
        Map<String, String> params = new HashMap<>();
        // The bank card photo reference is sent under the key cardUrl.
        params.put("cardUrl", bankPhoto);
        post("v1/bank/account/IdentifyBankCard", params,  responseCallBack);
    }

    public void getPaymentAccountList(String payAccountTypeV2, String enterpriseType, final CallBack<List<BankCardInfo>> responseInfoCallBack) {
        Map<String, String> params = new HashMap<>();
        // enterpriseType is skipped when null or empty. payAccountTypeV2, by contrast, is checked
        // only for null, so an empty string is still sent as companyType="".
        if (!TextUtils.isEmpty(enterpriseType))
            params.put("type", enterpriseType);
        if(payAccountTypeV2!=null){
            params.put("companyType", payAccountTypeV2);
        }
        get("v3/payment/account/list", params,  responseInfoCallBack);
    }

    public void searchBank(BankSearchInfo bankSearchInfo, final CallBack<List<BankInfo>> responseInfoCallBack) {
        Map<String, String> params = new HashMap<>();

        // A null search object returns at once, with no request sent and the callback not invoked.
        if (bankSearchInfo == null)
            return;

        // Each search field is added only when non-empty, so any mix of bank, card, key, province
        // and city can be sent.
        if (!TextUtils.isEmpty(bankSearchInfo.getBank())) {
            params.put("bank", bankSearchInfo.getBank());
        }

        if (!TextUtils.isEmpty(bankSearchInfo.getBankcard())) {
            params.put("bankcard", bankSearchInfo.getBankcard());
        }

        if (!TextUtils.isEmpty(bankSearchInfo.getKey())) {
            params.put("key", bankSearchInfo.getKey());
        }

        if (!TextUtils.isEmpty(bankSearchInfo.getProvince())) {
            params.put("province", bankSearchInfo.getProvince());
        }

        if (!TextUtils.isEmpty(bankSearchInfo.getCity())) {
            params.put("city", bankSearchInfo.getCity());
        }

        get("v3/bank/searchBank", params,  responseInfoCallBack);
    }

    public void signOutSignIn(final CallBack<String> stringCallBack) {
        Map<String, String> params = new HashMap<>();
        get("v3/signin/signOut", params,  stringCallBack);
    }

    public void getTravelToken(final CallBack<TripUserInfo> callBack) {
        Map<String, String> params = new HashMap<>();
        get("v1/travel/getToken", params,  callBack);
    }

    public void getBankAccountListByUser(String userId, final CallBack<List<BankCardInfo>> callBack) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }

        get("v3/bank/account/listByUserId", params,  callBack);
    }

    public void getCurrentUserInfo(final CallBack<UserInfo> simpleInfoCallBack) {
        Map<String, String> params = new HashMap<>();
        get("v1/user/currentUserInfo", params, simpleInfoCallBack);
    }

    public void verifyPhoneCode(String phone, String type, String captchaNo, final CallBack<String> simpleInfoCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("code", captchaNo);
        params.put("phone", phone);
        params.put("type", type);
        post("v1/user/verifyPhoneCode", params, simpleInfoCallBack);
    }

    public void getWechatJsSdkSign(CallBack<SignWechatInfo> signWechatInfoCallBack) {
        Map<String, String> params = new HashMap<>();
        get("v1/wechat/jsSdkSignForApp", params, signWechatInfoCallBack);
    }

    public void signIn(String path,String phone, String password, String code,String signIn_type, String type, String uuid, String captchaNo, final CallBack<UserInfo> uiCallBack) {
        Map params = new HashMap<>();
        if (!TextUtils.isEmpty(password)) {
            // The password is MD5-encoded only when present. A code-only sign-in leaves it out
            // entirely. phone and signInType are always sent.
            params.put("password", MD5.encode(password));
        }
        params.put("phone", phone);
        if (!TextUtils.isEmpty(code)) {
            params.put("code", code);
        }
        params.put("signInType", signIn_type);
        if (!TextUtils.isEmpty(uuid)) {
            params.put("uuid", uuid);
        }
        if (!TextUtils.isEmpty(captchaNo)) {
            params.put("captchaNo", captchaNo);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if(TextUtils.isEmpty(path)){
            // An empty path selects the staff sign-in endpoint.
            path = "v1/user/staffSignIn";
        }
        // The whole map is passed through encryptParams before posting.
        post(path, encryptParams(params), uiCallBack);
    }

    public void logOff(String verifyCode, final CallBack<String> uiCallBack) {
        Map<String, String> params = new HashMap<>();
        // verifyCode is always sent, and the request goes out as a GET.
        params.put("verifyCode", verifyCode);
        get("v1/user/logOff", params, uiCallBack);

    }

    public void signOut(final CallBack<String> uiCallBack) {
        Map<String, String> params = new HashMap<>();
        post("v1/auth/signOut", params, uiCallBack);
    }

    public void stopUser(final CallBack<String> uiCallBack) {
        Map<String, String> params = new HashMap<>();
        post("v3/user/stop", params, uiCallBack);
    }

    public void changePhone(String phone, String password, String code, String authCode, final CallBack<UserInfo> uiCallBack) {
        if (!TextUtils.isEmpty(password)) {
            // Hashed only when non-empty. A null password is still put in the map under newPwd.
            password = MD5.encode(password);
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("newPwd", password);
        params.put("code", code);
        // authCode travels under the key keyCode.
        params.put("keyCode", authCode);

        post("v1/auth/changePhone", params, uiCallBack);

    }

    /**
     * 忘记密码
     * 用户注册
     *
     * @param type
     * @param phone
     * @param password
     * @param code
     * @param userName
     * @param companyName
     * @param taxCode               税号
     * @param agentCode             邀请码
     * @param unionid
     * @param openid
     * @param accessToken
     * @param simpleInfoCallBack
     */
    public void registerUser(String type, String phone, String password, String code, String userName, String companyName, String taxCode, String agentCode, String unionid, String openid, String accessToken, final CallBack<UserInfo> simpleInfoCallBack) {
        if (!TextUtils.isEmpty(password)) {
            // The password is MD5-encoded before the map is built, so the server never receives it
            // in plain form through this method.
            password = MD5.encode(password);
        }

        Map params = new HashMap<>();
        String url = "v3/user/register";
        // The endpoint is chosen in order: register by default, forgetPassword when type is
        // "FORGETPWD", and WeChat register whenever unionid is non-empty. Because the unionid
        // check comes last, type "FORGETPWD" with a unionid still goes to the WeChat register
        // endpoint.
        if ("FORGETPWD".equals(type)) {
            url = "v1/user/forgetPassword";
        }
        if (!TextUtils.isEmpty(unionid)) {
            url = "v3/user/weiXin/register";
        }
        params.put("password", password);
        params.put("phone", phone);
        params.put("code", code);
        if (!TextUtils.isEmpty(userName)) {
            params.put("userName", userName);
        }
        if (!TextUtils.isEmpty(companyName)) {
            params.put("companyName", companyName);
        }
        if (!TextUtils.isEmpty(taxCode)) {
            params.put("taxCode", taxCode);
        }
        if (!TextUtils.isEmpty(agentCode)) {
            params.put("agentCode", agentCode);
        }
        if (!TextUtils.isEmpty(unionid)) {
            // The WeChat fields are added together only when unionid is present, and wechatType is
            // fixed to "APP".
            params.put("unionid", unionid);
            params.put("openid", openid);
            params.put("accessToken", accessToken);
            params.put("wechatType", "APP");
        }


        // Like signIn, the map is encrypted with encryptParams before it is posted.
        post(url, encryptParams(params), simpleInfoCallBack);

    }

    public void bindDevice(String devToken, final CallBack<String> simpleInfoCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("devToken", devToken);
        // The device token is bound together with the fixed "saas" version type.
        params.put("versionType", "saas");
        post("v1/user/bindDevice", params, simpleInfoCallBack);
    }

    public void sendPhoneCode(String phone, String type, String uuid, String captchaNumber, final CallBack<String> simpleInfoCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        // All four fields are sent even when null. The uuid and captcha number go with the phone
        // code request.
        params.put("uuid", uuid);
        params.put("captchaNo", captchaNumber);
        post("v1/user/sendPhoneCode", params, simpleInfoCallBack);
    }

    public void cancelWechatBinding(final CallBack<UserInfo> userInfoCallBack) {
        Map<String, String> params = new HashMap<>();
        get("v1/auth/cancelWechat", params, userInfoCallBack);
    }

    public void modifyUserGroupInfo(String email, final CallBack<Boolean> booleanCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        post("v1/user/modifyUserGroupInfo", params, booleanCallBack);
    }

    public void updatePassword(String oldPassword, String newPassword, final CallBack<UserInfo> uiCallBack) {
        if (!TextUtils.isEmpty(newPassword)) {
            // Both passwords are MD5-encoded only when newPassword is non-empty. Otherwise both
            // are sent as given.
            newPassword = MD5.encode(newPassword);
            oldPassword = MD5.encode(oldPassword);
        }

        Map params = new HashMap<>();
        params.put("newPassword", newPassword);
        params.put("oldPassword", oldPassword);

        // The password pair is wrapped by encryptParams, like sign-in and registration.
        post("v1/user/updatePassword", encryptParams(params), uiCallBack);

    }

    public void updateAvatar(String fileId, final CallBack<UserInfo> userInfoCallBack) {
        Map<String, String> params = new HashMap<>();
        // The uploaded file's id is stored as the user's avatar.
        params.put("avatar", fileId);
        post("v1/user/updateAvatar", params, userInfoCallBack);
    }

    public void setupName(String userName, String updAll, final CallBack<UserInfo> uiCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("name", userName);
        // updAll is sent only when non-empty. Otherwise only the new name goes out.
        if (!TextUtils.isEmpty(updAll)) {
            params.put("updAll", updAll);
        }
        post("v1/account/setupName", params, uiCallBack);
    }

    public void updatePhone(String phone, String code, final CallBack<UserInfo> uiCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        post("v1/user/updatePhone", params, uiCallBack);
    }

    public void saveBankCard(String function, BankCardInfo bankCardInfo, final CallBack<BankCardInfo> successCallBack) {
        Map params = new HashMap<>();
        // bankCardInfo must not be null, because it is dereferenced here. id is included only when
        // the card already has one.
        if (!TextUtils.isEmpty(bankCardInfo.getId()))
            params.put("id", bankCardInfo.getId());
        params.put("account", bankCardInfo.getAccount());
        params.put("name", bankCardInfo.getName());
        params.put("type", bankCardInfo.getType());
        // The boolean is turned into text, so a default card sends "true".
        params.put("isDefault", bankCardInfo.isDefault() + "");
        params.put("openBank", bankCardInfo.getOpenBank());
        params.put("bankNo", bankCardInfo.getBankNo());
        params.put("bankCityIdJson", bankCardInfo.getBankCityIdJson());
        params.put("bankAddress", bankCardInfo.getBankAddress());

        if (!TextUtils.isEmpty(bankCardInfo.getSubOpenBank()))
            params.put("subOpenBank", bankCardInfo.getSubOpenBank());

        if (!TextUtils.isEmpty(bankCardInfo.getUserId())) {
            params.put("userId", bankCardInfo.getUserId());
        }

        // The caller chooses the endpoint through function, so one method serves every endpoint
        // that accepts this card field set.
        post(function, params, successCallBack);
    }

    public void createFeedback(String content, String contact, final CallBack<String> uiCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        // contact is optional. content is always sent.
        if (!TextUtils.isEmpty(contact))
            params.put("contact", contact);
        post("v1/suggest/create", params, uiCallBack);
    }

    public void removeBankAccountByAdmin(String accountId, final CallBack<String> businessCallBack) {
        Map<String, String> params = new HashMap<>();
        // Uses the same bankAccountId key as removeBankAccount, but calls the admin endpoint.
        params.put("bankAccountId", accountId);
        get("v3/bank/account/adminRemove", params, businessCallBack);
    }

    public void changeCompany(String companyId, final CallBack<UserInfo> businessCallBack) {
        Map<String, String> params = new HashMap<>();
        // The switch is a GET carrying only the target companyId, and the callback receives a
        // UserInfo.
        params.put("companyId", companyId);
        get("v1/user/changeCompany", params, businessCallBack);
    }

    public void getUserCompanies(final CallBack<UserInfo> userCompanyCallBack) {
        Map<String, String> params = new HashMap<>();
        get("v1/company/user/company", params, userCompanyCallBack);
    }

    public void createCompanyGroup(String groupName, String taxCode, String agentCode, CallBack<UserInfo> uiCallBack) {
        Map<String, String> params = new HashMap<>();
        // All three fields are always sent, even when taxCode or agentCode is null.
        params.put("name", groupName);
        params.put("taxCode", taxCode);
        params.put("agentCode", agentCode);
        post("v3/company/createGroup", params, uiCallBack);
    }

    public void removeBankAccount(String id, final CallBack<String> businessCallBack) {
        Map<String, String> params = new HashMap<>();
        // Removes the account through the non-admin endpoint.
        params.put("bankAccountId", id);
        get("v1/bank/account/remove", params, businessCallBack);
    }
}
