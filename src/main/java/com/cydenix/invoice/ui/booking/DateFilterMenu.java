/*
 * Builds a filter panel with a search field and six date buttons that form three start/end ranges,
 * and reports the chosen filter to a CostMenuCallback. Each date button opens a
 * SelectDateTimeDialog, and the picked value is checked against the other end of its range before
 * it replaces the stored time and the button text. Confirm packs the search text and every set
 * time into a CallbackInfo and sends it with position 1; reset clears everything and sends a new,
 * unfilled CallbackInfo. After either, saveState snapshots the times and search text, and
 * restoreState brings that snapshot back into the fields and views.
 */
package com.cydenix.invoice.ui.booking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.cydenix.base.model.booking.CallbackInfo;
import com.cydenix.base.model.documents.DateTimeData;
import com.cydenix.base.util.Util;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.MenuBookingFilterBinding;
import com.cydenix.invoice.ui.cost.CostMenuCallback;
import com.cydenix.invoice.ui.documents.SelectDateTimeDialog;

public class DateFilterMenu {
    private Context context;
    /**
     * Receives the filter result; both confirm and reset call it with position 1.
     */
    private CostMenuCallback listener;
    private FragmentManager fragmentManager;
    private MenuBookingFilterBinding binding;


    // odd-numbered times start a range, the following even-numbered ones end it
    private DateTimeData time1 = new DateTimeData("1");
    private DateTimeData time2 = new DateTimeData("2");
    private DateTimeData time3 = new DateTimeData("3");
    private DateTimeData time4 = new DateTimeData("4");
    private DateTimeData time5 = new DateTimeData("5");
    private DateTimeData time6 = new DateTimeData("6");

    /**
     * Snapshot from the last saveState, read by restoreState; taken in initView, on reset and on
     * confirm.
     */
    private DateTimeData savedTime1,
            savedTime2,
            savedTime3,
            savedTime4,
            savedTime5,
            savedTime6;
    /**
     * Search text as of the last confirm or reset; typing in the field alone does not change it.
     */
    private String search = "";
    private String savedSearch;


    public DateFilterMenu(Context context, FragmentManager fragmentManager, CostMenuCallback mListener) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.listener = mListener;
        // initView has to run here because it inflates binding and takes the first snapshot of the
        // unset times.
        initView();
    }

    private void initView() {
        binding = MenuBookingFilterBinding.inflate(LayoutInflater.from(context));
        // The snapshot is taken before any listener is attached, so a restoreState before any
        // confirm brings back six unset times and an empty search.
        saveState();
        binding.mmdfClean.setOnClickListener(this::onClick);
        binding.mmdfDate1.setOnClickListener(this::onClick);
        binding.mmdfDate2.setOnClickListener(this::onClick);
        binding.mmdfDate3.setOnClickListener(this::onClick);
        binding.mmdfDate4.setOnClickListener(this::onClick);
        binding.mmdfDate5.setOnClickListener(this::onClick);
        binding.mmdfDate6.setOnClickListener(this::onClick);
        binding.mmdfReset.setOnClickListener(this::onClick);
        binding.mmdfConfirm.setOnClickListener(this::onClick);

    }


    /**
     * The dialog starts from the slot's current value and hands back a DateTimeData whose pageType
     * names the slot it belongs to, which selects the branch below.
     */
    private void showDatePicker(DateTimeData time) {
        SelectDateTimeDialog dialog = SelectDateTimeDialog.newInstance(time);
        dialog.setCallback(new CostMenuCallback() {
            @Override
            public void onMenuItemSelected(int position, Object o) {
                // Only position 1 is handled; any other position leaves the times and the dialog
                // untouched.
                if (position == 1) {
                    DateTimeData time = (DateTimeData) o;
                    if ("1".equals(time.pageType)) {
                        // A start is checked only when its end is set (year not 0). Example: if
                        // slot 2 is set and the picked start's getDateInt2 exceeds slot 2's, a
                        // toast is shown, time1 keeps its old value and the dialog stays open for
                        // another pick.
                        if (time2.year != 0 && time.getDateInt2() > time2.getDateInt2()) {
                            ToastUtils.show("开始时间不能大于结束时间");
                        } else {
                            time1 = time;
                            dialog.dismiss();
                            binding.mmdfDate1.setText(time1.getDateStr());
                        }
                    } else if ("2".equals(time.pageType)) {
                        // Mirror check for an end: it is rejected only when slot 1 is set and lies
                        // after the picked value; equal values pass both checks because the
                        // comparison is strict.
                        if (time1.year != 0 && time1.getDateInt2() > time.getDateInt2()) {
                            ToastUtils.show("结束时间不能小于开始时间");
                        } else {
                            time2 = time;
                            dialog.dismiss();
                            binding.mmdfDate2.setText(time2.getDateStr());
                        }
                    } else if ("3".equals(time.pageType)) {
                        // Slots 3/4 and 5/6 repeat the same pair of checks for the second and
                        // third ranges.
                        if (time4.year != 0 && time.getDateInt2() > time4.getDateInt2()) {
                            ToastUtils.show("开始时间不能大于结束时间");
                        } else {
                            time3 = time;
                            dialog.dismiss();
                            binding.mmdfDate3.setText(time3.getDateStr());
                        }
                    } else if ("4".equals(time.pageType)) {
                        if (time3.year != 0 && time3.getDateInt2() > time.getDateInt2()) {
                            ToastUtils.show("结束时间不能小于开始时间");
                        } else {
                            time4 = time;
                            dialog.dismiss();
                            binding.mmdfDate4.setText(time4.getDateStr());
                        }
                    } else if ("5".equals(time.pageType)) {
                        if (time6.year != 0 && time.getDateInt2() > time6.getDateInt2()) {
                            ToastUtils.show("开始时间不能大于结束时间");
                        } else {
                            time5 = time;
                            dialog.dismiss();
                            binding.mmdfDate5.setText(time5.getDateStr());
                        }
                    } else if ("6".equals(time.pageType)) {
                        if (time5.year != 0 && time5.getDateInt2() > time.getDateInt2()) {
                            ToastUtils.show("结束时间不能小于开始时间");
                        } else {
                            time6 = time;
                            dialog.dismiss();
                            binding.mmdfDate6.setText(time6.getDateStr());
                        }
                    }

                }

            }
        });
        dialog.show(fragmentManager, "SelectDateTimeDialog");
    }

    public void onClick(View v) {
        // Each date button passes its own slot's current value, so the dialog comes back with the
        // matching pageType.
        switch (v.getId()) {
            case R.id.mmdf_clean:
                // Only clears the visible text; search keeps its value until confirm or reset.
                binding.mmdfSearch.setText("");
                break;
            case R.id.mmdf_date1:
                showDatePicker(time1);
                break;
            case R.id.mmdf_date2:
                showDatePicker(time2);
                break;
            case R.id.mmdf_date3:
                showDatePicker(time3);
                break;
            case R.id.mmdf_date4:
                showDatePicker(time4);
                break;
            case R.id.mmdf_date5:
                showDatePicker(time5);
                break;
            case R.id.mmdf_date6:
                showDatePicker(time6);
                break;
            case R.id.mmdf_reset:
                search = "";
                binding.mmdfSearch.setText("");
                binding.mmdfDate1.setText("");
                binding.mmdfDate2.setText("");
                binding.mmdfDate3.setText("");
                binding.mmdfDate4.setText("");
                binding.mmdfDate5.setText("");
                binding.mmdfDate6.setText("");
                // Fresh objects keep each slot's pageType and have year 0, which every later check
                // reads as unset.
                time1 = new DateTimeData("1");
                time2 = new DateTimeData("2");
                time3 = new DateTimeData("3");
                time4 = new DateTimeData("4");
                time5 = new DateTimeData("5");
                time6 = new DateTimeData("6");
                // The listener is told before saveState, with a freshly constructed CallbackInfo
                // on which nothing has been set.
                listener.onMenuItemSelected(1, new CallbackInfo());
                saveState();
                break;
            case R.id.mmdf_confirm:
                CallbackInfo callbackInfo = new CallbackInfo();
                callbackInfo.setSearchContent(binding.mmdfSearch.getText().toString());
                // search records what was confirmed, so a later restoreState shows this text.
                search = callbackInfo.getSearchContent();
                // Unset slots (year 0) are left off the CallbackInfo, and set ones go as
                // getTimeInMillis(true) turned into a string, so a range may carry only a start or
                // only an end.
                if (time1.year != 0)
                    callbackInfo.setTime1(time1.getTimeInMillis(true) + "");
                if (time2.year != 0)
                    callbackInfo.setTime2(time2.getTimeInMillis(true) + "");
                if (time3.year != 0)
                    callbackInfo.setTime3(time3.getTimeInMillis(true) + "");
                if (time4.year != 0)
                    callbackInfo.setTime4(time4.getTimeInMillis(true) + "");
                if (time5.year != 0)
                    callbackInfo.setTime5(time5.getTimeInMillis(true) + "");
                if (time6.year != 0)
                    callbackInfo.setTime6(time6.getTimeInMillis(true) + "");
                listener.onMenuItemSelected(1, callbackInfo);
                saveState();
                break;
        }
    }


    /**
     * The inflated panel view for a caller to place on screen; binding exists once the constructor
     * returns.
     */
    public View getRootView() {
        return binding.getRoot();
    }

    /**
     * Besides the first call from initView, this runs after each confirm and reset, so the
     * snapshot matches what the listener last received.
     */
    public void saveState() {
        savedTime1 = Util.deepCopy(time1);
        savedTime2 = Util.deepCopy(time2);
        savedTime3 = Util.deepCopy(time3);
        savedTime4 = Util.deepCopy(time4);
        savedTime5 = Util.deepCopy(time5);
        savedTime6 = Util.deepCopy(time6);
        savedSearch = search;
    }

    /**
     * Puts the live times and search back to the last snapshot, discarding picks and search text
     * made since then, then rebuilds the search field and all six button texts from the restored
     * values with getDateStr6.
     */
    public void restoreState() {
        // 从保存的状态中恢复
        time1 = Util.deepCopy(savedTime1);
        time2 = Util.deepCopy(savedTime2);
        time3 = Util.deepCopy(savedTime3);
        time4 = Util.deepCopy(savedTime4);
        time5 = Util.deepCopy(savedTime5);
        time6 = Util.deepCopy(savedTime6);
        search = savedSearch;
        binding.mmdfSearch.setText(search);
        binding.mmdfDate1.setText(time1.getDateStr6());
        binding.mmdfDate2.setText(time2.getDateStr6());
        binding.mmdfDate3.setText(time3.getDateStr6());
        binding.mmdfDate4.setText(time4.getDateStr6());
        binding.mmdfDate5.setText(time5.getDateStr6());
        binding.mmdfDate6.setText(time6.getDateStr6());

    }


}
