// Stand-in for the app's back end (which can't be had): the private-car mileage paths. The
// company's rule (may the end point be moved, how far the entered kilometres may differ from the
// measured ones, the subsidy per kilometre); trips started at an origin point, points added on
// the way, moved or deleted, ended at an end point with the measured and entered kilometres; trips
// entered by hand; one unfinished trip at a time; the subsidy computed from the entered
// kilometres; the trips listed, filtered, shown and deleted.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class MileagePaths implements Paths {

    static final String RECORDS = "mileageRecords";
    static final String RULES = "mileageRules";

    /** The app's code for "an unfinished trip exists"; the rule and that trip come as data. */
    static final int UNFINISHED = 1000022;

    private static final Map<String, String> STATUS = new LinkedHashMap<>();

    static {
        STATUS.put("UN_OVER_MILEAGE", "未结束");
        STATUS.put("UN_CREATE_COST", "未生成费用");
        STATUS.put("UN_APPLY", "未报销");
        STATUS.put("APPLYING", "报销中");
        STATUS.put("APPLY_OVER", "已报销");
    }

    @Override
    public void register(Routes r) {
        r.get("v1/mileageSubsidy/checkRule", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("privateCarSetting", rule(req.store()));
            Map<String, Object> open = unfinished(req.store());
            if (open != null) {
                out.put("unOverRecord", Map.of("id", open.get("id")));
                throw Routes.error(UNFINISHED, "您有未结束的里程记录", out);
            }
            return out;
        });
        r.post("v1/mileageSubsidy/saveRecordItem", req -> saveItem(req.store(), req.json(Map.class)));
        r.post("v1/mileageSubsidy/saveRecord", req -> saveByHand(req.store(), req.json(Map.class)));
        r.get("v1/mileageSubsidy/recordDetail", req -> view(mustRecord(req.store(), req.need("recordId"))));
        r.post("v1/mileageSubsidy/delRecord", req -> {
            Map<String, Object> rec = mustRecord(req.store(), req.need("id"));
            if (!"UN_OVER_MILEAGE".equals(rec.get("applyStatus")) && !"UN_CREATE_COST".equals(rec.get("applyStatus"))) {
                throw Routes.error(1, "已生成费用的里程记录不能删除");
            }
            req.store().delete(RECORDS, (String) rec.get("id"));
            return "";
        });
        r.post("v1/mileageSubsidy/delRecordItem", req -> {
            Map<String, Object> rec = mustRecord(req.store(), req.need("recordId"));
            String id = req.need("id");
            List<Object> points = list(rec, "points");
            for (Object o : points) {
                Map<String, Object> p = map(o);
                if (id.equals(p.get("id"))) {
                    if (!"PASS".equals(p.get("type"))) {
                        throw Routes.error(1, "只能删除途经点");
                    }
                    points.remove(o);
                    return "";
                }
            }
            throw Routes.error(1, "里程点不存在");
        });
        r.get("v1/mileageSubsidy/recordList", req -> {
            String status = req.param("applyStatus", "");
            String key = req.param("keyword", "");
            long from = longParam(req, "startTimeStart", Long.MIN_VALUE);
            long to = longParam(req, "startTimeEnd", Long.MAX_VALUE);
            List<Map<String, Object>> found = mine(req.store());
            found.removeIf(rec -> !status.isEmpty() && !status.equals(rec.get("applyStatus"))
                    || !(String.valueOf(rec.get("reason")) + rec.get("pointOfStart") + rec.get("pointOfEnd")).contains(key)
                    || ((Number) rec.get("createAt")).longValue() < from || ((Number) rec.get("createAt")).longValue() > to);
            return Routes.page(views(sorted(found, req.param("sortType", "createAt_DESC"))), req);
        });
        r.get("v1/mileageSubsidy/getRelevanceMileageList", req -> {
            String costId = req.param("costId", "");
            List<Map<String, Object>> found = mine(req.store());
            found.removeIf(rec -> !("UN_CREATE_COST".equals(rec.get("applyStatus"))
                    || !costId.isEmpty() && costId.equals(rec.get("costId"))));
            return Routes.page(views(sorted(found, req.param("sortType", "createAt_DESC"))), req);
        });
        r.get("v1/mileageSubsidy/getRecordStatusList", req -> {
            List<Object> out = new ArrayList<>();
            STATUS.forEach((k, v) -> out.add(Map.of("key", k, "value", v)));
            return out;
        });
        r.get("v1/mileageSubsidy/checkMileageRule", req -> {
            List<Object> out = new ArrayList<>();
            for (String id : req.need("mileageIds").split(",")) {
                Map<String, Object> rec = mustRecord(req.store(), id.trim());
                if (!"UN_CREATE_COST".equals(rec.get("applyStatus"))) {
                    throw Routes.error(1, "里程记录" + rec.get("reason") + "不能生成费用");
                }
                Map<String, Object> v = view(rec);
                v.put("mileageCostId", rule(req.store()).get("costTypeId"));
                out.add(v);
            }
            return out;
        });
    }

    // ======== the rule ========

    /** The company's private-car rule, written on first use. */
    static synchronized Map<String, Object> rule(Store s) {
        List<Map<String, Object>> found = s.find(RULES, r -> Objects.equals(r.get("companyId"), s.companyId()));
        if (!found.isEmpty()) {
            return found.get(0);
        }
        Map<String, Object> rule = new LinkedHashMap<>();
        rule.put("companyId", s.companyId());
        rule.put("allowsAdjustment", true);
        rule.put("allowsChange", "ALLOW_KM");
        rule.put("differenceKm", "5");
        rule.put("differencePercentum", "10");
        rule.put("subsidyPerKm", "1.50");
        rule.put("costTypeId", null);
        return s.insert(RULES, rule);
    }

    // ======== trips ========

    private static List<Map<String, Object>> mine(Store s) {
        Object me = s.user().get("id");
        return s.find(RECORDS, rec -> Objects.equals(rec.get("companyId"), s.companyId()) && Objects.equals(rec.get("userId"), me));
    }

    private static Map<String, Object> unfinished(Store s) {
        for (Map<String, Object> rec : mine(s)) {
            if ("UN_OVER_MILEAGE".equals(rec.get("applyStatus"))) {
                return rec;
            }
        }
        return null;
    }

    private static Map<String, Object> mustRecord(Store s, String id) {
        Map<String, Object> rec = s.get(RECORDS, id);
        if (rec == null || !Objects.equals(rec.get("userId"), s.user().get("id"))) {
            throw Routes.error(1, "里程记录不存在");
        }
        return rec;
    }

    /**
     * One point of a trip: an origin starts a new trip (only when none is open), a point without
     * an id is added on the way (before the end), a point with an id is moved, an end point
     * closes the trip with the measured (mileageSys) and entered (mileageEnd) kilometres.
     */
    private static Object saveItem(Store s, Map<String, Object> dto) {
        String type = String.valueOf(dto.get("type"));
        if ("ORIGIN".equals(type) && dto.get("recordId") == null) {
            if (unfinished(s) != null) {
                throw Routes.error(1, "您有未结束的里程记录，请先结束后再出发");
            }
            if (blank(dto.get("reason"))) {
                throw Routes.error(1, "请填写出行事由");
            }
            Map<String, Object> rec = new LinkedHashMap<>();
            rec.put("companyId", s.companyId());
            rec.put("userId", s.user().get("id"));
            rec.put("userName", s.user().get("realname"));
            rec.put("reason", dto.get("reason"));
            rec.put("applyStatus", "UN_OVER_MILEAGE");
            rec.put("points", new ArrayList<>(List.of(point(s, dto, null))));
            s.insert(RECORDS, rec);
            map(list(rec, "points").get(0)).put("recordId", rec.get("id"));
            return view(rec);
        }
        Map<String, Object> rec = mustRecord(s, String.valueOf(dto.get("recordId")));
        List<Object> points = list(rec, "points");
        if (dto.get("id") != null) {
            for (Object o : points) {
                Map<String, Object> p = map(o);
                if (dto.get("id").equals(p.get("id"))) {
                    p.put("longitude", number(dto.get("longitude")));
                    p.put("latitude", number(dto.get("latitude")));
                    p.put("address", dto.get("address"));
                    return view(rec);
                }
            }
            throw Routes.error(1, "里程点不存在");
        }
        if (!"UN_OVER_MILEAGE".equals(rec.get("applyStatus"))) {
            throw Routes.error(1, "里程记录已结束");
        }
        if ("OVER".equals(type)) {
            Map<String, Object> r = rule(s);
            BigDecimal sys = decimal(dto.get("mileageSys"));
            BigDecimal end = decimal(dto.get("mileageEnd"));
            checkDifference(r, sys, end);
            points.add(point(s, dto, rec.get("id")));
            rec.put("applyStatus", "UN_CREATE_COST");
            finish(rec, r, sys, end);
        } else {
            points.add(point(s, dto, rec.get("id")));
        }
        return view(rec);
    }

    /** A trip entered by hand: its start and end, the measured and the entered kilometres. */
    private static Object saveByHand(Store s, Map<String, Object> body) {
        if (blank(body.get("reason")) || blank(body.get("pointOfStart")) || blank(body.get("pointOfEnd")) || blank(body.get("mileageEnd"))) {
            throw Routes.error(1, "请填写完整的里程信息");
        }
        Map<String, Object> r = rule(s);
        BigDecimal sys = decimal(body.get("mileageSys"));
        BigDecimal end = decimal(body.get("mileageEnd"));
        checkDifference(r, sys, end);
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("companyId", s.companyId());
        rec.put("userId", s.user().get("id"));
        rec.put("userName", s.user().get("realname"));
        rec.put("reason", body.get("reason"));
        rec.put("applyStatus", "UN_CREATE_COST");
        rec.put("points", new ArrayList<>());
        s.insert(RECORDS, rec);
        List<Object> points = list(rec, "points");
        points.add(point(s, end(body, "ORIGIN", "Start"), rec.get("id")));
        points.add(point(s, end(body, "OVER", "End"), rec.get("id")));
        finish(rec, r, sys, end);
        return view(rec);
    }

    /** The start or end of a trip entered by hand, as a point's fields. */
    private static Map<String, Object> end(Map<String, Object> body, String type, String which) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("type", type);
        p.put("address", body.get("pointOf" + which));
        p.put("longitude", body.get("longitudeOf" + which));
        p.put("latitude", body.get("latitudeOf" + which));
        return p;
    }

    private static void checkDifference(Map<String, Object> rule, BigDecimal sys, BigDecimal end) {
        BigDecimal diff = end.subtract(sys).abs();
        if ("ALLOW_KM".equals(rule.get("allowsChange")) && diff.compareTo(decimal(rule.get("differenceKm"))) > 0
                || "ALLOW_PERCENTAGE".equals(rule.get("allowsChange")) && sys.signum() > 0
                && diff.multiply(BigDecimal.valueOf(100)).compareTo(sys.multiply(decimal(rule.get("differencePercentum")))) > 0
                || "NOT_ALLOW".equals(rule.get("allowsChange")) && diff.signum() != 0) {
            throw Routes.error(1, "修改失败，修改公里数已超标");
        }
    }

    private static void finish(Map<String, Object> rec, Map<String, Object> rule, BigDecimal sys, BigDecimal end) {
        List<Object> points = list(rec, "points");
        rec.put("mileageSys", MoneyPaths.money(sys));
        rec.put("mileageEnd", MoneyPaths.money(end));
        rec.put("isAdjustMileage", sys.compareTo(end) != 0 ? "1" : "0");
        rec.put("pointOfStart", map(points.get(0)).get("address"));
        rec.put("pointOfEnd", map(points.get(points.size() - 1)).get("address"));
        rec.put("ruleSubsidy", rule.get("subsidyPerKm"));
        rec.put("subsidyRuleId", rule.get("id"));
        rec.put("subsidies", MoneyPaths.money(end.multiply(decimal(rule.get("subsidyPerKm")))));
        rec.put("overAt", System.currentTimeMillis());
    }

    private static Map<String, Object> point(Store s, Map<?, ?> dto, Object recordId) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", s.newId());
        p.put("recordId", recordId);
        p.put("type", dto.get("type"));
        p.put("address", dto.get("address"));
        p.put("longitude", number(dto.get("longitude")));
        p.put("latitude", number(dto.get("latitude")));
        Object ox = dto.get("originLongitude"), oy = dto.get("originLatitude");
        p.put("originLongitude", ox != null ? number(ox) : number(dto.get("longitude")));
        p.put("originLatitude", oy != null ? number(oy) : number(dto.get("latitude")));
        p.put("createAt", String.valueOf(System.currentTimeMillis()));
        return p;
    }

    /** The trip as MileageItemBean reads it: the points in order (origin, on the way, end). */
    private static Map<String, Object> view(Map<String, Object> rec) {
        Map<String, Object> out = new LinkedHashMap<>(rec);
        out.remove("points");
        out.put("createAt", String.valueOf(rec.get("createAt")));
        out.put("applyStatusStr", STATUS.get(rec.get("applyStatus")));
        List<Object> points = new ArrayList<>();
        List<Object> pass = new ArrayList<>();
        Object over = null;
        for (Object o : list(rec, "points")) {
            String type = String.valueOf(map(o).get("type"));
            if ("ORIGIN".equals(type)) {
                points.add(0, map(o));
            } else if ("OVER".equals(type)) {
                over = o;
            } else {
                pass.add(o);
            }
        }
        points.addAll(pass);
        if (over != null) {
            points.add(over);
        }
        out.put("mileageSubsidyRecordItemVOList", points);
        return out;
    }

    private static List<Object> views(List<Map<String, Object>> recs) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> rec : recs) {
            out.add(view(rec));
        }
        return out;
    }

    private static List<Map<String, Object>> sorted(List<Map<String, Object>> recs, String sortType) {
        Comparator<Map<String, Object>> byCreate = Comparator.comparingLong(rec -> ((Number) rec.get("createAt")).longValue());
        Comparator<Map<String, Object>> order = byCreate.thenComparing(rec -> Long.parseLong((String) rec.get("id")));
        recs.sort("createAt_ASC".equals(sortType) ? order : order.reversed());
        return recs;
    }

    private static long longParam(Request req, String name, long fallback) {
        try {
            return Long.parseLong(req.param(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static boolean blank(Object o) {
        return o == null || String.valueOf(o).trim().isEmpty();
    }

    private static Object number(Object o) {
        return blank(o) || "null".equals(String.valueOf(o)) ? null : Double.valueOf(String.valueOf(o));
    }

    private static BigDecimal decimal(Object o) {
        return blank(o) ? BigDecimal.ZERO : new BigDecimal(String.valueOf(o).trim());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> m, String key) {
        Object v = m.get(key);
        if (!(v instanceof List)) {
            v = new ArrayList<>();
            m.put(key, v);
        }
        return (List<Object>) v;
    }
}
