package com.cydenix.invoice.ui.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cydenix.base.UserManager;
import com.cydenix.base.model.UserInfo;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/** What the invoice job tests share: the signed-in user, waiting for answers, the next screen. */
final class InvoiceJobs {

    private InvoiceJobs() {
    }

    /** Signs the stand-in server's user in, as the login screen leaves it. */
    static UserInfo signIn(StandInServer server) {
        Gson gson = new Gson();
        UserInfo user = gson.fromJson(gson.toJson(server.store().userInfo()), UserInfo.class);
        UserManager.getInstance().setUserInfo(user);
        return user;
    }

    /** An invoice in the tax register that a check consults. */
    static Map<String, Object> register(StandInServer server, String code, String number, String date,
                                        String amount, String amountTax, String checkCode, String seller) {
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("code", code);
        rec.put("number", number);
        rec.put("billingDate", date);
        rec.put("amount", amount);
        rec.put("amountTax", amountTax);
        rec.put("checkCode", checkCode);
        rec.put("salesName", seller);
        rec.put("purchaserName", server.store().company().get("name"));
        rec.put("type", "VAT_ELECTRONIC");
        return server.store().insert("taxRecords", rec);
    }

    /** The fields a picture or file of that invoice shows. */
    static Map<String, String> fields(Map<String, Object> rec) {
        Map<String, String> f = new LinkedHashMap<>();
        for (String k : new String[]{"code", "number", "billingDate", "amount", "amountTax", "salesName"}) {
            f.put(k, String.valueOf(rec.get(k)));
        }
        return f;
    }

    /** Lets the main thread run until the condition holds (the network answers on it). */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the server's answer");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next screen started and checks which it is. */
    static Intent next(Class<? extends Activity> expected) {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(found[0]);
        assertEquals(expected.getName(), found[0].getComponent().getClassName());
        return found[0];
    }

    /** Opens the screen that the intent names, as the system would. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
