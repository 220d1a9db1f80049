/*
 * Covers importing invoices from WeChat's card package and from Alipay. Before each test, the user
 * signs in and one invoice is registered. wallet() copies that invoice's fields into a server
 * table that the import reads from. Each test then makes the wallet app look installed and sets
 * the SDK's test answer. Both routes start from entry 5 or 6 of the folder's add sheet and end in
 * WechatCarInvoiceListActivity, which assertImported checks. The After step clears both SDK test
 * settings so one test's installed app or auth result does not carry into the next.
 */
package com.cydenix.invoice.ui.invoice.wechat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.OpenAuthTask;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.invoice.InvoiceActivity;
import com.cydenix.invoice.ui.invoice.InvoiceJobTests;
import com.cydenix.invoice.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbiz.ChooseCardFromWXCardPackage;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import testsupport.AppTest;

/**
 * Invoices imported from the WeChat card package and from Alipay, through their
 * stand-ins: the chosen cards (or Alipay's token) go to the server, which imports the invoices
 * they stand for; the result list shows them and they are in the folder.
 */
public class WalletImportJobTest extends AppTest {

    /**
     * The registered invoice shared by both tests and by assertImported.
     */
    private Map<String, Object> rec;

    @Before
    public void anInvoiceInTheWallets() {
        signIn();
        // Number 50000005 and the salesName are what assertImported looks for.
        rec = InvoiceJobTests.register(server, "011001900111", "50000005", "2024-08-08",
                "141.51", "150.00", "52345678901234567890", "己出行科技有限公司");
    }

    @After
    public void noWallets() {
        // Resets the WeChat-installed flag that the first test turns on.
        WXAPIFactory.setTestWXAppInstalled(false);
        // Clears the Alipay auth result that the second test sets.
        OpenAuthTask.setTestResult(null, null, null);
    }

    @Test
    public void cardsChosenInWechatAreImported() {
        Map<String, Object> card = wallet("wechatCards");
        // card_id and encrypt_code match the card in WeChat's answer below, which lets the server
        // tie the chosen card to this row.
        card.put("card_id", "pWx001");
        card.put("encrypt_code", "enc-5555");
        // The WeChat package gets a launcher activity in the package manager, and the SDK's own
        // installed flag is set as well.
        installApp("com.tencent.mm");
        WXAPIFactory.setTestWXAppInstalled(true);

        InvoiceActivity folder = openFolder();
        // Entry 5 of the add sheet starts the WeChat card route.
        chooseEntry(folder, 5);
        // The request reaches the SDK after the tap, so the test waits until the last request is a
        // card-package choice.
        InvoiceJobTests.waitFor(() -> WXAPIFactory.getLastTestReq() instanceof ChooseCardFromWXCardPackage.Req);
        ChooseCardFromWXCardPackage.Req asked = (ChooseCardFromWXCardPackage.Req) WXAPIFactory.getLastTestReq();
        // The card type asked for must be INVOICE.
        assertEquals("INVOICE", asked.cardType);

        // WeChat answers with the chosen card.
        ChooseCardFromWXCardPackage.Resp answer = new ChooseCardFromWXCardPackage.Resp();
        // errCode 0 is the success code of the SDK's base response.
        answer.errCode = 0;
        // cardItemList is a JSON array with one card whose id and code match the wallet row.
        answer.cardItemList = "[{\"card_id\":\"pWx001\",\"encrypt_code\":\"enc-5555\",\"app_id\":\"wx\"}]";
        Bundle extras = new Bundle();
        // toBundle writes the response into the extras that WXEntryActivity reads.
        answer.toBundle(extras);
        // Starting WXEntryActivity with those extras delivers the answer the same way WeChat's own
        // callback does.
        Robolectric.buildActivity(WXEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)).setup();

        // The card import ends in WechatCarInvoiceListActivity, which is opened from its start
        // intent and checked.
        assertImported(InvoiceJobTests.open(WechatCarInvoiceListActivity.class,
                InvoiceJobTests.next(WechatCarInvoiceListActivity.class)));
    }

    @Test
    public void invoicesAuthorisedInAlipayAreImported() {
        // The wallet row is keyed by token, the same value the auth result returns below.
        wallet("alipayInvoices").put("token", "ali-token-1");
        installAlipay();
        Bundle authorised = new Bundle();
        authorised.putString("token", "ali-token-1");
        // OpenAuthTask is set to answer OK with a bundle holding the token, so no real
        // authorisation takes place.
        OpenAuthTask.setTestResult(OpenAuthTask.OK, "ok", authorised);

        InvoiceActivity folder = openFolder();
        // Entry 6 of the add sheet starts the Alipay route.
        chooseEntry(folder, 6);
        assertImported(InvoiceJobTests.open(WechatCarInvoiceListActivity.class,
                InvoiceJobTests.next(WechatCarInvoiceListActivity.class)));
    }

    /**
     * Waits for one bound row, then checks the row's seller name and that the invoice is stored
     * once on the server.
     */
    private void assertImported(WechatCarInvoiceListActivity list) {
        RecyclerView rows = list.findViewById(R.id.invoice_recyclerview);
        InvoiceJobTests.waitFor(() -> rows.getChildCount() == 1);
        TextView name = rows.getChildAt(0).findViewById(R.id.item_result_tv_name);
        assertEquals(rec.get("salesName"), name.getText().toString());
        assertEquals(1, server.store().find("invoices", i -> "50000005".equals(i.get("number"))).size());
    }

    /** An invoice as the wallet holds it (outside data). */
    private Map<String, Object> wallet(String table) {
        // fields() output is copied into a new LinkedHashMap before insertion; callers add their
        // wallet-specific keys to the row that insert returns.
        Map<String, Object> held = new java.util.LinkedHashMap<>(InvoiceJobTests.fields(rec));
        return server.store().insert(table, held);
    }

    /** The app counts as installed: it has a launcher screen. */
    private static void installApp(String pkg) {
        // The launcher component name is the package plus .Launcher; only its MAIN and LAUNCHER
        // filter matters here.
        ComponentName launcher = new ComponentName(pkg, pkg + ".Launcher");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The activity must exist in the package manager before a filter can be attached to it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    private static void installAlipay() {
        // Alipay gets an activity that answers VIEW intents in the default category.
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.alipay.Entry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(alipay);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Only the scheme part, alipays, is taken from the URI for the filter.
        filter.addDataScheme(Uri.parse("alipays://platformapi/startApp").getScheme());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(alipay, filter);
    }

    /**
     * Opens the folder screen in list mode with the signed-in user and an empty AddCostInfo.
     */
    private InvoiceActivity openFolder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class);
        intent.putExtra("TYPE", InvoiceActivity.TYPE_INVOICE_LIST);
        intent.putExtra(com.cydenix.base.constant.Constant.originalUserInfoKey, signIn());
        intent.putExtra("AddCostInfo", new com.cydenix.base.model.invoice.AddCostInfo());
        return InvoiceJobTests.open(InvoiceActivity.class, intent);
    }

    /** Opens the folder's "add invoice" sheet and taps its entry at that position. */
    private static void chooseEntry(InvoiceActivity folder, int position) {
        folder.findViewById(R.id.fragmen_invoice_tv_add).performClick();
        // Idling the main looper attaches the sheet's dialog fragment before the fragments are
        // searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : folder.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                RecyclerView entries = ((DialogFragment) f).getDialog().findViewById(R.id.recycler_view);
                // Waits until the row at the given position is bound; the entries list is taken
                // from the first fragment that has a live dialog.
                InvoiceJobTests.waitFor(() -> entries.getChildCount() > position);
                entries.getChildAt(position).performClick();
                return;
            }
        }
        // Reached when no dialog fragment shows after the add tap.
        throw new AssertionError("the add sheet is not shown");
    }
}
