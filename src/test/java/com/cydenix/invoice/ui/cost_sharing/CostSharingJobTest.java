/*
 * Drives the cost-sharing screen the way the cost form opens it. The test posts the cost's amount
 * and currency in a SelectDataEvent and collects the screen's answer through an EventBus
 * subscriber on the test itself. It first confirms with no amounts to see the refusal. It then
 * divides 100.00 evenly over two rows and picks a project for the first row through
 * ProjectSharingActivity. The shares sent back to the form must each hold 50.00 at 50.00% on that
 * project.
 */
package com.cydenix.invoice.ui.cost_sharing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.CurrencyInfo;
import com.cydenix.base.model.documents.OpenCostSharingInfo;
import com.cydenix.base.model.documents.SaveCostSharingInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.cost.CostScreens;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StandInServer;
import testsupport.AppTest;

/**
 * Splitting a cost: 100.00 shared evenly over two rows, the project chosen for the first
 * (the second takes it); the form gets the two shares back. Without amounts the app says so.
 */
public class CostSharingJobTest extends AppTest {

    /**
     * Holds the answers addressed back to the cost form. It is filled on the posting thread by
     * onAnswer while the test runs.
     */
    private final List<SelectDataEvent> answers = new ArrayList<>();

    @Subscribe
    public void onAnswer(SelectDataEvent event) {
        // Only events addressed to RememberCostActivity are kept, so other SelectDataEvent traffic
        // does not end up in answers.
        if ("RememberCostActivity".equals(event.className)) {
            answers.add(event);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void splitEvenlyOverAProject() {
        signIn();
        Map<String, Object> project = new LinkedHashMap<>();
        project.put("companyId", server.store().companyId());
        project.put("name", "新园区建设");
        server.store().insert("projects", project);
        // Registration comes before the screen starts, so no answer posted on confirm is missed.
        EventBus.getDefault().register(this);

        // As the cost form opens it: the cost's amount and currency, sharing over projects.
        SelectDataEvent ask = new SelectDataEvent("RememberCostActivity");
        ask.amount = "100.00";
        CurrencyInfo cny = new CurrencyInfo();
        cny.setCode("CNY");
        cny.setRate("1");
        ask.parameterMap.put("currencyObj", cny);
        // The parsed rights switch sharing on and allow sharing over projects, which is what makes
        // the project field available in each row.
        OpenCostSharingInfo rights = StandInServer.GSON.fromJson("{\"openCostShare\":true,\"projectShare\":true}", OpenCostSharingInfo.class);
        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        CostSharingActivity.start(form, rights, ask);
        CostSharingActivity sharing = Robolectric.buildActivity(CostSharingActivity.class, nextStartedActivity()).setup().get();
        RecyclerView rows = sharing.findViewById(R.id.recycler_view);

        sharing.findViewById(R.id.confirm_btn).performClick();
        // Confirming before any row has an amount is refused with a message naming row 1.
        assertEquals("分摊明细1，分摊金额不能为空", ShadowToast.getTextOfLatestToast());

        CostScreens.layOut(rows);
        // bottom_layout is clicked to give the even split the two rows it divides over.
        rows.findViewById(R.id.bottom_layout).performClick();
        sharing.findViewById(R.id.evenly_apportioned_btn).performClick();
        CostScreens.layOut(rows);
        // dsiv_input5 on the first row opens the project picker. The chosen project is then
        // applied to the rows.
        rows.getChildAt(0).findViewById(R.id.dsiv_input5).performClick();
        ProjectSharingActivity projects = Robolectric.buildActivity(ProjectSharingActivity.class, nextStartedActivity()).setup().get();
        RecyclerView list = projects.findViewById(R.id.common_recyclerview);
        // Layout runs inside the wait, because the project list fills in asynchronously and rows
        // exist only after layout.
        waitFor(() -> {
            CostScreens.layOut(list);
            return CostScreens.find(list, "新园区建设") != null;
        });
        CostScreens.clickRow(list, "新园区建设");

        sharing.findViewById(R.id.confirm_btn).performClick();
        List<String> shares = new ArrayList<>();
        for (SaveCostSharingInfo s : (List<SaveCostSharingInfo>) answers.get(0).data) {
            shares.add(s.getOriginalCurrencyAmount() + " " + s.getShareRatio() + " " + s.getProjectName());
        }
        // 100.00 over two rows gives 50.00 each and 50.00% of the total. Both rows carry the
        // project picked for the first row.
        assertEquals(List.of("50.00 50.00 新园区建设", "50.00 50.00 新园区建设"), shares);
        EventBus.getDefault().unregister(this);
    }
}
