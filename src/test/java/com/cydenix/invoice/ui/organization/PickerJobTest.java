/*
 * Drives OrganizationActivity and SelectCompanyActivity against people, departments and companies
 * inserted into the server store. staff adds a second department with two members, plus one member
 * without a department, next to what signIn provides. row finds a visible row by name prefix after
 * laying out the window, and breadcrumb returns a path entry. Results come back either through the
 * callback passed to startWithListIds or as a SelectDataEvent caught by Picked. Picked must be
 * registered with EventBus before the click that posts the event.
 */
package com.cydenix.invoice.ui.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.MatchTypeEnum;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.invoice.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import testsupport.AppTest;

/**
 * The organisation picker: one person is picked and handed back at once; several are
 * picked a department at a time and by hand, and handed back on confirming. A document form's
 * company picker offers the document's own company or every company of its group.
 */
public class PickerJobTest extends AppTest {

    @Test
    public void singleChoiceHandsThePersonBackAtOnce() {
        signIn();
        staff();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback appends each hand-back, so single choice must add to this exactly once.
        List<List<UserInfo>> handed = new ArrayList<>();
        // As the invoice detail forwards an invoice: the people it went to already can't be picked.
        String me = (String) server.store().user().get("id");
        // The signed-in user's id is passed as already excluded; this is a single-choice start,
        // which the hidden confirm bar below reflects.
        OrganizationActivity.startWithListIds(caller, "选择转发人", "v3/organization/organizationUserByUserControl",
                "COMPANY_PEOPLE", new ArrayList<>(Arrays.asList(me)), null,
                new ArrayList<>(Arrays.asList(server.store().companyId())), true, true, null, handed::add);
        OrganizationActivity picker = Robolectric.buildActivity(OrganizationActivity.class, nextStartedActivity()).setup().get();
        assertEquals(View.GONE, picker.binding.bottomLayout.getVisibility());

        // ll_subordinate drills into a unit, first the company and then one of its departments.
        row(picker, "示例科技有限公司").findViewById(R.id.ll_subordinate).performClick();
        row(picker, "管理部").findViewById(R.id.ll_subordinate).performClick();
        // The signed-in user is excluded, so clicking their row hands nothing back and keeps the
        // picker open.
        row(picker, "张三").performClick();
        assertTrue(handed.isEmpty());
        assertFalse(picker.isFinishing());

        // Breadcrumb 1 leads back to the company's level so the other department can be opened.
        breadcrumb(picker, 1).performClick();
        row(picker, "财务部").findViewById(R.id.ll_subordinate).performClick();
        row(picker, "王五").performClick();
        assertEquals(1, handed.size());
        assertEquals("王五", handed.get(0).get(0).getRealname());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void multipleChoiceByDepartmentAndByHand() {
        signIn();
        staff();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Picked picked = new Picked();
        org.greenrobot.eventbus.EventBus.getDefault().register(picked);
        SelectDataEvent event = new SelectDataEvent("trip");
        OrganizationActivity.startForType(caller, null, "1", "", "添加同住人员", null, "0", false,
                MatchTypeEnum.DEFAULT, event);
        OrganizationActivity picker = Robolectric.buildActivity(OrganizationActivity.class, nextStartedActivity()).setup().get();

        ((android.widget.CheckBox) row(picker, "财务部").findViewById(R.id.cb_personnel)).performClick();
        // Checking the department's box chooses both of its members, so the count reads 2.
        assertEquals("确定 (2)", picker.binding.aspSure.getText().toString());
        row(picker, "赵六").performClick();
        assertEquals("确定 (3)", picker.binding.aspSure.getText().toString());
        // A second click on the same person unchooses them again.
        row(picker, "赵六").performClick();
        assertEquals("确定 (2)", picker.binding.aspSure.getText().toString());

        picker.binding.aspSure.performClick();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(picked);
        assertTrue(picker.isFinishing());
        List<String> names = new ArrayList<>();
        for (Object o : (List<?>) picked.event.data) {
            names.add(((UserInfo) o).getRealname());
        }
        // Only the department's members are handed back, in this order, with the operation type
        // "add".
        assertEquals(Arrays.asList("李四", "王五"), names);
        assertEquals("add", picked.event.getOperationType());
    }

    /**
     * Opened again with every person chosen but the last of a long list: the select-all box stays
     * unchecked, though the rows on screen are all chosen.
     */
    @Test
    public void selectAllStaysUncheckedWhileARowBelowIsNotChosen() {
        signIn();
        String company = server.store().companyId();
        // chosen starts with the signed-in user, then takes the first 59 of the 60 new members;
        // the 60th stays unchosen.
        ArrayList<UserInfo> chosen = new ArrayList<>();
        UserInfo me = new UserInfo();
        me.setUserId((String) server.store().user().get("id"));
        chosen.add(me);
        for (int i = 0; i < 60; i++) {
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("realname", "员工" + i);
            // %08d pads the index to eight digits so that every phone is distinct, e.g. 7 gives
            // 13900000007.
            u.put("phone", String.format("139%08d", i));
            String id = (String) server.store().insert("users", u).get("id");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", id);
            m.put("companyId", company);
            // No department, so all 60 members are listed at the company's level together with the
            // signed-in user.
            m.put("departmentId", null);
            // jobNumber is the count of existing members plus one, which gives each insert a
            // distinct number.
            m.put("jobNumber", String.valueOf(server.store().list("members").size() + 1));
            server.store().insert("members", m);
            if (i < 59) {
                UserInfo p = new UserInfo();
                p.setUserId(id);
                chosen.add(p);
            }
        }
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SelectDataEvent event = new SelectDataEvent("trip");
        // Preselected people travel to the picker in the event's data.
        event.data = chosen;
        OrganizationActivity.startForType(caller, null, "1", "", "添加同住人员", null, "0", false,
                MatchTypeEnum.DEFAULT, event);
        OrganizationActivity picker = Robolectric.buildActivity(OrganizationActivity.class, nextStartedActivity()).setup().get();

        // Called only to wait for the list to bind and lay out; the returned row is not used.
        row(picker, "管理部");
        // Even though every row on screen is chosen, the unchosen last member further down must
        // keep this box unchecked.
        assertFalse(picker.binding.mCbPersonnel.isChecked());
    }

    @Test
    public void contractingCompanyIsTheOwnOrAnyOfTheGroup() {
        signIn();
        Map<String, Object> own = server.store().company();
        // A second company in the same group, so that picking across the group offers two entries.
        Map<String, Object> sister = new LinkedHashMap<>();
        sister.put("name", "示例科技（上海）有限公司");
        sister.put("simpleName", "示例上海");
        sister.put("groupId", own.get("groupId"));
        sister.put("groupName", own.get("groupName"));
        server.store().insert("companies", sister);
        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        SelectDataEvent event = new SelectDataEvent("form");
        // With singCheck set, clicking a company hands it back at once.
        event.singCheck = true;
        event.id = (String) own.get("id");
        event.parameterMap.put("isCompanyFullName", 0);
        event.parameterMap.put("title", "添加签约主体");

        // With 1, only the document's own company, whose id is event.id, is listed.
        event.parameterMap.put("isOwnersCompany", 1);
        SelectCompanyActivity.start(form, event);
        SelectCompanyActivity picker = Robolectric.buildActivity(SelectCompanyActivity.class, nextStartedActivity()).setup().get();
        row(picker, picker.binding.mRlListContent, "示例科技有限公司");
        assertEquals(1, picker.binding.mRlListContent.getAdapter().getItemCount());

        // The same event is reused; with 0, every company of the group is offered.
        event.parameterMap.put("isOwnersCompany", 0);
        SelectCompanyActivity.start(form, event);
        picker = Robolectric.buildActivity(SelectCompanyActivity.class, nextStartedActivity()).setup().get();
        Picked picked = new Picked();
        org.greenrobot.eventbus.EventBus.getDefault().register(picked);
        row(picker, picker.binding.mRlListContent, "示例上海").performClick();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(picked);
        assertEquals(2, picker.binding.mRlListContent.getAdapter().getItemCount());
        assertTrue(picker.isFinishing());
        // The picked company comes back as a UserInfo whose name is the full company name.
        assertEquals("示例科技（上海）有限公司", ((UserInfo) ((List<?>) picked.event.data).get(0)).getName());
    }

    /**
     * EventBus subscriber that keeps the last SelectDataEvent; the tests register it just before
     * the click that posts.
     */
    public static class Picked {
        SelectDataEvent event;

        @org.greenrobot.eventbus.Subscribe
        public void onPicked(SelectDataEvent e) {
            event = e;
        }
    }

    /** 财务部 with 李四 and 王五 next to the start's 管理部 (张三); 赵六 has no department. */
    private static void staff() {
        String company = server.store().companyId();
        Map<String, Object> dept = new LinkedHashMap<>();
        dept.put("name", "财务部");
        dept.put("companyId", company);
        dept.put("parentId", null);
        String finance = (String) server.store().insert("departments", dept).get("id");
        // Each pair is a name and a department id, and null leaves that member without a
        // department.
        for (String[] p : new String[][]{{"李四", finance}, {"王五", finance}, {"赵六", null}}) {
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("realname", p[0]);
            u.put("phone", "1390000000" + p[0].length());
            String id = (String) server.store().insert("users", u).get("id");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", id);
            m.put("companyId", company);
            m.put("departmentId", p[1]);
            m.put("jobNumber", String.valueOf(server.store().list("members").size() + 1));
            server.store().insert("members", m);
        }
    }

    /** The shown row whose name starts with the text. */
    private static View row(OrganizationActivity picker, String name) {
        return row(picker, picker.binding.mRlListContent, name);
    }

    /**
     * Waits for rows, lays out the window at 1080x1920 and idles the main looper so visible
     * holders exist, then returns the first row whose tv_name starts with name. Off-screen rows
     * have no holder and are never matched, and the test fails when nothing matches.
     */
    private static View row(Activity picker, RecyclerView list, String name) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View root = picker.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && ((TextView) h.itemView.findViewById(R.id.tv_name)).getText().toString().startsWith(name)) {
                return h.itemView;
            }
        }
        fail("no row " + name);
        return null;
    }

    /**
     * Returns the path entry at index i; the test uses 1 to return to the company's level.
     */
    private static View breadcrumb(OrganizationActivity picker, int i) {
        return picker.binding.mLlCompany.getChildAt(i);
    }
}
