/*
 * Drives the invoice title screens under Robolectric against the server that AppTest provides. The
 * first test takes one personal title through the whole cycle: list, add, detail with its QR code,
 * edit and delete. After each step it checks both the screen and the rows stored on the server.
 * The second test checks that the suggestion adapter binds a company name into a new row and into
 * a reused one. The page helper switches the list's view pager and hands back the fragment's
 * RecyclerView for that tab.
 */
package com.cydenix.mine.title;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.CompanyInfo;
import com.cydenix.mine.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.StandInServer;
import testsupport.AppTest;

/**
 * Invoice titles: the list, add one, its detail with the QR code, edit it, delete it.
 */
public class TitleJobTest extends AppTest {

    /**
     * JUnit runs this before each test, so every screen below opens for a signed-in user.
     */
    @Before
    public void signedIn() {
        signIn();
    }

    @Test
    public void addSeeEditAndDeleteATitle() {
        // setup() takes the activity through create, start and resume, so its pager and fragments
        // exist before page() reads them.
        CompanyTitleListActivity list = Robolectric.buildActivity(CompanyTitleListActivity.class).setup().get();
        // The company's own invoice data comes first on the company tab.
        RecyclerView companyRows = page(list, 0);
        // The test waits instead of asserting at once, because the rows may arrive after setup()
        // returns.
        waitFor(() -> companyRows.getAdapter().getItemCount() == 1);

        // Personal tab: add a title.
        list.findViewById(R.id.take_pic_tv_me).performClick();
        list.findViewById(R.id.account_tv_add).performClick();
        // Robolectric records a started activity without launching it, so the test builds the add
        // screen itself from the captured intent.
        Intent addIntent = waitForStarted();
        assertEquals(AddTitleActivity.class.getName(), addIntent.getComponent().getClassName());
        AddTitleActivity add = Robolectric.buildActivity(AddTitleActivity.class, addIntent).setup().get();
        // Committing with an empty name must be refused with a toast before any field is filled.
        add.findViewById(R.id.common_bottom_tv_commit).performClick();
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        add.binding.addTitleEdCompanyName.setText("个人抬头");
        add.binding.addTitleLyTaxCode.setText("110101199001011234");
        add.binding.addTitleLyPhone.setText("010-12345678");
        add.findViewById(R.id.common_bottom_tv_commit).performClick();
        // The store is read only after the screen finishes, which marks the save as done.
        waitFor(add::isFinishing);
        List<Map<String, Object>> stored = server.store().list("invoiceTitles");
        assertEquals(1, stored.size());
        assertEquals("个人抬头", stored.get(0).get("name"));
        // Tab index 1 is the personal tab, where the new title must now appear.
        RecyclerView personalRows = page(list, 1);
        waitFor(() -> personalRows.getAdapter().getItemCount() == 1);

        // Detail: the rows of the title and its QR code.
        CompanyInfo title = StandInServer.GSON.fromJson(StandInServer.GSON.toJson(stored.get(0)), CompanyInfo.class);
        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), PayableDetailActivity.class)
                .putExtra("INFO", title).putExtra("COMPANY_TYPE", CompanyInfo.TYPE_ME_COMPANY);
        PayableDetailActivity detail = Robolectric.buildActivity(PayableDetailActivity.class, detailIntent).setup().get();
        assertEquals(6, detail.binding.recyclerView.getAdapter().getItemCount());
        // The QR image is set after the screen is up, so the test waits for a drawable.
        waitFor(() -> detail.binding.payableDetailImgCode.getDrawable() != null);

        // Edit: the add screen filled from the title, saved under the same id.
        detail.binding.payableDetailTvEdit.performClick();
        Intent editIntent = waitForStarted();
        AddTitleActivity edit = Robolectric.buildActivity(AddTitleActivity.class, editIntent).setup().get();
        assertEquals("个人抬头", edit.binding.addTitleEdCompanyName.getText().toString());
        edit.binding.addTitleLyPhone.setText("010-87654321");
        edit.findViewById(R.id.common_bottom_tv_commit).performClick();
        waitFor(edit::isFinishing);
        // Reading by the same id shows that the edit updated the existing row rather than adding
        // one.
        assertEquals("010-87654321", server.store().get("invoiceTitles", title.getId()).get("phone"));

        // Delete, after the confirmation.
        detail.binding.tvDelete.performClick();
        // The delete click opens a confirmation dialog, and btn_pos confirms it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_pos).performClick();
        waitFor(detail::isFinishing);
        assertTrue(server.store().list("invoiceTitles").isEmpty());
        // The list activity is still alive, so its personal tab must refresh to empty after the
        // delete.
        waitFor(() -> personalRows.getAdapter().getItemCount() == 0);
    }

    @Test
    public void suggestionRowsShowTheCompanyNames() {
        CompanyInfo first = new CompanyInfo();
        first.setName("北京示例科技有限公司");
        CompanyInfo second = new CompanyInfo();
        second.setName("上海示例贸易有限公司");
        AutoEditTextAdapter suggestions = new AutoEditTextAdapter(Arrays.asList(first, second), RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // A null convertView makes the adapter inflate a fresh row.
        View row = suggestions.getView(0, null, parent);
        assertEquals("北京示例科技有限公司", ((TextView) row.findViewById(R.id.item_tv_name)).getText().toString());
        // A row scrolled out and reused shows the company it now stands for.
        row = suggestions.getView(1, row, parent);
        assertEquals("上海示例贸易有限公司", ((TextView) row.findViewById(R.id.item_tv_name)).getText().toString());
    }

    /**
     * smoothScroll false switches the tab at once. Idling the main looper then runs the pending
     * work, so the tab's fragment is attached before it is read.
     */
    private static RecyclerView page(CompanyTitleListActivity list, int index) {
        list.binding.accountViewpage.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        // This relies on the fragment manager listing the pager's fragments in tab order.
        CompanyTitleFragment fragment = (CompanyTitleFragment) list.getSupportFragmentManager().getFragments().get(index);
        // A null view would mean the fragment's binding was never inflated.
        assertNotNull(fragment.getView());
        return fragment.binding.commonRecyclerview;
    }

}
