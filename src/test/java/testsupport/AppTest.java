package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cydenix.base.UserManager;
import com.cydenix.base.constant.AppConfigManager;
import com.cydenix.base.constant.BaseUrl;
import com.cydenix.base.constant.CommonConstant;
import com.cydenix.base.model.UserInfo;
import com.cydenix.common.network_engine.okhttp.OkHttpHelper;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

import server.StandInServer;

/**
 * Base of the app's tests: the stand-in server runs on a free loopback port (one for the whole
 * run, reset before each test), and the app's server setting points at it, as the gear on the
 * login screen would set it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Static, so one server serves every test in the JVM run.
     */
    protected static StandInServer server;

    @Before
    public void pointAppAtServer() throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free loopback port.
            server = StandInServer.start(0);
        }
        // Reset empties the store, so no data is carried from the last test.
        server.reset();
        // A new test is a new start of the app: no singleton of the last one stays.
        forget(UserManager.class, "instance");
        forget(AppConfigManager.class, "instance");
        // Nor the last test's taps: the one-second guard against double taps is per app run.
        com.cydenix.invoice.util.FastClickUtils.clearAll();
        // This static cache outlives a test as well, so it goes back to 0.
        UserManager.cachedRole = 0;
        // The address must be stored before BaseUrl.reset, which builds the URLs from the stored
        // setting.
        Hawk.put(CommonConstant.customIpServiceKey, server.baseUrl());
        BaseUrl.reset();
    }

    /**
     * The test's own requests finish and their answers are delivered before the next test starts:
     * the main looper outlives a test, and a late answer would land in the next one's screens.
     */
    @After
    public void settleRequests() throws InterruptedException {
        Dispatcher dispatcher = OkHttpHelper.getInstance().getClient().dispatcher();
        // The wait gives up after 5 s. Anything still running then is cancelled.
        long end = System.currentTimeMillis() + 5_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && System.currentTimeMillis() < end);
        dispatcher.cancelAll();
        // This delivers whatever the cancellations posted to the main thread, before the next test
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void forget(Class<?> type, String field) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            // The fields are static, so there is no instance to pass.
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A renamed field fails the test rather than leaving the old singleton in place.
            throw new AssertionError(e);
        }
    }

    /** Signs the server's user in, as a finished login leaves it. */
    protected static UserInfo signIn() {
        // Passing through JSON turns the server's user map into the app's UserInfo.
        UserInfo user = StandInServer.GSON.fromJson(StandInServer.GSON.toJson(server.store().userInfo()), UserInfo.class);
        UserManager.getInstance().setUserInfo(user);
        return user;
    }

    /** Runs the main looper until the condition holds: server answers arrive from other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // The condition has 10 s to hold before the test fails.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // The check comes after idling, so work already queued can meet the condition without
            // a sleep.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStartedActivity() {
        // Each call takes the intent off Robolectric's queue, so a second call returns the one
        // after it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity the app started, waiting for it. */
    protected static Intent waitForStarted() {
        Intent[] started = new Intent[1];
        // The intent is kept from the very call that returned it, because that call removed it
        // from the queue.
        waitFor(() -> (started[0] = nextStartedActivity()) != null);
        return started[0];
    }
}
