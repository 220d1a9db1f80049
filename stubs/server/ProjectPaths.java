// Stand-in for the app's back end (which can't be had): the project management paths. The
// company's projects (table "projects", shared with the cost pickers) listed and filtered by name,
// dates and status; a project's overview with its income, spending and profit computed from the
// approved documents that name it and its contracts; a project as its detail form; follow-up notes
// added and deleted.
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
        List<Object> form = new ArrayList<>();
        form.add(field("name", "项目名称", p.get("name")));
        form.add(field("code", "项目编号", p.get("code")));
        form.add(field("managerNames", "项目负责人", p.get("managerNames")));
        out.put("formDataJson", form);
        out.put("customDataJson", form);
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
