package com.cydenix.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cydenix.base.constant.BaseUrl;
import com.cydenix.base.constant.CommonConstant;
import com.cydenix.mine.databinding.ActivitySettingServiceBinding;
import com.orhanobut.hawk.Hawk;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * The server setting behind the login screen's gear icon: connect asks the typed address, save
 * points every request at it, reset goes back to the built-in servers.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceSettingTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void connectSaveAndReset() {
        ServiceSettingActivity activity = Robolectric.buildActivity(ServiceSettingActivity.class).setup().get();
        ActivitySettingServiceBinding binding = activity.binding;
        String address = "127.0.0.1:" + server.port();
        binding.sericeEdIp.setText(address);

        binding.tvConnect.performClick();
        long end = System.currentTimeMillis() + 10_000;
        while (!"连接成功".equals(ShadowToast.getTextOfLatestToast())) {
            if (System.currentTimeMillis() > end) {
                fail("no answer from the typed server; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idle();
        }

        binding.settingServiceTvSave.performClick();
        assertEquals(address, Hawk.get(CommonConstant.customIpServiceKey));
        assertEquals(server.baseUrl(), CommonConstant.CUSTOM_BASE_URL);
        assertEquals("http://127.0.0.1:" + server.port(), BaseUrl.HOST);
        assertTrue(activity.isFinishing());

        ServiceSettingActivity again = Robolectric.buildActivity(ServiceSettingActivity.class).setup().get();
        assertEquals(address, again.binding.sericeEdIp.getText().toString());
        again.binding.settingServiceTvResetting.performClick();
        assertNull(CommonConstant.CUSTOM_BASE_URL);
        assertEquals("", again.binding.sericeEdIp.getText().toString());
    }
}
