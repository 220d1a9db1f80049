/*
 * Drives the profile fragment inside a bare AppCompatActivity host. It signs in, waits for the
 * user's name to load, and clicks the three tool rows, checking that each one starts
 * CommonWebViewActivity with the expected url extra. It then clicks the share item, finds the
 * dialog that appears, picks WeChat chat and inspects the request that reaches the SDK. webPage
 * consumes the next started intent, so each tool click must be followed by exactly one webPage
 * call.
 */
package com.cydenix.invoice.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cydenix.base.constant.BaseUrl;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.web.CommonWebViewActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;

import testsupport.AppTest;

/**
 * The tools of the profile tab: the calculator and the online chat open in the web view,
 * and sharing the app goes through the share dialog to WeChat.
 */
public class ToolsJobTest extends AppTest {

    @Test
    public void calculatorChatAndSharingTheApp() {
        signIn();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewMeFragment me = NewMeFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        // The name only appears once the user info has loaded, so clicking before this would drive
        // a half-filled fragment.
        waitFor(() -> "张三".equals(me.binding.tvName.getText().toString()));

        me.binding.lyCalculator.performClick();
        assertEquals(BaseUrl.countHomeUrl, webPage());
        me.binding.lyMortgage.performClick();
        assertEquals(BaseUrl.countLoanUrl, webPage());
        me.binding.lyTax.performClick();
        assertEquals(BaseUrl.chatUrl, webPage());

        // Share: the dialog offers WeChat chat and friends circle; the chat gets the app's page.
        WXAPIFactory.setTestWXAppInstalled(true);
        // The share row is found by the ordinal of ITEM_SHARE, so itemLayout's children must stay
        // in the same order as the ItemIndex constants.
        me.binding.itemLayout.getChildAt(NewMeFragment.ItemIndex.ITEM_SHARE.ordinal()).performClick();
        // The dialog is added asynchronously, so this polls until a DialogFragment with a live
        // Dialog is attached.
        waitFor(() -> shareDialog(host) != null);
        shareDialog(host).getDialog().findViewById(R.id.dialog_course_share_wx).performClick();
        waitFor(() -> WXAPIFactory.getLastTestReq() instanceof SendMessageToWX.Req);
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getLastTestReq();
        // WXSceneSession is the chat scene, as opposed to the friends-circle scene the dialog also
        // offers.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("张三邀请您免费试用【云帆报销】", req.message.title);
        // Only the apkName parameter of the shared page is checked, so the rest of the url may
        // change without breaking this.
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.contains("apkName=com.cydenix.invoice"));
    }

    /**
     * Pops the next started intent, checks that it targets CommonWebViewActivity and returns its
     * url extra; it fails if no activity was started.
     */
    private static String webPage() {
        Intent intent = nextStartedActivity();
        assertNotNull(intent);
        assertEquals(CommonWebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    /**
     * Returns the first attached DialogFragment whose Dialog already exists, or null; a fragment
     * without a Dialog is skipped so the polling above keeps waiting.
     */
    private static DialogFragment shareDialog(AppCompatActivity host) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }
}
