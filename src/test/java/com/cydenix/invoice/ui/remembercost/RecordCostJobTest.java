/*
 * Runs the cost form from an empty start to a saved cost, and then an edit of it, against the test
 * server's costs and exchange rate. Each field is found by its label after the form's RecyclerView
 * is laid out tall enough to hold every row. Each picker screen is built from the intent the
 * field's tap started, and its choice flows back to the form. Save is tried first on an empty
 * form, then with only the type set, so the required-field messages are checked in order. The
 * final save stores the converted amount, and the detail and edit screens are reached from intents
 * the form starts.
 */
package com.cydenix.invoice.ui.remembercost;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.UserManager;
import com.cydenix.common.network_engine.okhttp.OkHttpHelper;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.cost.CostScreens;
import com.cydenix.invoice.ui.costtype.CostTypeActivity;
import com.cydenix.invoice.ui.currency.SelectCurrencyActivity;
import com.cydenix.invoice.ui.documents.SelectAttachmentActivity;
import com.cydenix.invoice.widget.ImagePickerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import testsupport.AppTest;

/**
 * A cost recorded on the cost form (type from the tree, amount, date, city, currency, an
 * attachment uploaded; a missing type or amount gives the app's message), saved with its amount
 * in yuan, shown in its detail with its date and attachment, edited there and saved again.
 */
public class RecordCostJobTest extends AppTest {

    @Test
    public void recordACostAndEditIt() throws Exception {
        signIn();
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // The form is started for the signed-in user, so sign-in must come first.
        RememberCostActivity.startWithUser(main, UserManager.getInstance().getUserInfo());
        RememberCostActivity form = open(nextStartedActivity());

        // Nothing is filled yet; the type is checked before the amount.
        press(form, "保存");
        assertEquals("费用类型不能为空", ShadowToast.getTextOfLatestToast());
        field(form, "费用类型").performClick();
        CostTypeActivity types = Robolectric.buildActivity(CostTypeActivity.class, nextStartedActivity()).setup().get();
        RecyclerView levels = types.findViewById(R.id.city_recyclerview);
        // The test waits for the type tree's five rows, then taps a first-level type and then its
        // child to set the form's type.
        waitFor(() -> levels.getAdapter().getItemCount() == 5);
        CostScreens.clickRow(levels, "01-交通费");
        CostScreens.clickRow(levels, "0102-火车票");
        // field returns null while no row carries the label, so it is checked before its text is
        // read.
        waitFor(() -> field(form, "费用类型") != null
                && "交通费/火车票".equals(((TextView) field(form, "费用类型").findViewById(R.id.dstv_label)).getText().toString()));

        press(form, "保存");
        // With the type set, the next missing field is the amount.
        assertEquals("消费金额不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) field(form, "消费金额（CNY）").findViewById(R.id.mDsivInput)).setText("100");
        field(form, "消费日期").findViewById(R.id.ddsv_input1).performClick();
        // The date dialog is shown through posted work, so the looper is idled before the dialog
        // is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment date = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("SelectDateTimeDialog");
        date.getDialog().findViewById(R.id.dsdt_sure).performClick();
        // The confirmed day is kept to compare with the detail screen later.
        String day = ((TextView) field(form, "消费日期").findViewById(R.id.ddsv_input1)).getText().toString();
        field(form, "消费城市").performClick();
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, nextStartedActivity()).setup().get();
        RecyclerView places = cities.findViewById(R.id.asc_recyclerview_select);
        // The test waits for four rows, then taps the province and its city, which sets the field
        // to province/city.
        waitFor(() -> places.getAdapter().getItemCount() == 4);
        CostScreens.clickRow(places, "广东省");
        CostScreens.clickRow(places, "深圳市");
        // The picked city's travel allowance is asked for, and no error comes of it.
        waitFor(() -> "广东省/深圳市".equals(((TextView) field(form, "消费城市").findViewById(R.id.dstv_label)).getText().toString())
                && OkHttpHelper.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The latest toast is still the earlier amount message, so the allowance request raised no
        // new one.
        assertEquals("消费金额不能为空", ShadowToast.getTextOfLatestToast());
        field(form, "币种").findViewById(R.id.ddsv_input1).performClick();
        SelectCurrencyActivity currencies = Robolectric.buildActivity(SelectCurrencyActivity.class, nextStartedActivity()).setup().get();
        RecyclerView codes = currencies.findViewById(R.id.common_recyclerview);
        waitFor(() -> codes.getAdapter().getItemCount() == 5);
        CostScreens.clickRow(codes, "美元");
        // Choosing dollars relabels the amount field from CNY to USD and keeps the 100 entered.
        assertEquals("100", ((EditText) field(form, "消费金额（USD）").findViewById(R.id.mDsivInput)).getText().toString());
        // An attachment: the file the file browser hands over is uploaded and counted on the form.
        field(form, "附件").performClick();
        SelectAttachmentActivity attach = Robolectric.buildActivity(SelectAttachmentActivity.class, nextStartedActivity()).setup().get();
        File receipt = new File(attach.getCacheDir(), "receipt.pdf");
        // A small file in the picker's cache directory is handed over in place of one chosen in
        // the file browser.
        Files.write(receipt.toPath(), "%PDF-1.4 receipt".getBytes(StandardCharsets.UTF_8));
        ImagePickerView picker = attach.findViewById(R.id.asat_imagepicker);
        picker.getImagePickerRecyclerView().selectPaths(List.of(receipt.getPath()));
        // The picker uploads the file; sure is pressed only once it holds one file and no upload
        // is running.
        waitFor(() -> picker.getImages().size() == 1 && !picker.isUploading());
        attach.findViewById(R.id.asat_sure).performClick();
        // The form's attachment field shows the count once the picker's result has come back.
        waitFor(() -> "1".equals(attachments(form)));
        press(form, "保存");
        waitFor(form::isFinishing);
        Map<String, Object> cost = server.store().list("costs").get(0);
        // 100 dollars at 7.10 to the yuan.
        assertEquals("交通费/火车票 广东省/深圳市 100.00 USD 710.00 UNBOUND 1", cost.get("expenseTypeName") + " " + cost.get("city") + " "
                + cost.get("originalCurrencyAmount") + " " + cost.get("currencyCode") + " " + cost.get("amount") + " " + cost.get("status")
                + " " + cost.get("enclosureCount"));

        // The saved cost opens in its detail; editing it there saves the new amount.
        RememberCostActivity detail = open(nextStartedActivity());
        // The detail's buttons depend on the loaded cost, so the test waits for the edit button.
        waitFor(() -> CostScreens.find(detail.binding.mBottomGroup, "编辑") != null);
        assertEquals("1", attachments(detail));
        // The detail shows the day the date dialog set.
        assertEquals(day, ((TextView) field(detail, "消费日期").findViewById(R.id.ddsv_input1)).getText().toString());
        press(detail, "编辑");
        RememberCostActivity edit = open(nextStartedActivity());
        // The edit form's fields load asynchronously; field stays null until the USD amount row
        // exists.
        waitFor(() -> field(edit, "消费金额（USD）") != null);
        ((EditText) field(edit, "消费金额（USD）").findViewById(R.id.mDsivInput)).setText("120.50");
        press(edit, "保存");
        waitFor(edit::isFinishing);
        // Still one cost, so the edit updated the stored cost rather than adding one.
        assertEquals(1, server.store().list("costs").size());
        // 120.50 dollars at 7.10 gives 855.55 yuan.
        assertEquals("855.55", server.store().list("costs").get(0).get("amount"));
    }

    private static RememberCostActivity open(Intent intent) {
        RememberCostActivity form = Robolectric.buildActivity(RememberCostActivity.class, intent).setup().get();
        // More than three rows means the form's fields have been built; callers read fields only
        // after this.
        waitFor(() -> form.binding.mRecyclerView.getAdapter().getItemCount() > 3);
        return form;
    }

    /** The number of attachments the form's attachment field shows. */
    private static String attachments(RememberCostActivity form) {
        return ((TextView) field(form, "附件").findViewById(R.id.dstv_label)).getText().toString();
    }

    private static void press(RememberCostActivity form, String button) {
        // The button is found by its text in the bottom group; idling runs the work the click
        // posts, such as a toast or the next screen's start.
        CostScreens.find(form.binding.mBottomGroup, button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The field of the form with the label, all fields laid out; null when there is none. */
    private static View field(RememberCostActivity form, String label) {
        RecyclerView fields = form.binding.mRecyclerView;
        // A 30000-pixel height lets every field be laid out as a child at once; with a
        // screen-sized height, rows below the screen would not be children and could not be found.
        fields.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        fields.layout(0, 0, 1080, 30000);
        for (int i = 0; i < fields.getChildCount(); i++) {
            // The first row containing a view that CostScreens.find matches with the label wins.
            if (CostScreens.find(fields.getChildAt(i), label) != null) {
                return fields.getChildAt(i);
            }
        }
        return null;
    }
}
