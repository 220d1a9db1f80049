// Stand-in for the app's back end (which can't be had): the booking centre paths. Approved
// applications are travel orders waiting to be booked; finishing the booking of one moves it to
// the booked orders and writes an operation log entry; both lists and the log are filtered by
// keyword and dates.
package server;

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
        out.put("userNo", 1);
        out.put("reserve", Boolean.TRUE.equals(bill.get("reserved")) ? 1 : 0);
        return out;
    }
}
