/*
 * Drives the company screens for a signed-in user: create a company, choose one, switch between
 * them. After each step the test checks that the server's current companyId and UserManager's copy
 * agree. Rows are read by index, so each list gets a fixed-size pass through layout() first.
 */
package com.cydenix.mine.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.UserManager;
import com.cydenix.mine.R;
import com.cydenix.mine.login.SelectCompanyActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/**
 * Create a company and see its invite link, choose a company after sign-up, switch company.
 */
public class CompanyJobTest extends AppTest {

    /**
     * Every test needs a user who already belongs to a company, which signIn provides.
     */
    @Before
    public void signedIn() {
        signIn();
    }

    @Test
    public void createCompanyShowsTheInviteLinkThenChooseAndSwitch() {
        // The company in force before creating, kept to tell the old company from the new one.
        String first = server.store().companyId();
        CreateCompanyActivity create = Robolectric.buildActivity(CreateCompanyActivity.class).setup().get();
        // An empty name is refused with a toast before any request is sent.
        create.findViewById(R.id.create_tv_create).performClick();
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        type(create, R.id.create_company_ed_company_name, "新星科技有限公司");
        type(create, R.id.create_company_ed_code, "91310000MA1FL00002");
        create.findViewById(R.id.create_tv_create).performClick();
        Intent success = waitForStarted();
        assertEquals(CreateCompanySuccessActivity.class.getName(), success.getComponent().getClassName());
        // The store's current company moves to the new one, so creating also switches the user to
        // it.
        String created = server.store().companyId();
        assertNotEquals(first, created);
        assertEquals("新星科技有限公司", UserManager.getInstance().getUserInfo().getCompany().getName());
        Robolectric.buildActivity(CreateCompanySuccessActivity.class, success).setup();

        // After sign-up: the user's companies, the current one chosen; enter another one.
        SelectCompanyActivity select = Robolectric.buildActivity(SelectCompanyActivity.class).setup().get();
        RecyclerView list = select.findViewById(R.id.company_recyclerview);
        // Two entries: the original company plus the one just created.
        assertEquals(2, list.getAdapter().getItemCount());
        layout(list);
        // Row 0 is expected to be the original company, as the checks after entering confirm.
        list.getChildAt(0).performClick();
        select.findViewById(R.id.company_tv_enter).performClick();
        assertEquals("com.cydenix.invoice.ui.main.WebMainActivity", waitForStarted().getComponent().getClassName());
        assertEquals(first, server.store().companyId());
        assertEquals(first, UserManager.getInstance().getUserInfo().getCompany().getId());

        // Switch company: the groups with their companies; tapping one switches to it.
        Intent meCompany = new Intent(RuntimeEnvironment.getApplication(), MeCompanyActivity.class).putExtra("TYPE", MeCompanyActivity.TYPE_SWITCH);
        // TYPE_SWITCH opens the screen in switch mode; its groups load asynchronously, hence the
        // wait.
        MeCompanyActivity switcher = Robolectric.buildActivity(MeCompanyActivity.class, meCompany).setup().get();
        RecyclerView groups = switcher.findViewById(R.id.company_recyclerview);
        waitFor(() -> groups.getAdapter().getItemCount() == 2);
        layout(groups);
        // The second group holds the new company; its rows sit in a nested RecyclerView that needs
        // its own layout pass.
        RecyclerView secondGroup = groups.getChildAt(1).findViewById(R.id.rv_content);
        layout(secondGroup);
        assertEquals("新星科技有限公司", ((TextView) secondGroup.getChildAt(0).findViewById(R.id.tv_company_name)).getText().toString());
        secondGroup.getChildAt(0).performClick();
        waitFor(switcher::isFinishing);
        assertEquals("企业切换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(created, server.store().companyId());
        assertEquals(created, UserManager.getInstance().getUserInfo().getCompany().getId());
    }

    @Test
    public void withoutACompanyListTheUserCanStillCreateOrGoBack() {
        // A new user whose company list is null.
        UserManager.getInstance().getUserInfo().setCompanyList(null);
        SelectCompanyActivity select = Robolectric.buildActivity(SelectCompanyActivity.class).setup().get();
        select.findViewById(R.id.company_tv_create).performClick();
        assertEquals(CreateCompanyActivity.class.getName(), waitForStarted().getComponent().getClassName());
        select.findViewById(R.id.company_tv_back).performClick();
        assertTrue(select.isFinishing());
    }

    /**
     * Exact 1080 by 1920 specs give the list a size so it binds and attaches rows; without this
     * pass getChildAt finds no rows.
     */
    private static void layout(RecyclerView view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

}
