/*
 * Checks SMS parsing through InvoiceSmsCheckActivity. In the first test, the confirm button first
 * rejects an empty input. It then sends two pasted messages whose invoices were registered
 * beforehand, and the started result intent and the list screen are read back. A second test
 * pastes text with no invoice fields and waits for the not-found message while the screen stays
 * open. Each test builds its own activity with Robolectric.buildActivity, so no intent extras
 * reach it.
 */
package com.cydenix.invoice.ui.invoice.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.invoice.InvoiceJobTests;
import com.cydenix.invoice.ui.invoice.ocr.OcrResultListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import testsupport.AppTest;


/**
 * Pasted SMS text is sent to the server (the Retrofit discernMessage call), the invoices it
 * tells of (two messages pasted at once, each with its own fields) are listed in the recognition
 * results; an empty text gives the app's own message.
 */
public class SmsInvoiceJobTest extends AppTest {


    @Before
    public void signedInUser() {
        // Runs before each test so the screen works as a signed-in user.
        signIn();
    }

    @Test
    public void smsTextListsItsInvoices() {
        // Two records share a code and differ only in number, 24681357 and 24681358, so the parser
        // must keep each message's own fields.
        Map<String, Object> rec = InvoiceJobTests.register(server, "011002300211", "24681357", "2024-05-06",
                "176.99", "200.00", "73920184659201834756", "乙餐饮有限公司");
        InvoiceJobTests.register(server, "011002300211", "24681358", "2024-05-08",
                "79.65", "90.00", "83920184659201834757", "丙超市有限公司");
        InvoiceSmsCheckActivity sms = Robolectric.buildActivity(InvoiceSmsCheckActivity.class).setup().get();

        // Confirming with nothing typed only shows the empty-input message.
        sms.mBinding.tvConfirm.performClick();
        assertEquals("请输入短信内容", ShadowToast.getTextOfLatestToast());

        // The two messages are joined by a newline; each holds its own code, number, total and
        // seller.
        sms.mBinding.etInput.setText("【乙餐饮】您的电子发票已开具，发票代码：011002300211，发票号码：24681357，"
                + "价税合计：200.00元，开票日期：2024年5月6日，销售方：乙餐饮有限公司\n【丙超市】您的电子发票已开具，"
                + "发票代码：011002300211，发票号码：24681358，价税合计：90.00元，开票日期：2024年5月8日，销售方：丙超市有限公司");
        sms.mBinding.tvConfirm.performClick();

        // The result list is started with the parsed invoices under LIST.
        Intent result = InvoiceJobTests.next(OcrResultListActivity.class);
        @SuppressWarnings("unchecked")
        List<InvoiceInfo> found = (List<InvoiceInfo>) result.getSerializableExtra("LIST");
        // One invoice per message: two in all.
        assertEquals(2, found.size());
        assertEquals("24681357", found.get(0).getNumber());
        // The second message's invoice has its own fields and passes its check.
        assertEquals("24681358 90.00 TO_BE_CONFIRMED", found.get(1).getNumber() + " " + found.get(1).getAmountTax()
                + " " + found.get(1).getEntryStatus());
        // The SMS screen finishes after handing on the results.
        assertTrue(sms.isFinishing());

        // The list screen shows the invoice, checked against the register.
        OcrResultListActivity list = InvoiceJobTests.open(OcrResultListActivity.class, result);
        RecyclerView rows = list.mBinding.ocrListRecyclerview;
        // The adapter holds both invoices even though only the first row is read.
        assertEquals(2, rows.getAdapter().getItemCount());
        TextView name = rows.getChildAt(0).findViewById(R.id.item_result_tv_name);
        assertEquals(rec.get("salesName"), name.getText().toString());
        TextView number = rows.getChildAt(0).findViewById(R.id.item_result_tv_number);
        // The number row is shown with a No: prefix before the invoice number.
        assertEquals("No:24681357", number.getText().toString());

        // The invoice is now in the folder, found by its code and number.
        assertEquals(1, server.store().find("invoices", i -> "24681357".equals(i.get("number"))).size());
    }

    @Test
    public void smsWithoutInvoiceShowsNothingFound() {
        InvoiceSmsCheckActivity sms = Robolectric.buildActivity(InvoiceSmsCheckActivity.class).setup().get();
        sms.mBinding.etInput.setText("您的快递已到达驿站，请凭取件码 5-2-1008 取件");
        sms.mBinding.tvConfirm.performClick();
        // The not-found message comes only after the server answers, so the test waits for the
        // toast rather than reading it at once.
        InvoiceJobTests.waitFor(() -> "未获取到发票".equals(ShadowToast.getTextOfLatestToast()));
        // With nothing found, the SMS screen stays open so the text can be changed.
        assertFalse(sms.isFinishing());
    }
}
