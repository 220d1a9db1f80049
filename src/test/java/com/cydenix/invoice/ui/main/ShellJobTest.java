package com.cydenix.invoice.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.cydenix.base.UserManager;
import com.cydenix.base.constant.BaseUrl;
import com.cydenix.base.web.CommonWebViewActivity;
import com.cydenix.base.web.CommonWebViewFragment;
import com.cydenix.base.web.WebPageManage;
import com.cydenix.base.web.WebViewActivity;
import com.cydenix.invoice.receiver.PushReceiver;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppTest;

/**
 * The web shell: five tabs loading the pages the code builds from the setting, the device
 * bound for push, push taps, and the $tripApp bridge as a page calls it; the user and the location
 * go only to the app's own pages, and the leave dialog of a test page takes the pages it closes off
 * the page stack.
 */
public class ShellJobTest extends AppTest {

    @Before
    public void signedIn() {
        signIn();
    }

    @Test
    public void fiveWebTabsDeviceBindingAndTheBridge() {
        // A push tapped while the app isn't running launches it, and the shell opens the push's screen.
        Context app = RuntimeEnvironment.getApplication();
        new PushReceiver().onReceive(app, clickedPush("EXPENSE"));
        assertEquals("com.cydenix.invoice.ui.start.StartActivity", nextStartedActivity().getComponent().getClassName());
        WebMainActivity main = Robolectric.buildActivity(WebMainActivity.class).setup().get();
        assertEquals("com.cydenix.invoice.ui.remembercost.RememberCostActivity", nextStartedActivity().getComponent().getClassName());
        // Tapped while the shell runs, through the receiver's own context.
        new PushReceiver().onReceive(app, clickedPush("BANK_ACCOUNT"));
        assertEquals("com.cydenix.invoice.ui.bankaccount.AccountListActivity", nextStartedActivity().getComponent().getClassName());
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
        // A page's rightAction with a title shows that title in the tab's title bar.
        ((CommonWebViewFragment.JavaInterface) bridge).rightAction("", "筛选", "filter");
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.TextView right = home.binding.toolbarFragment.findViewById(com.cydenix.components.R.id.tv_right_icon);
        assertEquals("筛选", right.getText().toString());
        // The tab's own page gets the location it asks for; the chat page's origin does not.
        boolean[] allowed = new boolean[2];
        shadowOf(page).getWebChromeClient().onGeolocationPermissionsShowPrompt(BaseUrl.H5_URL + "/", (o, allow, retain) -> allowed[0] = allow);
        shadowOf(page).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://webchat.7moor.com/", (o, allow, retain) -> allowed[1] = allow);
        assertTrue(allowed[0]);
        assertFalse(allowed[1]);
        ((CommonWebViewFragment.JavaInterface) bridge).loginout();
        Intent again = waitForStarted();
        assertEquals(101, again.getIntExtra("MAIN_JUMP_TYPE", -1));
    }

    @Test
    public void userOnlyToOwnPagesAndTheLeaveDialogEmptiesThePageStack() {
        String token = UserManager.getInstance().getUserInfo().getToken();
        // The agreement page asks $tripApp for the user and gets it; the SDK's page the start also opens does not.
        assertTrue(userHandedTo(BaseUrl.USER_AGREEMENT_URL).contains(token));
        assertEquals("https://cloud.tencent.com/document/product/548/50955", userHandedTo("https://cloud.tencent.com/document/product/548/50955"));

        // A test page (type 1): its leave dialog closes it and no page stays on the page stack.
        WebPageManage.INSTANCE.init();
        Intent test = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra(CommonWebViewActivity.KEY_URL, BaseUrl.H5_URL + "/latest/pages/index/index")
                .putExtra(CommonWebViewActivity.KEY_ENTYPE, CommonWebViewActivity.ENTYPE_ONE);
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, test).setup().get();
        // A trip page the app opens itself gets the location it asks for.
        Intent trip = new Intent(test).putExtra(CommonWebViewActivity.KEY_URL, "http://travel-h5.server.example/v3/home");
        android.webkit.WebView tripPage = (android.webkit.WebView) Robolectric.buildActivity(CommonWebViewActivity.class, trip)
                .setup().get().webFragment.binding.webView.getChildAt(0);
        boolean[] allowed = new boolean[1];
        shadowOf(tripPage).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://travel-h5.server.example", (o, allow, retain) -> allowed[0] = allow);
        assertTrue(allowed[0]);
        web.getToolbar().findViewById(com.cydenix.components.R.id.tv_right_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.cydenix.components.R.id.btn_pos).performClick();
        assertTrue(web.isFinishing());
        assertNull(WebPageManage.INSTANCE.pop());
        // A page's briletec://pop? link closes the web pages the same way.
        CommonWebViewActivity other = Robolectric.buildActivity(CommonWebViewActivity.class, test).setup().get();
        android.webkit.WebView otherPage = (android.webkit.WebView) other.webFragment.binding.webView.getChildAt(0);
        shadowOf(otherPage).getWebViewClient().shouldOverrideUrlLoading(otherPage, "briletec://pop?");
        assertTrue(other.isFinishing());
        assertNull(WebPageManage.INSTANCE.pop());
    }

    /** What the page at url has loaded after it asked $tripApp for the user. */
    private static String userHandedTo(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url);
        android.webkit.WebView view = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get().binding.webview;
        ((WebViewActivity.JavaInterface) shadowOf(view).getJavascriptInterface("$tripApp")).getUser();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(view).getLastLoadedUrl();
    }

    private static Intent clickedPush(String gotoType) {
        return new Intent("com.tencent.android.xg.vip.action.FEEDBACK").putExtra("event", "clicked")
                .putExtra("custom_content", "{\"gotoType\":\"" + gotoType + "\"}");
    }

    private static Fragment firstWebTab(WebMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WebHomeTitleFragment && f.getArguments().getString("url").endsWith("/pages/index/index")) {
                return f;
            }
        }
        throw new AssertionError("no home tab");
    }

}
