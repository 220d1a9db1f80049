// Stand-in for the app's back end (which can't be had): the profile, settings, scan and
// organisation-picker paths (name, avatar, phone, e-mail, password, account deletion with its SMS
// check, push frequency settings, feedback, scan login, the organisation tree for the picker).
// Tables: "pushSettings" (per user and company: type, rate, day, week, hour, minute),
// "feedbacks" (per user: content, contact, reply; a reply is added to the row, e.g. by a test,
// and shows as the reply with its time), "logOffCodes" (one per passed SMS check: code, phone),
// "webLogins" (a web page's login QR code: webId, qrcodeId, status WAITING / SCANNED / CONFIRMED /
// CANCELLED; the web side puts the row in). A document's code is looked up in the documents
// part's "bills" (orderNo, companyId). The tree reads the core's companies, departments,
// members and users.
// The password arrives RSA-encrypted (encryptContent) and the stand-in has no key: it accepts it.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class ProfilePaths implements Paths {

    /** The kinds of message whose push frequency the user sets: type and name. */
    static final String[][] PUSH_TYPES = {{"WAIT_APPROVAL", "待我审批"}, {"BILL_RESULT", "单据审批结果"},
            {"CC_TO_ME", "抄送我的"}};
    private static final Map<String, String> RATES = Map.of("NOW", "实时推送", "DAY", "每日", "WEEK", "每周",
            "MONTH", "每月");

    @Override
    public void register(Routes r) {
        // ---- profile ----
        r.post("v1/account/setupName", req -> {
            String name = req.need("name").trim();
            if (name.isEmpty()) {
                throw Routes.error(1, "请输入姓名");
            }
            Map<String, Object> user = req.store().user();
            user.put("realname", name);
            user.put("name", name);
            user.put("nickname", name);
            return req.store().userInfo();
        });
        r.post("v1/user/updateAvatar", req -> {
            req.store().user().put("avatar", req.need("avatar"));
            return req.store().userInfo();
        });
        r.post("v1/user/updatePhone", req -> {
            Store s = req.store();
            String phone = req.need("phone").trim();
            checkPhoneCode(s, phone, req.need("code"));
            Object me = s.user().get("id");
            if (!s.find("users", u -> phone.equals(u.get("phone")) && !me.equals(u.get("id"))).isEmpty()) {
                throw Routes.error(1, "该手机号已被注册");
            }
            s.phoneCodes.remove(phone);
            s.user().put("phone", phone);
            return s.userInfo();
        });
        r.post("v1/user/modifyUserGroupInfo", req -> {
            String email = req.param("email", "").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw Routes.error(1, "邮箱格式不正确");
            }
            req.store().user().put("email", email);
            return true;
        });
        r.post("v1/user/updatePassword", req -> {
            req.need("encryptContent");
            req.store().user().put("passwordUpdateAt", System.currentTimeMillis());
            return req.store().userInfo();
        });

        // ---- WeChat binding: the stand-in can't ask WeChat who the code belongs to; the code
        // stands for the WeChat account, one account bound to one user ----
        r.post("v1/user/bandWeChat", req -> {
            Store s = req.store();
            String unionid = "wx-" + req.need("code").trim();
            Object me = s.user().get("id");
            if (!s.find("users", u -> unionid.equals(u.get("unionid")) && !me.equals(u.get("id"))).isEmpty()) {
                throw Routes.error(1, "该微信已绑定其他账号");
            }
            s.user().put("unionid", unionid);
            s.user().put("nickname", s.user().get("realname"));
            return s.userInfo();
        });
        r.get("v1/auth/cancelWechat", req -> {
            req.store().user().remove("unionid");
            return req.store().userInfo();
        });

        // ---- account deletion: SMS check, then the deletion with the code the check gave ----
        r.post("v1/user/verifyPhoneCode", req -> {
            Store s = req.store();
            String phone = req.need("phone");
            if (!phone.equals(s.user().get("phone"))) {
                throw Routes.error(1, "手机号与账号不一致");
            }
            checkPhoneCode(s, phone, req.need("code"));
            s.phoneCodes.remove(phone);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("code", s.newToken());
            row.put("phone", phone);
            row.put("type", req.param("type"));
            s.insert("logOffCodes", row);
            return row.get("code");
        });
        r.get("v1/user/logOff", req -> {
            Store s = req.store();
            String code = req.need("verifyCode");
            List<Map<String, Object>> found = s.find("logOffCodes",
                    c -> code.equals(c.get("code")) && Objects.equals(s.user().get("phone"), c.get("phone")));
            if (found.isEmpty()) {
                throw Routes.error(1, "验证已失效，请重新验证");
            }
            s.delete("logOffCodes", (String) found.get(0).get("id"));
            Object me = s.user().get("id");
            for (Map<String, Object> m : s.find("members", m -> me.equals(m.get("userId")))) {
                s.delete("members", (String) m.get("id"));
            }
            s.user().put("token", null);
            s.user().put("activated", 0);
            s.user().put("logOffAt", System.currentTimeMillis());
            return "";
        });

        // ---- leaving the current company: the membership ends; another company becomes current ----
        r.post("v3/user/stop", req -> {
            Store s = req.store();
            Map<String, Object> m = s.membership(s.companyId());
            if (m == null) {
                throw Routes.error(1, "您已不在该企业");
            }
            s.delete("members", (String) m.get("id"));
            for (Map<String, Object> c : s.userCompanies()) {
                if (s.switchCompany((String) c.get("id"))) {
                    break;
                }
            }
            return "";
        });

        // ---- push frequency ----
        r.get("v1/push/frequency/list", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] t : PUSH_TYPES) {
                Map<String, Object> row = new LinkedHashMap<>(pushSetting(req.store(), t[0]));
                row.put("typeName", t[1]);
                row.put("rateName", RATES.get(String.valueOf(row.get("rate"))));
                out.add(row);
            }
            return out;
        });
        r.post("v1/push/frequency/save", req -> {
            Map<?, ?> body = req.json(Map.class);
            String rate = String.valueOf(body.get("rate"));
            if (!RATES.containsKey(rate)) {
                throw Routes.error(1, "推送频率不正确");
            }
            int hour = num(body.get("hour")), minute = num(body.get("minute"));
            int day = num(body.get("day")), week = num(body.get("week"));
            if (hour < 0 || hour > 23 || minute < 0 || minute > 59
                    || ("MONTH".equals(rate) && (day < 1 || day > 31))
                    || ("WEEK".equals(rate) && (week < 1 || week > 7))) {
                throw Routes.error(1, "推送时间不正确");
            }
            Map<String, Object> row = pushSetting(req.store(), String.valueOf(body.get("type")));
            Map<String, Object> changes = new LinkedHashMap<>();
            changes.put("rate", rate);
            changes.put("day", day);
            changes.put("week", week);
            changes.put("hour", hour);
            changes.put("minute", minute);
            req.store().update("pushSettings", (String) row.get("id"), changes);
            return "";
        });

        // ---- feedback ----
        r.post("v1/suggest/create", req -> {
            String content = req.param("content", "").trim();
            if (content.isEmpty()) {
                throw Routes.error(1, "请输入反馈意见");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", req.store().user().get("id"));
            row.put("content", content);
            row.put("contact", req.param("contact", ""));
            row.put("reply", null);
            return req.store().insert("feedbacks", row).get("id");
        });
        r.get("v1/suggest/detail", req -> {
            Map<String, Object> row = req.store().get("feedbacks", req.need("id"));
            if (row == null || !Objects.equals(row.get("userId"), req.store().user().get("id"))) {
                throw Routes.error(1, "反馈不存在");
            }
            Map<String, Object> out = new LinkedHashMap<>(row);
            out.putIfAbsent("updateAt", row.get("createAt"));
            return out;
        });

        // ---- scan login: the app confirms the web page's login QR code ----
        r.post("v3/user/scan", req -> {
            Store s = req.store();
            String qrcodeId = req.need("qrcodeId");
            List<Map<String, Object>> found = s.find("webLogins", w -> qrcodeId.equals(w.get("qrcodeId"))
                    && Objects.equals(req.param("webId"), w.get("webId")));
            Map<String, Object> login = found.isEmpty() ? null : found.get(0);
            String status = login == null ? null : (String) login.get("status");
            boolean authorize = "AUTHORIZE".equals(req.param("type"));
            if (login == null || !(authorize ? "SCANNED".equals(status) : "WAITING".equals(status))) {
                throw Routes.error(1, "二维码已失效，请刷新网页后重新扫码");
            }
            Map<String, Object> changes = new LinkedHashMap<>();
            if (!authorize) {
                changes.put("status", "SCANNED");
            } else if ("OK".equals(req.param("status"))) {
                changes.put("status", "CONFIRMED");
                changes.put("userId", s.user().get("id"));
                changes.put("companyId", s.companyId());
                changes.put("token", s.newToken());
            } else {
                changes.put("status", "CANCELLED");
            }
            s.update("webLogins", (String) login.get("id"), changes);
            return true;
        });

        // ---- a printed document's code (bill://orderNo=...): the document of the company with that number ----
        r.post("v3/user/scanBillOrderNo", req -> {
            Store s = req.store();
            String orderNo = req.need("orderNo").trim();
            List<Map<String, Object>> bills = s.find("bills", b -> orderNo.equals(b.get("orderNo"))
                    && Objects.equals(s.companyId(), b.get("companyId")));
            if (bills.isEmpty()) {
                throw Routes.error(1, "单据不存在");
            }
            return bills.get(0).get("id");
        });

        // ---- company pickers of the document forms: the contracting company (the document's own
        // company, originalId, or every company of its group) and the company a submitter belongs to ----
        r.get("v3/organization/organizationContractMainControl", req -> {
            Store s = req.store();
            Map<String, Object> own = s.get("companies", req.param("originalId", s.companyId()));
            if (own == null) {
                throw Routes.error(1, "公司不存在");
            }
            Map<String, Object> root = node(own.get("groupId"), own.get("groupName"), 0);
            List<Map<String, Object>> children = new ArrayList<>();
            for (Map<String, Object> co : s.find("companies", x -> "MYCOMPANY".equals(req.param("treeEnums"))
                    ? x == own : Objects.equals(own.get("groupId"), x.get("groupId")))) {
                children.add(companyOnly(co));
            }
            root.put("children", children);
            return root;
        });
        r.get("v1/bill/template/findTemplateCompanies", req ->
                memberCompanies(req.store(), req.param("userId", (String) req.store().user().get("id"))));

        // ---- organisation picker ----
        r.get("v1/organization/list", req -> companyNode(req.store(), req.store().company(), req));
        r.post("v3/organization/organizationUserByUserControl", req -> {
            Store s = req.store();
            List<String> companyIds = listParam(req.param("listIds"));
            if ("COMPANY_PEOPLE".equals(req.param("peopleEnum")) && companyIds.isEmpty()) {
                return companyNode(s, s.company(), req);
            }
            Map<String, Object> c = s.company();
            Map<String, Object> root = new LinkedHashMap<>();
            root.put("id", c.get("groupId"));
            root.put("name", c.get("groupName"));
            root.put("simpleName", c.get("groupName"));
            root.put("dataType", 0);
            List<Map<String, Object>> children = new ArrayList<>();
            long count = 0;
            for (Map<String, Object> co : s.find("companies", x -> Objects.equals(c.get("groupId"), x.get("groupId"))
                    && (companyIds.isEmpty() || companyIds.contains(x.get("id"))))) {
                Map<String, Object> node = companyNode(s, co, req);
                count += (long) node.get("userNumber");
                children.add(node);
            }
            root.put("children", children);
            root.put("persons", new ArrayList<>());
            root.put("userNumber", count);
            return root;
        });
    }

    /** The companies the user (by id) is a member of, as picker nodes. */
    private static List<Map<String, Object>> memberCompanies(Store s, Object userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : s.find("members", m -> Objects.equals(String.valueOf(userId), m.get("userId")))) {
            Map<String, Object> c = s.get("companies", (String) m.get("companyId"));
            if (c != null) {
                out.add(companyOnly(c));
            }
        }
        return out;
    }

    private static Map<String, Object> companyOnly(Map<String, Object> c) {
        Map<String, Object> n = node(c.get("id"), c.get("name"), 1);
        n.put("simpleName", c.get("simpleName"));
        n.put("companyId", c.get("id"));
        n.put("companyName", c.get("name"));
        return n;
    }

    /** The SMS code sent to the phone (v1/user/sendPhoneCode), or "验证码错误". */
    private static void checkPhoneCode(Store s, String phone, String code) {
        String sent = s.phoneCodes.get(phone);
        if (sent == null || !sent.equals(code.trim())) {
            throw Routes.error(1, "验证码错误");
        }
    }

    /** The user's setting of the type in the current company; new ones push at once (NOW). */
    private static Map<String, Object> pushSetting(Store s, String type) {
        boolean known = false;
        for (String[] t : PUSH_TYPES) {
            known |= t[0].equals(type);
        }
        if (!known) {
            throw Routes.error(1, "推送类型不存在");
        }
        Object me = s.user().get("id");
        List<Map<String, Object>> rows = s.find("pushSettings", p -> type.equals(p.get("type"))
                && me.equals(p.get("userId")) && Objects.equals(s.companyId(), p.get("companyId")));
        if (!rows.isEmpty()) {
            return rows.get(0);
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", me);
        row.put("companyId", s.companyId());
        row.put("type", type);
        row.put("rate", "NOW");
        row.put("activated", 1);
        return s.insert("pushSettings", row);
    }

    /** A company of the tree: its top departments (with theirs and their people) and its people without one. */
    private static Map<String, Object> companyNode(Store s, Map<String, Object> c, Request req) {
        Map<String, Object> n = node(c.get("id"), c.get("name"), 1);
        n.put("simpleName", c.get("simpleName"));
        n.put("companyId", c.get("id"));
        n.put("companyName", c.get("name"));
        List<Map<String, Object>> children = new ArrayList<>();
        long count = 0;
        for (Map<String, Object> d : s.find("departments", d -> c.get("id").equals(d.get("companyId")) && d.get("parentId") == null)) {
            Map<String, Object> dn = departmentNode(s, c, d, req);
            count += (long) dn.get("userNumber");
            children.add(dn);
        }
        List<Map<String, Object>> people = people(s, c, null, req);
        n.put("children", children);
        n.put("persons", people);
        n.put("userNumber", count + people.size());
        return n;
    }

    private static Map<String, Object> departmentNode(Store s, Map<String, Object> c, Map<String, Object> d, Request req) {
        Map<String, Object> n = node(d.get("id"), d.get("name"), 2);
        n.put("code", d.get("id"));
        n.put("companyId", c.get("id"));
        n.put("companyName", c.get("name"));
        n.put("departmentId", d.get("id"));
        List<Map<String, Object>> children = new ArrayList<>();
        long count = 0;
        for (Map<String, Object> sub : s.find("departments", x -> d.get("id").equals(x.get("parentId")))) {
            Map<String, Object> sn = departmentNode(s, c, sub, req);
            count += (long) sn.get("userNumber");
            children.add(sn);
        }
        List<Map<String, Object>> people = people(s, c, d, req);
        n.put("children", children);
        n.put("persons", people);
        n.put("userNumber", count + people.size());
        return n;
    }

    /** The company's members in the department (none: those without one), as picker rows. */
    private static List<Map<String, Object>> people(Store s, Map<String, Object> c, Map<String, Object> d, Request req) {
        List<String> disabled = listParam(req.param("defDisabledUserIds"));
        List<String> checked = listParam(req.param("defCheckedUserIds"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : s.find("members", m -> c.get("id").equals(m.get("companyId"))
                && Objects.equals(d == null ? null : d.get("id"), m.get("departmentId")))) {
            Map<String, Object> u = s.get("users", (String) m.get("userId"));
            if (u == null) {
                continue;
            }
            Map<String, Object> p = node(m.get("id"), u.get("realname"), 3);
            p.put("userId", u.get("id"));
            p.put("realname", u.get("realname"));
            p.put("phone", u.get("phone"));
            p.put("avatar", u.get("avatar"));
            p.put("jobNumber", m.get("jobNumber"));
            p.put("companyId", c.get("id"));
            p.put("companyName", c.get("name"));
            p.put("departmentId", d == null ? null : d.get("id"));
            p.put("departmentName", d == null ? null : d.get("name"));
            p.put("defDisabled", disabled.contains(String.valueOf(u.get("id"))));
            p.put("defChecked", checked.contains(String.valueOf(u.get("id"))));
            out.add(p);
        }
        return out;
    }

    private static Map<String, Object> node(Object id, Object name, int dataType) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", id);
        n.put("name", name);
        n.put("dataType", dataType);
        n.put("children", new ArrayList<>());
        n.put("persons", new ArrayList<>());
        return n;
    }

    /** A list the app sends as one form field: a JSON array ["a","b"], or "a,b". */
    static List<String> listParam(String value) {
        List<String> out = new ArrayList<>();
        if (value == null) {
            return out;
        }
        for (String part : value.replaceAll("[\\[\\]\"]", "").split(",")) {
            if (!part.trim().isEmpty()) {
                out.add(part.trim());
            }
        }
        return out;
    }

    private static int num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : o == null ? 0 : Integer.parseInt(o.toString().trim());
    }
}
