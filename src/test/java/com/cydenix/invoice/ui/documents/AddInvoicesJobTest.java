/*
 * Builds an approved claim directly through the server API, with one 300.00 cost (id c1) and no
 * invoice. It registers and recognises a matching invoice image. Then it walks the app from the
 * claim's detail to the replenish screen and the invoice folder, and back. The checks confirm that
 * the server linked the invoice to cost c1 and that the reopened claim shows it. A last step has
 * the approver confirm the invoice with 部分收票 and reads the confirmation off the stored claim.
 * openDetail, fragment and costOfClaim tie the screens to the stored bill.
 */
package com.cydenix.invoice.ui.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.invoice.InvoiceActivity;
import com.cydenix.invoice.ui.invoice.InvoiceFiles;
import com.cydenix.invoice.ui.invoice.InvoiceFragment;
import com.cydenix.invoice.ui.invoice.InvoiceJobTests;
import com.cydenix.invoice.ui.invoice.comfirm.InvoiceConfirmActivity;
import com.cydenix.invoice.ui.invoice.replenish.ReplenishInvoiceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StandInServer;

/**
 * An approved claim whose cost came without an invoice. Its detail offers to add
 * invoices (ReplenishInvoiceActivity); one is picked from the invoice folder for the cost and
 * sent; the server attaches it to the cost, and the claim, opened again, shows the invoice.
 */
public class AddInvoicesJobTest extends DocumentsTestBase {

    @Test
    public void addAnInvoiceToTheCostOfAnApprovedClaim() throws Exception {
        String billId = approvedClaim();
        // The invoice's number, 10000003, is what the later store lookup searches for. Its 300.00
        // matches the cost's amount.
        Map<String, Object> rec = InvoiceJobTests.register(server, "011001900111", "10000003", "2026-03-05",
                "283.02", "300.00", "32345678901234567890", "丙铁路有限公司");
        InvoiceJobTests.recognise(server, InvoiceFiles.png(RuntimeEnvironment.getApplication().getCacheDir(),
                "train.png", InvoiceJobTests.fields(rec)));

        ExpenseAccountActivity detail = openDetail(billId);
        RecyclerView form = detail.findViewById(R.id.mRecyclerView);
        View replenish = form.findViewById(R.id.mLyReplenishInvoice);
        // The add-invoice entry is shown on the approved claim's form, because its cost has no
        // invoice.
        assertEquals(View.VISIBLE, replenish.getVisibility());
        replenish.performClick();
        ReplenishInvoiceActivity add = open(ReplenishInvoiceActivity.class, waitForStarted());
        // The replenish screen heads its cost with the cost type number and name taken from the
        // claim, 0102-交通费/火车票.
        assertNotNull(text(add.findViewById(R.id.ly_top), "0102-交通费/火车票"));

        add.findViewById(R.id.fl_add).performClick();
        Intent folderIntent = waitForStarted();
        assertEquals(InvoiceActivity.class.getName(), folderIntent.getComponent().getClassName());
        InvoiceFragment folder = fragment(open(InvoiceActivity.class, folderIntent));
        // The folder must have loaded exactly the one recognised invoice before select-all is
        // used, so only that invoice is picked.
        waitFor(() -> folder.controller != null && folder.controller.getData().size() == 1);
        folder.selectAllBox.setChecked(true);
        folder.costButton.performClick(); // 确定
        RecyclerView picked = add.findViewById(R.id.recyclerview_invoice);
        waitFor(() -> picked.getAdapter().getItemCount() == 1);
        add.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> "补录发票成功".equals(ShadowToast.getTextOfLatestToast()));

        Map<?, ?> invoice = server.store().find("invoices", i -> "10000003".equals(i.get("number"))).get(0);
        // The invoice found by its number is attached to c1, the claim's only cost.
        assertEquals("c1", invoice.get("costId"));
        ExpenseAccountActivity again = openDetail(billId);
        RecyclerView form2 = again.findViewById(R.id.mRecyclerView);
        layout(form2);
        // The claim is opened afresh, so the form is rebuilt from the server and now shows one
        // invoice.
        assertNotNull(text(form2, "1发票"));

        // The approver takes the invoice in (部分收票, InvoiceConfirmActivity): it is confirmed.
        waitFor(() -> CreateDocumentJobTest.buttonOrNull(again, "部分收票") != null);
        CreateDocumentJobTest.button(again, "部分收票").performClick();
        Intent confirmIntent = waitForStarted();
        assertEquals(InvoiceConfirmActivity.class.getName(), confirmIntent.getComponent().getClassName());
        InvoiceConfirmActivity confirm = open(InvoiceConfirmActivity.class, confirmIntent);
        confirm.findViewById(R.id.tv_allSelect).performClick();
        // One invoice is selected, and the total matches its 300.00 amount, shown as CNY 300.0.
        assertEquals("共选中 1 张，合计 CNY 300.0", ((android.widget.TextView) confirm.findViewById(R.id.tv_count)).getText().toString());
        confirm.findViewById(R.id.tv_ok).performClick();
        waitFor(() -> "确认成功".equals(ShadowToast.getTextOfLatestToast()));
        // After confirmation, the first invoice on the claim's cost reports showInvoiceAddLogo as
        // 0.
        assertEquals(0, ((Map<?, ?>) ((List<?>) costOfClaim().get("invoiceVoList")).get(0)).get("showInvoiceAddLogo"));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> costOfClaim() {
        // The claim's fields are read from its stored customDataJson. The approval field's list
        // holds the costs, and the first one is returned.
        for (Object f : (List<?>) bills().get(0).get("customDataJson")) {
            if ("approval".equals(((Map<?, ?>) f).get("type"))) {
                return (Map<String, Object>) ((List<?>) ((Map<?, ?>) f).get("list")).get(0);
            }
        }
        throw new AssertionError("no costs");
    }

    /** A claim with one cost of 300.00 and no invoice, submitted and approved. */
    private static String approvedClaim() {
        Map<String, Object> cost = new LinkedHashMap<>();
        cost.put("id", "c1");
        cost.put("costTypeNumber", "0102");
        cost.put("expenseTypeName", "交通费/火车票");
        cost.put("amount", "300.00");
        cost.put("originalCurrencyAmount", "300.00");
        cost.put("currencyCode", "CNY");
        cost.put("currencyRate", "1");
        cost.put("startAt", String.valueOf(System.currentTimeMillis()));
        List<Object> form = new ArrayList<>();
        form.add(Map.of("id", "reason", "type", "text", "keyName", "reason", "text", "报销事由", "value", "出差车票"));
        form.add(Map.of("id", "approval", "type", "approval", "keyName", "approval", "text", "费用明细",
                "list", List.of(cost), "value", List.of("c1")));
        Map<String, Object> body = new LinkedHashMap<>();
        // the company's template for costs (a claim opened from costs names none)
        body.put("templateId", ((Map<?, ?>) call("GET", "v1/bill/template/get", null)).get("templateId"));
        body.put("status", "AUDIT");
        // customData is sent as a JSON string of the form fields, not as nested JSON.
        body.put("customData", StandInServer.GSON.toJson(form));
        Map<?, ?> bill = (Map<?, ?>) call("POST", "v1/bill/create", StandInServer.GSON.toJson(body));
        // The claim is created in AUDIT and then approved with status 1 through the approval flow.
        // The assertion that follows requires the stored bill to have reached ADOPT.
        call("POST", "v3/approval/flow/approval", "{\"billId\":\"" + bill.get("id") + "\",\"status\":\"1\"}");
        assertEquals("ADOPT", bills().get(0).get("status"));
        return (String) bill.get("id");
    }

    private static ExpenseAccountActivity openDetail(String billId) {
        // The detail is started from the application context, and the Intent it produces is built
        // into the activity.
        ExpenseAccountActivity.startDetail(RuntimeEnvironment.getApplication(), ExpenseAccountActivity.DETAILS, billId, me());
        ExpenseAccountActivity detail = open(ExpenseAccountActivity.class, waitForStarted());
        RecyclerView form = detail.findViewById(R.id.mRecyclerView);
        // The form's adapter fills in after loading, so the test waits for at least one field
        // before laying it out.
        waitFor(() -> form.getAdapter() != null && form.getAdapter().getItemCount() > 0);
        layout(form);
        return detail;
    }

    private static InvoiceFragment fragment(InvoiceActivity folder) {
        // Only the resumed InvoiceFragment is the folder on screen. If none is resumed, the lookup
        // fails.
        for (Fragment f : folder.getSupportFragmentManager().getFragments()) {
            if (f instanceof InvoiceFragment && f.isResumed()) {
                return (InvoiceFragment) f;
            }
        }
        throw new AssertionError("the invoice folder is not shown");
    }
}
