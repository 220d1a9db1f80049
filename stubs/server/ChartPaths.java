// Stand-in for the app's back end (which can't be had): the report paths (ChartApiService's GETs,
// the document lists behind each figure, and v3/permission/report). Every figure is computed from
// what the store holds when asked:
//   "bills"  (the documents part): billType (REIMBURSE, BORROW, APPLY, REPAYMENT, INCOME,
//            CONTRACT_INCOME, CONTRACT_PAY, ...), billTypeName, templateId, icon, amount, status
//            (WAIT = draft, AUDIT = in approval, ADOPT = approved, REFUSE, CANCEL), userId,
//            userName, departmentId, departmentName, companyId, submitAt/createAt, orderNo,
//            costAssociation [{costId}], costShareList [{projectId, projectName, shareAmount}],
//            loans [{billBorrowId, amount}] (loans a document pays back), billCheckInfoList
//            [{module, type}] (budget overruns), budgetOccupy (ids of the budgets it uses);
//   "costs"  (the costs part): amount, costTypePid, expenseTypeName ("交通费/飞机"), expenseTypeIcon,
//            billId (or named in a document's costAssociation), startAt/createAt;
//   "budgets": name, total, dimensionName, templateId.
// The period is timeType MONTH / QUARTER / YEAR (the current one) or CUSTOM (startTime..endTime in
// ms); "较上期" ratios compare with the period just before. businessType "Group" covers the whole
// company, anything else the user's own documents. Drafts (WAIT) count nowhere.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Predicate;

final class ChartPaths implements Paths {

    static final String BILLS = "bills";
    static final String COSTS = "costs";
    static final String BUDGETS = "budgets";

    static final List<String> EXPENDITURE = List.of("REIMBURSE", "BORROW", "PAYMENT", "CONTRACT_PAY");
    static final List<String> INCOME = List.of("INCOME", "REPAYMENT", "CONTRACT_INCOME");
    static final List<String> DONE = List.of("ADOPT", "REFUSE", "CANCEL", "FAILING");

    @Override
    public void register(Routes r) {
        r.get("v3/permission/report", req -> permission(req.store()));

        // ---- my documents ----
        r.get("v1/personReport/getPersonalBillNumInfo", req -> {
            List<Map<String, Object>> bills = bills(req, period(req)::contains);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("processed", String.valueOf(count(bills, b -> DONE.contains(b.get("status")))));
            out.put("processing", String.valueOf(count(bills, b -> "AUDIT".equals(b.get("status")))));
            out.put("total", String.valueOf(bills.size()));
            return out;
        });
        r.get("v1/personReport/getPersonalBillTypeInfo", req -> {
            String template = req.param("templateId");
            List<Map<String, Object>> bills = bills(req, period(req)::contains);
            bills.removeIf(b -> template != null && !template.isEmpty() && !template.equals(str(b.get("templateId"))));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> g : group(bills, b -> str(b.get("templateId"))).entrySet()) {
                Map<String, Object> first = g.getValue().get(0);
                Map<String, Object> slice = slice(str(first.get("billTypeName")), g.getKey(), sum(g.getValue()), first.get("icon"));
                slice.put("templateId", g.getKey());
                slice.put("templateTypeName", first.get("billTypeName"));
                slice.put("billNum", String.valueOf(g.getValue().size()));
                out.add(slice);
            }
            out.sort(Comparator.comparing((Map<String, Object> m) -> Integer.parseInt(str(m.get("billNum")))).reversed());
            return out;
        });
        r.get("v1/personReport/getPersonalBillRiskProportion", req -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Map<String, Object> b : bills(req, period(req)::contains)) {
                for (Object check : list(b.get("billCheckInfoList"))) {
                    counts.merge(riskType(check), 1, Integer::sum);
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            counts.forEach((type, n) -> {
                Map<String, Object> slice = new LinkedHashMap<>();
                slice.put("overStandardType", type);
                slice.put("overStandardTypeName", "BUDGET_OVERRUN".equals(type) ? "预算超标" : type);
                slice.put("billNum", String.valueOf(n));
                slice.put("click", true);
                slice.put("isOther", false);
                out.add(slice);
            });
            return out;
        });
        r.get("v1/personReport/getMyBillDocumentList", req -> {
            String module = req.param("moduleType");
            return page(req, bills(req, period(req)::contains), b -> module == null || module.isEmpty()
                    || "PROCESSED".equals(module) && DONE.contains(b.get("status"))
                    || "PROCESSING".equals(module) && "AUDIT".equals(b.get("status")));
        });
        r.get("v1/personReport/getMyBillDocumentsDistributionList", req -> {
            String template = req.param("templateId");
            return page(req, bills(req, period(req)::contains), b -> template == null || template.equals(str(b.get("templateId"))));
        });
        r.get("v1/personReport/getPersonalBillRiskProportionList", req -> {
            String type = req.param("overStandardType");
            return page(req, bills(req, period(req)::contains), b -> {
                for (Object check : list(b.get("billCheckInfoList"))) {
                    if (type == null || type.equals(riskType(check))) {
                        return true;
                    }
                }
                return false;
            });
        });

        // ---- reimbursement ----
        r.get("v1/personalReport/getPersonalReportMyRemitAndMonthInfo", req -> {
            Period p = period(req);
            List<Map<String, Object>> now = bills(req, p::contains, "REIMBURSE");
            List<Map<String, Object>> before = bills(req, p::inPrevious, "REIMBURSE");
            BigDecimal done = sum(filter(now, b -> "ADOPT".equals(b.get("status"))));
            BigDecimal doing = sum(filter(now, b -> "AUDIT".equals(b.get("status"))));
            BigDecimal doneBefore = sum(filter(before, b -> "ADOPT".equals(b.get("status"))));
            BigDecimal doingBefore = sum(filter(before, b -> "AUDIT".equals(b.get("status"))));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("remitAmount", money(done.add(doing)));
            out.put("remitedAmount", money(done));
            out.put("remitingAmount", money(doing));
            out.put("remitAmountRingRatio", ratio(done.add(doing), doneBefore.add(doingBefore)));
            out.put("remitedAmountRingRatio", ratio(done, doneBefore));
            out.put("remitingAmountRingRatio", ratio(doing, doingBefore));
            List<Map<String, Object>> year = bills(req, Period.year()::contains, "REIMBURSE");
            List<Object> months = new ArrayList<>();
            for (int m = 1; m <= 12; m++) {
                int month = m;
                List<Map<String, Object>> in = filter(year, b -> monthOf(time(b)) == month);
                BigDecimal monthDone = sum(filter(in, b -> "ADOPT".equals(b.get("status"))));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("month", m);
                row.put("remitAmount", money(monthDone.add(sum(filter(in, b -> "AUDIT".equals(b.get("status")))))));
                row.put("remitedAmount", money(monthDone));
                row.put("remitingAmount", money(sum(filter(in, b -> "AUDIT".equals(b.get("status"))))));
                months.add(row);
            }
            out.put("remitedAmountReport", months);
            return out;
        });
        r.get("v1/personalReport/getPersonalReportMyRemitCostTypeInfo", req -> {
            String concern = req.param("concernId");
            Map<String, Map<String, Object>> groups = remitGroups(req, req.param("searchType", "COST_TYPE"), b -> true);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> g : groups.entrySet()) {
                if (concern != null && !concern.isEmpty() && !List.of(concern.split(",")).contains(g.getKey())) {
                    continue;
                }
                out.add(g.getValue());
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("typeList", out);
            return result;
        });
        // One figure of the reimbursement pie (concernId under searchType) split by each dimension.
        r.get("v1/personalReport/getPersonalReportMyRemitTypeInfo", req -> {
            String concern = req.param("concernId");
            String by = req.param("searchType", "COST_TYPE");
            Store s = req.store();
            Predicate<Map<String, Object>> within = b -> concern == null || concern.isEmpty()
                    || "DEPARTMENT".equals(by) && concern.equals(str(b.get("departmentId")))
                    || "PROJECT".equals(by) && projectsOf(b).containsKey(concern)
                    || "COST_TYPE".equals(by) && costsOf(s, b).stream().anyMatch(c -> concern.equals(str(c.get("costTypePid"))));
            Map<String, Object> out = new LinkedHashMap<>();
            for (String dimension : List.of("COST_TYPE", "DEPARTMENT", "PROJECT")) {
                out.put(dimension, new ArrayList<>(remitGroups(req, dimension, within).values()));
            }
            return out;
        });
        // The reimbursed (approved) documents by template.
        r.get("v1/personalReport/getPersonalReportMyRemitBillTypeInfo", req -> {
            List<Map<String, Object>> bills = approved(req, period(req)::contains, List.of("REIMBURSE"));
            List<Object> out = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> g : group(bills, b -> str(b.get("templateId"))).entrySet()) {
                Map<String, Object> first = g.getValue().get(0);
                BigDecimal done = sum(filter(g.getValue(), b -> "ADOPT".equals(b.get("status"))));
                BigDecimal doing = sum(filter(g.getValue(), b -> "AUDIT".equals(b.get("status"))));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("billType", g.getKey());
                item.put("billTypeStr", first.get("billTypeName"));
                item.put("remitAmount", money(done.add(doing)));
                item.put("remitedAmount", money(done));
                item.put("remitingAmount", money(doing));
                item.put("icon", first.get("icon"));
                item.put("click", true);
                item.put("isOther", false);
                out.add(item);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("billTypeList", out);
            return result;
        });
        r.get("v1/personalReport/billPageList", req -> {
            String remit = req.param("remitStatus");
            String template = req.param("billType");
            String costType = req.param("costTypeId");
            String department = req.param("departmentId");
            String project = req.param("projectId");
            Store s = req.store();
            return page(req, bills(req, period(req)::contains, "REIMBURSE"), b ->
                    (remit == null || remit.equals("1") == "ADOPT".equals(b.get("status")))
                            && (template == null || template.equals(str(b.get("templateId"))))
                            && (department == null || department.equals(str(b.get("departmentId"))))
                            && (project == null || projectsOf(b).containsKey(project))
                            && (costType == null || costsOf(s, b).stream().anyMatch(c -> costType.equals(str(c.get("costTypePid"))))));
        });

        // ---- loans ----
        r.get("v1/personalReport/getPersonalReportMyBorrow", req -> {
            Period p = period(req);
            Store s = req.store();
            List<Map<String, Object>> loans = filter(bills(req, p::contains, "BORROW"), b -> "ADOPT".equals(b.get("status")));
            List<Map<String, Object>> before = filter(bills(req, p::inPrevious, "BORROW"), b -> "ADOPT".equals(b.get("status")));
            Map<String, Object> out = loanTotals(s, loans);
            Map<String, Object> prev = loanTotals(s, before);
            for (String k : List.of("totalBorrow", "outstandingAmount", "repaymentAmount", "repaidAmount")) {
                out.put(k + "RingRatio", ratio(num(out.get(k)), num(prev.get(k))));
            }
            String payType = req.param("payType");
            out.put("list", page(req, loans, b -> payType == null || "ALL".equals(payType)
                    || num(loanTotals(s, List.of(b)).get(loanKey(payType))).signum() > 0));
            return out;
        });
        r.get("v1/accountReceivableAndPayable/getOtherReceivablesPieChart", req -> {
            Map<String, Object> totals = loanTotals(req.store(), filter(bills(req, t -> true, "BORROW"), b -> "ADOPT".equals(b.get("status"))));
            totals.remove("totalBorrow");
            return totals;
        });
        r.get("v1/accountReceivableAndPayable/getOtherReceivablesList", req -> {
            String tab = req.param("repaymentTabType");
            Store s = req.store();
            return page(req, filter(bills(req, t -> true, "BORROW"), b -> "ADOPT".equals(b.get("status"))), b -> tab == null
                    || num(loanTotals(s, List.of(b)).get(loanKey(tab))).signum() > 0);
        });

        // ---- revenue and expenditure ----
        r.get("v1/revenueExpenditureReport/getRevenueExpenditureDetail", req -> {
            Period p = period(req);
            BigDecimal in = sum(approved(req, p::contains, INCOME));
            BigDecimal out = sum(approved(req, p::contains, EXPENDITURE));
            BigDecimal inBefore = sum(approved(req, p::inPrevious, INCOME));
            BigDecimal outBefore = sum(approved(req, p::inPrevious, EXPENDITURE));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("income", money(in));
            result.put("expenditure", money(out));
            result.put("netIncome", money(in.subtract(out)));
            result.put("incomeChain", ratio(in, inBefore));
            result.put("expenditureChain", ratio(out, outBefore));
            result.put("netIncomeChain", ratio(in.subtract(out), inBefore.subtract(outBefore)));
            return result;
        });
        r.get("v1/revenueExpenditureReport/getRevenueExpenditureTrend", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("incomeList", months(approved(req, Period.year()::contains, INCOME)));
            out.put("expenditureList", months(approved(req, Period.year()::contains, EXPENDITURE)));
            return out;
        });
        r.get("v1/revenueExpenditureReport/getRevenueExpenditurePieChart", req ->
                byTemplate(approved(req, period(req)::contains, "EXPENDITURE".equals(req.param("enumType")) ? EXPENDITURE : INCOME),
                        req.param("concernId")));
        r.get("v1/revenueExpenditureReport/getRevenueExpenditureList", req -> {
            String template = req.param("templateId");
            return page(req, approved(req, period(req)::contains, "EXPENDITURE".equals(req.param("enumType")) ? EXPENDITURE : INCOME),
                    b -> template == null || template.equals(str(b.get("templateId"))));
        });

        // ---- receivable and payable ----
        r.get("v1/accountReceivableAndPayable/getReceivableAndPayableDetail", req -> {
            Period p = period(req);
            Map<String, Object> out = new LinkedHashMap<>();
            BigDecimal receipt = sum(receivables(req, p::contains));
            BigDecimal payment = sum(payables(req, p::contains));
            out.put("receipt", money(receipt));
            out.put("receiptChain", ratio(receipt, sum(receivables(req, p::inPrevious))));
            out.put("payment", money(payment));
            out.put("paymentChain", ratio(payment, sum(payables(req, p::inPrevious))));
            return out;
        });
        r.get("v1/accountReceivableAndPayable/getReceivableAndPayableTrend", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("receivableList", months(receivables(req, Period.year()::contains)));
            out.put("payableList", months(payables(req, Period.year()::contains)));
            return out;
        });
        r.get("v1/accountReceivableAndPayable/getReceivableAndPayablePieChart", req -> {
            Period p = period(req);
            return byTemplate("PAYABLE".equals(req.param("enumType")) ? payables(req, p::contains) : receivables(req, p::contains),
                    req.param("concernId"));
        });
        r.get("v1/accountReceivableAndPayable/getReceivableAndPayableList", req -> {
            Period p = period(req);
            String template = req.param("templateId");
            return page(req, "PAYABLE".equals(req.param("enumType")) ? payables(req, p::contains) : receivables(req, p::contains),
                    b -> template == null || template.equals(str(b.get("templateId"))));
        });

        // ---- budgets ----
        r.get("v1/budgetReport/getBudgetDetail", req -> {
            Store s = req.store();
            Period p = period(req);
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal used = BigDecimal.ZERO;
            BigDecimal usedBefore = BigDecimal.ZERO;
            for (Map<String, Object> b : budgets(s)) {
                total = total.add(num(b.get("total")));
                used = used.add(used(req, b, p::contains));
                usedBefore = usedBefore.add(used(req, b, p::inPrevious));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("total", money(total));
            out.put("totalChain", null);
            out.put("used", money(used));
            out.put("usedChain", ratio(used, usedBefore));
            out.put("available", money(total.subtract(used)));
            out.put("availableChain", ratio(total.subtract(used), total.subtract(usedBefore)));
            return out;
        });
        r.get("v1/budgetReport/getBudgetTrend", req -> {
            Store s = req.store();
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> b : budgets(s)) {
                total = total.add(num(b.get("total")));
            }
            List<Object> totals = new ArrayList<>();
            List<Object> used = new ArrayList<>();
            for (int m = 1; m <= 12; m++) {
                int month = m;
                BigDecimal inMonth = BigDecimal.ZERO;
                for (Map<String, Object> b : budgets(s)) {
                    inMonth = inMonth.add(used(req, b, t -> Period.year().contains(t) && monthOf(t) == month));
                }
                totals.add(monthRow(m, total.divide(BigDecimal.valueOf(12), 2, RoundingMode.HALF_UP)));
                used.add(monthRow(m, inMonth));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("totalList", totals);
            out.put("usedList", used);
            return out;
        });
        r.get("v1/budgetReport/getBudgetTotalPieChart", req -> {
            String by = req.param("enumType", "COST_TYPE");
            Map<String, BigDecimal> sums = new LinkedHashMap<>();
            Map<String, String> ids = new LinkedHashMap<>();
            for (Map<String, Object> b : budgets(req.store())) {
                String name = "DEPARTMENT".equals(by) ? str(b.get("dimensionName")) : str(b.get("name"));
                if ("PROJECT".equals(by)) {
                    continue;
                }
                sums.merge(name, num(b.get("total")), BigDecimal::add);
                ids.merge(name, str(b.get("id")), (a, c) -> a + "," + c);
            }
            List<Object> out = new ArrayList<>();
            sums.forEach((name, total) -> out.add(slice(name, ids.get(name), total, null)));
            return out;
        });
        r.get("v1/budgetReport/getBudgetExcessiveAmountPieChart", req -> {
            Period p = period(req);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : budgets(req.store())) {
                BigDecimal over = used(req, b, p::contains).add(frozen(req, b, p::contains)).subtract(num(b.get("total")));
                if (over.signum() > 0) {
                    out.add(slice(str(b.get("name")), str(b.get("id")), over, null));
                }
            }
            return out;
        });
        r.get("v1/budgetReport/getBudgetReportList", req -> {
            String concern = req.param("concernId");
            List<String> budgetIds = concern == null ? null : List.of(concern.split(","));
            return page(req, bills(req, period(req)::contains), b -> {
                List<String> occupied = occupied(b);
                return occupied.stream().anyMatch(id -> budgetIds == null || budgetIds.contains(id));
            });
        });

        // ---- contracts ----
        r.get("v1/personalReport/getPersonalReportMyContractRingRatio", req -> {
            Period p = period(req);
            List<Map<String, Object>> in = contracts(req, p::contains, true);
            List<Map<String, Object>> pay = contracts(req, p::contains, false);
            List<Map<String, Object>> inBefore = contracts(req, p::inPrevious, true);
            List<Map<String, Object>> payBefore = contracts(req, p::inPrevious, false);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("incomeAmount", money(sum(in)));
            out.put("incomeNum", in.size());
            out.put("incomeAmountRatio", ratio(sum(in), sum(inBefore)));
            out.put("incomeNumRatio", ratio(BigDecimal.valueOf(in.size()), BigDecimal.valueOf(inBefore.size())));
            out.put("payAmount", money(sum(pay)));
            out.put("payNum", pay.size());
            out.put("payAmountRatio", ratio(sum(pay), sum(payBefore)));
            out.put("payNumRatio", ratio(BigDecimal.valueOf(pay.size()), BigDecimal.valueOf(payBefore.size())));
            return out;
        });
        r.get("v1/personalReport/getPersonalReportMyContractMonthInfo", req -> {
            List<Map<String, Object>> in = contracts(req, Period.year()::contains, true);
            List<Map<String, Object>> pay = contracts(req, Period.year()::contains, false);
            List<Object> incomeMonths = new ArrayList<>();
            List<Object> payMonths = new ArrayList<>();
            for (int m = 1; m <= 12; m++) {
                int month = m;
                List<Map<String, Object>> inMonth = filter(in, b -> monthOf(time(b)) == month);
                List<Map<String, Object>> payMonth = filter(pay, b -> monthOf(time(b)) == month);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("month", m);
                row.put("incomeAmount", money(sum(inMonth)));
                row.put("incomeNum", inMonth.size());
                row.put("payAmount", money(sum(payMonth)));
                row.put("payNum", payMonth.size());
                incomeMonths.add(row);
                payMonths.add(row);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("incomeAmountMonthReport", incomeMonths);
            out.put("payAmountMonthReport", payMonths);
            return out;
        });
        r.get("v1/personalReport/getPersonalReportMyContractCostTypeRatioInfo", req -> {
            Period p = period(req);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("incomeTypeList", contractTypes(contracts(req, p::contains, true), "incomeAmount"));
            out.put("payTypeList", contractTypes(contracts(req, p::contains, false), "payAmount"));
            return out;
        });
        r.get("v1/personalReport/getPersonalReportMyContractPayStatusInfo", req -> {
            // The money state of the contracts now, whatever the period: approved ones count as
            // settled, those in approval as under way.
            List<Map<String, Object>> in = contracts(req, t -> true, true);
            List<Map<String, Object>> pay = contracts(req, t -> true, false);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("finishReturnAmount", money(sum(filter(in, b -> "ADOPT".equals(b.get("status"))))));
            out.put("duringReturnAmount", money(sum(filter(in, b -> "AUDIT".equals(b.get("status"))))));
            out.put("noReturnAmount", money(sum(filter(in, b -> !"ADOPT".equals(b.get("status")) && !"AUDIT".equals(b.get("status"))))));
            out.put("originalFinishPayAmount", money(sum(filter(pay, b -> "ADOPT".equals(b.get("status"))))));
            out.put("originalDuringPayAmount", money(sum(filter(pay, b -> "AUDIT".equals(b.get("status"))))));
            out.put("originalNoPayAmount", money(sum(filter(pay, b -> !"ADOPT".equals(b.get("status")) && !"AUDIT".equals(b.get("status"))))));
            return out;
        });
        r.get("v1/personalReport/getIncomeContractList", req -> {
            String type = req.param("contractType");
            return page(req, contracts(req, period(req)::contains, true), b -> type == null || type.equals(b.get("billTypeName")));
        });
        r.get("v1/personalReport/getPayContractList", req -> {
            String type = req.param("contractType");
            return page(req, contracts(req, period(req)::contains, false), b -> type == null || type.equals(b.get("billTypeName")));
        });
    }

    // ======== the period ========

    /** The period a report covers and the one just before it; end is exclusive. */
    static final class Period {
        final long start;
        final long end;
        final long prevStart;
        final long prevEnd;

        Period(long start, long end, long prevStart, long prevEnd) {
            this.start = start;
            this.end = end;
            this.prevStart = prevStart;
            this.prevEnd = prevEnd;
        }

        boolean contains(long t) {
            return t >= start && t < end;
        }

        boolean inPrevious(long t) {
            return t >= prevStart && t < prevEnd;
        }

        static Period year() {
            return of("YEAR");
        }

        static Period of(String timeType) {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            c.set(Calendar.DAY_OF_MONTH, 1);
            int months = 12;
            if ("MONTH".equals(timeType)) {
                months = 1;
            } else if ("QUARTER".equals(timeType)) {
                months = 3;
                c.set(Calendar.MONTH, c.get(Calendar.MONTH) / 3 * 3);
            } else {
                c.set(Calendar.MONTH, Calendar.JANUARY);
            }
            long start = c.getTimeInMillis();
            c.add(Calendar.MONTH, months);
            long end = c.getTimeInMillis();
            c.add(Calendar.MONTH, -2 * months);
            return new Period(start, end, c.getTimeInMillis(), start);
        }
    }

    /** CUSTOM takes startTime..endTime (the end day counts); a CUSTOM period without them is all time. */
    static Period period(Request req) {
        String type = req.param("timeType", "YEAR");
        if ("CUSTOM".equals(type)) {
            Long start = longParam(req, "startTime");
            Long end = longParam(req, "endTime");
            if (start == null || end == null) {
                return new Period(Long.MIN_VALUE, Long.MAX_VALUE, 0, 0);
            }
            long length = end + 1 - start;
            return new Period(start, end + 1, start - length, start);
        }
        return Period.of(type);
    }

    static Long longParam(Request req, String name) {
        try {
            return Long.parseLong(req.param(name).trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static long time(Map<String, Object> row) {
        Object t = row.get("submitAt") instanceof Number ? row.get("submitAt")
                : row.get("startAt") instanceof Number ? row.get("startAt") : row.get("createAt");
        return t instanceof Number ? ((Number) t).longValue() : 0L;
    }

    static int monthOf(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        return c.get(Calendar.MONTH) + 1;
    }

    // ======== the documents ========

    /** The company's documents (the user's own unless businessType is Group), drafts left out. */
    static List<Map<String, Object>> bills(Request req, Predicate<Long> when, String... types) {
        Store s = req.store();
        boolean group = "Group".equals(req.param("businessType"));
        String me = str(s.user().get("id"));
        List<String> wanted = List.of(types);
        return s.find(BILLS, b -> Objects.equals(str(b.get("companyId")), str(s.companyId()))
                && (group || me.equals(str(b.get("userId"))))
                && b.get("status") != null && !"WAIT".equals(b.get("status"))
                && (wanted.isEmpty() || wanted.contains(str(b.get("billType"))))
                && when.test(time(b)));
    }

    static List<Map<String, Object>> approved(Request req, Predicate<Long> when, List<String> types) {
        return filter(bills(req, when, types.toArray(new String[0])), b -> "ADOPT".equals(b.get("status")));
    }

    /** Receivables: the approved loans to staff that are not paid back yet. */
    static List<Map<String, Object>> receivables(Request req, Predicate<Long> when) {
        Store s = req.store();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> loan : approved(req, when, List.of("BORROW"))) {
            BigDecimal outstanding = num(loanTotals(s, List.of(loan)).get("outstandingAmount"));
            if (outstanding.signum() > 0) {
                Map<String, Object> row = new LinkedHashMap<>(loan);
                row.put("amount", money(outstanding));
                out.add(row);
            }
        }
        return out;
    }

    /** Payables: what the approved reimbursements owe the staff once the loans they pay back are taken off. */
    static List<Map<String, Object>> payables(Request req, Predicate<Long> when) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : approved(req, when, List.of("REIMBURSE", "PAYMENT"))) {
            BigDecimal due = num(b.get("amount"));
            for (Object use : list(b.get("loans"))) {
                due = due.subtract(num(map(use).get("amount")));
            }
            if (due.signum() > 0) {
                Map<String, Object> row = new LinkedHashMap<>(b);
                row.put("amount", money(due));
                out.add(row);
            }
        }
        return out;
    }

    static List<Map<String, Object>> contracts(Request req, Predicate<Long> when, boolean income) {
        return filter(bills(req, when), b -> str(b.get("billType")).contains("CONTRACT")
                && str(b.get("billType")).contains("INCOME") == income);
    }

    /** totalBorrow, repaidAmount (paid back by approved documents), repaymentAmount (by documents in approval), outstandingAmount. */
    static Map<String, Object> loanTotals(Store s, List<Map<String, Object>> loans) {
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal repaid = BigDecimal.ZERO;
        BigDecimal repaying = BigDecimal.ZERO;
        for (Map<String, Object> loan : loans) {
            total = total.add(num(loan.get("amount")));
            for (Map<String, Object> b : s.list(BILLS)) {
                for (Object use : list(b.get("loans"))) {
                    if (!Objects.equals(str(map(use).get("billBorrowId")), str(loan.get("id")))) {
                        continue;
                    }
                    if ("ADOPT".equals(b.get("status"))) {
                        repaid = repaid.add(num(map(use).get("amount")));
                    } else if ("AUDIT".equals(b.get("status"))) {
                        repaying = repaying.add(num(map(use).get("amount")));
                    }
                }
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("totalBorrow", money(total));
        out.put("repaidAmount", money(repaid));
        out.put("repaymentAmount", money(repaying));
        out.put("outstandingAmount", money(total.subtract(repaid).subtract(repaying).max(BigDecimal.ZERO)));
        out.put("repaidIcon", "");
        out.put("repaymentIcon", "");
        out.put("outstandingIcon", "");
        return out;
    }

    static String loanKey(String tab) {
        switch (tab) {
            case "REPAID":
                return "repaidAmount";
            case "REPAYMENT":
                return "repaymentAmount";
            case "OUTSTANDING":
                return "outstandingAmount";
            default:
                return "totalBorrow";
        }
    }

    static String riskType(Object check) {
        Map<String, Object> m = map(check);
        return m.get("type") != null ? str(m.get("type")) : str(m.get("module"));
    }

    /** The costs recorded on a document: those that name it, and those its costAssociation names. */
    static List<Map<String, Object>> costsOf(Store s, Map<String, Object> bill) {
        List<String> ids = new ArrayList<>();
        for (Object a : list(bill.get("costAssociation"))) {
            ids.add(str(map(a).get("costId")));
        }
        return s.find(COSTS, c -> Objects.equals(str(c.get("billId")), str(bill.get("id"))) || ids.contains(str(c.get("id"))));
    }

    /** The document's amount by project (its cost sharing); empty when it is shared over none. */
    static Map<String, Object[]> projectsOf(Map<String, Object> bill) {
        Map<String, Object[]> out = new LinkedHashMap<>();
        for (Object o : list(bill.get("costShareList"))) {
            Map<String, Object> share = map(o);
            if (share.get("projectId") == null) {
                continue;
            }
            Object[] got = out.computeIfAbsent(str(share.get("projectId")), k -> new Object[]{share.get("projectName"), BigDecimal.ZERO});
            got[1] = ((BigDecimal) got[1]).add(num(share.get("shareAmount")));
        }
        return out;
    }

    /**
     * The approved reimbursements of the period split by cost type (the top type of each cost on
     * them, the rest as "其他费用"), by department, or by project (the cost sharing, the rest as
     * "未关联项目"): {name, concernId, money, icon, click}.
     */
    static Map<String, Map<String, Object>> remitGroups(Request req, String by, Predicate<Map<String, Object>> within) {
        Store s = req.store();
        Map<String, Map<String, Object>> out = new LinkedHashMap<>();
        for (Map<String, Object> b : filter(approved(req, period(req)::contains, List.of("REIMBURSE")), within)) {
            BigDecimal rest = num(b.get("amount"));
            if ("DEPARTMENT".equals(by)) {
                add(out, str(b.get("departmentId")), str(b.get("departmentName")), rest, null);
                continue;
            }
            if ("PROJECT".equals(by)) {
                for (Map.Entry<String, Object[]> p : projectsOf(b).entrySet()) {
                    add(out, p.getKey(), str(p.getValue()[0]), (BigDecimal) p.getValue()[1], null);
                    rest = rest.subtract((BigDecimal) p.getValue()[1]);
                }
                if (rest.signum() > 0) {
                    add(out, "NONE", "未关联项目", rest, null);
                }
                continue;
            }
            for (Map<String, Object> c : costsOf(s, b)) {
                String name = str(c.get("expenseTypeName"));
                add(out, str(c.get("costTypePid")), name.contains("/") ? name.substring(0, name.indexOf('/')) : name,
                        num(c.get("amount")), c.get("expenseTypeIcon"));
                rest = rest.subtract(num(c.get("amount")));
            }
            if (rest.signum() > 0) {
                add(out, "OTHER", "其他费用", rest, null);
            }
        }
        List<Map<String, Object>> sorted = new ArrayList<>(out.values());
        sorted.sort(Comparator.comparing((Map<String, Object> m) -> num(m.get("money"))).reversed());
        Map<String, Map<String, Object>> result = new LinkedHashMap<>();
        for (Map<String, Object> m : sorted) {
            m.put("enumType", by);
            result.put(str(m.get("concernId")), m);
        }
        return result;
    }

    private static void add(Map<String, Map<String, Object>> groups, String id, String name, BigDecimal amount, Object icon) {
        Map<String, Object> g = groups.computeIfAbsent(id, k -> slice(name, id, BigDecimal.ZERO, icon));
        g.put("money", money(num(g.get("money")).add(amount)));
    }

    // ======== budgets ========

    static List<Map<String, Object>> budgets(Store s) {
        return s.find(BUDGETS, b -> Objects.equals(str(b.get("companyId")), str(s.companyId())));
    }

    static List<String> occupied(Map<String, Object> bill) {
        List<String> ids = new ArrayList<>();
        for (Object o : list(bill.get("budgetOccupy"))) {
            ids.add(o instanceof Map ? str(map(o).getOrDefault("budgetId", map(o).get("id"))) : str(o));
        }
        return ids;
    }

    /** What the approved documents of the period took from the budget. */
    static BigDecimal used(Request req, Map<String, Object> budget, Predicate<Long> when) {
        return sum(filter(occupying(req, budget, when), b -> "ADOPT".equals(b.get("status"))));
    }

    /** What the documents in approval hold of the budget. */
    static BigDecimal frozen(Request req, Map<String, Object> budget, Predicate<Long> when) {
        return sum(filter(occupying(req, budget, when), b -> "AUDIT".equals(b.get("status"))));
    }

    private static List<Map<String, Object>> occupying(Request req, Map<String, Object> budget, Predicate<Long> when) {
        Store s = req.store();
        return s.find(BILLS, b -> Objects.equals(str(b.get("companyId")), str(s.companyId()))
                && occupied(b).contains(str(budget.get("id"))) && when.test(time(b)));
    }

    // ======== answers ========

    static Map<String, Object> permission(Store s) {
        Map<String, Object> member = s.membership(s.companyId());
        boolean admin = member != null && "ADMIN".equals(member.get("roleType"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("canSeePerson", true);
        out.put("canSeeFinance", admin);
        out.put("canSeeManage", admin);
        out.put("hasPersonDataPermission", true);
        out.put("hasFinanceDataPermission", admin);
        out.put("hasManageDataPermission", admin);
        return out;
    }

    /** A pie slice as MangePieBean reads it. */
    static Map<String, Object> slice(String name, String id, BigDecimal amount, Object icon) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("templateTypeName", name);
        m.put("concernId", id);
        m.put("money", money(amount));
        m.put("icon", icon == null ? "" : icon);
        m.put("click", true);
        m.put("isOther", false);
        return m;
    }

    static List<Object> byTemplate(List<Map<String, Object>> bills, String concernId) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> g : group(bills, b -> str(b.get("templateId"))).entrySet()) {
            if (concernId != null && !concernId.isEmpty() && !List.of(concernId.split(",")).contains(g.getKey())) {
                continue;
            }
            Map<String, Object> first = g.getValue().get(0);
            Map<String, Object> slice = slice(str(first.get("billTypeName")), g.getKey(), sum(g.getValue()), first.get("icon"));
            slice.put("templateId", g.getKey());
            // ReportBillTemplateDistributionVo (the drill-down list) reads these names.
            slice.put("templateName", first.get("billTypeName"));
            slice.put("amount", slice.get("money"));
            slice.put("billNum", String.valueOf(g.getValue().size()));
            out.add(slice);
        }
        return out;
    }

    static List<Object> contractTypes(List<Map<String, Object>> contracts, String amountKey) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> g : group(contracts, b -> str(b.get("billTypeName"))).entrySet()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("contractType", g.getKey());
            item.put("name", g.getKey());
            item.put(amountKey, money(sum(g.getValue())));
            item.put("icon", g.getValue().get(0).get("icon"));
            item.put("click", true);
            item.put("isOther", false);
            out.add(item);
        }
        return out;
    }

    static List<Object> months(List<Map<String, Object>> bills) {
        List<Object> out = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            int month = m;
            out.add(monthRow(m, sum(filter(bills, b -> monthOf(time(b)) == month))));
        }
        return out;
    }

    static Map<String, Object> monthRow(int month, BigDecimal amount) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("month", String.valueOf(month));
        row.put("money", money(amount));
        return row;
    }

    /** One page of documents as IncomeDocumentInfo rows, newest first. */
    static Map<String, Object> page(Request req, List<Map<String, Object>> bills, Predicate<Map<String, Object>> keep) {
        Store s = req.store();
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> kept = filter(bills, keep);
        kept.sort(Comparator.comparingLong(ChartPaths::time).reversed());
        for (Map<String, Object> b : kept) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", b.get("id"));
            row.put("billId", b.get("id"));
            row.put("orderNo", b.get("orderNo"));
            row.put("amount", money(num(b.get("amount"))));
            row.put("originalCurrencyAmount", money(num(b.get("amount"))));
            row.put("currencyCode", "CNY");
            row.put("currencyRate", "1");
            row.put("billType", b.get("billType"));
            row.put("billStatus", b.get("status"));
            row.put("remitStatus", "ADOPT".equals(b.get("status")) ? 1 : 0);
            row.put("userId", b.get("userId"));
            row.put("userName", b.get("userName"));
            row.put("departmentId", b.get("departmentId"));
            row.put("departmentName", b.get("departmentName"));
            Map<String, Object[]> projects = projectsOf(b);
            if (!projects.isEmpty()) {
                Map.Entry<String, Object[]> p = projects.entrySet().iterator().next();
                row.put("projectId", p.getKey());
                row.put("projectName", p.getValue()[0]);
            }
            if ("BORROW".equals(b.get("billType"))) {
                Map<String, Object> stored = s.get(BILLS, str(b.get("id")));
                Map<String, Object> loan = loanTotals(s, List.of(stored != null ? stored : b));
                row.put("repaidAmount", loan.get("repaidAmount"));
                row.put("repaymentAmount", loan.get("repaymentAmount"));
                row.put("outstandingAmount", loan.get("outstandingAmount"));
            }
            row.put("createAt", time(b));
            rows.add(row);
        }
        return Routes.page(rows, req);
    }

    // ======== values ========

    static <T> Map<String, List<T>> group(List<T> rows, Function<T, String> key) {
        Map<String, List<T>> out = new LinkedHashMap<>();
        for (T row : rows) {
            out.computeIfAbsent(key.apply(row), k -> new ArrayList<>()).add(row);
        }
        return out;
    }

    static <T> List<T> filter(List<T> rows, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T row : rows) {
            if (keep.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    static <T> int count(List<T> rows, Predicate<T> keep) {
        return filter(rows, keep).size();
    }

    static BigDecimal sum(List<Map<String, Object>> rows) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> row : rows) {
            total = total.add(num(row.get("amount")));
        }
        return total;
    }

    static BigDecimal num(Object v) {
        if (v == null) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The change against the period before, in percent; null when there is nothing to compare with. */
    static String ratio(BigDecimal now, BigDecimal before) {
        if (before.signum() == 0) {
            return null;
        }
        return now.subtract(before).multiply(BigDecimal.valueOf(100)).divide(before.abs(), 2, RoundingMode.HALF_UP).toPlainString();
    }

    static String str(Object v) {
        return v == null ? "" : String.valueOf(v);
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object v) {
        return v instanceof List ? (List<Object>) v : List.of();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object v) {
        return v instanceof Map ? (Map<String, Object>) v : Map.of();
    }
}
