package com.cydenix.mine.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cydenix.base.constant.BaseUrl;
import com.cydenix.base.constant.CommonConstant;
import com.cydenix.mine.databinding.ActivitySettingServiceBinding;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/**
 * The server setting behind the login screen's gear icon: connect asks the typed address, save
 * points every request at it, reset goes back to the built-in servers.
 */
public class ServiceSettingTest extends AppTest {

    @Test
    public void connectSaveAndReset() {
        ServiceSettingActivity activity = Robolectric.buildActivity(ServiceSettingActivity.class).setup().get();
        ActivitySettingServiceBinding binding = activity.binding;
        String address = "127.0.0.1:" + server.port();
        binding.sericeEdIp.setText(address);

        binding.tvConnect.performClick();
        // The connect answer arrives on another thread, so waitFor runs the main looper; it fails
        // after 10 seconds without the toast.
        waitFor(() -> "连接成功".equals(ShadowToast.getTextOfLatestToast()));

        binding.settingServiceTvSave.performClick();
        assertEquals(address, Hawk.get(CommonConstant.customIpServiceKey));
        assertEquals(server.baseUrl(), CommonConstant.CUSTOM_BASE_URL);
        assertEquals("http://127.0.0.1:" + server.port(), BaseUrl.HOST);
        assertTrue(activity.isFinishing());

        // A new screen must read back what the first one saved, so this runs only after save.
        ServiceSettingActivity again = Robolectric.buildActivity(ServiceSettingActivity.class).setup().get();
        assertEquals(address, again.binding.sericeEdIp.getText().toString());
        again.binding.settingServiceTvResetting.performClick();
        assertNull(CommonConstant.CUSTOM_BASE_URL);
        assertEquals("", again.binding.sericeEdIp.getText().toString());
    }
}
