/*
 * Shows a bottom-anchored dialog for picking a date on a calendar and, depending on the page type
 * and format string, an AM/PM choice or an hour/minute(/second) time from scroll wheels. The
 * DateTimeData passed to newInstance is stored in the arguments, read back in onCreate, and is the
 * single record that every calendar and wheel listener edits in place. Callers must create it
 * through newInstance. initViews runs after the view binding is inflated, seeds defaults, builds
 * only the wheels the mode needs and wires the tab headers. Pressing the confirm button hands the
 * edited record to the callback set through setCallback.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.cydenix.base.model.documents.DateTimeData;
import com.cydenix.common.util.Logger;
import com.cydenix.components.widget.wheelview.OnWheelChangedListener;
import com.cydenix.components.widget.wheelview.WheelView;
import com.cydenix.components.widget.wheelview.adapter.AbstractWheelTextAdapter;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DialogSelectDateTimeBinding;
import com.cydenix.invoice.ui.cost.CostMenuCallback;
import com.blankj.utilcode.utils.SizeUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class SelectDateTimeDialog extends DialogFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    private DialogSelectDateTimeBinding binding;

    private static final String ARG_DATE_TIME_DATA = "dateTimeData";
    public static final String KEY_FIRST_USE_DATETIME = "fristusedatetime";
    public static final String KEY_REMEMBER_COST_HEAD_VIEW = "RemeberCostHeadView";

    /**
     * Text sizes handed to every CalendarTextAdapter built by this dialog; the inner adapter class
     * reads them from the enclosing instance.
     */
    private int maxTextSize = 16;
    private int minTextSize = 12;

    public static final String PAGE_TYPE_DATE_AREA = "dateArea";
    public static final String PAGE_TYPE_DATE = "date";
    public static final String PAGE_TYPE_BORROW_TIME = "borrowtime";
    public static final String PAGE_TYPE_OVERTIME_TIME = "overtimeTime";

    private DateTimeData dateTimeData;

    /**
     * year, month and day mirror the date last shown or picked on the calendar, and are kept in
     * step with the same fields of dateTimeData.
     */
    private int year, month, day, selectedTab;// 0 date,1 apm,2 time

    private CostMenuCallback callback;
    private CalendarTextAdapter hourAdapter, minuteAdapter, secondAdapter, apmAdapter;

    /**
     * Builds a calendar cell with the given date, scheme color and scheme text, then adds one
     * empty scheme and two one-character schemes that share the same opaque color.
     */
    private Calendar createCalendar(int year, int month, int day, int color, String schemeString) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(schemeString);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, "假");
        calendar.addScheme(0xFF008800, "节");
        return calendar;
    }

    private void setupAmPm(String apm) {
        List<String> amPm = new ArrayList<>();
        amPm.add("上午");
        amPm.add("下午");
        // Maps the stored value to a wheel index: "AM" gives 0, "PM" gives 1, and null, empty or
        // anything else falls back to 0.
        int currentItem="AM".equals(apm)?0:("PM".equals(apm)?1:0);
        apmAdapter = new CalendarTextAdapter(getContext(), amPm, currentItem);
        binding.dsdtApmm.setVisibleItems(5);
        binding.dsdtApmm.setViewAdapter(apmAdapter);
        binding.dsdtApmm.setCurrentItem(currentItem);
        binding.dsdtApmm.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) apmAdapter.getItemText(wheel.getCurrentItem());
                // The adapter holds only the two display labels, so displayToApm always yields
                // "AM" or "PM" here, never its empty fallback.
                dateTimeData.ampm=displayToApm(currentText);
                binding.dsdtAmpm.setText(currentText);
            }
        });
    }

    /**
     * Wheel index equals the hour value because labels run 0 to 23 in order, so
     * setCurrentItem(hour) selects it; the hour must lie in 0..23.
     */
    private void setupHour(int hour) {
        List<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Zero-pads single digits so every label is two characters, e.g. 7 becomes "07" while
            // 13 stays "13".
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(i + "");
            }
        }
        hourAdapter = new CalendarTextAdapter(getContext(), hours, hour);
        binding.dsdtHour.setVisibleItems(5);
        binding.dsdtHour.setViewAdapter(hourAdapter);
        binding.dsdtHour.setCurrentItem(hour);
        binding.dsdtHour.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) hourAdapter.getItemText(wheel.getCurrentItem());
                // The overtime page is checked first, so its label is always hour:minute whatever
                // formate says. A plain "Y-M-D" format never builds this wheel.
                if (PAGE_TYPE_OVERTIME_TIME.equals(dateTimeData.pageType)) {
                    dateTimeData.hour = Integer.parseInt(currentText);
                    // Rebuilds the whole time header from dateTimeData, so the label always agrees
                    // with the stored hour and minute.
                    binding.dsdtTime.setText(dateTimeData.getLabel(dateTimeData.hour) + ":" + dateTimeData.getLabel(dateTimeData.minute));
                } else if ("Y-M-D h:m".equals(dateTimeData.formate)) {
                    dateTimeData.hour = Integer.parseInt(currentText);
                    binding.dsdtTime.setText(dateTimeData.getLabel(dateTimeData.hour) + ":" + dateTimeData.getLabel(dateTimeData.minute));
                } else if ("Y-M-D h:m:s".equals(dateTimeData.formate)) {
                    dateTimeData.hour = Integer.parseInt(currentText);
                    binding.dsdtTime.setText(dateTimeData.getLabel(dateTimeData.hour) + ":" + dateTimeData.getLabel(dateTimeData.minute) + ":" + dateTimeData.getLabel(dateTimeData.second));
                }
            }
        });
    }

    /**
     * Same scheme as the hour wheel: labels "00" to "59" sit at the index equal to their value, so
     * the minute must lie in 0..59.
     */
    private void setupMinute(int minute) {
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add(i + "");
            }
        }
        minuteAdapter = new CalendarTextAdapter(getContext(), minutes, minute);
        binding.dsdtMinute.setVisibleItems(5);
        binding.dsdtMinute.setViewAdapter(minuteAdapter);
        binding.dsdtMinute.setCurrentItem(minute);
        binding.dsdtMinute.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
// 当滚轮滚动时触发
                String currentText = (String) minuteAdapter.getItemText(wheel.getCurrentItem());
                // Branches copy the hour wheel exactly; minute is written back only in the
                // overtime page or a format that shows time.
                if (PAGE_TYPE_OVERTIME_TIME.equals(dateTimeData.pageType)) {
                    dateTimeData.minute = Integer.parseInt(currentText);
                    binding.dsdtTime.setText(dateTimeData.getLabel(dateTimeData.hour) + ":" + dateTimeData.getLabel(dateTimeData.minute));
                } else if ("Y-M-D h:m".equals(dateTimeData.formate)) {
                    dateTimeData.minute = Integer.parseInt(currentText);
                    binding.dsdtTime.setText(dateTimeData.getLabel(dateTimeData.hour) + ":" + dateTimeData.getLabel(dateTimeData.minute));
                } else if ("Y-M-D h:m:s".equals(dateTimeData.formate)) {
                    dateTimeData.minute = Integer.parseInt(currentText);
                    binding.dsdtTime.setText(dateTimeData.getLabel(dateTimeData.hour) + ":" + dateTimeData.getLabel(dateTimeData.minute) + ":" + dateTimeData.getLabel(dateTimeData.second));
                }
            }
        });
    }

    /**
     * Built only for the "Y-M-D h:m:s" format, which is why its listener writes the second and the
     * three-part label without checking the mode.
     */
    private void setupSecond(int second) {
        List<String> seconds = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                seconds.add("0" + i);
            } else {
                seconds.add(i + "");
            }
        }
        secondAdapter = new CalendarTextAdapter(getContext(), seconds, second);
        binding.dsdtSecond.setVisibleItems(5);
        binding.dsdtSecond.setViewAdapter(secondAdapter);
        binding.dsdtSecond.setCurrentItem(second);
        binding.dsdtSecond.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
// 当滚轮滚动时触发
                String currentText = (String) secondAdapter.getItemText(wheel.getCurrentItem());
                dateTimeData.second = Integer.parseInt(currentText);
                binding.dsdtTime.setText(dateTimeData.getLabel(dateTimeData.hour) + ":" + dateTimeData.getLabel(dateTimeData.minute) + ":" + dateTimeData.getLabel(dateTimeData.second));
            }
        });
    }

    public SelectDateTimeDialog() {
// Required empty public constructor
    }

    public static SelectDateTimeDialog newInstance(DateTimeData dateTimeData) {
        SelectDateTimeDialog fragment = new SelectDateTimeDialog();
        Bundle args = new Bundle();
        // The argument holds the result of dateTimeData.clone(), not the caller's instance, and is
        // read back in onCreate.
        args.putSerializable(ARG_DATE_TIME_DATA, dateTimeData.clone());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resets all three headers to gray with underlines and content groups hidden, then highlights
     * only the one matching selectedTab. A value outside 0..2 leaves every group hidden.
     */
    private void updateTabs() {
        binding.dsdtDate.setTextColor(getColor(R.color.common_font_light_gray));
        binding.dsdtAmpm.setTextColor(getColor(R.color.common_font_light_gray));
        binding.dsdtTime.setTextColor(getColor(R.color.common_font_light_gray));

        binding.dsdtDateLine.setVisibility(View.GONE);
        binding.dsdtAmpmLine.setVisibility(View.GONE);
        binding.dsdtTimeLine.setVisibility(View.GONE);

        binding.dsdtGroup1.setVisibility(View.GONE);
        binding.dsdtGroup2.setVisibility(View.GONE);
        binding.dsdtGroup3.setVisibility(View.GONE);

        switch (selectedTab) {
            case 0:
                binding.dsdtDate.setTextColor(getColor(R.color.common_font_dark_black));
                binding.dsdtDateLine.setVisibility(View.VISIBLE);
                binding.dsdtGroup1.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.dsdtAmpm.setTextColor(getColor(R.color.common_font_dark_black));
                binding.dsdtAmpmLine.setVisibility(View.VISIBLE);
                binding.dsdtGroup2.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.dsdtTime.setTextColor(getColor(R.color.common_font_dark_black));
                binding.dsdtTimeLine.setVisibility(View.VISIBLE);
                binding.dsdtGroup3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Converts the stored "AM"/"PM" code to its display label; null or an unknown code shows the
     * morning label.
     */
    public static String apmToDisplay(String apm) {
        if ("AM".equals(apm)) {
            return "上午";
        } else if ("PM".equals(apm)) {
            return "下午";
        }
        return "上午";
    }

    /**
     * Inverse of apmToDisplay, except an unknown label maps to an empty string rather than a
     * default.
     */
    public static String displayToApm(String apm) {
        if ("上午".equals(apm)) {
            return "AM";
        } else if ("下午".equals(apm)) {
            return "PM";
        }
        return "";
    }

    /**
     * Must run after onCreateView, since it reads binding and dateTimeData. It picks one of three
     * layouts by pageType, then applies the date range, first-use guidance and click wiring shared
     * by all modes.
     */
    private void initViews() {
        binding.calendarView.setOnCalendarSelectListener(this);
        binding.calendarView.setOnYearChangeListener(this);
        if (PAGE_TYPE_DATE_AREA.equals(dateTimeData.pageType)) {
            // A year of 0 marks an unset date, so today's date from the calendar is copied into
            // both the local fields and dateTimeData.
            if (dateTimeData.year == 0) {
                day = dateTimeData.day = binding.calendarView.getCurDay();
                month = dateTimeData.month = binding.calendarView.getCurMonth();
                year = dateTimeData.year = binding.calendarView.getCurYear();
                // A fresh date-area pick defaults to morning; an existing pick keeps its stored
                // value.
                dateTimeData.ampm = "AM";
            } else {
                day = dateTimeData.day;
                month = dateTimeData.month;
                year = dateTimeData.year;
            }
            // The header label is set before the wheel is built, because the wheel listener
            // updates it only on change, not on setup.
            binding.dsdtAmpm.setText(apmToDisplay(dateTimeData.ampm));
            setupAmPm(dateTimeData.ampm);
            binding.calendarView.scrollToCalendar(year, month, day);
            selectedTab = 0;
            binding.dsdtTime.setVisibility(View.GONE);
            updateTabs();
        } else if (PAGE_TYPE_OVERTIME_TIME.equals(dateTimeData.pageType)) {
            if (dateTimeData.year == 0) {
                day = dateTimeData.day = binding.calendarView.getCurDay();
                month = dateTimeData.month = binding.calendarView.getCurMonth();
                year = dateTimeData.year = binding.calendarView.getCurYear();
                // Whatever hour initCurrentTime leaves is kept while the minute is forced to 0, so
                // a new overtime entry starts on the hour.
                dateTimeData.initCurrentTime();
                dateTimeData.minute = 0;
            } else {
                day = dateTimeData.day;
                month = dateTimeData.month;
                year = dateTimeData.year;
            }
            binding.dsdtTime.setText(dateTimeData.getLabel(dateTimeData.hour) + ":" + dateTimeData.getLabel(dateTimeData.minute));
            setupHour(dateTimeData.hour);
            setupMinute(dateTimeData.minute);
            binding.calendarView.scrollToCalendar(year, month, day);
            selectedTab = 0;
            // Overtime mode uses only hour and minute, so the AM/PM header, its padding view and
            // the second wheel are hidden.
            binding.dsdtAmpm.setVisibility(View.GONE);
            binding.dsdtPading2.setVisibility(View.GONE);
            binding.dsdtSecond.setVisibility(View.GONE);
            updateTabs();

        } else {
            if (dateTimeData.year == 0) {
                day = dateTimeData.day = binding.calendarView.getCurDay();
                month = dateTimeData.month = binding.calendarView.getCurMonth();
                year = dateTimeData.year = binding.calendarView.getCurYear();
                // Only formats that include a time need the current time filled in for a new
                // entry.
                if (!"Y-M-D".equals(dateTimeData.formate))
                    dateTimeData.initCurrentTime();
            } else {
                day = dateTimeData.day;
                month = dateTimeData.month;
                year = dateTimeData.year;
            }
            binding.dsdtAmpm.setVisibility(View.GONE);
            // Date-only format hides the time header entirely and builds no wheels.
            if ("Y-M-D".equals(dateTimeData.formate)) {
                binding.dsdtTime.setVisibility(View.GONE);
            } else if ("Y-M-D h:m".equals(dateTimeData.formate)) {
                binding.dsdtSecond.setVisibility(View.GONE);
                setupHour(dateTimeData.hour);
                setupMinute(dateTimeData.minute);
                binding.dsdtTime.setText(dateTimeData.getLabel(dateTimeData.hour) + ":" + dateTimeData.getLabel(dateTimeData.minute));
            } else if ("Y-M-D h:m:s".equals(dateTimeData.formate)) {
                setupHour(dateTimeData.hour);
                setupMinute(dateTimeData.minute);
                setupSecond(dateTimeData.second);
                binding.dsdtTime.setText(dateTimeData.getLabel(dateTimeData.hour) + ":" + dateTimeData.getLabel(dateTimeData.minute) + ":" + dateTimeData.getLabel(dateTimeData.second));
            }
            binding.calendarView.scrollToCalendar(year, month, day);
            selectedTab = 0;
            updateTabs();
        }

        // Limits the calendar to the first day of 2005 through the day five years after today,
        // e.g. today's month and day five years on.
        if (dateTimeData.setEndDate) {
            binding.calendarView.setRange(2005, 1, 1, binding.calendarView.getCurYear() + 5, binding.calendarView.getCurMonth(), binding.calendarView.getCurDay());
        }

        // Hawk defaults to true when the key is absent, and storing false right away means the
        // guidance shows only on the first opening in that storage.
        if (Hawk.get(KEY_FIRST_USE_DATETIME, true)) {
            Hawk.put(KEY_FIRST_USE_DATETIME, false);
            binding.dsdtGuidance.setVisibility(View.VISIBLE);
        }

        binding.dsdtDate.setOnClickListener(this::onViewClicked);
        binding.dsdtAmpm.setOnClickListener(this::onViewClicked);
        binding.dsdtTime.setOnClickListener(this::onViewClicked);
        binding.dsdtCancel.setOnClickListener(this::onViewClicked);
        binding.dsdtSure.setOnClickListener(this::onViewClicked);
        binding.dsdtGuidance.setOnClickListener(this::onViewClicked);
    }

    public int getColor(int color) {
        return ContextCompat.getColor(getContext(), color);
    }

    public void onViewClicked(View view) {
        // Any click hides the guidance first, so tapping anywhere wired here dismisses it.
        binding.dsdtGuidance.setVisibility(View.GONE);
        switch (view.getId()) {
            case R.id.dsdt_ampm:
                selectedTab = 1;
                updateTabs();
                break;
            case R.id.dsdt_cancel:
                dismiss();
                break;
            case R.id.dsdt_date:
                // A second tap on the date header while the date tab is already active switches
                // the calendar to its year view and shows only the year.
                if (selectedTab == 0) {
                    binding.calendarView.scrollToYear(year);
                    binding.dsdtDate.setText(year + "");
                }
                selectedTab = 0;
                updateTabs();
                break;
            case R.id.dsdt_time:
                selectedTab = 2;
                updateTabs();
                break;
            // The dialog does not dismiss itself here. It passes the edited record with code 1,
            // and nothing happens if no callback was set.
            case R.id.dsdt_sure:
                if (callback != null) {
                    callback.onMenuItemSelected(1, dateTimeData);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        day = calendar.getDay();
        month = calendar.getMonth();
        year = calendar.getYear();
        binding.dsdtDate.setText(year + "-" + month + "-" + day);

        dateTimeData.year = year;
        dateTimeData.month = month;
        dateTimeData.day = day;
        if (isClick) {
            if (PAGE_TYPE_DATE_AREA.equals(dateTimeData.pageType)) {
                selectedTab = 1;
                updateTabs();
            } else if (PAGE_TYPE_OVERTIME_TIME.equals(dateTimeData.pageType)) {
                selectedTab = 2;
                updateTabs();
            } else {
                // Other modes keep the date tab and skip updateTabs.
                selectedTab = 0;
            }
        }
        Logger.d("onDateSelected", "  -- " + calendar.getYear() + "  --  " + calendar.getMonth() + "  -- " + calendar.getDay() + "  --  " + isClick + "  --   " + calendar.getScheme());
    }

    @Override
    public void onYearChange(int year) {
        // Shows only the year while the calendar is in year view; a later date selection restores
        // the full label.
        binding.dsdtDate.setText(year + "");
    }

    public void setCallback(CostMenuCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for the no-title bottom
        // style to apply.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
        if (getArguments() != null) {
            // newInstance always supplies this argument.
            dateTimeData = (DateTimeData) getArguments().getSerializable(ARG_DATE_TIME_DATA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated from the fragment's own inflater and not attached to the container; the dialog
        // window hosts the returned root.
        binding = DialogSelectDateTimeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so layout changes are applied here rather than in
        // onCreateView.
        Window window = getDialog().getWindow();
        window.setWindowAnimations(R.style.BottommToTopAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Fixed height of 410 dp converted to pixels, full width, pinned to the bottom edge.
        params.height = SizeUtils.dp2px(410);
        window.setAttributes(params);
        // A transparent window background lets only the layout's own background show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Non-static inner class, so it can read the enclosing dialog's maxTextSize and minTextSize.
     * Each row uses the wheekl_item layout, with text set into reply_dialog_item_tv_content.
     */
    public class CalendarTextAdapter extends AbstractWheelTextAdapter {
        public List<String> items;

        public CalendarTextAdapter(Context context, List<String> items, int currentItem) {
            super(context, R.layout.wheekl_item, 0, currentItem, maxTextSize, minTextSize);
            this.items = items;
            setItemTextResource(R.id.reply_dialog_item_tv_content);
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public CharSequence getItemText(int index) {
            // Index must lie in 0..items.size()-1; the empty-string prefix turns the stored
            // element into its text form.
            return "" + items.get(index);
        }
    }
}
