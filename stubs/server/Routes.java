// Stand-in for the app's back end (which can't be had): the table of paths the stand-in server
// answers, by method and path, and the helpers handlers use to answer (errors, pages, raw bytes).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

public final class Routes {

    /** Answers one request. What it returns goes out as "data" in {code:0,msg:"",data,retcode:0}. */
    public interface Handler {
        Object handle(Request req) throws Exception;
    }

    /** A handler's answer that goes out as it is (e.g. a stored file), not wrapped in the envelope. */
    public static final class Raw {
        public final byte[] bytes;
        public final String contentType;

        public Raw(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /** Thrown by a handler to answer a non-zero code; data (may be null) goes out as "data". */
    public static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int code;
        public final Object data;

        public ApiError(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private final List<ToIntFunction<Store>> pendingCounts = new ArrayList<>();

    public void get(String path, Handler h) {
        add("GET", path, h);
    }

    public void post(String path, Handler h) {
        add("POST", path, h);
    }

    /** For paths the app reaches with either method. */
    public void any(String path, Handler h) {
        add("GET", path, h);
        add("POST", path, h);
    }

    public void add(String method, String path, Handler h) {
        String key = method + " " + path;
        if (handlers.put(key, h) != null) {
            throw new IllegalStateException("path registered twice: " + key);
        }
    }

    Handler find(String method, String path) {
        return handlers.get(method + " " + path);
    }

    /**
     * Adds a count of documents waiting for the user (v1/index/getWaitNum sums them), e.g.
     * r.pendingCount(s -> s.find("bills", b -> "APPROVING".equals(b.get("status"))).size()).
     */
    public void pendingCount(ToIntFunction<Store> count) {
        pendingCounts.add(count);
    }

    int pending(Store store) {
        int n = 0;
        for (ToIntFunction<Store> c : pendingCounts) {
            n += c.applyAsInt(store);
        }
        return n;
    }

    /** throw Routes.error(500509, "请选择审批人") */
    public static ApiError error(int code, String msg) {
        return new ApiError(code, msg, null);
    }

    /** An error whose "data" the screen reads from the raw error body. */
    public static ApiError error(int code, String msg, Object data) {
        return new ApiError(code, msg, data);
    }

    /**
     * One page of rows as the app's BaseListResponse and BasePageListResponse read it: the same
     * rows under list, content and items, with page (from 0), size, totals, first and last. The
     * page and size come from the request's "page" (0-based) and "size" (default 20).
     */
    public static Map<String, Object> page(List<?> rows, Request req) {
        int size = req.intParam("size", 20);
        return page(rows, req.intParam("page", 0), size > 0 ? size : 20);
    }

    public static Map<String, Object> page(List<?> rows, int page, int size) {
        int total = rows.size();
        int pages = (total + size - 1) / size;
        page = Math.max(page, 0);
        int from = (int) Math.min((long) page * size, total);
        List<Object> part = new ArrayList<>(rows.subList(from, Math.min(from + size, total)));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", part);
        out.put("content", part);
        out.put("items", part);
        out.put("page", page);
        out.put("size", size);
        out.put("totalElements", total);
        out.put("totalPages", pages);
        out.put("first", page == 0);
        out.put("last", page >= pages - 1);
        return out;
    }
}
