/*
 * Drives the native home shell end to end against the test server, which the tests seed and then
 * check as the screens act. The first test seeds two unread messages and an audit bill. It then
 * walks one MainActivity through the home counts, the module catalogue, the message centre (one
 * message read, then all read) and a bill message that opens only while the bill exists. Last it
 * restarts the shell with a pending banner. The second test clicks the QR dialog's save button
 * before and after a camera folder exists. Rows are only reachable after the helpers measure and
 * lay out each RecyclerView.
 */
package com.cydenix.invoice.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.BannerInfo;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.apply.ApplyAllActivity;
import com.cydenix.invoice.ui.main.fragment.MainPageFragment;
import com.cydenix.invoice.ui.message.MessageActivity;
import com.cydenix.invoice.widget.dialog.QrCoeDialog;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import server.StandInServer;
import testsupport.AppTest;

/**
 * The native shell: the home tab with the counts of v1/index/appHome, its modules'
 * catalogue (one more module saved to the home), its bell opening the message centre, which marks
 * one message read on a tap that goes through BannerHandle, and all read from its title bar, a
 * document's message opening the document only while the server has it.
 */
public class NativeShellJobTest extends AppTest {

    @Test
    public void homeCountsThenMessagesReadAndTappedThrough() {
        signIn();
        Map<String, Object> titles = message("发票抬头已更新", "INVOICE_TITLE", 2);
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("companyId", server.store().companyId());
        bill.put("userId", server.store().user().get("id"));
        bill.put("billType", "REIMBURSE");
        bill.put("billTypeName", "报销单");
        bill.put("status", "AUDIT");
        bill.put("amount", 1200.5);
        bill.put("reason", "出差");
        // The inserted bill gets an id from the store, which the bill message's kv and the later
        // open and delete use.
        server.store().insert("bills", bill);
        // BILL_DETAIL messages name their document through kv.bizId; the other message keeps the
        // empty kv set by the helper.
        message("报销单待审批", "BILL_DETAIL", 1).put("kv", Map.of("bizId", bill.get("id")));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Five tab fragments are expected; index 0 is the home page whose view is inspected below.
        assertEquals(5, main.fragments.size());
        View home = ((MainPageFragment) main.fragments.get(0)).getView();
        RecyclerView rows = home.findViewById(R.id.common_recyclerview);
        // The home data arrives asynchronously, so nothing is read until its adapter has at least
        // one row.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // Two unread messages: the red dot on the bell; the amount in approval and the bill in my card.
        assertEquals(View.VISIBLE, home.findViewById(R.id.title_tv_red_dot).getVisibility());
        // A 10000 px tall layout makes the RecyclerView bind every row, including the audit banner
        // and bill card that a 1920 px screen would leave off screen.
        layout(rows, 10000);
        // The amount 1200.5 is expected with a thousands separator and two decimals: 1,200.50.
        assertEquals("1,200.50", ((TextView) rows.findViewById(R.id.banner_tv_audit_amount)).getText().toString());
        // The bill row text joins billTypeName and reason with a colon.
        assertEquals("报销单:出差", text(rows, R.id.item_bill_tv_desc));

        // The modules' "more": the catalogue; in edit mode one more module joins the home's, saved on done.
        rows.findViewById(R.id.tv_more).performClick();
        // The catalogue activity is built from the intent the "more" click started.
        ApplyAllActivity all = Robolectric.buildActivity(ApplyAllActivity.class, nextStartedActivity()).setup().get();
        RecyclerView catalogue = all.findViewById(R.id.apply_all_recyclerview);
        waitFor(() -> catalogue.getAdapter().getItemCount() == 12);
        all.findViewById(R.id.apply_tv_edit).performClick();
        layout(catalogue);
        // In edit mode, row 8 of the twelve catalogue rows is the one whose button adds the BILL
        // module.
        catalogue.getChildAt(8).findViewById(R.id.item_apply_tv_delete).performClick();
        // The second click on the edit button ends edit mode and sends the module list to the
        // server.
        all.findViewById(R.id.apply_tv_edit).performClick();
        waitFor(() -> server.store().find("appModulars", m -> "BILL".equals(m.get("gotoType"))).size() == 1);
        // Nine modules are stored for the company once the BILL module is saved.
        assertEquals(9, server.store().find("appModulars", m -> server.store().companyId().equals(m.get("companyId"))).size());

        home.findViewById(R.id.tv_right_icon).performClick();
        Intent open = nextStartedActivity();
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        RecyclerView list = messages.controller.recyclerView;
        // Both seeded messages must be loaded before the rows are laid out and read.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals("发票抬头已更新", ((TextView) list.getChildAt(0).findViewById(R.id.message_tv_title)).getText().toString());

        // A tap marks the message read and opens its target through BannerHandle.
        list.getChildAt(0).performClick();
        Intent target = nextStartedActivity();
        assertEquals("com.cydenix.mine.title.CompanyTitleListActivity", target.getComponent().getClassName());
        // isRead is compared as text so that both a stored number 1 and a string "1" count as
        // read.
        waitFor(() -> "1".equals(String.valueOf(titles.get("isRead"))));
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.message_tv_dot).getVisibility());

        // All read, from the title bar; the list reloads without any unread dot.
        messages.findViewById(R.id.tv_right_icon).performClick();
        // Every stored message, the bill one included, must be marked read before the list is
        // checked.
        waitFor(() -> server.store().find("messages", m -> !"1".equals(String.valueOf(m.get("isRead")))).isEmpty());
        waitFor(() -> {
            // Laid out again on each poll, because the list reloads asynchronously and its new
            // rows have no views until then.
            layout(list);
            return list.getChildCount() == 2 && list.getChildAt(1).findViewById(R.id.message_tv_dot).getVisibility() == View.INVISIBLE;
        });

        // A document's message opens it while the server has it, else shows the server's answer.
        com.cydenix.invoice.util.FastClickUtils.clearAll();
        list.getChildAt(1).performClick();
        // The document screen receives the bill's id as its "id" extra.
        assertEquals(bill.get("id"), waitForStarted().getStringExtra("id"));
        server.store().delete("bills", (String) bill.get("id"));
        com.cydenix.invoice.util.FastClickUtils.clearAll();
        list.getChildAt(1).performClick();
        // With the bill deleted, the tap shows the server's not-found message as a toast and no
        // screen is checked.
        waitFor(() -> "单据不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));

        // A start ad that leads to the approval list: the main screen handles it and stays open.
        Hawk.put("LOCAL_UN_HANDLE_BANNER", StandInServer.GSON.fromJson("{\"gotoType\":\"BILL_LIST_APPROVAL\"}", BannerInfo.class));
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Handling the approval-list banner must leave the main screen open.
        assertFalse(again.isFinishing());
    }

    @Test
    public void qrCodeSaveReportsSuccessOnlyWhenTheImageIsWritten() {
        signIn();
        // Setting up the main screen is what shows the QR dialog, which is then found among the
        // shown dialogs.
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog qr = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The last QrCoeDialog shown is the one used.
            if (d instanceof QrCoeDialog) {
                qr = d;
            }
        }
        // No camera folder to write into: nothing is saved, so no success is shown.
        qr.findViewById(R.id.dialog_tv_save).performClick();
        // Without DCIM/Camera on external storage the save must not report success.
        assertNotEquals("保存成功", ShadowToast.getTextOfLatestToast());
        new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
        qr.findViewById(R.id.dialog_tv_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Inserts an unread message (isRead 0) for the signed-in user and company, with title reused
     * as content, and returns the map the store's insert hands back; createAt sets its order in
     * the list.
     */
    private static Map<String, Object> message(String title, String gotoType, long createAt) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", server.store().user().get("id"));
        m.put("companyId", server.store().companyId());
        m.put("title", title);
        m.put("content", title);
        m.put("typeName", "通知");
        m.put("msgTime", "2026-12-14 09:00");
        m.put("isRead", 0);
        m.put("gotoType", gotoType);
        m.put("kv", Map.of());
        m.put("createAt", createAt);
        return server.store().insert("messages", m);
    }

    /** The text of the first row of the list that has the view. */
    private static String text(RecyclerView rows, int id) {
        // Only rows that are laid out are children, so callers lay the list out first.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView v = rows.getChildAt(i).findViewById(id);
            if (v != null) {
                return v.getText().toString();
            }
        }
        throw new AssertionError("no row shows the view");
    }

    /**
     * The default size is a 1080 x 1920 screen.
     */
    private static void layout(RecyclerView view) {
        layout(view, 1920);
    }

    private static void layout(RecyclerView view, int height) {
        // Exact measure specs and a matching layout make the RecyclerView create and bind rows for
        // that area so getChildAt can reach them.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }
}
