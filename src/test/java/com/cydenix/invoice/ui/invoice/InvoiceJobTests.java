package com.cydenix.invoice.ui.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cydenix.base.model.invoice.InvoiceInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** What the invoice job tests share: the signed-in user, waiting for answers, the next screen. */
public final class InvoiceJobTests {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private InvoiceJobTests() {
    }

    /** An invoice in the tax register that a check consults. */
    public static Map<String, Object> register(StandInServer server, String code, String number, String date,
                                        String amount, String amountTax, String checkCode, String seller) {
        // A LinkedHashMap keeps the fields in the order they are put. The method returns whatever
        // the store's insert returns, and callers read fields from that.
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("code", code);
        rec.put("number", number);
        rec.put("billingDate", date);
        rec.put("amount", amount);
        rec.put("amountTax", amountTax);
        rec.put("checkCode", checkCode);
        rec.put("salesName", seller);
        // The buyer is the store's company name as it stands at this call, so the company must be
        // set up before any register entry is made.
        rec.put("purchaserName", server.store().company().get("name"));
        // Every entry starts as VAT_ELECTRONIC; a caller that needs another type changes the
        // returned map afterwards.
        rec.put("type", "VAT_ELECTRONIC");
        return server.store().insert("taxRecords", rec);
    }

    /** The fields a picture or file of that invoice shows. */
    public static Map<String, String> fields(Map<String, Object> rec) {
        Map<String, String> f = new LinkedHashMap<>();
        // Only these six keys go on a picture or file. checkCode, type and purchaserName never do,
        // and a missing key becomes the text "null".
        for (String k : new String[]{"code", "number", "billingDate", "amount", "amountTax", "salesName"}) {
            f.put(k, String.valueOf(rec.get(k)));
        }
        return f;
    }

    /**
     * Recognises a file as the app's upload and OCR calls would (the file stored where the shared
     * upload path keeps it, then v1/invoice/ocr with its address); the invoices found.
     */
    public static List<InvoiceInfo> recognise(StandInServer server, File file) throws Exception {
        Map<String, Object> row = new LinkedHashMap<>();
        // A 32-character id with no dashes, so it sits as one path segment.
        row.put("id", UUID.randomUUID().toString().replace("-", ""));
        row.put("name", file.getName());
        row.put("contentType", "application/octet-stream");
        // The whole file is read into memory and stored with the row.
        row.put("bytes", Files.readAllBytes(file.toPath()));
        server.store().insert("files", row);
        String url = server.baseUrl() + "v3/local/oss/files/" + row.get("id") + "/" + file.getName();
        String body = "isMany=1&path=" + URLEncoder.encode(url, StandardCharsets.UTF_8);
        // The call is synchronous and blocks the test thread. An answer whose body is not a JSON
        // object throws at the parse below.
        HttpResponse<String> answer = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.baseUrl() + "v1/invoice/ocr"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
        JsonObject envelope = JsonParser.parseString(answer.body()).getAsJsonObject();
        // A TypeToken is needed because a plain List.class loses the element type, and Gson would
        // then build maps instead of InvoiceInfo.
        return new Gson().fromJson(envelope.get("data"), new TypeToken<List<InvoiceInfo>>() {}.getType());
    }

    /** Lets the main thread run until the condition holds (the network answers on it). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is ten seconds of wall-clock time, measured from the first check.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // fail throws, so the loop ends here on timeout.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the server's answer");
            }
            // Runs the main-thread tasks that the network answers post, then sleeps 20 ms to give
            // the background call time.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Wrapped unchecked so callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
        // A last idle runs anything posted in the same pass that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next screen started and checks which it is. */
    public static Intent next(Class<? extends Activity> expected) {
        Intent[] found = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so each started screen is seen
        // once. The array lets the lambda hold the result.
        waitFor(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(found[0]);
        // The intent's text is the message, so an intent with no component shows what it was.
        assertNotNull(found[0].toString(), found[0].getComponent());
        assertEquals(expected.getName(), found[0].getComponent().getClassName());
        return found[0];
    }

    /** Lays the list out again, as the next frame would, so changed rows are bound anew. */
    public static void relayout(View list) {
        // Advancing the clock 100 ms runs delayed updates, such as adapter changes, before
        // measuring.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // A fixed 1080 by 1920 size lays the rows out whatever the default window size is.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Opens the screen that the intent names, as the system would. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the screen through create, start and resume, so its views are ready.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
