/*
 * Builds a date filter panel from window_chart_date with preset choices for month, season, year
 * and last year plus a custom start and end range. Every preset click and the reset button go
 * through selectFilter, which stores the chosen DetailParams in dateFilterType and updates the
 * checks, the custom range area and the date holders. Start and end dates are picked in a
 * SelectDateTimeDialog, checked against each other and written both to the text fields and to
 * dateFilterType. Confirm validates the custom range and passes the filter and a year difference
 * to the listener; the panel itself is not a View, and callers show it through getRootView.
 */
package com.cydenix.invoice.ui.charts;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.SelectDateTimeDialog;
import com.briletec.model.documents.DateTimeData;

import shared.app.main.ui.listener.DateSelectListener;
import shared.common.core.base.model.DetailParams;
import com.cydenix.common.util.ToastUtils;

import java.util.Calendar;
import java.util.Date;

public class TimeFilterView {
    private Context context;
    private OnDateFilterConfirmListener confirmListener;
    private View rootView;

    @BindView(R.id.svMonth1)
    public SelectItemView svMonth;
    @BindView(R.id.svSeason1)
    public SelectItemView svSeason;
    @BindView(R.id.svYear1)
    public SelectItemView svYear;

    @BindView(R.id.svLastYear1)
    public SelectItemView svLastYear;
    @BindView(R.id.customize_layout)
    public View customizeLayout;
    @BindView(R.id.ivSelect1)
    public ImageView ivSelectView;

    @BindView(R.id.time_layout)
    public LinearLayout timeLayout;

    @BindView(R.id.mmdf_date1)
    public EditText mmdf_date1;


    @BindView(R.id.mmdf_date2)
    public EditText mmdf_date2;

    @BindView(R.id.mmdf_reset)
    public TextView resetBtn;

    @BindView(R.id.mmdf_confirm)
    public TextView confirmBtn;


    /**
     * Start and end holders; every preset selection replaces them with new ones and clears both
     * text fields.
     */
    private DateTimeData startDate = new DateTimeData("1");
    private DateTimeData endDate = new DateTimeData("2");
    private FragmentManager fragmentManager;

    /**
     * The view is bound before selectFilter runs, because selectFilter touches the bound views; a
     * filter matching no branch only sets dateFilterType.
     */
    public TimeFilterView(Context context,
                          FragmentManager fragmentManager,
                          DetailParams currentDateFilter,
                          OnDateFilterConfirmListener confirmClick) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.confirmListener = confirmClick;
        setupView();
        selectFilter(currentDateFilter);
    }

    /**
     * Accepted results are routed by pageType: "1" updates the start, "2" the end. A rejected pick
     * shows a toast and leaves the dialog open.
     */
    private void showDatePicker(DateTimeData dateWrap) {
        final SelectDateTimeDialog selectDateTimeDialog = SelectDateTimeDialog.newInstance(dateWrap);
        selectDateTimeDialog.setDateSelectListener(new DateSelectListener() {
            @Override
            public void onResult(int which, Object item) {
                if (which == 1) {
                    final DateTimeData data = (DateTimeData) item;
                    if ("1".equals(data.pageType)) {
                        // The order check is skipped while the end year is 0; otherwise a start
                        // later than the end by getDateInt2 is refused.
                        if (endDate.year != 0 && data.getDateInt2() > endDate.getDateInt2()) {
                            ToastUtils.show("开始时间不能大于结束时间");
                        } else {
                            startDate = data;
                            selectDateTimeDialog.dismiss();
                            // The chosen time in milliseconds is stored as a string on the current
                            // filter object as well as shown in the field.
                            dateFilterType.setStartDate("" + startDate.getTimeInMillis(true));
                            mmdf_date1.setText(startDate.getDateStr());
                        }
                    } else if ("2".equals(data.pageType)) {
                        if (startDate.year != 0 && startDate.getDateInt2() > data.getDateInt2()) {
                            ToastUtils.show("结束时间不能小于开始时间");
                        } else {
                            endDate = data;
                            selectDateTimeDialog.dismiss();
                            dateFilterType.setEndDate("" + endDate.getTimeInMillis(true));
                            mmdf_date2.setText(endDate.getDateStr());
                        }
                    }
                }
            }
        });
        selectDateTimeDialog.show(fragmentManager, "SelectDateTimeDialog");
    }


    /**
     * Counts whole months from date2 up to date1, and returns 0 when date1 is earlier. With the
     * example in the comment below, the year step gives 4 - 1 = 3 and the month step (7 + 12 - 8)
     * - 1 = 10, since Calendar months start at 0, for 3 * 12 + 10 = 46.
     */
    public static int monthsBetween(Date date1, Date date2) {
        int months = 0;
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        cal1.setTime(date1);
        cal2.setTime(date2);
        if (cal1.getTimeInMillis() < cal2.getTimeInMillis()) {
            return 0;
        }
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        int month1 = cal1.get(Calendar.MONTH);
        int month2 = cal2.get(Calendar.MONTH);
        int day1 = cal1.get(Calendar.DAY_OF_MONTH);
        int day2 = cal2.get(Calendar.DAY_OF_MONTH);
        // 获取年的差值 假设 d1 = 2015-8-16  d2 = 2011-9-30
        int yearInterval = year1 - year2;
        // 如果 d1的 月-日 小于 d2的 月-日 那么 yearInterval-- 这样就得到了相差的年数
        if (month1 < month2 || month1 == month2 && day1 < day2) {
            yearInterval--;
        }
        // 获取月数差值
        int monthInterval = month1 + 12 - month2;
        if (day1 < day2) {
            monthInterval--;
        }
        monthInterval = monthInterval % 12;
        months = yearInterval * 12 + monthInterval;
        return months;
    }


    private void setupView() {
        // Inflated without a parent, because whoever shows the panel attaches getRootView itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.window_chart_date, null);
        ButterKnife.bind(this, rootView);

        svMonth.setOnClickListener(this::onMonthClick);
        svSeason.setOnClickListener(this::onSeasonClick);
        svYear.setOnClickListener(this::onYearClick);
        svLastYear.setOnClickListener(this::onLastYearClick);
        customizeLayout.setOnClickListener(this::onCustomizeClick);
        mmdf_date1.setOnClickListener(this::onStartDateClick);
        mmdf_date2.setOnClickListener(this::onEndDateClick);
        confirmBtn.setOnClickListener(this::onConfirmClick);
        resetBtn.setOnClickListener(this::onResetClick);

    }

    private void onMonthClick(View v) {
        selectFilter(DetailParams.CURRENT_MONTH);
    }

    private void onSeasonClick(View v) {
        selectFilter(DetailParams.CURRENT_SEASON);
    }

    private void onYearClick(View v) {
        selectFilter(DetailParams.CURRENT_YEAR);
    }

    /**
     * Current selection; it is also the object that receives the picked start and end times.
     */
    private DetailParams dateFilterType;

    private void onLastYearClick(View v) {
        selectFilter(DetailParams.CURRENT_LAST_YEAR);
    }

    private void onCustomizeClick(View v) {
        selectFilter(DetailParams.CURRENT_CUSTOMIZE);
    }

    private void onStartDateClick(View v) {
        //点击开始时间
        showDatePicker(startDate);
    }

    private void onEndDateClick(View v) {
        //点击结束时间
        showDatePicker(endDate);
    }

    /**
     * Only the custom filter needs both fields filled; presets confirm directly.
     */
    private void onConfirmClick(View v) {
        if (dateFilterType == DetailParams.CURRENT_CUSTOMIZE) {//自定义
            //判断开始结束时间不能空
            if (TextUtils.isEmpty(mmdf_date1.getText())) {
                ToastUtils.show("开始时间不能为空");
                return;
            }
            if (TextUtils.isEmpty(mmdf_date2.getText())) {
                ToastUtils.show("结束时间不能为空");
                return;
            }

        }

        if (confirmListener != null) {
            // The second argument is the absolute difference of the two years, so a start and an
            // end two years apart give 2.
            confirmListener.onConfirm(dateFilterType, Math.abs(endDate.year -startDate.year));
        }

    }

    private void onResetClick(View v) {
        selectFilter(DetailParams.CURRENT_MONTH);
    }

    /**
     * Matching uses identity with the DetailParams constants. The four presets check only their
     * own item, hide the custom range and reset both dates; the custom choice unchecks all presets
     * and shows the range but keeps dates already picked.
     */
    public void selectFilter(DetailParams detailParams) {
        dateFilterType = detailParams;
        if (dateFilterType == DetailParams.CURRENT_MONTH) {
            svMonth.setChecked(true);
            svSeason.setChecked(false);
            svYear.setChecked(false);
            svLastYear.setChecked(false);
            ivSelectView.setImageResource(R.mipmap.select_normal);

            timeLayout.setVisibility(View.GONE);
            startDate = new DateTimeData("1");
            endDate = new DateTimeData("2");
            mmdf_date1.setText("");
            mmdf_date2.setText("");
        } else if (dateFilterType == DetailParams.CURRENT_SEASON) {
            svMonth.setChecked(false);
            svSeason.setChecked(true);
            svYear.setChecked(false);
            svLastYear.setChecked(false);
            ivSelectView.setImageResource(R.mipmap.select_normal);

            timeLayout.setVisibility(View.GONE);
            startDate = new DateTimeData("1");
            endDate = new DateTimeData("2");
            mmdf_date1.setText("");
            mmdf_date2.setText("");
        } else if (dateFilterType == DetailParams.CURRENT_YEAR) {
            svMonth.setChecked(false);
            svSeason.setChecked(false);
            svYear.setChecked(true);
            svLastYear.setChecked(false);
            ivSelectView.setImageResource(R.mipmap.select_normal);

            timeLayout.setVisibility(View.GONE);
            startDate = new DateTimeData("1");
            endDate = new DateTimeData("2");
            mmdf_date1.setText("");
            mmdf_date2.setText("");
        } else if (dateFilterType == DetailParams.CURRENT_LAST_YEAR) {
            svMonth.setChecked(false);
            svSeason.setChecked(false);
            svYear.setChecked(false);
            svLastYear.setChecked(true);
            ivSelectView.setImageResource(R.mipmap.select_normal);

            timeLayout.setVisibility(View.GONE);
            startDate = new DateTimeData("1");
            endDate = new DateTimeData("2");
            mmdf_date1.setText("");
            mmdf_date2.setText("");
        } else if (dateFilterType == DetailParams.CURRENT_CUSTOMIZE) {
            svMonth.setChecked(false);
            svSeason.setChecked(false);
            svYear.setChecked(false);
            svLastYear.setChecked(false);
            ivSelectView.setImageResource(R.mipmap.select_radio);

            timeLayout.setVisibility(View.VISIBLE);
        }
    }

    public View getRootView() {
        return rootView;
    }

    public interface OnDateFilterConfirmListener {
        void onConfirm(DetailParams clickType, int month);
    }

}
