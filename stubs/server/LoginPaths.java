// Stand-in for the app's back end (which can't be had): the paths of the home screens, the message
// centre, the invoice titles and the organisation (tree, members, join requests, part-time
// departments).
// Tables: "messages" (per user and company: title, content, typeName, msgTime, isRead, gotoType,
// type, kv), "banners" and "appModulars" (per company, BannerInfo rows), "invoiceTitles" (type
// COMPANY per company or USER per user), "outsiders" (join requests: realname, phone, companyId,
// departmentId, status 0 waiting / 1 joined / 2 refused), "partTimes" (a member's part-time
// departments), "roles" and "tagCategories" (per company / group). Members are the core's
// "members" rows (one main department per user and company), staff are "users" rows.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class LoginPaths implements Paths {

    @Override
    public void register(Routes r) {
        // ---- home ----
        r.get("v1/index/appHome", req -> {
            Store s = req.store();
            Map<String, Object> home = new LinkedHashMap<>();
            home.put("waitBillCount", r.pending(s));
            home.put("messageCount", myMessages(s).stream().filter(m -> num(m.get("isRead")) == 0).count());
            home.put("banners", s.find("banners", b -> Objects.equals(s.companyId(), b.get("companyId"))));
            home.put("appModulars", appModulars(s));
            home.put("appHomeMail", MailPaths.homeCard(r, req));
            // The user's amounts and the two document cards, from the documents of the company.
            String me = String.valueOf(s.user().get("id"));
            BigDecimal audit = BigDecimal.ZERO, waitPay = BigDecimal.ZERO, waitRePay = BigDecimal.ZERO;
            Map<String, Object> myBill = null, waitBill = null;
            for (Map<String, Object> b : ListPaths.bills(s)) {
                if (waitBill == null && ListPaths.waitingFor(b, me)) {
                    waitBill = b;
                }
                if (!me.equals(String.valueOf(b.get("userId")))) {
                    continue;
                }
                myBill = b;
                if ("AUDIT".equals(b.get("status"))) {
                    audit = audit.add(MoneyPaths.num(b.get("amount")));
                } else if ("ADOPT".equals(b.get("status")) && "BORROW".equals(b.get("billType"))) {
                    waitRePay = waitRePay.add(MoneyPaths.outstanding(s, b));
                } else if ("ADOPT".equals(b.get("status")) && !"PAID".equals(b.get("payStatus"))) {
                    BigDecimal left = MoneyPaths.num(b.get("amount"));
                    for (Map<String, Object> p : s.find(MoneyPaths.PAYMENTS, p -> b.get("id").equals(p.get("billId")) && num(p.get("payStatus")) == 1)) {
                        left = left.subtract(MoneyPaths.num(p.get("originalCurrencyAmount")));
                    }
                    waitPay = waitPay.add(left);
                }
            }
            Map<String, Object> amount = new LinkedHashMap<>();
            amount.put("auditAmount", audit.setScale(2, RoundingMode.HALF_UP).toPlainString());
            amount.put("waitPayAmount", waitPay.setScale(2, RoundingMode.HALF_UP).toPlainString());
            amount.put("waitRePayAmount", waitRePay.setScale(2, RoundingMode.HALF_UP).toPlainString());
            home.put("appHomeAmount", amount);
            home.put("waitBill", waitBill == null ? null : homeBill(waitBill));
            home.put("myBill", myBill == null ? null : homeBill(myBill));
            return home;
        });

        // The trip user of the signed-in user: a token of its own for the travel pages and the
        // host those pages are served from (this server).
        r.get("v1/travel/getToken", req -> {
            Map<String, Object> user = req.store().user();
            user.putIfAbsent("tripToken", "trip-" + req.store().newId());
            Map<String, Object> trip = new LinkedHashMap<>();
            trip.put("token", user.get("tripToken"));
            trip.put("h5Domain", req.hostUrl());
            return trip;
        });

        r.get("v1/index/appModularList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < MODULES.length; i++) {
                out.add(module(MODULES[i][0], MODULES[i][1], i + 1));
            }
            return out;
        });
        r.post("v1/index/appModular", req -> {
            Store s = req.store();
            List<?> list = StandInServer.GSON.fromJson(req.need("appModularList"), List.class);
            for (Map<String, Object> m : s.find("appModulars", m -> Objects.equals(s.companyId(), m.get("companyId")))) {
                s.delete("appModulars", (String) m.get("id"));
            }
            Map<String, Object> saved = new LinkedHashMap<>();
            saved.put("companyId", s.companyId());
            s.insert("appModularsSaved", saved);
            int sort = 1;
            for (Object o : list) {
                @SuppressWarnings("unchecked")
                Map<String, Object> in = (Map<String, Object>) o;
                Map<String, Object> m = module(String.valueOf(in.get("title")), String.valueOf(in.get("gotoType")), sort++);
                m.remove("id");
                m.put("companyId", s.companyId());
                s.insert("appModulars", m);
            }
            return "";
        });

        // ---- messages ----
        r.get("v1/bill/message/pageList", req -> {
            List<Map<String, Object>> rows = myMessages(req.store());
            rows.sort(Comparator.comparing((Map<String, Object> m) -> num(m.get("createAt"))).reversed());
            return Routes.page(rows, req);
        });
        r.post("v1/bill/message/mark/read", req -> {
            Map<String, Object> m = req.store().get("messages", req.need("id"));
            if (m == null || !myMessages(req.store()).contains(m)) {
                throw Routes.error(1, "消息不存在");
            }
            m.put("isRead", 1);
            return "";
        });
        r.post("v1/bill/message/mark/read/all", req -> {
            for (Map<String, Object> m : myMessages(req.store())) {
                m.put("isRead", 1);
            }
            return "";
        });

        // ---- invoice titles ----
        r.get("v1/invoiceTitle/list", req -> {
            Store s = req.store();
            String type = req.param("type", "COMPANY");
            List<Map<String, Object>> out = new ArrayList<>();
            if ("COMPANY".equals(type) && s.company() != null) {
                out.add(titleOf(s.company()));
            }
            out.addAll(titles(s, type));
            return out;
        });
        r.post("v1/invoiceTitle/invoiceOpen", req -> {
            Store s = req.store();
            String type = req.param("type", "USER");
            Map<String, Object> t = titleFields(req);
            t.put("type", type);
            if ("COMPANY".equals(type)) {
                t.put("companyId", s.companyId());
            } else {
                t.put("userId", s.user().get("id"));
            }
            return s.insert("invoiceTitles", t);
        });
        r.post("v1/invoiceTitle/update", req -> {
            Map<String, Object> t = myTitle(req.store(), req.need("id"));
            t.putAll(titleFields(req));
            return req.store().update("invoiceTitles", (String) t.get("id"), t);
        });
        r.post("v1/invoiceTitle/del", req -> {
            Map<String, Object> t = myTitle(req.store(), req.need("id"));
            req.store().delete("invoiceTitles", (String) t.get("id"));
            return "";
        });

        // ---- organisation ----
        r.get("v3/organization/tree", req -> groupTree(req.store(), true, true));
        r.post("v3/organization/organizationTreeByCompanyOrDepartmentControl", req -> {
            Store s = req.store();
            String type = req.param("organizationTreeEnum", "GROUP_COMPANY");
            if (!"GROUP_COMPANY_DEPARTMENT".equals(type)) {
                return groupTree(s, false, false);
            }
            List<String> ids = listParam(req.param("companyIds"));
            List<Map<String, Object>> companies = new ArrayList<>();
            for (Map<String, Object> c : groupCompanies(s)) {
                if (ids.isEmpty() ? c.get("id").equals(s.companyId()) : ids.contains(c.get("id"))) {
                    companies.add(companyNode(s, c, true, false));
                }
            }
            if (companies.size() == 1) {
                return companies.get(0);
            }
            Map<String, Object> root = groupNode(s);
            root.put("children", companies);
            return root;
        });
        r.get("v3/user/detail", req -> {
            Store s = req.store();
            String userId = req.param("userId", (String) s.user().get("id"));
            Map<String, Object> m = mainMember(s, userId);
            if (m == null) {
                throw Routes.error(1, "员工不存在");
            }
            return groupUser(s, m);
        });
        r.post("v3/user/add", req -> {
            Store s = req.store();
            Map<String, Object> vo = jsonMap(req);
            String phone = need(vo, "phone", "请输入手机号码");
            String jobNumber = need(vo, "jobNumber", "请输入工号");
            Map<String, Object> company = groupCompany(s, need(vo, "mainCompanyId", "请选择公司"));
            checkDepartment(s, company, need(vo, "mainDepartmentId", "请选择部门"));
            for (Map<String, Object> m : groupMembers(s)) {
                Map<String, Object> u = s.get("users", (String) m.get("userId"));
                if (u != null && phone.equals(u.get("phone"))) {
                    throw Routes.error(1, "手机号" + phone + "已是企业成员");
                }
                if (jobNumber.equals(m.get("jobNumber"))) {
                    throw Routes.error(1, "工号" + jobNumber + "已存在");
                }
            }
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("phone", phone);
            user.put("activated", 0);
            s.insert("users", user);
            user.put("userId", user.get("id"));
            setUserFields(user, vo);
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("userId", user.get("id"));
            member.put("companyId", company.get("id"));
            member.put("roleType", "STAFF");
            member.put("roleName", "普通员工");
            member.put("status", 1);
            setMemberFields(s, member, vo);
            s.insert("members", member);
            Object outsiderId = vo.get("outsiderId");
            if (outsiderId != null) {
                Map<String, Object> o = s.get("outsiders", String.valueOf(outsiderId));
                if (o != null) {
                    o.put("status", 1);
                    o.put("statusText", "已同意");
                    o.put("userId", user.get("id"));
                }
            }
            return groupUser(s, member);
        });
        r.post("v3/user/update", req -> {
            Store s = req.store();
            Map<String, Object> vo = jsonMap(req);
            Map<String, Object> member = mainMember(s, need(vo, "userId", "员工不存在"));
            if (member == null) {
                throw Routes.error(1, "员工不存在");
            }
            Object jobNumber = vo.get("jobNumber");
            for (Map<String, Object> m : groupMembers(s)) {
                if (m != member && jobNumber != null && jobNumber.equals(m.get("jobNumber"))) {
                    throw Routes.error(1, "工号" + jobNumber + "已存在");
                }
            }
            if (vo.get("mainCompanyId") != null) {
                Map<String, Object> company = groupCompany(s, String.valueOf(vo.get("mainCompanyId")));
                member.put("companyId", company.get("id"));
            }
            if (vo.get("mainDepartmentId") != null) {
                checkDepartment(s, s.get("companies", (String) member.get("companyId")),
                        String.valueOf(vo.get("mainDepartmentId")));
            }
            setUserFields(s.get("users", (String) member.get("userId")), vo);
            setMemberFields(s, member, vo);
            return groupUser(s, member);
        });
        r.get("v3/user/getRandomJobNumber", req -> {
            long max = 0;
            for (Map<String, Object> m : groupMembers(req.store())) {
                try {
                    max = Math.max(max, Long.parseLong(String.valueOf(m.get("jobNumber"))));
                } catch (NumberFormatException e) {
                    // a job number with letters takes no part in the count
                }
            }
            return String.valueOf(max + 1);
        });
        r.get("v3/role/getStaffPerson", req -> {
            for (Map<String, Object> role : roles(req.store())) {
                if ("STAFF".equals(role.get("roleType"))) {
                    return role;
                }
            }
            return null;
        });
        r.get("v3/group/tag/category/treeList", req -> tagCategories(req.store()));

        // ---- join requests ----
        r.get("v3/outsider/pageList", req -> {
            Store s = req.store();
            List<String> ids = new ArrayList<>();
            for (Map<String, Object> c : groupCompanies(s)) {
                ids.add((String) c.get("id"));
            }
            List<Map<String, Object>> rows = s.find("outsiders", o -> ids.contains(o.get("companyId")));
            rows.sort(Comparator.comparing((Map<String, Object> o) -> num(o.get("createAt"))).reversed());
            for (Map<String, Object> o : rows) {
                Map<String, Object> c = s.get("companies", (String) o.get("companyId"));
                o.put("companyName", c == null ? null : c.get("name"));
                Map<String, Object> d = s.get("departments", (String) o.get("departmentId"));
                o.put("departmentName", d == null ? null : d.get("name"));
                o.putIfAbsent("status", 0);
                o.put("statusText", num(o.get("status")) == 0 ? "待审核" : num(o.get("status")) == 1 ? "已同意" : "已拒绝");
            }
            return Routes.page(rows, req);
        });
        r.post("v3/outsider/reject", req -> {
            Map<String, Object> o = req.store().get("outsiders", req.need("id"));
            if (o == null || num(o.get("status")) != 0) {
                throw Routes.error(1, "该申请已处理");
            }
            o.put("status", 2);
            o.put("statusText", "已拒绝");
            return "";
        });

        // ---- part-time departments ----
        r.get("v3/user/departmentInfo", req -> {
            Store s = req.store();
            Map<String, Object> m = mainMember(s, req.param("originalId", (String) s.user().get("id")));
            if (m == null) {
                m = mainMember(s, (String) s.user().get("id"));
            }
            Map<String, Object> vo = groupUser(s, m);
            Map<String, Object> out = new LinkedHashMap<>();
            for (String k : new String[]{"userId", "mainCompanyId", "mainCompanyName", "mainDepartmentId",
                    "mainDepartmentName", "positionId", "positionName", "superId", "superName", "departmentExtList"}) {
                out.put(k, vo.get(k));
            }
            return out;
        });
        r.post("v3/user/department/modify", req -> {
            Store s = req.store();
            Map<String, Object> dto = jsonMap(req);
            String userId = dto.get("userId") == null ? (String) s.user().get("id") : String.valueOf(dto.get("userId"));
            Map<String, Object> company = groupCompany(s, need(dto, "companyId", "请选择公司"));
            String departmentId = need(dto, "departmentId", "请选择部门");
            checkDepartment(s, company, departmentId);
            Map<String, Object> main = mainMember(s, userId);
            if (main != null && departmentId.equals(main.get("departmentId"))) {
                throw Routes.error(1, "兼职部门不能与主部门相同");
            }
            Map<String, Object> row = dto.get("id") == null ? null : s.get("partTimes", String.valueOf(dto.get("id")));
            for (Map<String, Object> p : s.find("partTimes", p -> userId.equals(p.get("userId")))) {
                if (p != row && departmentId.equals(p.get("departmentId"))) {
                    throw Routes.error(1, "已是该部门的兼职");
                }
            }
            Map<String, Object> fields = new LinkedHashMap<>();
            fields.put("userId", userId);
            fields.put("companyId", company.get("id"));
            fields.put("departmentId", departmentId);
            for (String k : new String[]{"positionId", "positionName", "superId", "superName"}) {
                fields.put(k, dto.get(k));
            }
            if (row == null) {
                return s.insert("partTimes", fields);
            }
            return s.update("partTimes", (String) row.get("id"), fields);
        });
        r.post("v3/user/department/setMain", req -> {
            Store s = req.store();
            Map<String, Object> dto = jsonMap(req);
            Map<String, Object> part = s.get("partTimes", need(dto, "id", "兼职部门不存在"));
            if (part == null) {
                throw Routes.error(1, "兼职部门不存在");
            }
            Map<String, Object> main = mainMember(s, (String) part.get("userId"));
            if (main == null) {
                throw Routes.error(1, "员工不存在");
            }
            // the main post and the part-time post change places
            for (String k : new String[]{"companyId", "departmentId", "positionId", "positionName", "superId", "superName"}) {
                Object v = main.get(k);
                main.put(k, part.get(k));
                part.put(k, v);
            }
            return "";
        });
        r.post("v3/user/department/delete", req -> {
            Map<String, Object> part = req.store().get("partTimes", req.need("id"));
            if (part == null) {
                throw Routes.error(1, "兼职部门不存在");
            }
            req.store().delete("partTimes", (String) part.get("id"));
            return "";
        });
    }

    // ---- messages and home ----

    private static List<Map<String, Object>> myMessages(Store s) {
        Object userId = s.user().get("id");
        return s.find("messages", m -> userId.equals(m.get("userId"))
                && (m.get("companyId") == null || Objects.equals(s.companyId(), m.get("companyId"))));
    }

    private static final Map<String, String> BILL_STATES = Map.of("WAIT", "待提交", "AUDIT", "审批中", "ADOPT", "已通过",
            "REFUSE", "已驳回", "FAILING", "已驳回", "CANCEL", "已撤销");

    /** A document as the home page's card reads it (AssociatedDataInfo). */
    private static Map<String, Object> homeBill(Map<String, Object> b) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : List.of("orderNo", "billType", "billTypeName", "status", "userId", "userName", "reason", "createAt")) {
            out.put(k, b.get(k));
        }
        out.put("billId", b.get("id"));
        out.put("type", b.get("billType"));
        out.put("statusName", BILL_STATES.getOrDefault(String.valueOf(b.get("status")), ""));
        out.put("numberStr", MoneyPaths.num(b.get("amount")).setScale(2, RoundingMode.HALF_UP).toPlainString());
        out.put("showTime", b.get("createAt") instanceof Number
                ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(((Number) b.get("createAt")).longValue())) : null);
        return out;
    }

    /** The back end's catalogue of home modules (title, gotoType); a company's home starts with the first eight. */
    private static final String[][] MODULES = {{"智能识别", "DISCERN"}, {"记一笔", "EXPENSE"}, {"发起申请", "APPLY"},
            {"发票夹", "INVOICE_FOLDER"}, {"抬头管理", "INVOICE_TITLE"}, {"账户管理", "BANK_ACCOUNT"},
            {"私车公用", "PRIVATE_CAR_PUBLIC"}, {"预订中心", "BOOKING_CENTER"}, {"费用单", "BILL"},
            {"邮箱发票", "MAIL_INVOICE"}, {"组织架构", "ORG_LIST"}, {"差旅预订", "TRAVEL_BOOKING"}};

    private static Map<String, Object> module(String title, String gotoType, int sort) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", gotoType);
        m.put("title", title);
        m.put("name", title);
        m.put("gotoType", gotoType);
        m.put("icon", "");
        m.put("sort", sort);
        return m;
    }

    /** The modules of the company's home page. */
    private static List<Map<String, Object>> appModulars(Store s) {
        List<Map<String, Object>> rows = s.find("appModulars", m -> Objects.equals(s.companyId(), m.get("companyId")));
        if (rows.isEmpty() && s.companyId() != null && s.find("appModularsSaved", m -> Objects.equals(s.companyId(), m.get("companyId"))).isEmpty()) {
            for (int i = 0; i < 8; i++) {
                Map<String, Object> m = module(MODULES[i][0], MODULES[i][1], i + 1);
                m.remove("id");
                m.put("companyId", s.companyId());
                rows.add(s.insert("appModulars", m));
            }
        }
        rows.sort(Comparator.comparing((Map<String, Object> m) -> num(m.get("sort"))));
        return rows;
    }

    // ---- invoice titles ----

    private static Map<String, Object> titleOf(Map<String, Object> company) {
        Map<String, Object> t = new LinkedHashMap<>();
        for (String k : new String[]{"id", "name", "simpleName", "taxCode", "address", "phone", "bank", "bankAccount"}) {
            t.put(k, company.get(k));
        }
        t.put("type", "COMPANY");
        return t;
    }

    private static List<Map<String, Object>> titles(Store s, String type) {
        Object owner = "COMPANY".equals(type) ? s.companyId() : s.user().get("id");
        return s.find("invoiceTitles", t -> type.equals(t.get("type"))
                && Objects.equals(owner, "COMPANY".equals(type) ? t.get("companyId") : t.get("userId")));
    }

    private static Map<String, Object> myTitle(Store s, String id) {
        Map<String, Object> t = s.get("invoiceTitles", id);
        if (t == null || !titles(s, String.valueOf(t.get("type"))).contains(t)) {
            throw Routes.error(1, "发票抬头不存在");
        }
        return t;
    }

    private static Map<String, Object> titleFields(Request req) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("name", req.need("name").trim());
        t.put("taxCode", req.need("taxCode").trim());
        for (String k : new String[]{"address", "phone", "bank", "bankAccount"}) {
            t.put(k, req.param(k, ""));
        }
        return t;
    }

    // ---- organisation ----

    private static List<Map<String, Object>> groupCompanies(Store s) {
        Map<String, Object> current = s.company();
        if (current == null) {
            return new ArrayList<>();
        }
        return s.find("companies", c -> Objects.equals(current.get("groupId"), c.get("groupId")));
    }

    private static Map<String, Object> groupCompany(Store s, String id) {
        for (Map<String, Object> c : groupCompanies(s)) {
            if (c.get("id").equals(id)) {
                return c;
            }
        }
        throw Routes.error(1, "公司不存在");
    }

    private static void checkDepartment(Store s, Map<String, Object> company, String departmentId) {
        Map<String, Object> d = s.get("departments", departmentId);
        if (d == null || company == null || !company.get("id").equals(d.get("companyId"))) {
            throw Routes.error(1, "部门不存在");
        }
    }

    private static List<Map<String, Object>> groupMembers(Store s) {
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> c : groupCompanies(s)) {
            ids.add(c.get("id"));
        }
        return s.find("members", m -> ids.contains(m.get("companyId")));
    }

    /** The user's membership in the group: the one in the current company first. */
    private static Map<String, Object> mainMember(Store s, String userId) {
        Map<String, Object> found = null;
        for (Map<String, Object> m : groupMembers(s)) {
            if (userId.equals(m.get("userId"))) {
                if (Objects.equals(s.companyId(), m.get("companyId"))) {
                    return m;
                }
                found = found == null ? m : found;
            }
        }
        return found;
    }

    private static Map<String, Object> groupNode(Store s) {
        Map<String, Object> c = s.company();
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", c.get("groupId"));
        n.put("name", c.get("groupName"));
        n.put("simpleName", c.get("groupName"));
        n.put("dataType", 0);
        n.put("persons", new ArrayList<>());
        return n;
    }

    private static Map<String, Object> groupTree(Store s, boolean departments, boolean persons) {
        Map<String, Object> root = groupNode(s);
        List<Map<String, Object>> children = new ArrayList<>();
        int count = 0;
        for (Map<String, Object> c : groupCompanies(s)) {
            Map<String, Object> node = companyNode(s, c, departments, persons);
            count += num(node.get("userNumber"));
            children.add(node);
        }
        root.put("children", children);
        root.put("userNumber", count);
        return root;
    }

    private static Map<String, Object> companyNode(Store s, Map<String, Object> c, boolean departments, boolean persons) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", c.get("id"));
        n.put("name", c.get("name"));
        n.put("simpleName", c.get("simpleName"));
        n.put("companyId", c.get("id"));
        n.put("companyName", c.get("name"));
        n.put("dataType", 1);
        List<Map<String, Object>> children = new ArrayList<>();
        if (departments) {
            for (Map<String, Object> d : s.find("departments", d -> c.get("id").equals(d.get("companyId")) && d.get("parentId") == null)) {
                children.add(departmentNode(s, c, d, persons));
            }
        }
        n.put("children", children);
        List<Map<String, Object>> people = new ArrayList<>();
        if (persons) {
            for (Map<String, Object> m : s.find("members", m -> c.get("id").equals(m.get("companyId")) && m.get("departmentId") == null)) {
                people.add(personNode(s, m, m));
            }
        }
        n.put("persons", people);
        n.put("userNumber", s.find("members", m -> c.get("id").equals(m.get("companyId"))).size());
        return n;
    }

    private static Map<String, Object> departmentNode(Store s, Map<String, Object> c, Map<String, Object> d, boolean persons) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", d.get("id"));
        n.put("name", d.get("name"));
        n.put("code", d.get("id"));
        n.put("dataType", 2);
        n.put("companyId", c.get("id"));
        n.put("companyName", c.get("name"));
        n.put("companySimName", c.get("simpleName"));
        List<Map<String, Object>> children = new ArrayList<>();
        int count = 0;
        for (Map<String, Object> sub : s.find("departments", x -> d.get("id").equals(x.get("parentId")))) {
            Map<String, Object> node = departmentNode(s, c, sub, persons);
            count += num(node.get("userNumber"));
            children.add(node);
        }
        n.put("children", children);
        List<Map<String, Object>> people = new ArrayList<>();
        for (Map<String, Object> m : s.find("members", m -> d.get("id").equals(m.get("departmentId")))) {
            people.add(personNode(s, m, m));
        }
        for (Map<String, Object> p : s.find("partTimes", p -> d.get("id").equals(p.get("departmentId")))) {
            Map<String, Object> main = mainMember(s, (String) p.get("userId"));
            if (main != null) {
                people.add(personNode(s, main, p));
            }
        }
        n.put("userNumber", count + people.size());
        n.put("persons", persons ? people : new ArrayList<>());
        return n;
    }

    /** A person in the tree: the member row (id) with its user and the post it stands in. */
    private static Map<String, Object> personNode(Store s, Map<String, Object> member, Map<String, Object> post) {
        Map<String, Object> u = s.get("users", (String) member.get("userId"));
        Map<String, Object> c = s.get("companies", (String) post.get("companyId"));
        Map<String, Object> d = s.get("departments", (String) post.get("departmentId"));
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", member.get("id"));
        n.put("userId", member.get("userId"));
        n.put("name", u.get("realname"));
        n.put("realname", u.get("realname"));
        n.put("phone", u.get("phone"));
        n.put("email", u.get("email"));
        n.put("avatar", u.get("avatar"));
        n.put("jobNumber", member.get("jobNumber"));
        n.put("dataType", 3);
        n.put("companyId", c == null ? null : c.get("id"));
        n.put("companyName", c == null ? null : c.get("name"));
        n.put("simpleName", c == null ? null : c.get("simpleName"));
        n.put("departmentId", d == null ? null : d.get("id"));
        n.put("departmentName", d == null ? null : d.get("name"));
        n.put("positionName", member.get("positionName"));
        n.put("roleType", member.get("roleType"));
        n.put("status", member.get("status") == null ? 1 : member.get("status"));
        n.put("superStatus", 1);
        n.put("children", new ArrayList<>());
        n.put("persons", new ArrayList<>());
        return n;
    }

    /** The member as GroupUserVO (v3/user/detail, add, update). */
    private static Map<String, Object> groupUser(Store s, Map<String, Object> m) {
        Map<String, Object> u = s.get("users", (String) m.get("userId"));
        Map<String, Object> c = s.get("companies", (String) m.get("companyId"));
        Map<String, Object> d = s.get("departments", (String) m.get("departmentId"));
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("id", m.get("id"));
        vo.put("userId", m.get("userId"));
        vo.put("groupId", c == null ? null : c.get("groupId"));
        vo.put("name", u.get("realname"));
        vo.put("phone", u.get("phone"));
        vo.put("email", u.get("email"));
        vo.put("idCard", u.get("idCard"));
        vo.put("gender", u.get("gender") == null ? 1 : (int) num(u.get("gender")));
        vo.put("userActivated", num(u.get("activated")) == 1);
        vo.put("jobNumber", m.get("jobNumber"));
        vo.put("mainCompanyId", c == null ? null : c.get("id"));
        vo.put("mainCompanyName", c == null ? null : c.get("simpleName"));
        vo.put("mainDepartmentId", d == null ? null : d.get("id"));
        vo.put("mainDepartmentName", d == null ? null : d.get("name"));
        for (String k : new String[]{"positionId", "positionName", "positionLevel", "positionLevelId", "superId",
                "superName", "sequencing", "isLeader"}) {
            vo.put(k, m.get(k));
        }
        vo.put("roleType", m.get("roleName") != null ? m.get("roleName") : m.get("roleType"));
        vo.put("superStatus", m.get("superId") == null ? 0 : 1);
        vo.put("status", m.get("status") == null ? 1 : (int) num(m.get("status")));
        vo.put("entryTime", m.get("entryTime") == null ? 0L : (long) num(m.get("entryTime")));
        List<Map<String, Object>> ext = new ArrayList<>();
        for (Map<String, Object> p : s.find("partTimes", p -> m.get("userId").equals(p.get("userId")))) {
            Map<String, Object> pc = s.get("companies", (String) p.get("companyId"));
            Map<String, Object> pd = s.get("departments", (String) p.get("departmentId"));
            Map<String, Object> dot = new LinkedHashMap<>();
            dot.put("id", p.get("id"));
            dot.put("userId", p.get("userId"));
            dot.put("companyId", p.get("companyId"));
            dot.put("companyName", pc == null ? null : pc.get("name"));
            dot.put("simpleName", pc == null ? null : pc.get("simpleName"));
            dot.put("departmentId", p.get("departmentId"));
            dot.put("departmentName", pd == null ? null : pd.get("name"));
            for (String k : new String[]{"positionId", "positionName", "superId", "superName"}) {
                dot.put(k, p.get(k));
            }
            dot.put("superStatus", p.get("superId") == null ? 0 : 1);
            ext.add(dot);
        }
        vo.put("departmentExtList", ext);
        return vo;
    }

    private static void setUserFields(Map<String, Object> user, Map<String, Object> vo) {
        if (vo.get("name") != null) {
            user.put("realname", vo.get("name"));
            user.put("name", vo.get("name"));
            user.put("nickname", vo.get("name"));
        }
        if (vo.get("phone") != null && num(user.get("activated")) != 1) {
            user.put("phone", vo.get("phone"));
        }
        for (String k : new String[]{"email", "idCard", "gender"}) {
            if (vo.containsKey(k)) {
                user.put(k, vo.get(k));
            }
        }
    }

    private static void setMemberFields(Store s, Map<String, Object> member, Map<String, Object> vo) {
        if (vo.get("mainDepartmentId") != null) {
            member.put("departmentId", String.valueOf(vo.get("mainDepartmentId")));
        }
        for (String k : new String[]{"jobNumber", "positionId", "positionName", "positionLevel", "positionLevelId",
                "superId", "superName", "sequencing", "isLeader", "entryTime", "status"}) {
            if (vo.containsKey(k)) {
                member.put(k, vo.get(k));
            }
        }
        if (vo.get("roleType") != null) {
            for (Map<String, Object> role : roles(s)) {
                if (vo.get("roleType").equals(role.get("name")) || vo.get("roleType").equals(role.get("roleType"))) {
                    member.put("roleType", role.get("roleType"));
                    member.put("roleName", role.get("name"));
                }
            }
        }
    }

    /** The company's roles; a company starts with the administrator and staff roles. */
    private static List<Map<String, Object>> roles(Store s) {
        String companyId = s.companyId();
        List<Map<String, Object>> rows = s.find("roles", x -> Objects.equals(companyId, x.get("companyId")));
        if (rows.isEmpty()) {
            String[][] defaults = {{"ADMIN", "管理员"}, {"STAFF", "普通员工"}};
            for (String[] d : defaults) {
                Map<String, Object> role = new LinkedHashMap<>();
                role.put("companyId", companyId);
                role.put("roleType", d[0]);
                role.put("name", d[1]);
                role.put("isDefault", "STAFF".equals(d[0]));
                rows.add(s.insert("roles", role));
            }
        }
        return rows;
    }

    /** The group's tags for posts and ranks; a group starts with the back end's default set. */
    private static List<Map<String, Object>> tagCategories(Store s) {
        Object groupId = s.company() == null ? null : s.company().get("groupId");
        List<Map<String, Object>> rows = s.find("tagCategories", x -> Objects.equals(groupId, x.get("groupId")));
        if (rows.isEmpty()) {
            String[][] defaults = {{"POSITION_NAME", "员工", "主管", "经理", "总监"}, {"POSITION_LEVEL", "P1", "P2", "P3", "P4"}};
            for (String[] d : defaults) {
                Map<String, Object> cat = new LinkedHashMap<>();
                cat.put("groupId", groupId);
                cat.put("categoryCode", d[0]);
                s.insert("tagCategories", cat);
                List<Map<String, Object>> options = new ArrayList<>();
                for (int i = 1; i < d.length; i++) {
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("id", s.newId());
                    o.put("categoryId", cat.get("id"));
                    o.put("attribute", d[i]);
                    options.add(o);
                }
                cat.put("options", options);
                rows.add(cat);
            }
        }
        return rows;
    }

    // ---- helpers ----

    @SuppressWarnings("unchecked")
    private static Map<String, Object> jsonMap(Request req) {
        Map<String, Object> m = req.json(Map.class);
        if (m == null) {
            throw Routes.error(400, "body is empty");
        }
        return m;
    }

    private static String need(Map<String, Object> m, String key, String msg) {
        Object v = m.get(key);
        if (v == null || String.valueOf(v).trim().isEmpty()) {
            throw Routes.error(1, msg);
        }
        return String.valueOf(v).trim();
    }

    /** "1,2", "[1, 2]" or "1" as a list. */
    private static List<String> listParam(String v) {
        List<String> out = new ArrayList<>();
        if (v != null) {
            for (String part : v.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
                if (!part.trim().isEmpty()) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }

    static double num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        try {
            return o == null ? 0 : Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
