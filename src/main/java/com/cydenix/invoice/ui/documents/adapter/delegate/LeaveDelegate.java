/*
 * Binds one leave-request row of a form list: a leave type, a start time, an end time and a
 * duration field, all backed by a FormDataJsonBean whose value is a LeaveValue. In approval mode
 * the row only shows the stored value. Otherwise the first bind restores or creates the
 * LeaveValue, the two DateTimeData picker states and the startDa/endDa keys used to compare dates,
 * and later binds keep that state. Taps open the leave type picker or a SelectDateTimeDialog; an
 * accepted date is written to both the item and the LeaveValue, and once both ends are set the
 * server's calculateLeave fills the duration. A bind with refreshItem 2 and a LeaveTypeInfo in
 * dataEvent applies a newly picked type, converting the times between day and hour units, and
 * every bind ends by resetting refreshItem to -1.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.DateTimeData;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.LeaveTypeInfo;
import com.cydenix.base.model.documents.LeaveValue;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateLeaveGroupViewBinding;
import com.cydenix.invoice.ui.cost.CostMenuCallback;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.LeaveTypeSelectActivity;
import com.cydenix.invoice.ui.documents.SelectDateTimeDialog;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.util.FastClickUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.google.auto.service.AutoService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@AutoService(InjectInterface.class)
public class LeaveDelegate extends BaseItemDelegate<FormDataJsonBean, LeaveDelegate.ViewHolder> {

    /**
     * Maps a position in the filtered list handed to the type picker to the matching index in the
     * full documentsHelper.leaveTypes list. It is cleared and rebuilt on every showLeaveTypePicker
     * call and is one map for the whole delegate, not one per row. Example: if type 1 is filtered
     * out of types 0, 1 and 2, the map holds 0 to 0 and 1 to 2.
     */
    private Map<Integer, Integer> positionMap = new ArrayMap<>();


    /**
     * Routes taps from the row's views by view id. Disabled items and taps that FastClickUtils
     * reports as too quick under the "LeaveDelegate" key are dropped. Each group view shares a
     * case with its input so that tapping the label area or the text opens the same picker.
     */
    private void onItemClick(FormDataJsonBean item, ViewHolder holder, View v) {
        if (item.isDisable()) {
            return;
        }
        if (!FastClickUtils.isNotFastClick("LeaveDelegate")) {
            return;
        }
        switch (v.getId()) {
            case R.id.dlgv_group0:
            case R.id.dlgv_input0: {
                // Opens the type picker with the full type list; the picker filters it. The branch
                // at the end of onBindItemViewHolder handles an item whose dataEvent carries a
                // LeaveTypeInfo.
                showLeaveTypePicker(v.getContext(), item, documentsHelper.leaveTypes, holder);
            }
            break;
            case R.id.dlgv_group1:
            case R.id.dlgv_input1: {
                // The cast assumes the first bind already replaced the item's value with a
                // LeaveValue.
                LeaveValue values = (LeaveValue) item.getValue();
                final int unitFlag;
                // dateTimeData1 is created in onBindItemViewHolder; while it is null the tap does
                // nothing.
                if (null == item.dateTimeData1) {
                    return;
                }
                // The unit of the current leave type picks the picker mode: the day unit gets a
                // date-only picker and unitFlag 0, any other unit gets date and time, has its
                // am/pm cleared, and gets unitFlag 1. unitFlag is final so the callback below can
                // capture it.
                if (ConstantConfig.DAY.getValue().equals(values.getUnitType())) {
                    item.dateTimeData1.pageType = "dateArea";
                    item.dateTimeData1.formate = "Y-M-D";
                    unitFlag = 0;
                } else {
                    item.dateTimeData1.pageType = "overtimeTime";
                    item.dateTimeData1.formate = "Y-M-D h:m";
                    item.dateTimeData1.ampm = "";
                    unitFlag = 1;
                }

                if (null == item.dateTimeData1) {
                    return;
                }
                // The dialog is built from the stored dateTimeData1, which the callback replaces
                // with each accepted pick.
                SelectDateTimeDialog dialog = SelectDateTimeDialog.newInstance(item.dateTimeData1);
                CostMenuCallback callback = new CostMenuCallback() {
                    @Override
                    public void onMenuItemSelected(int pos, Object menu) {
                        // Only position 1 carries a picked DateTimeData; any other position is
                        // ignored here.
                        if (pos == 1) {
                            DateTimeData dateTime = (DateTimeData) menu;
                            // The start picker passes true to getTimeInMillis and the end picker
                            // passes false.
                            long time = dateTime.getTimeInMillis(true);
                            if (unitFlag == 0) {
                                // Day unit: the start key is checked against endDa only when an
                                // end has been chosen (endDa not 0). An equal key passes, so start
                                // and end may fall on the same date. On rejection a toast is shown
                                // and the method returns before dismiss, leaving the dialog open
                                // for another choice.
                                if (item.endDa != 0 && dateTime.getDateInt() > item.endDa) {
                                    ToastUtils.show("开始时间不能大于结束时间");
                                    return;
                                }
                                // startDa is the key the end picker compares against, so it has to
                                // be updated before any later end pick.
                                item.startDa = dateTime.getDateInt();
                                item.dateTimeData1 = dateTime;
                                item.dateTimeData1.showWeek = item.isShowWeek();
                                dialog.dismiss();
                                // The start is kept twice: as a long on the item, which the end
                                // picker tests against 0, and as a decimal string on the
                                // LeaveValue sent to the server, with the picked am/pm as the
                                // start type.
                                item.setStartAt(time);
                                LeaveValue values = (LeaveValue) item.getValue();
                                values.setStartAt(time + "");
                                values.setStartType(item.dateTimeData1.ampm);
                                holder.binding.dlgvInput1.setText(dateTime.getDateStr7());
                                // The duration is only requested once an end is also set; with
                                // only a start the duration field stays as it was.
                                if (item.getEndAt() != 0) {
                                    documentsHelper.serverApi.calculateLeave(values, new CallBack<LeaveValue>() {
                                        @Override
                                        public void onSuccess(LeaveValue t, String code, String msg) {
                                            // The server's number is parsed to refresh count and,
                                            // in edit mode 2, the cap maxInput that the duration
                                            // watcher enforces. If parsing fails, those two are
                                            // left alone but the number and the text field are
                                            // still updated from the response.
                                            try {
                                                double time = Double.parseDouble(t.getNumber());
                                                if (item.getEditMode() == 2) {
                                                    item.maxInput = time;
                                                }
                                                values.setCount(time + "");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            values.setNumber(t.getNumber());
                                            holder.binding.dlgvInput3.setText(t.getNumber() + "");
                                        }

                                        // A failed call changes nothing, so the previous duration
                                        // stays on screen and in the LeaveValue.
                                        @Override
                                        public void onFailed(int code, String content, String msg) {

                                        }
                                    });
                                }
                            } else {
                                // Hour unit compares the getDateInt2 keys and rejects an equal key
                                // as well, so start and end must differ.
                                if (item.endDa != 0 && dateTime.getDateInt2() >= item.endDa) {
                                    ToastUtils.show("开始时间不能大于或等于结束时间");
                                    return;
                                }
                                // Same storage as the day case, but no start type is written
                                // because the hour picker cleared am/pm.
                                item.startDa = dateTime.getDateInt2();
                                item.dateTimeData1 = dateTime;
                                item.dateTimeData1.showWeek = item.isShowWeek();
                                dialog.dismiss();
                                item.setStartAt(time);
                                LeaveValue values = (LeaveValue) item.getValue();
                                values.setStartAt(time + "");
                                holder.binding.dlgvInput1.setText(dateTime.getDateStr8());
                                // As in the day case, recalculation waits until an end is present.
                                if (item.getEndAt() != 0) {
                                    documentsHelper.serverApi.calculateLeave(values, new CallBack<LeaveValue>() {
                                        @Override
                                        public void onSuccess(LeaveValue t, String code, String msg) {
                                            // Same handling of the server result as the other
                                            // pickers: refresh count and maybe maxInput, then
                                            // number and the duration text.
                                            try {
                                                double time = Double.parseDouble(t.getNumber());
                                                if (item.getEditMode() == 2) {
                                                    item.maxInput = time;
                                                }
                                                values.setCount(time + "");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            values.setNumber(t.getNumber());
                                            holder.binding.dlgvInput3.setText(t.getNumber() + "");
                                        }

                                        @Override
                                        public void onFailed(int code, String content, String msg) {

                                        }
                                    });
                                }
                            }
                        }
                    }
                };
                dialog.setCallback(callback);
                dialog.show(documentsHelper.fragmentManager, "SelectDateTimeDialog");
            }
            break;
            case R.id.dlgv_group2:
            case R.id.dlgv_input2: {
                LeaveValue values = (LeaveValue) item.getValue();
                final int unitFlag;
                // The end side mirrors the start side using dateTimeData2; without it the tap does
                // nothing.
                if (null == item.dateTimeData2) {
                    return;
                }
                // Same unit switch as for the start: date only with unitFlag 0 for the day unit,
                // date and time with am/pm cleared and unitFlag 1 otherwise.
                if (ConstantConfig.DAY.getValue().equals(values.getUnitType())) {
                    item.dateTimeData2.pageType = "dateArea";
                    item.dateTimeData2.formate = "Y-M-D";
                    unitFlag = 0;
                } else {
                    item.dateTimeData2.pageType = "overtimeTime";
                    item.dateTimeData2.formate = "Y-M-D h:m";
                    item.dateTimeData2.ampm = "";
                    unitFlag = 1;
                }

                // Built from the stored dateTimeData2, which each accepted end pick replaces.
                SelectDateTimeDialog dialog = SelectDateTimeDialog.newInstance(item.dateTimeData2);
                CostMenuCallback callback = new CostMenuCallback() {
                    @Override
                    public void onMenuItemSelected(int pos, Object menu) {
                        if (pos == 1) {
                            DateTimeData dateTime = (DateTimeData) menu;
                            // The end side passes false to getTimeInMillis, in contrast to the
                            // start side.
                            long time = dateTime.getTimeInMillis(false);
                            if (unitFlag == 0) {
                                // Day unit: an end key lower than startDa is rejected once a start
                                // exists; an equal key passes. The dialog stays open on rejection
                                // because dismiss comes after the check.
                                if (item.startDa != 0 && item.startDa > dateTime.getDateInt()) {
                                    ToastUtils.show("结束时间不能小于开始时间");
                                    return;
                                }
                                // endDa is the key the start picker checks, so it is updated
                                // before the value is stored.
                                item.endDa = dateTime.getDateInt();
                                item.dateTimeData2 = dateTime;
                                item.dateTimeData2.showWeek = item.isShowWeek();
                                dialog.dismiss();

                                // The end goes to the item as a long and to the LeaveValue as a
                                // string, with the picked am/pm as the end type.
                                item.setEndAt(time);
                                LeaveValue values = (LeaveValue) item.getValue();
                                values.setEndAt(time + "");
                                values.setEndType(item.dateTimeData2.ampm);
                                holder.binding.dlgvInput2.setText(dateTime.getDateStr7());
                                // The duration is only requested once a start is also set.
                                if (item.getStartAt() != 0) {
                                    documentsHelper.serverApi.calculateLeave(values, new CallBack<LeaveValue>() {
                                        @Override
                                        public void onSuccess(LeaveValue t, String code, String msg) {
                                            // On success the count, the edit-mode-2 cap and the
                                            // shown duration follow the server's number; a parse
                                            // failure skips only count and cap.
                                            try {
                                                double time = Double.parseDouble(t.getNumber());
                                                if (item.getEditMode() == 2) {
                                                    item.maxInput = time;
                                                }
                                                values.setCount(time + "");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            values.setNumber(t.getNumber());
                                            holder.binding.dlgvInput3.setText(t.getNumber() + "");
                                        }

                                        @Override
                                        public void onFailed(int code, String content, String msg) {

                                        }
                                    });
                                }
                            } else {
                                // Hour unit rejects an end key equal to or lower than startDa, so
                                // the range cannot be empty.
                                if (item.startDa != 0 && item.startDa >= dateTime.getDateInt2()) {
                                    ToastUtils.show("结束时间不能小于或等于开始时间");
                                    return;
                                }
                                // No end type is written in hour mode because am/pm was cleared
                                // before the dialog opened.
                                item.endDa = dateTime.getDateInt2();
                                item.dateTimeData2 = dateTime;
                                item.dateTimeData2.showWeek = item.isShowWeek();
                                dialog.dismiss();

                                item.setEndAt(time);
                                LeaveValue values = (LeaveValue) item.getValue();
                                values.setEndAt(time + "");

                                holder.binding.dlgvInput2.setText(dateTime.getDateStr8());
                                // Recalculation happens only when a start exists.
                                if (item.getStartAt() != 0) {
                                    documentsHelper.serverApi.calculateLeave(values, new CallBack<LeaveValue>() {
                                        @Override
                                        public void onSuccess(LeaveValue t, String code, String msg) {
                                            // Same result handling as the other three date
                                            // callbacks.
                                            try {
                                                double time = Double.parseDouble(t.getNumber());
                                                if (item.getEditMode() == 2) {
                                                    item.maxInput = time;
                                                }
                                                values.setCount(time + "");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            values.setNumber(t.getNumber());
                                            holder.binding.dlgvInput3.setText(t.getNumber() + "");
                                        }

                                        @Override
                                        public void onFailed(int code, String content, String msg) {

                                        }
                                    });
                                }
                            }
                        }
                    }
                };
                dialog.setCallback(callback);
                dialog.show(documentsHelper.fragmentManager, "SelectDateTimeDialog");
            }
            break;
        }
    }

    /**
     * Text of the duration field just before the latest edit, captured in beforeTextChanged and
     * put back when an edit adds a third decimal. It is a single field for the whole delegate.
     */
    private String lastInput;

    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        // Claims every item whose type resolves to the LEAVE_TYPE constant.
        return LEAVE_TYPE.equals(BaseItemDelegate.resolveTypeConstant(item.getType()));
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean item) {
        // The holder is never recycled, so the views, listeners and watchers set here stay tied to
        // this one item.
        holder.setIsRecyclable(false);
        holder.binding.dlgvLabel0.setText("请假类型");
        holder.binding.dlgvLabel1.setText("开始时间");
        holder.binding.dlgvLabel2.setText("结束时间");
        // The row is forced to required, so all four required marks show in edit mode; the
        // approval branch below sets them again from isApprovalEditable.
        item.setRequired(true);
        holder.binding.markMust0.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.binding.markMust1.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.binding.markMust2.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.binding.markMust3.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);

        // Hints 0 to 2 belong to the three picker fields; hint 3 depends on whether the duration
        // can be typed.
        item.hint[0] = "请选择";
        item.hint[1] = "请选择";
        item.hint[2] = "请选择";

        // The test reduces to isInput() or editMode above 0. Example: isInput false and editMode 0
        // disables the field and shows the auto-calculate hint.
        if (item.isInput() || (!item.isInput() && item.getEditMode() > 0)) {
            setEditEnabled(holder.binding.dlgvInput3, true);
            item.hint[3] = "请输入时长";
        } else {
            setEditEnabled(holder.binding.dlgvInput3, false);
            item.hint[3] = "自动计算";
        }

        // The last argument is the index into item.hint, matching the hints set above.
        bindEditText(holder.binding.dlgvInput0, item, 0);
        bindEditText(holder.binding.dlgvInput1, item, 1);
        bindEditText(holder.binding.dlgvInput2, item, 2);
        // The duration field gets a watcher that limits decimals, caps the value at maxInput and
        // copies the text into the LeaveValue.
        bindEditTextWithWatcher(holder.binding.dlgvInput3, item, 3, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastInput = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // at most two decimal places; otherwise restore the previous text
                String text = s.toString().trim();
                // Worked example: "12.345" splits into "12" and "345"; a fraction of three
                // characters puts lastInput back and moves the cursor to the end. "12." splits
                // into a single part because split drops trailing empty strings, so it is allowed.
                if (!TextUtils.isEmpty(text)) {
                    if (text.contains(".")) {
                        String[] parts = text.split("\\.");
                        if (parts.length > 1) {
                            String fraction = parts[1];
                            if (!TextUtils.isEmpty(fraction) && fraction.length() > 2) {
                                // setText runs this watcher again with the restored text, which
                                // has at most two decimals and passes.
                                holder.binding.dlgvInput3.setText(lastInput);
                                try {
                                    String newText = holder.binding.dlgvInput3.getText().toString().trim();
                                    holder.binding.dlgvInput3.setSelection(newText.length());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // maxInput -1 means no cap. Text that does not parse, such as "" or ".",
                    // throws into the catch below, which skips the cap and the number update but
                    // still reaches the event post. Example: with maxInput 3.5, typing 4 resets
                    // the field to the formatted 3.5, shows a toast and returns before the event
                    // post; the setText runs the watcher again with 3.5, which passes the cap and
                    // is stored.
                    if (item.maxInput != -1) {
                        double time = Double.parseDouble(s.toString());
                        if (time > item.maxInput) {
                            String timeStr = documentsHelper.formatNumber(item.maxInput);
                            holder.binding.dlgvInput3.setText(timeStr);
                            ToastUtils.show("输入值不能大于总计算时长" + timeStr);
                            holder.binding.dlgvInput3.setSelection(holder.binding.dlgvInput3.getText().toString().length());
                            return;
                        }
                    }
                    // The typed text is stored unchanged as the LeaveValue number; instanceof is
                    // false for null, so no value means nothing is stored.
                    if (item.getValue() != null && item.getValue() instanceof LeaveValue) {
                        LeaveValue values = (LeaveValue) item.getValue();
                        values.setNumber(s.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The item's text is set to the duration label, whose unit part follows the leave
                // type, and postEventForItem is called with the item and documentsHelper.
                item.setText(holder.binding.dlgvLabel3.getText().toString());
                postEventForItem(item, documentsHelper);
            }
        });

        // One listener serves the group and input views; onItemClick tells them apart by view id.
        View.OnClickListener l = v -> onItemClick(item, holder, v);

        // Approval mode: editability and gray labels depend only on isApprovalEditable, and the
        // stored value is shown as it is.
        if (documentsHelper.isApprovalMode()) {
            setEditEnabled(holder.binding.dlgvInput0, item.isApprovalEditable());
            setEditEnabled(holder.binding.dlgvInput1, item.isApprovalEditable());
            setEditEnabled(holder.binding.dlgvInput2, item.isApprovalEditable());
            setEditEnabled(holder.binding.dlgvInput3, item.isApprovalEditable());

            setDarkOrGrayTextColor(holder.binding.dlgvLabel0, !item.isApprovalEditable() && documentsHelper.isApprovalMode());
            setDarkOrGrayTextColor(holder.binding.dlgvLabel1, !item.isApprovalEditable() && documentsHelper.isApprovalMode());
            setDarkOrGrayTextColor(holder.binding.dlgvLabel2, !item.isApprovalEditable() && documentsHelper.isApprovalMode());
            setDarkOrGrayTextColor(holder.binding.dlgvLabel3, !item.isApprovalEditable() && documentsHelper.isApprovalMode());

            // The side mark needs an editable, required item with countLocation -1; the required
            // marks need editable and required.
            holder.binding.markHandrail.setVisibility(item.isApprovalEditable() && item.isRequired() && item.countLocation == -1 ? View.VISIBLE : View.GONE);
            holder.binding.markMust0.setVisibility(item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE);
            holder.binding.markMust1.setVisibility(item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE);
            holder.binding.markMust2.setVisibility(item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE);
            holder.binding.markMust3.setVisibility(item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE);
            holder.binding.dlgvRight1.setVisibility(item.isApprovalEditable() ? View.VISIBLE : View.GONE);
            holder.binding.dlgvRight2.setVisibility(item.isApprovalEditable() ? View.VISIBLE : View.GONE);
            holder.binding.dlgvRight3.setVisibility(item.isApprovalEditable() ? View.VISIBLE : View.GONE);
            // showWeek is set before the DateTimeData objects below copy it.
            item.setShowWeek(true);
            try {
                if (item.getValue() != null) {
                    Gson gson = documentsHelper.gson;
                    // Whatever type getValue holds is read as a LeaveValue through a Gson JSON
                    // round trip. In this branch the copy is only used for display and is not
                    // stored back on the item.
                    LeaveValue values = gson.fromJson(gson.toJson(item.getValue()), LeaveValue.class);
                    holder.binding.dlgvInput0.setText(values.getHolidayTypeName());
                    holder.binding.dlgvInput3.setText(values.getNumber());
                    // The day unit selects the day label; every other unit selects the hour label.
                    if (ConstantConfig.DAY.getValue().equals(values.getUnitType())) {
                        holder.binding.dlgvLabel3.setText("请假时长(天)");
                    } else {
                        holder.binding.dlgvLabel3.setText("请假时长(小时)");
                    }
                    if (ConstantConfig.DAY.getValue().equals(values.getUnitType())) {
                        // The stored epoch milliseconds are formatted and split on dashes. An
                        // empty or non-numeric start or end throws into the catch below and leaves
                        // the date fields unset.
                        String startDateText = TimeUtils.millis2String(Long.parseLong(values.getStartAt()), "yyyy-MM-dd");
                        String endDateText = TimeUtils.millis2String(Long.parseLong(values.getEndAt()), "yyyy-MM-dd");
                        // Both DateTimeData objects are built with the date-and-time format even
                        // though only year, month and day are filled here.
                        item.dateTimeData1 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                        item.dateTimeData2 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");

                        String[] startDate = startDateText.split("-");
                        String[] endDate = endDateText.split("-");
                        item.dateTimeData1.year = Integer.parseInt(startDate[0]);
                        item.dateTimeData1.month = Integer.parseInt(startDate[1]);
                        item.dateTimeData1.day = Integer.parseInt(startDate[2]);

                        item.dateTimeData2.year = Integer.parseInt(endDate[0]);
                        item.dateTimeData2.month = Integer.parseInt(endDate[1]);
                        item.dateTimeData2.day = Integer.parseInt(endDate[2]);
                        item.dateTimeData1.ampm = values.getStartType();
                        item.dateTimeData2.ampm = values.getEndType();
                        // Keys are derived the way the day pickers derive them, with getDateInt,
                        // and the dates are shown as getDateStr7.
                        item.startDa = item.dateTimeData1.getDateInt();
                        item.endDa = item.dateTimeData2.getDateInt();
                        item.dateTimeData1.showWeek = item.isShowWeek();
                        item.dateTimeData2.showWeek = item.isShowWeek();
                        holder.binding.dlgvInput1.setText(item.dateTimeData1.getDateStr7());
                        holder.binding.dlgvInput2.setText(item.dateTimeData2.getDateStr7());
                    } else {
                        // The time is formatted as year-month-day-hour-minute, so the split gives
                        // five parts and indexes 3 and 4 are the hour and minute.
                        String startDateText = TimeUtils.millis2String(Long.parseLong(values.getStartAt()), "yyyy-MM-dd-HH-mm");
                        String endDateText = TimeUtils.millis2String(Long.parseLong(values.getEndAt()), "yyyy-MM-dd-HH-mm");
                        item.dateTimeData1 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                        item.dateTimeData2 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");

                        String[] startDate = startDateText.split("-");
                        String[] endDate = endDateText.split("-");
                        item.dateTimeData1.year = Integer.parseInt(startDate[0]);
                        item.dateTimeData1.month = Integer.parseInt(startDate[1]);
                        item.dateTimeData1.day = Integer.parseInt(startDate[2]);
                        item.dateTimeData1.hour = Integer.parseInt(startDate[3]);
                        item.dateTimeData1.minute = Integer.parseInt(startDate[4]);

                        item.dateTimeData2.year = Integer.parseInt(endDate[0]);
                        item.dateTimeData2.month = Integer.parseInt(endDate[1]);
                        item.dateTimeData2.day = Integer.parseInt(endDate[2]);
                        item.dateTimeData2.hour = Integer.parseInt(endDate[3]);
                        item.dateTimeData2.minute = Integer.parseInt(endDate[4]);
                        // Hour-unit keys use getDateInt2 and the dates are shown as getDateStr8,
                        // as in the hour pickers.
                        item.startDa = item.dateTimeData1.getDateInt2();
                        item.endDa = item.dateTimeData2.getDateInt2();
                        item.dateTimeData1.showWeek = item.isShowWeek();
                        item.dateTimeData2.showWeek = item.isShowWeek();
                        holder.binding.dlgvInput1.setText(item.dateTimeData1.getDateStr8());
                        holder.binding.dlgvInput2.setText(item.dateTimeData2.getDateStr8());
                    }
                    // After showing the value, the item's text is set to the duration label and
                    // the item is posted, as in edit mode.
                    item.setText(holder.binding.dlgvLabel3.getText().toString());
                    postEventForItem(item, documentsHelper);
                } else {
                    // With no value in approval mode the row collapses to zero height and is
                    // flagged beHiden.
                    ViewUtil.setHeight(holder.itemView, 0);
                    item.beHiden = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Inside this block isDisable is true, so each ternary takes the gray disabled
            // background; inputs are disabled, texts grayed and arrows hidden.
            if (item.isDisable()) {
                holder.binding.dlgvGroup0.
                        setBackgroundColor(item.isDisable() ? getColorById(R.color.common_bg_disable_gray) :
                                getColorById(R.color.android_white));
                holder.binding.dlgvGroup1.
                        setBackgroundColor(item.isDisable() ? getColorById(R.color.common_bg_disable_gray) :
                                getColorById(R.color.android_white));
                holder.binding.dlgvGroup2.
                        setBackgroundColor(item.isDisable() ? getColorById(R.color.common_bg_disable_gray) :
                                getColorById(R.color.android_white));
                holder.binding.dlgvGroup3.
                        setBackgroundColor(item.isDisable() ? getColorById(R.color.common_bg_disable_gray) :
                                getColorById(R.color.android_white));

                setEditEnabled(holder.binding.dlgvInput0, !item.isDisable());
                setEditEnabled(holder.binding.dlgvInput1, !item.isDisable());
                setEditEnabled(holder.binding.dlgvInput2, !item.isDisable());
                setEditEnabled(holder.binding.dlgvInput3, !item.isDisable());

                setDarkOrGrayTextColor(holder.binding.dlgvInput0, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.dlgvInput1, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.dlgvInput2, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.dlgvInput3, item.isDisable());

                setDarkOrGrayTextColor(holder.binding.dlgvLabel0, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.dlgvLabel1, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.dlgvLabel2, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.dlgvLabel3, item.isDisable());
                holder.binding.dlgvRight1.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
                holder.binding.dlgvRight2.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
                holder.binding.dlgvRight3.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
            }
            // Listeners are attached even to disabled rows; onItemClick returns at once for them.
            // The duration views get none because the duration is typed, not picked.
            holder.binding.dlgvGroup0.setOnClickListener(l);
            holder.binding.dlgvInput0.setOnClickListener(l);
            holder.binding.dlgvGroup1.setOnClickListener(l);
            holder.binding.dlgvInput1.setOnClickListener(l);
            holder.binding.dlgvGroup2.setOnClickListener(l);
            holder.binding.dlgvInput2.setOnClickListener(l);
            if (item.countLocation == -1) {
                holder.binding.markHandrail.setVisibility(View.VISIBLE);
            } else {
                holder.binding.markHandrail.setVisibility(View.GONE);
            }

            // frist is set to 1 before the work, so the restore or default setup runs once per
            // item even if it fails, and later binds keep the state that pickers and the type
            // change built up.
            if (item.frist == 0) {
                item.frist = 1;
                if (item.getValue() != null) {
                    item.setShowWeek(true);
                    try {
                        if (item.getValue() != null) {
                            Gson gson = documentsHelper.gson;
                            // Unlike the approval branch, the converted LeaveValue is stored back
                            // on the item, which the LeaveValue casts elsewhere in this delegate
                            // depend on.
                            LeaveValue values = gson.fromJson(gson.toJson(item.getValue()), LeaveValue.class);
                            item.setValue(values);
                            item.check5 = true;
                            // The type's full name is looked up by holidayTypeId. With an empty
                            // list or no match the type field keeps whatever text it had. A null
                            // id on a listed type throws, and the catch below then falls back to a
                            // fresh value.
                            if (!ListUtil.isEmpty(documentsHelper.leaveTypes)) {
                                for (LeaveTypeInfo info :
                                        documentsHelper.leaveTypes) {
                                    if (info.getHolidayTypeId().equals(values.getHolidayTypeId())) {
                                        holder.binding.dlgvInput0.setText(info.getFullName());
                                        break;
                                    }
                                }
                            }
                            if (ConstantConfig.DAY.getValue().equals(values.getUnitType())) {
                                holder.binding.dlgvLabel3.setText("请假时长(天)");
                            } else {
                                holder.binding.dlgvLabel3.setText("请假时长(小时)");
                            }
                            try {
                                // In edit mode 2 the stored count becomes the cap for typed
                                // durations; a count that does not parse leaves maxInput as it
                                // was.
                                if (item.getEditMode() == 2 && !TextUtils.isEmpty(values.getCount())) {
                                    item.maxInput = Double.parseDouble(values.getCount());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The stored number is shown first; it may be edited or recalculated
                            // later.
                            holder.binding.dlgvInput3.setText(values.getNumber());
                            // Day unit: each end is restored only when its string is non-empty, so
                            // a half-filled value gives one filled side and one blank
                            // DateTimeData. The item's long time is recomputed from DateTimeData
                            // with the same true/false flags the pickers use, not copied from the
                            // string.
                            if (ConstantConfig.DAY.getValue().equals(values.getUnitType())) {
                                item.dateTimeData1 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                                item.dateTimeData1.showWeek = item.isShowWeek();
                                if (!TextUtils.isEmpty(values.getStartAt())) {
                                    String startDateText = TimeUtils.millis2String(Long.parseLong(values.getStartAt()), "yyyy-MM-dd");
                                    String[] startDate = startDateText.split("-");
                                    item.dateTimeData1.year = Integer.parseInt(startDate[0]);
                                    item.dateTimeData1.month = Integer.parseInt(startDate[1]);
                                    item.dateTimeData1.day = Integer.parseInt(startDate[2]);
                                    item.dateTimeData1.ampm = values.getStartType();
                                    item.startDa = item.dateTimeData1.getDateInt();
                                    item.setStartAt(item.dateTimeData1.getTimeInMillis(true));
                                    holder.binding.dlgvInput1.setText(item.dateTimeData1.getDateStr7());
                                }
                                item.dateTimeData2 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                                item.dateTimeData2.showWeek = item.isShowWeek();
                                if (!TextUtils.isEmpty(values.getEndAt())) {
                                    String endDateText = TimeUtils.millis2String(Long.parseLong(values.getEndAt()), "yyyy-MM-dd");
                                    String[] endDate = endDateText.split("-");
                                    item.dateTimeData2.year = Integer.parseInt(endDate[0]);
                                    item.dateTimeData2.month = Integer.parseInt(endDate[1]);
                                    item.dateTimeData2.day = Integer.parseInt(endDate[2]);
                                    item.dateTimeData2.ampm = values.getEndType();
                                    item.endDa = item.dateTimeData2.getDateInt();
                                    item.setEndAt(item.dateTimeData2.getTimeInMillis(false));
                                    holder.binding.dlgvInput2.setText(item.dateTimeData2.getDateStr7());
                                }

                            } else {
                                // Hour unit: as for the day unit, but with hour and minute filled
                                // and keys and text taken from getDateInt2 and getDateStr8.
                                item.dateTimeData1 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                                item.dateTimeData1.showWeek = item.isShowWeek();
                                if (!TextUtils.isEmpty(values.getStartAt())) {
                                    String startDateText = TimeUtils.millis2String(Long.parseLong(values.getStartAt()), "yyyy-MM-dd-HH-mm");
                                    String[] startDate = startDateText.split("-");
                                    item.dateTimeData1.year = Integer.parseInt(startDate[0]);
                                    item.dateTimeData1.month = Integer.parseInt(startDate[1]);
                                    item.dateTimeData1.day = Integer.parseInt(startDate[2]);
                                    item.dateTimeData1.hour = Integer.parseInt(startDate[3]);
                                    item.dateTimeData1.minute = Integer.parseInt(startDate[4]);

                                    item.startDa = item.dateTimeData1.getDateInt2();
                                    item.setStartAt(item.dateTimeData1.getTimeInMillis(true));
                                    holder.binding.dlgvInput1.setText(item.dateTimeData1.getDateStr8());
                                }
                                item.dateTimeData2 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                                item.dateTimeData2.showWeek = item.isShowWeek();
                                if (!TextUtils.isEmpty(values.getEndAt())) {
                                    String endDateText = TimeUtils.millis2String(Long.parseLong(values.getEndAt()), "yyyy-MM-dd-HH-mm");
                                    String[] endDate = endDateText.split("-");
                                    item.dateTimeData2.year = Integer.parseInt(endDate[0]);
                                    item.dateTimeData2.month = Integer.parseInt(endDate[1]);
                                    item.dateTimeData2.day = Integer.parseInt(endDate[2]);
                                    item.dateTimeData2.hour = Integer.parseInt(endDate[3]);
                                    item.dateTimeData2.minute = Integer.parseInt(endDate[4]);
                                    item.endDa = item.dateTimeData2.getDateInt2();
                                    item.setEndAt(item.dateTimeData2.getTimeInMillis(false));
                                    holder.binding.dlgvInput2.setText(item.dateTimeData2.getDateStr8());
                                }
                            }
                        } else {
                            // Default setup: a new LeaveValue takes the type found at index
                            // documentsHelper.itemCount of leaveTypes, and applyLeaveType copies
                            // that type's id, name, units and format into it.
                            item.selectIndex = documentsHelper.itemCount;
                            item.setValue(new LeaveValue());
                            item.check5 = true;
                            LeaveValue values = applyLeaveType(item, documentsHelper.leaveTypes.get(item.selectIndex));

                            // Fresh DateTimeData objects let the date pickers open; startDa and
                            // endDa are not set here.
                            item.dateTimeData1 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                            item.dateTimeData2 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                            item.setShowWeek(true);
                            item.dateTimeData1.showWeek = item.isShowWeek();
                            item.dateTimeData2.showWeek = item.isShowWeek();

                            // The duration label follows the unit of the default type.
                            if (ConstantConfig.DAY.getValue().equals(values.getUnitType())) {
                                holder.binding.dlgvLabel3.setText("请假时长(天)");
                            } else {
                                holder.binding.dlgvLabel3.setText("请假时长(小时)");
                            }
                            holder.binding.dlgvInput0.setText(documentsHelper.leaveTypes.get(item.selectIndex).getName());
                        }
                    } catch (Exception e) {
                        // Any failure while restoring falls back to the same default setup; if
                        // that also fails, for instance when itemCount is outside the type list,
                        // the error is only printed and the row keeps its bound text.
                        e.printStackTrace();
                        try {
                            item.selectIndex = documentsHelper.itemCount;
                            item.setValue(new LeaveValue());
                            item.check5 = true;
                            LeaveValue values = applyLeaveType(item, documentsHelper.leaveTypes.get(item.selectIndex));

                            item.dateTimeData1 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                            item.dateTimeData2 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                            item.setShowWeek(true);
                            item.dateTimeData1.showWeek = item.isShowWeek();
                            item.dateTimeData2.showWeek = item.isShowWeek();

                            if (ConstantConfig.DAY.getValue().equals(values.getUnitType())) {
                                holder.binding.dlgvLabel3.setText("请假时长(天)");
                            } else {
                                holder.binding.dlgvLabel3.setText("请假时长(小时)");
                            }
                            holder.binding.dlgvInput0.setText(documentsHelper.leaveTypes.get(item.selectIndex).getFullName());
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    }
                } else {
                    // An item with no value at all gets the same default setup as the fallback.
                    try {
                        item.selectIndex = documentsHelper.itemCount;
                        item.setValue(new LeaveValue());
                        item.check5 = true;
                        LeaveValue values = applyLeaveType(item, documentsHelper.leaveTypes.get(item.selectIndex));

                        item.dateTimeData1 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                        item.dateTimeData2 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                        item.setShowWeek(true);
                        item.dateTimeData1.showWeek = item.isShowWeek();
                        item.dateTimeData2.showWeek = item.isShowWeek();

                        if (ConstantConfig.DAY.getValue().equals(values.getUnitType())) {
                            holder.binding.dlgvLabel3.setText("请假时长(天)");
                        } else {
                            holder.binding.dlgvLabel3.setText("请假时长(小时)");
                        }
                        holder.binding.dlgvInput0.setText(documentsHelper.leaveTypes.get(item.selectIndex).getFullName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // After the first bind the item's text is set to the duration label and the item
                // is posted.
                item.setText(holder.binding.dlgvLabel3.getText().toString());
                postEventForItem(item, documentsHelper);
            }
        }

        // a different leave type was picked: convert the dates to its unit and recalculate the duration
        if (item.refreshItem == 2 && item.dataEvent != null && item.dataEvent.data instanceof LeaveTypeInfo) {
            // The picked type's full name is shown at once; values still holds the old unit at
            // this point.
            LeaveTypeInfo leaveTypeInfo = (LeaveTypeInfo) item.dataEvent.data;
            holder.binding.dlgvInput0.setText(leaveTypeInfo.getFullName());
            LeaveValue values = (LeaveValue) item.getValue();
            boolean shouldRefreshParams = false;
            // With the same unit there is nothing to convert and shouldRefreshParams stays false,
            // so no recalculation, but applyLeaveType below still copies the new type's fields.
            if (values.getUnitType().equals(leaveTypeInfo.getUnitType())) {
            } else {
                // Day to hour: a morning start becomes 00:00:00 and an afternoon start 12:00:00; a
                // morning end becomes 12:00:00 and an afternoon end 23:59:59. Example: an
                // afternoon start and a morning end on the next date become 12:00:00 to 12:00:00 a
                // day later.
                if (ConstantConfig.DAY.getValue().equals(values.getUnitType())) {
                    if (!TextUtils.isEmpty(values.getStartAt())) {
                        shouldRefreshParams = true;
                        if (ConstantConfig.AM.getValue().equals(values.getStartType())) {
                            item.dateTimeData1.hour = 0;
                        } else {
                            item.dateTimeData1.hour = 12;
                        }
                        item.dateTimeData1.minute = 0;
                        item.dateTimeData1.second = 0;
                        // The keys switch to getDateInt2 and the texts to getDateStr8 so that the
                        // hour pickers compare and show the converted values the same way.
                        item.startDa = item.dateTimeData1.getDateInt2();
                        values.setStartAt(item.dateTimeData1.getTimeInMillis(true) + "");
                        holder.binding.dlgvInput1.setText(item.dateTimeData1.getDateStr8());
                    }
                    if (!TextUtils.isEmpty(values.getEndAt())) {
                        shouldRefreshParams = true;
                        if (ConstantConfig.AM.getValue().equals(values.getEndType())) {
                            item.dateTimeData2.hour = 12;
                            item.dateTimeData2.minute = 0;
                            item.dateTimeData2.second = 0;
                        } else {
                            item.dateTimeData2.hour = 23;
                            item.dateTimeData2.minute = 59;
                            item.dateTimeData2.second = 59;
                        }
                        item.endDa = item.dateTimeData2.getDateInt2();
                        values.setEndAt(item.dateTimeData2.getTimeInMillis(false) + "");
                        holder.binding.dlgvInput2.setText(item.dateTimeData2.getDateStr8());
                    }
                    // The label switches to the hour unit; when the new type is applied below, the
                    // value's unit matches it.
                    holder.binding.dlgvLabel3.setText("请假时长(小时)");
                } else {
                    if (!TextUtils.isEmpty(values.getStartAt())) {
                        shouldRefreshParams = true;

                        // Hour to day: a start before noon counts as morning, a start from
                        // 12:00:00 on as afternoon, while an end at exactly 12:00:00 still counts
                        // as morning. For example, 12:00:01 becomes afternoon and 11:59 morning.
                        if (item.dateTimeData1.hour < 12) {
                            values.setStartType(ConstantConfig.AM.getValue());
                        } else if (item.dateTimeData1.hour == 12) {
                            if (item.dateTimeData1.minute == 0 && item.dateTimeData1.second == 0) {
                                values.setStartType(ConstantConfig.PM.getValue());
                            } else {
                                values.setStartType(ConstantConfig.PM.getValue());
                            }
                        } else {
                            values.setStartType(ConstantConfig.PM.getValue());
                        }
                        item.dateTimeData1.ampm = values.getStartType();

                        // After the am/pm is chosen the start key and text go back to the day
                        // forms, getDateInt and getDateStr7, as the day pickers use.
                        item.startDa = item.dateTimeData1.getDateInt();
                        values.setStartAt(item.dateTimeData1.getTimeInMillis(true) + "");
                        holder.binding.dlgvInput1.setText(item.dateTimeData1.getDateStr7());
                    }
                    if (!TextUtils.isEmpty(values.getEndAt())) {
                        shouldRefreshParams = true;

                        // The end side repeats the rule with the exception at 12:00:00 exactly;
                        // example: an end at 12:30:00 becomes afternoon.
                        if (item.dateTimeData2.hour < 12) {
                            values.setEndType(ConstantConfig.AM.getValue());
                        } else if (item.dateTimeData2.hour == 12) {
                            if (item.dateTimeData2.minute == 0 && item.dateTimeData2.second == 0) {
                                values.setEndType(ConstantConfig.AM.getValue());
                            } else {
                                values.setEndType(ConstantConfig.PM.getValue());
                            }
                        } else {
                            values.setEndType(ConstantConfig.PM.getValue());
                        }
                        item.dateTimeData2.ampm = values.getEndType();

                        // The end key and text go back to the day forms too, so the day pickers
                        // check against a day key.
                        item.endDa = item.dateTimeData2.getDateInt();
                        values.setEndAt(item.dateTimeData2.getTimeInMillis(false) + "");
                        holder.binding.dlgvInput2.setText(item.dateTimeData2.getDateStr7());
                    }
                    holder.binding.dlgvLabel3.setText("请假时长(天)");
                }
            }
            // applyLeaveType runs only after the conversion because the branches above read the
            // old unit from values; running it first would overwrite getUnitType and skip the
            // conversion.
            applyLeaveType(item, leaveTypeInfo);

            // The server is asked again when at least one end was converted, even if the other end
            // is still empty; the result is handled as in the pickers.
            if (shouldRefreshParams) {
                documentsHelper.serverApi.calculateLeave(values, new CallBack<LeaveValue>() {
                    @Override
                    public void onSuccess(LeaveValue t, String code, String msg) {
                        try {
                            double time = Double.parseDouble(t.getNumber());
                            if (item.getEditMode() == 2) {
                                item.maxInput = time;
                            }
                            values.setCount(time + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        values.setNumber(t.getNumber());
                        holder.binding.dlgvInput3.setText(t.getNumber() + "");
                    }

                    @Override
                    public void onFailed(int code, String content, String msg) {

                    }
                });
            }
        }
        // Resetting refreshItem keeps a later rebind of this holder from converting the same pick
        // a second time.
        item.refreshItem = -1;
    }

    /**
     * Copies duration type, id, name and unit from the chosen type into the item's existing
     * LeaveValue and returns that same object. The format is "Y-M-D" for the day unit and
     * otherwise a date and time joined by a no-break space. It needs the item's value to already
     * be a LeaveValue, or the cast throws.
     */
    private LeaveValue applyLeaveType(FormDataJsonBean item, LeaveTypeInfo leaveTypeInfo) {
        LeaveValue values = (LeaveValue) item.getValue();
        values.setDurationType(leaveTypeInfo.getDurationType());
        values.setHolidayTypeId(leaveTypeInfo.getHolidayTypeId());
        values.setHolidayTypeName(leaveTypeInfo.getName());
        values.setUnitType(leaveTypeInfo.getUnitType());
        if (ConstantConfig.DAY.getValue().equals(values.getUnitType())) {
            values.setFormate("Y-M-D");
        } else {
            values.setFormate("Y-M-D\u00a0h:m");
        }
        return values;
    }

    public int resolveColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        DelegateLeaveGroupViewBinding binding = DelegateLeaveGroupViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    /**
     * Holds the generated view binding so bind code reaches each field by its id-based property.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateLeaveGroupViewBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateLeaveGroupViewBinding mBinding) {
            super(itemView);
            this.binding = mBinding;
        }
    }

    /**
     * Builds the list for the type picker and starts LeaveTypeSelectActivity; a null or empty type
     * list means no picker opens.
     */
    public void showLeaveTypePicker(Context context, FormDataJsonBean item, List<LeaveTypeInfo> data, ViewHolder holder) {
        if (ListUtil.isEmpty(data)) {
            return;
        }
        ArrayList<LeaveTypeInfo> filterData = new ArrayList<>();
        // The shown type text is matched against each type's full name to find the current entry.
        String currentName = holder.binding.dlgvInput0.getText().toString();
        positionMap.clear();
        // currentPostion stays 0 when no kept entry matches the shown text. Example: types A
        // (quota 1, balance 0), B and C with "C" shown give the list B, C, currentPostion 1 and a
        // map from 0 to 1 and 1 to 2.
        int currentPostion = 0;
        for (int i = 0; i < data.size(); i++) {
            LeaveTypeInfo leaveTypeInfo = data.get(i);
            // types with a quota and no balance left are not offered
            if (leaveTypeInfo.getQuota() == 1 && leaveTypeInfo.getBalance() <= 0) {
            } else {
                filterData.add(data.get(i));
                if (currentName.equals(data.get(i).getFullName())) {
                    currentPostion = filterData.size() - 1;
                }
                positionMap.put(filterData.size() - 1, i);
            }
        }
        // selectIndex now holds a position in the filtered list, not in
        // documentsHelper.leaveTypes.
        item.selectIndex = currentPostion;
        // The activity gets a title, a SelectDataEvent carrying the item's type, calcLocation, the
        // current text and the helper's eventTag, and the filtered list, so only types with
        // balance left, or without a quota, can be picked.
        LeaveTypeSelectActivity.start(context, "请假类型",
                new SelectDataEvent(item.getType(), item.calcLocation, holder.binding.dlgvInput0.getText().toString(), documentsHelper.eventTag), filterData);
    }

}
