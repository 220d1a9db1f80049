// Stand-in for the app's back end (which can't be had): the document paths. Document templates
// with their form fields; documents created, saved as drafts, updated, submitted, listed, shown,
// withdrawn and deleted; the approval flow built from the template's nodes; approve, reject (to a
// chosen node) and batch approval changing the document's state and flow; signatures. Totals
// are computed from the form: a calculated field's formula is evaluated here again, and the
// field with keyName "amount" is the document's total (in the template for costs, the amount of
// its field of type totalCount).
package server;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class DocumentPaths implements Paths {

    static final String BILLS = "bills";
    static final String TEMPLATES = "billTemplates";

    @Override
    public void register(Routes r) {
        // ---- templates ----
        Routes.Handler templateList = req -> {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Map<String, Object> t : templates(req.store())) {
                Map<String, Object> g = groups.computeIfAbsent((String) t.get("category"), c -> {
                    Map<String, Object> n = new LinkedHashMap<>();
                    n.put("category", c);
                    n.put("name", c);
                    n.put("billTemplateDTOS", new ArrayList<>());
                    return n;
                });
                list(g, "billTemplateDTOS").add(summary(t));
            }
            return new ArrayList<>(groups.values());
        };
        r.get("v1/bill/template/list", templateList);
        r.get("v1/bill/template/switchTemplate", templateList);
        r.get("v1/bill/getTemplate", req -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : templates(req.store())) {
                out.add(summary(t));
            }
            return out;
        });
        r.get("v1/bill/template/canPush", req -> {
            Map<String, Object> t = req.param("templateId", "").isEmpty() ? CostPaths.claimTemplate(req.store()) : template(req.store(), req.need("templateId"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("canPush", t != null);
            out.put("message", t == null ? "单据模版不存在" : "");
            out.put("originalUserDTOS", new ArrayList<>());
            return out;
        });
        r.get("v1/bill/template/get", req -> {
            // No template named: a claim made from costs, on the company's template for costs.
            boolean fromCosts = req.param("id") == null && req.param("billId") == null && req.param("entryType") == null;
            Map<String, Object> t = fromCosts ? CostPaths.claimTemplate(req.store()) : template(req.store(), req.need("id"));
            if (t == null) {
                throw Routes.error(500507, "单据模版不存在");
            }
            Map<String, Object> out = copy(t);
            out.remove("nodes");
            out.remove("budgets");
            out.put("templateId", t.get("id"));
            out.put("formDataJson", copy(t.get("formDataJson")));
            out.put("buttonList", new ArrayList<>(List.of("SAVE", "SUBMIT")));
            out.put("buttonLight", new ArrayList<>(List.of("SUBMIT")));
            out.put("hasApprover", false);
            return out;
        });
        r.get("v1/bill/template/findTemplateDepartments", req -> {
            String company = req.param("companyId", req.store().companyId());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> d : req.store().find("departments", d -> company.equals(d.get("companyId")))) {
                Map<String, Object> u = new LinkedHashMap<>();
                u.put("id", d.get("id"));
                u.put("name", d.get("name"));
                u.put("departmentId", d.get("id"));
                u.put("departmentName", d.get("name"));
                out.add(u);
            }
            return out;
        });

        // ---- documents ----
        r.post("v1/bill/create", req -> save(req, null));
        r.post("v1/bill/updateInfo", req -> {
            Map<String, Object> body = req.json(Map.class);
            return save(req, bill(req.store(), (String) body.get("id")));
        });
        r.get("v1/bill/detail", req -> {
            Map<String, Object> b = mustBill(req.store(), req.need("id"));
            String me = String.valueOf(req.store().user().get("id"));
            if ((list(b, "ccUserIds").contains(me) || ccNodeHas(b, me)) && !list(b, "ccSeenBy").contains(me)) {
                list(b, "ccSeenBy").add(me);
            }
            return detail(req.store(), b);
        });
        // Before a message opens its document: whether it is still there, in one of the user's companies.
        r.get("v1/bill/checkBill", req -> {
            Map<String, Object> b = bill(req.store(), req.need("billId"));
            if (b == null || req.store().membership((String) b.get("companyId")) == null) {
                throw Routes.error(500507, "单据不存在或已删除");
            }
            return "";
        });
        r.any("v1/bill/del", req -> {
            Map<String, Object> b = mustBill(req.store(), req.need("billId"));
            if ("AUDIT".equals(b.get("status")) || "ADOPT".equals(b.get("status"))) {
                throw Routes.error(1, "审批中或已通过的单据不能删除");
            }
            req.store().delete(BILLS, (String) b.get("id"));
            if ("true".equals(req.param("isDeleteCost"))) {
                for (String id : CostPaths.claimedCosts(b)) {
                    req.store().delete(CostPaths.COSTS, id);
                }
            }
            return "";
        });
        r.get("v3/approval/flow/withdraw", req -> {
            Map<String, Object> b = mustBill(req.store(), req.need("id"));
            if (!"AUDIT".equals(b.get("status"))) {
                throw Routes.error(1, "只有审批中的单据可以撤销");
            }
            b.put("status", "CANCEL");
            log(req.store(), b, "CANCEL", "撤销", null, null);
            return "";
        });
        r.any("v1/bill/urging", req -> {
            Map<String, Object> b = mustBill(req.store(), req.need("id"));
            log(req.store(), b, "URGING", "催办", null, null);
            return "";
        });
        r.post("v1/bill/failing", req -> {
            Map<String, Object> b = mustBill(req.store(), req.need("billId"));
            if (!"ADOPT".equals(b.get("status"))) {
                throw Routes.error(1, "只有已通过的单据可以作废");
            }
            b.put("status", "FAILING");
            log(req.store(), b, "FAILING", "申请作废", req.param("reason"), null);
            return "";
        });
        r.get("v1/operateLog/findByBizId", req -> list(mustBill(req.store(), req.need("bizId")), "operateLogList"));
        r.post("v1/bill/findByIds", req -> {
            List<Object> out = new ArrayList<>();
            for (String id : req.param("ids", "").replace("[", "").replace("]", "").replace("\"", "").split(",")) {
                Map<String, Object> b = bill(req.store(), id.trim());
                if (b != null) {
                    out.add(row(req.store(), b));
                }
            }
            return out;
        });

        // ---- lists ----
        r.get("v3/main/flow/pageList", req -> Routes.page(filter(req, req.store().list(BILLS)), req));
        r.get("v1/bill/pageWithUserList", req -> Routes.page(filter(req, req.store().list(BILLS)), req));
        r.get("v1/bill/unBillPageList", req -> {
            String self = req.param("billId");
            List<Map<String, Object>> linkable = req.store().find(BILLS, b -> "ADOPT".equals(b.get("status"))
                    && !Objects.equals(b.get("id"), self) && "APPLY".equals(b.get("billType")));
            return Routes.page(filter(req, linkable), req);
        });
        // What the applications a claim links (billIds) cover: the cost types of their costs, and
        // their application matters (an application's matters go by its id).
        r.post("v1/association/checkBillBudget", req -> {
            List<Object> types = new ArrayList<>();
            List<Object> matters = new ArrayList<>();
            for (String id : ids(req.param("billIds"))) {
                Map<String, Object> b = bill(req.store(), id);
                if (b == null || !"APPLY".equals(b.get("billType"))) {
                    continue;
                }
                matters.add(b.get("id"));
                for (String cost : CostPaths.claimedCosts(b)) {
                    Map<String, Object> c = req.store().get(CostPaths.COSTS, cost);
                    if (c != null && c.get("costTypeSubid") != null && !types.contains(c.get("costTypeSubid"))) {
                        types.add(c.get("costTypeSubid"));
                    }
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("costTypeIdList", types);
            out.put("applicationMatters", matters);
            return out;
        });
        // An application's matters (billId): its total and the claims linking it; those approved
        // have reimbursed it, those in approval are reimbursing it, the rest is its balance. The
        // colours are the ones the screen's bar draws by default, the balance's a darker grey so
        // that its amount stays readable on the page.
        r.get("v1/association/applicationMatters", req -> {
            Map<String, Object> b = mustBill(req.store(), req.need("billId"));
            BigDecimal done = BigDecimal.ZERO;
            BigDecimal doing = BigDecimal.ZERO;
            List<Object> claims = new ArrayList<>();
            for (Map<String, Object> c : req.store().find(BILLS, c -> holds(c, "linked", b.get("id"))
                    && ("AUDIT".equals(c.get("status")) || "ADOPT".equals(c.get("status"))))) {
                if ("ADOPT".equals(c.get("status"))) {
                    done = done.add(num(c.get("amount")));
                } else {
                    doing = doing.add(num(c.get("amount")));
                }
                claims.add(matter(c));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("bill", matter(b));
            out.put("billList", claims);
            out.put("amount", money(b.get("amount")));
            out.put("doneAmount", money(done));
            out.put("doingAmount", money(doing));
            out.put("undoneAmount", money(num(b.get("amount")).subtract(done).subtract(doing)));
            out.put("doneAmountColor", "#51AFF0");
            out.put("doingAmountColor", "#FF723C");
            out.put("undoneAmountColor", "#999999");
            return out;
        });
        r.get("v1/bill/deductionBorrow/pageList", req -> Routes.page(loans(req.store()), req));
        r.get("v3/bill/writeOffPageList", req -> Routes.page(loans(req.store()), req));

        // ---- flow ----
        r.post("v1/bill/flow/build", req -> {
            String id = req.param("id");
            Map<String, Object> b = id == null ? null : bill(req.store(), id);
            if (b != null && b.get("flow") != null) {
                return b.get("flow");
            }
            Map<String, Object> t = template(req.store(), req.param("templateId", ""));
            return t == null ? new ArrayList<>() : buildFlow(req.store(), t, null);
        });
        r.get("v1/bill/getDefaultCCUserList", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("canAddCCUser", true);
            out.put("ccUserList", new ArrayList<>());
            out.put("ccUserSelectList", new ArrayList<>());
            return out;
        });
        r.post("v1/bill/ccUser/submit", req -> {
            Map<String, Object> b = mustBill(req.store(), req.need("billId"));
            List<Object> cc = list(b, "ccUserIds");
            for (String id : ids(req.param("userIds"))) {
                if (!id.isEmpty() && !"null".equals(id) && !cc.contains(id)) {
                    cc.add(id);
                }
            }
            log(req.store(), b, "CC", "抄送", null, null);
            return "";
        });
        // the people who may be chosen for a flow node: the company, its departments and members
        r.get("v3/organization/flowOptionalTree", req -> {
            Store s = req.store();
            Map<String, Object> company = s.company();
            Map<String, Object> companyNode = treeNode(company.get("id"), company.get("name"), 1);
            companyNode.put("companyId", company.get("id"));
            for (Map<String, Object> d : s.find("departments", d -> Objects.equals(d.get("companyId"), company.get("id")))) {
                Map<String, Object> dept = treeNode(d.get("id"), d.get("name"), 2);
                dept.put("companyId", company.get("id"));
                for (Map<String, Object> m : s.find("members", m -> Objects.equals(m.get("departmentId"), d.get("id")))) {
                    Map<String, Object> person = user(s, (String) m.get("userId"));
                    person.put("dataType", 3);
                    person.put("departmentId", d.get("id"));
                    person.put("departmentName", d.get("name"));
                    person.put("companyId", company.get("id"));
                    person.put("children", new ArrayList<>());
                    person.put("persons", new ArrayList<>());
                    list(dept, "persons").add(person);
                }
                list(companyNode, "children").add(dept);
            }
            Map<String, Object> root = treeNode(null, company.get("name"), 0);
            list(root, "children").add(companyNode);
            return root;
        });
        // the departments a document's field may name: the companies in scope and their departments
        r.get("v3/organization/organizationTreeByDepartmentControl", req -> {
            Store s = req.store();
            Map<String, Object> own = s.company();
            boolean group = "ALLCOMPANY".equals(req.param("treeEnums", "ALLCOMPANY"));
            Map<String, Object> root = treeNode(null, own.get("groupName"), 0);
            for (Map<String, Object> c : s.find("companies", c -> c == own || group && Objects.equals(c.get("groupId"), own.get("groupId")))) {
                Map<String, Object> companyNode = treeNode(c.get("id"), c.get("name"), 1);
                for (Map<String, Object> d : s.find("departments", d -> Objects.equals(d.get("companyId"), c.get("id")))) {
                    Map<String, Object> dept = treeNode(d.get("id"), d.get("name"), 2);
                    dept.put("companyId", c.get("id"));
                    list(companyNode, "children").add(dept);
                }
                list(root, "children").add(companyNode);
            }
            return root;
        });
        r.get("v1/bill/getNodeFunc", req -> {
            Map<String, Object> b = mustBill(req.store(), req.need("billId"));
            if (b.get("nodeFunc") != null) {
                // the node's functions a test set on the document
                return b.get("nodeFunc");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("approvalEndorsement", false);
            out.put("approvalForward", false);
            out.put("approvalHandSign", true);
            out.put("approvalHandSignRequired", false);
            out.put("approvalOverrule", true);
            return out;
        });
        r.get("v1/bill/refuseText", req -> List.of("信息填写不完整；", "金额有误；", "附件不清晰；"));
        r.get("v1/bill/flow/adopt/list", req -> {
            Map<String, Object> b = mustBill(req.store(), req.need("billId"));
            List<Object> out = new ArrayList<>();
            for (Object o : list(b, "flow")) {
                Map<String, Object> node = map(o);
                if ("ADOPT".equals(node.get("status")) && !"CC".equals(node.get("type"))) {
                    out.add(node);
                }
            }
            return out;
        });
        r.post("v3/approval/flow/approval", req -> {
            Map<String, Object> body = req.json(Map.class);
            Map<String, Object> b = mustBill(req.store(), (String) body.get("billId"));
            approve(req.store(), b, body);
            Map<String, Object> out = detail(req.store(), b);
            out.put("billId", b.get("id"));
            out.put("countNo", waiting(req.store()).size());
            return out;
        });
        r.post("v3/approval/flow/batchApproval", req -> {
            Map<String, Object> body = req.json(Map.class);
            List<Object> mainIds = body.get("mainIds") instanceof List ? list(body, "mainIds") : new ArrayList<>();
            if (mainIds.isEmpty()) {
                throw Routes.error(1, "请选择单据");
            }
            for (Object id : mainIds) {
                approve(req.store(), mustBill(req.store(), String.valueOf(id)), body);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("countNo", waiting(req.store()).size());
            return out;
        });
        r.get("v1/signature/image/get", req -> {
            List<Map<String, Object>> sig = req.store().find("signatures",
                    s -> Objects.equals(s.get("userId"), req.store().user().get("id")) && Boolean.TRUE.equals(s.get("defaultUse")));
            return sig.isEmpty() ? null : sig.get(sig.size() - 1);
        });
        r.post("v1/signature/image/create", req -> {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("imageUrl", req.need("url"));
            s.put("defaultUse", Boolean.parseBoolean(req.param("defaultUse", "false")));
            s.put("userId", req.store().user().get("id"));
            s.put("companyId", req.store().companyId());
            req.store().insert("signatures", s);
            return true;
        });

        // ---- the count on the home page: documents waiting for this user's approval ----
        r.pendingCount(s -> waiting(s).size());
    }

    // ======== templates ========

    /** The company's templates, created on first use: a general claim, a travel claim, an application and a loan. */
    static synchronized List<Map<String, Object>> templates(Store s) {
        List<Map<String, Object>> all = s.find(TEMPLATES, t -> Objects.equals(t.get("companyId"), s.companyId()));
        if (!all.isEmpty()) {
            return all;
        }
        // 通用报销单: text, dates, cost type, two amounts and their calculated total, the department,
        // the people, the project, the payee account, a linked application and a loan to offset.
        List<Object> general = new ArrayList<>();
        general.add(field("reason", "text", "reason", "报销事由", true));
        general.add(field("applyDate", "date", "applyDate", "费用日期", false, "formate", "Y-M-D"));
        general.add(field("expenseType", "expenseType", "expenseType", "费用类型", true));
        general.add(field("baseAmount", "money", "baseAmount", "费用金额", true,
                "linked", List.of(Map.of("id", "amount"))));
        general.add(field("taxAmount", "money", "taxAmount", "税额", false,
                "linked", List.of(Map.of("id", "amount"))));
        general.add(field("amount", "money", "amount", "报销金额", false, "isInput", false,
                "count", List.of(Map.of("id", "baseAmount"), Map.of("type", "operator", "value", "+"),
                        Map.of("id", "taxAmount"))));
        general.add(field("department", "department", "departmentId", "费用承担部门", false, "isRadio", 1));
        general.add(field("partner", "partner", "partner", "同行人", false, "isRadio", 1));
        general.add(field("project", "project", "projectId", "所属项目", false));
        general.add(field("account", "account", "bankAccountId", "收款账户", false, "limitAccount", "PERSONAGE"));
        general.add(field("connect", "connect", "connect", "关联申请单", false, "subtype", "connect",
                "limitAreaConnect", "APPLY", "isRadio", 1, "first_button", 1));
        general.add(field("loan", "loan", "borrowList", "冲销借款", false, "first_button", 1));
        s.insert(TEMPLATES, template(s, "通用报销单", "REIMBURSE", "报销", general, List.of(
                node("n_verify", "VERIFY", "审批人", "部门审批", true, false),
                node("n_cc", "CC", "抄送人", "抄送", true, false)), List.of()));

        // 差旅报销单: budgets (by template) and a fixed approver, the company admin.
        List<Object> travel = new ArrayList<>();
        travel.add(field("reason", "text", "reason", "出差事由", true));
        travel.add(field("amount", "money", "amount", "报销金额", true));
        s.insert(TEMPLATES, template(s, "差旅报销单", "REIMBURSE", "报销", travel, List.of(
                node("n_verify", "VERIFY", "审批人", "部门审批", false, true),
                node("n_finance", "VERIFY", "审批人", "财务审批", false, true)), List.of(
                budget(s, "年度差旅预算", "2026年", "全公司", "5000.00"),
                budget(s, "部门差旅预算", "2026年", "管理部", "3000.00"))));

        List<Object> apply = new ArrayList<>();
        apply.add(field("reason", "text", "reason", "申请事由", true));
        apply.add(field("amount", "money", "amount", "申请金额", true));
        s.insert(TEMPLATES, template(s, "费用申请单", "APPLY", "申请", apply, List.of(
                node("n_verify", "VERIFY", "审批人", "部门审批", false, true)), List.of()));

        List<Object> borrow = new ArrayList<>();
        borrow.add(field("reason", "text", "reason", "借款事由", true));
        borrow.add(field("amount", "money", "amount", "借款金额", true));
        s.insert(TEMPLATES, template(s, "借款单", "BORROW", "借款", borrow, List.of(
                node("n_verify", "VERIFY", "审批人", "部门审批", false, true)), List.of()));
        return s.find(TEMPLATES, t -> Objects.equals(t.get("companyId"), s.companyId()));
    }

    static Map<String, Object> template(Store s, String id) {
        templates(s);
        Map<String, Object> t = s.get(TEMPLATES, id);
        return t != null && Objects.equals(t.get("companyId"), s.companyId()) ? t : null;
    }

    static Map<String, Object> template(Store s, String name, String type, String category,
                                        List<Object> fields, List<Object> nodes, List<Object> budgets) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", s.newId());
        t.put("companyId", s.companyId());
        t.put("name", name);
        t.put("type", type);
        t.put("billType", type);
        t.put("category", category);
        t.put("icon", "");
        t.put("formDataJson", fields);
        t.put("nodes", nodes);
        t.put("budgets", budgets);
        for (Object b : budgets) {
            map(b).put("templateId", t.get("id"));
            s.insert(BudgetPaths.BUDGETS, map(b));
        }
        return t;
    }

    private static Map<String, Object> field(String id, String type, String keyName, String text, boolean required, Object... more) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", id);
        f.put("type", type);
        f.put("keyName", keyName);
        f.put("text", text);
        f.put("placeholder", required ? "请输入" + text : "选填");
        f.put("required", required);
        f.put("isInput", true);
        if ("money".equals(type)) {
            // The form's limits for an amount: its largest value and its decimal places.
            f.put("minNumber", "0");
            f.put("maxNumber", "999999999");
            f.put("dotCount", 2);
        }
        for (int i = 0; i + 1 < more.length; i += 2) {
            f.put((String) more[i], more[i + 1]);
        }
        return f;
    }

    static Map<String, Object> node(String nodeId, String type, String typeName, String flowName,
                                    boolean selfChosen, boolean admin) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("nodeId", nodeId);
        n.put("type", type);
        n.put("typeName", typeName);
        n.put("flowName", flowName);
        n.put("canAddUser", selfChosen);
        n.put("admin", admin);
        return n;
    }

    private static Map<String, Object> budget(Store s, String name, String period, String dimension, String total) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", s.newId());
        b.put("companyId", s.companyId());
        b.put("name", name);
        b.put("period", period);
        b.put("dimensionName", dimension);
        b.put("total", total);
        b.put("controlLevelType", "PROMPT");
        return b;
    }

    private static Map<String, Object> summary(Map<String, Object> t) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : List.of("id", "name", "type", "billType", "category", "icon")) {
            out.put(k, t.get(k));
        }
        return out;
    }

    // ======== documents ========

    static Map<String, Object> bill(Store s, String id) {
        return id == null ? null : s.get(BILLS, id);
    }

    static Map<String, Object> mustBill(Store s, String id) {
        Map<String, Object> b = bill(s, id);
        if (b == null) {
            throw Routes.error(500507, "单据不存在");
        }
        return b;
    }

    /**
     * Create or update (status WAIT = draft, AUDIT = submit). A submit checks the budgets
     * (500511: choose the budget each cost occupies; 500510: over budget, unless reconfirmed) and
     * the approvers (500509: a node without approvers), then builds the flow.
     */
    private static Object save(Request req, Map<String, Object> existing) {
        Store s = req.store();
        Map<String, Object> body = req.json(Map.class);
        Map<String, Object> t = template(s, (String) body.get("templateId"));
        if (t == null) {
            throw Routes.error(500507, "单据模版不存在");
        }
        if (existing != null && ("AUDIT".equals(existing.get("status")) && !"AUDIT".equals(body.get("status"))
                || "ADOPT".equals(existing.get("status")))) {
            throw Routes.error(1, "单据已提交，不能保存");
        }
        List<Object> form = jsonList(body.get("customData"));
        compute(form);
        String total = money(total(form));
        boolean submit = "AUDIT".equals(body.get("status"));
        Map<String, Object> b = existing != null ? existing : new LinkedHashMap<>();
        if (existing == null && body.get("id") != null) {
            Map<String, Object> saved = bill(s, (String) body.get("id"));
            if (saved != null) {
                b = saved;
            }
        }
        String userId = (String) body.getOrDefault("originalId", s.user().get("id"));
        Map<String, Object> user = s.userInfo();

        if (submit) {
            List<Map<String, Object>> budgets = budgetsOf(s, t);
            List<Object> checked = body.get("budgetCheckList") instanceof List ? list(body, "budgetCheckList") : null;
            if (budgets.size() > 1 && ListIsEmpty(checked)) {
                throw Routes.error(500511, "请选择预算", flowDto(s, t, null, List.of(budgetCheck(s, budgets, total, true))));
            }
            List<Map<String, Object>> occupied = budgets.size() <= 1 ? budgets : chosenBudgets(s, checked);
            List<Object> overruns = overruns(s, occupied, total, (String) b.get("id"));
            if (!overruns.isEmpty() && !Boolean.TRUE.equals(body.get("reconfirm"))) {
                throw Routes.error(500510, "预算超标", flowDto(s, t, null, overruns));
            }
            List<Object> flow = body.get("flowJson") instanceof List ? list(body, "flowJson") : null;
            if (ListIsEmpty(flow)) {
                flow = buildFlow(s, t, null);
            }
            for (Object o : flow) {
                Map<String, Object> node = map(o);
                if (!"CC".equals(node.get("type")) && !"APPLY".equals(node.get("type")) && ListIsEmpty(users(node))) {
                    throw Routes.error(500509, "请选择审批人", flowDto(s, t, flow, overruns));
                }
            }
            b.put("flow", startFlow(s, flow, user));
            b.put("budgetOccupy", occupyIds(occupied));
            b.put("billCheckInfoList", overruns);
            b.put("status", "AUDIT");
            b.put("submitAt", System.currentTimeMillis());
        } else {
            b.put("status", "WAIT");
        }
        b.put("templateId", t.get("id"));
        b.put("billType", t.get("billType"));
        b.put("billTypeName", t.get("name"));
        b.put("icon", t.get("icon"));
        b.put("category", t.get("category"));
        b.put("userId", userId);
        b.put("userName", user.get("realname"));
        b.put("departmentId", body.getOrDefault("originalDeptId", user.get("departmentId")));
        b.put("departmentName", user.get("departmentName"));
        b.put("companyId", s.companyId());
        b.put("companyName", user.get("companyName"));
        b.put("customDataJson", form);
        b.put("amount", total);
        b.put("reason", String.valueOf(value(form, "reason") == null ? "" : value(form, "reason")));
        b.put("costAssociation", body.get("costAssociation"));
        b.put("costShareList", body.get("costShareList"));
        b.put("loans", loansOf(form));
        b.put("linked", linkedOf(form));
        List<Object> cc = list(b, "ccUserIds");
        for (String id : ids(body.get("ccUserIds"))) {
            if (!cc.contains(id)) {
                cc.add(id);
            }
        }
        if (b.get("id") == null) {
            b.put("orderNo", "BX" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + s.newId());
            s.insert(BILLS, b);
        }
        log(s, b, submit ? "SUBMIT" : "SAVE", submit ? "提交" : "保存", null, null);
        return detail(s, b);
    }

    /** The document as its detail screen reads it (TemplateDataTypeInfo). */
    static Map<String, Object> detail(Store s, Map<String, Object> b) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : List.of("id", "orderNo", "templateId", "billType", "billTypeName", "icon", "status", "userId",
                "userName", "departmentName", "companyId", "companyName", "amount", "reason", "createAt",
                "costAssociation", "costShareList", "billCheckInfoList")) {
            out.put(k, b.get(k));
        }
        out.put("type", b.get("billType"));
        out.put("name", b.get("billTypeName"));
        out.put("statusName", statusName((String) b.get("status")));
        out.put("creator", b.get("userName"));
        out.put("customDataJson", copy(b.get("customDataJson")));
        out.put("billFlowList", copy(b.get("flow")));
        out.put("operateLogList", copy(b.get("operateLogList")));
        out.put("originalUserDTO", s.userInfo());
        out.put("codeStatus", codeStatus(s, b));
        out.put("hasApprover", isApprover(s, b));
        // The approver whose turn it is may correct the form before agreeing (approval edit).
        out.put("hasApprovalEdit", waiting(s).contains(b));
        out.put("isAddInvoice", "ADOPT".equals(b.get("status")) ? 1 : 0);
        out.put("hasCost", !CostPaths.claimedCosts(b).isEmpty());
        out.put("buttonList", buttons(s, b));
        out.put("buttonLight", List.of("SUBMIT", "APPROVAL"));
        List<Object> cc = new ArrayList<>();
        for (Object id : list(b, "ccUserIds")) {
            cc.add(user(s, String.valueOf(id)));
        }
        out.put("ccUserList", cc);
        return out;
    }

    /** The document as its list row reads it (AssociatedDataInfo). */
    static Map<String, Object> row(Store s, Map<String, Object> b) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : List.of("id", "orderNo", "templateId", "billType", "billTypeName", "status", "userId",
                "userName", "departmentName", "companyId", "companyName", "reason", "createAt")) {
            out.put(k, b.get(k));
        }
        out.put("billId", b.get("id"));
        out.put("type", "BILL"); // the flow the row belongs to: documents made from templates are bills
        out.put("typeName", b.get("billTypeName"));
        out.put("amount", num(b.get("amount")).doubleValue());
        out.put("statusName", statusName((String) b.get("status")));
        out.put("codeStatus", String.valueOf(codeStatus(s, b)));
        out.put("isBatch", waiting(s).contains(b)); // one waiting for this user may be approved with others
        String me = String.valueOf(s.user().get("id"));
        out.put("isSee", !(holds(b, "ccUserIds", me) || ccNodeHas(b, me)) || holds(b, "ccSeenBy", me));
        return out;
    }

    /** The document as the application matters screen reads it (BillApplicationMattersDetailDTO). */
    private static Map<String, Object> matter(Map<String, Object> b) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : List.of("orderNo", "billTypeName", "reason", "status", "createAt")) {
            out.put(k, b.get(k));
        }
        out.put("amount", money(b.get("amount")));
        out.put("statusName", statusName((String) b.get("status")));
        return out;
    }

    private static List<Object> filter(Request req, List<Map<String, Object>> bills) {
        Store s = req.store();
        String me = (String) s.user().get("id");
        String tab = req.param("tabType", "");
        String status = req.param("status", "");
        String key = req.param("searchKey", "");
        String templateIds = req.param("templateIds", "");
        List<Object> out = new ArrayList<>();
        for (int i = bills.size() - 1; i >= 0; i--) {
            Map<String, Object> b = bills.get(i);
            if (!Objects.equals(b.get("companyId"), s.companyId())) {
                continue;
            }
            boolean mine = me.equals(b.get("userId"));
            boolean keep;
            switch (tab) {
                case "AUDIT":
                    keep = waiting(s).contains(b);
                    break;
                case "ADOPT":
                    keep = approvedBy(b, me);
                    break;
                case "CC":
                    keep = list(b, "ccUserIds").contains(me) || ccNodeHas(b, me);
                    break;
                default:
                    keep = mine;
            }
            if (!keep || !status.isEmpty() && !status.contains(String.valueOf(b.get("status")))
                    || !templateIds.isEmpty() && !List.of(templateIds.split(",")).contains(String.valueOf(b.get("templateId")))
                    || !key.isEmpty() && !(String.valueOf(b.get("reason")) + b.get("orderNo") + b.get("billTypeName")).contains(key)) {
                continue;
            }
            out.add(row(s, b));
        }
        return out;
    }

    private static String statusName(String status) {
        switch (String.valueOf(status)) {
            case "WAIT":
                return "待提交";
            case "AUDIT":
                return "审批中";
            case "ADOPT":
                return "已通过";
            case "REFUSE":
                return "已驳回";
            case "CANCEL":
                return "已撤销";
            case "FAILING":
                return "已作废";
            default:
                return "";
        }
    }

    /** 1 = waiting for this user's approval, 2 = approved or rejected (read only), 3 = submitter's own, 0 = draft. */
    private static int codeStatus(Store s, Map<String, Object> b) {
        if ("WAIT".equals(b.get("status"))) {
            return 0;
        }
        if (waiting(s).contains(b)) {
            return 1;
        }
        return "AUDIT".equals(b.get("status")) ? 3 : 2;
    }

    private static List<String> buttons(Store s, Map<String, Object> b) {
        List<String> out = new ArrayList<>();
        boolean mine = Objects.equals(b.get("userId"), s.user().get("id"));
        switch (String.valueOf(b.get("status"))) {
            case "WAIT":
                out.addAll(List.of("DELETE", "SAVE", "SUBMIT"));
                break;
            case "AUDIT":
                if (waiting(s).contains(b)) {
                    out.addAll(List.of("UN_APPROVAL", "APPROVAL"));
                }
                if (mine) {
                    out.addAll(List.of("URGING", "CANCEL"));
                }
                break;
            case "REFUSE":
            case "CANCEL":
                if (mine) {
                    out.addAll(List.of("DELETE", "RESUBMIT"));
                }
                break;
            case "ADOPT":
                if (mine) {
                    out.add("TO_VOID");
                }
                if (isApprover(s, b) && !Boolean.TRUE.equals(b.get("collectInvoiceFinished"))) {
                    out.addAll(List.of("CONFIRM_COLLECT_INVOICE", "COMPLETE_COLLECT_INVOICE"));
                }
                break;
            default:
        }
        if (("AUDIT".equals(b.get("status")) || "ADOPT".equals(b.get("status"))) && occupiesBudget(b)) {
            out.add("BUDGET_ENFORCEMENT"); // what it occupies of its budgets
        }
        return out;
    }

    // ======== the form: formulas and totals ========

    /** Evaluates each field's formula (count: field ids, operators, digits) from the other fields, in form order. */
    static void compute(List<Object> form) {
        for (Object o : form) {
            Map<String, Object> f = map(o);
            if (!(f.get("count") instanceof List) || list(f, "count").isEmpty()) {
                continue;
            }
            StringBuilder expr = new StringBuilder();
            for (Object c : list(f, "count")) {
                Map<String, Object> term = map(c);
                if (term.get("id") != null && !String.valueOf(term.get("id")).isEmpty()) {
                    expr.append(num(value(form, byId(form, String.valueOf(term.get("id")))))).append(' ');
                } else if ("digit".equals(term.get("type"))) {
                    expr.append(num(term.get("value"))).append(' ');
                } else if ("operator".equals(term.get("type"))) {
                    expr.append(term.get("value")).append(' ');
                }
            }
            f.put("value", money(eval(expr.toString().trim())));
        }
    }

    /** + - * / and brackets over decimals, left to right with the usual precedence. */
    static BigDecimal eval(String expr) {
        if (expr.isEmpty()) {
            return BigDecimal.ZERO;
        }
        String[] tokens = expr.replace("(", " ( ").replace(")", " ) ").trim().split("\\s+");
        int[] pos = {0};
        return sum(tokens, pos);
    }

    private static BigDecimal sum(String[] t, int[] p) {
        BigDecimal v = product(t, p);
        while (p[0] < t.length && (t[p[0]].equals("+") || t[p[0]].equals("-"))) {
            String op = t[p[0]++];
            BigDecimal w = product(t, p);
            v = op.equals("+") ? v.add(w) : v.subtract(w);
        }
        return v;
    }

    private static BigDecimal product(String[] t, int[] p) {
        BigDecimal v = operand(t, p);
        while (p[0] < t.length && (t[p[0]].equals("*") || t[p[0]].equals("/"))) {
            String op = t[p[0]++];
            BigDecimal w = operand(t, p);
            v = op.equals("*") ? v.multiply(w) : w.signum() == 0 ? BigDecimal.ZERO : v.divide(w, 10, RoundingMode.HALF_UP);
        }
        return v;
    }

    private static BigDecimal operand(String[] t, int[] p) {
        if (p[0] >= t.length) {
            return BigDecimal.ZERO;
        }
        String tok = t[p[0]++];
        if (tok.equals("(")) {
            BigDecimal v = sum(t, p);
            if (p[0] < t.length && t[p[0]].equals(")")) {
                p[0]++;
            }
            return v;
        }
        return num(tok);
    }

    private static String byId(List<Object> form, String id) {
        for (Object o : form) {
            if (id.equals(map(o).get("id"))) {
                return String.valueOf(map(o).get("keyName"));
            }
        }
        return id;
    }

    /** The document's total: its field "amount", or the amount of its total (a field of type totalCount). */
    static Object total(List<Object> form) {
        for (Object o : form) {
            Map<String, Object> f = map(o);
            if ("totalCount".equals(f.get("type")) && f.get("value") instanceof Map) {
                return map(f.get("value")).get("amount");
            }
        }
        return value(form, "amount");
    }

    /** The value of the top-level field with this keyName. */
    static Object value(List<Object> form, String keyName) {
        for (Object o : form) {
            Map<String, Object> f = map(o);
            if (keyName.equals(f.get("keyName"))) {
                return f.get("value");
            }
        }
        return null;
    }

    private static List<Object> loansOf(List<Object> form) {
        List<Object> out = new ArrayList<>();
        for (Object o : form) {
            Map<String, Object> f = map(o);
            if ("loan".equals(f.get("type")) && f.get("list") instanceof List) {
                for (Object l : list(f, "list")) {
                    Map<String, Object> loan = map(l);
                    Map<String, Object> use = new LinkedHashMap<>();
                    use.put("billBorrowId", loan.getOrDefault("billBorrowId", loan.get("id")));
                    use.put("amount", money(loan.get("amount")));
                    out.add(use);
                }
            }
        }
        return out;
    }

    private static List<Object> linkedOf(List<Object> form) {
        List<Object> out = new ArrayList<>();
        for (Object o : form) {
            Map<String, Object> f = map(o);
            if ("connect".equals(f.get("type")) && f.get("value") instanceof List) {
                for (Object l : list(f, "value")) {
                    out.add(l instanceof Map ? map(l).getOrDefault("id", map(l).get("billId")) : l);
                }
            }
        }
        return out;
    }

    /** Approved loans of the user with what is still outstanding after the claims that offset them. */
    private static List<Object> loans(Store s) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : s.find(BILLS, b -> "BORROW".equals(b.get("billType")) && "ADOPT".equals(b.get("status"))
                && Objects.equals(b.get("userId"), s.user().get("id")))) {
            BigDecimal offset = BigDecimal.ZERO;
            for (Map<String, Object> claim : s.find(BILLS, c -> "AUDIT".equals(c.get("status")) || "ADOPT".equals(c.get("status")))) {
                for (Object u : list(claim, "loans")) {
                    if (Objects.equals(map(u).get("billBorrowId"), b.get("id"))) {
                        offset = offset.add(num(map(u).get("amount")));
                    }
                }
            }
            BigDecimal outstanding = num(b.get("amount")).subtract(offset);
            if (outstanding.signum() <= 0) {
                continue;
            }
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("id", b.get("id"));
            l.put("billBorrowId", b.get("id"));
            l.put("billBorrowOrderNo", b.get("orderNo"));
            l.put("preBillId", b.get("id")); // the picker's row: the loan's number, kind and submit time
            l.put("preBillNo", b.get("orderNo"));
            l.put("preBillTypeText", b.get("billTypeName"));
            l.put("submitDate", b.get("submitAt"));
            l.put("createAt", b.get("submitAt"));
            l.put("borrowTime", b.get("createAt"));
            l.put("borrowAmount", money(b.get("amount")));
            l.put("outstandingAmount", money(outstanding));
            l.put("amount", money(outstanding));
            l.put("deductionName", b.get("reason"));
            l.put("billType", "BORROW");
            l.put("userId", b.get("userId"));
            l.put("currencyCode", "CNY");
            out.add(l);
        }
        return out;
    }

    // ======== the flow ========

    /** The template's nodes as FlowCountersignInfo; fixed nodes get the company admin, self-chosen ones start empty. */
    static List<Object> buildFlow(Store s, Map<String, Object> t, Map<String, Object> bill) {
        List<Object> out = new ArrayList<>();
        int sort = 0;
        for (Object o : list(t, "nodes")) {
            Map<String, Object> def = map(o);
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("id", s.newId());
            n.put("nodeId", def.get("nodeId"));
            n.put("billId", bill == null ? null : bill.get("id"));
            n.put("type", def.get("type"));
            n.put("typeName", def.get("typeName"));
            n.put("flowName", def.get("flowName"));
            n.put("sort", sort++);
            n.put("canAddUser", def.get("canAddUser"));
            n.put("isHiddenNode", false);
            n.put("status", "");
            List<Object> users = new ArrayList<>();
            if (Boolean.TRUE.equals(def.get("admin"))) {
                users.add(check(s, (String) s.user().get("id"), 1));
            }
            n.put("billFlowCheckDTOList", users);
            out.add(n);
        }
        return out;
    }

    /** The submitted flow: an APPLY node for the submitter (passed), the first approval node waiting. */
    private static List<Object> startFlow(Store s, List<Object> flow, Map<String, Object> submitter) {
        List<Object> out = new ArrayList<>();
        Map<String, Object> apply = new LinkedHashMap<>();
        apply.put("id", s.newId());
        apply.put("nodeId", "n_apply");
        apply.put("type", "APPLY");
        apply.put("typeName", "提交人");
        apply.put("flowName", "提交");
        apply.put("status", "ADOPT");
        apply.put("statusName", "已提交");
        List<Object> applyUsers = new ArrayList<>();
        Map<String, Object> me = check(s, (String) submitter.get("id"), 1);
        me.put("status", "ADOPT");
        me.put("auditAt", System.currentTimeMillis());
        applyUsers.add(me);
        apply.put("billFlowCheckDTOList", applyUsers);
        out.add(apply);
        for (Object o : flow) {
            Map<String, Object> n = copy(map(o));
            if ("APPLY".equals(n.get("type"))) {
                continue;
            }
            n.remove("quickAdapter");
            List<Object> users = new ArrayList<>();
            for (Object u : users(n)) {
                Map<String, Object> c = map(u);
                Object id = c.get("userId") != null ? c.get("userId") : c.get("userDTO") instanceof Map ? map(c.get("userDTO")).get("id") : null;
                if (id != null) {
                    users.add(check(s, String.valueOf(id), 2));
                }
            }
            n.put("billFlowCheckDTOList", users);
            n.put("status", "");
            out.add(n);
        }
        advance(out);
        return out;
    }

    /** Moves the flow on: the first unfinished approval node becomes AUDIT; CC nodes pass through. */
    private static void advance(List<Object> flow) {
        for (Object o : flow) {
            Map<String, Object> n = map(o);
            if ("ADOPT".equals(n.get("status"))) {
                continue;
            }
            if ("CC".equals(n.get("type"))) {
                n.put("status", "ADOPT");
                n.put("statusName", "已抄送");
                continue;
            }
            n.put("status", "AUDIT");
            n.put("statusName", "审批中");
            for (Object u : users(n)) {
                map(u).put("status", "AUDIT");
            }
            return;
        }
    }

    private static Map<String, Object> current(Map<String, Object> b) {
        for (Object o : list(b, "flow")) {
            if ("AUDIT".equals(map(o).get("status"))) {
                return map(o);
            }
        }
        return null;
    }

    /** Documents whose current node waits for this user. */
    static List<Map<String, Object>> waiting(Store s) {
        Object me = s.user().get("id");
        return s.find(BILLS, b -> {
            if (!"AUDIT".equals(b.get("status")) || !Objects.equals(b.get("companyId"), s.companyId())) {
                return false;
            }
            Map<String, Object> n = current(b);
            if (n == null) {
                return false;
            }
            for (Object u : users(n)) {
                if (me.equals(map(u).get("userId")) && "AUDIT".equals(map(u).get("status"))) {
                    return true;
                }
            }
            return false;
        });
    }

    private static boolean isApprover(Store s, Map<String, Object> b) {
        for (Object o : list(b, "flow")) {
            Map<String, Object> n = map(o);
            if ("VERIFY".equals(n.get("type"))) {
                for (Object u : users(n)) {
                    if (Objects.equals(map(u).get("userId"), s.user().get("id"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean approvedBy(Map<String, Object> b, String me) {
        for (Object o : list(b, "flow")) {
            Map<String, Object> n = map(o);
            if ("VERIFY".equals(n.get("type"))) {
                for (Object u : users(n)) {
                    Map<String, Object> c = map(u);
                    if (me.equals(c.get("userId")) && ("ADOPT".equals(c.get("status")) || "REFUSE".equals(c.get("status")))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean ccNodeHas(Map<String, Object> b, String me) {
        for (Object o : list(b, "flow")) {
            Map<String, Object> n = map(o);
            if ("CC".equals(n.get("type"))) {
                for (Object u : users(n)) {
                    if (me.equals(map(u).get("userId"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * status "1" agrees: the current node passes and the next one waits, or the document is
     * approved after the last. status "0" rejects: to a chosen earlier approval node (it waits
     * again, the nodes after it reset), else back to the submitter (REFUSE).
     */
    private static void approve(Store s, Map<String, Object> b, Map<String, Object> body) {
        Map<String, Object> n = current(b);
        String me = (String) s.user().get("id");
        Map<String, Object> mine = null;
        if (n != null && "AUDIT".equals(b.get("status"))) {
            for (Object u : users(n)) {
                if (me.equals(map(u).get("userId"))) {
                    mine = map(u);
                }
            }
        }
        if (mine == null) {
            throw Routes.error(500802, "当前单据不在您的审批节点");
        }
        boolean agree = "1".equals(String.valueOf(body.get("status")));
        String reason = body.get("reason") == null ? null : String.valueOf(body.get("reason"));
        String image = body.get("imageUrl") == null || "".equals(body.get("imageUrl")) ? null : String.valueOf(body.get("imageUrl"));
        mine.put("reason", reason);
        mine.put("auditAt", System.currentTimeMillis());
        mine.put("fileList", jsonList(body.get("fileJson")));
        if (agree) {
            mine.put("status", "ADOPT");
            n.put("status", "ADOPT");
            n.put("statusName", "已同意");
            advance(list(b, "flow"));
            if (current(b) == null) {
                b.put("status", "ADOPT");
                b.put("auditAt", System.currentTimeMillis());
            }
            log(s, b, "APPROVAL", "同意", reason, image);
            return;
        }
        mine.put("status", "REFUSE");
        String target = body.get("nodeId") == null ? "" : String.valueOf(body.get("nodeId"));
        Map<String, Object> back = null;
        for (Object o : list(b, "flow")) {
            Map<String, Object> m = map(o);
            if (target.equals(m.get("nodeId")) && "VERIFY".equals(m.get("type")) && m != n) {
                back = m;
            }
        }
        if (back == null) {
            n.put("status", "REFUSE");
            n.put("statusName", "已驳回");
            b.put("status", "REFUSE");
            b.put("retrialNodeId", target);
        } else {
            boolean reset = false;
            for (Object o : list(b, "flow")) {
                Map<String, Object> m = map(o);
                if (m == back) {
                    reset = true;
                }
                if (reset && !"CC".equals(m.get("type"))) {
                    m.put("status", "");
                    m.put("statusName", "");
                    for (Object u : users(m)) {
                        map(u).put("status", "");
                    }
                }
            }
            advance(list(b, "flow"));
        }
        log(s, b, "REFUSE", back == null ? "驳回" : "驳回至“" + back.get("flowName") + "”", reason, image);
    }

    /** 500509 / 500510 / 500511 data: BillVoBillFlowDTO. */
    private static Map<String, Object> flowDto(Store s, Map<String, Object> t, List<Object> flow, List<Object> checks) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("billFlowDTOList", flow != null ? flow : buildFlow(s, t, null));
        out.put("billCheckInfoList", checks);
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("hasApprover", true);
        vo.put("templateId", t.get("id"));
        out.put("billVO", vo);
        return out;
    }

    // ======== budgets ========

    private static List<Map<String, Object>> budgetsOf(Store s, Map<String, Object> t) {
        return s.find(BudgetPaths.BUDGETS, b -> Objects.equals(b.get("templateId"), t.get("id")));
    }

    private static List<Map<String, Object>> chosenBudgets(Store s, List<Object> checked) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : checked) {
            for (Object occ : list(map(o), "budgetOccupy")) {
                Map<String, Object> b = s.get(BudgetPaths.BUDGETS, String.valueOf(map(occ).get("budgetId")));
                if (b != null && !out.contains(b)) {
                    out.add(b);
                }
            }
        }
        return out;
    }

    private static List<Object> occupyIds(List<Map<String, Object>> budgets) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : budgets) {
            out.add(b.get("id"));
        }
        return out;
    }

    /** A BillCheckInfoDTO listing the budgets (BudgetCheckDetailVO with one BudgetOccupyVO each). */
    private static Map<String, Object> budgetCheck(Store s, List<Map<String, Object>> budgets, String amount, boolean choose) {
        Map<String, Object> check = new LinkedHashMap<>();
        check.put("module", "BUDGET");
        check.put("type", "UNOCCUPIED_BUDGET");
        check.put("manualSelection", choose);
        List<Object> details = new ArrayList<>();
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("costTypeName", "报销金额");
        List<Object> occupy = new ArrayList<>();
        for (Map<String, Object> b : budgets) {
            occupy.add(BudgetPaths.occupyVo(s, b, amount, null));
        }
        detail.put("budgetOccupy", occupy);
        details.add(detail);
        check.put("budgetCheckList", details); // the costs whose budget the user chooses
        check.put("budgetCheckDetailList", new ArrayList<>()); // those that occupy one without a choice
        return check;
    }

    /** BUDGET_OVERRUN checks for the budgets this amount passes what is left of. */
    private static List<Object> overruns(Store s, List<Map<String, Object>> budgets, String amount, String billId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : budgets) {
            Map<String, Object> vo = BudgetPaths.occupyVo(s, b, amount, billId);
            if (!Boolean.TRUE.equals(vo.get("isExceed"))) {
                continue;
            }
            Map<String, Object> check = new LinkedHashMap<>();
            check.put("module", "TOTAL"); // the document's total passes the budget
            check.put("type", "BUDGET_OVERRUN");
            check.put("typeName", b.get("name"));
            check.put("levelType", b.get("controlLevelType"));
            check.put("levelTypeName", "提示");
            check.put("tips", "超出预算" + vo.get("excess") + "元，可用" + vo.get("available") + "元");
            check.put("hasApprover", true);
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("budgetId", b.get("id"));
            detail.put("budgetName", b.get("name"));
            detail.put("costTypeName", "报销金额");
            detail.put("budgetOccupy", List.of(vo));
            check.put("budgetCheckDetailList", List.of(detail));
            out.add(check);
        }
        return out;
    }

    // ======== small helpers ========

    private static Map<String, Object> check(Store s, String userId, int selectType) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", s.newId());
        c.put("userId", userId);
        c.put("userDTO", user(s, userId));
        c.put("selectType", selectType);
        c.put("status", "");
        return c;
    }

    static Map<String, Object> user(Store s, String id) {
        Map<String, Object> u = s.get("users", id);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", id);
        out.put("userId", id);
        out.put("realname", u == null ? "" : u.get("realname"));
        out.put("name", u == null ? "" : u.get("realname"));
        out.put("avatar", u == null ? "" : u.get("avatar"));
        return out;
    }

    /** A node of the organisation tree (UserInfo): dataType 1 company, 2 department, 3 person. */
    private static Map<String, Object> treeNode(Object id, Object name, int dataType) {
        Map<String, Object> n = new LinkedHashMap<>();
        n.put("id", id);
        n.put("name", name);
        n.put("dataType", dataType);
        n.put("children", new ArrayList<>());
        n.put("persons", new ArrayList<>());
        return n;
    }

    static void log(Store s, Map<String, Object> b, String type, String title, String reason, String imageUrl) {
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("id", s.newId());
        l.put("billId", b.get("id"));
        l.put("bizId", b.get("id"));
        l.put("operateType", type);
        l.put("title", title);
        l.put("content", title);
        l.put("reason", reason);
        l.put("imageUrl", imageUrl);
        l.put("optUserId", s.user().get("id"));
        l.put("optUserName", s.user().get("realname"));
        l.put("userName", s.user().get("realname"));
        l.put("createAt", String.valueOf(System.currentTimeMillis())); // the record rows read epoch milliseconds
        list(b, "operateLogList").add(l);
    }

    private static List<Object> users(Map<String, Object> node) {
        return node.get("billFlowCheckDTOList") instanceof List ? list(node, "billFlowCheckDTOList") : new ArrayList<>();
    }

    /** Whether the document occupies a budget; reading it leaves the document as it is. */
    static boolean occupiesBudget(Map<String, Object> b) {
        return b.get("budgetOccupy") instanceof List && !((List<?>) b.get("budgetOccupy")).isEmpty();
    }

    /** Whether the list under key holds the value; reading a row leaves the document as it is. */
    private static boolean holds(Map<String, Object> m, String key, Object value) {
        return m.get(key) instanceof List && ((List<?>) m.get(key)).contains(value);
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (!(v instanceof List)) {
            v = new ArrayList<>();
            m.put(key, v);
        }
        return (List<Object>) v;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    /** A list from a JSON text or a list already parsed; anything else is an empty list. */
    static List<Object> jsonList(Object v) {
        if (v instanceof List) {
            @SuppressWarnings("unchecked")
            List<Object> l = (List<Object>) v;
            return l;
        }
        if (v instanceof String && ((String) v).trim().startsWith("[")) {
            return StandInServer.GSON.fromJson((String) v, new TypeToken<List<Object>>() {
            }.getType());
        }
        return new ArrayList<>();
    }

    private static List<String> ids(Object v) {
        List<String> out = new ArrayList<>();
        if (v instanceof Collection) {
            for (Object o : (Collection<?>) v) {
                out.add(String.valueOf(o));
            }
        } else if (v != null && !String.valueOf(v).isEmpty()) {
            for (String id : String.valueOf(v).replace("[", "").replace("]", "").replace("\"", "").split(",")) {
                if (!id.trim().isEmpty()) {
                    out.add(id.trim());
                }
            }
        }
        return out;
    }

    private static boolean ListIsEmpty(List<?> l) {
        return l == null || l.isEmpty();
    }

    @SuppressWarnings("unchecked")
    static <T> T copy(Object o) {
        return o == null ? null : (T) StandInServer.GSON.fromJson(StandInServer.GSON.toJson(o), o.getClass());
    }

    static BigDecimal num(Object v) {
        if (v == null) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(String.valueOf(v).replace(",", "").trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(Object v) {
        return num(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
