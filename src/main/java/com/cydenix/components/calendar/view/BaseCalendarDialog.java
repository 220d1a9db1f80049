/*
 * Shared base for the calendar dialogs: it sets a no-title bottom style, places the window at the
 * bottom at full width and 80% of the display height with a transparent background, and offers
 * date formatting and day counting helpers. Subclasses supply the layout id and three hooks, and
 * the lifecycle fixes their order. onCreateView inflates the layout and calls initViews, then
 * onViewCreated calls initData and setupCalendar. As a result, views are bound before data fills
 * them, and the calendar is built last.
 */
package com.cydenix.components.calendar.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cydenix.components.R;
import com.cydenix.components.calendar.model.SelectMode;
import com.blankj.utilcode.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class BaseCalendarDialog extends DialogFragment {

    public static final String DATE_FORMAT_MONTH_DAY = "MM月dd日";

    public static final String DATE_FORMAT_YEAR_MONTH = "yyyy年MM月";

    public long getDaysBetween(long startDt, long endDt) {
        // Whole days come from integer division of the millisecond gap, which truncates toward
        // zero: a 36-hour gap gives 1, and an end before the start gives a negative count.
        return (endDt - startDt) / (1000 * 60 * 60 * 24);
    }

    public String formatDate(String format, Date date) {
        try {
            SimpleDateFormat sf = new SimpleDateFormat(format);
            return sf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 返回明天零点的日期
     */
    public static Date getToday() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        // Calendar.MONTH is zero-based, hence the +1; the day of month gets +1 and the time is set
        // to midnight before TimeUtils parses the text.
        return TimeUtils.string2Date(c.get(Calendar.YEAR)
                + "-" + (c.get(Calendar.MONTH) + 1) + "-" + (c.get(Calendar.DATE) + 1) + " 00:00:00");
    }

    public boolean isHotelMode(SelectMode mode) {
        return SelectMode.HOTEL == mode;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setWindowAnimations(R.style.BottommToTopAnim);
        WindowManager.LayoutParams wmlp = dialogWindow.getAttributes();
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        DisplayMetrics outMetrics = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // On a display 2000 pixels tall, 80% of the height gives 1600 pixels.
        wmlp.height = (int) (outMetrics.heightPixels * 0.8);
        dialogWindow.setAttributes(wmlp);
        // With a transparent window background, only the inflated layout's own background shows.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        setupCalendar(view);
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void setupCalendar(View view);

    public abstract void initViews(View view);

}
