// Stand-in for the app's back end (which can't be had): the booking centre paths. Approved
// applications are travel orders waiting to be booked; finishing the booking of one moves it to
// the booked orders and writes an operation log entry; both lists and the log are filtered by
// keyword and dates.
// The travel site is a third party that can't be had: a travel login answers the address of a
// plain page of this server (travel/booking) for the kind of booking, signed with the user's trip
// token; the orders booked there are the table "travelOrders" (userId, billOrderNo, orderNo,
// bizType, amount, reserveAt epoch ms, passengerStr, statusStr, summary), outside data that a
// test puts in.
package server;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final class BookingPaths implements Paths {

    static final String LOGS = "bookingLogs";

    /** The operation types of the log, by code. */
    private static final Map<String, String> OPERATIONS = new LinkedHashMap<>();

    /** The kinds of booking by the code a travel login sends, and the trip types of a document's trip. */
    private static final Map<String, String> KINDS = Map.of("1", "商旅", "2", "机票", "3", "酒店", "4", "火车票", "5", "用车");
    private static final Map<String, String> TRIP_KINDS = Map.of("PLANE", "2", "HOTEL", "3", "TRAIN", "4", "USE_CAR", "5");

    /** What an order's business type reads as (the app's CtripOrderInfoNew.TYPE). */
    private static final Map<String, String> ORDER_TYPES = Map.of("AIR_ORDER", "机票", "AIR_REFUND", "机票退票",
            "AIR_CHANGE", "机票改签", "TRAIN_ORDER", "火车票", "TRAIN_REFUND", "火车票退票", "TRAIN_CHANGE", "火车票改签",
            "HOTEL_ORDER", "酒店", "HOTEL_REFUND", "酒店退房", "CAR_ORDER", "用车", "CAR_REFUND", "用车退单");

    static {
        OPERATIONS.put("FINISH_RESERVE", "完成预订");
    }

    @Override
    public void register(Routes r) {
        r.get("v1/bill/orderPageList", req -> {
            boolean booked = "1".equals(req.param("reserve", "0"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> bill : orders(req.store())) {
                if (booked == Boolean.TRUE.equals(bill.get("reserved")) && matches(req, bill, "apply", (Long) bill.get("submitAt"))
                        && matches(req, bill, "audit", (Long) bill.get("adoptAt"))) {
                    out.add(row(req.store(), bill));
                }
            }
            return Routes.page(out, req);
        });
        r.post("v1/bill/finish/reserve", req -> {
            Store s = req.store();
            Map<String, Object> bill = null;
            for (Map<String, Object> b : orders(s)) {
                if (req.need("id").equals(b.get("id"))) {
                    bill = b;
                }
            }
            if (bill == null) {
                throw Routes.error(1, "该单据无需预订");
            }
            if (Boolean.TRUE.equals(bill.get("reserved"))) {
                throw Routes.error(1, "该单据已完成预订");
            }
            bill.put("reserved", true);
            bill.put("reserveAt", System.currentTimeMillis());
            Map<String, Object> log = new LinkedHashMap<>();
            log.put("companyId", s.companyId());
            log.put("billId", bill.get("id"));
            log.put("type", "FINISH_RESERVE");
            log.put("typeText", OPERATIONS.get("FINISH_RESERVE"));
            log.put("operateUserName", s.user().get("realname"));
            log.put("operateUserAvatar", s.user().get("avatar"));
            log.put("remark", "单据" + bill.get("orderNo") + "已完成预订");
            s.insert(LOGS, log);
            return "";
        });
        r.get("v1/bill/logPageList", req -> {
            Store s = req.store();
            String type = req.param("type", "");
            long from = time(req.param("operateStart"), Long.MIN_VALUE);
            long to = time(req.param("operateEnd"), Long.MAX_VALUE);
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> logs = s.find(LOGS, l -> Objects.equals(l.get("companyId"), s.companyId()));
            for (int i = logs.size() - 1; i >= 0; i--) {
                Map<String, Object> log = logs.get(i);
                Map<String, Object> bill = s.get(MoneyPaths.BILLS, (String) log.get("billId"));
                long at = ((Number) log.get("createAt")).longValue();
                if (bill == null || !type.isEmpty() && !type.equals(log.get("type")) || at < from || at > to
                        || !matches(req, bill, "apply", (Long) bill.get("submitAt"))) {
                    continue;
                }
                Map<String, Object> entry = new LinkedHashMap<>(log);
                entry.put("billDTO", row(s, bill));
                out.add(entry);
            }
            return Routes.page(out, req);
        });
        r.get("v1/bill/getBillOperateType", req -> {
            List<Object> out = new ArrayList<>();
            OPERATIONS.forEach((code, name) -> {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("id", code);
                t.put("name", name);
                t.put("children", new ArrayList<>());
                out.add(t);
            });
            return out;
        });

        // ---- the travel site ----
        r.get("v3/app/open/travelLogin", req -> travelPage(req, req.param("routePgState", "1"), req.param("relationTravelNumber")));
        r.get("v1/ctrip/travel/pageInfo", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("url", travelPage(req, TRIP_KINDS.getOrDefault(req.param("tripType", ""), "1"), req.param("approvalNumber")));
            return out;
        });
        r.get("travel/booking", req -> {
            Store s = req.store();
            if (!Objects.equals(s.user().get("tripToken"), req.param("token"))) {
                throw Routes.error(401, "请重新登录");
            }
            String number = req.param("relationTravelNumber", "");
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>预订" + KINDS.get(req.param("type"))
                    + "</title></head><body><h1>预订" + KINDS.get(req.param("type")) + "</h1><p>出行人：" + s.user().get("realname")
                    + "</p>" + (number.isEmpty() ? "" : "<p>关联申请单：" + number + "</p>") + "</body></html>";
            return new Routes.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
        r.get("v3/travel/order/list", req -> {
            Store s = req.store();
            String bill = req.param("billOrderNo");
            List<Map<String, Object>> orders = s.find("travelOrders", o -> Objects.equals(s.user().get("id"), o.get("userId"))
                    && (bill == null || bill.equals(o.get("billOrderNo"))));
            orders.sort((a, b) -> Long.compare(((Number) b.get("reserveAt")).longValue(), ((Number) a.get("reserveAt")).longValue()));
            List<Object> rows = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> o : orders) {
                Map<String, Object> row = new LinkedHashMap<>(o);
                row.put("amount", MoneyPaths.money(MoneyPaths.num(o.get("amount"))));
                row.put("bizTypeStr", ORDER_TYPES.get(o.get("bizType")));
                row.put("reserveAt", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(((Number) o.get("reserveAt")).longValue())));
                rows.add(row);
                total = total.add(MoneyPaths.num(o.get("amount")));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("orderList", rows);
            out.put("totalAmount", MoneyPaths.money(total));
            return out;
        });
    }

    /** The travel site's page for the kind of booking, signed in as the user with the trip token. */
    private static String travelPage(Request req, String kind, String number) {
        if (!KINDS.containsKey(kind)) {
            throw Routes.error(1, "不支持的预订类型");
        }
        Map<String, Object> user = req.store().user();
        user.putIfAbsent("tripToken", "trip-" + req.store().newId());
        return req.hostUrl() + "/travel/booking?type=" + kind + "&token=" + user.get("tripToken")
                + (number == null || number.isEmpty() ? "" : "&relationTravelNumber=" + number);
    }

    /** The company's approved applications, newest first. */
    private static List<Map<String, Object>> orders(Store s) {
        List<Map<String, Object>> out = s.find(MoneyPaths.BILLS, b -> "APPLY".equals(b.get("billType"))
                && "ADOPT".equals(b.get("status")) && Objects.equals(b.get("companyId"), s.companyId()));
        out.sort((a, b) -> Long.compare(((Number) b.get("createAt")).longValue(), ((Number) a.get("createAt")).longValue()));
        return out;
    }

    /** The keyword (order number, applicant or reason) and the given date window of the request. */
    private static boolean matches(Request req, Map<String, Object> bill, String prefix, Long at) {
        String key = req.param("searchKey", "");
        if (!key.isEmpty() && !(String.valueOf(bill.get("orderNo")) + bill.get("userName") + bill.get("reason")).contains(key)) {
            return false;
        }
        long from = time(req.param(prefix + "Start"), Long.MIN_VALUE);
        long to = time(req.param(prefix + "End"), Long.MAX_VALUE);
        long t = at == null ? ((Number) bill.get("createAt")).longValue() : at;
        return t >= from && t <= to;
    }

    private static long time(String v, long fallback) {
        try {
            return Long.parseLong(v);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** A travel order as the booking list reads it (AssociatedDataInfo). */
    private static Map<String, Object> row(Store s, Map<String, Object> bill) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : List.of("id", "orderNo", "billType", "billTypeName", "status", "userId", "userName",
                "departmentName", "companyId", "companyName", "reason", "createAt")) {
            out.put(k, bill.get(k));
        }
        out.put("billId", bill.get("id"));
        out.put("amount", MoneyPaths.num(bill.get("amount")).doubleValue());
        out.put("userAvatar", s.user().get("avatar"));
        Object submitted = bill.get("submitAt") != null ? bill.get("submitAt") : bill.get("createAt");
        out.put("showTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(((Number) submitted).longValue())));
        out.put("numberStr", bill.get("orderNo"));
        out.put("startAt", submitted);
        out.put("endAt", bill.get("endAt") != null ? bill.get("endAt") : submitted);
        out.put("userNo", 1);
        out.put("reserve", Boolean.TRUE.equals(bill.get("reserved")) ? 1 : 0);
        return out;
    }
}
