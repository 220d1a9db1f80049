/*
 * Checks the documents page's waiting-approval and copied-to-me lists against the test server.
 * Documents are created through the server's create call, and each names the signed-in user as a
 * copy recipient. All of them therefore appear in the copied list, while only the one submitted
 * for approval appears in the waiting list. The tests host the documents fragment or open its
 * per-kind page, tap rows and confirm the clear-unread question. They then read both the rows'
 * unread marks and the bill's ccSeenBy record in the store.
 */
package com.cydenix.invoice.ui.receipts;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.DocumentsTypeInfo;
import com.cydenix.base.model.documents.DocumentsTypeInfos;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.cost.CostScreens;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StandInServer;
import testsupport.AppTest;

/**
 * The documents waiting for the user's approval and those copied to the user are listed
 * from the server; a copied one shows unread until opened (its detail opens), and "clear unread"
 * clears the rest on the server.
 */
public class ForMeJobTest extends AppTest {

    @Test
    public void waitingAndCopiedDocuments() throws Exception {
        String me = signIn().getId();
        String first = copyToMe(me);
        String second = copyToMe(me);
        // AUDIT submits this one for approval; it is also copied to the user, which is why the
        // copied list later holds three rows, not two.
        String toApprove = save(me, "AUDIT", "费用申请单");

        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReceiptsFragment documents = ReceiptsFragment.newInstance(0);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, documents).commitNow();
        // The child fragments are read by position: 0 is the waiting list, and 2, further down, is
        // the copied list.
        WaitApprovalFragment waiting = (WaitApprovalFragment) documents.getChildFragmentManager().getFragments().get(0);
        RecyclerView toDo = waiting.binding.fmdtRecyclerview;
        waitFor(() -> toDo.getAdapter().getItemCount() == 1);
        CostScreens.clickRow(toDo, orderNo(toApprove));
        // The row tap starts the detail with the document's id as the id extra.
        assertEquals(toApprove, nextStartedActivity().getStringExtra("id"));

        ReceiveMeFragmen copied = (ReceiveMeFragmen) documents.getChildFragmentManager().getFragments().get(2);
        RecyclerView list = copied.binding.fmdtRecyclerview;
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // All three start unread, none having been opened.
        assertEquals(List.of(true, true, true), unread(list));

        // Opening one, a second later (the lists take no two taps within a second): its detail,
        // and its mark goes.
        Thread.sleep(1100);
        CostScreens.clickRow(list, orderNo(second));
        Intent detail = nextStartedActivity();
        assertEquals(ExpenseAccountActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(second, detail.getStringExtra("id"));
        // The second document sits in the middle of three rows whichever way the list orders them,
        // so only the middle mark goes.
        assertEquals(List.of(true, false, true), unread(list));

        // Clear unread: the server marks the rest read, and the list says so.
        copied.binding.mLlFunction.performClick();
        // Clear unread asks first; the latest dialog is that question.
        Dialog confirm = ShadowDialog.getLatestDialog();
        CostScreens.find(confirm.getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> unread(list).equals(List.of(false, false, false)));
        // The first document was never opened, so only the clear can have put the user into its
        // ccSeenBy list.
        assertEquals(List.of(me), server.store().get("bills", first).get("ccSeenBy"));
    }

    /**
     * The documents page's own page for one of its kinds (as its grid opens it, with the kind from
     * the server's tab list): the copies, and "clear unread" on the title bar.
     */
    @Test
    public void copiedOnTheirOwnPage() throws Exception {
        String me = signIn().getId();
        String copy = copyToMe(me);
        DocumentsTypeInfo cc = null;
        // The tab list is fetched as plain maps, written back to JSON and read again as typed
        // DocumentsTypeInfos groups.
        for (DocumentsTypeInfos group : StandInServer.GSON.<List<DocumentsTypeInfos>>fromJson(StandInServer.GSON.toJson(
                CostScreens.call(server, "GET", "v1/bill/tabItemList", null)), new TypeToken<List<DocumentsTypeInfos>>() {
        }.getType())) {
            for (DocumentsTypeInfo t : group.getTabItemInfoVOS()) {
                // The last item of type CC in any group wins; with none, cc stays null and the
                // count check throws.
                cc = "CC".equals(t.getType()) ? t : cc;
            }
        }
        // The count is 1 because exactly one document is copied to the user.
        assertEquals(Integer.valueOf(1), cc.getCount());

        MyReceiptsActivity.start(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), cc);
        MyReceiptsActivity page = Robolectric.buildActivity(MyReceiptsActivity.class, nextStartedActivity()).setup().get();
        TextView clear = page.getTitleBar().getRightBtn();
        // The test waits for the title bar's right button to become visible before reading and
        // tapping it.
        waitFor(() -> clear.getVisibility() == View.VISIBLE);
        assertEquals("清除未读", clear.getText().toString());
        clear.performClick();
        CostScreens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // The clear reaches the server asynchronously, so the store is polled until ccSeenBy holds
        // the user.
        waitFor(() -> List.of(me).equals(server.store().get("bills", copy).get("ccSeenBy")));
        assertEquals(List.of(me), server.store().get("bills", copy).get("ccSeenBy"));
    }

    /** Which rows of the list show the unread mark, top down. */
    private static List<Boolean> unread(RecyclerView list) {
        // The rows are read from the list's laid-out children, so only rows placed by the layout
        // are reported, in screen order.
        CostScreens.layOut(list);
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i).findViewById(R.id.irdv_new).getVisibility() == View.VISIBLE);
        }
        return out;
    }

    private static String copyToMe(String me) throws Exception {
        // WAIT keeps these out of the waiting list, which holds only the AUDIT document.
        return save(me, "WAIT", "通用报销单");
    }

    /** A document of the user's, copied to the user, as the document form saves or submits it. */
    private static String save(String me, String status, String templateName) throws Exception {
        Map<String, Object> body = new LinkedHashMap<>();
        // The last template with the name supplies the id; with no match the body has no
        // templateId at all.
        for (Map<String, Object> t : (List<Map<String, Object>>) CostScreens.call(server, "GET", "v1/bill/getTemplate", null)) {
            if (templateName.equals(t.get("name"))) {
                body.put("templateId", t.get("id"));
            }
        }
        // customData goes as a JSON string, here an empty array.
        body.put("customData", "[]");
        body.put("ccUserIds", List.of(me));
        body.put("status", status);
        // The create call returns the stored bill; its id is the key for the store and for the
        // detail intent.
        Map<String, Object> bill = (Map<String, Object>) CostScreens.call(server, "POST", "v1/bill/create", StandInServer.GSON.toJson(body));
        return (String) bill.get("id");
    }

    private static String orderNo(String billId) {
        return (String) server.store().get("bills", billId).get("orderNo");
    }
}
