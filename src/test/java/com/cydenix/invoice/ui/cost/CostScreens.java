package com.cydenix.invoice.ui.cost;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StandInServer;

/** What the cost and list tests share: finding and clicking what a screen shows, and costs on the server. */
public final class CostScreens {

    /**
     * Only static helpers; no instances.
     */
    private CostScreens() {
    }

    /** Lays the list out on a phone-sized screen, so its rows exist. */
    public static void layOut(View v) {
        // EXACTLY specs give the RecyclerView a fixed size to fill. Rows beyond 1920 px are never
        // created as children, so clickRow and find cannot reach them.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Clicks the row of the list that shows the text. */
    public static void clickRow(RecyclerView list, String text) {
        layOut(list);
        // Only the children laid out now are searched, not the adapter's whole data.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (find(row, text) != null) {
                row.performClick();
                // Run what the click posted to the main looper before the caller checks its
                // effect.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A missing row fails the test instead of passing silently.
        throw new AssertionError("no row shows " + text);
    }

    /** The visible view that shows the text (a TextView with exactly that text), or null. */
    public static TextView find(View v, String text) {
        // A hidden view and everything under it are skipped, so an invisible copy of the text is
        // never returned.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Exact match, not substring. contentEquals also handles styled text without a toString.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Depth first; the first match in child order wins.
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Records a cost on the server as the cost form sends it: the path of the cost type (by name,
     * from the top), the amount and the currency.
     */
    public static Map<String, Object> recordCost(StandInServer server, String amount, String currencyCode, String... typeNames) throws Exception {
        List<Map<String, Object>> level = data(call(server, "GET", "v1/costType/tree", null));
        List<Map<String, Object>> path = new ArrayList<>();
        for (String name : typeNames) {
            Map<String, Object> found = null;
            // No break, so if two types on a level share the name, the last one wins.
            for (Map<String, Object> t : level) {
                if (name.equals(t.get("name"))) {
                    found = t;
                }
            }
            // Each name must exist on its level. An unknown name leaves found null, and reading
            // its childList fails.
            path.add(found);
            level = data(found.get("childList"));
        }
        List<Map<String, Object>> form = new ArrayList<>();
        form.add(field("expenseType", "consumeExpenseType", path));
        form.add(field("money", "consumeAmount", amount));
        // Dated now, so every cost lands in the current month.
        form.add(field("date", "consumeDate", System.currentTimeMillis()));
        Map<String, Object> currency = new LinkedHashMap<>();
        currency.put("code", currencyCode);
        form.add(field("currencyType", "currency", currency));
        Map<String, Object> body = new LinkedHashMap<>();
        // customData is a JSON string inside the JSON body, so it is encoded twice.
        body.put("customData", StandInServer.GSON.toJson(form));
        return data(call(server, "POST", "v1/cost/create", StandInServer.GSON.toJson(body)));
    }

    private static Map<String, Object> field(String type, String key, Object value) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("type", type);
        f.put("keyName", key);
        f.put("value", value);
        return f;
    }

    @SuppressWarnings("unchecked")
    private static <T> T data(Object o) {
        // Unchecked: a wrong type only fails where the caller uses the result.
        return (T) o;
    }

    /** One call to the stand-in server; the answer's data. */
    public static Object call(StandInServer server, String method, String path, String json) throws Exception {
        // Paths have no leading slash, so baseUrl must end with one.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            // Only a call with a body writes one; a GET sends nothing.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // On an error HTTP status getInputStream throws, and the test fails there.
        try (InputStream in = c.getInputStream()) {
            Map<String, Object> env = StandInServer.GSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() {
                    }.getType());
            // Code 0 means success. Gson reads JSON numbers as Double, hence Number.
            if (((Number) env.get("code")).intValue() != 0) {
                throw new AssertionError(path + ": " + env.get("msg"));
            }
            // The data may be a map, a list or null, left untyped.
            return env.get("data");
        }
    }
}
