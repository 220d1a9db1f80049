/*
 * Walks one borrowed loan through partial repayment against the fake server, first in cash and
 * then by transfer. It checks the pending amount on the repayment list after each step. A loan
 * bill is seeded first, and each screen is built from the intent the previous screen started,
 * taken back through waitForStarted. The list activity stays alive for the whole test, so its
 * first row is read again after each repayment. The private helpers find that list, count adapter
 * data, force a layout so the first row exists, and read a TextView from a row.
 */
package com.cydenix.invoice.ui.documents.repayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.bankaccount.AccountFragment;
import com.cydenix.invoice.ui.bankaccount.AccountListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import testsupport.AppTest;

/**
 * Repay a loan: the approved loan waits in the repayment list; an amount above what is
 * left is refused with the app's hint; 300 repaid in cash leaves 700, and the loan's history
 * shows the cash repayment, whose detail opens from it with its loan and amount; 200 repaid by
 * transfer, from the card chosen in the account picker, leaves 500.
 */
public class RepaymentJobTest extends AppTest {

    @Test
    public void repayPartOfALoanInCash() {
        signIn();
        // Seeds one approved (ADOPT) BORROW bill of 1000.00 for the signed-in user's company, so
        // the repayment list has exactly one loan to show.
        Map<String, Object> loan = new LinkedHashMap<>();
        loan.put("billType", "BORROW");
        loan.put("status", "ADOPT");
        loan.put("companyId", server.store().companyId());
        loan.put("userId", server.store().user().get("id"));
        loan.put("orderNo", "JK20240701001");
        loan.put("billTypeName", "借款单");
        loan.put("reason", "出差备用金");
        loan.put("amount", "1000.00");
        server.store().insert("bills", loan);

        // A bare activity serves only as the context for start; the intent it fires is recovered
        // by waitForStarted and used to build the real list screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RepaymentManagementActivity.start(host);
        RepaymentManagementActivity list = Robolectric.buildActivity(RepaymentManagementActivity.class, waitForStarted()).setup().get();
        RecyclerView loans = listOf(list);
        // Rows load asynchronously from the server, so the test waits for exactly one adapter item
        // before reading any text.
        waitFor(() -> data(loans) == 1);
        assertEquals("待还款：CNY 1,000.00", text(row(list, loans), R.id.pending_repayment));

        row(list, loans).findViewById(R.id.to_repay_btn).performClick();
        RepaymentActivity repay = Robolectric.buildActivity(RepaymentActivity.class, waitForStarted()).setup().get();
        assertEquals("JK20240701001", repay.binding.repaymentNumber.getText().toString());
        CashRepaymentFragment cash = (CashRepaymentFragment) repay.getSupportFragmentManager().getFragments().get(0);
        // Entering 1200 exceeds the 1000.00 pending, so submit must be refused with a toast and
        // the screen must stay open; 300 is then accepted.
        cash.mBinding.cashRepaymentInput.setText("1200");
        cash.mBinding.includeBottom.commonBottomTvCommit.performClick();
        assertEquals("已超出待还款：CNY 1,000.00，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(repay.isFinishing());
        cash.mBinding.cashRepaymentInput.setText("300");
        cash.mBinding.includeBottom.commonBottomTvCommit.performClick();
        waitFor(repay::isFinishing);
        assertEquals("还款成功！", ShadowToast.getTextOfLatestToast());
        // The list refreshes asynchronously after the repayment, and 1000.00 - 300.00 gives the
        // 700.00 pending awaited here.
        waitFor(() -> "待还款：CNY 700.00".equals(text(row(list, loans), R.id.pending_repayment)));
        assertEquals("CNY 300.00", text(row(list, loans), R.id.repayment_returned_amount));
        // The loan has no cost types, so no cost attribution goes with the repayment.
        assertEquals(null, server.store().list("repayments").get(0).get("costTypeSubid"));

        // Tapping the row body, rather than its repay button, opens the loan's repayment history.
        row(list, loans).performClick();
        RepaymentHistoryActivity history = Robolectric.buildActivity(RepaymentHistoryActivity.class, waitForStarted()).setup().get();
        RecyclerView records = history.binding.commonRecyclerview;
        waitFor(() -> data(records) == 1);
        View record = row(history, records);
        assertEquals("现金还款", text(record, R.id.repayment_item_way));
        assertEquals("CNY 300.00", text(record, R.id.repayment_item_price));
        record.performClick();
        RepaymentDetailsActivity detail = Robolectric.buildActivity(RepaymentDetailsActivity.class, waitForStarted()).setup().get();
        waitFor(() -> "借款单号：JK20240701001".equals(detail.binding.repaymentDetailsNumber.getText().toString()));
        assertEquals("还款金额：CNY 300.00", detail.binding.repaymentDetailsAmount.getText().toString());

        // A personal bank account is added so the account picker has exactly one card to offer.
        server.store().insert("bankAccounts", new LinkedHashMap<>(Map.of("companyId", server.store().companyId(),
                "userId", server.store().user().get("id"), "type", "PERSONAGE", "account", "6222021001000000001")));
        row(list, loans).findViewById(R.id.to_repay_btn).performClick();
        RepaymentActivity again = Robolectric.buildActivity(RepaymentActivity.class, waitForStarted()).setup().get();
        again.binding.takePicTvTransfer.performClick();
        // The transfer page is the second fragment and uses the same fragment class as the cash
        // page.
        CashRepaymentFragment transfer = (CashRepaymentFragment) again.getSupportFragmentManager().getFragments().get(1);
        // No default account and none chosen yet: the transfer asks for the repayment account.
        transfer.mBinding.cashRepaymentInput.setText("200");
        transfer.mBinding.includeBottom.commonBottomTvCommit.performClick();
        assertEquals("请选择还款账户！", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        // The repayment account is chosen by opening the card list and tapping its first row.
        transfer.mBinding.repaymentAccountLayout.mDatvLabel.performClick();
        AccountListActivity cards = Robolectric.buildActivity(AccountListActivity.class, waitForStarted()).setup().get();
        AccountFragment cardList = (AccountFragment) cards.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> cardList.displayedAccounts.size() == 1);
        row(cards, cardList.binding.commonRecyclerview).performClick();
        transfer.mBinding.receiveAccountLayout.mDatvLabel.performClick();
        ReceiveAccountActivity payees = Robolectric.buildActivity(ReceiveAccountActivity.class, waitForStarted()).setup().get();
        // Only a non-empty payee list is awaited, because no payee is seeded here.
        waitFor(() -> data(payees.binding.commonRecyclerview) > 0);
        row(payees, payees.binding.commonRecyclerview).performClick();
        transfer.mBinding.cashRepaymentInput.setText("200");
        transfer.mBinding.includeBottom.commonBottomTvCommit.performClick();
        waitFor(again::isFinishing);
        // 700.00 - 200.00 gives the 500.00 pending after the transfer.
        waitFor(() -> "待还款：CNY 500.00".equals(text(row(list, loans), R.id.pending_repayment)));
    }

    /**
     * Waits until a fragment is attached, then assumes the first one is the
     * RepaymentManageFragment; any other fragment in that slot fails the cast.
     */
    private static RecyclerView listOf(RepaymentManagementActivity a) {
        waitFor(() -> !a.getSupportFragmentManager().getFragments().isEmpty());
        Fragment all = a.getSupportFragmentManager().getFragments().get(0);
        return ((RepaymentManageFragment) all).binding.fmdtRecyclerview;
    }

    /**
     * Counts the adapter's data items, not laid-out children, and assumes the adapter is a
     * BaseQuickAdapter.
     */
    private static int data(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /**
     * Nothing lays views out here on its own, so the window is measured and laid out at 1080x1920
     * to make the RecyclerView bind position 0. Only that first row is returned, after its holder
     * appears.
     */
    private static View row(Activity a, RecyclerView rv) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Throws if the id is missing from the row or is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

}
