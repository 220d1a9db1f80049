/*
 * Covers the invoice mailbox flows against the fake server. Before each test the user signs in, an
 * invoice is registered, and a PDF generated from its fields is attached to a mail addressed to
 * ACCOUNT. One test binds that mailbox, collects it, lists its vouchers and opens the mail's
 * recognition result. Another checks that the e-mail dialog's address suggestions appear only
 * while the dialog is open. The last opens the mailboxes from the home's mail card and picks the
 * mail's invoice into the results list. Screens are built from the intents that
 * InvoiceJobTests.next captures.
 */
package com.cydenix.invoice.ui.mailbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.common.network_engine.okhttp.OkHttpHelper;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.MailboxDialog;
import com.cydenix.invoice.ui.invoice.InvoiceFiles;
import com.cydenix.invoice.ui.invoice.InvoiceJobTests;
import com.cydenix.invoice.ui.invoice.ocr.OcrResultListActivity;
import com.cydenix.invoice.ui.main.MainActivity;
import com.cydenix.invoice.ui.mailbox.detail.MailDetailActivity;
import com.cydenix.invoice.ui.mailbox.ocr.MailOcrActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import testsupport.AppTest;

/**
 * The invoice mailbox: a mailbox is bound (the agreement is required first), collected,
 * its vouchers listed by month, a mail's recognition result opened, and mailbox invoices picked
 * into the folder (the results list shows them), the mailboxes opened from the home's mail card.
 */
public class MailboxJobTest extends AppTest {

    /**
     * Used both as the mailbox being bound and as the mail's recipient, so collecting that mailbox
     * finds the seeded mail.
     */
    private static final String ACCOUNT = "caiwu@mail.example";
    private UserInfo user;
    private Map<String, Object> rec;

    @Before
    public void aMailWithAnInvoiceArrives() throws Exception {
        user = signIn();
        // The returned record's fields feed the PDF, so the number 30000003 asserted later comes
        // from this registration.
        rec = InvoiceJobTests.register(server, "011001900111", "30000003", "2024-06-18",
                "94.34", "100.00", "32345678901234567890", "丁快递有限公司");
        File pdf = InvoiceFiles.pdf(RuntimeEnvironment.getApplication().getCacheDir(), "fp.pdf", InvoiceJobTests.fields(rec));
        Map<String, Object> attachment = new LinkedHashMap<>();
        attachment.put("name", "fp.pdf");
        attachment.put("bytes", Files.readAllBytes(pdf.toPath()));
        Map<String, Object> mail = new LinkedHashMap<>();
        mail.put("to", ACCOUNT);
        mail.put("from", "fapiao@seller.example");
        mail.put("fromName", "丁快递");
        mail.put("subject", "您的电子发票");
        mail.put("sentAt", 1718700000000L);
        mail.put("attachments", List.of(attachment));
        server.store().insert("mails", mail);
    }

    @Test
    public void bindCollectListAndOpenAMail() {
        // Login is first tapped without the agreement checked and must be refused; checking it and
        // tapping again binds the mailbox and closes the screen.
        AddMailboxActivity add = Robolectric.buildActivity(AddMailboxActivity.class).setup().get();
        add.binding.aamAccount.setText(ACCOUNT);
        add.binding.aamPassword.setText("auth-code");
        add.binding.aamLogin.performClick();
        assertEquals("请勾选已阅读并同意《示例应用授权协议》", ShadowToast.getTextOfLatestToast());
        add.binding.aamAgree.performClick();
        add.binding.aamLogin.performClick();
        waitFor(add::isFinishing);
        assertEquals("邮箱绑定成功", ShadowToast.getTextOfLatestToast());

        // The mailbox list shows it; collecting it brings in the mail.
        MailboxActivity boxes = Robolectric.buildActivity(MailboxActivity.class).setup().get();
        RecyclerView rows = boxes.binding.amxRecyclerview;
        // Both the adapter count and the child count are awaited, because getChildAt(0) needs a
        // laid-out row, not just data.
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        assertEquals(ACCOUNT, ((TextView) rows.getChildAt(0).findViewById(R.id.imll_email)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.imll_copy).performClick();
        // The wait ends only once the import count has been rendered on the row, so collection has
        // finished before the row is opened.
        waitFor(() -> "最近导入：1张".contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.imll_number)).getText()));

        // Its vouchers by month: a month header, then the mail.
        rows.getChildAt(0).performClick();
        MailboxListActivity vouchers = InvoiceJobTests.open(MailboxListActivity.class,
                InvoiceJobTests.next(MailboxListActivity.class));
        RecyclerView list = vouchers.binding.commonRecyclerview;
        // Two items appear, a month header at position 0 and the mail at position 1, which is why
        // child 1 is clicked.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        Intent opened = InvoiceJobTests.next(MailDetailActivity.class);
        // Opening the mail must mark the stored voucher read (readStatus 1); the test waits for
        // that before building the detail screen.
        waitFor(() -> server.store().list("vouchers").get(0).get("readStatus").equals(1));

        // The mail's recognition result.
        MailDetailActivity detail = InvoiceJobTests.open(MailDetailActivity.class, opened);
        assertEquals("您的电子发票", detail.binding.mailTvTitle.getText().toString());
        // The recognition summary arrives asynchronously, so only its text containing the count of
        // one invoice is awaited.
        waitFor(() -> detail.binding.mailDetailTvError.getText().toString().contains("共识别1张发票"));
    }

    /**
     * The e-mail dialog: typing offers the addresses mailed before; a dialog closed before that
     * answer comes offers nothing.
     */
    @Test
    public void mailboxDialogClosedBeforeTheHistoryAnswers() {
        // A previously mailed address is seeded so that typing its prefix has a match to suggest.
        server.store().insert("sentEmails", new LinkedHashMap<>(Map.of("email", ACCOUNT)));
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // This dialog is dismissed right after typing. The test then waits until OkHttp has no
        // running calls and drains the main looper so any late callback has run, and no popup may
        // exist.
        MailboxDialog closed = new MailboxDialog(screen, "", 1, null);
        closed.show();
        ((EditText) closed.findViewById(R.id.driv_input)).setText("caiwu");
        closed.dismiss();
        waitFor(() -> OkHttpHelper.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // A second dialog stays open through the answer, so the suggestion popup must appear and
        // be showing.
        MailboxDialog open = new MailboxDialog(screen, "", 1, null);
        open.show();
        ((EditText) open.findViewById(R.id.driv_input)).setText("caiwu");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        open.dismiss();
    }

    @Test
    public void mailboxInvoicesArePickedIntoTheFolder() {
        // The mail came to the user's own invoice address (no binding needed).
        server.store().list("mails").get(0).put("to", "fp" + user.getId() + "@invoice.test");
        // The home's mail card shows that address with its unread mail, and opens the mailboxes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first main fragment's list is the home page.
        RecyclerView home = main.fragments.get(0).getView().findViewById(R.id.common_recyclerview);
        // The home list is measured and laid out inside the wait, 10000 px tall so cards far down
        // get bound. This repeats on every poll because the data arrives asynchronously.
        waitFor(() -> {
            home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
            home.layout(0, 0, 1080, 10000);
            return home.findViewById(R.id.email_tv_account) != null;
        });
        // Climbs from the account TextView to the card row that contains it.
        View card = home.findContainingItemView(home.findViewById(R.id.email_tv_account));
        // Joins the card's address and count with a space, so the expected value reads as the
        // user's address followed by one unread mail.
        assertEquals("fp" + user.getId() + "@invoice.test 1", ((TextView) card.findViewById(R.id.email_tv_account)).getText() + " "
                + ((TextView) card.findViewById(R.id.item_bill_tv_Count)).getText());
        card.performClick();
        MailboxActivity boxes = InvoiceJobTests.open(MailboxActivity.class, InvoiceJobTests.next(MailboxActivity.class));
        waitFor(() -> "1".contentEquals(boxes.binding.amxNumber.getText()));

        boxes.binding.tvOcrInvoice.performClick();
        Intent pick = InvoiceJobTests.next(MailOcrActivity.class);
        MailOcrActivity ocr = InvoiceJobTests.open(MailOcrActivity.class, pick);
        RecyclerView list = ocr.controller.recyclerView;
        waitFor(() -> list.getChildCount() == 1);
        ocr.findViewById(R.id.item_mail_tv_ok).performClick();
        // Confirming with nothing selected must be refused with a toast; only after the first row
        // is tapped does confirm go through.
        assertEquals("请至少选择一张发票", ShadowToast.getTextOfLatestToast());
        list.getChildAt(0).performClick();
        ocr.findViewById(R.id.item_mail_tv_ok).performClick();

        // The picked invoices reach the results screen as a serializable list under "LIST"; the
        // picked one carries the registered number and the to-be-confirmed entry status.
        Intent results = InvoiceJobTests.next(OcrResultListActivity.class);
        @SuppressWarnings("unchecked")
        List<InvoiceInfo> picked = (List<InvoiceInfo>) results.getSerializableExtra("LIST");
        assertEquals("30000003", picked.get(0).getNumber());
        assertEquals(Constant.toBeConfirmedStatus, picked.get(0).getEntryStatus());
        assertTrue(ocr.isFinishing());
        // After picking, the store holds exactly one invoice with that number.
        assertEquals(1, server.store().find("invoices", i -> "30000003".equals(i.get("number"))).size());
    }
}
