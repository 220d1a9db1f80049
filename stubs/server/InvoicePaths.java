// Stand-in for the app's back end (which can't be had): the invoice paths (the invoice folder,
// recognition of uploaded pictures and files, the check of typed invoices, WeChat card package
// and Alipay import, invoices found in SMS text, e-mailing an invoice, costs made from invoices).
// What the real service reads with OCR, this stand-in reads from a small text block shipped with
// the uploaded file: a PNG tEXt chunk with the keyword "invoice", or a trailer
// "-----BEGIN INVOICE-----" ... "-----END INVOICE-----"; either holds key=value lines (code,
// number, billingDate yyyy-MM-dd, amountTax, amount, tax, checkCode, salesName, salesTaxNo,
// purchaserName, purchaserTaxNo, type). A file without one is "not recognised".
// The tax office's register that a check consults is the table "taxRecords" (same keys); the
// WeChat card package is "wechatCards" (card_id, encrypt_code + invoice keys) and Alipay's
// invoices are "alipayInvoices" (token + invoice keys): outside data that a test puts in.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class InvoicePaths implements Paths {

    static final String INVOICES = "invoices";

    /** Invoice types the app knows (its Constant values), with their names. */
    private static final Map<String, String> TYPE_TEXT = new LinkedHashMap<>();

    static {
        TYPE_TEXT.put("GENERAL", "增值税普通发票");
        TYPE_TEXT.put("SPECIAL", "增值税专用发票");
        TYPE_TEXT.put("VAT_ELECTRONIC", "增值税电子普通发票");
        TYPE_TEXT.put("VAT_ELECTRONIC_SPECIAL", "增值税电子专用发票");
        TYPE_TEXT.put("SMALL", "增值税普通发票(卷票)");
        TYPE_TEXT.put("TOLL", "通行费电子发票");
        TYPE_TEXT.put("VAT", "增值税发票");
        TYPE_TEXT.put("ALL_ELECTRONIC", "电子发票(普通发票)");
        TYPE_TEXT.put("ELECTRONIC_SPECIAL", "电子发票(增值税专用发票)");
        TYPE_TEXT.put("TRAIN", "火车票");
        TYPE_TEXT.put("TAXI", "出租车票");
        TYPE_TEXT.put("AIR", "航空电子客票行程单");
        TYPE_TEXT.put("BUS", "客运汽车");
        TYPE_TEXT.put("ROAD_TOLL", "过路费");
        TYPE_TEXT.put("FIXED", "定额发票");
        TYPE_TEXT.put("MACHINE", "机打发票");
        TYPE_TEXT.put("INTERNATIONAL", "国际小票");
        TYPE_TEXT.put("OTHER", "其它票据");
    }

    private static final List<String> VAT_TYPES = Arrays.asList("GENERAL", "SPECIAL", "VAT_ELECTRONIC",
            "VAT_ELECTRONIC_SPECIAL", "SMALL", "TOLL", "VAT");
    private static final List<String> ALL_ELECTRONIC_TYPES = Arrays.asList("ALL_ELECTRONIC", "ELECTRONIC_SPECIAL");

    private static final Map<String, String> SOURCE_TEXT = Map.of("OCR", "拍照识别", "FILE", "文件导入",
            "MANUAL_CHECK", "手工查验", "MANUAL", "手工录入", "WECHAT", "微信卡包", "ALIPAY", "支付宝",
            "MAIL", "邮箱", "SMS", "短信");
    private static final Map<String, String> CLAIM_TEXT = Map.of("UNDONE", "未报销", "DOING", "报销中", "DONE", "已报销");
    private static final Map<String, String> ENTRY_TEXT = new LinkedHashMap<>();

    static {
        ENTRY_TEXT.put("TO_BE_CONFIRMED", "待确认");
        ENTRY_TEXT.put("SUBMITTED", "已确认");
        ENTRY_TEXT.put("CHECK_FAIL", "查验失败");
    }

    private static final String FAIL_COLOUR = "#FDECEE";
    private static final String WARN_COLOUR = "#FFF7E6";

    @Override
    public void register(Routes r) {
        // ---- the folder ----
        r.get("v1/invoice/getAppInvoiceList", req -> {
            List<Map<String, Object>> rows = req.store().find(INVOICES, inv -> inFolder(req, inv) && matches(req, inv));
            rows.sort(order(req.param("sortType", "ENTRY_DESC")));
            List<Map<String, Object>> views = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> inv : rows) {
                views.add(view(req.store(), inv));
                total = total.add(money(inv.get("amountTax")));
            }
            Map<String, Object> page = Routes.page(views, req);
            page.put("amountTax", total.setScale(2).toPlainString());
            page.put("total", String.valueOf(rows.size()));
            return page;
        });
        r.get("v1/invoice/getScreenParameter", req -> {
            List<Map<String, Object>> types = new ArrayList<>();
            for (Map.Entry<String, String> t : TYPE_TEXT.entrySet()) {
                types.add(item(t.getKey(), t.getValue()));
            }
            List<Map<String, Object>> statuses = new ArrayList<>();
            for (Map.Entry<String, String> s : ENTRY_TEXT.entrySet()) {
                statuses.add(item(s.getKey(), s.getValue()));
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("title", "发票类型");
            group.put("list", types);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("content", List.of(group));
            out.put("types", types);
            out.put("statuses", statuses);
            out.put("invoiceStatusList", statuses);
            return out;
        });
        r.get("v1/invoice/getInvoice", req -> view(req.store(), own(req, req.need("id"))));
        r.post("v1/invoice/user/del", req -> {
            List<String> ids = listParam(req, "ids");
            for (String id : ids) {
                Map<String, Object> inv = own(req, id);
                if (!"UNDONE".equals(inv.get("claimStatus")) || inv.get("costId") != null) {
                    throw Routes.error(1, "发票已关联费用或报销中，不能删除");
                }
            }
            for (String id : ids) {
                req.store().delete(INVOICES, id);
            }
            return "";
        });
        // Saving the edit screen: the typed fields go into the invoice, which is then confirmed.
        r.post("v1/invoice/confirm", req -> {
            Map<String, Object> inv = own(req, req.need("id"));
            applyFields(req, inv);
            // A failed check stays failed (the screen shows its reason); the rest is confirmed.
            if (!"CHECK_FAIL".equals(inv.get("entryStatus"))) {
                inv.put("entryStatus", "SUBMITTED");
            }
            log(req.store(), inv, "编辑保存发票");
            return view(req.store(), inv);
        });
        r.post("v1/invoice/handmadeOther", req -> {
            Map<String, Object> inv = newInvoice(req.store(), "MANUAL");
            applyFields(req, inv);
            typeFields(inv, str(inv.get("type"), "OTHER"));
            inv.put("entryStatus", "SUBMITTED");
            inv.put("discernStatus", 1);
            inv.put("localAmountTax", inv.get("amountTax"));
            req.store().insert(INVOICES, inv);
            log(req.store(), inv, "手工录入发票");
            return view(req.store(), inv);
        });
        r.post("v1/invoice/app/edit", req -> {
            Map<String, Object> inv = own(req, req.need("id"));
            applyFields(req, inv);
            log(req.store(), inv, "编辑发票");
            return view(req.store(), inv);
        });
        r.post("v1/invoice/confirmList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : listParam(req, "ids")) {
                Map<String, Object> inv = own(req, id);
                if (Boolean.TRUE.equals(inv.get("valid"))) {
                    inv.put("entryStatus", "SUBMITTED");
                    out.add(view(req.store(), inv));
                }
            }
            return out;
        });
        // The compliance log is accepted by the user: it and its warning go.
        r.post("v1/invoiceVerifyLog/delete", req -> {
            Map<String, Object> inv = own(req, req.need("invoiceId"));
            inv.put("verifyLogDTOList", new ArrayList<>());
            if (WARN_COLOUR.equals(inv.get("colour"))) {
                inv.put("reason", null);
                inv.put("colour", null);
            }
            return view(req.store(), inv);
        });

        // ---- recognition and check ----
        // The uploaded picture or file (its URL, from the shared upload path) is read back and
        // every invoice block in it becomes an invoice in the folder.
        r.post("v1/invoice/ocr", req -> {
            String path = req.need("path");
            byte[] bytes = uploadedBytes(req.store(), path);
            if (bytes == null) {
                throw Routes.error(1, "文件不存在");
            }
            String source = path.toLowerCase().matches(".*\\.(pdf|ofd)$") ? "FILE" : "OCR";
            List<Map<String, String>> blocks = invoiceBlocks(bytes);
            List<Object> out = new ArrayList<>();
            if (blocks.isEmpty()) {
                Map<String, Object> inv = newInvoice(req.store(), source);
                inv.put("ocr", path);
                inv.put("attachments", new ArrayList<>(List.of(path)));
                inv.put("type", null);
                inv.put("typeText", "未识别");
                inv.put("entryStatus", "DISCERN_FAIL");
                inv.put("discernStatus", 0);
                inv.put("valid", false);
                inv.put("reason", "未识别到发票信息，请重新拍摄");
                inv.put("colour", FAIL_COLOUR);
                req.store().insert(INVOICES, inv);
                out.add(view(req.store(), inv));
            }
            for (Map<String, String> block : "1".equals(req.param("isMany")) ? blocks : blocks.subList(0, Math.min(1, blocks.size()))) {
                Map<String, Object> inv = store(req.store(), block, source);
                inv.put("ocr", path);
                inv.put("attachments", new ArrayList<>(List.of(path)));
                out.add(view(req.store(), inv));
            }
            return out;
        });
        // The check of a typed invoice: found in the tax register by code and number, the typed
        // date and amount (or the last 6 of the check code) must agree. An invoice of the folder
        // with the same code and number is checked again rather than added twice.
        r.post("v1/invoice/handmade", req -> {
            Map<String, String> typed = new LinkedHashMap<>();
            typed.put("code", req.param("invoiceCode", ""));
            typed.put("number", req.need("invoiceNumber"));
            typed.put("billingDate", req.need("billingDate"));
            typed.put("checkCode", req.param("checkCode", ""));
            typed.put("totalAmount", req.param("totalAmount", ""));
            Map<String, Object> record = taxRecord(req.store(), typed.get("code"), typed.get("number"));
            String why = record == null ? "查无此票" : mismatch(record, typed);
            if (why != null) {
                throw Routes.error(1, "查验失败：" + why);
            }
            Map<String, Object> inv = findByCodeAndNumber(req.store(), typed.get("code"), typed.get("number"));
            boolean known = inv != null;
            if (!known) {
                // Not in the folder until the edit screen saves it (v1/invoice/confirm).
                inv = newInvoice(req.store(), "MANUAL_CHECK");
                inv.put("entryStatus", "UNSUBMITTED");
            }
            Object before = inv.get("entryStatus");
            for (Map.Entry<String, Object> e : record.entrySet()) {
                if (!"id".equals(e.getKey()) && !"createAt".equals(e.getKey())) {
                    inv.put(e.getKey(), e.getValue());
                }
            }
            inv.put("billingDate", millisText(str(record.get("billingDate"), "")));
            typeFields(inv, str(record.get("type"), "GENERAL"));
            checked(req.store(), inv);
            if ("CHECK_FAIL".equals(before)) {
                inv.put("entryStatus", "TO_BE_CONFIRMED");
            }
            if (req.param("ocr") != null && !req.param("ocr").isEmpty()) {
                inv.put("ocr", req.param("ocr"));
                inv.put("attachments", new ArrayList<>(List.of(req.param("ocr"))));
            }
            if (!known) {
                req.store().insert(INVOICES, inv);
            }
            log(req.store(), inv, "手工查验发票");
            return view(req.store(), inv);
        });
        r.post("v1/message/invoice/discernMessage", req -> {
            String text = req.param("message");
            if (text == null && req.json().isJsonObject() && req.json().getAsJsonObject().has("message")) {
                text = req.json().getAsJsonObject().get("message").getAsString();
            }
            List<Object> out = new ArrayList<>();
            for (Map<String, String> block : smsBlocks(text == null ? "" : text)) {
                out.add(view(req.store(), store(req.store(), block, "SMS")));
            }
            return out;
        });

        // ---- WeChat card package and Alipay ----
        r.get("v1/wechat/jsSdkSignForApp", req -> {
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("nonceStr", nonce);
            out.put("timestamp", timestamp);
            // Unlike WeChat's JS-SDK signature, which is SHA-1 over the jsapi_ticket, noncestr,
            // timestamp and page url, this one hashes only the nonce, the timestamp and a fixed
            // word and takes no url. WeChat would therefore not accept it in its config check.
            out.put("signature", sha1(nonce + timestamp + "INVOICE"));
            return out;
        });
        r.post("v1/invoice/appImportWechatAsyn", req -> {
            List<String> ids = new ArrayList<>();
            for (JsonElement item : jsonList(req, "items")) {
                String cardId = item.getAsJsonObject().get("cardId").getAsString();
                String code = item.getAsJsonObject().get("encryptCode").getAsString();
                for (Map<String, Object> card : req.store().find("wechatCards",
                        c -> cardId.equals(c.get("card_id")) && code.equals(c.get("encrypt_code")))) {
                    ids.add((String) store(req.store(), strings(card), "WECHAT").get("id"));
                }
            }
            // The app takes the answer's data as the job's uuid itself (a CallBack<String>).
            return importJob(req.store(), ids).get("uuid");
        });
        r.get("v1/invoice/appImportWechatAsynResult", req -> importResult(req));
        r.get("v1/index/invoiceUrl", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("invoiceUrl", req.baseUrl() + "v1/index/alipayAuth?state=" + req.store().newToken());
            return out;
        });
        r.post("v1/index/batchQuery", req -> {
            String token = req.need("invoiceToken");
            List<String> ids = new ArrayList<>();
            for (Map<String, Object> ali : req.store().find("alipayInvoices", a -> token.equals(a.get("token")))) {
                ids.add((String) store(req.store(), strings(ali), "ALIPAY").get("id"));
            }
            return importJob(req.store(), ids);
        });
        r.get("v1/index/aliPayAsynResult", req -> importResult(req));

        // ---- e-mail an invoice ----
        r.post("v1/invoice/send/email", req -> {
            Map<String, Object> inv = own(req, req.need("bizId"));
            String email = req.need("email").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw Routes.error(1, "邮箱格式不正确");
            }
            // No mail goes out here, unlike a real send. The request is only added as a row to the
            // table sentEmails, which is what v1/bill/email/history counts per address.
            sent(req.store(), email, "发票：" + str(inv.get("salesName"), str(inv.get("typeText"), "")), inv.get("id"));
            log(req.store(), inv, "发送发票至邮箱 " + email);
            return "";
        });
        r.get("v1/bill/email/history", req -> {
            String prefix = req.param("email", "");
            Map<String, Map<String, Object>> byAddress = new LinkedHashMap<>();
            List<Map<String, Object>> sent = req.store().list("sentEmails");
            for (int i = sent.size() - 1; i >= 0; i--) {
                String to = (String) sent.get(i).get("email");
                if (to.startsWith(prefix)) {
                    Map<String, Object> h = byAddress.computeIfAbsent(to, k -> {
                        Map<String, Object> n = new LinkedHashMap<>();
                        n.put("email", k);
                        n.put("mailAddress", k);
                        n.put("mailCount", 0L);
                        n.put("mailIcon", "");
                        return n;
                    });
                    h.put("mailCount", (Long) h.get("mailCount") + 1);
                }
            }
            return Routes.page(new ArrayList<>(byAddress.values()), req);
        });

        // ---- costs made from invoices of the folder ----
        r.post("v1/cost/batchCreate", req -> {
            List<String> ids = new ArrayList<>();
            if (req.param("invoiceIds") != null) {
                ids.addAll(listParam(req, "invoiceIds"));
            } else {
                ids.addAll(listParam(req, "invoiceJson"));
            }
            int made = 0;
            int noDetail = 0;
            for (String id : ids) {
                Map<String, Object> inv = req.store().get(INVOICES, id);
                if (inv == null || inv.get("costId") != null || !Boolean.TRUE.equals(inv.get("valid"))) {
                    continue;
                }
                Map<String, Object> cost = new LinkedHashMap<>();
                cost.put("userId", req.store().user().get("id"));
                cost.put("companyId", req.store().companyId());
                cost.put("amount", str(inv.get("localAmountTax"), str(inv.get("amountTax"), "0.00")));
                cost.put("originalCurrencyAmount", cost.get("amount"));
                cost.put("currencyCode", str(inv.get("currencyCode"), "CNY"));
                cost.put("currencyRate", "1");
                cost.put("startAt", inv.get("billingDate"));
                cost.put("reason", inv.get("salesName"));
                cost.put("hasInvoice", true);
                cost.put("invoiceCount", 1);
                cost.put("status", "UNSUBMITTED");
                cost.put("invoiceVoList", new ArrayList<>(List.of(view(req.store(), inv))));
                req.store().insert("costs", cost);
                inv.put("costId", cost.get("id"));
                log(req.store(), inv, "生成费用");
                made++;
                // A cost made from an invoice has no cost type yet: the user still has to add it.
                noDetail++;
            }
            if (req.param("invoiceIds") != null) {
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("allCostCount", made);
                out.put("noDetailCount", noDetail);
                return out;
            }
            return String.valueOf(made);
        });
    }

    // ---- invoices ----

    /** A new invoice of the user, not yet stored: unclaimed, entered now. */
    static Map<String, Object> newInvoice(Store s, String source) {
        Map<String, Object> inv = new LinkedHashMap<>();
        Map<String, Object> user = s.user();
        inv.put("ownerId", user.get("id"));
        inv.put("ownerName", user.get("realname"));
        inv.put("entryId", user.get("id"));
        inv.put("entryName", user.get("realname"));
        inv.put("companyId", s.companyId());
        inv.put("entryTime", String.valueOf(System.currentTimeMillis()));
        inv.put("claimStatus", "UNDONE");
        inv.put("invoiceSource", source);
        inv.put("currencyCode", "CNY");
        inv.put("currencyRate", "1");
        inv.put("discernStatus", 1);
        inv.put("checkStatus", 0);
        inv.put("valid", true);
        inv.put("verifyLogDTOList", new ArrayList<>());
        inv.put("logs", new ArrayList<>());
        inv.put("attachments", new ArrayList<>());
        return inv;
    }

    /**
     * Stores the invoice that the fields describe (recognised, imported or found in text) and
     * returns it. One with the same code and number already in the folder is found again instead:
     * its fields are brought up to date and it is checked once more.
     */
    static Map<String, Object> store(Store s, Map<String, String> fields, String source) {
        Map<String, Object> inv = findByCodeAndNumber(s, fields.get("code"), fields.get("number"));
        boolean known = inv != null;
        if (!known) {
            inv = newInvoice(s, source);
        }
        for (String key : List.of("code", "number", "checkCode", "amount", "tax", "amountTax", "salesName",
                "salesTaxNo", "purchaserName", "purchaserTaxNo", "remark")) {
            if (fields.get(key) != null) {
                inv.put(key, fields.get(key));
            }
        }
        if (fields.get("billingDate") != null) {
            inv.put("billingDate", millisText(fields.get("billingDate")));
        }
        String type = fields.get("type");
        if (type == null) {
            type = known ? str(inv.get("type"), "OTHER")
                    : fields.get("code") != null && !fields.get("code").isEmpty() ? "GENERAL" : "OTHER";
        }
        typeFields(inv, type);
        inv.put("localAmountTax", str(inv.get("amountTax"), "0.00"));
        if ("VAT".equals(inv.get("kind")) || "ALL_ELECTRONIC".equals(inv.get("kind"))) {
            Map<String, Object> record = taxRecord(s, str(inv.get("code"), ""), str(inv.get("number"), ""));
            Map<String, String> seen = new LinkedHashMap<>();
            seen.put("billingDate", str(inv.get("billingDate"), ""));
            seen.put("totalAmount", str(inv.get("amount"), str(inv.get("amountTax"), "")));
            seen.put("checkCode", str(inv.get("checkCode"), ""));
            String why = record == null ? "查无此票" : mismatch(record, seen);
            if (why == null) {
                // The register's record is the invoice: what was not read is taken from it.
                for (Map.Entry<String, Object> e : record.entrySet()) {
                    if (!List.of("id", "createAt", "billingDate").contains(e.getKey()) && str(inv.get(e.getKey()), "").isEmpty()) {
                        inv.put(e.getKey(), e.getValue());
                    }
                }
                typeFields(inv, str(record.get("type"), type));
                inv.put("localAmountTax", str(inv.get("amountTax"), "0.00"));
                checked(s, inv);
                if (!"SUBMITTED".equals(inv.get("entryStatus"))) {
                    inv.put("entryStatus", "TO_BE_CONFIRMED");
                }
            } else {
                inv.put("entryStatus", "CHECK_FAIL");
                inv.put("checkStatus", 0);
                inv.put("discernStatus", 1);
                inv.put("valid", false);
                inv.put("reason", "查验失败：" + why);
                inv.put("colour", FAIL_COLOUR);
            }
        } else if (!"SUBMITTED".equals(inv.get("entryStatus"))) {
            inv.put("entryStatus", "TO_BE_CONFIRMED");
            inv.put("valid", true);
        }
        if (!known) {
            s.insert(INVOICES, inv);
        }
        log(s, inv, SOURCE_TEXT.getOrDefault(source, source) + (known ? "，发票已存在" : "录入发票"));
        return inv;
    }

    /** A passed check, with the compliance checks run on the invoice's buyer. */
    private static void checked(Store s, Map<String, Object> inv) {
        inv.put("checkStatus", 1);
        inv.put("discernStatus", 1);
        inv.put("valid", true);
        inv.put("reason", null);
        inv.put("colour", null);
        List<Object> logs = new ArrayList<>();
        String buyer = str(inv.get("purchaserName"), "");
        Object company = s.company() == null ? null : s.company().get("name");
        if (!buyer.isEmpty()) {
            boolean same = buyer.equals(company);
            Map<String, Object> log = new LinkedHashMap<>();
            log.put("title", "发票抬头校验");
            log.put("content", same ? "购买方名称与公司名称一致" : "购买方名称“" + buyer + "”与公司名称“" + company + "”不一致");
            log.put("result", same ? 1 : 2);
            log.put("resultStr", same ? "通过" : "不通过");
            log.put("contentResult", new ArrayList<>());
            logs.add(log);
            if (!same) {
                inv.put("reason", "存在合规风险：购买方名称与公司名称不一致");
                inv.put("colour", WARN_COLOUR);
            }
        }
        inv.put("verifyLogDTOList", logs);
    }

    static void typeFields(Map<String, Object> inv, String type) {
        inv.put("type", type);
        inv.put("typeText", TYPE_TEXT.getOrDefault(type, type));
        inv.put("kind", VAT_TYPES.contains(type) ? "VAT" : ALL_ELECTRONIC_TYPES.contains(type) ? "ALL_ELECTRONIC" : type);
    }

    /** The tax register's record of the invoice, or null. */
    private static Map<String, Object> taxRecord(Store s, String code, String number) {
        List<Map<String, Object>> found = s.find("taxRecords",
                t -> str(t.get("code"), "").equals(code) && str(t.get("number"), "").equals(number));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Why the seen values disagree with the record (null when they agree on what was given). */
    private static String mismatch(Map<String, Object> record, Map<String, String> seen) {
        String date = seen.get("billingDate");
        if (date != null && !date.isEmpty() && !day(date).equals(day(str(record.get("billingDate"), "")))) {
            return "开票日期不一致";
        }
        String check = seen.get("checkCode");
        if (check != null && !check.isEmpty() && !str(record.get("checkCode"), "").endsWith(check)) {
            return "校验码不一致";
        }
        String amount = seen.get("totalAmount");
        if (amount != null && !amount.isEmpty()) {
            BigDecimal given = money(amount);
            if (given.compareTo(money(record.get("amount"))) != 0 && given.compareTo(money(record.get("amountTax"))) != 0) {
                return "金额不一致";
            }
        }
        return null;
    }

    static Map<String, Object> findByCodeAndNumber(Store s, String code, String number) {
        if (number == null || number.isEmpty()) {
            return null;
        }
        Object owner = s.user().get("id");
        List<Map<String, Object>> found = s.find(INVOICES, inv -> owner.equals(inv.get("ownerId"))
                && number.equals(inv.get("number")) && str(inv.get("code"), "").equals(code == null ? "" : code));
        return found.isEmpty() ? null : found.get(0);
    }

    private static Map<String, Object> own(Request req, String id) {
        Map<String, Object> inv = req.store().get(INVOICES, id);
        if (inv == null || !inv.get("ownerId").equals(req.store().user().get("id"))) {
            throw Routes.error(1, "发票不存在");
        }
        return inv;
    }

    /** The invoice as the app reads it: the stored fields plus texts and the buttons it allows. */
    static Map<String, Object> view(Store s, Map<String, Object> inv) {
        Map<String, Object> v = new LinkedHashMap<>(inv);
        String claim = str(inv.get("claimStatus"), "UNDONE");
        v.put("claimStatusText", CLAIM_TEXT.getOrDefault(claim, claim));
        v.put("invoiceStatus", claim);
        v.put("invoiceSourceText", SOURCE_TEXT.getOrDefault(str(inv.get("invoiceSource"), ""), ""));
        v.put("title", inv.get("salesName"));
        v.putIfAbsent("subject", inv.get("salesName"));
        v.put("statusStr", ENTRY_TEXT.getOrDefault(str(inv.get("entryStatus"), ""), ""));
        List<Map<String, Object>> buttons = new ArrayList<>();
        if ("UNDONE".equals(claim) && !"DISCERN_FAIL".equals(inv.get("entryStatus"))) {
            buttons.add(button("编辑", "EDIT", false, false));
            if (inv.get("costId") == null) {
                buttons.add(button("删除", "DELETE", false, true));
                buttons.add(button("记一笔", "BIND_COST", true, false));
            }
        }
        if (inv.get("costId") != null) {
            buttons.add(button("查看费用", "VIEW_COST", true, false));
        }
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("buttons", buttons);
        v.put("buttonContent", content);
        return v;
    }

    private static Map<String, Object> button(String name, String action, boolean highlight, boolean warn) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("name", name);
        b.put("action", action);
        b.put("highlight", highlight);
        b.put("warn", warn);
        return b;
    }

    static void log(Store s, Map<String, Object> inv, String what) {
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("name", s.user().get("realname"));
        l.put("content", what);
        l.put("time", String.valueOf(System.currentTimeMillis()));
        @SuppressWarnings("unchecked")
        List<Object> logs = (List<Object>) inv.computeIfAbsent("logs", k -> new ArrayList<>());
        logs.add(0, l);
    }

    static void sent(Store s, String email, String subject, Object bizId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("email", email);
        m.put("subject", subject);
        m.put("bizId", bizId);
        s.insert("sentEmails", m);
    }

    /**
     * Typed fields of the edit screen (form fields; objects and lists come as JSON text, and the
     * numbers of the app's invoice as the text of a double, e.g. status "0.0", which stay numbers).
     */
    private static void applyFields(Request req, Map<String, Object> inv) {
        List<String> system = List.of("id", "ownerId", "entryId", "companyId", "claimStatus", "entryStatus",
                "checkStatus", "discernStatus", "valid", "verifyLogDTOList", "logs", "costId", "billId", "page",
                "second", "originalId", "access_token", "ts", "clientType", "appletType", "buttonContent",
                "invoiceSource", "createAt", "updateAt");
        for (Map.Entry<String, String> e : req.form.entrySet()) {
            String key = e.getKey();
            if (system.contains(key) || key.startsWith("_")) {
                continue;
            }
            String text = e.getValue();
            Object value = text;
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    value = StandInServer.GSON.fromJson(text, Object.class);
                } catch (RuntimeException notJson) {
                    value = text;
                }
            } else if (text.matches("-?\\d+\\.\\d+(E-?\\d+)?") && text.equals(String.valueOf(Double.parseDouble(text)))) {
                value = Double.parseDouble(text);
            }
            inv.put(key, value);
        }
        if (inv.get("type") != null) {
            typeFields(inv, String.valueOf(inv.get("type")));
        }
        inv.put("localAmountTax", str(inv.get("amountTax"), "0.00"));
    }

    private static boolean inFolder(Request req, Map<String, Object> inv) {
        String entry = str(inv.get("entryStatus"), "");
        return inv.get("ownerId").equals(req.store().user().get("id"))
                && !"UNSUBMITTED".equals(entry) && !"DISCERN_FAIL".equals(entry);
    }

    private static boolean matches(Request req, Map<String, Object> inv) {
        String claim = req.param("invoiceStatus");
        if (claim != null && !claim.isEmpty() && !claim.equals(inv.get("claimStatus"))) {
            return false;
        }
        // Picking invoices for a cost or a bill: only those not tied to one yet.
        if ("1".equals(req.param("filter")) && (inv.get("costId") != null || inv.get("billId") != null)) {
            return false;
        }
        String key = req.param("keyword");
        if (key != null && !key.isEmpty() && !(str(inv.get("code"), "") + " " + str(inv.get("number"), "") + " "
                + str(inv.get("salesName"), "") + " " + str(inv.get("typeText"), "")).contains(key)) {
            return false;
        }
        List<String> types = listParam(req, "types");
        if (!types.isEmpty() && !types.contains(str(inv.get("type"), ""))) {
            return false;
        }
        List<String> entry = listParam(req, "claimStatus");
        if (!entry.isEmpty() && !entry.contains(str(inv.get("entryStatus"), ""))) {
            return false;
        }
        return within(inv.get("billingDate"), req.param("billingStart"), req.param("billingEnd"))
                && within(inv.get("entryTime"), req.param("entryStart"), req.param("entryEnd"));
    }

    /** Dates are epoch milliseconds; a range end takes in its whole day. */
    private static boolean within(Object millis, String start, String end) {
        if ((start == null || start.isEmpty()) && (end == null || end.isEmpty())) {
            return true;
        }
        String d = day(str(millis, ""));
        if (d.isEmpty()) {
            return false;
        }
        return (start == null || start.isEmpty() || d.compareTo(day(start)) >= 0)
                && (end == null || end.isEmpty() || d.compareTo(day(end)) <= 0);
    }

    private static Comparator<Map<String, Object>> order(String sort) {
        Comparator<Map<String, Object>> c;
        if (sort.startsWith("BILLING")) {
            c = Comparator.comparingLong(inv -> longOf(inv.get("billingDate")));
        } else if (sort.startsWith("AMOUNT")) {
            c = Comparator.comparing(inv -> money(inv.get("amountTax")));
        } else {
            c = Comparator.comparingLong(inv -> longOf(inv.get("entryTime")));
        }
        c = c.thenComparingLong(inv -> Long.parseLong((String) inv.get("id")));
        return sort.endsWith("ASC") ? c : c.reversed();
    }

    // ---- import jobs (WeChat, Alipay): the result is asked for by the uuid handed out ----

    private static Map<String, Object> importJob(Store s, List<String> ids) {
        Map<String, Object> job = new LinkedHashMap<>();
        job.put("uuid", UUID.randomUUID().toString());
        job.put("invoiceIds", ids);
        s.insert("importJobs", job);
        return Map.of("uuid", job.get("uuid"));
    }

    private static Object importResult(Request req) {
        String uuid = req.need("uuid");
        List<Map<String, Object>> jobs = req.store().find("importJobs", j -> uuid.equals(j.get("uuid")));
        if (jobs.isEmpty()) {
            throw Routes.error(1, "导入任务不存在");
        }
        List<Object> out = new ArrayList<>();
        @SuppressWarnings("unchecked")
        List<String> ids = (List<String>) jobs.get(0).get("invoiceIds");
        for (String id : ids) {
            Map<String, Object> inv = req.store().get(INVOICES, id);
            if (inv != null) {
                out.add(view(req.store(), inv));
            }
        }
        return out;
    }

    // ---- reading invoices out of files and text ----

    /** The invoice blocks in a file: PNG tEXt chunks "invoice", then text trailers. */
    static List<Map<String, String>> invoiceBlocks(byte[] data) {
        List<Map<String, String>> out = new ArrayList<>();
        if (data.length > 8 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            int pos = 8;
            while (pos + 12 <= data.length) {
                int len = ((data[pos] & 0xff) << 24) | ((data[pos + 1] & 0xff) << 16) | ((data[pos + 2] & 0xff) << 8) | (data[pos + 3] & 0xff);
                String type = new String(data, pos + 4, 4, StandardCharsets.ISO_8859_1);
                if (len < 0 || pos + 12 + len > data.length) {
                    break;
                }
                if ("tEXt".equals(type) || "iTXt".equals(type)) {
                    int start = pos + 8;
                    int zero = start;
                    while (zero < start + len && data[zero] != 0) {
                        zero++;
                    }
                    String keyword = new String(data, start, zero - start, StandardCharsets.ISO_8859_1);
                    int textStart = zero + 1;
                    if ("iTXt".equals(type)) {
                        // compression flag, method, language tag\0, translated keyword\0
                        textStart += 2;
                        for (int z = 0; z < 2 && textStart < start + len; textStart++) {
                            if (data[textStart] == 0) {
                                z++;
                            }
                        }
                    }
                    if ("invoice".equalsIgnoreCase(keyword) && textStart <= start + len) {
                        out.add(fields(new String(data, textStart, start + len - textStart, StandardCharsets.UTF_8)));
                    }
                }
                pos += 12 + len;
            }
        }
        String latin = new String(data, StandardCharsets.ISO_8859_1);
        String begin = "-----BEGIN INVOICE-----";
        String end = "-----END INVOICE-----";
        int from = latin.indexOf(begin);
        while (from >= 0) {
            int to = latin.indexOf(end, from);
            if (to < 0) {
                break;
            }
            int s = from + begin.length();
            out.add(fields(new String(data, s, to - s, StandardCharsets.UTF_8)));
            from = latin.indexOf(begin, to);
        }
        out.removeIf(m -> m.get("number") == null && m.get("amountTax") == null);
        return out;
    }

    private static Map<String, String> fields(String text) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String line : text.split("[\\r\\n;]+")) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                m.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        return m;
    }

    private static final Pattern SMS_NUMBER = Pattern.compile("发票号码[:：\\s]*(\\d{8,20})");

    /**
     * The invoices an SMS text tells of: each "发票号码" starts one, with the code, amount, date,
     * seller and check code written around it in its own message (messages pasted together are
     * told apart by their sender's 【signature】, at the start or the end of each).
     */
    static List<Map<String, String>> smsBlocks(String text) {
        List<Map<String, String>> out = new ArrayList<>();
        Matcher m = SMS_NUMBER.matcher(text);
        List<int[]> spans = new ArrayList<>();
        while (m.find()) {
            spans.add(new int[]{m.start(), m.end()});
        }
        for (int i = 0; i < spans.size(); i++) {
            int start = Math.max(i == 0 ? 0 : spans.get(i - 1)[1], text.lastIndexOf('【', spans.get(i)[0]));
            int next = text.indexOf('【', spans.get(i)[1]);
            int end = Math.min(i + 1 < spans.size() ? spans.get(i + 1)[0] : text.length(), next < 0 ? text.length() : next);
            String part = text.substring(start, end);
            Map<String, String> f = new LinkedHashMap<>();
            Matcher num = SMS_NUMBER.matcher(part);
            num.find();
            f.put("number", num.group(1));
            put(f, "code", part, "发票代码[:：\\s]*(\\d{10,12})");
            put(f, "amountTax", part, "(?:价税合计|金额)[:：\\s]*[¥￥]?(\\d+(?:\\.\\d{1,2})?)");
            put(f, "checkCode", part, "校验码[:：\\s]*(\\d{6,20})");
            put(f, "salesName", part, "(?:销售方|销方|开票方)(?:名称)?[:：\\s]*([^，,。；;\\s]+)");
            Matcher d = Pattern.compile("开票日期[:：\\s]*(\\d{4})[-年/](\\d{1,2})[-月/](\\d{1,2})").matcher(part);
            if (d.find()) {
                f.put("billingDate", String.format("%s-%02d-%02d", d.group(1), Integer.parseInt(d.group(2)), Integer.parseInt(d.group(3))));
            }
            out.add(f);
        }
        return out;
    }

    private static void put(Map<String, String> f, String key, String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        if (m.find()) {
            f.put(key, m.group(1));
        }
    }

    // ---- uploaded files ----

    /** Where the shared upload path (UploadPaths) serves a stored file: FILES + id + "/" + name. */
    static final String FILES = "v3/local/oss/files/";

    /** The bytes of a file stored by the shared upload path, by its address; null when unknown. */
    static byte[] uploadedBytes(Store s, String url) {
        int at = url == null ? -1 : url.indexOf(FILES);
        if (at < 0) {
            return null;
        }
        String rest = url.substring(at + FILES.length());
        Map<String, Object> row = s.get("files", rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest);
        return row == null ? null : (byte[]) row.get("bytes");
    }

    /** Stores a file as the shared upload path does (table "files") and serves it; its address. */
    static String storeFile(Routes r, Request req, String name, byte[] bytes) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", UUID.randomUUID().toString().replace("-", ""));
        row.put("name", name.replaceAll("[^A-Za-z0-9._-]", "_"));
        row.put("contentType", "application/octet-stream");
        row.put("size", bytes.length);
        row.put("bytes", bytes);
        req.store().insert("files", row);
        String path = FILES + row.get("id") + "/" + row.get("name");
        String id = (String) row.get("id");
        r.get(path, get -> {
            Map<String, Object> stored = get.store().get("files", id);
            if (stored == null) {
                throw Routes.error(404, "文件不存在");
            }
            return new Routes.Raw((byte[]) stored.get("bytes"), (String) stored.get("contentType"));
        });
        return req.baseUrl() + path;
    }

    // ---- small helpers ----

    /** A list parameter: a JSON array, "[a, b]" or "a,b,". */
    static List<String> listParam(Request req, String name) {
        String v = req.param(name);
        List<String> out = new ArrayList<>();
        if (v == null || v.trim().isEmpty()) {
            return out;
        }
        v = v.trim();
        if (v.startsWith("[")) {
            try {
                for (JsonElement e : JsonParser.parseString(v).getAsJsonArray()) {
                    out.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
                }
                return out;
            } catch (RuntimeException notJson) {
                v = v.substring(1, v.endsWith("]") ? v.length() - 1 : v.length());
            }
        }
        for (String part : v.split(",")) {
            if (!part.trim().isEmpty()) {
                out.add(part.trim());
            }
        }
        return out;
    }

    /** A parameter holding a JSON array of objects (form field, or the JSON body's member). */
    private static JsonArray jsonList(Request req, String name) {
        String v = req.param(name);
        if (v != null && v.trim().startsWith("[")) {
            return JsonParser.parseString(v).getAsJsonArray();
        }
        if (req.json().isJsonObject() && req.json().getAsJsonObject().has(name)) {
            return req.json().getAsJsonObject().getAsJsonArray(name);
        }
        throw Routes.error(1, name + " is required");
    }

    private static Map<String, String> strings(Map<String, Object> row) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : row.entrySet()) {
            if (e.getValue() != null) {
                out.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return out;
    }

    private static Map<String, Object> item(String id, String value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("value", value);
        return m;
    }

    static String str(Object o, String fallback) {
        return o == null || String.valueOf(o).isEmpty() ? fallback : String.valueOf(o);
    }

    static BigDecimal money(Object o) {
        try {
            return new BigDecimal(String.valueOf(o).trim()).setScale(2, java.math.RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    private static long longOf(Object o) {
        try {
            return Long.parseLong(String.valueOf(o));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** yyyy-MM-dd of a date given as epoch milliseconds or as yyyy-MM-dd ("" when neither). */
    static String day(String date) {
        String millis = millisText(date);
        return millis.isEmpty() ? "" : new SimpleDateFormat("yyyy-MM-dd").format(Long.parseLong(millis));
    }

    /** A date as epoch milliseconds in text (the app's form); yyyy-MM-dd is taken at midnight. */
    static String millisText(String date) {
        if (date == null || date.matches("-?\\d+")) {
            return date == null ? "" : date;
        }
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(date.trim()).getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    private static String sha1(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
