// Stand-in for the app's back end (which can't be had): the start, sign-in and company paths
// (app config, service code, captcha, SMS code, sign-in/register/sign-out, the user, company
// list, switch and create, company search, device binding).
// Sign-in, register and password reset send one RSA-encrypted field (encryptContent) that the
// stand-in has no key for: it accepts it and answers its one user.
package server;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class UserPaths implements Paths {

    @Override
    public void register(Routes r) {
        r.get("v1/index/config", req -> {
            Map<String, Object> config = new LinkedHashMap<>(req.store().config);
            config.putIfAbsent("TS", String.valueOf(System.currentTimeMillis()));
            return config;
        });
        // The service code of a private deployment: the answer's domainUrl becomes the API host.
        r.any("v3/localization/companyManagement/getCompanyDomainName", req -> {
            String code = req.need("appId");
            List<Map<String, Object>> found = req.store().find("companies", c -> code.equals(c.get("code")));
            if (found.isEmpty()) {
                throw Routes.error(1, "服务码不存在");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("domainUrl", req.hostUrl());
            out.put("companyName", found.get(0).get("name"));
            return out;
        });

        r.get("v1/user/getCaptcha", req -> {
            String uuid = UUID.randomUUID().toString();
            String code = req.store().digits(4);
            req.store().captchas.put(uuid, code);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("uuid", uuid);
            out.put("base64", Base64.getEncoder().encodeToString(Captcha.png(code)));
            out.put("codeType", req.param("codeType"));
            out.put("phone", req.param("phone"));
            return out;
        });
        r.post("v1/user/sendPhoneCode", req -> {
            String phone = req.need("phone");
            String expected = req.store().captchas.remove(req.param("uuid", ""));
            if (expected == null) {
                throw Routes.error(1, "图形验证码已失效，请重新获取");
            }
            if (!expected.equals(req.param("captchaNo", "").trim())) {
                throw Routes.error(1, "图形验证码错误");
            }
            req.store().phoneCodes.put(phone, req.store().digits(6));
            return "";
        });

        Routes.Handler signIn = req -> {
            req.need("encryptContent");
            Map<String, Object> user = req.store().user();
            user.put("token", req.store().newToken());
            user.put("lastSignInAt", System.currentTimeMillis());
            return req.store().userInfo();
        };
        r.post("v1/user/staffSignIn", signIn);
        r.post("v3/user/staffSignIn2", signIn);
        r.post("v3/user/register", signIn);
        r.post("v3/user/weiXin/register", signIn);
        r.post("v1/user/forgetPassword", signIn);
        Routes.Handler signOut = req -> {
            req.store().user().put("token", null);
            return "";
        };
        r.post("v1/auth/signOut", signOut);
        r.get("v3/signin/signOut", signOut);

        r.get("v1/user/currentUserInfo", req -> signedIn(req));
        r.get("v1/company/user/company", req -> signedIn(req));
        r.get("v1/user/changeCompany", req -> {
            signedIn(req);
            if (!req.store().switchCompany(req.need("companyId"))) {
                throw Routes.error(1, "您不是该企业的成员");
            }
            return req.store().userInfo();
        });
        r.post("v3/company/createGroup", req -> {
            signedIn(req);
            req.store().createCompany(req.need("name").trim(), req.param("taxCode"));
            return req.store().userInfo();
        });
        r.get("v1/invoice/queryCompanyByName", req -> {
            String name = req.param("name", "").trim();
            List<Map<String, Object>> out = new ArrayList<>();
            if (!name.isEmpty()) {
                out.addAll(req.store().find("companies", c -> String.valueOf(c.get("name")).contains(name)));
            }
            return out;
        });
        r.post("v1/user/bindDevice", req -> {
            req.store().user().put("devToken", req.need("devToken"));
            return "";
        });
    }

    /** The user, or 500218 (the app's "signed out, sign in again") after a sign-out. */
    private static Map<String, Object> signedIn(Request req) {
        if (req.store().user().get("token") == null) {
            throw Routes.error(500218, "登录已失效，请重新登录");
        }
        return req.store().userInfo();
    }
}
