package com.cydenix.invoice.ui.costtype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.cost.CostTypeTreeInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.cost.CostScreens;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import testsupport.AppTest;

/**
 * The cost-type picker's search (the cost form test walks its tree, the city and the currency
 * pickers): a hit gives back the whole path of the type; no hit says so.
 */
public class CostTypeSearchTest extends AppTest {

    private final List<SelectDataEvent> answers = new ArrayList<>();

    /**
     * Every event is kept, whatever screen it is meant for.
     */
    @Subscribe
    public void onAnswer(SelectDataEvent event) {
        answers.add(event);
    }

    /**
     * Registered before and unregistered after each test, so a failing test leaves no subscriber
     * behind.
     */
    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void costTypeSearchGivesTheWholePath() {
        UserInfo user = signIn();
        // The search lists the types whose name holds the text; a hit gives its path.
        CostTypeActivity.start(host(), new SelectDataEvent("expenseType", 0, "RememberCostActivity"), user);
        CostTypeActivity search = Robolectric.buildActivity(CostTypeActivity.class, nextStartedActivity()).setup().get();
        search.binding.lySearch.mEdInput.setText("出租");
        // Let the main looper run 600 ms of delayed work, so the search typed above runs before
        // the list is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView hits = search.binding.searchRecyclerview;
        // Exactly one type name holds this text.
        waitFor(() -> hits.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, hits.getVisibility());
        // The row shows the type's number and name joined by a hyphen.
        CostScreens.clickRow(hits, "0103-出租车");
        // The path runs from the top: the parent first, then the hit.
        assertEquals(List.of("交通费", "出租车"), names(answers.get(0).data));

        search.binding.lySearch.mEdInput.setText("无此类型");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // With no hit, the no-data view is shown.
        waitFor(() -> search.binding.tvNodata.getVisibility() == View.VISIBLE);
    }

    /** A screen to start the picker from, as the cost form starts it. */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(Object path) {
        List<String> out = new ArrayList<>();
        for (CostTypeTreeInfo t : (List<CostTypeTreeInfo>) path) {
            out.add(t.getName());
        }
        assertNotNull(path);
        return out;
    }
}
