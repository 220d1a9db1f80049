/*
 * Runs the bank-account screens end to end against the server that the AppTest base provides.
 * signIn gives the signed-in user, and waitForStarted supplies the Intent of each activity the app
 * starts, from which the next Robolectric activity is built. The server's store is then read to
 * check what was saved. Helpers find the list fragment, lay the window out at 1080×1920 so
 * RecyclerView rows get holders, and match rows by their joined text. EventBus carries the chosen
 * city in and the picked account out, and the test posts and subscribes to those events itself.
 */
package com.cydenix.invoice.ui.bankaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.bank.BankCardInfo;
import com.cydenix.base.model.cost.CostCityInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.bankaccount.add.AddBankAccountActivity;
import com.cydenix.invoice.ui.remembercost.CostCityEvent;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import testsupport.AppTest;

/**
 * Bank accounts: the personal account list (/app/account) starts empty; an account is
 * added with its bank and branch chosen from the server's directory; it is edited (made the
 * default) and deleted through the account dialog; in a document's picker a tap hands it back;
 * an account number that is not 8-30 digits is refused with the server's message, a blank one
 * with the app's own.
 */
public class BankAccountJobTest extends AppTest {

    @Test
    public void addEditPickAndDeleteAnAccount() {
        // The plain host Activity only launches the list; the list itself is built from the Intent
        // that the launch produced.
        UserInfo user = signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Started with no select event, unlike the picker further down, so a row is managed rather
        // than handed back.
        AccountListActivity.startSelect(host, null, user);
        AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class, waitForStarted()).setup().get();
        AccountFragment personal = accountFragment(list);
        // Loading is asynchronous, so the test waits until the empty view shows instead of
        // asserting at once.
        waitFor(() -> personal.binding.emptyView.getRoot().getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", personal.binding.emptyView.edvTxt.getText().toString());

        // Add: the bank from the directory, the city as the city picker reports it, then the branch.
        list.binding.accountTvAdd.performClick();
        AddBankAccountActivity add = Robolectric.buildActivity(AddBankAccountActivity.class, waitForStarted()).setup().get();
        // The account holder's name is prefilled with the signed-in user's name.
        assertEquals(user.getName(), add.binding.bankEtName.getText().toString());
        add.binding.bankLyBankname.performClick();
        // pick taps the row whose text contains the name and asserts that the bank list finishes;
        // the add screen then shows the chosen bank.
        pick(Robolectric.buildActivity(BankNameListActivity.class, waitForStarted()).setup().get(), "招商银行");
        assertEquals("招商银行", add.binding.bankEtBankname.getText().toString());
        // The city is delivered the way the add screen receives it: as a CostCityEvent on the
        // default EventBus, carrying the city id and its parent id.
        CostCityInfo city = new Gson().fromJson("{\"id\":\"110100\",\"parentId\":\"110000\",\"name\":\"北京市\"}", CostCityInfo.class);
        EventBus.getDefault().post(new CostCityEvent(city, 0));
        add.binding.bankIvBranchesSelect.performClick();
        pick(Robolectric.buildActivity(BankNameListActivity.class, waitForStarted()).setup().get(), "招商银行北京东城支行");
        // Picking a branch fills in its bank code; only its length of 12 characters is checked.
        assertEquals(12, add.binding.bankTvCode.getText().length());

        // A blank number gets the app's message; a malformed one the server's.
        add.binding.includeBottom.commonBottomTvCommit.performClick();
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        // "6225 88AB" contains a space and letters. The refusal comes back from the server, hence
        // the waitFor, and the screen must stay open afterwards.
        add.binding.bankEtAccount.setText("6225 88AB");
        add.binding.includeBottom.commonBottomTvCommit.performClick();
        waitFor(() -> "银行账号格式不正确，请输入8-30位数字".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        // Sixteen digits falls inside 8-30, so the save succeeds, the screen finishes and the
        // personal list reloads to one row.
        add.binding.bankEtAccount.setText("6225880112345678");
        add.binding.includeBottom.commonBottomTvCommit.performClick();
        waitFor(add::isFinishing);
        waitFor(() -> rowCount(personal) == 1);
        // The store holds the city as a JSON array, parent id first and then city id, from the
        // event posted above, and the account belongs to the signed-in user.
        Map<String, Object> saved = server.store().list("bankAccounts").get(0);
        assertEquals("[\"110000\",\"110100\"]", saved.get("bankCityIdJson"));
        assertEquals(user.getUserId(), saved.get("userId"));
        // A freshly added account is not the default, so its tag stays hidden.
        assertEquals(View.GONE, row(personal, 0).itemBankTvTag.getVisibility());

        // Edit through the dialog: make it the default account.
        row(personal, 0).itemBankTvEdit.performClick();
        // Idling lets the dialog fragment's show transaction commit, so dialog() can find it in
        // the fragment manager.
        shadowOf(Looper.getMainLooper()).idle();
        AccountDialog dialog = (AccountDialog) dialog(list);
        // A tap outside the dialog leaves it open.
        dialog.getDialog().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(dialog.getDialog().isShowing());
        dialog.getMBinding().dialogAccountTvEdit.performClick();
        // Edit opens the add screen again, filled from the saved account.
        AddBankAccountActivity edit = Robolectric.buildActivity(AddBankAccountActivity.class, waitForStarted()).setup().get();
        assertEquals("6225880112345678", edit.binding.bankEtAccount.getText().toString());
        // On edit the account number cannot be changed: the field is either disabled or not
        // focusable.
        assertFalse(edit.binding.bankEtAccount.isEnabled() && edit.binding.bankEtAccount.isFocusable());
        // The flag is set directly; the stored isDefault of true and the visible tag checked below
        // confirm that 1 makes the account the default.
        edit.defaultFlag = 1;
        edit.binding.includeBottom.commonBottomTvCommit.performClick();
        waitFor(edit::isFinishing);
        // row returns null while the list rebuilds, so the null check sits inside the wait.
        waitFor(() -> row(personal, 0) != null && row(personal, 0).itemBankTvTag.getVisibility() == View.VISIBLE);
        assertEquals(Boolean.TRUE, server.store().list("bankAccounts").get(0).get("isDefault"));

        // In a document's picker a tap hands the account back and closes the picker.
        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        // This time the list opens with a select event, so a row tap returns the account instead
        // of editing it.
        AccountListActivity.startSelect(host, new SelectDataEvent("account", 0, null, "test"), user);
        AccountListActivity picker = Robolectric.buildActivity(AccountListActivity.class, waitForStarted()).setup().get();
        AccountFragment choices = accountFragment(picker);
        waitFor(() -> rowCount(choices) == 1);
        // The tap finishes the picker at once, with no wait. The event's data is a list whose
        // first entry is the tapped account.
        row(choices, 0).getRoot().performClick();
        assertTrue(picker.isFinishing());
        assertEquals("6225880112345678", ((List<BankCardInfo>) picked.event.data).get(0).getAccount());
        // The default bus is shared process-wide, so the subscriber is removed once its event has
        // been read.
        EventBus.getDefault().unregister(picked);

        // Delete through the dialog, after the confirmation.
        row(personal, 0).itemBankTvEdit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AccountDialog) dialog(list)).getMBinding().dialogAccountTvDel.performClick();
        // btn_pos is the confirmation dialog's positive button; the delete request is sent only
        // after it is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // Both the store and the list update only after the request returns, so each is awaited.
        waitFor(() -> server.store().list("bankAccounts").isEmpty());
        waitFor(() -> rowCount(personal) == 0);
    }

    /**
     * One tab per account type: the company's paying accounts, and a customer account added
     * (in edit mode) on the customer tab shows there only.
     */
    @Test
    public void accountsByTypeInTabs() {
        UserInfo user = signIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Four comma-separated types give four tabs in this order: index 1 is the customer tab and
        // index 3 the paying accounts, both checked below.
        AccountListActivity.launchAccountList(host, null, null, user, "PERSONAGE,CUSTOMER,PROVIDER,PAYMENTACCOUNT", null, true, false);
        AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class, waitForStarted()).setup().get();
        assertEquals(4, list.binding.tablayout.getTabCount());
        assertEquals("客户账户", list.binding.tablayout.getTabAt(1).getText().toString());

        // Passing false switches pages without smooth scrolling, so the new page is current at
        // once.
        list.binding.accountViewpage.setCurrentItem(3, false);
        AccountFragment paying = shownFragment(list);
        // The paying-account tab lists the two accounts the server already holds; the first row's
        // name is checked.
        waitFor(() -> rowCount(paying) == 2);
        assertEquals("示例科技有限公司基本户", row(paying, 0).itemBankTvName.getText().toString());

        list.binding.accountViewpage.setCurrentItem(1, false);
        AccountFragment customers = shownFragment(list);
        // The add button is shown on the customer tab.
        assertEquals(View.VISIBLE, list.binding.accountTvAdd.getVisibility());
        list.binding.accountTvAdd.performClick();
        AddBankAccountActivity add = Robolectric.buildActivity(AddBankAccountActivity.class, waitForStarted()).setup().get();
        // Here every field is typed in directly instead of picked from the directory.
        add.binding.bankEtName.setText("北京客户有限公司");
        add.binding.bankEtBankname.setText("中国银行");
        add.binding.bankEdBranches.setText("中国银行北京分行营业部");
        add.binding.bankTvCity.setText("北京市");
        add.binding.bankTvCode.setText("104100000010");
        add.binding.bankEtAccount.setText("320000000001");
        add.binding.includeBottom.commonBottomTvCommit.performClick();
        waitFor(add::isFinishing);
        waitFor(() -> rowCount(customers) == 1);
        // The saved type is CUSTOMER, taken from the tab on which the add was started.
        assertEquals("CUSTOMER", server.store().list("bankAccounts").get(0).get("type"));
        list.binding.accountViewpage.setCurrentItem(2, false);
        AccountFragment suppliers = shownFragment(list);
        // The third tab stays empty, which shows the customer account appears under its own type
        // only.
        waitFor(() -> suppliers.binding.emptyView.getRoot().getVisibility() == View.VISIBLE);
        assertEquals(0, rowCount(suppliers));
    }

    /**
     * Returns the page fragment for the pager's current position by asking its adapter's
     * instantiateItem. The preceding wait is on a condition that is always true, so it only lets
     * pending work run first.
     */
    private static AccountFragment shownFragment(AccountListActivity activity) {
        waitFor(() -> true);
        int current = activity.binding.accountViewpage.getCurrentItem();
        Object page = activity.binding.accountViewpage.getAdapter().instantiateItem(activity.binding.accountViewpage, current);
        return (AccountFragment) page;
    }

    public static class Picked {
        SelectDataEvent event;

        @Subscribe
        public void onPicked(SelectDataEvent e) {
            event = e;
        }
    }

    /**
     * Waits for the list to load, lays the screen out so rows get holders, then taps the first
     * laid-out row whose joined text contains the name. Rows without a holder are skipped, so the
     * name must be among the rows that fit the 1920-px window, or the test fails.
     */
    private static void pick(BankNameListActivity banks, String name) {
        RecyclerView rv = banks.binding.commonRecyclerview;
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        layout(banks);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && text(h.itemView).contains(name)) {
                h.itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // Picking an entry finishes the directory screen.
                assertTrue(banks.isFinishing());
                return;
            }
        }
        fail("no row " + name);
    }

    /**
     * Joins the text under a view and puts a '|' after each child, so a row of two labels gives
     * "A|B|" and contains() matches either label.
     */
    private static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                sb.append(text(((android.view.ViewGroup) v).getChildAt(i))).append('|');
            }
        }
        return sb.toString();
    }

    /**
     * Idles first so the list's fragment is attached, then returns the first AccountFragment
     * found; fails if there is none.
     */
    private static AccountFragment accountFragment(AccountListActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountFragment) {
                return (AccountFragment) f;
            }
        }
        throw new AssertionError("no account list shown");
    }

    private static Fragment dialog(AccountListActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountDialog) {
                return f;
            }
        }
        throw new AssertionError("no account dialog shown");
    }

    /**
     * Counts adapter items rather than laid-out rows, so it needs no layout.
     */
    private static int rowCount(AccountFragment f) {
        return f.binding.commonRecyclerview.getAdapter().getItemCount();
    }

    /**
     * Lays the window out first, then returns row i's binding, or null when that position has no
     * holder, as happens while the list reloads.
     */
    private static com.cydenix.invoice.databinding.ItemBankaccountBinding row(AccountFragment f, int i) {
        layout(f.getActivity());
        RecyclerView.ViewHolder h = f.binding.commonRecyclerview.findViewHolderForAdapterPosition(i);
        return h == null ? null : ((AccountAdapter.AccountViewHolder) h).binding;
    }

    /**
     * Measures and lays out the whole window at 1080×1920, then idles so RecyclerView binds the
     * visible rows.
     */
    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

}
