/*
 * Drives the picture route from start to end under Robolectric. A registered invoice's fields are
 * drawn into a PNG on external storage. The folder screen's add sheet then leads to the picture
 * screen, and the album entry's picker result is fed back by hand. The test reads the recognition
 * results both from the started intent and from the list screen. The helpers share only the server
 * and the application; sheet() must be called after the click that shows a dialog, because it
 * idles the main looper first so the dialog fragment is attached.
 */
package com.cydenix.invoice.ui.invoice.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.invoice.InvoiceActivity;
import com.cydenix.invoice.ui.invoice.InvoiceFiles;
import com.cydenix.invoice.ui.invoice.InvoiceJobTests;
import com.cydenix.invoice.ui.invoice.ocr.OcrResultListActivity;
import com.orhanobut.hawk.Hawk;
import com.zhihu.matisse.Matisse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import testsupport.AppTest;

/**
 * From the invoice folder's "add invoice" sheet, the picture screen opens; a picture of an
 * invoice is picked from the album, uploaded, recognised (fields read from the picture), and the
 * result is listed; the recognised invoice is in the folder, checked against the tax register.
 */
public class TakePictureJobTest extends AppTest {

    @Test
    public void pickedPictureIsUploadedRecognisedAndListed() throws Exception {
        // Sign-in comes first; folderIntent signs in again to get the user object it puts into the
        // folder intent.
        signIn();
        // The registered record supplies every expected value checked later: number 40000004 for
        // the recognised invoice and salesName for the list row.
        Map<String, Object> rec = InvoiceJobTests.register(server, "011001900111", "40000004", "2024-07-01",
                "471.70", "500.00", "42345678901234567890", "戊航空服务有限公司");
        // The picture carries the record's fields so recognition can read them back; its absolute
        // path is what the album result hands over.
        File picture = InvoiceFiles.png(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "fp.png",
                InvoiceJobTests.fields(rec));
        // Storage and camera permissions are granted up front so the picture screen and the album
        // are not held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        // Set before the picture screen opens, so the tip flag under this key is already true when
        // that screen starts.
        Hawk.put("TAKEPICTURE_TIP", true);
        // The folder's add button opens the sheet; its first entry is the picture screen.
        InvoiceActivity folder = InvoiceJobTests.open(InvoiceActivity.class, folderIntent());
        folder.findViewById(R.id.fragmen_invoice_tv_add).performClick();
        // sheet() idles the looper before this lookup, so the sheet's recycler view exists.
        RecyclerView entries = sheet(folder).getDialog().findViewById(R.id.recycler_view);
        // Sheet rows are bound after the dialog shows, so the test waits for at least one child
        // before tapping position 0.
        InvoiceJobTests.waitFor(() -> entries.getChildCount() > 0);
        entries.getChildAt(0).performClick();
        TakePictureActivity camera = InvoiceJobTests.open(TakePictureActivity.class,
                InvoiceJobTests.next(TakePictureActivity.class));

        // Album: the picker answers with the picture.
        camera.findViewById(R.id.take_pic_tv_photo).performClick();
        DialogFragment menu = sheet(camera);
        // The album entry starts the picker for a result on the picture screen, not as a plain
        // start.
        menu.getDialog().findViewById(R.id.dsfv_xiangche).performClick();
        ShadowActivity shadow = shadowOf(camera);
        // The shadow's for-result record is taken here; a null means the album entry started
        // nothing.
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        assertNotNull("the album did not open", album);
        // The application keeps its own record of started activities; draining the album's entry
        // here keeps it from being the one next() sees later.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the album, in the app's list too
        Intent picked = new Intent();
        picked.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(List.of(picture.getAbsolutePath())));
        // A RESULT_OK answer with Matisse's selection-path extra holding one path is what sets off
        // upload and recognition.
        shadow.receiveResult(album.intent, Activity.RESULT_OK, picked);

        // Uploaded and recognised: the results list opens with the invoice read from the picture.
        Intent results = InvoiceJobTests.next(OcrResultListActivity.class);
        @SuppressWarnings("unchecked")
        List<InvoiceInfo> found = (List<InvoiceInfo>) results.getSerializableExtra("LIST");
        // Exactly one invoice comes back for one picture.
        assertEquals(1, found.size());
        assertEquals("40000004", found.get(0).getNumber());
        // checkStatus 1 is the value expected for an invoice that matches the registered record.
        assertEquals(1, found.get(0).getCheckStatus());
        // The picture screen finishes once it has handed the results on.
        assertTrue(camera.isFinishing());
        OcrResultListActivity list = InvoiceJobTests.open(OcrResultListActivity.class, results);
        TextView name = list.mBinding.ocrListRecyclerview.getChildAt(0).findViewById(R.id.item_result_tv_name);
        assertEquals(rec.get("salesName"), name.getText().toString());
        // The recognised invoice is stored exactly once on the server under its number.
        assertEquals(1, server.store().find("invoices", i -> "40000004".equals(i.get("number"))).size());
    }

    /**
     * Builds the folder screen in list mode: its type, the signed-in user and an empty
     * AddCostInfo.
     */
    private static Intent folderIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class);
        intent.putExtra("TYPE", InvoiceActivity.TYPE_INVOICE_LIST);
        intent.putExtra(com.cydenix.base.constant.Constant.originalUserInfoKey, signIn());
        intent.putExtra("AddCostInfo", new com.cydenix.base.model.invoice.AddCostInfo());
        return intent;
    }

    /** The bottom sheet the screen shows now. */
    private static DialogFragment sheet(androidx.fragment.app.FragmentActivity activity) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Returns the first fragment that is a DialogFragment with a live dialog; fragments whose
        // dialog is null are skipped.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return (DialogFragment) f;
            }
        }
        // Reached when no dialog fragment has a dialog after idling.
        throw new AssertionError("no sheet is shown");
    }
}
