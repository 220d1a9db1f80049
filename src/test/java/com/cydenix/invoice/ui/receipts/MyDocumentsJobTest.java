package com.cydenix.invoice.ui.receipts;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.cost.CostScreens;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StandInServer;
import testsupport.AppTest;

/**
 * Job 18: the user's documents are listed from the server, filtered by their kind through the
 * filter menu, and one opens in its detail.
 */
public class MyDocumentsJobTest extends AppTest {

    @Test
    public void listFilterAndOpen() throws Exception {
        signIn();
        String claim = save("通用报销单");
        String request = save("费用申请单");

        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReceiptsFragment documents = ReceiptsFragment.newInstance(0);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, documents).commitNow();
        documents.selectTab(ReceiptsFragment.TAB_MINE);
        MyDocumentsFragment mine = (MyDocumentsFragment) documents.getChildFragmentManager().getFragments().get(3);
        RecyclerView list = mine.binding.fmdtRecyclerview;
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Only the requests: the kind chosen in the filter menu.
        View menu = mine.menuViews.get(0);
        RecyclerView kinds = menu.findViewById(R.id.mmds_recyclerview1);
        waitFor(() -> kinds.getAdapter().getItemCount() > 1);
        CostScreens.clickRow(kinds, "费用申请单");
        menu.findViewById(R.id.mmdf_confirm).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("已筛选", mine.binding.fmdtMenu.mainTab.getText().toString());

        CostScreens.clickRow(list, orderNo(request));
        Intent detail = nextStartedActivity();
        assertEquals(ExpenseAccountActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(request, detail.getStringExtra("id"));
    }

    /** A document of the template, saved as the document form saves it. */
    @SuppressWarnings("unchecked")
    private static String save(String templateName) throws Exception {
        Object id = null;
        for (Map<String, Object> t : (List<Map<String, Object>>) CostScreens.call(server, "GET", "v1/bill/getTemplate", null)) {
            if (templateName.equals(t.get("name"))) {
                id = t.get("id");
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("templateId", id);
        body.put("customData", "[]");
        return (String) ((Map<String, Object>) CostScreens.call(server, "POST", "v1/bill/create", StandInServer.GSON.toJson(body))).get("id");
    }

    private static String orderNo(String billId) {
        return (String) server.store().get("bills", billId).get("orderNo");
    }
}
