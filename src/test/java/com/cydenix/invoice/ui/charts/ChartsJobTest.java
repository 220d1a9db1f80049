/*
 * Fills the server's store with bills and costs dated now or a year back. It then opens the
 * reports tab and the report screens and reads what they show as a flat list of visible texts in
 * depth-first order. Each drill-down is followed by taking the Intent the tap started from the
 * shadow activity and building that activity from it. assertFollowedBy links a figure to its label
 * by position in that list. The qualifier fixes a 1080×1920 dp screen so that lists lay out enough
 * rows for the taps.
 */
package com.cydenix.invoice.ui.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.invoice.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Store;
import testsupport.AppTest;

/**
 * Reports: the reports tab checks the report permissions and opens the management reports;
 * the reimbursement report shows the totals, the monthly trend and the pies computed from the
 * documents and costs the server holds, for the chosen period; a figure drills down to the
 * documents behind it.
 */
@Config(qualifiers = "w1080dp-h1920dp")
public class ChartsJobTest extends AppTest {

    @Before
    public void registerScreens() {
        // Robolectric only builds activities the package manager knows, so FragmentActivity is
        // registered here to host the reports tab.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addActivityIfNotPresent(new android.content.ComponentName(RuntimeEnvironment.getApplication(), FragmentActivity.class));
    }

    @Test
    public void reportsTabOpensManagementReportsAndDrillsDownToDocuments() {
        Store s = server.store();
        // One clock reading dates all the current bills, so they fall in the same period.
        long now = System.currentTimeMillis();
        // A reimbursed flight cost of 300.00, linked to the approved bill below; it is what the
        // cost-type pie shows.
        Map<String, Object> flight = cost(s, "交通费/飞机", "T1", "300.00");
        // This year has 500.00 approved and 200.00 in approval, 700.00 in all; last year has
        // 100.00 approved.
        bill(s, "REIMBURSE", "ADOPT", "500.00", now, flight);
        bill(s, "REIMBURSE", "AUDIT", "200.00", now, null);
        bill(s, "REIMBURSE", "ADOPT", "100.00", yearsAgo(1), null);

        // The reports tab: the admin may see all three entries; management opens its reports.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChartMailFragment tab = ChartMailFragment.Companion.newInstance();
        // commitNow adds the tab synchronously, so requireView works right after it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The management entry appears only once the permission check has passed for the admin.
        waitFor(() -> tab.requireView().findViewById(R.id.layout_manage).isShown());
        tab.requireView().findViewById(R.id.layout_manage).performClick();
        // getNextStartedActivity takes the Intent the click started; it carries the report type
        // extra.
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ChartActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("TYPE_MANAGE", opened.getStringExtra(ChartActivity.PARAM_TYPE));

        // The reimbursement report of this year: totals with the change on last year, the pie of
        // what was reimbursed by cost type.
        ChartActivity charts = Robolectric.buildActivity(ChartActivity.class, opened).setup().get();
        waitFor(() -> texts(charts).contains("已报销费用类型占比") && texts(charts).contains("交通费")
                && texts(charts).contains("报销总额"));
        // The totals are 500.00 + 200.00 = 700.00. The 600% matches (700.00 − 100.00) / 100.00
        // against last year's document, and it disappears once that document leaves the comparison
        // below.
        List<String> shown = texts(charts);
        assertTrue(shown.contains("报销概况"));
        assertFollowedBy(shown, "报销总额", "700.00");
        assertFollowedBy(shown, "已报销", "500.00");
        assertFollowedBy(shown, "报销中", "200.00");
        assertTrue(shown.contains("600%"));
        assertTrue(shown.contains("60.00%"));
        assertTrue(shown.contains("40.00%"));

        // A slice of the pie opens the group's report page of that cost type; a department's
        // details there are the reimbursed documents behind it, and one of them is opened.
        View page = currentPage(charts).requireView();
        // The first rv_list found on the page is the pie's legend, and its first row is the
        // cost-type slice.
        RecyclerView legend = (RecyclerView) findAll(page, R.id.rv_list).get(0);
        legend.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent slice = shadowOf(charts).getNextStartedActivity();
        assertEquals(ReportReimbursementPageActivity.class.getName(), slice.getComponent().getClassName());
        ReportReimbursementPageActivity group = Robolectric.buildActivity(ReportReimbursementPageActivity.class, slice).setup().get();
        com.google.android.material.tabs.TabLayout groupTabs = group.findViewById(R.id.tab_layout);
        // The group page loads its three tabs asynchronously; tab 1 lists the departments.
        waitFor(() -> groupTabs.getTabCount() == 3);
        groupTabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView departments = group.findViewById(R.id.rv_list);
        // Only the rows already laid out are searched; in the row titled 管理部 the details button is
        // clicked.
        for (int i = 0; i < departments.getChildCount(); i++) {
            View row = departments.getChildAt(i);
            if ("管理部".contentEquals(((TextView) row.findViewById(R.id.tv_title)).getText())) {
                row.findViewById(R.id.tv_details).performClick();
            }
        }
        Intent details = shadowOf(group).getNextStartedActivity();
        assertEquals(IncomeDocumentActivity.class.getName(), details.getComponent().getClassName());
        IncomeDocumentActivity documents = Robolectric.buildActivity(IncomeDocumentActivity.class, details).setup().get();
        // The documents list shows the user and department joined by " - ", with the 500.00
        // document among them.
        waitFor(() -> texts(documents).contains("张三 - 管理部"));
        assertTrue(texts(documents).stream().anyMatch(t -> t.endsWith("500.00")));
        RecyclerView documentRows = documents.findViewById(R.id.mRecyclerView);
        // The first document row opens the reimbursement document screen, named here by its class
        // string.
        documentRows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("com.cydenix.invoice.ui.documents.ExpenseAccountActivity",
                shadowOf(documents).getNextStartedActivity().getComponent().getClassName());

        // Another period: this month leaves last year's document out of the comparison as well.
        page.findViewById(R.id.rb_month).performClick();
        // The total stays 700.00 because both current bills fall within this month, while 600%
        // disappears with last year's document.
        waitFor(() -> texts(charts).contains("700.00") && !texts(charts).contains("600%"));

        // The whole-screen trend, and the documents behind the cost-type pie.
        findAll(page, R.id.iv_open).get(0).performClick();
        assertEquals(HorizontalBarActivity.class.getName(), shadowOf(charts).getNextStartedActivity().getComponent().getClassName());
        findAll(page, R.id.iv_more).get(0).performClick();
        Intent drill = shadowOf(charts).getNextStartedActivity();
        assertEquals(IncomeExpenditureDocumentActivity.class.getName(), drill.getComponent().getClassName());

        IncomeExpenditureDocumentActivity byType = Robolectric.buildActivity(IncomeExpenditureDocumentActivity.class, drill).setup().get();
        waitFor(() -> texts(byType).contains("交通费"));
        RecyclerView rows = byType.findViewById(R.id.mRecyclerView);
        // The first row of the by-type list opens the report page for that type, which shows the
        // 300.00 cost.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent byTypeDetail = shadowOf(byType).getNextStartedActivity();
        assertEquals(ReportReimbursementPageActivity.class.getName(), byTypeDetail.getComponent().getClassName());

        ReportReimbursementPageActivity report = Robolectric.buildActivity(ReportReimbursementPageActivity.class, byTypeDetail).setup().get();
        com.google.android.material.tabs.TabLayout dimensions = report.findViewById(R.id.tab_layout);
        waitFor(() -> dimensions.getTabCount() == 3);
        assertTrue(texts(report).stream().anyMatch(t -> t.endsWith("300.00")));
        dimensions.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(report).contains("管理部"));
        // The server records request paths it has no handler for, and the test fails with them
        // listed if there are any.
        assertTrue("paths the server lacks: " + server.unknownPaths(), server.unknownPaths().isEmpty());
    }

    @Test
    public void figuresFollowPermissionPeriodAndLoans() {
        Store s = server.store();
        long now = System.currentTimeMillis();
        // A 1000.00 loan: 400.00 is repaid by an approved reimbursement and 100.00 by one in
        // approval, leaving 1000 − 400 − 100 = 500.00 to repay.
        Map<String, Object> loan = bill(s, "BORROW", "ADOPT", "1000.00", now, null);
        Map<String, Object> payBack = bill(s, "REIMBURSE", "ADOPT", "500.00", now, null);
        payBack.put("loans", List.of(Map.of("billBorrowId", loan.get("id"), "amount", "400.00")));
        Map<String, Object> paying = bill(s, "REIMBURSE", "AUDIT", "100.00", now, null);
        paying.put("loans", List.of(Map.of("billBorrowId", loan.get("id"), "amount", "100.00")));
        // A loan still waiting for approval; the loan total of 1000.00 shows it is left out.
        bill(s, "BORROW", "WAIT", "900.00", now, null);

        // My loans: repaid by approved documents, being repaid by those in approval, the rest open.
        Intent personal = new Intent(RuntimeEnvironment.getApplication(), ChartActivity.class)
                .putExtra(ChartActivity.PARAM_TYPE, ChartActivity.TYPE_PERSONAL);
        ActivityController<ChartActivity> controller = Robolectric.buildActivity(ChartActivity.class, personal).setup();
        ChartActivity charts = controller.get();
        // Tab 2 of the personal report holds the loan figures.
        charts.<com.google.android.material.tabs.TabLayout>findViewById(R.id.tab_chart).getTabAt(2).select();
        waitFor(() -> texts(charts).contains("累计借款") && texts(charts).contains("待还款"));
        List<String> shown = texts(charts);
        assertFollowedBy(shown, "累计借款", "1000.00");
        assertFollowedBy(shown, "已还款", "400.00");
        assertFollowedBy(shown, "还款中", "100.00");
        assertFollowedBy(shown, "待还款", "500.00");

        // A custom period that ends before today: nothing was borrowed in it.
        View page = currentPage(charts).requireView();
        // rb_custom opens the ChartFilterDialog, whose two fields take yyyy-MM-dd dates.
        page.findViewById(R.id.rb_custom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = currentDialogView(charts);
        ((EditText) dialog.findViewById(R.id.et_date1)).setText("2001-01-01");
        ((EditText) dialog.findViewById(R.id.et_date2)).setText("2001-12-31");
        // Confirm parses both dates to local-midnight milliseconds. The page reloads for that
        // range and labels it yyyy.MM.dd - yyyy.MM.dd.
        dialog.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> texts(charts).contains("2001.01.01 - 2001.12.31") && texts(charts).contains("0.00"));
        assertFollowedBy(texts(charts), "累计借款", "0.00");

        // Turned while the period dialog is open: the screen comes back, the rebuilt dialog closes unseen.
        page.findViewById(R.id.rb_custom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is registered under the tag that showDialog uses.
        assertNotNull(charts.getSupportFragmentManager().findFragmentByTag("ChartFilterDialog"));
        int dialogsShown = ShadowDialog.getShownDialogs().size();
        // recreate destroys and rebuilds the activity as a rotation does. The restored dialog has
        // no callback, so it dismisses itself in onCreate.
        ChartActivity turned = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("ChartFilterDialog"));
        // An unchanged count shows the rebuilt dialog was never shown.
        assertEquals(dialogsShown, ShadowDialog.getShownDialogs().size());

        // A member who is not an administrator sees the personal reports only.
        s.membership(s.companyId()).put("roleType", "MEMBER");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChartMailFragment tab = ChartMailFragment.Companion.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitFor(() -> !tab.requireView().findViewById(R.id.layout_manage).isShown());
        assertTrue(tab.requireView().findViewById(R.id.layout_personal).isShown());
        assertFalse(tab.requireView().findViewById(R.id.layout_finance).isShown());
    }

    // ---- the store ----

    private static Map<String, Object> bill(Store s, String type, String status, String amount, long at,
                                            Map<String, Object> cost) {
        // Builds a bill of the signed-in user in their company and department. A BORROW type gets
        // the loan name and template, and any other type gets the general reimbursement ones. A
        // cost, when given, is linked by its id under costAssociation.
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("billType", type);
        b.put("billTypeName", "BORROW".equals(type) ? "借款单" : "通用报销单");
        b.put("templateId", "BORROW".equals(type) ? "TPL_BORROW" : "TPL_REIMBURSE");
        b.put("status", status);
        b.put("amount", amount);
        b.put("userId", s.user().get("id"));
        b.put("userName", s.user().get("realname"));
        b.put("companyId", s.companyId());
        Map<String, Object> member = s.membership(s.companyId());
        b.put("departmentId", member.get("departmentId"));
        // The department name is looked up in the departments table by the membership's
        // departmentId; the documents list shows it after the user's name.
        b.put("departmentName", s.get("departments", (String) member.get("departmentId")).get("name"));
        b.put("submitAt", at);
        if (cost != null) {
            b.put("costAssociation", List.of(Map.of("costId", cost.get("id"))));
        }
        // Returns the stored map, whose id later bills use to point at a loan.
        return s.insert("bills", b);
    }

    /**
     * Inserts a cost already marked REIMBURSED, filed under the given type id and name; returns
     * the stored map with its id.
     */
    private static Map<String, Object> cost(Store s, String typeName, String typeId, String amount) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("userId", s.user().get("id"));
        c.put("companyId", s.companyId());
        c.put("amount", amount);
        c.put("costTypePid", typeId);
        c.put("expenseTypeName", typeName);
        c.put("status", "REIMBURSED");
        return s.insert("costs", c);
    }

    /**
     * yearsAgo(1) is this moment one year back, so its bill falls in last year's period.
     */
    private static long yearsAgo(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -years);
        return c.getTimeInMillis();
    }

    // ---- the screens ----

    private static Fragment currentPage(ChartActivity activity) {
        // Several report pages may be attached at once; the resumed one is the page on screen.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChartNewFragment && f.isResumed()) {
                return f;
            }
        }
        throw new AssertionError("no report page shown");
    }

    private static View currentDialogView(FragmentActivity activity) {
        // Looks for the filter dialog among the page's sibling fragments. If it is not found
        // there, it falls back to the latest dialog window Robolectric recorded.
        for (Fragment f : currentPage((ChartActivity) activity).getParentFragmentManager().getFragments()) {
            if (f instanceof ChartFilterDialog) {
                return f.requireView();
            }
        }
        assertNotNull(ShadowDialog.getLatestDialog());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Collects the text of every visible TextView in depth-first order, so a figure card's title
     * comes before its amount.
     */
    private static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view and everything under it are skipped, so pages on other tabs don't mix into
        // the list.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * Unlike findViewById, which stops at the first match, this returns every view with the id, in
     * depth-first order.
     */
    private static List<View> findAll(View v, int id) {
        List<View> out = new ArrayList<>();
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(findAll(((ViewGroup) v).getChildAt(i), id));
            }
        }
        return out;
    }

    /** The label is shown with the value right after it (a figure card: title, then amount). */
    private static void assertFollowedBy(List<String> shown, String label, String value) {
        // The value must be one of the two texts right after the first occurrence of the label;
        // for example, [报销总额, 700.00, …] passes for 700.00. Math.min keeps the window inside the
        // list when the label is near its end.
        int i = shown.indexOf(label);
        assertTrue(label + " not shown in " + shown, i >= 0);
        assertTrue(label + " shows " + shown.subList(i, Math.min(i + 3, shown.size())), shown.subList(i + 1, Math.min(i + 3, shown.size())).contains(value));
    }
}
