/*
 * Drives the single-date and range calendar dialogs by scrolling the calendar to a day's month,
 * laying it out at a fixed 1080×1800, and clicking the day's text cell. The fixed layout makes
 * RecyclerView bind that month's view holder. idle() drains the main looper after each show and
 * tap, so callbacks and dismissals have run before the asserts. Results reach the tests through
 * one-element arrays that the callbacks write into, because lambdas capture only effectively final
 * locals.
 */
package com.cydenix.components.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.components.R;
import com.cydenix.components.calendar.model.CalendarDay;
import com.cydenix.components.calendar.model.CalendarEnum;
import com.cydenix.components.calendar.view.CalendarRangeDialog;
import com.cydenix.components.calendar.view.CalendarSingleDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Picking a date and a date range in the calendar dialogs, by tapping day cells.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarDialogTest {

    /**
     * Builds a day relative to today on the default calendar. Calendar.add rolls over month and
     * year ends, so daysFromToday(3) on the 30th of a 31-day month lands on the 2nd of the next
     * month.
     */
    private static CalendarDay daysFromToday(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return CalendarDay.from(c);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the calendar to the day's month and taps the day's cell. */
    private static void tapDay(CalendarView calendar, CalendarDay day) {
        // getPositionByDay maps the day to its month's adapter position. Scrolling there and then
        // forcing measure and layout makes RecyclerView bind that month; without them
        // findViewHolderForAdapterPosition returns null.
        int position = calendar.getPositionByDay(day);
        calendar.scrollToPosition(position);
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 1080, 1800);
        RecyclerView.ViewHolder holder = calendar.findViewHolderForAdapterPosition(position);
        assertNotNull("month of " + day.toDate() + " shown", holder);
        // Matching on the day number alone is enough, because findCell accepts only TextViews
        // whose grandparent is a MonthView.
        TextView cell = findCell(holder.itemView, String.valueOf(day.getDay()));
        assertNotNull("cell of " + day.toDate(), cell);
        cell.performClick();
        idle();
    }

    /**
     * Depth-first search that returns the first cell whose first text line equals the day number,
     * or null if none matches.
     */
    private static TextView findCell(View view, String dayText) {
        if (view instanceof MonthView || view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findCell(group.getChildAt(i), dayText);
                if (found != null) return found;
            }
        } else if (view instanceof TextView && view.getParent() != null
                && ((View) view.getParent()).getParent() instanceof MonthView) {
            String text = ((TextView) view).getText().toString();
            // split("\n")[0] drops any second line under the number, so a cell reading "5" plus a
            // label line still compares as "5".
            if (text.split("\n")[0].equals(dayText)) return (TextView) view;
        }
        return null;
    }

    @Test
    public void pickADate() {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // show the dialog.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Date[] picked = new Date[1];
        CalendarSingleDialog dialog = CalendarSingleDialog.newInstance(null, CalendarEnum.CHECKIN, date -> picked[0] = date);
        dialog.show(activity.getSupportFragmentManager(), "date");
        idle();

        // The last day of a month that does not end on a Saturday stays under its weekday.
        Calendar last = Calendar.getInstance();
        // Moves to the last day of this month. If that day is a Saturday, adding one day lands on
        // the 1st of next month, and the set then jumps to that month's last day.
        last.set(Calendar.DATE, last.getActualMaximum(Calendar.DATE));
        if (last.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            last.add(Calendar.DATE, 1);
            last.set(Calendar.DATE, last.getActualMaximum(Calendar.DATE));
        }
        int position = dialog.calendarView.getPositionByDay(CalendarDay.from(last));
        dialog.calendarView.scrollToPosition(position);
        dialog.calendarView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        dialog.calendarView.layout(0, 0, 1080, 1800);
        TextView cell = findCell(dialog.calendarView.findViewHolderForAdapterPosition(position).itemView,
                String.valueOf(last.get(Calendar.DATE)));
        // Cells sit Sunday first in seven equal columns, so the right edge should be at rowWidth ×
        // column / 7. For example, a Wednesday (DAY_OF_WEEK 4, so 4 − 1 + 1 = 4) in a 1050-px row
        // ends at 1050 × 4 / 7 = 600, within 2 px.
        assertEquals(((View) cell.getParent()).getWidth() * (last.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + 1) / 7.0,
                cell.getRight(), 2.0);

        CalendarDay day = daysFromToday(3);
        // tapDay ends with idle(), so the callback and the dismissal have already run.
        tapDay(dialog.calendarView, day);

        // The dialog hands back the day as CalendarDay.toDate() gives it, and one tap removes it,
        // so isAdded is false.
        assertEquals(day.toDate(), picked[0]);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void pickADateRange() {
        // The controller is kept so that recreate() can rebuild the activity later, as a rotation
        // does.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = controller.get();
        Date[][] picked = new Date[1][];
        CalendarRangeDialog dialog = CalendarRangeDialog.newHotelInstance(null, null, CalendarEnum.CHECKIN,
                CalendarEnum.CHECKOUT, (start, end) -> picked[0] = new Date[]{start, end});
        dialog.show(activity.getSupportFragmentManager(), "range");
        idle();
        View root = dialog.requireView();
        CalendarView calendar = root.findViewById(R.id.calendar_view);

        // Start two days ahead and end five days ahead: 5 − 2 = 3 nights, which the confirm label
        // below shows as 确认3晚.
        CalendarDay start = daysFromToday(2);
        CalendarDay end = daysFromToday(5);
        tapDay(calendar, start);
        // A first tap starts a new range: it cannot be confirmed until its end is picked.
        assertFalse(root.findViewById(R.id.confirm_btn).isClickable());
        tapDay(calendar, end);
        assertTrue(root.findViewById(R.id.confirm_btn).isClickable());

        // The check-in and check-out fields show month and day as MM月dd日; this format uses the
        // default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        assertEquals(format.format(start.toDate()), ((TextView) root.findViewById(R.id.check_in_time)).getText().toString());
        assertEquals(format.format(end.toDate()), ((TextView) root.findViewById(R.id.check_out_time)).getText().toString());
        assertEquals("确认3晚", ((TextView) root.findViewById(R.id.confirm_btn)).getText().toString());

        // Confirming hands both days to the callback and dismisses the dialog.
        root.findViewById(R.id.confirm_btn).performClick();
        idle();
        assertEquals(start.toDate(), picked[0][0]);
        assertEquals(end.toDate(), picked[0][1]);
        assertFalse(dialog.isAdded());

        // Turned while open, the rebuilt dialog has no caller to hand a range to: it closes unseen.
        CalendarRangeDialog.newHotelInstance(null, null, CalendarEnum.CHECKIN, CalendarEnum.CHECKOUT,
                (s, e) -> picked[0] = new Date[]{s, e}).show(activity.getSupportFragmentManager(), "range");
        idle();
        // Counting the dialogs shown before recreate lets the test prove that the rebuilt fragment
        // shows no new one.
        int dialogsShown = ShadowDialog.getShownDialogs().size();
        AppCompatActivity turned = controller.recreate().get();
        idle();
        // After recreate the fragment manager no longer holds a fragment under the "range" tag.
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("range"));
        assertEquals(dialogsShown, ShadowDialog.getShownDialogs().size());
    }
}
