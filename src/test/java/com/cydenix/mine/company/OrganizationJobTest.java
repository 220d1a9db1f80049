/*
 * Walks the organisation screens against the test server: the tree in AddOrganizationActivity,
 * member editing and adding in AddPeopleActivity, and join requests in MemberReviewActivity. Each
 * test signs in first, and join requests are inserted straight into the store's outsiders list.
 * RecyclerView rows are read by child position, so the helpers lay each list out at a fixed size
 * first. After a click they idle the main looper so posted work runs before the next check.
 * Screens opened by a click are built from the intent waitForStarted returns.
 */
package com.cydenix.mine.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.RadioSelectActivity;
import com.cydenix.base.model.UserInfo;
import com.cydenix.invoice.ui.me.NewMeFragment;
import com.cydenix.mine.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import testsupport.AppTest;

/**
 * The organisation tree (企业管理 on the administrator's profile tab), editing and adding a
 * member, and join requests.
 */
public class OrganizationJobTest extends AppTest {

    /**
     * Every test runs with the signed-in administrator.
     */
    @Before
    public void signedIn() {
        signIn();
    }

    @Test
    public void browseTheTreeEditAndAddMembers() {
        // The administrator's profile tab offers 企业管理.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewMeFragment me = NewMeFragment.newInstance();
        // commitNow attaches the fragment at once, so its binding can be read right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        waitFor(() -> "张三".equals(me.binding.tvName.getText().toString()));
        // The 企业管理 entry is visible for this signed-in user.
        assertEquals(View.VISIBLE, me.binding.layoutBusiness.getVisibility());
        me.binding.layoutBusiness.performClick();
        // Each later screen is built from the intent its predecessor started.
        BusinessManagementActivity manage = Robolectric.buildActivity(BusinessManagementActivity.class, waitForStarted()).setup().get();
        manage.findViewById(R.id.layout_organization).performClick();
        Intent treeIntent = waitForStarted();
        AddOrganizationActivity tree = Robolectric.buildActivity(AddOrganizationActivity.class, treeIntent).setup().get();
        RecyclerView rows = tree.binding.mRlListContent;
        // The tree first shows a single top row.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // group > company > department > the signed-in member
        open(rows, 0, R.id.ll_subordinate);
        // One open from the top row already lists the department.
        assertTrue(nameAt(rows, 0).startsWith("管理部"));
        // Opening the department lists its members, the signed-in one first.
        open(rows, 0, R.id.ll_subordinate);
        assertTrue(nameAt(rows, 0).startsWith("张三"));

        // Edit the member: the detail loads, a rank is chosen, the change is saved.
        open(rows, 0, 0);
        // open with viewId 0 clicks the row itself, which opens the member's edit screen.
        AddPeopleActivity edit = Robolectric.buildActivity(AddPeopleActivity.class, waitForStarted()).setup().get();
        waitFor(() -> "张三".equals(edit.binding.tvName.getText().toString()));
        edit.binding.tvName.setText("张三丰");
        edit.binding.btnSave.performClick();
        // Without a rank the save is refused on the device, so the toast is read at once.
        assertEquals("请选择职级", ShadowToast.getTextOfLatestToast());
        chooseFirst(edit, edit.binding.tvRank);
        edit.binding.btnSave.performClick();
        // Saving updates the user's name on the server.
        waitFor(() -> "张三丰".equals(server.store().user().get("realname")));

        // Add a member in the department shown.
        tree.binding.btnAddPeople.performClick();
        AddPeopleActivity add = Robolectric.buildActivity(AddPeopleActivity.class, waitForStarted()).setup().get();
        // The job number is filled asynchronously, so the test waits for it before pasting.
        waitFor(() -> add.binding.tvJobNumber.getText().length() > 0);
        // A paste behind the given job number keeps only its letters and digits.
        String jobNumber = add.binding.tvJobNumber.getText().toString();
        // The cursor goes to the end so the paste appends to the given job number.
        add.binding.tvJobNumber.setSelection(jobNumber.length());
        ((ClipboardManager) add.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, "7-8"));
        // Pasting 7-8 drops the dash. For example, a job number 0002 becomes 000278.
        add.binding.tvJobNumber.onTextContextMenuItem(android.R.id.paste);
        assertEquals(jobNumber + "78", add.binding.tvJobNumber.getText().toString());
        // The department defaults to the one the tree showed.
        assertEquals("管理部", add.binding.tvDepartment.getText().toString());
        add.binding.tvName.setText("李四");
        add.binding.tvPhoneNumber.setText("13900000002");
        chooseFirst(add, add.binding.tvRank);
        add.binding.btnSave.performClick();
        waitFor(() -> server.store().find("users", u -> "李四".equals(u.get("realname"))).size() == 1);
        // The company now has two members: the signed-in one and the new one.
        assertEquals(2, server.store().find("members", m -> server.store().companyId().equals(m.get("companyId"))).size());
        // The tree reloads on the new member and shows him in the department it showed.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aDepartmentFoundBySearchOpensUnderItsCompanyAndAgainAfterAReload() {
        // The tree is opened directly, without the profile tab.
        AddOrganizationActivity tree = Robolectric.buildActivity(AddOrganizationActivity.class).setup().get();
        RecyclerView rows = tree.binding.mRlListContent;
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // Typing in the search box replaces the rows with the results.
        tree.binding.aspSearch.setText("管理部");
        // the results: the header 部门, then the department
        open(rows, 1, R.id.ll_subordinate);
        assertTrue(nameAt(rows, 0).startsWith("张三"));
        // group > company > department, as when the tree is walked
        assertEquals(3, tree.binding.mLlCompany.getChildCount());
        // A saved member reloads the tree, which opens the same department again.
        Object shown = rows.getAdapter();
        // Posting a UserInfo event makes the tree reload and replace its adapter.
        EventBus.getDefault().post(new UserInfo());
        // Waits for a new adapter instance, since the count alone may not change.
        waitFor(() -> rows.getAdapter() != shown);
        assertTrue(nameAt(rows, 0).startsWith("张三"));
        // After the reload the three breadcrumb levels come back as before.
        assertEquals(3, tree.binding.mLlCompany.getChildCount());
    }

    @Test
    public void joinRequestsAreRefusedOrAccepted() {
        // The second request is created later, so it lists first.
        Map<String, Object> first = request("王五", "13900000005");
        Map<String, Object> second = request("赵六", "13900000006");
        MemberReviewActivity review = Robolectric.buildActivity(MemberReviewActivity.class).setup().get();
        RecyclerView list = review.binding.rvList;
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        // newest first: 赵六, then 王五
        list.getChildAt(1).findViewById(R.id.tv_refuse).performClick();
        // Child 1 is the older request. Refusing it, after the confirm, sets its status to 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitFor(() -> Integer.valueOf(2).equals(server.store().get("outsiders", (String) first.get("id")).get("status")));

        // Accepting opens the member form filled with the applicant's name. Saving it sets the
        // request's status to 1.
        list.getChildAt(0).findViewById(R.id.tv_agree).performClick();
        AddPeopleActivity add = Robolectric.buildActivity(AddPeopleActivity.class, waitForStarted()).setup().get();
        assertEquals("赵六", add.binding.tvName.getText().toString());
        waitFor(() -> add.binding.tvJobNumber.getText().length() > 0);
        chooseFirst(add, add.binding.tvRank);
        add.binding.btnSave.performClick();
        waitFor(() -> Integer.valueOf(1).equals(server.store().get("outsiders", (String) second.get("id")).get("status")));
    }

    @Test
    public void returningToJoinRequestsAfterLoadingMoreShowsEachOnce() {
        // Twenty-five requests, so the first page of 20 leaves five for loading more.
        for (int i = 0; i < 25; i++) {
            // Numbers run from 13900000110 to 13900000134, so each is distinct.
            request("申请人" + i, "139000001" + (10 + i));
        }
        ActivityController<MemberReviewActivity> screen = Robolectric.buildActivity(MemberReviewActivity.class).setup();
        MemberReviewActivity review = screen.get();
        RecyclerView list = review.binding.rvList;
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Loading more appends the remaining five.
        review.binding.refreshLayout.autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        // The user opens a request and comes back: the list loads again, each request once.
        screen.pause().stop().restart().start().resume();
        // Coming back reloads the list. The count must settle at the first page of 20, not grow
        // past 25.
        waitFor(() -> list.getAdapter().getItemCount() != 25);
        assertEquals(20, list.getAdapter().getItemCount());
    }

    /** A join request as the back end's invite page files it. */
    private static Map<String, Object> request(String name, String phone) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("realname", name);
        o.put("phone", phone);
        o.put("companyId", server.store().companyId());
        o.put("departmentId", server.store().membership(server.store().companyId()).get("departmentId"));
        // New requests start at status 0; the tests read 2 after refusal and 1 after acceptance.
        o.put("status", 0);
        // Adding the current row count keeps createAt increasing even within one millisecond. For
        // example, the first request gets t + 0, the next t + 1.
        o.put("createAt", System.currentTimeMillis() + server.store().list("outsiders").size());
        return server.store().insert("outsiders", o);
    }

    /** Opens the rank picker and picks its first entry, as the user does. */
    private static void chooseFirst(Activity screen, TextView field) {
        // The click starts RadioSelectActivity, which is built from the started intent.
        field.performClick();
        RadioSelectActivity picker = Robolectric.buildActivity(RadioSelectActivity.class, waitForStarted()).setup().get();
        RecyclerView options = picker.binding.commonRecyclerview;
        layout(options);
        options.getChildAt(0).performClick();
        // Idling lets the picked value reach the field before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(field.getText().length() > 0);
    }

    /**
     * viewId 0 clicks the row itself; any other id clicks that child view.
     */
    private static void open(RecyclerView rows, int position, int viewId) {
        layout(rows);
        // position counts laid-out children, so only rows that fit on the laid-out screen can be
        // reached.
        View row = rows.getChildAt(position);
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nameAt(RecyclerView rows, int position) {
        layout(rows);
        return ((TextView) rows.getChildAt(position).findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * A RecyclerView creates child rows only after measure and layout; here the list is laid out
     * at an exact 1080 by 1920.
     */
    private static void layout(RecyclerView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

}
