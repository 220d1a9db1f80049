/*
 * Starts RadioSelectActivity under Robolectric with three leave-type options, lays out its list,
 * taps the second row and checks the SelectDataEvent that comes back on the default EventBus. The
 * test object subscribes itself, so onSelectData keeps the posted event in received, and tearDown
 * takes it off the bus.
 */
package com.cydenix.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.cydenix.base.databinding.CommonRecyclerviewBinding;
import com.cydenix.base.model.documents.ItemsBean;
import com.cydenix.base.model.documents.SelectDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Choosing from a list: the screen lists the options, and a tap sends the chosen one back in the
 * caller's SelectDataEvent and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioSelectActivityTest {

    /**
     * Null until an event arrives; the asserts read it after the click.
     */
    private SelectDataEvent received;

    @Subscribe
    public void onSelectData(SelectDataEvent event) {
        received = event;
    }

    @After
    public void tearDown() {
        // The default bus is shared by the whole process, so an instance left registered would
        // keep receiving events posted after this test.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private static ItemsBean item(String id, String value) {
        ItemsBean bean = new ItemsBean();
        bean.setId(id);
        bean.setValue(value);
        return bean;
    }

    @Test
    public void chooseFromAList() {
        EventBus.getDefault().register(this);
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<ItemsBean> options = new ArrayList<>();
        options.add(item("1", "事假"));
        options.add(item("2", "年假"));
        options.add(item("3", "病假"));
        // The request carries this test's simple class name, which the answer must carry back.
        SelectDataEvent request = new SelectDataEvent("LEAVE_TYPE", 4, RadioSelectActivityTest.class.getSimpleName());

        Intent intent = new Intent(context, RadioSelectActivity.class);
        intent.putExtra("title", "请假类型");
        intent.putExtra("SELECT_DATA_EVENT", request);
        intent.putExtra("LIST_INFO", options);
        RadioSelectActivity activity = Robolectric.buildActivity(RadioSelectActivity.class, intent).setup().visible().get();
        // Idling the main looper runs the work queued while the activity was created.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = ((CommonRecyclerviewBinding) activity.binding).commonRecyclerview;
        // An explicit 1080 by 1800 measure and layout makes the RecyclerView bind its rows, so all
        // three options exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1800);
        assertEquals(3, list.getChildCount());
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertNotNull(second);
        assertEquals("年假", ((TextView) second.itemView.findViewById(R.id.item_tv_name)).getText().toString());

        second.itemView.performClick();
        // Idling again lets the work queued by the click run before the asserts read received.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(received);
        assertEquals(RadioSelectActivityTest.class.getSimpleName(), received.className);
        // Row 1 is "年假", so the event must carry its id "2" and position 1, and the activity must
        // be finishing.
        assertEquals("2", ((ItemsBean) received.data).getId());
        assertEquals(1, received.lposition);
        assertTrue(activity.isFinishing());
    }
}
