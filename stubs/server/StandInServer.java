// Stand-in for the app's back end (which can't be had): a small in-memory HTTP server on
// 127.0.0.1 that answers the paths the app's jobs call, below /app/api/, as JSON in the app's
// envelope {"code":0,"msg":"","data":...,"retcode":0}.
//   java -cp <classes>:gson.jar server.StandInServer 8080      (port 0 = any free port)
//   StandInServer s = StandInServer.start(0); ... s.baseUrl() ... s.reset(); s.stop();
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class StandInServer {

    /** The groups of paths the server answers: each part of the app adds one line. */
    static final List<Supplier<Paths>> PATHS = List.of(
            UserPaths::new,
            LoginPaths::new,
            UploadPaths::new,
            CostPaths::new,
            ListPaths::new,
            ChartPaths::new,
            MoneyPaths::new,
            MileagePaths::new,
            BookingPaths::new,
            ProjectPaths::new,
            ProfilePaths::new,
            DocumentPaths::new,
            BudgetPaths::new,
            BillInvoicePaths::new,
            InvoicePaths::new,
            MailPaths::new
    );

    static final String API_PREFIX = "/app/api/";

    /** Numbers in JSON bodies stay whole (Long) where they are whole. */
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final Routes routes = new Routes();
    private final Store store = new Store();
    private final List<String> unknown = new CopyOnWriteArrayList<>();
    private final HttpServer http;
    private final ExecutorService executor;
    private boolean logAll;

    private StandInServer(int port) throws IOException {
        for (Supplier<Paths> p : PATHS) {
            p.get().register(routes);
        }
        routes.get("v1/index/getWaitNum", req -> Map.of("pending", routes.pending(req.store())));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** What the app's server setting takes: "http://127.0.0.1:<port>/app/api/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API_PREFIX;
    }

    public Store store() {
        return store;
    }

    /** Back to the start state between tests. */
    public void reset() {
        synchronized (store) {
            store.reset();
        }
        unknown.clear();
    }

    /** "METHOD path" of each request the server had no path for, in order. */
    public List<String> unknownPaths() {
        return unknown;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String full = ex.getRequestURI().getPath();
        String path = full.startsWith(API_PREFIX) ? full.substring(API_PREFIX.length()) : full.replaceFirst("^/+", "");
        try {
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            String host = headers.getOrDefault("host", "127.0.0.1:" + port());
            Request req = new Request(method, path, ex.getRequestURI().getRawQuery(), headers,
                    ex.getRequestBody().readAllBytes(), store, "http://" + host);
            Routes.Handler h = routes.find(method, path);
            if (h == null) {
                unknown.add(method + " " + path);
                System.err.println("[stand-in] no path: " + method + " " + path);
                send(ex, 404, envelope(404, "stand-in server has no path " + method + " " + path, null), "application/json");
                return;
            }
            if (logAll) {
                System.out.println("[stand-in] " + method + " " + path);
            }
            Object data;
            synchronized (store) {
                data = h.handle(req);
            }
            if (data instanceof Routes.Raw) {
                Routes.Raw raw = (Routes.Raw) data;
                send(ex, 200, raw.bytes, raw.contentType);
            } else {
                send(ex, 200, envelope(0, "", data), "application/json");
            }
        } catch (Routes.ApiError e) {
            send(ex, 200, envelope(e.code, e.getMessage(), e.data), "application/json");
        } catch (Exception e) {
            System.err.println("[stand-in] " + method + " " + path + " failed: " + e);
            e.printStackTrace();
            send(ex, 500, envelope(500, "stand-in server failed: " + e, null), "application/json");
        }
    }

    private static byte[] envelope(int code, String msg, Object data) {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", code);
        env.put("msg", msg == null ? "" : msg);
        env.put("data", data);
        env.put("retcode", code);
        return GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type.startsWith("application/json") ? type + "; charset=utf-8" : type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.logAll = true;
        System.out.println("Stand-in server at " + s.baseUrl());
        Thread.currentThread().join();
    }
}
