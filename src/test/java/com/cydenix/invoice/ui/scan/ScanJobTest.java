/*
 * Scans QR codes end to end, signed in each time, and checks which screen each kind of code leads
 * to. scan() starts the scanner the way a page would, with the caller tag "page-7", and queues the
 * code before the scanner is built. started() then checks which screen the scanner opened and
 * returns its intent, so that next screen can be built with the same extras. Server rows are read
 * and changed through server.store(), and waitFor polls until the asynchronous replies have
 * landed.
 */
package com.cydenix.invoice.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cydenix.base.enent.JSEvent;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.cydenix.invoice.ui.web.CommonWebViewActivity;
import com.huawei.hms.hmsscankit.RemoteView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import testsupport.AppTest;

/**
 * Scanning a QR code: a web-login code is confirmed on ScanCodeLoginActivity, a link opens
 * in the web view, an invoice code goes back to the page that asked for the scan, other text is
 * shown as it is, a document's code opens the document, a printed document's number is looked up.
 */
public class ScanJobTest extends AppTest {

    @Test
    public void webLoginCodeIsConfirmedOnThePhone() {
        signIn();
        Map<String, Object> login = new LinkedHashMap<>();
        login.put("webId", "w81");
        login.put("qrcodeId", "q5520");
        login.put("status", "WAITING");
        // The test keeps this map and later reads status and userId back from it, so the server's
        // changes must land in this same map.
        server.store().insert("webLogins", login);

        ScanActivity scan = scan("approval://type=login&webId=w81&qrcodeId=q5520");
        ScanCodeLoginActivity confirm = Robolectric.buildActivity(ScanCodeLoginActivity.class,
                started(scan, ScanCodeLoginActivity.class)).setup().get();
        // The confirm screen reports the scan to the server on its own, moving the status from
        // WAITING to SCANNED before any tap.
        waitFor(() -> "SCANNED".equals(login.get("status")));
        confirm.binding.btnConfirm.performClick();
        waitFor(confirm::isFinishing);
        assertEquals("CONFIRMED", login.get("status"));
        assertEquals(server.store().user().get("id"), login.get("userId"));
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertTrue("the scanner closes with the confirmation", scan.isFinishing());

        // The same code again: the page must show a new one.
        ScanCodeLoginActivity again = Robolectric.buildActivity(ScanCodeLoginActivity.class,
                started(scan("approval://type=login&webId=w81&qrcodeId=q5520"), ScanCodeLoginActivity.class)).setup().get();
        // The stored row now reads CONFIRMED rather than WAITING, so the screen is expected to
        // replace its prompt with this message instead of offering confirmation.
        waitFor(() -> "二维码已失效，请刷新网页后重新扫码".equals(again.binding.tvScanLogin.getText().toString()));
    }

    @Test
    public void otherCodes() {
        signIn();
        // An https link goes straight to CommonWebViewActivity, with the scanned text passed
        // unchanged under "url".
        Intent web = started(scan("https://example.org/notice?id=7"), CommonWebViewActivity.class);
        assertEquals("https://example.org/notice?id=7", web.getStringExtra("url"));

        // Text that fits none of the recognised forms lands on ScanResultActivity and is shown
        // verbatim.
        ScanActivity other = scan("会议室 3-204");
        ScanResultActivity result = Robolectric.buildActivity(ScanResultActivity.class,
                started(other, ScanResultActivity.class)).setup().get();
        assertEquals("会议室 3-204", result.binding.scanResultTvName.getText().toString());

        // An invoice's code goes back to the page that opened the scanner, as a JS call.
        Heard heard = new Heard();
        // The subscriber is registered only for the length of scan(), which idles the main looper,
        // so the JSEvent must be posted inside that window to be caught.
        EventBus.getDefault().register(heard);
        String invoice = "01,10,011002000111,12345678,108.00,20240102,12345678901234567890,ABCD";
        ScanActivity forPage = scan(invoice);
        EventBus.getDefault().unregister(heard);
        assertTrue(forPage.isFinishing());
        assertEquals("scanSendMessage", heard.event.getJsMethodName());
        // "page-7" is the tag scan() hands to ScanActivity.start, so this proves the result is
        // routed to the page that opened the scanner.
        assertEquals("page-7", heard.event.getClassName());
        // The param itself is the failure message, so a mismatch prints what was actually sent.
        assertTrue(heard.event.getParam(), heard.event.getParam().contains(invoice));

        // A document's code opens that document.
        Intent doc = started(scan("approvalInvoice://BILL_DETAIL?bizId=B77&companyId=" + server.store().companyId()),
                ExpenseAccountActivity.class);
        // The companyId is taken from the store so the scanned document belongs to the signed-in
        // company; the bizId comes out as "id" with type "DETAILS".
        assertEquals("B77", doc.getStringExtra("id"));
        assertEquals("DETAILS", doc.getStringExtra("type"));

        // A printed document's code: the server looks the document up by its number.
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("orderNo", "BX2026121400017");
        bill.put("companyId", server.store().companyId());
        // Only number ...17 gets a row for the current company; the second scan asks for ...18,
        // which has no row, so the server answers with the not-found text.
        server.store().insert("bills", bill);
        scan("bill://orderNo=BX2026121400017");
        // Both outcomes show in a dialog, read through shownDialogText until the expected text
        // appears.
        waitFor(() -> "扫码成功!".equals(shownDialogText()));
        scan("bill://orderNo=BX2026121400018");
        waitFor(() -> "单据不存在".equals(shownDialogText()));
    }

    /**
     * Returns null while no dialog exists, the latest one is dismissed, or it lacks
     * R.id.tv_content, so waitFor keeps polling instead of failing on a null.
     */
    private static String shownDialogText() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        TextView content = d == null || !d.isShowing() ? null : d.findViewById(R.id.tv_content);
        return content == null ? null : content.getText().toString();
    }

    public static class Heard {
        JSEvent event;

        @Subscribe
        public void on(JSEvent e) {
            event = e;
        }
    }

    /** Opens the scanner as a page does and shows its camera the code. */
    private static ScanActivity scan(String code) {
        // A bare Activity plays the calling page, so the scanner's own start call can be captured
        // from its shadow.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Both permissions are granted up front so the scanner never stops at a permission
        // request.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ScanActivity.start(page, "page-7");
        // The intent built by ScanActivity.start is replayed below, so the scanner receives the
        // same extras, including "page-7".
        Intent intent = shadowOf(page).getNextStartedActivity();
        // Queued before the scanner is built, so its setup meets the code at once.
        RemoteView.deliverTestScan(code);
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        // Idling runs the work the scan posted, such as starting the next screen or finishing,
        // before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
        return scan;
    }

    /**
     * Each call consumes one started intent from the given activity, so a second call on the same
     * activity inspects the next one; a mismatched class fails the test.
     */
    private static Intent started(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
