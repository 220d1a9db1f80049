/*
 * Builds the stay-expense section of a form and keeps it in step with a CostListInfo. The
 * constructor inflates the layout and routes clicks on both date fields to onClick. That method
 * opens a date dialog and writes each accepted pick straight into costListInfo. fillData copies
 * stored values into the views. collectData copies the house-type text back.
 */
package com.cydenix.invoice.ui.remembercost;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.documents.DateTimeData;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.IncludeRemeberCostStayBinding;
import com.cydenix.invoice.ui.cost.CostMenuCallback;
import com.cydenix.invoice.ui.documents.SelectDateTimeDialog;

import java.text.SimpleDateFormat;

/**
 * Description:住宿费用明细
 */
public class RemeberCostStayView {

    private IncludeRemeberCostStayBinding binding;
    private Context context;
    /**
     * Only the date part is shown, so two picks on the same day display the same even when their
     * stored milliseconds differ.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private CostListInfo costListInfo;
    /**
     * These hold the last accepted picks so that each dialog reopens at that value; they start
     * from a DateTimeData built with a fixed tag string.
     */
    private DateTimeData startDate = new DateTimeData("RemeberCostHeadView");
    private DateTimeData endDate = new DateTimeData("RemeberCostHeadView");

    public RemeberCostStayView(Context context, CostListInfo costListInfo) {
        this.context = context;
        this.costListInfo = costListInfo;
        bindViews();
    }

    /**
     * A zero on either side counts as unset, so the check is skipped. For example, start 2000 with
     * end 0 passes. Only a strict start > end fails, as with 2000 > 1000, which shows a toast;
     * equal times pass.
     */
    private boolean isDateRangeValid(long startDate, long endDate) {
        if (startDate != 0 && endDate != 0) {
            if (startDate > endDate) {
                ToastUtils.show("请选择正确的时间段");
                return false;
            }
        }
        return true;
    }

    private void bindViews() {
        // The layout is inflated without a parent, so the caller must add getView() to a
        // container.
        binding = IncludeRemeberCostStayBinding.inflate(LayoutInflater.from(context));
        // A date text and the group around it share one handler, and the view id chooses which
        // dialog opens.
        binding.ircsStartDate.setOnClickListener(this::onClick);
        binding.ircsEndDate.setOnClickListener(this::onClick);
        binding.ircsStartDateGroup.setOnClickListener(this::onClick);
        binding.ircsEndDateGroup.setOnClickListener(this::onClick);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ircs_start_date:
            case R.id.ircs_start_date_group:
                SelectDateTimeDialog startTimeDialog = SelectDateTimeDialog.newInstance(startDate);
                startTimeDialog.setCallback(new CostMenuCallback() {
                    @Override
                    public void onMenuItemSelected(int menuType, Object data) {
                        // 类型1携带所选日期
                        if (menuType == 1) {
                            DateTimeData dateTimeData = (DateTimeData) data;
                            // The start pick uses the flag true and the end pick uses false. Each
                            // is checked against the other bound stored in costListInfo, not
                            // against the startDate or endDate fields.
                            long timeInMillis = dateTimeData.getTimeInMillis(true);
                            if (!isDateRangeValid(timeInMillis, costListInfo.getEndTime())) {
                                // On rejection the method returns before dismiss, so the dialog
                                // stays open and nothing is stored.
                                return;
                            }
                            startDate = dateTimeData;
                            startTimeDialog.dismiss();
                            costListInfo.setStartTime(timeInMillis);
                            binding.ircsStartDate.setText(dateFormat.format(timeInMillis));
                        }
                    }
                });
                // The cast requires the context to be an AppCompatActivity; any other Context
                // throws ClassCastException here.
                startTimeDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "SelectDateTimeDialog");
                break;
            case R.id. ircs_end_date:
            case R.id. ircs_end_date_group:
                SelectDateTimeDialog endTimeDialog = SelectDateTimeDialog.newInstance(endDate);
                endTimeDialog.setCallback(new CostMenuCallback() {
                    @Override
                    public void onMenuItemSelected(int menuType, Object data) {
                        // 类型1携带所选日期
                        if (menuType == 1) {
                            DateTimeData dateTimeData = (DateTimeData) data;
                            long timeInMillis = dateTimeData.getTimeInMillis(false);
                            if (!isDateRangeValid(costListInfo.getStartTime(), timeInMillis)) {
                                return;
                            }
                            // The state changes only after validation passes, so a rejected pick
                            // leaves the previous endDate and end time in place.
                            endDate = dateTimeData;
                            endTimeDialog.dismiss();
                            costListInfo.setEndTime(timeInMillis);
                            binding.ircsEndDate.setText(dateFormat.format(timeInMillis));
                        }
                    }
                });
                endTimeDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), "SelectDateTimeDialog");
                break;
        }
    }

    public View getView() {
        return binding.getRoot();
    }

    public void fillData() {
        // The constant sits on the left, so a null type name does not throw; any name other than
        // exactly "STAY" leaves all three views untouched.
        if ("STAY".equals(costListInfo.getCostTypeName())) {
            // A zero time means unset, so the view keeps its layout default instead of showing the
            // 1970 epoch date.
            if (costListInfo.getStartTime() != 0) {
                binding.ircsStartDate.setText(dateFormat.format(costListInfo.getStartTime()));
            }
            if (costListInfo.getEndTime() != 0) {
                binding.ircsEndDate.setText(dateFormat.format(costListInfo.getEndTime()));
            }
            binding.ircsHouseType.setText(costListInfo.getHouseCate());
        }
    }

    public boolean collectData() {
        // Only the house type is copied here, because the date callbacks already wrote both times
        // into costListInfo. The method always returns true.
        costListInfo.setHouseCate(binding.ircsHouseType.getText().toString());
        return true;
    }
}
