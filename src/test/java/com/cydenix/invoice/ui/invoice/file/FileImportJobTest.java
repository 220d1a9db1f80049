/*
 * Exercises file import through the phone's Download folder. Two files are written there, but only
 * one holds an invoice PDF. The folder's add sheet is opened and its fourth entry is tapped. The
 * test then checks the picker's tab count and its single row, and follows the pick to
 * FileResultListActivity, where the row and the server's stored invoice are checked. The whole
 * flow is inline, and each waitFor gives asynchronous binding time before a child view is read.
 */
package com.cydenix.invoice.ui.invoice.file;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.file.FileSelectActivity;
import com.cydenix.invoice.ui.invoice.InvoiceActivity;
import com.cydenix.invoice.ui.invoice.InvoiceFiles;
import com.cydenix.invoice.ui.invoice.InvoiceJobTests;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Map;

import testsupport.AppTest;

/**
 * PDF and OFD files on the phone are listed by the file picker (opened from the folder's
 * "add invoice" sheet); the picked PDF is uploaded and recognised, and the result list shows the
 * invoice it holds.
 */
public class FileImportJobTest extends AppTest {

    @Test
    public void pickedPdfIsRecognised() throws Exception {
        signIn();
        // The record's number 60000006 and salesName are the expected values at the end.
        Map<String, Object> rec = InvoiceJobTests.register(server, "011001900111", "60000006", "2024-09-09",
                "254.72", "270.00", "62345678901234567890", "庚会展服务有限公司");
        // Files go into Download under external storage, where the picker scans.
        File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
        InvoiceFiles.pdf(downloads, "fapiao.pdf", InvoiceJobTests.fields(rec));
        // A second file with a .txt name, written by the same helper, is the one the picker must
        // leave out; the tab count of one depends on that filtering.
        InvoiceFiles.pdf(downloads, "notes.txt", Map.of());
        // The all-files storage permission is granted so the picker can list shared storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");

        Intent folderIntent = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class);
        folderIntent.putExtra("TYPE", InvoiceActivity.TYPE_INVOICE_LIST);
        folderIntent.putExtra(com.cydenix.base.constant.Constant.originalUserInfoKey, signIn());
        folderIntent.putExtra("AddCostInfo", new com.cydenix.base.model.invoice.AddCostInfo());
        InvoiceActivity folder = InvoiceJobTests.open(InvoiceActivity.class, folderIntent);
        folder.findViewById(R.id.fragmen_invoice_tv_add).performClick();
        // Idling the main looper lets the sheet's dialog fragment attach before the fragments are
        // searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView entries = null;
        // The loop keeps the list of the last fragment that has a dialog; entries stays null when
        // no dialog is shown.
        for (Fragment f : folder.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                entries = ((DialogFragment) f).getDialog().findViewById(R.id.recycler_view);
            }
        }
        // Copied into an effectively final local so the lambda below can capture it.
        RecyclerView sheet = entries;
        // The file entry sits at position 3, so more than three rows must be bound before it is
        // tapped.
        InvoiceJobTests.waitFor(() -> sheet.getChildCount() > 3);
        sheet.getChildAt(3).performClick();

        // The picker lists the PDF (only PDF and OFD files count here) and the pick goes back.
        FileSelectActivity picker = InvoiceJobTests.open(FileSelectActivity.class, InvoiceJobTests.next(FileSelectActivity.class));
        // The picker sets its pager adapter only after its scan, so the tab text is read after
        // that.
        InvoiceJobTests.waitFor(() -> picker.binding.viewpager.getAdapter() != null);
        // The first tab's label carries the count of matching files; here it is 1, the single PDF.
        assertEquals("全部(1)", picker.binding.tablayout.getTabAt(0).getText().toString());
        RecyclerView files = picker.findViewById(R.id.common_recyclerview);
        // One row confirms the .txt file is not listed.
        InvoiceJobTests.waitFor(() -> files.getChildCount() == 1);
        files.getChildAt(0).performClick();

        FileResultListActivity results = InvoiceJobTests.open(FileResultListActivity.class,
                InvoiceJobTests.next(FileResultListActivity.class));
        RecyclerView rows = results.binding.ocrListRecyclerview;
        // The result row is bound after upload and recognition answer, so the test waits for
        // exactly one row.
        InvoiceJobTests.waitFor(() -> rows.getChildCount() == 1);
        TextView name = rows.getChildAt(0).findViewById(R.id.item_result_tv_name);
        assertEquals(rec.get("salesName"), name.getText().toString());
        // The stored invoice is marked with invoiceSource FILE, which tells this route apart from
        // the others.
        assertEquals("FILE", server.store().find("invoices", i -> "60000006".equals(i.get("number"))).get(0).get("invoiceSource"));
    }
}
