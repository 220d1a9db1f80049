package com.cydenix.invoice.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.cydenix.base.UserManager;
import com.cydenix.base.constant.BaseUrl;
import com.cydenix.base.constant.CommonConstant;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.web.CommonWebViewFragment;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Job 6, the web shell: five tabs loading the pages the code builds from the setting, the device
 * bound for push, and the $tripApp bridge as a page calls it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShellJobTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() {
        server.reset();
        Hawk.put(CommonConstant.customIpServiceKey, server.baseUrl());
        BaseUrl.reset();
        UserManager.getInstance().setUserInfo(new Gson().fromJson(new Gson().toJson(server.store().userInfo()), UserInfo.class));
        for (Class<? extends Activity> c : new Class[]{WebMainActivity.class, com.cydenix.base.web.CommonWebViewActivity.class}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addActivityIfNotPresent(new ComponentName(RuntimeEnvironment.getApplication(), c));
        }
    }

    @Test
    public void fiveWebTabsDeviceBindingAndTheBridge() {
        WebMainActivity main = Robolectric.buildActivity(WebMainActivity.class).setup().get();
        assertEquals(5, main.binding.vpPager.getAdapter().getItemCount());
        // The device token from push registration is bound to the user.
        waitFor(() -> server.store().user().get("devToken") != null);

        List<String> urls = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            main.binding.vpPager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WebHomeTitleFragment) {
                urls.add(f.getArguments().getString("url"));
            }
        }
        String base = BaseUrl.H5_URL + "/latest";
        assertTrue(urls.contains(base + "/pages/index/index"));
        assertTrue(urls.contains(base + "/pages/charge/charge"));
        assertTrue(urls.contains(base + "/pages/list/list"));
        assertTrue(urls.contains(base + "/pages/report/report"));
        assertTrue(urls.contains(base + "/pages/setting/setting/setting"));

        // The bridge, called as a page calls it: loginout sends the user back through /app/main.
        WebHomeTitleFragment home = (WebHomeTitleFragment) firstWebTab(main);
        CommonWebViewFragment web = home.getWebViewFragment();
        android.webkit.WebView page = (android.webkit.WebView) web.binding.webView.getChildAt(0);
        Object bridge = shadowOf(page).getJavascriptInterface("$tripApp");
        ((CommonWebViewFragment.JavaInterface) bridge).loginout();
        Intent again = nextStarted();
        assertEquals(101, again.getIntExtra("MAIN_JUMP_TYPE", -1));
    }

    private static Fragment firstWebTab(WebMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WebHomeTitleFragment && f.getArguments().getString("url").endsWith("/pages/index/index")) {
                return f;
            }
        }
        throw new AssertionError("no home tab");
    }

    private static Intent nextStarted() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void waitFor(BooleanSupplier condition) {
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
    }
}
