/*
 * Binds a start/end date-range form row in a RecyclerView and, when autorekontime is on, a third
 * duration row. onBindViewHolder takes one of two paths. In read-only documents it parses stored
 * millisecond timestamps into display text, and missing or bad data shows the LINE placeholder. In
 * editable documents it attaches DateAreaClickListener and, on the first bind of an item, turns
 * the stored value into a DateAreaValue with two DateTimeData objects. The date callbacks later
 * read those objects and the item's startDa/endDa and startAt/endAt. Holders are not recycled,
 * because each one keeps watchers and listeners tied to a single item.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.repayment.RepaymentHistoryActivity;
import com.blankj.utilcode.utils.TimeUtils;
import com.google.gson.Gson;
import com.briletec.model.documents.DateTimeData;
import com.briletec.model.documents.FormDataJsonBean;
import com.briletec.model.documents.value.DateAreaValue;

import shared.app.core.ui.documents.ApprovalNodeType;
import shared.app.core.ui.documents.DocumentsHelper;
import shared.app.core.ui.documents.delegate.ItemDelegate;
import shared.app.core.util.DurationCalculator;
import com.cydenix.common.util.ToastUtils;

/**
 * 描述：	日期，时间控件
 */

public class DateAreaDelegate extends ItemDelegate<FormDataJsonBean, DateAreaDelegate.ViewHolder> {

    /**
     * Text of the count field as it was just before the current edit, saved in beforeTextChanged.
     * onTextChanged puts it back when the edit breaks the two-decimal limit. One field serves
     * every row this delegate binds.
     */
    private String lastInputText;

    /**
     * Shared document context: the read-only flag, gson, the document, approval parameters,
     * duration helpers and the fragment manager. The date callbacks reach it through
     * getDocumentsHelper.
     */
    private DocumentsHelper documentsHelper;

    public DateAreaDelegate(DocumentsHelper documentsHelper) {
        this.documentsHelper = documentsHelper;
    }

    /**
     * 供日期选择回调触发审批
     */
    public static void notifyApprovalChanged(DateAreaDelegate delegate, FormDataJsonBean item) {
        // Static entry point that lets the date callbacks reach the private checkApproval. It
        // refreshes only for approval-linked items.
        delegate.checkApproval(item);
    }

    public static DocumentsHelper getDocumentsHelper(DateAreaDelegate delegate) {
        // Used by DateAreaClickListener and both callbacks. They have no other reference to the
        // helper.
        return delegate.documentsHelper;
    }

    public int resolveColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * 日期范围
     */
    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        // Claims only rows whose type maps to the DateArea key.
        return DateArea.equals(ItemDelegate.getTypeKey(news.getType()));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delegate_date_area_select, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
        //禁止重复使用
        holder.setIsRecyclable(false);
        //输入框名称
        holder.mMust1.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.mMust2.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.mMust3.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        // These texts also appear in the ordering error toasts shown by the callbacks.
        holder.mLabel1.setText(item.getStartText());
        holder.mLabel2.setText(item.getEndText());
        //输入框
        bindInput(holder.mInput1, item, 0, null);
        bindInput(holder.mInput2, item, 1, null);

        // The third row shows a duration or count. When autorekontime is off it is hidden and gets
        // no watcher.
        if (item.isAutorekontime()) {
            holder.mGroup3.setVisibility(View.VISIBLE);
            if (ApprovalNodeType.OVERTIMETIME.getValue().equals(item.getKeyName())) {
                // The overtime-time key adds an hours unit suffix to the label.
                holder.mLabel3.setText(item.getCountText() + "(小时)");
            } else {
                holder.mLabel3.setText(item.getCountText());
            }
            //输入框
            if (item.isInput() || !item.isInput() && item.getEditMode() > 0) {
                // The condition reduces to isInput() || editMode > 0. A non-input item becomes
                // editable only when editMode is positive.
                setEditable(holder.mInput3, true);
                item.hint[2] = "请输入" + item.getCountText();
            } else {
                setEditable(holder.mInput3, false);
                // Otherwise the field is read-only and its hint says the value is calculated.
                item.hint[2] = "自动计算";
            }
            bindInput(holder.mInput3, item, 2, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Saved so onTextChanged can revert an edit that adds a third decimal digit.
                    lastInputText = s.toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Allows at most two digits after the first dot. Typing "1.255" after "1.25"
                    // puts "1.25" back and moves the cursor to the end. "12" and "1." are left as
                    // typed.
                    String input3 = s.toString().trim();
                    if (!TextUtils.isEmpty(input3)) {
                        if (input3.contains(".")) {
                            String[] split = input3.split("\\.");
                            if (split.length > 1) {
                                String split1 = split[1];
                                if (!TextUtils.isEmpty(split1)) {
                                    if (split1.length() > 2) {
                                        holder.mInput3.setText(lastInputText);
                                        try {
                                            String trim = holder.mInput3.getText().toString().trim();
                                            holder.mInput3.setSelection(trim.length());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Read-only documents never write back into the value or the approval
                    // parameters.
                    if (documentsHelper.isReadOnly()) {
                        return;
                    }
                    // The cast works because the first bind or initDateTimeData stored a
                    // DateAreaValue in the item.
                    DateAreaValue dateAreaValue = (DateAreaValue) item.getValue();
                    // Only numeric text is stored. A non-numeric edit leaves the previous number
                    // in the value.
                    if (documentsHelper.isNumber(editable.toString())) {
                        dateAreaValue.setNumber(editable.toString());
                    }
                    //不能大于总计算时长
                    try {
                        // A maxInput of -1 means no cap. The cap applies only when editMode is 2.
                        // For example, with maxInput 3.5, typing 4 resets the field to "3.5",
                        // shows a toast and returns before the approval update.
                        if (item.maxInput != -1d) {
                            if (documentsHelper.isNumber(editable.toString())) {
                                if (item.getEditMode() == 2) {
                                    double value = Double.parseDouble(editable.toString());
                                    if (value > item.maxInput) {
                                        holder.mInput3.setText(item.maxInput + "");
                                        holder.mInput3.setSelection(holder.mInput3.getText().toString().length());
                                        ToastUtils.show("不能大于总计算时长" + item.maxInput);
                                        return;
                                    }
                                }
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    //金额输入框变化后，清空总金额，重新计算
                    if (item.isIsApproval()) {
                        // Commas are stripped, so "1,200" is sent as "1200". The amount is cleared
                        // so that the approval refresh recomputes it from the number.
                        documentsHelper.approvalParams.number = editable.toString().replaceAll(",", "");
                        documentsHelper.approvalParams.amount = null;
                        documentsHelper.refreshApproval();
                    }
                }
            });
        } else {
            holder.mGroup3.setVisibility(View.GONE);
        }

        // One listener per bind. It is attached to both groups and both inputs only in the
        // editable branch below.
        DateAreaClickListener clickListener = new DateAreaClickListener(this, item, holder);

        //查看模式
        if (documentsHelper.isReadOnly()) {
            //不禁用但是要设置不可编辑
            setEditable(holder.mInput1, false);
            setEditable(holder.mInput2, false);
            setEditable(holder.mInput3, false);

            // Required marks are hidden in view mode. The picker icons are INVISIBLE rather than
            // GONE, so the layout keeps its spacing.
            holder.mMust1.setVisibility(View.GONE);
            holder.mMust2.setVisibility(View.GONE);
            holder.mMust3.setVisibility(View.GONE);
            holder.mImg1.setVisibility(View.INVISIBLE);
            holder.mImg2.setVisibility(View.INVISIBLE);

            // isReadOnly() is true inside this branch, so every label gets the same argument.
            setTextEnabled(holder.mLabel1, documentsHelper.isReadOnly());
            setTextEnabled(holder.mLabel2, documentsHelper.isReadOnly());
            setTextEnabled(holder.mLabel3, documentsHelper.isReadOnly());

            try {
                // The repayment history entry appears only for remitStatus 1, and only when the
                // helper does not hide it.
                if (documentsHelper.document.getRemitStatus() == 1 && !documentsHelper.hideRepayment) {
                    holder.mGroup4.setVisibility(View.VISIBLE);
                    holder.mGroup4.setOnClickListener(view -> openRepaymentHistory(view));
                } else {
                    holder.mGroup4.setVisibility(View.GONE);
                }
                if (item.getValue() != null) {
                    Gson gson = documentsHelper.gson;
                    // Serializing and parsing again turns whatever object getValue holds into a
                    // DateAreaValue without changing the item's own value.
                    DateAreaValue dateAreaValue = gson.fromJson(gson.toJson(item.getValue()), DateAreaValue.class);
                    // With neither timestamp set, all three fields show the placeholder and
                    // binding stops here.
                    if (TextUtils.isEmpty(dateAreaValue.getStartAt()) && TextUtils.isEmpty(dateAreaValue.getEndAt())) {
                        holder.mInput1.setText(ApprovalNodeType.LINE.getValue());
                        holder.mInput2.setText(ApprovalNodeType.LINE.getValue());
                        holder.mInput3.setText(ApprovalNodeType.LINE.getValue());
                        return;
                    }
                    // A start is used only when it is numeric and positive. Anything else shows
                    // the placeholder for this field alone.
                    if (!TextUtils.isEmpty(dateAreaValue.getStartAt()) && documentsHelper.isNumber(dateAreaValue.getStartAt()) && (Double.parseDouble(dateAreaValue.getStartAt()) > 0)) {
                        // The millis are formatted as year-month-day-hour-minute-second joined by
                        // dashes. Splitting on "-" gives six integer parts, read in order into
                        // indices 0 to 5.
                        String millis2String = TimeUtils.millis2String(Long.parseLong(dateAreaValue.getStartAt()), "yyyy-MM-dd-HH-mm-ss");
                        item.dateTimeData1 = new DateTimeData(item.getKeyName());
                        String[] split = millis2String.split("-");
                        item.dateTimeData1.year = Integer.parseInt(split[0]);
                        item.dateTimeData1.month = Integer.parseInt(split[1]);
                        item.dateTimeData1.day = Integer.parseInt(split[2]);
                        item.dateTimeData1.hour = Integer.parseInt(split[3]);
                        item.dateTimeData1.minute = Integer.parseInt(split[4]);
                        item.dateTimeData1.second = Integer.parseInt(split[5]);
                        // The AM/PM marker comes from the stored start type, not from the
                        // timestamp.
                        item.dateTimeData1.ampm = dateAreaValue.getStartType();
                        item.dateTimeData1.showWeek = item.isShowWeek();
                        item.dateTimeData1.formate = item.getFormate();
                        holder.mInput1.setText(item.dateTimeData1.getDateStr5());
                    } else {
                        holder.mInput1.setText(ApprovalNodeType.LINE.getValue());
                    }

                    // The end timestamp goes through the same parse into dateTimeData2, with the
                    // end type as its AM/PM marker.
                    if (!TextUtils.isEmpty(dateAreaValue.getEndAt()) && documentsHelper.isNumber(dateAreaValue.getEndAt()) && (Double.parseDouble(dateAreaValue.getEndAt()) > 0)) {
                        String millis2String = TimeUtils.millis2String(Long.parseLong(dateAreaValue.getEndAt()), "yyyy-MM-dd-HH-mm-ss");
                        item.dateTimeData2 = new DateTimeData(item.getKeyName());
                        String[] split = millis2String.split("-");
                        item.dateTimeData2.year = Integer.parseInt(split[0]);
                        item.dateTimeData2.month = Integer.parseInt(split[1]);
                        item.dateTimeData2.day = Integer.parseInt(split[2]);
                        item.dateTimeData2.hour = Integer.parseInt(split[3]);
                        item.dateTimeData2.minute = Integer.parseInt(split[4]);
                        item.dateTimeData2.second = Integer.parseInt(split[5]);
                        item.dateTimeData2.ampm = dateAreaValue.getEndType();
                        item.dateTimeData2.showWeek = item.isShowWeek();
                        item.dateTimeData2.formate = item.getFormate();
                        holder.mInput2.setText(item.dateTimeData2.getDateStr5());
                    } else {
                        holder.mInput2.setText(ApprovalNodeType.LINE.getValue());
                    }
                    // The count row shows the placeholder only when both number and count are
                    // empty.
                    if (TextUtils.isEmpty(dateAreaValue.getNumber()) && TextUtils.isEmpty(dateAreaValue.getCount())) {
                        holder.mInput3.setText(ApprovalNodeType.LINE.getValue());
                    } else {
                        // Switched to plain text so that a formatted duration string, not only
                        // digits, can be shown.
                        holder.mInput3.setInputType(InputType.TYPE_CLASS_TEXT);
                        // For overtime-time the entered number wins over the computed count. For
                        // other keys count wins and number is the fallback.
                        if (ApprovalNodeType.OVERTIMETIME.getValue().equals(item.getKeyName())) {
                            holder.mInput3.setText(!TextUtils.isEmpty(dateAreaValue.getNumber()) ? dateAreaValue.getNumber() : dateAreaValue.getCount());
                        } else {
                            holder.mInput3.setText(!TextUtils.isEmpty(dateAreaValue.getCount()) ? dateAreaValue.getCount() : dateAreaValue.getNumber());
                        }
                    }
                } else {
                    // A null value shows placeholders in all three fields.
                    holder.mInput1.setText(ApprovalNodeType.LINE.getValue());
                    holder.mInput2.setText(ApprovalNodeType.LINE.getValue());
                    holder.mInput3.setText(ApprovalNodeType.LINE.getValue());
                }
            } catch (Exception ex) {
                // Any parse failure above (bad number, short split, cast) falls back to
                // placeholders in all fields.
                ex.printStackTrace();
                holder.mInput1.setText(ApprovalNodeType.LINE.getValue());
                holder.mInput2.setText(ApprovalNodeType.LINE.getValue());
                holder.mInput3.setText(ApprovalNodeType.LINE.getValue());
            }
        } else {
            if (item.isDisable()) {
                // This block runs only for disabled items, so every ternary below takes its
                // disabled side: not editable, grey background, icon GONE.
                setEditable(holder.mInput1, !item.isDisable());
                holder.mGroup1.setBackgroundColor(item.isDisable() ? getColor(R.color.common_bg_disable_gray) : getColor(R.color.android_white));
                setTextEnabled(holder.mLabel1, item.isDisable());
                setTextEnabled(holder.mInput1, item.isDisable());
                holder.mImg1.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);

                setEditable(holder.mInput2, !item.isDisable());
                holder.mGroup2.setBackgroundColor(item.isDisable() ? getColor(R.color.common_bg_disable_gray) : getColor(R.color.android_white));
                setTextEnabled(holder.mLabel2, item.isDisable());
                setTextEnabled(holder.mInput2, item.isDisable());
                holder.mImg2.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);

                setEditable(holder.mInput3, !item.isDisable());
                holder.mGroup3.setBackgroundColor(item.isDisable() ? getColor(R.color.common_bg_disable_gray) : getColor(R.color.android_white));
                setTextEnabled(holder.mLabel3, item.isDisable());
                setTextEnabled(holder.mInput3, item.isDisable());
            }
            //可输入，绑定事件
            holder.mGroup1.setOnClickListener(clickListener);
            holder.mInput1.setOnClickListener(clickListener);
            // Listeners are attached even to disabled items, because DateAreaClickListener returns
            // early itself when isDisable is true.
            holder.mGroup2.setOnClickListener(clickListener);
            holder.mInput2.setOnClickListener(clickListener);
            // The flag is set before the work, so the stored value is parsed only once per item.
            // Later binds keep the user's picks, and a failure is not retried.
            if (item.frist == 0) {
                item.frist = 1;
                try {
                    if (item.getValue() != null) {
                        Gson gson = documentsHelper.gson;
                        DateAreaValue dateAreaValue = gson.fromJson(gson.toJson(item.getValue()), DateAreaValue.class);
                        // The normalized value is stored back, because the watcher and both
                        // callbacks cast getValue() to DateAreaValue.
                        item.setValue(dateAreaValue);
                        // Overtime documents set check5 both here and in initDateTimeData.
                        if (ApprovalNodeType.OVERTIME.getValue().equals(documentsHelper.document.getType())) {
                            item.check5 = true;
                        }
                        // A DateTimeData is created even when no start is stored, so the click
                        // listener always has data to open the dialog with.
                        item.dateTimeData1 = new DateTimeData(item.getKeyName());
                        item.dateTimeData1.showWeek = item.isShowWeek();
                        item.dateTimeData1.formate = item.getFormate();
                        if (!TextUtils.isEmpty(dateAreaValue.getStartAt()) && documentsHelper.isNumber(dateAreaValue.getStartAt()) && (Double.parseDouble(dateAreaValue.getStartAt()) > 0)) {
                            String millis2String = TimeUtils.millis2String(Long.parseLong(dateAreaValue.getStartAt()), "yyyy-MM-dd-HH-mm-ss");
                            String[] split = millis2String.split("-");
                            item.dateTimeData1.year = Integer.parseInt(split[0]);
                            item.dateTimeData1.month = Integer.parseInt(split[1]);
                            item.dateTimeData1.day = Integer.parseInt(split[2]);
                            item.dateTimeData1.hour = Integer.parseInt(split[3]);
                            item.dateTimeData1.minute = Integer.parseInt(split[4]);
                            item.dateTimeData1.second = Integer.parseInt(split[5]);
                            item.dateTimeData1.ampm = dateAreaValue.getStartType();
                            // startDa is the comparable date value the callbacks use to order
                            // start against end. startAt is the millis used for durations.
                            item.startDa = item.dateTimeData1.getDateInt3();
                            item.setStartAt(Long.parseLong(dateAreaValue.getStartAt()));
                            holder.mInput1.setText(item.dateTimeData1.getDateStr5());
                        }

                        item.dateTimeData2 = new DateTimeData(item.getKeyName());
                        item.dateTimeData2.showWeek = item.isShowWeek();
                        item.dateTimeData2.formate = item.getFormate();
                        if (!TextUtils.isEmpty(dateAreaValue.getEndAt()) && documentsHelper.isNumber(dateAreaValue.getEndAt()) && (Double.parseDouble(dateAreaValue.getEndAt()) > 0)) {
                            String millis2String = TimeUtils.millis2String(Long.parseLong(dateAreaValue.getEndAt()), "yyyy-MM-dd-HH-mm-ss");
                            String[] split = millis2String.split("-");
                            item.dateTimeData2.year = Integer.parseInt(split[0]);
                            item.dateTimeData2.month = Integer.parseInt(split[1]);
                            item.dateTimeData2.day = Integer.parseInt(split[2]);
                            item.dateTimeData2.hour = Integer.parseInt(split[3]);
                            item.dateTimeData2.minute = Integer.parseInt(split[4]);
                            item.dateTimeData2.second = Integer.parseInt(split[5]);
                            item.dateTimeData2.ampm = dateAreaValue.getEndType();
                            // endDa and endAt mirror the start fields for the end date.
                            item.endDa = item.dateTimeData2.getDateInt3();
                            item.setEndAt(Long.parseLong(dateAreaValue.getEndAt()));
                            holder.mInput2.setText(item.dateTimeData2.getDateStr5());
                        }

                        // Set to text before filling the field, so a stored formatted duration
                        // shows as is. Overtime-time switches back to decimal input below.
                        holder.mInput3.setInputType(InputType.TYPE_CLASS_TEXT);
                        if (ApprovalNodeType.OVERTIMETIME.getValue().equals(item.getKeyName())) {
                            holder.mInput3.setText(!TextUtils.isEmpty(dateAreaValue.getNumber()) ? dateAreaValue.getNumber() : dateAreaValue.getCount());
                        } else {
                            holder.mInput3.setText(!TextUtils.isEmpty(dateAreaValue.getCount()) ? dateAreaValue.getCount() : dateAreaValue.getNumber());
                        }
                        //强制触发一次审批事件
                        checkApproval(item);

                        // For overtime-time with both ends stored, the whole-hour span and a
                        // rounded minute part set the cap that the watcher enforces on manual
                        // entry.
                        if (ApprovalNodeType.OVERTIMETIME.getValue().equals(item.getKeyName())) {
                            if (!TextUtils.isEmpty(dateAreaValue.getStartAt()) && !TextUtils.isEmpty(dateAreaValue.getEndAt())) {
                                int year = documentsHelper.hoursBetween(Long.parseLong(dateAreaValue.getStartAt()), Long.parseLong(dateAreaValue.getEndAt()));
                                int i = documentsHelper.minutesBetween(Long.parseLong(dateAreaValue.getStartAt()), Long.parseLong(dateAreaValue.getEndAt()));
                                // Minutes are bucketed: 0 gives 0, 1 to 30 gives 0.5 and more
                                // gives 1.0. With 3 hours and 20 minutes, toHours gets 3 and 0.5f.
                                double hoursByDateTime = DurationCalculator.toHours(year, i == 0 ? 0f : (i <= 30 ? 0.5f : 1.0f));
                                item.maxInput = hoursByDateTime;
                                item.setTpmvalue(String.valueOf(hoursByDateTime));
                                // The field takes decimal numbers so the user can lower the
                                // computed hours.
                                holder.mInput3.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            }
                        } else {
                            // Other keys apply setDefaultTime to both pickers, true for start and
                            // false for end.
                            item.dateTimeData1.setDefaultTime(true);
                            item.dateTimeData2.setDefaultTime(false);
                        }
                    } else {
                        // With no stored value the item starts from an empty DateAreaValue and
                        // fresh pickers.
                        initDateTimeData(item, holder);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reset to -1 after every bind that reaches this point.
        item.refreshItem = -1;
    }

    private void openRepaymentHistory(View view) {
        // Opens the repayment history for the current document's id.
        RepaymentHistoryActivity.start(view.getContext(), documentsHelper.document.getId());
    }

    /**
     * Gives an item with no stored value an empty DateAreaValue, so later casts succeed. It also
     * builds two DateTimeData objects that carry the key name, week flag and format. Start gets
     * setDefaultTime(true) and end gets setDefaultTime(false).
     */
    public void initDateTimeData(FormDataJsonBean item, ViewHolder holder) {
        DateAreaValue dateAreaValue = new DateAreaValue();
        if (ApprovalNodeType.OVERTIME.getValue().equals(documentsHelper.document.getType())) {
            item.check5 = true;
        }
        item.setValue(dateAreaValue);
        //每个二维日历需要使用的数据
        item.dateTimeData1 = new DateTimeData(item.getKeyName());
        item.dateTimeData2 = new DateTimeData(item.getKeyName());
        item.dateTimeData1.showWeek = item.isShowWeek();
        item.dateTimeData1.formate = item.getFormate();
        item.dateTimeData2.showWeek = item.isShowWeek();
        item.dateTimeData2.formate = item.getFormate();
        item.dateTimeData1.setDefaultTime(true);
        item.dateTimeData2.setDefaultTime(false);
        item.dateTimeData1.showWeek = item.isShowWeek();
        item.dateTimeData1.formate = item.getFormate();
        item.dateTimeData2.showWeek = item.isShowWeek();
        item.dateTimeData2.formate = item.getFormate();
    }

    /**
     * 校验审批
     */
    private void checkApproval(FormDataJsonBean item) {
        // Non-approval items never trigger a refresh.
        if (item.isIsApproval()) {
            documentsHelper.refreshApproval();
        }
    }

    /**
     * ButterKnife fills these fields by id in the constructor. The group and input ids of rows 1
     * and 2 are the cases DateAreaClickListener switches on.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ddas_label1)
        public TextView mLabel1;
        @BindView(R.id.mark_must1)
        public TextView mMust1;
        @BindView(R.id.ddas_input1)
        public EditText mInput1;
        @BindView(R.id.ddas_img1)
        public ImageView mImg1;
        @BindView(R.id.ddas_group1)
        public LinearLayout mGroup1;
        @BindView(R.id.ddas_label2)
        public TextView mLabel2;
        @BindView(R.id.mark_must2)
        public TextView mMust2;
        @BindView(R.id.ddas_input2)
        public EditText mInput2;
        @BindView(R.id.ddas_img2)
        public ImageView mImg2;
        @BindView(R.id.ddas_group2)
        public LinearLayout mGroup2;
        @BindView(R.id.ddas_label3)
        public TextView mLabel3;
        @BindView(R.id.mark_must3)
        public TextView mMust3;
        @BindView(R.id.ddas_input3)
        public EditText mInput3;
        @BindView(R.id.ddas_group3)
        public LinearLayout mGroup3;
        /**
         * Typed as a plain View because only visibility and a click listener are used on it.
         */
        @BindView(R.id.ddas_group4)
        public View mGroup4;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
