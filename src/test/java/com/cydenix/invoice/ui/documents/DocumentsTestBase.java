package com.cydenix.invoice.ui.documents;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.cydenix.base.model.UserInfo;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StandInServer;

import testsupport.AppTest;

/**
 * The document tests on the shared test base, signed in as the server's one user, and the few
 * ways they look at the screens.
 */
public abstract class DocumentsTestBase extends AppTest {

    /** The screens a test opened: destroyed after it, so none stays registered for events. */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    /**
     * Runs before every test, so each one starts signed in as the store's single user.
     */
    @Before
    public void signInUser() {
        signIn();
    }

    @After
    public void closeScreens() {
        // OPENED is static and shared by all tests. Every screen opened through open() is
        // destroyed here and the list is emptied, so no screen carries over into the next test.
        for (ActivityController<? extends Activity> c : OPENED) {
            c.destroy();
        }
        OPENED.clear();
    }

    /** Opens the screen as the system starts it for this intent (null: no extras). */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume. The controller is kept so
        // closeScreens can destroy the screen later.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(c);
        return c.get();
    }


    /** Lays the list out with room for every row, so each row has a view. */
    static void layout(RecyclerView list) {
        // The width is fixed at 1080 and the height is left unspecified, so the list measures its
        // whole content. Laying it out at least 20000 tall makes the RecyclerView bind a view for
        // every row, not only the first screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 20000));
        // Runs work posted to the main looper during layout, so the bound rows are in place before
        // anyone reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible TextView showing exactly this text under the view, or null. */
    static TextView text(View root, String text) {
        // contentEquals also matches a styled CharSequence. isShown() skips views that are hidden
        // themselves or under a hidden parent.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list that shows this label. */
    static View row(RecyclerView list, String label) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), label) != null) {
                return list.getChildAt(i);
            }
        }
        // No row matched. The message lists every row's texts, one line per row, with hidden ones
        // marked, so the failure shows what was actually displayed.
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<TextView> texts = new ArrayList<>();
            collect(list.getChildAt(i), TextView.class, texts);
            for (TextView t : texts) {
                shown.append(t.isShown() ? "" : "(hidden)").append(t.getText()).append('|');
            }
            shown.append('\n');
        }
        fail("no row labelled " + label + " in\n" + shown);
        // Never reached, because fail() throws.
        return null;
    }

    /** The first EditText of the row labelled so. */
    static EditText input(RecyclerView list, String label) {
        List<EditText> inputs = new ArrayList<>();
        collect(row(list, label), EditText.class, inputs);
        // Throws IndexOutOfBoundsException if the labelled row holds no EditText.
        return inputs.get(0);
    }

    /**
     * Walks depth first and checks the root itself before its children, so matches come out in
     * view-tree order.
     */
    static <T extends View> void collect(View root, Class<T> type, List<T> out) {
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), type, out);
            }
        }
    }

    /** The stored documents of the stand-in server, oldest first. */
    static List<Map<String, Object>> bills() {
        return server.store().list("bills");
    }

    /** The server's one user as the app holds it. */
    static UserInfo me() {
        // The round trip through JSON builds a UserInfo the same way the app reads one from the
        // server.
        return StandInServer.GSON.fromJson(StandInServer.GSON.toJson(server.store().userInfo()), UserInfo.class);
    }

    /** Calls a path of the server (as another device would) and answers its "data". */
    @SuppressWarnings("unchecked")
    static Object call(String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod(method);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // For responses of 400 and up, the body comes from the error stream, so the envelope's
            // "data" of an error answer is still returned. getInputStream would throw instead.
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
                Map<String, Object> env = StandInServer.GSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class);
                return env.get("data");
            }
        } catch (Exception e) {
            // Any I/O or parse failure becomes an AssertionError, so the calling test fails.
            throw new AssertionError(e);
        }
    }

    /** The rows of one page of a list path. */
    static List<?> listed(String pathAndQuery) {
        // Expects "data" to be an object holding "list". Anything else throws ClassCastException.
        return (List<?>) ((Map<?, ?>) call("GET", pathAndQuery, null)).get("list");
    }
}
