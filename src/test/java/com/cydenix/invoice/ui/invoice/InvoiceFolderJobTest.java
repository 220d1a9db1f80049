/*
 * Two recognised invoices are driven through the folder's list, filter, detail, log, e-mail, edit
 * and delete screens, and then through batch selection into costs. Setup registers both invoices
 * on the server, changes the hotel's buyer name, and feeds a rendered PNG of each through
 * recognition. Each test then opens InvoiceActivity through openFolder with a TYPE extra, the
 * signed-in user and an AddCostInfo. The steps of the first test share one detail activity and
 * depend on each other in order: the detail stays open while the log, e-mail dialog and edit
 * screen each finish, and the delete runs last. Results are checked both on screen and in the
 * store.
 */
package com.cydenix.invoice.ui.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.UserInfo;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.invoice.detail.InvoiceDetailActivity;
import com.cydenix.invoice.ui.invoice.detail.SendEmailDialog;
import com.cydenix.invoice.ui.invoice.input.EditInvoiceActivity;
import com.cydenix.invoice.ui.invoice.verify.VerifyCationDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import testsupport.AppTest;

/**
 * The invoice folder: the recognised invoices are listed and filtered by a keyword; one
 * is opened, its compliance log read and accepted, it is e-mailed, edited and deleted (gone from the
 * folder); the rest are picked in batch and made into costs (the end of the picture job, TakePictureJobTest).
 */
public class InvoiceFolderJobTest extends AppTest {

    /**
     * The signed-in user is kept so that openFolder can pass it in every Intent.
     */
    private UserInfo user;
    private Map<String, Object> stationery;
    private Map<String, Object> hotel;

    @Before
    public void twoInvoicesInTheFolder() throws Exception {
        user = signIn();
        stationery = InvoiceJobTests.register(server, "011001900111", "10000001", "2024-03-05",
                "88.50", "100.00", "12345678901234567890", "甲文具有限公司");
        hotel = InvoiceJobTests.register(server, "011001900111", "10000002", "2024-03-06",
                "283.02", "300.00", "22345678901234567890", "乙酒店有限公司");
        // The hotel invoice names another buyer: its compliance check warns.
        hotel.put("purchaserName", "别家公司");
        // The buyer name is changed before this loop, so the PNG rendered for the hotel already
        // carries the other buyer. Each image is written to the app cache directory and named
        // after the invoice number.
        for (Map<String, Object> rec : List.of(stationery, hotel)) {
            InvoiceJobTests.recognise(server, InvoiceFiles.png(RuntimeEnvironment.getApplication().getCacheDir(),
                    rec.get("number") + ".png", InvoiceJobTests.fields(rec)));
        }
    }

    @Test
    public void listFilterOpenLogMailAndDelete() {
        // Without a class name, ONLY_FRAGMENT is false and the plain list type is opened.
        InvoiceFragment folder = openFolder(InvoiceActivity.TYPE_INVOICE_LIST);
        // rows returns −1 until the fragment's controller exists, which tells a list still loading
        // apart from an empty one.
        waitFor(() -> rows(folder) == 2);

        // Filter by a keyword: only the hotel stays.
        View filter = folder.getView();
        ((EditText) filter.findViewById(R.id.data_filter_ed_search)).setText("酒店");
        // Only after OK is clicked does the keyword take effect and reload the list.
        filter.findViewById(R.id.invoice_filter_tv_ok).performClick();
        waitFor(() -> rows(folder) == 1);
        // This reads the list's first laid-out child directly, so it relies on the folder having
        // been laid out, unlike the row helpers in the other tests.
        RecyclerView list = folder.controller.recyclerView;
        assertEquals(hotel.get("salesName"),
                ((TextView) list.getChildAt(0).findViewById(R.id.item_invoice_tv_salesName)).getText().toString());

        // Open it: the detail shows the warning of its compliance log.
        list.getChildAt(0).performClick();
        InvoiceDetailActivity detail = InvoiceJobTests.open(InvoiceDetailActivity.class,
                InvoiceJobTests.next(InvoiceDetailActivity.class));
        // The warning layout turns visible once the detail loads, and its text names the
        // buyer-name field altered in setup.
        waitFor(() -> detail.findViewById(R.id.invoice_detail_ly_error).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) detail.findViewById(R.id.invoice_detail_tv_error)).getText().toString().contains("购买方名称"));

        // The log: its entry, and accepting it removes the warning.
        detail.findViewById(R.id.invoice_detail_ly_error).performClick();
        VerifyCationDetailActivity log = InvoiceJobTests.open(VerifyCationDetailActivity.class,
                InvoiceJobTests.next(VerifyCationDetailActivity.class));
        // The hotel's log holds exactly one entry, the buyer-name mismatch.
        assertEquals(1, log.binding.recyclerview.getAdapter().getItemCount());
        log.binding.verificationDetailTvDeleteTip.performClick();
        // The dialog's positive button confirms accepting the log entry. The stored invoice's
        // verifyLogDTOList must then be empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitFor(log::isFinishing);
        Map<String, Object> stored = server.store().find("invoices", i -> "10000002".equals(i.get("number"))).get(0);
        assertTrue(((List<?>) stored.get("verifyLogDTOList")).isEmpty());

        // E-mail it.
        SendEmailDialog mail = SendEmailDialog.newInstance((String) stored.get("id"));
        // The e-mail dialog is shown directly with the stored invoice's id on the detail's
        // fragment manager; getDialog stays null until it has been created.
        mail.show(detail.getSupportFragmentManager(), "SendEmailDialog");
        waitFor(() -> mail.getDialog() != null);
        EditText address = mail.getDialog().findViewById(R.id.dialog_email_tv_email);
        address.setText("boss@example.com");
        mail.getDialog().findViewById(R.id.dialog_tv_send).performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first sentEmails record must carry the address typed into the dialog.
        assertEquals("boss@example.com", server.store().list("sentEmails").get(0).get("email"));

        // Edit it: saved, the server's answer read back.
        clickButton(detail, "编辑");
        // The edit screen is saved unchanged, and the success toast follows the server's answer.
        EditInvoiceActivity edit = InvoiceJobTests.open(EditInvoiceActivity.class, InvoiceJobTests.next(EditInvoiceActivity.class));
        edit.findViewById(R.id.tv_post).performClick();
        waitFor(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Delete it: gone from the folder.
        clickButton(detail, "删除");
        // Deletion needs the dialog's confirmation; the invoice then disappears from the store and
        // the detail finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitFor(detail::isFinishing);
        assertTrue(server.store().find("invoices", i -> "10000002".equals(i.get("number"))).isEmpty());
    }

    @Test
    public void pickedInvoicesBecomeCosts() {
        // Passing a class name turns ONLY_FRAGMENT on and sets it on the AddCostInfo for the
        // add-cost selection type.
        InvoiceFragment pick = openFolder(InvoiceActivity.TYPE_SELECT_ADD_COST, InvoiceFragment.class.getSimpleName());
        waitFor(() -> rows(pick) == 2);
        // Selecting all sums both invoices: 100.00 + 300.00 = 400.00. endsWith ignores whatever
        // prefix comes before the number.
        pick.selectAllBox.setChecked(true);
        assertTrue(pick.totalCashView.getText().toString().endsWith("400.00"));
        pick.partCreateView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitFor(() -> server.store().list("costs").size() == 2);
        // Comparing as sets makes the check independent of the order in which the costs were
        // stored.
        assertEquals(java.util.Set.of("100.00", "300.00"), java.util.Set.of(server.store().list("costs").get(0).get("amount"),
                server.store().list("costs").get(1).get("amount")));
        // Every invoice must now point to its cost through costId.
        for (Map<String, Object> inv : server.store().list("invoices")) {
            assertNotNull(inv.get("costId"));
        }
    }

    /**
     * Only the first class name given is used. The folder returned is the first InvoiceFragment
     * that is resumed, and if none is resumed the test fails with an AssertionError.
     */
    private InvoiceFragment openFolder(String type, String... className) {
        com.cydenix.base.model.invoice.AddCostInfo cost = new com.cydenix.base.model.invoice.AddCostInfo();
        if (className.length > 0) {
            cost.setClassName(className[0]);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra(com.cydenix.base.constant.Constant.originalUserInfoKey, user);
        intent.putExtra("AddCostInfo", cost);
        intent.putExtra(InvoiceActivity.ONLY_FRAGMENT, className.length > 0);
        InvoiceActivity activity = InvoiceJobTests.open(InvoiceActivity.class, intent);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof InvoiceFragment && f.isResumed()) {
                return (InvoiceFragment) f;
            }
        }
        throw new AssertionError("the folder list is not shown");
    }

    private static int rows(InvoiceFragment folder) {
        return folder.controller == null ? -1 : folder.controller.getData().size();
    }

    /**
     * Only direct children of the commit bar are searched. A match needs the exact visible text,
     * and contentEquals compares the CharSequence without converting it. If no button matches, the
     * helper fails.
     */
    private static void clickButton(InvoiceDetailActivity detail, String name) {
        android.view.ViewGroup buttons = detail.findViewById(R.id.invoice_detail_ly_commit);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View b = buttons.getChildAt(i);
            if (b instanceof TextView && name.contentEquals(((TextView) b).getText())) {
                b.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + name);
    }
}
