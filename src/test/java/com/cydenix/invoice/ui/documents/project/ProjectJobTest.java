/*
 * Drives two user flows through Robolectric against the store behind `server`, which the test base
 * exposes. Each test inserts its records straight into the store. It starts the first screen from
 * a bare host Activity. It then builds every later screen from the Intent that waitForStarted
 * returns, so screens must be built in the order the app launches them. Between each click and the
 * assertion on its result, waitFor covers the asynchronous loading. The assertions read view
 * bindings or the store.
 */
package com.cydenix.invoice.ui.documents.project;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.OtherDocumentsActivity;
import com.cydenix.invoice.ui.message.MessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import testsupport.AppTest;

/**
 * Projects: the company's project is listed; opened, its overview sums the approved
 * income and spending that name it into the profit; a blank follow-up is refused with the
 * app's message, a written one is kept and shows in the overview. A supplier's document reaches
 * the user the way the program routes it, as a message (gotoType SUPPLY_DETAIL) whose tap opens
 * OtherDocumentsActivity with the supplier's form.
 */
public class ProjectJobTest extends AppTest {

    @Test
    public void openAProjectAndFollowItUp() {
        signIn();
        Map<String, Object> project = new LinkedHashMap<>();
        project.put("companyId", server.store().companyId());
        project.put("name", "智慧园区一期");
        project.put("code", "XM001");
        project.put("managerNames", "张三");
        project.put("projectStatus", 1);
        // The id the store assigns on insert links the two bills and, at the end, the stored
        // follow-up log to this project.
        String projectId = (String) server.store().insert("projects", project).get("id");
        // Both bills are approved (ADOPT) and name the project: 12000.00 income minus 3500.50
        // reimbursement gives the 8499.50 profit waited for below.
        bill("INCOME", "12000.00", projectId);
        bill("REIMBURSE", "3500.50", projectId);

        // The bare Activity only serves as the context for the static start helper; the list
        // screen itself is built from the Intent that helper launched.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ProjectMangeListActivity.Companion.start(host);
        ProjectMangeListActivity list = Robolectric.buildActivity(ProjectMangeListActivity.class, waitForStarted()).setup().get();
        RecyclerView projects = list.binding.commonRecyclerview;
        // The adapter is filled after a load, so the first row is looked up only once its data
        // holds the one seeded project.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) projects.getAdapter()).getData().size() == 1);
        View row = row(list, projects);
        assertEquals("智慧园区一期", ((TextView) row.findViewById(R.id.tv_project_name)).getText().toString());
        row.performClick();

        ProjectManageActivity manage = Robolectric.buildActivity(ProjectManageActivity.class, waitForStarted()).setup().get();
        // The pager must have its two pages before page 1 is selected without animation; only then
        // is the overview fragment searched for.
        waitFor(() -> manage.binding.viewpager.getAdapter() != null && manage.binding.viewpager.getAdapter().getCount() == 2);
        manage.binding.viewpager.setCurrentItem(1, false);
        ProjectManageDetailFragment overview = overview(manage);
        // The profit is shown with a currency prefix and no thousands separator, so the exact
        // string "CNY 8499.50" is compared.
        waitFor(() -> "CNY 8499.50".equals(overview.binding.tvProfitAmount.getText().toString()));
        assertEquals("智慧园区一期", overview.binding.tvProjectName.getText().toString());

        overview.binding.tvAddLogcat.performClick();
        ProjectAddLogcatActivity add = Robolectric.buildActivity(ProjectAddLogcatActivity.class, waitForStarted()).setup().get();
        // The first commit has no content and must be refused with a toast. Only the second
        // commit, after text is set, finishes the screen.
        add.binding.tvCommit.performClick();
        assertEquals("项目跟进记录不能为空", ShadowToast.getTextOfLatestToast());
        add.binding.etContent.setText("与甲方确认二期范围");
        add.binding.tvCommit.performClick();
        waitFor(add::isFinishing);
        // The overview fragment is still alive under the finished add screen, so its log list is
        // expected to refill with the one new entry.
        RecyclerView logs = overview.binding.recyclerviewLogcat;
        waitFor(() -> ((BaseQuickAdapter<?, ?>) logs.getAdapter()).getData().size() == 1);
        assertEquals(projectId, server.store().list("projectFollowLogs").get(0).get("projectId"));
    }

    @Test
    public void aSupplierOpensFromItsMessage() {
        signIn();
        Map<String, Object> supplier = new LinkedHashMap<>();
        supplier.put("companyId", server.store().companyId());
        supplier.put("category", "PROVIDER");
        supplier.put("correspondentName", "华东建材有限公司");
        supplier.put("contact", "李四");
        String supplierId = (String) server.store().insert("correspondents", supplier).get("id");
        // The message carries the supplier's store id under kv as bizId, together with gotoType
        // SUPPLY_DETAIL; nothing else ties this message to the supplier.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", server.store().user().get("id"));
        m.put("companyId", server.store().companyId());
        m.put("title", "供应商待审批");
        m.put("content", "华东建材有限公司");
        m.put("type", "APPROVAL_NOTICE");
        m.put("isRead", 0);
        m.put("gotoType", "SUPPLY_DETAIL");
        m.put("kv", Map.of("bizId", supplierId));
        m.put("createAt", 1L);
        server.store().insert("messages", m);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MessageActivity.start(host);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, waitForStarted()).setup().get();
        RecyclerView list = messages.controller.recyclerView;
        // The message list is read through getItemCount, since its adapter is not cast to
        // BaseQuickAdapter here.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(messages, list).performClick();
        // The Intent that the tap launched is checked for its target class before the screen is
        // built from it. A wrong route therefore fails on this assertion rather than inside setup.
        Intent open = waitForStarted();
        assertEquals(OtherDocumentsActivity.class.getName(), open.getComponent().getClassName());
        OtherDocumentsActivity detail = Robolectric.buildActivity(OtherDocumentsActivity.class, open).setup().get();
        View root = detail.getWindow().getDecorView();
        // Each poll lays the window out again and waits for the form's first row. It then scans
        // the whole view tree, because the supplier name and contact may sit in any nested view.
        waitFor(() -> {
            row(detail, detail.binding.mRecyclerView);
            return shows(root, "华东建材有限公司") && shows(root, "李四");
        });
    }

    /** Whether a text view under the view shows the text. */
    private static boolean shows(View v, String text) {
        // The search is depth-first and the match is on the exact full text. A matching TextView
        // returns at once; otherwise each child of a ViewGroup is searched in order. A view that
        // is neither a match nor a group, or a group with no children, yields false.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each bill is approved (ADOPT), belongs to the signed-in company and names the project. The
     * amount is stored as a decimal string.
     */
    private static void bill(String type, String amount, String projectId) {
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("billType", type);
        bill.put("status", "ADOPT");
        bill.put("companyId", server.store().companyId());
        bill.put("amount", amount);
        bill.put("projectId", projectId);
        server.store().insert("bills", bill);
    }

    private static ProjectManageDetailFragment overview(ProjectManageActivity manage) {
        // The one-element array lets the lambda hand out its result. The ternary keeps the last
        // detail fragment found and never clears a match once seen.
        ProjectManageDetailFragment[] found = new ProjectManageDetailFragment[1];
        waitFor(() -> {
            for (Fragment f : manage.getSupportFragmentManager().getFragments()) {
                found[0] = f instanceof ProjectManageDetailFragment ? (ProjectManageDetailFragment) f : found[0];
            }
            // A found fragment only counts once its binding is set, since callers read views
            // through it straight away.
            return found[0] != null && found[0].binding != null;
        });
        return found[0];
    }

    /**
     * The whole window is measured and laid out at a fixed 1080×1920, which gives the RecyclerView
     * a size so it can bind a view holder at position 0. The helper always returns that first
     * row's item view.
     */
    private static View row(Activity a, RecyclerView rv) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

}
