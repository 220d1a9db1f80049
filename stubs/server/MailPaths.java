// Stand-in for the app's back end (which can't be had): the invoice mailbox paths (the user's own
// invoice address, bound mailboxes, the mails collected from them grouped by month, recognition
// of their attachments, picking mailbox invoices into the folder).
// No mail server is reached: the mails that "arrive" at an address are the rows of the table
// "mails" (to, from, fromName, subject, sentAt epoch ms, attachments: list of {name, bytes}), put
// there by a test as outside data. Collecting a mailbox turns each new mail into a voucher and
// reads its attachments as v1/invoice/ocr reads an upload (see InvoicePaths).
package server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MailPaths implements Paths {

    @Override
    public void register(Routes r) {
        r.get("v1/mail/queryMyMailList", req -> {
            Store s = req.store();
            String mine = myAddress(s);
            collect(r, req, mine);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("id", s.user().get("id"));
            out.put("myMail", box(s, mine, null));
            List<Object> bound = new ArrayList<>();
            for (Map<String, Object> m : s.find("mailboxes", m -> s.user().get("id").equals(m.get("userId")))) {
                bound.add(box(s, (String) m.get("mailAccount"), m));
            }
            out.put("myBindMailList", bound);
            return out;
        });
        r.post("v1/mail/bindMail", req -> {
            String account = req.need("emailAccount").trim();
            req.need("encryptPwd");
            if (!account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw Routes.error(1, "邮箱格式不正确");
            }
            Object user = req.store().user().get("id");
            if (!req.store().find("mailboxes", m -> user.equals(m.get("userId")) && account.equals(m.get("mailAccount"))).isEmpty()) {
                throw Routes.error(1, "该邮箱已绑定");
            }
            Map<String, Object> box = new LinkedHashMap<>();
            box.put("userId", user);
            box.put("mailAccount", account);
            box.put("mailTypeString", account.substring(account.indexOf('@') + 1));
            box.put("type", 1);
            box.put("state", 0);
            box.put("activated", 1);
            req.store().insert("mailboxes", box);
            return "";
        });
        // Collecting a bound mailbox: its new mails become vouchers.
        r.post("v1/mail/start", req -> {
            Map<String, Object> box = mailbox(req, req.need("id"));
            box.put("state", 1);
            int count = collect(r, req, (String) box.get("mailAccount"));
            box.put("state", 0);
            box.put("lastExportTime", String.valueOf(System.currentTimeMillis()));
            box.put("lastExportCount", String.valueOf(count));
            box.put("lastExportStatus", "3");
            box.put("lastExportMessage", "导入成功");
            return query(req.store(), (String) box.get("mailAccount"));
        });
        r.post("v1/mail/query", req -> {
            List<Object> out = new ArrayList<>();
            for (String email : InvoicePaths.listParam(req, "emails")) {
                out.add(query(req.store(), email));
            }
            return out;
        });
        r.post("v1/mail/delete", req -> {
            Map<String, Object> box = mailbox(req, req.need("id"));
            req.store().delete("mailboxes", (String) box.get("id"));
            return "";
        });
        r.get("v1/mail/voucherPageList", req -> {
            String email = req.need("email");
            collect(r, req, email);
            List<Map<String, Object>> vouchers = vouchers(req.store(), email);
            vouchers.sort((a, b) -> Long.compare((Long) b.get("createAt"), (Long) a.get("createAt")));
            Map<String, Map<String, Object>> months = new LinkedHashMap<>();
            for (Map<String, Object> v : vouchers) {
                String month = new SimpleDateFormat("yyyy-MM").format((Long) v.get("createAt"));
                Map<String, Object> g = months.computeIfAbsent(month, k -> {
                    Map<String, Object> n = new LinkedHashMap<>();
                    n.put("createTime", k);
                    n.put("invoiceCount", 0);
                    n.put("totalAmount", "0.00");
                    n.put("mailContents", new ArrayList<>());
                    return n;
                });
                @SuppressWarnings("unchecked")
                List<Object> contents = (List<Object>) g.get("mailContents");
                contents.add(voucherView(req.store(), v));
                g.put("invoiceCount", (Integer) g.get("invoiceCount") + invoicesOf(req.store(), v).size());
                g.put("totalAmount", InvoicePaths.money(g.get("totalAmount")).add(amount(req.store(), v)).toPlainString());
            }
            return Routes.page(new ArrayList<>(months.values()), req);
        });
        r.post("v1/mail/updateReadStatus", req -> {
            for (String id : InvoicePaths.listParam(req, "ids")) {
                Map<String, Object> v = req.store().get("vouchers", id);
                if (v != null) {
                    v.put("readStatus", 1);
                }
            }
            return "";
        });
        r.post("v1/mail/allRead", req -> {
            String email = req.need("email");
            for (Map<String, Object> v : vouchers(req.store(), email)) {
                v.put("readStatus", 1);
            }
            return "";
        });
        // Recognising a mail again: its attachments are read once more.
        r.post("v1/mail/ocrMailInvoice", req -> {
            Map<String, Object> v = voucher(req, req.need("id"));
            recognise(req.store(), v);
            return "";
        });
        r.post("v1/mail/ocrResult", req -> voucherView(req.store(), voucher(req, req.need("id"))));
        r.get("v1/mail/ocrMailVoucherPageList", req -> {
            Object user = req.store().user().get("id");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> inv : req.store().find("mailInvoices",
                    i -> user.equals(i.get("ownerId")) && !Boolean.TRUE.equals(i.get("picked")))) {
                rows.add(mailInvoiceView(inv));
            }
            return Routes.page(rows, req);
        });
        // Picking mailbox invoices: each is checked and put in the folder.
        r.post("v1/mail/checkMailInvoice", req -> {
            List<Object> out = new ArrayList<>();
            for (String id : InvoicePaths.listParam(req, "ids")) {
                Map<String, Object> mi = req.store().get("mailInvoices", id);
                if (mi == null) {
                    throw Routes.error(1, "邮箱发票不存在");
                }
                @SuppressWarnings("unchecked")
                Map<String, String> fields = (Map<String, String>) mi.get("fields");
                Map<String, Object> inv = InvoicePaths.store(req.store(), fields, "MAIL");
                inv.put("ocr", mi.get("ocr"));
                inv.put("attachments", new ArrayList<>(List.of(mi.get("ocr"))));
                inv.put("mailId", mi.get("mailId"));
                mi.put("picked", true);
                mi.put("invoiceId", inv.get("id"));
                out.add(InvoicePaths.view(req.store(), inv));
            }
            return out;
        });
    }

    /**
     * The mail card of the home page (EmailInfo): the user's own invoice address, and the unread
     * mails of it and of the user's bound mailboxes.
     */
    static Map<String, Object> homeCard(Routes r, Request req) {
        Store s = req.store();
        String mine = myAddress(s);
        collect(r, req, mine);
        int unread = (Integer) box(s, mine, null).get("readCount");
        for (Map<String, Object> m : s.find("mailboxes", m -> s.user().get("id").equals(m.get("userId")))) {
            unread += (Integer) box(s, (String) m.get("mailAccount"), m).get("readCount");
        }
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("email", mine);
        card.put("mailAddress", mine);
        card.put("mailCount", unread);
        return card;
    }

    /** The user's own invoice address: mails sent to it are collected without binding. */
    private static String myAddress(Store s) {
        return "fp" + s.user().get("id") + "@invoice.test";
    }

    private static Map<String, Object> mailbox(Request req, String id) {
        Map<String, Object> box = req.store().get("mailboxes", id);
        if (box == null || !req.store().user().get("id").equals(box.get("userId"))) {
            throw Routes.error(1, "邮箱不存在");
        }
        return box;
    }

    private static Map<String, Object> voucher(Request req, String id) {
        Map<String, Object> v = req.store().get("vouchers", id);
        if (v == null || !req.store().user().get("id").equals(v.get("userId"))) {
            throw Routes.error(1, "邮件不存在");
        }
        return v;
    }

    private static Map<String, Object> query(Store s, String email) {
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("email", email);
        List<Map<String, Object>> boxes = s.find("mailboxes", m -> email.equals(m.get("mailAccount")));
        q.put("state", boxes.isEmpty() ? 0 : boxes.get(0).get("state"));
        return q;
    }

    /** The mails of the address not collected yet become vouchers; answers how many. */
    private static int collect(Routes r, Request req, String address) {
        Store s = req.store();
        int n = 0;
        for (Map<String, Object> mail : s.find("mails", m -> address.equalsIgnoreCase(String.valueOf(m.get("to")))
                && m.get("voucherId") == null)) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("userId", s.user().get("id"));
            v.put("mailAccount", address);
            v.put("title", mail.get("subject"));
            v.put("senderEmail", mail.get("from"));
            v.put("senderName", mail.get("fromName"));
            v.put("createAt", mail.get("sentAt") instanceof Number ? ((Number) mail.get("sentAt")).longValue() : System.currentTimeMillis());
            v.put("readStatus", 0);
            List<Object> urls = new ArrayList<>();
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> files = (List<Map<String, Object>>) mail.getOrDefault("attachments", List.of());
            for (Map<String, Object> f : files) {
                urls.add(InvoicePaths.storeFile(r, req, String.valueOf(f.get("name")), (byte[]) f.get("bytes")));
            }
            v.put("urls", urls);
            s.insert("vouchers", v);
            v.put("mailId", v.get("id"));
            mail.put("voucherId", v.get("id"));
            recognise(s, v);
            n++;
        }
        return n;
    }

    /** Reads the voucher's attachments; each invoice found is a mailbox invoice. */
    private static void recognise(Store s, Map<String, Object> v) {
        for (Map<String, Object> old : s.find("mailInvoices", i -> v.get("id").equals(i.get("mailId")) && !Boolean.TRUE.equals(i.get("picked")))) {
            s.delete("mailInvoices", (String) old.get("id"));
        }
        @SuppressWarnings("unchecked")
        List<String> urls = (List<String>) v.get("urls");
        for (String url : urls) {
            byte[] bytes = InvoicePaths.uploadedBytes(s, url);
            for (Map<String, String> block : bytes == null ? List.<Map<String, String>>of() : InvoicePaths.invoiceBlocks(bytes)) {
                Map<String, Object> mi = new LinkedHashMap<>();
                mi.put("ownerId", s.user().get("id"));
                mi.put("mailId", v.get("id"));
                mi.put("ocr", url);
                mi.put("fields", block);
                s.insert("mailInvoices", mi);
            }
        }
        int found = invoicesOf(s, v).size();
        v.put("status", 1);
        v.put("state", found > 0 ? 1 : 2);
        v.put("desc", found > 0 ? "识别成功，共识别" + found + "张发票" : "未识别到发票");
        v.put("color", found > 0 ? "#EAF3FF" : "#FDECEE");
    }

    private static List<Map<String, Object>> vouchers(Store s, String email) {
        Object user = s.user().get("id");
        return s.find("vouchers", v -> user.equals(v.get("userId")) && email.equalsIgnoreCase(String.valueOf(v.get("mailAccount"))));
    }

    private static List<Map<String, Object>> invoicesOf(Store s, Map<String, Object> v) {
        return s.find("mailInvoices", i -> v.get("id").equals(i.get("mailId")));
    }

    private static BigDecimal amount(Store s, Map<String, Object> v) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Map<String, Object> i : invoicesOf(s, v)) {
            @SuppressWarnings("unchecked")
            Map<String, String> f = (Map<String, String>) i.get("fields");
            sum = sum.add(InvoicePaths.money(f.get("amountTax")));
        }
        return sum;
    }

    private static Map<String, Object> voucherView(Store s, Map<String, Object> v) {
        Map<String, Object> out = new LinkedHashMap<>(v);
        List<Object> invoices = new ArrayList<>();
        for (Map<String, Object> i : invoicesOf(s, v)) {
            invoices.add(mailInvoiceView(i));
        }
        out.put("invoiceVoList", invoices);
        out.put("amount", amount(s, v).toPlainString());
        if (!invoices.isEmpty()) {
            @SuppressWarnings("unchecked")
            Map<String, Object> first = (Map<String, Object>) invoices.get(0);
            out.put("invoice", first);
            out.put("saleName", first.get("salesName"));
        }
        return out;
    }

    private static Map<String, Object> mailInvoiceView(Map<String, Object> mi) {
        @SuppressWarnings("unchecked")
        Map<String, String> f = (Map<String, String>) mi.get("fields");
        Map<String, Object> v = new LinkedHashMap<>(f);
        v.put("id", mi.get("id"));
        v.put("billingDate", InvoicePaths.millisText(f.getOrDefault("billingDate", "")));
        v.put("localAmountTax", InvoicePaths.str(f.get("amountTax"), "0.00"));
        v.put("ocr", mi.get("ocr"));
        v.put("mailId", mi.get("mailId"));
        v.put("invoiceSource", "MAIL");
        v.put("subject", f.get("salesName"));
        // Its kind and type names, as the folder's invoices carry them (the rows read the kind).
        InvoicePaths.typeFields(v, f.containsKey("type") ? f.get("type")
                : InvoicePaths.str(f.get("code"), "").isEmpty() ? "OTHER" : "GENERAL");
        return v;
    }

    /** One mailbox row as MailboxDataInfo.MyMailBean reads it: the stored box plus its counts. */
    private static Map<String, Object> box(Store s, String address, Map<String, Object> stored) {
        Map<String, Object> b = stored == null ? new LinkedHashMap<>() : new LinkedHashMap<>(stored);
        b.putIfAbsent("mailAccount", address);
        b.putIfAbsent("icon", "");
        b.putIfAbsent("state", 0);
        int unread = 0;
        int count = 0;
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (Map<String, Object> v : vouchers(s, address)) {
            if (Integer.valueOf(0).equals(v.get("readStatus"))) {
                unread++;
            }
            count += invoicesOf(s, v).size();
            total = total.add(amount(s, v));
        }
        b.put("readCount", unread);
        b.put("totalCount", count);
        b.put("totalAmount", total.toPlainString());
        return b;
    }
}
