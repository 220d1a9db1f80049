/*
 * Covers the user's own documents tab. Documents are created through the server's create call and
 * listed in the hosted documents fragment. The list is narrowed through the kind filter menu, and
 * a row opens in the expense detail screen. The detail's bottom bar buttons are found by their
 * ButtonType tag, or in the more popup when the bar leaves them out. Actions that ask a question
 * are confirmed through the dialog's positive button. Results are read from toasts and from the
 * store: the operation log, the status and whether the bill still exists.
 */
package com.cydenix.invoice.ui.receipts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydenix.base.model.ButtonType;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.cost.CostScreens;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StandInServer;
import testsupport.AppTest;

/**
 * The user's documents are listed from the server, filtered by their kind through the
 * filter menu, and one opens in its detail; there it is urged, withdrawn and deleted.
 */
public class MyDocumentsJobTest extends AppTest {

    @Test
    public void listFilterAndOpen() throws Exception {
        signIn();
        // Both are saved without a status, so both are listed before filtering.
        String claim = save("通用报销单");
        String request = save("费用申请单");

        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReceiptsFragment documents = ReceiptsFragment.newInstance(0);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, documents).commitNow();
        // The mine tab is selected before its fragment, the fourth child, is read.
        documents.selectTab(ReceiptsFragment.TAB_MINE);
        MyDocumentsFragment mine = (MyDocumentsFragment) documents.getChildFragmentManager().getFragments().get(3);
        RecyclerView list = mine.binding.fmdtRecyclerview;
        // The list fills from the server, so the test waits for both documents.
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Only the requests: the kind chosen in the filter menu.
        View menu = mine.menuViews.get(0);
        RecyclerView kinds = menu.findViewById(R.id.mmds_recyclerview1);
        // The menu's kinds load asynchronously, so the test waits for them before tapping one.
        waitFor(() -> kinds.getAdapter().getItemCount() > 1);
        CostScreens.clickRow(kinds, "费用申请单");
        menu.findViewById(R.id.mmdf_confirm).performClick();
        // The filter takes effect on confirm; the list then reloads with the request alone.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The menu tab's label changes to show that a filter is on.
        assertEquals("已筛选", mine.binding.fmdtMenu.mainTab.getText().toString());

        CostScreens.clickRow(list, orderNo(request));
        Intent detail = nextStartedActivity();
        assertEquals(ExpenseAccountActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(request, detail.getStringExtra("id"));
    }

    /**
     * A submitted document of mine, opened from the list: urged (the server logs it), withdrawn
     * (its status changes) and, opened again, deleted: the list no longer shows it.
     */
    @Test
    public void urgeWithdrawAndDelete() throws Exception {
        signIn();
        // AUDIT submits the document, the state in which the detail is expected to offer urging
        // and withdrawing.
        String id = save("费用申请单", "AUDIT");
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReceiptsFragment documents = ReceiptsFragment.newInstance(0);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, documents).commitNow();
        documents.selectTab(ReceiptsFragment.TAB_MINE);
        MyDocumentsFragment mine = (MyDocumentsFragment) documents.getChildFragmentManager().getFragments().get(3);
        RecyclerView list = mine.binding.fmdtRecyclerview;
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        // Urging and withdrawing are both done on this one detail screen.
        ExpenseAccountActivity detail = open(list, id);
        confirm(detail, ButtonType.URGING);
        waitFor(() -> "催办成功".equals(ShadowToast.getTextOfLatestToast()));
        // Urging appends an URGING entry to the bill's operation log in the store.
        assertEquals("URGING", lastLog(id));
        confirm(detail, ButtonType.CANCEL);
        waitFor(() -> "撤销成功".equals(ShadowToast.getTextOfLatestToast()));
        // Withdrawing sets the bill's status to CANCEL.
        assertEquals("CANCEL", server.store().get("bills", id).get("status"));

        // The detail is opened again so its bar reflects the withdrawn document, which is then
        // deleted.
        detail = open(list, id);
        press(detail, ButtonType.DELETE);
        // Delete asks through a ReceiptsDeleteDialog fragment, so its positive button is found by
        // scanning the detail's fragments rather than through the latest dialog.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReceiptsDeleteDialog) {
                f.getView().findViewById(R.id.btn_pos).performClick();
            }
        }
        // The list's data empties once the deletion goes through; the detail has closed and the
        // store no longer has the bill.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        assertTrue(detail.isFinishing());
        assertNull(server.store().get("bills", id));
    }

    /** Opens the document's detail from its row, as the list starts it. */
    private static ExpenseAccountActivity open(RecyclerView list, String id) {
        // Lays the list out again on each poll until exactly one row is a child; open is only used
        // while a single document is listed.
        waitFor(() -> {
            CostScreens.layOut(list);
            return list.getChildCount() == 1;
        });
        com.cydenix.invoice.util.FastClickUtils.clearAll(); // the user taps later than the list's one-second guard
        CostScreens.clickRow(list, orderNo(id));
        ExpenseAccountActivity detail = Robolectric.buildActivity(ExpenseAccountActivity.class, nextStartedActivity()).setup().get();
        // The bottom bar gets its buttons once the detail has loaded the document, and press needs
        // them.
        waitFor(() -> ((ViewGroup) detail.findViewById(R.id.mBottomGroup)).getChildCount() > 0);
        return detail;
    }

    /** Taps the detail's button (in the more menu when the bar has no room for it). */
    private static void press(ExpenseAccountActivity detail, ButtonType button) {
        View bar = detail.findViewById(R.id.mBottomGroup);
        View v = bar.findViewWithTag(button);
        if (v == null) {
            bar.findViewWithTag(ButtonType.MORE_BTN).performClick();
            // The more button opens a popup window whose content holds the buttons left off the
            // bar; if neither has the tag, v stays null and the click throws.
            v = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewWithTag(button);
        }
        v.performClick();
        // Runs the main looper's queued work so whatever the click posts is in place before the
        // caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the detail's button and confirms the question it asks. */
    private static void confirm(ExpenseAccountActivity detail, ButtonType button) {
        press(detail, button);
        // The latest dialog is the question the button asked; btn_pos confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
    }

    @SuppressWarnings("unchecked")
    private static Object lastLog(String billId) {
        // Assumes the log is non-empty; its last entry is the latest operation.
        List<Map<String, Object>> log = (List<Map<String, Object>>) server.store().get("bills", billId).get("operateLogList");
        return log.get(log.size() - 1).get("operateType");
    }

    private static String save(String templateName) throws Exception {
        // A null status means saved, not submitted.
        return save(templateName, null);
    }

    /** A document of the template, saved (status null) or submitted (AUDIT) as the document form does. */
    @SuppressWarnings("unchecked")
    private static String save(String templateName, String status) throws Exception {
        Object id = null;
        // The last template with the name supplies the id; with no match, id stays null.
        for (Map<String, Object> t : (List<Map<String, Object>>) CostScreens.call(server, "GET", "v1/bill/getTemplate", null)) {
            if (templateName.equals(t.get("name"))) {
                id = t.get("id");
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("templateId", id);
        body.put("customData", "[]");
        body.put("status", status);
        return (String) ((Map<String, Object>) CostScreens.call(server, "POST", "v1/bill/create", StandInServer.GSON.toJson(body))).get("id");
    }

    private static String orderNo(String billId) {
        return (String) server.store().get("bills", billId).get("orderNo");
    }
}
