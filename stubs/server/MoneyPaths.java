// Stand-in for the app's back end (which can't be had): the money paths. Receiving accounts
// (personal, customer and supplier accounts) created, listed by type, edited and deleted, one
// default per owner and type; the bank directory (banks with their card prefixes, branches with
// their bank codes) searched; the company's paying accounts; paying approved documents (the
// remaining amount drops, a payment record is kept, the document becomes paid when nothing is
// left); loans repaid (what is left drops, each repayment is kept as history).
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class MoneyPaths implements Paths {

    static final String ACCOUNTS = "bankAccounts";
    static final String BANKS = "banks";
    static final String BRANCHES = "bankBranches";
    static final String PAYING_ACCOUNTS = "payingAccounts";
    static final String REPAYMENTS = "repayments";
    static final String PAYMENTS = "payments";
    /** The documents part's table of documents (its DocumentPaths writes them). */
    static final String BILLS = "bills";

    @Override
    public void register(Routes r) {
        // ---- receiving accounts ----
        r.get("v3/bank/account/list", req -> {
            String owner = req.param("originalId", userId(req));
            String type = req.param("type", "PERSONAGE");
            return accounts(req.store(), a -> owner.equals(a.get("userId")) && type.equals(a.get("type")));
        });
        r.get("v3/bank/account/listByUserId", req -> {
            String owner = req.param("userId", userId(req));
            return accounts(req.store(), a -> owner.equals(a.get("userId")) && "PERSONAGE".equals(a.get("type")));
        });
        r.get("v3/bank/account/correspondentBankList", req -> {
            String category = req.need("correspondentCategory");
            String partner = req.param("correspondentId", "");
            return accounts(req.store(), a -> category.equals(a.get("type"))
                    && (partner.isEmpty() || partner.equals(a.get("correspondentId"))));
        });
        r.post("v3/bank/account/create", req -> saveAccount(req, null));
        r.post("v3/bank/account/update", req -> saveAccount(req, mustAccount(req, req.need("id"))));
        r.get("v1/bank/account/remove", req -> {
            Map<String, Object> a = mustAccount(req, req.need("bankAccountId"));
            if (!userId(req).equals(a.get("userId"))) {
                throw Routes.error(1, "只能删除自己的收款账户");
            }
            req.store().delete(ACCOUNTS, (String) a.get("id"));
            return "";
        });
        r.get("v3/bank/account/adminRemove", req -> {
            Map<String, Object> a = mustAccount(req, req.need("bankAccountId"));
            req.store().delete(ACCOUNTS, (String) a.get("id"));
            return "";
        });
        r.get("v1/bank/account/getDefault", req -> {
            String owner = req.param("originalId", userId(req));
            for (Map<String, Object> a : accounts(req.store(), a -> owner.equals(a.get("userId")) && "PERSONAGE".equals(a.get("type")))) {
                if (Boolean.TRUE.equals(a.get("isDefault"))) {
                    return a;
                }
            }
            return null;
        });

        // ---- the bank directory ----
        r.get("v3/bank/pageList", req -> {
            String name = req.param("name", "");
            List<Map<String, Object>> found = banks(req.store());
            found.removeIf(b -> !String.valueOf(b.get("name")).contains(name));
            return Routes.page(found, req);
        });
        r.get("v3/bank/searchBank", req -> {
            String bank = req.param("bank", "");
            String city = req.param("city", "");
            String key = req.param("key", "");
            banks(req.store());
            return req.store().find(BRANCHES, b -> String.valueOf(b.get("bankName")).equals(bank)
                    && (city.isEmpty() || city.equals(b.get("city")))
                    && String.valueOf(b.get("name")).contains(key));
        });
        r.get("v1/bank/account/getBankCardInfo", req -> {
            String cardNo = req.need("cardNo").replace(" ", "");
            Map<String, Object> bank = bankOfCard(req.store(), cardNo);
            if (bank == null) {
                throw Routes.error(1, "未查询到该卡号的开户行");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("account", cardNo);
            out.put("openBank", bank.get("name"));
            out.put("bankCode", bank.get("bankCode"));
            out.put("cardType", "DEBIT");
            return out;
        });

        // ---- the company's paying accounts ----
        r.get("v3/payment/account/list", req -> {
            String type = req.param("type", "");
            return payingAccounts(req.store(), type);
        });

        // ---- loans and their repayments ----
        r.get("v1/bill/repayment/pageList", req -> {
            String tab = req.param("tabType", "");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> loan : loans(req.store())) {
                Map<String, Object> row = loanRow(req.store(), loan);
                boolean done = Boolean.TRUE.equals(row.get("repaymentCompleted"));
                if (tab.isEmpty() || "OUTSTANDING".equals(tab) && !done || "REPAID".equals(tab) && done) {
                    out.add(row);
                }
            }
            return Routes.page(out, req);
        });
        r.get("v3/bill/billBorrowSimpleDetail", req -> {
            Map<String, Object> loan = mustLoan(req.store(), req.need("id"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", loan.get("id"));
            out.put("billId", loan.get("id"));
            out.put("amount", loan.get("amount"));
            out.put("originalCurrencyAmount", loan.get("amount"));
            out.put("currencyCode", "CNY");
            out.put("currencyRate", "1");
            out.put("costTypeList", new ArrayList<>());
            return out;
        });
        r.post("v1/bill/repayment/create", req -> {
            Store s = req.store();
            Map<String, Object> loan = mustLoan(s, req.need("borrowId"));
            BigDecimal amount = num(req.need("amount"));
            BigDecimal left = outstanding(s, loan);
            if (amount.signum() <= 0) {
                throw Routes.error(1, "还款金额必须大于0");
            }
            if (amount.compareTo(left) > 0) {
                throw Routes.error(1, "还款金额不能大于待还款金额" + money(left));
            }
            String type = req.param("type", "CASH");
            if ("TRANSFER".equals(type) && (req.param("repaymentAccountId") == null || req.param("collectionAccountId") == null)) {
                throw Routes.error(1, "请选择还款账户和收款账户");
            }
            Map<String, Object> rep = new LinkedHashMap<>();
            rep.put("orderNo", "HK" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + s.newId());
            rep.put("companyId", s.companyId());
            rep.put("userId", s.user().get("id"));
            rep.put("creator", s.user().get("realname"));
            rep.put("borrowId", loan.get("id"));
            rep.put("borrowOrderNo", loan.get("orderNo"));
            rep.put("amount", money(amount));
            rep.put("originalCurrencyAmount", money(amount));
            rep.put("currencyCode", req.param("currencyCode", "CNY"));
            rep.put("currencyRate", req.param("currencyRate", "1"));
            rep.put("type", type);
            rep.put("typeText", "TRANSFER".equals(type) ? "转账还款" : "现金还款");
            rep.put("remark", req.param("remark"));
            rep.put("fileList", ids(req.param("fileList")));
            rep.put("repaymentAccountId", req.param("repaymentAccountId"));
            rep.put("collectionAccountId", req.param("collectionAccountId"));
            rep.put("costTypeSubid", req.param("costTypeSubid"));
            rep.put("status", "ADOPT");
            rep.put("statusText", "已还款");
            s.insert(REPAYMENTS, rep);
            rep.put("updateAt", rep.get("createAt"));
            return "";
        });
        r.get("v1/bill/repayment/record/list", req -> {
            Store s = req.store();
            Map<String, Object> loan = mustLoan(s, req.need("borrowId"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rep : s.find(REPAYMENTS, x -> loan.get("id").equals(x.get("borrowId")))) {
                Map<String, Object> h = new LinkedHashMap<>(rep);
                h.put("documentId", rep.get("id"));
                h.put("accountName", rep.get("creator"));
                out.add(h);
            }
            // the claims that offset the loan
            for (Map<String, Object> claim : s.find(BILLS, c -> "AUDIT".equals(c.get("status")) || "ADOPT".equals(c.get("status")))) {
                BigDecimal used = offsetBy(claim, loan);
                if (used.signum() > 0) {
                    Map<String, Object> h = new LinkedHashMap<>();
                    h.put("id", claim.get("id"));
                    h.put("documentId", claim.get("id"));
                    h.put("type", "WRITE_OFF");
                    h.put("typeText", "报销冲抵");
                    h.put("status", claim.get("status"));
                    h.put("statusText", "ADOPT".equals(claim.get("status")) ? "已冲抵" : "冲抵中");
                    h.put("amount", money(used));
                    h.put("originalCurrencyAmount", money(used));
                    h.put("currencyCode", "CNY");
                    h.put("createAt", claim.get("createAt"));
                    h.put("updateAt", claim.get("createAt"));
                    out.add(h);
                }
            }
            out.sort((a, b) -> Long.compare(((Number) b.get("createAt")).longValue(), ((Number) a.get("createAt")).longValue()));
            return out;
        });
        r.get("v1/bill/repayment/detail", req -> {
            Store s = req.store();
            Map<String, Object> rep = s.get(REPAYMENTS, req.need("id"));
            if (rep == null || !Objects.equals(rep.get("companyId"), s.companyId())) {
                throw Routes.error(1, "还款单不存在");
            }
            Map<String, Object> out = new LinkedHashMap<>(rep);
            Map<String, Object> loan = s.get(BILLS, (String) rep.get("borrowId"));
            out.put("outstandingAmount", loan == null ? null : money(outstanding(s, loan)));
            out.put("originalCurrencyOutstandingAmount", out.get("outstandingAmount"));
            out.put("borrowTemplateName", loan == null ? null : loan.get("billTypeName"));
            out.put("templateName", "还款单");
            out.put("departmentName", s.userInfo().get("departmentName"));
            out.put("companyName", s.userInfo().get("companyName"));
            out.put("repaymentAccountDTO", s.get(ACCOUNTS, String.valueOf(rep.get("repaymentAccountId"))));
            out.put("collectionAccountDTO", s.get(PAYING_ACCOUNTS, String.valueOf(rep.get("collectionAccountId"))));
            out.put("costTypeList", new ArrayList<>());
            out.put("operateLogList", new ArrayList<>());
            return out;
        });

        // ---- paying approved documents ----
        r.get("v3/payment/config", req -> {
            Store s = req.store();
            Map<String, Object> bill = mustPayable(s, req.need("billId"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("billOriginalAmount", num(bill.get("amount")).doubleValue());
            out.put("totalOriginalAmount", unpaid(s, bill).doubleValue());
            out.put("currencyCode", "CNY");
            out.put("reason", bill.get("reason"));
            out.put("editable", true);
            List<Object> types = new ArrayList<>();
            types.add(item("1", "银企直连"));
            types.add(item("2", "线下支付"));
            out.put("payTypeList", types);
            Map<String, Object> bank = payingAccounts(s, "BANK").get(0);
            out.put("defaultAccount", bank);
            out.put("cmbDefaultAccount", bank);
            out.put("collectAccountList", payees(s, bill));
            return out;
        });
        r.get("v3/payment/passageTypes", req -> {
            req.need("bizType");
            Map<String, Object> account = s(req).get(PAYING_ACCOUNTS, req.need("paymentAccountId"));
            if (account == null || !"BANK".equals(account.get("type"))) {
                throw Routes.error(1, "该账户不支持银企直连");
            }
            List<Object> out = new ArrayList<>();
            out.add(item("N", "普通"));
            out.add(item("F", "加急"));
            return out;
        });
        // Paying through the bank asks for the pay password; it comes RSA-encrypted and the
        // stand-in has no key, so any given password is taken.
        r.get("v3/payment/payPwdStatus", req -> Map.of("status", 1));
        r.post("v3/payment/pay", req -> {
            Store s = req.store();
            Map<String, Object> body = req.json(Map.class);
            Map<String, Object> payer = s.get(PAYING_ACCOUNTS, String.valueOf(body.get("paymentAccountId")));
            if (payer == null || !Objects.equals(payer.get("companyId"), s.companyId())) {
                throw Routes.error(1, "请选择支付账号");
            }
            String payType = String.valueOf(body.get("payType"));
            if ("1".equals(payType) && (body.get("payPassword") == null || String.valueOf(body.get("payPassword")).isEmpty())) {
                throw Routes.error(1, "请输入支付密码");
            }
            BigDecimal amount = num(body.get("actualPayAmount"));
            if (amount.signum() <= 0) {
                throw Routes.error(1, "实付金额不能小于或等于0");
            }
            for (String billId : ids(String.valueOf(body.get("billIds")))) {
                Map<String, Object> bill = mustPayable(s, billId);
                BigDecimal left = unpaid(s, bill);
                if (amount.compareTo(left) > 0) {
                    throw Routes.error(1, "实付金额不能大于剩余待支付金额" + money(left));
                }
                BigDecimal balance = num(payer.get("originalCurrencyAmount"));
                if (!"CASH".equals(payer.get("type")) && amount.compareTo(balance) > 0) {
                    throw Routes.error(1, "支付账户余额不足");
                }
                payer.put("originalCurrencyAmount", money(balance.subtract(amount)));
                s.insert(PAYMENTS, payment(s, bill, body, payer, amount));
                if (unpaid(s, bill).signum() == 0) {
                    bill.put("payStatus", "PAID");
                    bill.put("payAt", System.currentTimeMillis());
                } else {
                    bill.put("payStatus", "PART_PAID");
                }
            }
            return "";
        });
        r.get("v3/payment/order/pageList", req -> {
            String billId = req.need("billId");
            List<Map<String, Object>> out = req.store().find(PAYMENTS, p -> billId.equals(p.get("billId")));
            out.sort((a, b) -> Long.compare(((Number) b.get("createAt")).longValue(), ((Number) a.get("createAt")).longValue()));
            return Routes.page(out, req);
        });
    }

    private static Store s(Request req) {
        return req.store();
    }

    // ======== loans ========

    /** The user's approved loans, oldest first. */
    static List<Map<String, Object>> loans(Store s) {
        Object me = s.user().get("id");
        return s.find(BILLS, b -> "BORROW".equals(b.get("billType")) && "ADOPT".equals(b.get("status"))
                && Objects.equals(b.get("companyId"), s.companyId()) && Objects.equals(b.get("userId"), me));
    }

    private static Map<String, Object> mustLoan(Store s, String id) {
        for (Map<String, Object> loan : loans(s)) {
            if (id.equals(loan.get("id"))) {
                return loan;
            }
        }
        throw Routes.error(1, "借款单不存在");
    }

    /** What a claim (under approval or approved) offsets of the loan (its loans[] entries). */
    private static BigDecimal offsetBy(Map<String, Object> claim, Map<String, Object> loan) {
        BigDecimal used = BigDecimal.ZERO;
        if (claim.get("loans") instanceof List) {
            for (Object o : (List<?>) claim.get("loans")) {
                Map<?, ?> u = (Map<?, ?>) o;
                if (Objects.equals(u.get("billBorrowId"), loan.get("id"))) {
                    used = used.add(num(u.get("amount")));
                }
            }
        }
        return used;
    }

    private static BigDecimal repaid(Store s, Map<String, Object> loan) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> rep : s.find(REPAYMENTS, x -> loan.get("id").equals(x.get("borrowId")) && "ADOPT".equals(x.get("status")))) {
            sum = sum.add(num(rep.get("amount")));
        }
        return sum;
    }

    /** The loan less what was repaid and what claims offset. */
    static BigDecimal outstanding(Store s, Map<String, Object> loan) {
        BigDecimal left = num(loan.get("amount")).subtract(repaid(s, loan));
        for (Map<String, Object> claim : s.find(BILLS, c -> "AUDIT".equals(c.get("status")) || "ADOPT".equals(c.get("status")))) {
            left = left.subtract(offsetBy(claim, loan));
        }
        return left.max(BigDecimal.ZERO);
    }

    /** A loan as the repayment list reads it (RepaymentItemInfo). */
    private static Map<String, Object> loanRow(Store s, Map<String, Object> loan) {
        BigDecimal left = outstanding(s, loan);
        BigDecimal back = num(loan.get("amount")).subtract(left);
        List<Map<String, Object>> reps = s.find(REPAYMENTS, x -> loan.get("id").equals(x.get("borrowId")));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", loan.get("id"));
        row.put("orderNo", loan.get("orderNo"));
        row.put("reason", loan.get("reason"));
        row.put("templateName", loan.get("billTypeName"));
        row.put("templateIcon", loan.get("icon"));
        row.put("userId", loan.get("userId"));
        row.put("userName", loan.get("userName"));
        row.put("status", loan.get("status"));
        row.put("createAt", loan.get("createAt"));
        row.put("loanAt", loan.get("createAt"));
        row.put("repaymentAt", loan.get("createAt"));
        row.put("currencyCode", "CNY");
        row.put("currencyCodeName", "人民币");
        row.put("currencyRate", "1");
        for (String k : List.of("amount", "originalCurrencyAmount")) {
            row.put(k, money(num(loan.get("amount"))));
        }
        for (String k : List.of("outstandingAmount", "originalCurrencyOutstandingAmount")) {
            row.put(k, money(left));
        }
        for (String k : List.of("repaidAmount", "originalCurrencyRepaidAmount")) {
            row.put(k, money(back));
        }
        row.put("repaymentCompleted", left.signum() == 0);
        row.put("hasRepaymentRecord", !reps.isEmpty());
        row.put("repaymentNum", reps.stream().filter(x -> "AUDIT".equals(x.get("status"))).count());
        row.put("refuseNum", reps.stream().filter(x -> "REFUSE".equals(x.get("status"))).count());
        return row;
    }

    // ======== payments ========

    /** An approved document of the company that is not paid in full. */
    private static Map<String, Object> mustPayable(Store s, String id) {
        Map<String, Object> bill = s.get(BILLS, id);
        if (bill == null || !Objects.equals(bill.get("companyId"), s.companyId())) {
            throw Routes.error(1, "单据不存在");
        }
        if (!"ADOPT".equals(bill.get("status"))) {
            throw Routes.error(1, "只有审批通过的单据可以支付");
        }
        if ("PAID".equals(bill.get("payStatus"))) {
            throw Routes.error(1, "单据已支付");
        }
        return bill;
    }

    private static BigDecimal unpaid(Store s, Map<String, Object> bill) {
        BigDecimal left = num(bill.get("amount"));
        for (Map<String, Object> p : s.find(PAYMENTS, p -> bill.get("id").equals(p.get("billId")) && Integer.valueOf(1).equals(p.get("payStatus")))) {
            left = left.subtract(num(p.get("originalCurrencyAmount")));
        }
        return left;
    }

    /** The accounts the document pays to: those chosen in its form, else the submitter's default. */
    private static List<Object> payees(Store s, Map<String, Object> bill) {
        List<Object> out = new ArrayList<>();
        if (bill.get("customDataJson") instanceof List) {
            for (Object o : (List<?>) bill.get("customDataJson")) {
                Map<?, ?> field = (Map<?, ?>) o;
                if ("account".equals(field.get("type")) || "bankAccountId".equals(field.get("keyName"))) {
                    collectIds(field.get("value"), out, s);
                    collectIds(field.get("vo"), out, s);
                }
            }
        }
        if (out.isEmpty()) {
            for (Map<String, Object> a : s.find(ACCOUNTS, a -> Objects.equals(a.get("userId"), bill.get("userId"))
                    && Boolean.TRUE.equals(a.get("isDefault")))) {
                out.add(a);
            }
        }
        return out;
    }

    private static void collectIds(Object v, List<Object> out, Store s) {
        if (v instanceof List) {
            for (Object o : (List<?>) v) {
                collectIds(o, out, s);
            }
        } else if (v instanceof Map) {
            collectIds(((Map<?, ?>) v).get("id"), out, s);
        } else if (v != null) {
            Map<String, Object> a = s.get(ACCOUNTS, String.valueOf(v));
            if (a != null && !out.contains(a)) {
                out.add(a);
            }
        }
    }

    private static Map<String, Object> payment(Store s, Map<String, Object> bill, Map<String, Object> body,
                                               Map<String, Object> payer, BigDecimal amount) {
        boolean bank = "1".equals(String.valueOf(body.get("payType")));
        List<Object> payees = payees(s, bill);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("payNo", "FK" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + s.newId());
        p.put("billId", bill.get("id"));
        p.put("orderNo", bill.get("orderNo"));
        p.put("billType", bill.get("billType"));
        p.put("billTypeName", bill.get("billTypeName"));
        p.put("billSubmitTime", bill.get("submitAt"));
        p.put("companyId", s.companyId());
        p.put("companyName", bill.get("companyName"));
        p.put("departmentName", bill.get("departmentName"));
        p.put("userName", bill.get("userName"));
        p.put("operatorName", s.user().get("realname"));
        p.put("currencyCode", "CNY");
        p.put("rate", "1");
        p.put("originalCurrencyAmount", money(amount));
        p.put("localCurrencyAmount", money(amount));
        p.put("originalCurrencyAmountCode", "CNY " + money(num(bill.get("amount"))));
        p.put("payType", bank ? 1 : 2);
        p.put("payTypeName", bank ? "银企直连" : "线下支付");
        p.put("bizType", body.get("bizType") == null ? null : Integer.valueOf(String.valueOf(body.get("bizType"))));
        p.put("bizTypeName", "1".equals(String.valueOf(body.get("bizType"))) ? "支付" : "2".equals(String.valueOf(body.get("bizType"))) ? "代发" : null);
        p.put("payDescribe", body.get("payDescribe"));
        p.put("settlementChannel", body.get("settlementChannel"));
        p.put("settlementChannelText", settlementText(body.get("settlementChannel")));
        p.put("settlementChannelCode", body.get("settlementChannelCode"));
        p.put("settlementChannelName", body.get("settlementChannelName"));
        p.put("ticketNumber", body.get("ticketNumber"));
        p.put("thirdTransactionNo", bank ? "T" + s.digits(16) : null);
        p.put("payerBankAccount", new LinkedHashMap<>(payer));
        p.put("payerDetail", "余额：" + payer.get("originalCurrencyAmount"));
        p.put("payeeBankAccount", payees.isEmpty() ? null : payees.get(0));
        p.put("payTime", body.get("date") != null && !"null".equals(String.valueOf(body.get("date")))
                ? Long.valueOf(String.valueOf(body.get("date"))) : System.currentTimeMillis());
        List<Object> files = new ArrayList<>();
        if (body.get("fileJson") != null) {
            for (Object f : StandInServer.GSON.fromJson(String.valueOf(body.get("fileJson")), List.class)) {
                if (f != null) {
                    files.add(f);
                }
            }
        }
        p.put("fileList", files);
        p.put("payStatus", 1);
        return p;
    }

    private static String settlementText(Object code) {
        switch (String.valueOf(code)) {
            case "G":
                return "普快";
            case "Q":
                return "快速";
            case "R":
                return "实时";
            default:
                return null;
        }
    }

    private static Map<String, Object> item(String id, String value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("value", value);
        return m;
    }

    /** Ids from "a,b", "[a, b]" or "[\"a\",\"b\"]". */
    static List<String> ids(String raw) {
        List<String> out = new ArrayList<>();
        if (raw == null) {
            return out;
        }
        for (String id : raw.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim());
            }
        }
        return out;
    }

    // ======== receiving accounts ========

    static String userId(Request req) {
        return (String) req.store().user().get("id");
    }

    private static List<Map<String, Object>> accounts(Store s, java.util.function.Predicate<Map<String, Object>> test) {
        return s.find(ACCOUNTS, a -> Objects.equals(a.get("companyId"), s.companyId()) && test.test(a));
    }

    private static Map<String, Object> mustAccount(Request req, String id) {
        Map<String, Object> a = req.store().get(ACCOUNTS, id);
        if (a == null || !Objects.equals(a.get("companyId"), req.store().companyId())) {
            throw Routes.error(1, "收款账户不存在");
        }
        return a;
    }

    /**
     * Create or update from the form fields. The account number must be 8 to 30 digits; a new
     * default account clears the owner's other default of the same type.
     */
    private static Object saveAccount(Request req, Map<String, Object> existing) {
        Store s = req.store();
        String account = existing != null ? (String) existing.get("account") : req.need("account").replace(" ", "");
        if (!account.matches("[0-9]{8,30}")) {
            throw Routes.error(1, "银行账号格式不正确，请输入8-30位数字");
        }
        String type = req.param("type", existing != null ? (String) existing.get("type") : "PERSONAGE");
        String owner = req.param("userId", existing != null ? (String) existing.get("userId") : userId(req));
        for (Map<String, Object> other : accounts(s, a -> account.equals(a.get("account")) && owner.equals(a.get("userId")))) {
            if (existing == null || !other.get("id").equals(existing.get("id"))) {
                throw Routes.error(1, "该银行账号已存在");
            }
        }
        Map<String, Object> a = existing != null ? existing : new LinkedHashMap<>();
        a.put("companyId", s.companyId());
        a.put("userId", owner);
        a.put("type", type);
        a.put("typeText", typeText(type));
        a.put("account", account);
        a.put("name", req.need("name"));
        a.put("openBank", req.need("openBank"));
        a.put("subOpenBank", req.param("subOpenBank"));
        a.put("bankNo", req.param("bankNo"));
        a.put("bankCode", req.param("bankNo"));
        a.put("bankAddress", req.param("bankAddress"));
        a.put("bankCityIdJson", req.param("bankCityIdJson"));
        a.put("cardType", "BANK");
        a.put("activated", "1");
        boolean isDefault = "true".equals(req.param("isDefault"));
        if (isDefault) {
            for (Map<String, Object> other : accounts(s, o -> owner.equals(o.get("userId")) && type.equals(o.get("type")))) {
                other.put("isDefault", false);
            }
        }
        a.put("isDefault", isDefault);
        Map<String, Object> bank = bankOfName(s, (String) a.get("openBank"));
        a.put("bankAccountLogoDTO", bank == null ? null : bank.get("logo"));
        if (existing == null) {
            s.insert(ACCOUNTS, a);
        } else {
            s.update(ACCOUNTS, (String) a.get("id"), a);
        }
        return a;
    }

    private static String typeText(String type) {
        switch (String.valueOf(type)) {
            case "CUSTOMER":
                return "客户账户";
            case "PROVIDER":
                return "供应商账户";
            default:
                return "个人账户";
        }
    }

    // ======== the bank directory ========

    /** The banks with their card prefixes and branches, written once into the store. */
    static synchronized List<Map<String, Object>> banks(Store s) {
        if (s.list(BANKS).isEmpty()) {
            bank(s, "中国工商银行", "102", List.of("622202", "622208", "621226"));
            bank(s, "中国农业银行", "103", List.of("622848", "622845", "621282"));
            bank(s, "中国银行", "104", List.of("621661", "621660", "601382"));
            bank(s, "中国建设银行", "105", List.of("621700", "622700", "436742"));
            bank(s, "招商银行", "308", List.of("622588", "621483", "622609"));
        }
        return s.list(BANKS);
    }

    private static void bank(Store s, String name, String code, List<String> prefixes) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("name", name);
        b.put("bankCode", code);
        b.put("prefixes", prefixes);
        Map<String, Object> logo = new LinkedHashMap<>();
        logo.put("bankCode", code);
        logo.put("smallLogo", "");
        logo.put("bigLogo", "");
        logo.put("color", "#3D7EFF");
        b.put("logo", logo);
        s.insert(BANKS, b);
        int n = 1;
        for (String city : List.of("北京市", "上海市")) {
            for (String part : List.of("分行营业部", "东城支行")) {
                Map<String, Object> branch = new LinkedHashMap<>();
                String shortCity = city.substring(0, 2);
                branch.put("bankName", name);
                branch.put("city", city);
                branch.put("name", name + shortCity + part);
                // the 12-digit bank code: bank (3), city area (4), branch (4), check digit (1)
                String digits = code + ("北京市".equals(city) ? "1000" : "2900") + String.format("%04d", n++);
                branch.put("bankCode", digits + checkDigit(digits));
                s.insert(BRANCHES, branch);
            }
        }
    }

    private static int checkDigit(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            sum += (digits.charAt(i) - '0') * (i % 2 == 0 ? 3 : 1);
        }
        return (10 - sum % 10) % 10;
    }

    private static Map<String, Object> bankOfCard(Store s, String cardNo) {
        for (Map<String, Object> b : banks(s)) {
            for (Object prefix : (List<?>) b.get("prefixes")) {
                if (cardNo.startsWith(String.valueOf(prefix))) {
                    return b;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> bankOfName(Store s, String name) {
        for (Map<String, Object> b : banks(s)) {
            if (Objects.equals(b.get("name"), name)) {
                return b;
            }
        }
        return null;
    }

    // ======== paying accounts ========

    /** The company's own accounts it pays from, written on first use: its basic bank account and cash. */
    static synchronized List<Map<String, Object>> payingAccounts(Store s, String type) {
        List<Map<String, Object>> all = s.find(PAYING_ACCOUNTS, a -> Objects.equals(a.get("companyId"), s.companyId()));
        if (all.isEmpty()) {
            Map<String, Object> company = s.company();
            payingAccount(s, "BANK", company.get("name") + "基本户", "110" + s.companyId() + "0001", "招商银行", "50000.00");
            payingAccount(s, "CASH", "现金", "", "", "2000.00");
            all = s.find(PAYING_ACCOUNTS, a -> Objects.equals(a.get("companyId"), s.companyId()));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : all) {
            if (type == null || type.isEmpty() || type.equals(a.get("type"))) {
                out.add(a);
            }
        }
        return out;
    }

    private static void payingAccount(Store s, String type, String name, String account, String bank, String balance) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("companyId", s.companyId());
        a.put("type", type);
        a.put("name", name);
        a.put("account", account);
        a.put("openBank", bank);
        a.put("originalCurrencyAmount", balance);
        a.put("isDefault", "BANK".equals(type));
        a.put("activated", "1");
        s.insert(PAYING_ACCOUNTS, a);
    }

    static BigDecimal num(Object o) {
        if (o == null || String.valueOf(o).trim().isEmpty()) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(String.valueOf(o).trim());
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
