// Stand-in for the app's back end (which can't be had): the budget paths. A budget belongs to a
// document template; what is used, frozen (occupied by documents in approval) and left is
// computed from the stored documents that occupy it.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class BudgetPaths implements Paths {

    static final String BUDGETS = "budgets";

    @Override
    public void register(Routes r) {
        // BudgetDetailsInfo: the budget and one page of the documents that use it
        r.get("v1/budget/report/budgetDetail", req -> {
            Store s = req.store();
            DocumentPaths.templates(s);
            Map<String, Object> b = s.get(BUDGETS, req.need("budgetId"));
            if (b == null) {
                throw Routes.error(1, "预算不存在");
            }
            Map<String, Object> vo = occupyVo(s, b, "0", null);
            Map<String, Object> current = new LinkedHashMap<>();
            current.put("id", b.get("id"));
            current.put("name", b.get("name"));
            current.put("total", vo.get("total"));
            current.put("used", vo.get("used"));
            current.put("frozen", vo.get("frozenTotal"));
            current.put("confirm", vo.get("confirm"));
            current.put("available", vo.get("available"));
            current.put("year", 2026);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> bill : occupying(s, b)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("billId", bill.get("id"));
                row.put("orderNo", bill.get("orderNo"));
                row.put("billType", bill.get("billType"));
                row.put("billTypeName", bill.get("billTypeName"));
                row.put("budgetName", b.get("name"));
                row.put("amount", DocumentPaths.money(bill.get("amount")));
                boolean done = "ADOPT".equals(bill.get("status"));
                row.put("occupied", done ? "0.00" : DocumentPaths.money(bill.get("amount")));
                row.put("confirm", done ? DocumentPaths.money(bill.get("amount")) : "0.00");
                row.put("status", bill.get("status"));
                row.put("billStatus", bill.get("status"));
                row.put("statusName", done ? "已通过" : "审批中");
                row.put("userName", bill.get("userName"));
                row.put("departmentName", bill.get("departmentName"));
                row.put("reason", bill.get("reason"));
                row.put("createAt", bill.get("createAt"));
                rows.add(row);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("currentBudget", current);
            out.put("detailList", Routes.page(rows, req.intParam("page", 0), 20));
            return out;
        });
        // the budget checks a document's approvers see
        r.get("v1/bill/check/get", req -> checks(req.store(), DocumentPaths.mustBill(req.store(), req.need("billId"))));
        // what the document occupies of each budget (its budget execution)
        r.get("v1/bill/log/getBillBudgetLog", req -> occupation(req.store(), DocumentPaths.mustBill(req.store(), req.need("billId"))));
        // OverrunListBean of the documents chosen for a batch approval
        r.get("v1/bill/check/batch", req -> {
            Store s = req.store();
            List<Object> over = new ArrayList<>();
            List<Object> notOver = new ArrayList<>();
            for (String id : req.param("mainIds", "").replace("[", "").replace("]", "").replace("\"", "").split(",")) {
                Map<String, Object> bill = DocumentPaths.bill(s, id.trim());
                if (bill == null || !DocumentPaths.occupiesBudget(bill)) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("billId", bill.get("id"));
                item.put("userId", bill.get("userId"));
                item.put("userDTO", DocumentPaths.user(s, (String) bill.get("userId")));
                item.put("billType", bill.get("billType"));
                item.put("billTypeName", bill.get("billTypeName"));
                (checks(s, bill).isEmpty() ? notOver : over).add(item);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("costOverrunList", new ArrayList<>());
            out.put("budgetOverrunList", over);
            out.put("budgetNotOverrunList", notOver);
            out.put("overApplyList", new ArrayList<>());
            out.put("unoccupiedBudget", new ArrayList<>());
            return out;
        });
    }

    /** The BUDGET_OVERRUN checks of a document against the budgets it occupies, as of now. */
    static List<Object> checks(Store s, Map<String, Object> bill) {
        List<Object> out = new ArrayList<>();
        for (Object id : DocumentPaths.list(bill, "budgetOccupy")) {
            Map<String, Object> b = s.get(BUDGETS, String.valueOf(id));
            if (b == null) {
                continue;
            }
            Map<String, Object> vo = occupyVo(s, b, "0", null);
            if (DocumentPaths.num(vo.get("available")).signum() >= 0) {
                continue;
            }
            vo.put("isExceed", true);
            vo.put("excess", DocumentPaths.money(DocumentPaths.num(vo.get("available")).negate()));
            Map<String, Object> check = new LinkedHashMap<>();
            check.put("module", "TOTAL");
            check.put("type", "BUDGET_OVERRUN");
            check.put("typeName", b.get("name"));
            check.put("levelType", b.get("controlLevelType"));
            check.put("tips", "超出预算" + vo.get("excess") + "元");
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

    /** One check per budget the document occupies: its amount against what the others leave. */
    static List<Object> occupation(Store s, Map<String, Object> bill) {
        List<Object> out = new ArrayList<>();
        for (Object id : DocumentPaths.list(bill, "budgetOccupy")) {
            Map<String, Object> b = s.get(BUDGETS, String.valueOf(id));
            if (b == null) {
                continue;
            }
            Map<String, Object> vo = occupyVo(s, b, String.valueOf(bill.get("amount")), (String) bill.get("id"));
            vo.put("costTypeName", "报销金额");
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("budgetId", b.get("id"));
            detail.put("budgetName", b.get("name"));
            detail.put("costTypeName", "报销金额");
            detail.put("budgetOccupy", List.of(vo));
            Map<String, Object> check = new LinkedHashMap<>();
            check.put("module", "BUDGET");
            check.put("type", Boolean.TRUE.equals(vo.get("isExceed")) ? "BUDGET_OVERRUN" : "BUDGET_NOT_OVERRUN");
            check.put("typeName", b.get("name"));
            check.put("levelType", b.get("controlLevelType"));
            check.put("budgetCheckDetailList", List.of(detail));
            out.add(check);
        }
        return out;
    }

    /** Documents in approval or approved that occupy the budget, newest first. */
    static List<Map<String, Object>> occupying(Store s, Map<String, Object> budget) {
        List<Map<String, Object>> out = s.find(DocumentPaths.BILLS, bill ->
                ("AUDIT".equals(bill.get("status")) || "ADOPT".equals(bill.get("status")))
                        && DocumentPaths.list(bill, "budgetOccupy").contains(budget.get("id")));
        java.util.Collections.reverse(out);
        return out;
    }

    /**
     * BudgetOccupyVO of the budget for a document of this amount: total, used (approved),
     * frozen (in approval), available = total - used - frozen (the document billId itself not
     * counted), and the excess when the amount passes what is available.
     */
    static Map<String, Object> occupyVo(Store s, Map<String, Object> budget, String amount, String billId) {
        BigDecimal total = DocumentPaths.num(budget.get("total"));
        BigDecimal used = BigDecimal.ZERO;
        BigDecimal frozen = BigDecimal.ZERO;
        for (Map<String, Object> bill : occupying(s, budget)) {
            if (Objects.equals(bill.get("id"), billId)) {
                continue;
            }
            if ("ADOPT".equals(bill.get("status"))) {
                used = used.add(DocumentPaths.num(bill.get("amount")));
            } else {
                frozen = frozen.add(DocumentPaths.num(bill.get("amount")));
            }
        }
        BigDecimal available = total.subtract(used).subtract(frozen);
        BigDecimal want = DocumentPaths.num(amount);
        BigDecimal excess = want.subtract(available.max(BigDecimal.ZERO));
        boolean exceed = want.signum() > 0 && excess.signum() > 0;
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("budgetId", budget.get("id"));
        vo.put("name", budget.get("name"));
        vo.put("period", budget.get("period"));
        vo.put("dimensionName", budget.get("dimensionName"));
        vo.put("controlLevelType", budget.get("controlLevelType"));
        vo.put("total", DocumentPaths.money(total));
        vo.put("used", DocumentPaths.money(used));
        vo.put("confirm", DocumentPaths.money(used));
        vo.put("frozenTotal", DocumentPaths.money(frozen));
        vo.put("frozen", DocumentPaths.money(want));
        vo.put("amount", DocumentPaths.money(want));
        vo.put("available", DocumentPaths.money(available));
        vo.put("usedRatio", total.signum() == 0 ? "0" : used.multiply(BigDecimal.valueOf(100)).divide(total, 0, RoundingMode.HALF_UP).toPlainString());
        vo.put("isExceed", exceed);
        vo.put("excess", exceed ? DocumentPaths.money(excess) : "0.00");
        vo.put("excessRatio", exceed && available.signum() > 0
                ? excess.multiply(BigDecimal.valueOf(100)).divide(available, 0, RoundingMode.HALF_UP).toPlainString() : "");
        vo.put("isCheck", true);
        return vo;
    }
}
