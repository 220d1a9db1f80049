/*
 * Tests the settings screens against the test server: push frequency, feedback, help, about and
 * sign out. Push settings are read from the right-hand text of each row's title and setting items,
 * and a new screen must show what was saved. Feedback is sent, a reply is stored on the server,
 * and the detail screen shows both. Upgrade offers depend on the config kept by AppConfigManager,
 * which loadConfig refetches after each config change. Sign out is checked on the server and by
 * the intent the running main screen receives.
 */
package com.cydenix.invoice.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.cydenix.base.UserManager;
import com.cydenix.base.constant.AppConfigManager;
import com.cydenix.base.model.AppConfigInfo;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.main.WebMainActivity;
import com.cydenix.invoice.ui.me.setting.SettingActivity;
import com.cydenix.invoice.ui.me.setting.feedback.FeedBackActivity;
import com.cydenix.invoice.ui.me.setting.feedback.FeedBackDetailActivity;
import com.cydenix.invoice.ui.web.CommonWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import testsupport.AppTest;

/**
 * Settings: push frequency per type (rate dialog, time dialog, saved and shown again),
 * feedback sent and its reply read, help, about with its upgrade check, sign out.
 */
public class SettingsJobTest extends AppTest {

    @Test
    public void pushFrequencyIsSavedAndShownAgain() {
        signIn();
        PushSetingActivity screen = Robolectric.buildActivity(PushSetingActivity.class).setup().get();
        RecyclerView list = screen.binding.mRcvSettings;
        // Three push types are listed; the first starts as real-time, with its time setting
        // hidden.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("实时推送", right(list, 0, R.id.piv_pushTitle));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.piv_pushSetting).getVisibility());

        // Every day: the rate dialog saves it at 09:00, and the list is loaded again.
        list.getChildAt(0).findViewById(R.id.piv_pushTitle).performClick();
        RecyclerView rates = ShadowDialog.getLatestDialog().findViewById(R.id.mRvRate);
        waitFor(() -> rates.getChildCount() == 4);
        rates.getChildAt(1).performClick();
        // Choosing daily (index 1) saves it and reloads the list, the time set to 09:00.
        waitFor(() -> "每日".equals(right(list, 0, R.id.piv_pushTitle)));
        assertEquals("09:00", right(list, 0, R.id.piv_pushSetting));

        // The time dialog: 18:30.
        list.getChildAt(0).findViewById(R.id.piv_pushSetting).performClick();
        Dialog time = ShadowDialog.getLatestDialog();
        ((WheelView) time.findViewById(R.id.wl_middle)).setCurrentItem(18);
        ((WheelView) time.findViewById(R.id.wl_right)).setCurrentItem(30);
        time.findViewById(R.id.mBtEnter).performClick();
        waitFor(() -> "18:30".equals(right(list, 0, R.id.piv_pushSetting)));
        assertEquals("保存设置成功", ShadowToast.getTextOfLatestToast());

        // Monthly on the 1st (the rate dialog's defaults), the second type untouched.
        list.getChildAt(0).findViewById(R.id.piv_pushTitle).performClick();
        RecyclerView rates2 = ShadowDialog.getLatestDialog().findViewById(R.id.mRvRate);
        waitFor(() -> rates2.getChildCount() == 4);
        rates2.getChildAt(3).performClick();
        waitFor(() -> "每月".equals(right(list, 0, R.id.piv_pushTitle)));
        assertEquals("1日 09:00", right(list, 0, R.id.piv_pushSetting));

        // Opened again, the screen shows what was saved.
        PushSetingActivity again = Robolectric.buildActivity(PushSetingActivity.class).setup().get();
        RecyclerView list2 = again.binding.mRcvSettings;
        waitFor(() -> list2.getChildCount() == 3);
        assertEquals("每月", right(list2, 0, R.id.piv_pushTitle));
        assertEquals("1日 09:00", right(list2, 0, R.id.piv_pushSetting));
        // The second type keeps its real-time setting.
        assertEquals("实时推送", right(list2, 1, R.id.piv_pushTitle));
    }

    @Test
    public void feedbackIsSentAndItsReplyRead() {
        signIn();
        FeedBackActivity send = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        send.binding.includeBottom.commonBottomTvCommit.performClick();
        // Empty content is refused on the spot with a toast, before any request.
        assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());

        send.binding.feedbackEdContent.setText("报销单打印时金额显示不全");
        send.binding.feedbackEdContact.setText("13800000000");
        send.binding.includeBottom.commonBottomTvCommit.performClick();
        waitFor(send::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        List<Map<String, Object>> sent = server.store().list("feedbacks");
        assertEquals(1, sent.size());
        String id = (String) sent.get(0).get("id");
        // The reply is written straight into the store, as if a reply had been entered on the
        // server side.
        server.store().update("feedbacks", id, Map.of("reply", "已修复，请升级到最新版本"));

        FeedBackDetailActivity.start(send, id);
        FeedBackDetailActivity detail = Robolectric.buildActivity(FeedBackDetailActivity.class, nextStartedActivity()).setup().get();
        // The detail loads asynchronously, so the test waits for the answer text.
        waitFor(() -> detail.binding.feedbackDetailTvAnswer.getText().length() > 0);
        assertEquals("报销单打印时金额显示不全", detail.binding.feedbackDetailTvQuestion.getText().toString());
        assertEquals("已修复，请升级到最新版本", detail.binding.feedbackDetailTvAnswer.getText().toString());
        // Only the label of the reply time is checked, since the time itself varies.
        assertTrue(detail.binding.feedbackTvReplyTime.getText().toString().startsWith("回复内容 "));
    }

    @Test
    public void helpAboutWithItsUpgradeCheckAndSignOut() {
        signIn();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Help opens the web screen; the feedback entry opens FeedBackActivity.
        help.binding.tvHelp.performClick();
        assertEquals(CommonWebViewActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        help.binding.tvFeedback.performClick();
        assertEquals(FeedBackActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // No newer version in the config.
        loadConfig();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.binding.layoutCurrentVersion.performClick();
        // The version check answers on the main looper, which is drained before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("你已是最新版本了", ShadowToast.getTextOfLatestToast());

        // A newer LATEST_VERSION offers the upgrade, which may be closed.
        server.store().config.put("LATEST_VERSION", "99.0.0");
        server.store().config.put("WHATS_NEW", "修复已知问题");
        server.store().config.put("DOWNLOAD_URL", server.baseUrl() + "app.apk");
        // The config must be fetched again, since the kept one has no newer version.
        loadConfig();
        about.binding.layoutCurrentVersion.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // The offered version is shown with a "V" prefix.
        assertEquals("V99.0.0", ((TextView) offer.findViewById(R.id.dia_update_tv_number)).getText().toString());
        assertEquals(View.VISIBLE, offer.findViewById(R.id.dia_update_iv_close).getVisibility());
        offer.findViewById(R.id.dia_update_iv_close).performClick();
        assertFalse(offer.isShowing());

        // A newer OTA_VERSION forces it: no close button, not cancelable.
        server.store().config.put("OTA_VERSION", "99.0.0");
        loadConfig();
        about.binding.layoutCurrentVersion.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog forced = ShadowDialog.getLatestDialog();
        // The forced offer is a new dialog, not the closed one shown again.
        assertTrue(forced != offer && forced.isShowing());
        assertEquals(View.GONE, forced.findViewById(R.id.dia_update_iv_close).getVisibility());
        assertFalse(shadowOf(forced).isCancelable());

        // Sign out: the server ends the session, and the main screen below goes to the login.
        ActivityController<WebMainActivity> home = Robolectric.buildActivity(WebMainActivity.class).setup();
        // Drains what the main screen opened on start so the next start read is the one sign-out
        // makes.
        while (nextStartedActivity() != null) {
            // what the main screen opened
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.binding.settingTvOutlogin.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        Intent main = nextStartedActivity();
        assertEquals(WebMainActivity.class.getName(), main.getComponent().getClassName());
        // Sign out sends the main screen type 100 and finishes the settings screen.
        assertEquals(100, main.getIntExtra("MAIN_JUMP_TYPE", -1));
        assertTrue(settings.isFinishing());
        // The server clears the user's token asynchronously.
        waitFor(() -> server.store().user().get("token") == null);
        // Delivering the intent to the running main screen makes it open the login screen.
        home.newIntent(main);
        assertEquals("com.cydenix.mine.login.LoginActivity", nextStartedActivity().getComponent().getClassName());
        assertFalse(UserManager.getInstance().isLoggedIn());
    }

    /** Fetches the app config as the main screen does on resume, and keeps it. */
    private static void loadConfig() {
        // Clearing first means the wait below sees the newly fetched config, not the one kept
        // before.
        AppConfigManager.getInstance().clearConfig();
        new UserServerApiImpl().getAppConfig(new CallBack<AppConfigInfo>() {
            @Override
            public void onSuccess(AppConfigInfo data, String response, String msg) {
                AppConfigManager.getInstance().saveConfig(data);
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                // A failed fetch fails the test with the server's message.
                throw new AssertionError(msg);
            }
        });
        waitFor(() -> AppConfigManager.getInstance().getConfig() != null);
    }

    private static String right(RecyclerView list, int row, int item) {
        // Each push row item is a composite view; its value is the text of its tv_right child.
        View v = list.getChildAt(row).findViewById(item);
        return ((TextView) v.findViewById(R.id.tv_right)).getText().toString();
    }
}
