/*
 * Tests the hand-entry check form in two screens that both host InvoiceInputFragment:
 * InvoiceInputActivity for a new invoice and InputCorrectionActivity for one whose check failed.
 * The first test walks the form's validation messages up to a passing check that opens
 * EditInvoiceActivity. The second test recognises a picture drawn with wrong amounts through the
 * server and opens the result list with those results. It then corrects the amount and checks that
 * the row is redrawn as passed. checkForm reads the fragment's binding, so it only works once the
 * activity has attached that fragment.
 */
package com.cydenix.invoice.ui.invoice.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.invoice.AddCostInfo;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.FragmentInvoiceInputBinding;
import com.cydenix.invoice.ui.invoice.InvoiceFiles;
import com.cydenix.invoice.ui.invoice.InvoiceJobTests;
import com.cydenix.invoice.ui.invoice.ocr.OcrResultListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import testsupport.AppTest;


/**
 * An invoice typed by hand is checked with the server and opened for saving; a missing
 * required field gives the app's own message; an invoice whose check failed is corrected and
 * checked again (InputCorrectionActivity), and the result list shows the corrected one.
 */
public class InvoiceInputJobTest extends AppTest {

    /**
     * Set before each test; listIntent reuses it so every screen runs as the same user.
     */
    private UserInfo user;

    @Before
    public void signedInUser() {
        // Runs before each test, so the user exists before any record is registered.
        user = signIn();
    }

    @Test
    public void typedInvoiceIsCheckedAndOpenedForSaving() throws Exception {
        // The record's number 13572468 and check code are what the typed values must match.
        Map<String, Object> rec = InvoiceJobTests.register(server, "011001900111", "13572468", "2024-03-05",
                "88.50", "100.00", "12345678901234567890", "甲文具有限公司");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), InvoiceInputActivity.class);
        // enterTypeKey takes optionOne, the same value listIntent passes as ENTERTYPE.
        start.putExtra(Constant.enterTypeKey, Constant.optionOne);
        start.putExtra(Constant.originalUserInfoKey, user);
        start.putExtra("AddCostInfo", new AddCostInfo());
        InvoiceInputActivity input = InvoiceJobTests.open(InvoiceInputActivity.class, start);
        // Both tests reach the form through checkForm rather than the activity's own views.
        FragmentInvoiceInputBinding form = checkForm(input);

        // Nothing typed: the app's own message names the first missing field.
        form.includeBottom.commonBottomTvCommit.performClick();
        // With every field empty, the message named is the invoice number's.
        assertEquals("请输入发票号码", ShadowToast.getTextOfLatestToast());

        // Half typed with a letter O for the zero, then typed right.
        form.invoiveInputLyInvoiceCode.getContentEditText().setText("0110019O01");
        // A code whose type is checked with the last 6 of the check code.
        form.invoiveInputLyInvoiceCode.getContentEditText().setText("011001900111");
        form.invoiveInputLyInvoiceNumber.getContentEditText().setText("13572468");
        // The time field takes the date as epoch milliseconds in string form; the parse uses the
        // default time zone.
        form.invoiveInputLyTime.setText(String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse("2024-03-05").getTime()));
        form.includeBottom.commonBottomTvCommit.performClick();
        // With code, number and date filled in, the next missing field for this code is the check
        // code's last six digits.
        assertEquals("请输入校验码后6位", ShadowToast.getTextOfLatestToast());

        // 567890 is the last six digits of the registered check code 12345678901234567890.
        form.invoiveInputLyCheckCode.getContentEditText().setText("567890");
        form.includeBottom.commonBottomTvCommit.performClick();
        // A passing check starts EditInvoiceActivity with the checked invoice under the JSONSTR
        // extra.
        Intent edit = InvoiceJobTests.next(EditInvoiceActivity.class);
        InvoiceInfo checked = (InvoiceInfo) edit.getSerializableExtra("JSONSTR");
        assertEquals(rec.get("salesName"), checked.getSalesName());
        // checkStatus 1 marks the invoice as found in the register.
        assertEquals(1, checked.getCheckStatus());
        // The input screen finishes once the edit screen is started.
        assertTrue(input.isFinishing());

        // The same invoice checked again is found again, not added twice.
        assertEquals(1, server.store().find("invoices", i -> "13572468".equals(i.get("number"))).size());
        EditInvoiceActivity editor = InvoiceJobTests.open(EditInvoiceActivity.class, edit);
        // The editor's type label must show the same text as the checked invoice's getTypeText.
        assertEquals(checked.getTypeText(), ((TextView) editor.findViewById(R.id.item_tv_invoice_type)).getText().toString());
    }

    @Test
    public void failedCheckIsCorrectedAndCheckedAgain() throws Exception {
        // A special VAT invoice (its code's 8th digit 1): checked with its amount before tax.
        Map<String, Object> rec = InvoiceJobTests.register(server, "1100231130", "24689753", "2024-04-01",
                "300.00", "339.00", "", "丙科技有限公司");
        // The type is set on the record itself, so fields(rec) below carries it into the picture.
        rec.put("type", "SPECIAL");
        // The picture is read with a wrong amount: its check fails.
        Map<String, String> seen = InvoiceJobTests.fields(rec);
        // 30.00 and 33.90 are each a tenth of the registered 300.00 and 339.00, so recognition
        // reads a consistent pair that still fails the check.
        seen.put("amount", "30.00");
        seen.put("amountTax", "33.90");
        File picture = InvoiceFiles.png(RuntimeEnvironment.getApplication().getCacheDir(), "wrong.png", seen);
        // Recognition runs straight through the server helper, with no screen involved, and
        // returns the parsed invoices.
        List<InvoiceInfo> recognised = InvoiceJobTests.recognise(server, picture);
        // The first result must carry the failed-check status; that status is what later lets the
        // row open the correction screen.
        assertEquals(Constant.checkFailStatus, recognised.get(0).getEntryStatus());

        OcrResultListActivity list = InvoiceJobTests.open(OcrResultListActivity.class,
                listIntent(new ArrayList<>(recognised)));
        RecyclerView rows = list.mBinding.ocrListRecyclerview;
        rows.setItemAnimator(null); // a changed row is then rebound in place
        // Tapping the failed row opens InputCorrectionActivity.
        rows.getChildAt(0).performClick();
        InputCorrectionActivity correction = InvoiceJobTests.open(InputCorrectionActivity.class,
                InvoiceJobTests.next(InputCorrectionActivity.class));
        FragmentInvoiceInputBinding form = checkForm(correction);
        // The correction form opens already filled with the recognised invoice's number.
        assertEquals("24689753", form.invoiveInputLyInvoiceNumber.getTextContent());

        // Only the amount is retyped: for this special invoice the check uses the amount before
        // tax, so 300.00 must match the register.
        form.invoiveInputLyCash.getContentEditText().setText("300.00");
        form.includeBottom.commonBottomTvCommit.performClick();
        // The correction screen finishes after the new check answers; the toast is read only after
        // that.
        InvoiceJobTests.waitFor(correction::isFinishing);
        assertEquals("纠正重查成功!", ShadowToast.getTextOfLatestToast());

        // The result list shows the corrected invoice: checked, no longer failed.
        InvoiceJobTests.relayout(rows);
        TextView error = rows.getChildAt(0).findViewById(R.id.item_result_tv_error);
        // A hidden error view means the row no longer shows a failure.
        assertEquals(android.view.View.GONE, error.getVisibility());
        Map<String, Object> stored = server.store().find("invoices", i -> "24689753".equals(i.get("number"))).get(0);
        // The server record moves from failed to TO_BE_CONFIRMED with checkStatus 1.
        assertEquals("TO_BE_CONFIRMED", stored.get("entryStatus"));
        assertEquals(1, stored.get("checkStatus"));
    }

    /**
     * Builds the result list with the given invoices under LIST and the same entry type, user and
     * AddCostInfo as the input screen.
     */
    private Intent listIntent(ArrayList<InvoiceInfo> invoices) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OcrResultListActivity.class);
        intent.putExtra("LIST", invoices);
        intent.putExtra("ENTERTYPE", Constant.optionOne);
        intent.putExtra(Constant.originalUserInfoKey, user);
        intent.putExtra("AddCostInfo", new AddCostInfo());
        return intent;
    }

    /**
     * Returns the binding of the first InvoiceInputFragment found; both input screens host one.
     */
    private static FragmentInvoiceInputBinding checkForm(androidx.fragment.app.FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof InvoiceInputFragment) {
                return ((InvoiceInputFragment) f).binding;
            }
        }
        // Thrown when the activity holds no InvoiceInputFragment.
        throw new AssertionError("the check form is not shown");
    }
}
