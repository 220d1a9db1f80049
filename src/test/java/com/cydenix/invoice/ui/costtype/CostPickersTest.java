package com.cydenix.invoice.ui.costtype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.CurrencyInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.cost.CostCityInfo;
import com.cydenix.base.model.cost.CostTypeTreeInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.cost.CostScreens;
import com.cydenix.invoice.ui.currency.SelectCurrencyActivity;
import com.cydenix.invoice.ui.remembercost.SelectCityActivity;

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
 * The pickers of the cost form: the cost-type tree walked level by level and its search give back
 * the whole path of the type; the city picker gives back the province and city; the currency
 * picker gives back the currency with its rate.
 */
public class CostPickersTest extends AppTest {

    private final List<SelectDataEvent> answers = new ArrayList<>();

    @Subscribe
    public void onAnswer(SelectDataEvent event) {
        answers.add(event);
    }

    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void costTypeTreeAndSearchGiveTheWholePath() {
        UserInfo user = signIn();
        CostTypeActivity.start(host(), new SelectDataEvent("expenseType", 0, "RememberCostActivity"), user);
        CostTypeActivity picker = Robolectric.buildActivity(CostTypeActivity.class, nextStartedActivity()).setup().get();
        RecyclerView levels = picker.findViewById(R.id.city_recyclerview);
        waitFor(() -> levels.getAdapter().getItemCount() == 5);

        // A type with children opens the next level; a leaf there ends the choice.
        CostScreens.clickRow(levels, "01-交通费");
        assertEquals(3, levels.getAdapter().getItemCount());
        CostScreens.clickRow(levels, "0102-火车票");
        assertTrue(picker.isFinishing());
        assertEquals(List.of("交通费", "火车票"), names(answers.get(0).data));

        // The search lists the types whose name holds the text; a hit gives its path.
        CostTypeActivity.start(host(), new SelectDataEvent("expenseType", 0, "RememberCostActivity"), user);
        CostTypeActivity search = Robolectric.buildActivity(CostTypeActivity.class, nextStartedActivity()).setup().get();
        search.binding.lySearch.mEdInput.setText("出租");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView hits = search.binding.searchRecyclerview;
        waitFor(() -> hits.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, hits.getVisibility());
        CostScreens.clickRow(hits, "0103-出租车");
        assertEquals(List.of("交通费", "出租车"), names(answers.get(1).data));

        search.binding.lySearch.mEdInput.setText("无此类型");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> search.binding.tvNodata.getVisibility() == View.VISIBLE);
    }

    @Test
    public void cityPickerGivesProvinceAndCity() {
        signIn();
        SelectDataEvent ask = new SelectDataEvent("city", 3, "RememberCostActivity");
        SelectCityActivity.startWithData(host(), ask);
        SelectCityActivity picker = Robolectric.buildActivity(SelectCityActivity.class, nextStartedActivity()).setup().get();
        RecyclerView list = picker.findViewById(R.id.asc_recyclerview_select);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        CostScreens.clickRow(list, "广东省");
        assertEquals(3, list.getAdapter().getItemCount());
        CostScreens.clickRow(list, "深圳市");
        assertTrue(picker.isFinishing());
        CostCityInfo city = (CostCityInfo) answers.get(0).data;
        assertEquals("深圳市", city.getName());
        assertEquals("广东省,深圳市", city.getFullName());
        assertEquals(3, answers.get(0).position);
    }

    @Test
    public void currencyPickerGivesTheCurrencyWithItsRate() {
        signIn();
        SelectCurrencyActivity.start(host(), new SelectDataEvent("currencyType", 4, "RememberCostActivity"));
        SelectCurrencyActivity picker = Robolectric.buildActivity(SelectCurrencyActivity.class, nextStartedActivity()).setup().get();
        RecyclerView list = picker.findViewById(R.id.common_recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        CostScreens.clickRow(list, "美元");
        CurrencyInfo usd = (CurrencyInfo) answers.get(0).data;
        assertEquals("USD", usd.getCode());
        assertEquals("7.10", usd.getRate());
        assertTrue(picker.isFinishing());
    }

    /** A screen to start the pickers from, as the cost form starts them. */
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
