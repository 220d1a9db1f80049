/*
 * Checks budget control across the claim form, the budget picker, the budget check, the documents
 * that use a budget and a claim's budget execution screen. Claims are made either through the UI
 * (`submitTravelClaim`, which stops at the budget picker and chooses the department budget) or
 * posted directly (`claimOn`), and both occupy a budget chosen by name. Assertions read the stored
 * bills and budgets through `server.store()`. `budget` looks up a budget by name. Intents taken
 * from `waitForStarted` are sometimes opened out of order, so the order of the `waitForStarted`
 * calls must match the order in which the app starts the screens.
 */
package com.cydenix.invoice.ui.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.common.network_engine.okhttp.OkHttpHelper;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.budget.BudgetActivity;
import com.cydenix.invoice.ui.documents.budget.BudgetNetWorkActivity;
import com.cydenix.invoice.ui.documents.budget.SelectOccupyBudgetActivity;
import com.cydenix.invoice.util.FastClickUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StandInServer;

/**
 * Budgets: the travel claim may occupy one of two budgets. Its submit asks for the budget
 * (SelectOccupyBudgetActivity); the department budget has 3,000 left, so a claim of 4,000 shows the
 * over-budget warning; its budget check (BudgetActivity) shows the excess; submitted anyway, the
 * claim is among the documents using the budget (BudgetUsedDetailsActivity), and its budget
 * execution (BudgetNetWorkActivity) shows what it occupies.
 */
public class BudgetJobTest extends DocumentsTestBase {

    @Test
    public void chooseBudgetWarnOverBudgetSubmitAndSeeItUsed() {
        // 4,000 against the 3,000.00 left in the department budget, which is expected to trigger
        // the warning.
        ExpenseAccountActivity form = submitTravelClaim("4000", "3,000.00");
        View window = form.getWindow().getDecorView();
        waitFor(() -> text(window, "预算管控：1条") != null);
        // The excess is 4000 − 3000 = 1000.00, and the amount still available stays 3000.00.
        assertNotNull(text(window, "【部门差旅预算】超出预算1000.00元，可用3000.00元"));

        form.findViewById(R.id.mTvShowBudget).performClick();
        // The budget check's intent is kept and opened only after the submit, below.
        Intent check = waitForStarted();
        assertEquals(BudgetActivity.class.getName(), check.getComponent().getClassName());
        form.findViewById(R.id.mBtnConfirm).performClick(); // 确定: submit anyway
        waitFor(() -> "AUDIT".equals(bills().get(0).get("status")));
        // The stored bill occupies exactly the chosen department budget, by its id.
        assertEquals(List.of(budget("部门差旅预算").get("id")), bills().get(0).get("budgetOccupy"));
        // This is the claim's detail, which the submit starts. It is taken here, so the later
        // `waitForStarted` calls return the screens opened afterwards; it is opened further down.
        Intent submitted = waitForStarted();

        BudgetActivity budget = open(BudgetActivity.class, check);
        RecyclerView rows = budget.findViewById(R.id.common_recyclerview);
        layout(rows);
        // The over-budget share is 1000 / 3000, about 33.3%, shown as 33%.
        assertNotNull(text(rows, "超标33%"));
        assertNotNull(text(rows, "1,000.00"));
        text(rows, "部门差旅预算").performClick();
        Intent usedIntent = waitForStarted();
        assertEquals(BudgetUsedDetailsActivity.class.getName(), usedIntent.getComponent().getClassName());
        BudgetUsedDetailsActivity used = open(BudgetUsedDetailsActivity.class, usedIntent);
        RecyclerView docs = used.findViewById(R.id.fmdt_recyclerview);
        waitFor(() -> docs.getAdapter().getItemCount() > 1);
        layout(docs);
        assertNotNull(text(docs, String.valueOf(bills().get(0).get("orderNo"))));
        assertNotNull(text(docs, "事由：北京出差"));
        assertNotNull(text(docs, "4,000.00")); // occupied while in approval
        CreateDocumentJobTest.clickableParent(text(docs, "事由：北京出差")).performClick();
        Intent usedBy = waitForStarted();
        assertEquals(ExpenseAccountActivity.class.getName(), usedBy.getComponent().getClassName());
        // The row opens this claim's own detail, identified by its id extra.
        assertEquals(bills().get(0).get("id"), usedBy.getStringExtra("id"));

        // The claim's budget execution (查看预算执行, BudgetNetWorkActivity): what it occupies.
        ExpenseAccountActivity claim = open(ExpenseAccountActivity.class, submitted);
        ViewGroup buttons = claim.findViewById(R.id.mBottomGroup);
        // Waits until the buttons have been drawn with the "more" image first.
        waitFor(() -> buttons.getChildCount() > 0 && buttons.getChildAt(0) instanceof ImageView);
        buttons.getChildAt(0).performClick(); // more
        // The "more" button shows a popup window, and its menu is read from the latest popup.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        CreateDocumentJobTest.clickableParent(text(menu, "查看预算执行")).performClick();
        Intent execution = waitForStarted();
        assertEquals(BudgetNetWorkActivity.class.getName(), execution.getComponent().getClassName());
        BudgetNetWorkActivity occupied = open(BudgetNetWorkActivity.class, execution);
        RecyclerView budgets = occupied.findViewById(R.id.common_recyclerview);
        waitFor(() -> budgets.getAdapter().getItemCount() > 0 && text(budgets, "部门差旅预算") != null);
        layout(budgets);
        assertNotNull(text(budgets, "本次占用总额：报销金额"));
        assertNotNull(text(budgets, "4,000.00"));

        // Approving it, the approver's budget check shows the excess once, though the approval
        // screen draws its checks again when the server's answer comes.
        FastClickUtils.clearAll();
        CreateDocumentJobTest.button(claim, "同意").performClick();
        Intent approve = waitForStarted();
        assertEquals(DocumentsDisagreeActivity.class.getName(), approve.getComponent().getClassName());
        DocumentsDisagreeActivity approval = open(DocumentsDisagreeActivity.class, approve);
        // Waits until no network call is running, then runs the main thread's posted work. This
        // makes sure the screen's second draw of its checks has happened before the budget check
        // is opened.
        waitFor(() -> OkHttpHelper.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        approval.mBinding.mTvShowBudget.performClick();
        BudgetActivity approverCheck = open(BudgetActivity.class, waitForStarted());
        RecyclerView checked = approverCheck.findViewById(R.id.common_recyclerview);
        layout(checked);
        List<TextView> shown = new ArrayList<>();
        collect(checked, TextView.class, shown);
        // Counts every view showing the occupied-total line. A count of 1 shows that redrawing the
        // checks did not add a second copy.
        int excess = 0;
        for (TextView t : shown) {
            excess += "本次占用总额：报销金额".contentEquals(t.getText()) ? 1 : 0;
        }
        assertEquals(1, excess);
    }

    /**
     * What is left of a budget counts the documents in approval that occupy it: with 2,000 of the
     * 3,000 taken by another claim, a claim of exactly the 1,000 left passes without a warning.
     */
    @Test
    public void whatIsLeftCountsOtherClaimsAndMayBeUsedUp() {
        // Another claim already occupies 2,000 of the department budget's 3,000.
        claimOn("部门差旅预算", "2000");

        // What is left is 3000 − 2000 = 1,000.00, and the claim asks for exactly that.
        ExpenseAccountActivity form = submitTravelClaim("1000", "1,000.00");
        // With no warning to confirm, the submit goes straight on to the detail.
        Intent detail = waitForStarted();
        assertEquals(ExpenseAccountActivity.class.getName(), detail.getComponent().getClassName());
        // Index 1 is this claim; index 0 is the one posted by `claimOn`.
        assertEquals("AUDIT", bills().get(1).get("status"));
        assertEquals(List.of(budget("部门差旅预算").get("id")), bills().get(1).get("budgetOccupy"));
        assertNull(text(form.getWindow().getDecorView(), "预算管控：1条"));
    }

    /**
     * Approving several at once, the approver is told which claims pass their budget (and may
     * open them) and which do not.
     */
    @Test
    public void batchApprovalNamesTheClaimsOverBudget() {
        // 3,500 exceeds the department budget's 3,000, so this claim is the one expected among the
        // over-budget ones.
        String over = claimOn("部门差旅预算", "3500");
        claimOn("年度差旅预算", "1000");
        ArrayList<AssociatedDataInfo> chosen = new ArrayList<>();
        for (Object row : listed("v1/bill/pageWithUserList?tabType=AUDIT")) {
            // Round-trips each listed row through Gson to turn the parsed map into the
            // `AssociatedDataInfo` the batch screen takes.
            chosen.add(StandInServer.GSON.fromJson(StandInServer.GSON.toJson(row), AssociatedDataInfo.class));
        }
        assertEquals(2, chosen.size());
        // the waiting list's batch mode starts it with the chosen documents
        EnterApproveActivity.startWithDataInfo(Robolectric.buildActivity(android.app.Activity.class).setup().get(), true, chosen,
                EnterApproveActivity.UpdateType.AGREE, true, me(), null);
        EnterApproveActivity batch = open(EnterApproveActivity.class, waitForStarted());
        View window = batch.getWindow().getDecorView();
        waitFor(() -> text(window, "预算超标:") != null);
        assertNotNull(text(window, "预算未超标:"));
        // Goes up from the header text to the list that holds the header and the claims under it.
        ViewGroup overList = (ViewGroup) text(window, "预算超标:").getParent().getParent();
        assertEquals(2, overList.getChildCount()); // the header and the one claim
        // Each claim is named as the user's real name, a dash, the template name and a trailing
        // semicolon.
        TextView claim = text(overList.getChildAt(1), me().getRealname() + "-差旅报销单;");
        claim.performClick();
        Intent opened = waitForStarted();
        assertEquals(ExpenseAccountActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(over, opened.getStringExtra("id"));
    }

    /** A travel claim submitted (as from another device) on this budget: its id. */
    static String claimOn(String budgetName, String amount) {
        // The template is then looked up in the store's `billTemplates`, which the test expects to
        // be filled after this list call.
        call("GET", "v1/bill/template/list", null);
        Object template = server.store().find("billTemplates", t -> "差旅报销单".equals(t.get("name"))).get(0).get("id");
        // The request body is built by hand: AUDIT status, a reason and this amount, and one
        // budget check that occupies the named budget's id.
        String claim = "{\"templateId\":\"" + template + "\",\"status\":\"AUDIT\",\"reconfirm\":true,\"customData\":"
                + "[{\"keyName\":\"reason\",\"type\":\"text\",\"value\":\"上海出差\"},{\"keyName\":\"amount\",\"type\":\"money\",\"value\":\"" + amount + "\"}],"
                + "\"budgetCheckList\":[{\"budgetOccupy\":[{\"budgetId\":\"" + budget(budgetName).get("id") + "\"}]}]}";
        Map<?, ?> bill = (Map<?, ?>) call("POST", "v1/bill/create", claim);
        assertEquals("AUDIT", bill.get("status"));
        return (String) bill.get("id");
    }

    /**
     * Opens the travel claim, fills it with this amount, submits, sees what is left of the
     * department budget and chooses it.
     */
    static ExpenseAccountActivity submitTravelClaim(String amount, String left) {
        ExpenseAccountActivity form = CreateDocumentJobTest.openTemplate("差旅报销单");
        RecyclerView list = form.findViewById(R.id.mRecyclerView);
        input(list, "出差事由").setText("北京出差");
        input(list, "报销金额（CNY）").setText(amount);
        CreateDocumentJobTest.button(form, "提交").performClick();

        // On submit, the travel claim first opens the budget picker, where a budget is chosen.
        Intent choose = waitForStarted();
        assertEquals(SelectOccupyBudgetActivity.class.getName(), choose.getComponent().getClassName());
        SelectOccupyBudgetActivity pick = open(SelectOccupyBudgetActivity.class, choose);
        RecyclerView costs = pick.findViewById(R.id.fmdt_recyclerview);
        layout(costs);
        assertNotNull(text(costs, "年度差旅预算"));
        // The department budget's row must show `left`, the amount still available, as formatted
        // by the app.
        assertNotNull(text(CreateDocumentJobTest.clickableParent(text(costs, "部门差旅预算")), left));
        CreateDocumentJobTest.clickableParent(text(costs, "部门差旅预算")).performClick();
        // Clears the click guard, so that the confirm tap right after the row tap is not dropped.
        FastClickUtils.clearAll();
        pick.findViewById(R.id.asad_sure).performClick();
        // Returns the form, since the submit goes on after the picker and the caller checks what
        // follows.
        return form;
    }

    static Map<String, Object> budget(String name) {
        for (Map<String, Object> b : server.store().list("budgets")) {
            if (name.equals(b.get("name"))) {
                return b;
            }
        }
        // Fails the test with the name when no budget has it.
        throw new AssertionError(name);
    }
}
