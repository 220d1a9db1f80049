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
