// Stand-in for the app's back end (which can't be had): the cost paths (a cost recorded through
// the cost form, listed by status, shown, edited, deleted), the cost-type tree with its search and
// the form each type fills, currencies, cities, and the projects a cost may be split over.
// A cost is stored in the table "costs" with the fields the cost list reads (CostListInfo) and its
// form (formDataJson); its amount, type, date, city and currency are read out of the form the app
// sends as customData. Cost types, currencies and cities are the company's settings: made on first
// use ("costTypes", "currencies", "cities"). Projects are the table "projects" (companyId, name).
// The company's travel standards are the table "travelStandards" (companyId, cityId, costTypeId,
// amount): the allowance for a cost of that type in that city.
// A cost's status follows the document that claims it; a claim opened from costs uses the
// company's template for costs (claimTemplate).
package server;

import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CostPaths implements Paths {

    static final String COSTS = "costs";
    static final String TYPES = "costTypes";
    static final String CURRENCIES = "currencies";
    static final String CITIES = "cities";

    /** The statuses of a cost and their names. */
    static final Map<String, String> STATUS_NAME = new LinkedHashMap<>();

    static {
        STATUS_NAME.put("DRAFT", "草稿");
        STATUS_NAME.put("UNBOUND", "未报销");
        STATUS_NAME.put("BINDING_WAIT", "待报销");
        STATUS_NAME.put("REIMBURSE", "报销中");
        STATUS_NAME.put("REIMBURSED", "已报销");
    }

    @Override
    public void register(Routes r) {
        // ---- costs ----
        r.get("v1/cost/pageList", req -> {
            Store s = req.store();
            followBills(s);
            List<String> statuses = csv(req.param("status"));
            List<String> types = csv(req.param("costTypes"));
            String owner = req.param("originalId", String.valueOf(s.user().get("id")));
            String billId = req.param("billId");
            List<Map<String, Object>> rows = s.find(COSTS, c -> owner.equals(String.valueOf(c.get("userId")))
                    && String.valueOf(s.companyId()).equals(String.valueOf(c.get("companyId")))
                    && (statuses.isEmpty() || statuses.contains(String.valueOf(c.get("status"))))
                    && (types.isEmpty() || types.contains(String.valueOf(c.get("costTypePid"))))
                    && (billId == null || billId.equals(c.get("billId"))));
            Comparator<Map<String, Object>> byCreate = Comparator
                    .comparingLong((Map<String, Object> c) -> ((Number) c.get("createAt")).longValue())
                    .thenComparingLong(c -> Long.parseLong(String.valueOf(c.get("id"))));
            rows.sort("CREATE_ASC".equals(req.param("sortType")) ? byCreate : byCreate.reversed());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : rows) {
                out.add(listView(c));
            }
            return Routes.page(out, req);
        });
        r.get("v1/cost/detail", req -> detail(req.store(), own(req, req.need("id"))));
        r.post("v1/cost/create", req -> {
            Store s = req.store();
            Map<String, Object> body = req.json(Map.class);
            Object id = body.get("id");
            Map<String, Object> cost;
            if (id != null && !String.valueOf(id).isEmpty()) {
                cost = own(req, String.valueOf(id));
                if (!"DRAFT".equals(cost.get("status")) && !"UNBOUND".equals(cost.get("status"))
                        && !"BINDING_WAIT".equals(cost.get("status"))) {
                    throw Routes.error(1, "费用已报销，不能修改");
                }
            } else {
                cost = new LinkedHashMap<>();
                cost.put("userId", String.valueOf(body.get("originalId") != null ? body.get("originalId") : s.user().get("id")));
                cost.put("companyId", s.companyId());
                cost.put("source", "APP");
                cost.put("companyPay", false);
            }
            fillFromForm(s, cost, body);
            if (cost.get("id") == null) {
                s.insert(COSTS, cost);
            }
            linkInvoices(s, cost);
            return detail(s, cost);
        });
        r.post("v1/cost/delete", req -> {
            Store s = req.store();
            List<String> ids = csv(req.need("ids").replaceAll("[\\[\\]\"]", ""));
            List<Map<String, Object>> found = new ArrayList<>();
            for (String id : ids) {
                Map<String, Object> c = own(req, id);
                if ("REIMBURSE".equals(c.get("status")) || "REIMBURSED".equals(c.get("status"))) {
                    throw Routes.error(1, "报销中或已报销的费用不能删除");
                }
                found.add(c);
            }
            for (Map<String, Object> c : found) {
                for (Map<String, Object> inv : s.find("invoices", i -> c.get("id").equals(i.get("costId")))) {
                    inv.remove("costId");
                }
                s.delete(COSTS, String.valueOf(c.get("id")));
            }
            return true;
        });

        // ---- cost types ----
        r.get("v1/costType/tree", req -> tree(req.store(), null));
        r.get("v1/costType/all", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : types(req.store())) {
                out.add(node(t));
            }
            return out;
        });
        r.get("v3/costType/searchList", req -> {
            String name = req.param("name", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : types(req.store())) {
                if (String.valueOf(t.get("name")).contains(name)) {
                    Map<String, Object> hit = node(t);
                    hit.put("plist", path(req.store(), String.valueOf(t.get("id"))));
                    out.add(hit);
                }
            }
            return out;
        });
        r.get("v1/costType/findTemplate", req -> {
            String typeId = req.param("costTypeId");
            Map<String, Object> type = typeId == null ? null : req.store().get(TYPES, typeId);
            if (typeId != null && type == null) {
                throw Routes.error(1, "费用类型不存在");
            }
            return template(req.store(), type);
        });
        // The cost type an invoice's kind of ticket belongs to (train, plane, taxi), as its path.
        r.get("v1/costType/invoice/matching/first", req -> {
            Map<String, Object> inv = req.store().get("invoices", req.param("invoiceId"));
            String kind = inv == null ? null : String.valueOf(inv.get("type"));
            for (Map<String, Object> t : types(req.store())) {
                if (kind != null && kind.equals(t.get("invoiceType"))) {
                    return path(req.store(), String.valueOf(t.get("id")));
                }
            }
            return new ArrayList<>();
        });

        // ---- currencies, cities, projects ----
        r.get("v1/currency/list", req -> currencies(req.store()));
        r.get("v1/city/cityList", req -> {
            String country = req.param("country", "0");
            String keyword = req.param("keyword", "");
            List<Map<String, Object>> top = new ArrayList<>();
            List<Map<String, Object>> hits = new ArrayList<>();
            for (Map<String, Object> c : cities(req.store())) {
                if (!country.equals(c.get("scope"))) {
                    continue;
                }
                if (!keyword.isEmpty()) {
                    if (c.get("pid") != null && String.valueOf(c.get("name")).contains(keyword)) {
                        Map<String, Object> hit = city(c, null);
                        hit.put("fullName", req.store().get(CITIES, (String) c.get("pid")).get("name") + "," + c.get("name"));
                        hits.add(hit);
                    }
                } else if (c.get("pid") == null) {
                    List<Map<String, Object>> children = new ArrayList<>();
                    for (Map<String, Object> ch : cities(req.store())) {
                        if (c.get("id").equals(ch.get("pid"))) {
                            children.add(city(ch, null));
                        }
                    }
                    top.add(city(c, children));
                }
            }
            return keyword.isEmpty() ? top : hits;
        });
        r.get("v1/city/popularList", req -> {
            String country = req.param("country", "0");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : cities(req.store())) {
                if (country.equals(c.get("scope")) && Boolean.TRUE.equals(c.get("popular"))) {
                    out.add(city(c, null));
                }
            }
            return out;
        });
        // The allowance of the company's travel standard for the city and cost type; none gives an
        // empty answer, which the app takes as 0.
        r.get("v3/cost/standard/getUserTravelAllowanceAmount", req -> {
            String company = String.valueOf(req.store().companyId());
            String cityId = req.param("cityId");
            String typeId = req.param("costTypeId");
            List<Map<String, Object>> hits = req.store().find("travelStandards", t -> company.equals(String.valueOf(t.get("companyId")))
                    && String.valueOf(t.get("cityId")).equals(cityId) && String.valueOf(t.get("costTypeId")).equals(typeId));
            return hits.isEmpty() ? null : String.valueOf(hits.get(0).get("amount"));
        });
        r.get("v1/project/visibleProject", req -> {
            String company = String.valueOf(req.store().companyId());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : req.store().find("projects", p -> company.equals(String.valueOf(p.get("companyId"))))) {
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("id", p.get("id"));
                v.put("name", p.get("name"));
                out.add(v);
            }
            return out;
        });
    }

    // ---- costs ----

    /** The user's cost (code 1 when there is none). */
    private static Map<String, Object> own(Request req, String id) {
        followBills(req.store());
        Map<String, Object> c = req.store().get(COSTS, id);
        if (c == null || !String.valueOf(req.store().companyId()).equals(String.valueOf(c.get("companyId")))) {
            throw Routes.error(1, "费用不存在");
        }
        return c;
    }

    /** What a cost is while a document claims it, by the document's status. */
    private static final Map<String, String> CLAIMED = Map.of("WAIT", "BINDING_WAIT", "AUDIT", "REIMBURSE",
            "ADOPT", "REIMBURSED", "REFUSE", "BINDING_WAIT", "CANCEL", "BINDING_WAIT");

    /**
     * A cost follows the document that claims it (the ids in a document's cost details, a field of
     * type approval): waiting while the document is a draft or came back, being reimbursed while it
     * is in approval, reimbursed once approved. A cost no document claims any more (the document
     * was deleted, voided or let it go) is unreported again.
     */
    private static void followBills(Store s) {
        Map<String, Map<String, Object>> claimedBy = new LinkedHashMap<>();
        for (Map<String, Object> b : s.find(DocumentPaths.BILLS, b -> CLAIMED.containsKey(String.valueOf(b.get("status"))))) {
            for (String id : claimedCosts(b)) {
                claimedBy.put(id, b);
            }
        }
        for (Map<String, Object> c : s.list(COSTS)) {
            Map<String, Object> b = claimedBy.get(String.valueOf(c.get("id")));
            if (b != null) {
                c.put("billId", b.get("id"));
                c.put("status", CLAIMED.get(String.valueOf(b.get("status"))));
            } else if (c.get("billId") != null) {
                c.remove("billId");
                c.put("status", "UNBOUND");
            }
        }
    }

    /** The ids of the costs a document claims: the values of its cost details (fields of type approval). */
    static List<String> claimedCosts(Map<String, Object> b) {
        List<String> ids = new ArrayList<>();
        for (Object o : b.get("customDataJson") instanceof List ? (List<?>) b.get("customDataJson") : List.of()) {
            Map<String, Object> f = DocumentPaths.map(o);
            if ("approval".equals(f.get("type")) && f.get("value") instanceof List) {
                for (Object id : (List<?>) f.get("value")) {
                    ids.add(String.valueOf(id));
                }
            }
        }
        return ids;
    }

    /** The fields the cost list reads (the stored row less its form). */
    static Map<String, Object> listView(Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        v.remove("formDataJson");
        v.put("statusName", STATUS_NAME.get(String.valueOf(c.get("status"))));
        return v;
    }

    /** The cost as the cost form opens it: the list fields plus its form with the values. */
    static Map<String, Object> detail(Store s, Map<String, Object> c) {
        Map<String, Object> t = listView(c);
        Map<String, Object> type = c.get("costTypeSubid") == null ? null : s.get(TYPES, String.valueOf(c.get("costTypeSubid")));
        t.put("icon", c.get("expenseTypeIcon"));
        t.put("type", type == null ? null : type.get("type"));
        t.put("costTypeName", type == null ? null : type.get("name"));
        t.put("formDataJson", c.get("formDataJson") != null ? c.get("formDataJson") : template(s, type).get("formDataJson"));
        t.put("customData", null);
        t.put("tips", null);
        return t;
    }

    /**
     * Reads the cost's amount, type, date, city, currency, reason and counts out of the form the app
     * sent (customData, a JSON list of fields), and takes its cost shares. A cost without a type or
     * an amount stays a draft.
     */
    @SuppressWarnings("unchecked")
    private static void fillFromForm(Store s, Map<String, Object> cost, Map<String, Object> body) {
        Object custom = body.get("customData");
        List<Map<String, Object>> form = custom == null ? new ArrayList<>()
                : StandInServer.GSON.fromJson(String.valueOf(custom), new TypeToken<List<Map<String, Object>>>() {
                }.getType());
        String amount = null;
        List<Map<String, Object>> typePath = null;
        Map<String, Object> currency = null;
        int invoices = 0;
        int files = 0;
        cost.put("startAt", null);
        cost.put("endAt", null);
        cost.put("reason", null);
        cost.put("city", null);
        cost.put("cityId", null);
        for (Map<String, Object> f : form) {
            String type = String.valueOf(f.get("type"));
            String key = String.valueOf(f.get("keyName"));
            Object value = f.get("value");
            if ("date".equals(type)) {
                // answered back as the app reads a date: its milliseconds as text
                f.put("value", value = millis(value));
            }
            if ("expenseType".equals(type) && value instanceof List && !((List<?>) value).isEmpty()) {
                typePath = (List<Map<String, Object>>) value;
            } else if ("consumeAmount".equals(key) || "consumeSubsidyAmount".equals(key)) {
                amount = value == null || String.valueOf(value).isEmpty() ? null : money(String.valueOf(value));
            } else if ("consumeDate".equals(key) && value instanceof Map) {
                cost.put("startAt", millis(((Map<String, Object>) value).get("startAt")));
                cost.put("endAt", millis(((Map<String, Object>) value).get("endAt")));
            } else if ("consumeDate".equals(key)) {
                cost.put("startAt", millis(value));
            } else if ("reason".equals(key)) {
                cost.put("reason", value == null ? null : String.valueOf(value));
            } else if ("city".equals(type) && value instanceof Map) {
                Map<String, Object> city = (Map<String, Object>) value;
                cost.put("city", city.get("city") != null ? city.get("city") : city.get("name"));
                cost.put("cityId", city.get("cityId") != null ? city.get("cityId") : city.get("id"));
            } else if ("currencyType".equals(type) && value instanceof Map) {
                currency = (Map<String, Object>) value;
            } else if ("invoice".equals(type)) {
                Object list = f.get("list") != null ? f.get("list") : value;
                invoices += list instanceof List ? ((List<?>) list).size() : 0;
            } else if ("file".equals(type) && value instanceof List) {
                files += ((List<?>) value).size();
            }
        }
        String code = currency == null || currency.get("code") == null ? "CNY" : String.valueOf(currency.get("code"));
        Map<String, Object> known = currencyByCode(s, code);
        String rate = currency != null && currency.get("rate") != null ? String.valueOf(currency.get("rate"))
                : known == null ? "1" : String.valueOf(known.get("rate"));
        cost.put("currencyCode", code);
        cost.put("currencyRate", rate);
        cost.put("originalCurrencyAmount", amount);
        cost.put("amount", amount == null ? null
                : new BigDecimal(amount).multiply(new BigDecimal(rate)).setScale(2, RoundingMode.HALF_UP).toPlainString());
        if (typePath != null) {
            Map<String, Object> leaf = typePath.get(typePath.size() - 1);
            StringBuilder name = new StringBuilder();
            for (Map<String, Object> t : typePath) {
                name.append(name.length() == 0 ? "" : "/").append(t.get("name"));
            }
            cost.put("costTypePid", String.valueOf(typePath.get(0).get("id")));
            cost.put("costTypeSubid", String.valueOf(leaf.get("id")));
            cost.put("expenseTypeName", name.toString());
            Map<String, Object> stored = s.get(TYPES, String.valueOf(leaf.get("id")));
            cost.put("expenseTypeIcon", stored == null ? leaf.get("icon") : stored.get("icon"));
        } else {
            cost.put("costTypePid", null);
            cost.put("costTypeSubid", null);
            cost.put("expenseTypeName", null);
            cost.put("expenseTypeIcon", null);
        }
        cost.put("electronicCount", invoices);
        cost.put("paperCount", 0);
        cost.put("enclosureCount", files);
        cost.put("hasInvoice", invoices > 0);
        cost.put("invoiceCount", invoices);
        cost.put("formDataJson", form);
        cost.put("costShare", body.get("costShare"));
        cost.put("costShareList", body.get("costShareList"));
        if (cost.get("status") == null || "DRAFT".equals(cost.get("status"))) {
            cost.put("status", typePath == null || amount == null ? "DRAFT" : "UNBOUND");
        }
    }

    /** The invoices of the cost's invoice fields now belong to the cost; others it had are freed. */
    @SuppressWarnings("unchecked")
    private static void linkInvoices(Store s, Map<String, Object> cost) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> f : (List<Map<String, Object>>) cost.get("formDataJson")) {
            Object list = f.get("list") != null ? f.get("list") : f.get("value");
            if ("invoice".equals(f.get("type")) && list instanceof List) {
                for (Object o : (List<?>) list) {
                    if (o instanceof Map && ((Map<?, ?>) o).get("id") != null) {
                        ids.add(String.valueOf(((Map<?, ?>) o).get("id")));
                    }
                }
            }
        }
        for (Map<String, Object> inv : s.list("invoices")) {
            if (ids.contains(String.valueOf(inv.get("id")))) {
                inv.put("costId", cost.get("id"));
            } else if (cost.get("id").equals(inv.get("costId"))) {
                inv.remove("costId");
            }
        }
    }

    private static String money(String v) {
        try {
            return new BigDecimal(v.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            throw Routes.error(1, "金额格式不正确");
        }
    }

    /** A date value of the form (epoch ms as a number or text, or yyyy-MM-dd) as epoch ms text. */
    private static String millis(Object v) {
        if (v == null || String.valueOf(v).isEmpty()) {
            return null;
        }
        String text = String.valueOf(v);
        try {
            return String.valueOf(new BigDecimal(text).longValue());
        } catch (NumberFormatException e) {
            try {
                return String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(text).getTime());
            } catch (ParseException p) {
                throw Routes.error(1, "日期格式不正确");
            }
        }
    }

    /** Splits "a,b" (spaces trimmed, empties dropped). */
    static List<String> csv(String v) {
        List<String> out = new ArrayList<>();
        if (v != null) {
            for (String p : v.split(",")) {
                if (!p.trim().isEmpty()) {
                    out.add(p.trim());
                }
            }
        }
        return out;
    }

    // ---- the cost form ----

    /**
     * The form a cost of the type fills (TemplateDataTypeInfo): the type (preset when given), the
     * amount (with the largest value and the decimals the form accepts), date, city, currency,
     * reason, invoices and attachments, and cost sharing over departments, people or projects.
     */
    static Map<String, Object> template(Store s, Map<String, Object> type) {
        List<Map<String, Object>> fields = new ArrayList<>();
        Map<String, Object> typeField = field("expenseType", "consumeExpenseType", "费用类型", true);
        typeField.put("value", type == null ? null : path(s, String.valueOf(type.get("id"))));
        typeField.put("sysPreset", "1");
        fields.add(typeField);
        Map<String, Object> money = field("money", "consumeAmount", "消费金额", true);
        money.put("maxNumber", "9999999999.99");
        money.put("dotCount", 2);
        fields.add(money);
        Map<String, Object> date = field("date", "consumeDate", "消费日期", true);
        date.put("formate", "yyyy-MM-dd");
        fields.add(date);
        fields.add(field("city", "consumeCity", "消费城市", false));
        fields.add(field("currencyType", "currency", "币种", false));
        fields.add(field("textarea", "reason", "消费事由", false));
        Map<String, Object> invoice = field("invoice", "invoice", "发票", false);
        invoice.put("sysPreset", "1");
        fields.add(invoice);
        Map<String, Object> file = field("file", "fileJson", "附件", false);
        file.put("max", 9);
        fields.add(file);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("id", null);
        t.put("name", type == null ? "费用" : type.get("name"));
        t.put("type", type == null ? null : type.get("type"));
        t.put("icon", type == null ? null : type.get("icon"));
        t.put("expenseTypeIcon", type == null ? null : type.get("icon"));
        t.put("expenseTypeName", type == null ? null : type.get("name"));
        t.put("status", "DRAFT");
        t.put("userId", s.user().get("id"));
        t.put("formDataJson", fields);
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("openCostShare", true);
        share.put("departmentShare", true);
        share.put("personShare", true);
        share.put("projectShare", true);
        share.put("shareDetailList", new ArrayList<>());
        t.put("costShare", share);
        t.put("costShareList", new ArrayList<>());
        return t;
    }

    /**
     * The document template costs are claimed on (a claim opened from the cost list or a cost's
     * detail names no template): the company's documents plus, made once, 费用报销单 with the
     * reason, the cost details (filled with the chosen costs) and their total.
     */
    static synchronized Map<String, Object> claimTemplate(Store s) {
        DocumentPaths.templates(s);
        for (Map<String, Object> t : s.find(DocumentPaths.TEMPLATES, t -> Boolean.TRUE.equals(t.get("forCosts")))) {
            if (String.valueOf(s.companyId()).equals(String.valueOf(t.get("companyId")))) {
                return t;
            }
        }
        List<Map<String, Object>> fields = new ArrayList<>();
        fields.add(field("text", "reason", "报销事由", true));
        Map<String, Object> costs = field("approval", "approval", "费用明细", true);
        costs.put("first_button", 1);
        costs.put("second_button", 1);
        costs.put("linked", List.of(Map.of("id", "totalCount")));
        fields.add(costs);
        fields.add(field("totalCount", "totalCount", "合计", false));
        for (Map<String, Object> f : fields) {
            f.put("isInput", true);
        }
        Map<String, Object> t = DocumentPaths.template(s, "费用报销单", "REIMBURSE", "报销", new ArrayList<>(fields),
                new ArrayList<>(List.of(DocumentPaths.node("n_verify", "VERIFY", "审批人", "部门审批", false, true))), new ArrayList<>());
        t.put("forCosts", true);
        return s.insert(DocumentPaths.TEMPLATES, t);
    }

    private static Map<String, Object> field(String type, String key, String text, boolean required) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", key);
        f.put("type", type);
        f.put("keyName", key);
        f.put("text", text);
        f.put("placeholder", required ? "请输入" + text : "选填");
        f.put("required", required);
        f.put("hide", false);
        f.put("disable", false);
        f.put("value", null);
        return f;
    }

    // ---- cost types ----

    /** The company's cost types (made on first use), parents before children. */
    static List<Map<String, Object>> types(Store s) {
        if (s.list(TYPES).isEmpty()) {
            String traffic = addType(s, null, "交通费", "TRAFFIC", "01", null);
            addType(s, traffic, "飞机票", "TRAFFIC_PLANE", "0101", "AIR");
            addType(s, traffic, "火车票", "TRAFFIC_TRAIN", "0102", "TRAIN");
            addType(s, traffic, "出租车", "TRAFFIC_TAXI", "0103", "TAXI");
            String stay = addType(s, null, "住宿费", "STAY", "02", null);
            addType(s, stay, "酒店住宿", "STAY", "0201", null);
            String food = addType(s, null, "餐饮费", "FOOD", "03", null);
            addType(s, food, "业务招待", "FOOD", "0301", null);
            addType(s, food, "工作餐", "FOOD", "0302", null);
            addType(s, null, "办公用品", "OFFICE", "04", null);
            addType(s, null, "其他费用", "OTHER", "05", null);
        }
        return s.list(TYPES);
    }

    private static String addType(Store s, String pid, String name, String type, String number, String invoiceType) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("pid", pid);
        t.put("name", name);
        t.put("type", type);
        t.put("number", number);
        t.put("level", pid == null ? 1 : 2);
        t.put("icon", "");
        t.put("activated", 1);
        t.put("invoiceType", invoiceType);
        return String.valueOf(s.insert(TYPES, t).get("id"));
    }

    /** One type as CostTypeTreeInfo reads it, without its children. */
    private static Map<String, Object> node(Map<String, Object> t) {
        Map<String, Object> n = new LinkedHashMap<>(t);
        n.remove("invoiceType");
        return n;
    }

    /** The types below pid (the top ones for null), each with its childList. */
    private static List<Map<String, Object>> tree(Store s, String pid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : types(s)) {
            if (pid == null ? t.get("pid") == null : pid.equals(t.get("pid"))) {
                Map<String, Object> n = node(t);
                List<Map<String, Object>> children = tree(s, String.valueOf(t.get("id")));
                n.put("childList", children.isEmpty() ? null : children);
                out.add(n);
            }
        }
        return out;
    }

    /** The path from the top type down to the type (as the form's type value holds it). */
    static List<Map<String, Object>> path(Store s, String id) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> t = s.get(TYPES, id);
        while (t != null) {
            out.add(0, node(t));
            t = t.get("pid") == null ? null : s.get(TYPES, String.valueOf(t.get("pid")));
        }
        return out;
    }

    // ---- currencies and cities ----

    static List<Map<String, Object>> currencies(Store s) {
        if (s.list(CURRENCIES).isEmpty()) {
            addCurrency(s, "CNY", "人民币", "¥", "1");
            addCurrency(s, "USD", "美元", "$", "7.10");
            addCurrency(s, "EUR", "欧元", "€", "7.80");
            addCurrency(s, "HKD", "港币", "HK$", "0.91");
            addCurrency(s, "JPY", "日元", "￥", "0.048");
        }
        return s.list(CURRENCIES);
    }

    private static void addCurrency(Store s, String code, String name, String symbol, String rate) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("code", code);
        c.put("name", name);
        c.put("currency", symbol);
        c.put("rate", rate);
        s.insert(CURRENCIES, c);
        c.put("currencyId", c.get("id"));
    }

    private static Map<String, Object> currencyByCode(Store s, String code) {
        for (Map<String, Object> c : currencies(s)) {
            if (code.equals(c.get("code"))) {
                return c;
            }
        }
        return null;
    }

    /** Provinces (scope "0") and countries (scope "1") with their cities (made on first use). */
    private static List<Map<String, Object>> cities(Store s) {
        if (s.list(CITIES).isEmpty()) {
            String bj = addCity(s, null, "北京", "0", false);
            addCity(s, bj, "北京市", "0", true);
            String gd = addCity(s, null, "广东省", "0", false);
            addCity(s, gd, "广州市", "0", true);
            addCity(s, gd, "深圳市", "0", true);
            addCity(s, gd, "珠海市", "0", false);
            String sh = addCity(s, null, "上海", "0", false);
            addCity(s, sh, "上海市", "0", true);
            String zj = addCity(s, null, "浙江省", "0", false);
            addCity(s, zj, "杭州市", "0", true);
            addCity(s, zj, "宁波市", "0", false);
            String us = addCity(s, null, "美国", "1", false);
            addCity(s, us, "纽约", "1", true);
            addCity(s, us, "旧金山", "1", false);
            String jp = addCity(s, null, "日本", "1", false);
            addCity(s, jp, "东京", "1", true);
        }
        return s.list(CITIES);
    }

    private static String addCity(Store s, String pid, String name, String scope, boolean popular) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("pid", pid);
        c.put("name", name);
        c.put("scope", scope);
        c.put("popular", popular);
        return String.valueOf(s.insert(CITIES, c).get("id"));
    }

    /** A city as CostCityInfo reads it. */
    private static Map<String, Object> city(Map<String, Object> c, List<Map<String, Object>> children) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", c.get("id"));
        v.put("name", c.get("name"));
        v.put("fullName", c.get("name"));
        v.put("scope", c.get("scope"));
        v.put("children", children == null || children.isEmpty() ? null : children);
        return v;
    }
}
