// Stand-in for the app's back end (which can't be had): invoices added to an approved document.
// The submitter adds invoices to the costs of the document (they wait for the approver); the
// approver confirms them (the same call for invoices already waiting) or rejects them (they leave
// the cost); the approver ends the collection. Each cost of the document carries its invoices and
// their counts, so the document shows them again.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class BillInvoicePaths implements Paths {

    @Override
    public void register(Routes r) {
        Routes.Handler add = req -> {
            for (Object o : DocumentPaths.jsonList(req.param("costInvoices"))) {
                Map<String, Object> ci = DocumentPaths.map(o);
                Map<String, Object> cost = approvedCost(req.store(), String.valueOf(ci.get("costId")));
                for (Object id : DocumentPaths.list(ci, "invoiceIds")) {
                    Map<String, Object> waiting = invoiceOf(cost, String.valueOf(id));
                    if (waiting != null) {
                        waiting.put("showInvoiceAddLogo", 0); // confirmed by the approver
                        continue;
                    }
                    Map<String, Object> inv = req.store().get("invoices", String.valueOf(id));
                    if (inv == null || inv.get("costId") != null) {
                        throw Routes.error(1, "发票不存在或已被使用");
                    }
                    inv.put("costId", cost.get("id"));
                    Map<String, Object> view = InvoicePaths.view(req.store(), inv);
                    view.put("showInvoiceAddLogo", 1); // waits for the approver
                    DocumentPaths.list(cost, "invoiceVoList").add(view);
                }
                count(req.store(), cost);
            }
            return "";
        };
        r.post("v1/bill/waitAddInvoice", add);
        r.post("v1/bill/addInvoiceSave", add);
        r.post("v1/bill/rejectAddInvoice", req -> {
            for (Object o : DocumentPaths.jsonList(req.param("costInvoices"))) {
                Map<String, Object> ci = DocumentPaths.map(o);
                Map<String, Object> cost = approvedCost(req.store(), String.valueOf(ci.get("costId")));
                for (Object id : DocumentPaths.list(ci, "invoiceIds")) {
                    Map<String, Object> waiting = invoiceOf(cost, String.valueOf(id));
                    if (waiting != null) {
                        DocumentPaths.list(cost, "invoiceVoList").remove(waiting);
                        Map<String, Object> inv = req.store().get("invoices", String.valueOf(id));
                        if (inv != null) {
                            inv.remove("costId");
                        }
                    }
                }
                count(req.store(), cost);
            }
            return "";
        });
        r.post("v1/bill/completeAddInvoice", req -> {
            Map<String, Object> b = DocumentPaths.mustBill(req.store(), req.need("id"));
            b.put("collectInvoiceFinished", true);
            DocumentPaths.log(req.store(), b, "COLLECT_INVOICE", "完成收票", null, null);
            return "";
        });
        // whether the invoices of the document's costs are less than its total
        r.get("v3/bill/check/invoiceAmount", req -> {
            Map<String, Object> b = DocumentPaths.mustBill(req.store(), req.need("billId"));
            BigDecimal invoiced = BigDecimal.ZERO;
            for (Map<String, Object> cost : costs(b)) {
                for (Object inv : DocumentPaths.list(cost, "invoiceVoList")) {
                    invoiced = invoiced.add(DocumentPaths.num(DocumentPaths.map(inv).get("amountTax")));
                }
            }
            return invoiced.compareTo(DocumentPaths.num(b.get("amount"))) < 0;
        });
    }

    /** The costs of the document's cost fields ("approval": the costs submitted for approval). */
    static List<Map<String, Object>> costs(Map<String, Object> bill) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object f : DocumentPaths.list(bill, "customDataJson")) {
            Map<String, Object> field = DocumentPaths.map(f);
            if ("approval".equals(field.get("type")) && field.get("list") instanceof List) {
                for (Object c : DocumentPaths.list(field, "list")) {
                    out.add(DocumentPaths.map(c));
                }
            }
        }
        return out;
    }

    private static Map<String, Object> approvedCost(Store s, String costId) {
        for (Map<String, Object> b : s.list(DocumentPaths.BILLS)) {
            for (Map<String, Object> cost : costs(b)) {
                if (Objects.equals(String.valueOf(cost.get("id")), costId)) {
                    if (!"ADOPT".equals(b.get("status"))) {
                        break;
                    }
                    return cost;
                }
            }
        }
        throw Routes.error(1, "只有已通过的单据可以补充发票");
    }

    private static Map<String, Object> invoiceOf(Map<String, Object> cost, String id) {
        for (Object o : DocumentPaths.list(cost, "invoiceVoList")) {
            if (id.equals(String.valueOf(DocumentPaths.map(o).get("id")))) {
                return DocumentPaths.map(o);
            }
        }
        return null;
    }

    /** The cost's invoice counts: electronic ones and paper ones; the stored cost follows. */
    private static void count(Store s, Map<String, Object> cost) {
        int electronic = 0;
        List<Object> ids = new ArrayList<>();
        List<Object> invoices = DocumentPaths.list(cost, "invoiceVoList");
        for (Object o : invoices) {
            Map<String, Object> inv = DocumentPaths.map(o);
            ids.add(inv.get("id"));
            if (String.valueOf(inv.get("type")).contains("ELECTRONIC")) {
                electronic++;
            }
        }
        cost.put("electronicCount", electronic);
        cost.put("paperCount", invoices.size() - electronic);
        cost.put("invoiceCount", invoices.size());
        cost.put("hasInvoice", !invoices.isEmpty());
        cost.put("invoiceIdList", ids);
        Map<String, Object> stored = s.get("costs", String.valueOf(cost.get("id")));
        if (stored != null) {
            for (String k : List.of("electronicCount", "paperCount", "invoiceCount", "hasInvoice")) {
                stored.put(k, cost.get(k));
            }
        }
    }
}
