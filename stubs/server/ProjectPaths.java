// Stand-in for the app's back end (which can't be had): the project management paths. The
// company's projects (table "projects", shared with the cost pickers) listed and filtered by name,
// dates and status; a project's overview with its income, spending and profit computed from the
// approved documents that name it and its contracts; a project as its detail form, saved, submitted
// and deleted; follow-up notes added and deleted; business partners (customers and suppliers)
// created from their form and shown.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class ProjectPaths implements Paths {

    static final String PROJECTS = "projects";
    static final String FOLLOW_LOGS = "projectFollowLogs";
    static final String PARTNERS = "correspondents";

    /** Project states by code: the list filter offers them, rows and overviews name them. */
    private static final Map<Integer, String> STATUS = new LinkedHashMap<>();

    static {
        STATUS.put(0, "未开始");
        STATUS.put(2, "进行中");
        STATUS.put(1, "已完成");
        STATUS.put(3, "已暂停");
        STATUS.put(4, "已废弃");
    }

    @Override
    public void register(Routes r) {
        r.get("v3/project/pageList", req -> {
            String key = req.param("searchKey", "");
            List<String> states = MoneyPaths.ids(req.param("projectStatus"));
            long createFrom = time(req.param("createAtStart"), Long.MIN_VALUE);
            long createTo = time(req.param("createAtEnd"), Long.MAX_VALUE);
            long startFrom = time(req.param("projectStartTime"), Long.MIN_VALUE);
            long endTo = time(req.param("projectEndTime"), Long.MAX_VALUE);
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> all = projects(req.store());
            for (int i = all.size() - 1; i >= 0; i--) {
                Map<String, Object> p = all.get(i);
                long created = ((Number) p.get("createAt")).longValue();
                if (!String.valueOf(p.get("name")).contains(key)
                        || !states.isEmpty() && !states.contains(String.valueOf(p.get("projectStatus")))
                        || created < createFrom || created > createTo
                        || time(p.get("projectStartTime"), Long.MAX_VALUE) < startFrom
                        || time(p.get("projectEndTime"), Long.MIN_VALUE) > endTo) {
                    continue;
                }
                out.add(row(p));
            }
            return Routes.page(out, req);
        });
        r.get("v3/project/filterList", req -> {
            List<Object> out = new ArrayList<>();
            STATUS.forEach((code, name) -> {
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("id", String.valueOf(code));
                b.put("type", String.valueOf(code));
                b.put("value", name);
                out.add(b);
            });
            return out;
        });
        r.get("v3/project/overview", req -> overview(req.store(), mustProject(req.store(), req.need("projectId"))));
        r.get("v3/project/detail", req -> detail(mustProject(req.store(), req.need("id"))));
        r.get("v3/project/template", req -> {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("name", "项目");
            t.put("formDataJson", projectForm(new LinkedHashMap<>()));
            return t;
        });
        // A saved project keeps its form; a submitted one takes effect at once (the stand-in has
        // no approval flow for projects), a saved one waits as not yet approved.
        r.post("v3/project/save", req -> {
            Store s = req.store();
            List<Object> form = DocumentPaths.jsonList(req.need("customData"));
            Object name = DocumentPaths.value(form, "name");
            if (name == null || String.valueOf(name).trim().isEmpty()) {
                throw Routes.error(1, "请输入项目名称");
            }
            Map<String, Object> p = req.param("id") == null ? new LinkedHashMap<>() : mustProject(s, req.param("id"));
            p.put("companyId", s.companyId());
            for (String key : List.of("name", "code", "managerNames", "projectStartTime", "projectEndTime", "estimatedRevenue", "estimatedCost")) {
                Object v = DocumentPaths.value(form, key);
                p.put(key, v == null ? p.get(key) : v);
            }
            p.put("approvalStatus", "1".equals(req.param("mode", "0")) ? 1 : 0);
            p.putIfAbsent("projectStatus", 1);
            if (p.get("id") == null) {
                s.insert(PROJECTS, p);
            }
            return "";
        });
        r.post("v3/project/delete", req -> {
            Store s = req.store();
            Map<String, Object> p = mustProject(s, req.need("id"));
            for (Map<String, Object> log : s.find(FOLLOW_LOGS, l -> Objects.equals(l.get("projectId"), p.get("id")))) {
                s.delete(FOLLOW_LOGS, String.valueOf(log.get("id")));
            }
            s.delete(PROJECTS, String.valueOf(p.get("id")));
            return "";
        });

        // ---- business partners (customers and suppliers) ----
        r.get("v3/correspondent/template", req -> partnerForm(new LinkedHashMap<>()));
        r.post("v3/correspondent/create", req -> {
            Store s = req.store();
            Map<String, Object> body = req.json(Map.class);
            Object name = body.get("correspondentName");
            if (name == null || String.valueOf(name).trim().isEmpty()) {
                throw Routes.error(1, "请输入往来单位名称");
            }
            for (Map<String, Object> other : s.find(PARTNERS, c -> Objects.equals(c.get("companyId"), s.companyId()))) {
                if (name.equals(other.get("correspondentName")) && Objects.equals(other.get("category"), body.get("category"))) {
                    throw Routes.error(1, "往来单位已存在");
                }
            }
            Map<String, Object> c = new LinkedHashMap<>(body);
            c.remove("id");
            c.put("companyId", s.companyId());
            c.put("createBy", s.user().get("id"));
            c.put("createUserName", s.user().get("realname"));
            c.put("approvalStatus", 1);
            s.insert(PARTNERS, c);
            return partnerDetail(c);
        });
        r.get("v3/correspondent/detail", req -> {
            Store s = req.store();
            Map<String, Object> c = s.get(PARTNERS, req.need("id"));
            if (c == null || !Objects.equals(c.get("companyId"), s.companyId())) {
                throw Routes.error(1, "往来单位不存在");
            }
            return partnerDetail(c);
        });
        r.post("v3/project/followLog/create", req -> {
            Store s = req.store();
            Map<String, Object> p = mustProject(s, req.need("projectId"));
            String content = req.need("content");
            if (content.trim().isEmpty()) {
                throw Routes.error(1, "项目跟进记录不能为空");
            }
            Map<String, Object> log = new LinkedHashMap<>();
            log.put("projectId", p.get("id"));
            log.put("content", content);
            log.put("userId", s.user().get("id"));
            log.put("userName", s.user().get("realname"));
            s.insert(FOLLOW_LOGS, log);
            return "";
        });
        r.post("v3/project/followLog/delete", req -> {
            Store s = req.store();
            Map<String, Object> log = s.get(FOLLOW_LOGS, req.need("id"));
            if (log == null || mustProject(s, (String) log.get("projectId")) == null) {
                throw Routes.error(1, "跟进记录不存在");
            }
            if (!Objects.equals(log.get("userId"), s.user().get("id"))) {
                throw Routes.error(1, "只能删除自己的跟进记录");
            }
            s.delete(FOLLOW_LOGS, (String) log.get("id"));
            return "";
        });
    }

    static List<Map<String, Object>> projects(Store s) {
        return s.find(PROJECTS, p -> Objects.equals(String.valueOf(p.get("companyId")), String.valueOf(s.companyId())));
    }

    static Map<String, Object> mustProject(Store s, String id) {
        Map<String, Object> p = s.get(PROJECTS, id);
        if (p == null || !Objects.equals(String.valueOf(p.get("companyId")), String.valueOf(s.companyId()))) {
            throw Routes.error(1, "项目不存在");
        }
        return p;
    }

    /** A project as the list reads it (ProjectVO). */
    private static Map<String, Object> row(Map<String, Object> p) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : List.of("id", "code", "name", "companyId", "companyName", "departmentId", "departmentName",
                "managerId", "managerNames", "approvalUserName")) {
            out.put(k, p.get(k));
        }
        out.put("createAt", String.valueOf(p.get("createAt")));
        out.put("projectStartTime", p.get("projectStartTime") == null ? null : String.valueOf(p.get("projectStartTime")));
        out.put("projectEndTime", p.get("projectEndTime") == null ? null : String.valueOf(p.get("projectEndTime")));
        out.put("projectStatus", status(p));
        out.put("projectStatusName", STATUS.get(status(p)));
        out.put("approvalStatus", approval(p));
        out.put("approvalStatusName", approval(p) == 1 ? "审批通过" : "审批中");
        return out;
    }

    /** A project as its detail screen reads it (TemplateDataTypeInfo): its name, approval and form. */
    private static Map<String, Object> detail(Map<String, Object> p) {
        Map<String, Object> out = row(p);
        out.put("projectName", p.get("name"));
        out.put("status", approval(p) == 1 ? "ADOPT" : "AUDIT");
        List<Object> form = projectForm(p);
        out.put("formDataJson", form);
        out.put("customDataJson", form);
        out.put("billFlowList", p.getOrDefault("flow", new ArrayList<>()));
        return out;
    }

    /** The project form, filled from the project. */
    private static List<Object> projectForm(Map<String, Object> p) {
        List<Object> form = new ArrayList<>();
        form.add(field("name", "项目名称", p.get("name")));
        form.add(field("code", "项目编号", p.get("code")));
        form.add(field("managerNames", "项目负责人", p.get("managerNames")));
        form.add(field("estimatedRevenue", "预计收入", p.get("estimatedRevenue")));
        form.add(field("estimatedCost", "预计成本", p.get("estimatedCost")));
        return form;
    }

    /** The partner form, filled from the partner. */
    private static List<Object> partnerForm(Map<String, Object> c) {
        List<Object> form = new ArrayList<>();
        form.add(field("correspondentName", "往来单位名称", c.get("correspondentName")));
        form.add(field("taxCode", "纳税人识别号", c.get("taxCode")));
        form.add(field("contact", "联系人", c.get("contact")));
        form.add(field("contactPhone", "联系电话", c.get("contactPhone")));
        form.add(field("address", "地址", c.get("address")));
        form.add(field("remark", "备注", c.get("remark")));
        return form;
    }

    /** A partner as its detail screen reads it (TemplateDataTypeInfo). */
    private static Map<String, Object> partnerDetail(Map<String, Object> c) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", c.get("id"));
        out.put("name", c.get("correspondentName"));
        out.put("category", c.get("category"));
        out.put("status", "ADOPT");
        out.put("approvalStatus", c.get("approvalStatus"));
        List<Object> form = partnerForm(c);
        out.put("formDataJson", form);
        out.put("customDataJson", form);
        out.put("billFlowList", c.getOrDefault("flow", new ArrayList<>()));
        return out;
    }

    private static Map<String, Object> field(String key, String text, Object value) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", key);
        f.put("keyName", key);
        f.put("type", "text");
        f.put("text", text);
        f.put("value", value);
        return f;
    }

    private static int status(Map<String, Object> p) {
        return p.get("projectStatus") == null ? 0 : ((Number) p.get("projectStatus")).intValue();
    }

    private static int approval(Map<String, Object> p) {
        return p.get("approvalStatus") == null ? 1 : ((Number) p.get("approvalStatus")).intValue();
    }

    /**
     * The overview (ProjectOverviewInfo): income is what contracts of the project received plus
     * approved income documents naming it; spending is what its approved expense documents
     * claim; the profit is their difference. Follow-up notes newest first.
     */
    private static Map<String, Object> overview(Store s, Map<String, Object> p) {
        BigDecimal income = BigDecimal.ZERO, pay = BigDecimal.ZERO;
        List<Object> incomeContracts = new ArrayList<>(), payContracts = new ArrayList<>();
        for (Map<String, Object> bill : s.find(MoneyPaths.BILLS, b -> "ADOPT".equals(b.get("status")) && namesProject(b, p))) {
            BigDecimal amount = MoneyPaths.num(bill.get("amount"));
            boolean isIncome = "INCOME".equals(bill.get("billType")) || "RECEIVE".equals(bill.get("billType"));
            if (isIncome) {
                income = income.add(amount);
            } else {
                pay = pay.add(amount);
            }
            if ("CONTRACT".equals(bill.get("billType")) || bill.get("contractName") != null) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", bill.get("id"));
                c.put("billId", bill.get("id"));
                c.put("contractName", bill.get("contractName") != null ? bill.get("contractName") : bill.get("reason"));
                c.put("contractAmount", amount.doubleValue());
                c.put("incomeAmount", amount.doubleValue());
                c.put("correspondentName", bill.get("correspondentName"));
                c.put("currencyCode", "CNY");
                (isIncome ? incomeContracts : payContracts).add(c);
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", p.get("id"));
        out.put("projectName", p.get("name"));
        out.put("managerName", p.get("managerNames"));
        out.put("createAt", p.get("createAt"));
        out.put("submitAt", p.get("createAt"));
        out.put("projectStartTime", p.get("projectStartTime"));
        out.put("projectEndTime", p.get("projectEndTime"));
        out.put("projectStatus", status(p));
        out.put("projectStatusName", STATUS.get(status(p)));
        out.put("approvalStatus", approval(p));
        out.put("approvalStatusName", approval(p) == 1 ? "审批通过" : "审批中");
        out.put("estimatedCost", p.get("estimatedCost"));
        out.put("estimatedRevenue", p.get("estimatedRevenue"));
        out.put("projectIncome", income.doubleValue());
        out.put("projectPay", pay.doubleValue());
        out.put("projectProfits", MoneyPaths.money(income.subtract(pay)));
        out.put("projectContractIncomeVOList", incomeContracts);
        out.put("projectContractPayVOList", payContracts);
        List<Object> logs = new ArrayList<>();
        List<Map<String, Object>> all = s.find(FOLLOW_LOGS, l -> Objects.equals(l.get("projectId"), p.get("id")));
        for (int i = all.size() - 1; i >= 0; i--) {
            logs.add(all.get(i));
        }
        out.put("projectFollowLogVOList", logs);
        return out;
    }

    /** Whether a document names the project (its projectId field, or a form field holding it). */
    private static boolean namesProject(Map<String, Object> bill, Map<String, Object> p) {
        if (Objects.equals(String.valueOf(bill.get("projectId")), String.valueOf(p.get("id")))) {
            return true;
        }
        if (bill.get("customDataJson") instanceof List) {
            for (Object o : (List<?>) bill.get("customDataJson")) {
                Map<?, ?> f = (Map<?, ?>) o;
                if ("projectId".equals(f.get("keyName")) && String.valueOf(f.get("value")).contains(String.valueOf(p.get("id")))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static long time(Object v, long fallback) {
        try {
            return Long.parseLong(String.valueOf(v));
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
