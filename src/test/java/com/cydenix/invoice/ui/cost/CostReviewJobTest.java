/*
 * Checks the costs tab end to end against the in-process server. Three costs are recorded, one of
 * them in USD. The unreported list must show them under one month header with the total in yuan.
 * Two of them are then turned into an expense claim, whose form, submission and stored bill are
 * checked. The last one is deleted through the app's warning dialog. List state is read from the
 * tab's adapter and the bound views, and store state from server.store().
 */
package com.cydenix.invoice.ui.cost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydenix.base.model.ButtonType;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import testsupport.AppTest;

/**
 * The costs tab lists the unreported costs under their month with the month's total;
 * in select mode (nothing chosen: the app says so) two are chosen and turned into an expense
 * claim (the document form opens with them and their total; submitted, it is stored with that
 * total and takes them into reimbursement), and the one left is deleted.
 */
public class CostReviewJobTest extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void selectDeleteAndClaim() throws Exception {
        signIn();
        CostScreens.recordCost(server, "100", "CNY", "交通费", "火车票");
        CostScreens.recordCost(server, "20.50", "CNY", "餐饮费", "工作餐");
        CostScreens.recordCost(server, "10", "USD", "办公用品");

        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewCostFragment tab = NewCostFragment.newInstance(0);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        CostFragment unreported = (CostFragment) tab.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = unreported.binding.costRecyclerview;
        // Four items are one month header plus the three costs. The adapter count is awaited,
        // since the costs arrive asynchronously.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The RecyclerView is laid out by hand so that its children exist for getChildAt and row
        // clicks.
        CostScreens.layOut(list);
        // One month: its header carries the sum in yuan (10 USD at 7.10).
        assertEquals("191.50", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.icgt1_sum)).getText().toString());

        tab.binding.costSelect.performClick();
        assertEquals(View.VISIBLE, unreported.binding.costGroupSelect.getVisibility());
        unreported.binding.costBaoxiao.performClick();
        // Claiming with nothing selected must not open the form. It only shows the 请选择数据 toast.
        assertEquals("请选择数据", ShadowToast.getTextOfLatestToast());
        CostScreens.clickRow(list, "交通费/火车票");
        CostScreens.clickRow(list, "餐饮费/工作餐");
        assertEquals("已选：2", unreported.binding.tvSelectCount.getText().toString());

        unreported.binding.costBaoxiao.performClick();
        Intent form = nextStartedActivity();
        assertEquals(ExpenseAccountActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("LISTCOST", form.getStringExtra("type"));
        List<String> claimed = new ArrayList<>();
        for (CostListInfo c : (List<CostListInfo>) form.getSerializableExtra(ExpenseAccountActivity.LISTCOST)) {
            claimed.add(c.getExpenseTypeName() + " " + c.getAmount());
        }
        // Only the two chosen costs are passed, in list order, with amounts formatted to two
        // decimals (100 becomes 100.00).
        assertEquals(List.of("交通费/火车票 100.00", "餐饮费/工作餐 20.50"), claimed);
        // The claim form opens on the company's template for costs, the two costs in its details.
        ExpenseAccountActivity claim = Robolectric.buildActivity(ExpenseAccountActivity.class, form).setup().get();
        TextView total = claim.findViewById(R.id.mBaoXiao);
        // The claim total is the two costs' sum, 100.00 + 20.50 = 120.50, shown with its currency
        // code.
        waitFor(() -> "CNY 120.50".equals(total.getText().toString()));
        RecyclerView fields = claim.findViewById(R.id.mRecyclerView);
        CostScreens.layOut(fields);
        // Child 1 of the form is the cost-details field, which holds its own RecyclerView of the
        // claimed costs.
        RecyclerView details = fields.getChildAt(1).findViewById(R.id.mRecyclerView);
        assertNotNull(CostScreens.find(details, "交通费/火车票"));
        assertNotNull(CostScreens.find(details, "CNY 20.50"));
        // Submitted with its reason, the claim takes the two costs into reimbursement.
        ((EditText) fields.getChildAt(0).findViewById(R.id.dsiv_input)).setText("出差");
        claim.findViewById(R.id.mBottomGroup).findViewWithTag(ButtonType.SUBMIT).performClick();
        // The activity finishing marks a completed submit. Only then are the stored bill and the
        // costs' statuses checked.
        waitFor(claim::isFinishing);
        assertEquals("120.50", server.store().list("bills").get(0).get("amount"));
        // The list drops to two, the month header and the remaining office-supplies cost, once the
        // claimed costs leave the unreported list.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        for (Map<String, Object> cost : server.store().list("costs")) {
            // Claimed costs move to REIMBURSE. The unclaimed one stays UNBOUND.
            assertEquals(cost.get("expenseTypeName").equals("办公用品") ? "UNBOUND" : "REIMBURSE", cost.get("status"));
        }

        // Delete the office supplies, after the app's warning.
        tab.binding.costSelect.performClick();
        CostScreens.clickRow(list, "办公用品");
        unreported.binding.costDelete.performClick();
        Dialog warning = ShadowDialog.getLatestDialog();
        // The delete happens only after the warning dialog's 删除 button is pressed.
        CostScreens.find(warning.getWindow().getDecorView(), "删除").performClick();
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        // Two costs remain in the store, the claimed ones. The deleted cost is the one removed.
        assertEquals(2, server.store().list("costs").size());
    }
}
