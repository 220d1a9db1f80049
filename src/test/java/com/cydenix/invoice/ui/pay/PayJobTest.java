/*
 * Drives the bill payment screens end to end against the test server. A claim of 800.00 is put
 * straight into the server's store, and the pay screen is started for it. The test fills the form
 * through list-picker screens and the password dialog, then checks the server's records and the
 * payment record screens. Every helper follows one pattern: each screen is built from the intent
 * the previous tap started, and each check waits until asynchronous loading has put the expected
 * view or data in place.
 */
package com.cydenix.invoice.ui.pay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.RadioSelectActivity;
import com.cydenix.invoice.R;
import com.cydenix.base.databinding.CommonRecyclerviewBinding;
import com.cydenix.invoice.widget.dialog.BillPayPwdDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import testsupport.AppTest;

/**
 * Paying an approved document as cashier: through the bank (business type, settlement
 * channel, the server's passage types, a purpose) with the pay password; a missing purpose gets
 * the app's message; the server keeps the payment, the payer's balance and the document's
 * remaining amount drop, and the payment shows in the document's payment records and detail.
 */
public class PayJobTest extends AppTest {

    @Test
    public void payPartOfAClaimThroughTheBank() {
        // Sign-in comes first because the bill takes its company, user id and real name from the
        // signed-in user in the store.
        signIn();
        Map<String, Object> claim = new LinkedHashMap<>();
        claim.put("billType", "REIMBURSE");
        claim.put("billTypeName", "报销单");
        claim.put("status", "ADOPT");
        claim.put("companyId", server.store().companyId());
        claim.put("userId", server.store().user().get("id"));
        claim.put("userName", server.store().user().get("realname"));
        claim.put("orderNo", "BX20240701001");
        claim.put("reason", "北京差旅");
        claim.put("amount", "800.00");
        // ADOPT is the approved status; the id the store assigns is the one the pay screen is
        // started with.
        String billId = (String) server.store().insert("bills", claim).get("id");

        // A bare host activity only serves to start the pay screen; the intent that start records
        // is then used to build the real one.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BillPayActivity.Companion.start(host, billId);
        BillPayActivity pay = Robolectric.buildActivity(BillPayActivity.class, waitForStarted()).setup().get();
        // The screen loads the bill from the server, so the test waits for the amount; the stored
        // 800.00 is shown as 800.0.
        waitFor(() -> "800.0".equals(pay.mBinding.tvAmount.getText().toString()));
        assertEquals("银企直连", pay.mBinding.tvPayType.getText().toString());
        // Paying 500 of 800 leaves an amount remaining, which is why the bill's payStatus later
        // reads PART_PAID.
        pay.mBinding.etPayAmount.setText("500");

        pay.mBinding.tvType.performClick();
        choose("支付");
        // The settlement row must be visible once the business type is chosen, since its picker is
        // tapped next.
        assertEquals(View.VISIBLE, pay.mBinding.lySettlement.getVisibility());
        pay.mBinding.tvSettlement.performClick();
        choose("普快");
        pay.mBinding.tvPassage.performClick();
        choose("加急");
        pay.mBinding.tvPayment.performClick();
        // Everything but the purpose is set, so tapping pay only shows this message.
        assertEquals("请输入用途描述", ShadowToast.getTextOfLatestToast());

        pay.mBinding.etDes.setText("差旅费报销");
        pay.mBinding.tvPayment.performClick();
        BillPayPwdDialog password = dialog(pay);
        password.getMBinding().etPwd.setText("123456");
        password.getMBinding().tvOk.performClick();
        // The pay screen closes itself after the payment goes through; the toast and store checks
        // only hold after that.
        waitFor(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("PART_PAID", server.store().get("bills", billId).get("payStatus"));
        // The first paying account's stored balance after the 500 is taken from it.
        assertEquals("49500.00", server.store().list("payingAccounts").get(0).get("originalCurrencyAmount"));

        PayOrderActivity.start(host, billId);
        PayOrderActivity records = Robolectric.buildActivity(PayOrderActivity.class, waitForStarted()).setup().get();
        RecyclerView list = ((CommonRecyclerviewBinding) records.viewBinding).commonRecyclerview;
        // The first row is this bill's only payment record.
        View row = row(records, list);
        assertEquals("支付成功", text(row, R.id.tv_pay_state));
        row.performClick();
        // The row tap starts the detail screen, which must show the settlement, passage and
        // purpose chosen on the form.
        PayOrderDetailActivity detail = Robolectric.buildActivity(PayOrderDetailActivity.class, waitForStarted()).setup().get();
        assertEquals("普快", detail.mBinding.tvSettlement.getText().toString());
        assertEquals("加急", detail.mBinding.tvPassage.getText().toString());
        assertEquals("差旅费报销", detail.mBinding.tvDes.getText().toString());
    }

    /** Picks the option in the list screen the tap opened. */
    private static void choose(String option) {
        // The picker is built from the intent the previous tap started; its options arrive
        // asynchronously, hence the wait for a non-empty list.
        RadioSelectActivity select = Robolectric.buildActivity(RadioSelectActivity.class, waitForStarted()).setup().get();
        RecyclerView list = ((CommonRecyclerviewBinding) select.binding).commonRecyclerview;
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(select, list, i);
            if (option.equals(text(row, R.id.item_tv_name))) {
                row.performClick();
                // Waiting for the picker to finish lets its result reach the pay screen before the
                // next field is tapped.
                waitFor(select::isFinishing);
                return;
            }
        }
        // Reached only when no row's name equals the option.
        throw new AssertionError("no option " + option);
    }

    private static BillPayPwdDialog dialog(BillPayActivity pay) {
        // A one-element array carries the find out of the lambda, which cannot assign a local; on
        // each poll the last password dialog among the pay screen's fragments wins.
        BillPayPwdDialog[] found = new BillPayPwdDialog[1];
        waitFor(() -> {
            for (Fragment f : pay.getSupportFragmentManager().getFragments()) {
                if (f instanceof BillPayPwdDialog) {
                    found[0] = (BillPayPwdDialog) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static View row(Activity a, RecyclerView rv) {
        return row(a, rv, 0);
    }

    /**
     * Forces a 1080 by 1920 measure and layout of the whole window so the RecyclerView binds its
     * rows, then waits until position i has a view holder; only positions laid out within that
     * size are found.
     */
    private static View row(Activity a, RecyclerView rv, int i) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View row, int id) {
        // Assumes the row holds a TextView with that id.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

}
