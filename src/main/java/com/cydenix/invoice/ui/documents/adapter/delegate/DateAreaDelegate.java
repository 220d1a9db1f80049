/*
 * Renders one form field made of a start date, an end date and a count inside a RecyclerView
 * adapter; the count is in days, or in hours for the overtime key, and the delegate is registered
 * through AutoService as an InjectInterface implementation. onBindItemViewHolder takes one of two
 * paths. In approval mode it shows the stored DateAreaValue, with dashes where a part is missing.
 * In edit mode it restores the stored value on the item's first bind only, tracked by the item's
 * frist flag. Tapping a date opens SelectDateTimeDialog, whose callback checks the pick against
 * the other end, works out the count, writes both into the item's DateAreaValue and calls
 * saveAndRefresh, while the count input's watcher limits decimals, applies the maxInput cap and
 * posts accepted changes.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.DateTimeData;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.value.DateAreaValue;
import com.cydenix.common.util.BigDecimalUtils;
import com.cydenix.common.util.MyTimeUtils;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.databinding.DelegateDateAreaSelectBinding;
import com.cydenix.invoice.ui.cost.CostMenuCallback;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.SelectDateTimeDialog;
import com.cydenix.invoice.ui.documents.repayment.RepaymentHistoryActivity;
import com.cydenix.invoice.ui.documents.utils.DocumentsUtils;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.util.FastClickUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.google.auto.service.AutoService;

/**
 * 日期区间（起止日期+天数）
 */
@AutoService(InjectInterface.class)
public class DateAreaDelegate extends BaseItemDelegate<FormDataJsonBean, DateAreaDelegate.ViewHolder> {

    /**
     * Holds the count field's text as it was just before each change, so an entry with more than
     * two decimals can be rolled back to it. It is a single field on the delegate, shared by every
     * row this delegate binds.
     */
    private String previous_input;

    /**
     * Turns a colour resource id into its colour int through ContextCompat.
     */
    public int resolveColor(Context context, int res) {
        return ContextCompat.getColor(context, res);
    }

    /**
     * Gives an item that has no stored value an empty DateAreaValue plus fresh start and end
     * DateTimeData, each carrying the item's week display and format settings. For an overtime
     * template it also sets check5.
     */
    public void initDefaultValues(FormDataJsonBean bean, ViewHolder holder) {
        DateAreaValue value = new DateAreaValue();
        // check5 is set only when the template type equals the OVERTIME constant; for other
        // templates it is left as it was.
        if (ConstantConfig.OVERTIME.getValue().equals(documentsHelper.template.getType())) {
            bean.check5 = true;
        }
        bean.setValue(value);
        bean.dateTimeData1 = new DateTimeData(bean.getKeyName());
        bean.dateTimeData2 = new DateTimeData(bean.getKeyName());

        bean.dateTimeData1.showWeek = bean.isShowWeek();
        bean.dateTimeData1.formate = bean.getFormate();
        bean.dateTimeData2.showWeek = bean.isShowWeek();
        bean.dateTimeData2.formate = bean.getFormate();


        // true is passed for the start side and false for the end side, the same pairing that
        // getTimeInMillis uses in handleClick.
        bean.dateTimeData1.setDefaultTime(true);
        bean.dateTimeData2.setDefaultTime(false);

        // showWeek and formate are assigned again after the default-time calls, so whatever those
        // calls leave in these two fields is replaced by the item's own settings.
        bean.dateTimeData1.showWeek = bean.isShowWeek();
        bean.dateTimeData1.formate = bean.getFormate();
        bean.dateTimeData2.showWeek = bean.isShowWeek();
        bean.dateTimeData2.formate = bean.getFormate();
    }

    @Override
    public boolean isForViewType(@NonNull FormDataJsonBean item, int position) {
        // Claims the item when its type resolves to DATE_AREA_TYPE, so this delegate binds every
        // date-range field in the list.
        return DATE_AREA_TYPE.equals(resolveTypeConstant(item.getType()));
    }

    @Override
    public void onBindItemViewHolder(final ViewHolder holder, int position, final FormDataJsonBean item) {
        // Keeping the holder out of the recycle pool means its views, and the listeners and
        // watchers bound to them below, stay with this one item instead of being handed to another
        // row.
        holder.setIsRecyclable(false);

        //校验是否必填状态
        final View.OnClickListener listener = view -> handleClick(item, holder, view);
        // The required markers are first set from isRequired alone. In approval mode they are set
        // again below, and there they also require isApprovalEditable.
        holder.binding.markMust1.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.binding.markMust2.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.binding.markMust3.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.binding.ddasLabel1.setText(item.getStartText());
        holder.binding.ddasLabel2.setText(item.getEndText());

        // The start and end inputs use slots 0 and 1 and get no extra watcher. Slot 2, the count,
        // gets the watcher below only when the count group is shown.
        bindEditTextWithWatcher(holder.binding.ddasInput1, item, 0, null);
        bindEditTextWithWatcher(holder.binding.ddasInput2, item, 1, null);
        // Groups 3：天数
        if (item.isAutorekontime()) {
            holder.binding.ddasGroup3.setVisibility(View.VISIBLE);
            // For the overtime key the label gets an hours suffix, because that count is measured
            // in hours rather than days.
            if (ConstantConfig.OVERTIMETIME.getValue().equals(item.getKeyName())) {
                holder.binding.ddasLabel3.setText(item.getCountText() + "(小时)");
            } else {
                holder.binding.ddasLabel3.setText(item.getCountText());
            }
            // 可输入或编辑模式大于0时允许修改
            if (item.isInput() || (!item.isInput() && item.getEditMode() > 0)) {//可修改
                setEditEnabled(holder.binding.ddasInput3, true);
                // The hint reuses the count label text, so it reads as a request to enter that
                // count.
                item.hint[2] = "请输入" + item.getCountText();
            }else {//不可修改
                setEditEnabled(holder.binding.ddasInput3, false);
                item.hint[2] = "自动计算";
            }
            bindEditTextWithWatcher(holder.binding.ddasInput3, item, 2, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Saved before every change so that onTextChanged has a value to restore.
                    previous_input = charSequence.toString();
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Rejects a third decimal digit. For "1.234" the split gives "1" and "234";
                    // the length 3 exceeds 2, so the field is reset to the earlier text, e.g.
                    // "1.23", with the cursor at its end. "1." splits into a single part and is
                    // allowed, as is any text without a dot.
                    String content = charSequence.toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        if (content.contains(".")) {
                            String[] values = content.split("\\.");
                            if (values.length > 1) {
                                String decimal = values[1];
                                if (!TextUtils.isEmpty(decimal)) {
                                    int length = decimal.length();
                                    if (length > 2) {
                                        holder.binding.ddasInput3.setText(previous_input);
                                        // Placing the cursor is wrapped in try, so a failure there
                                        // is only logged and typing goes on.
                                        try {
                                            String edit = holder.binding.ddasInput3.getText().toString().trim();
                                            holder.binding.ddasInput3.setSelection(edit.length());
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

                    // In approval mode a non-editable item ignores text changes. Text set during
                    // binding, such as the dash placeholder, is therefore neither stored nor
                    // posted.
                    if (!item.isApprovalEditable() && documentsHelper.isApprovalMode()) {
                        return;
                    }
                    String text = editable.toString();

                    // A value that is not yet a DateAreaValue is converted by a Gson round trip
                    // and stored back into the item. Later edits then change that same object.
                    DateAreaValue value;
                    if (item.getValue() instanceof DateAreaValue) {
                        value = (DateAreaValue) item.getValue();
                    } else {
                        value = documentsHelper.gson.fromJson(
                                documentsHelper.gson.toJson(item.getValue()), DateAreaValue.class);
                        item.setValue(value);
                    }
                    // Only numeric text updates number and count, and it updates both together.
                    // Empty or non-numeric text leaves the last numbers in place, but the item is
                    // still posted.
                    if (DocumentsUtils.isNumeric(editable.toString())) {
                        value.setNumber(editable.toString());
                        value.setCount(editable.toString());
                    }
                    double count;
                    try {
                        // A maxInput of -1 means there is no cap. In edit mode 2, a count above
                        // the cap is replaced by the cap: typing 10 with maxInput 8.5 puts "8.5"
                        // back and shows a toast. The return skips posting this change.
                        if (item.maxInput != -1) {
                            if (DocumentsUtils.isNumeric(text)) {
                                count = Double.parseDouble(text);
                                //编辑模式为2且输入值大于按日期计算的时长时
                                if (item.getEditMode() == 2 && count > item.maxInput) {
                                    holder.binding.ddasInput3.setText(item.maxInput + "");
                                    holder.binding.ddasInput3.setSelection(
                                            holder.binding.ddasInput3.getText().toString().length());
                                    ToastUtils.show("不能大于总计算时长" + item.maxInput);
                                    return;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A parse error here is only logged, and the item is still posted below.
                        e.printStackTrace();
                    }
                    // Posts the item after its value has been updated from the count field.
                    postEventForItem(item, documentsHelper);
                }
            });
        } else {
            // Without automatic counting only the two date rows remain visible.
            holder.binding.ddasGroup3.setVisibility(View.GONE);
        }

        // Approval path: date clicks are wired only when the approver may edit the field, and the
        // stored value is shown instead of defaults.
        if (documentsHelper.isApprovalMode()) {
            //可编辑时才设置点击事件
            if (item.isApprovalEditable()) {
                holder.binding.ddasGroup1.setOnClickListener(listener);
                holder.binding.ddasInput1.setOnClickListener(listener);

                holder.binding.ddasGroup2.setOnClickListener(listener);
                holder.binding.ddasInput2.setOnClickListener(listener);
            }

            bindEditText(holder.binding.ddasInput1, item, 0);
            bindEditText(holder.binding.ddasInput2, item, 0);
            bindEditText(holder.binding.ddasInput3, item, 0);

            // These override the markers set at the top by adding the approval-editable condition.
            holder.binding.markMust1.setVisibility(
                    item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE);
            holder.binding.markMust2.setVisibility(
                    item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE);
            holder.binding.markMust3.setVisibility(
                    item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE);

            // The arrow icons show only when the approver can edit the dates.
            holder.binding.ddasImg1.setVisibility(item.isApprovalEditable() ? View.VISIBLE : View.GONE);
            holder.binding.ddasImg2.setVisibility(item.isApprovalEditable() ? View.VISIBLE : View.GONE);

            // Inside approval mode this condition reduces to "not approval-editable", so labels of
            // read-only fields get the grey variant.
            setDarkOrGrayTextColor(holder.binding.ddasLabel1, !item.isApprovalEditable() && documentsHelper.isApprovalMode());
            setDarkOrGrayTextColor(holder.binding.ddasLabel2, !item.isApprovalEditable() && documentsHelper.isApprovalMode());
            setDarkOrGrayTextColor(holder.binding.ddasLabel3, !item.isApprovalEditable() && documentsHelper.isApprovalMode());

            try {
                // The repayment-history row appears only for a BORROW bill whose remit status is 1
                // and whose association is off. Tapping it opens RepaymentHistoryActivity for the
                // template's id.
                if ("BORROW".equals(documentsHelper.template.getBillType())
                        && documentsHelper.template.getRemitStatus() == 1
                        && !documentsHelper.isAssociationEnabled) {
                    holder.binding.ddasGroup4.setVisibility(View.VISIBLE);
                    holder.binding.ddasGroup4.setOnClickListener(view -> openRepaymentHistory(view));
                } else {
                    holder.binding.ddasGroup4.setVisibility(View.GONE);
                }
                if (item.getValue() != null) {
                    // The Gson round trip yields a DateAreaValue whatever type getValue holds.
                    // This copy is only read; the item's own value is left as it was.
                    final DateAreaValue tvalue2 = documentsHelper.gson.fromJson(
                            documentsHelper.gson.toJson(item.getValue()), DateAreaValue.class
                    );
                    // With neither start nor end stored, a read-only field shows dashes in all
                    // three inputs. The return ends the bind here, so refreshItem is not reset to
                    // -1 on this path.
                    if (TextUtils.isEmpty(tvalue2.getStartAt()) && TextUtils.isEmpty(tvalue2.getEndAt())) {
                        if (!item.isApprovalEditable()) {
                            holder.binding.ddasInput1.setText(ConstantConfig.LINE.getValue());
                            holder.binding.ddasInput2.setText(ConstantConfig.LINE.getValue());
                            holder.binding.ddasInput3.setText(ConstantConfig.LINE.getValue());
                        }
                        return;
                    } else {
                        String startAt = tvalue2.getStartAt();
                        // A start counts as set only when it is a positive numeric millisecond
                        // string. It is formatted as dash-separated year, month, day, hour, minute
                        // and second, so the split gives six parts, indices 0 to 5, which fill the
                        // DateTimeData before getDateStr5 renders the display text.
                        if (!TextUtils.isEmpty(startAt) && DocumentsUtils.isNumeric(startAt) && Double.parseDouble(startAt) > 0) {
                            String dateString = TimeUtils.millis2String(Long.parseLong(tvalue2.getStartAt()), "yyyy-MM-dd-HH-mm-ss");
                            item.dateTimeData1 = new DateTimeData(item.getKeyName());
                            String[] paths = dateString.split("-");
                            item.dateTimeData1.year = Integer.parseInt(paths[0]);
                            item.dateTimeData1.month = Integer.parseInt(paths[1]);
                            item.dateTimeData1.day = Integer.parseInt(paths[2]);
                            item.dateTimeData1.hour = Integer.parseInt(paths[3]);
                            item.dateTimeData1.minute = Integer.parseInt(paths[4]);
                            item.dateTimeData1.second = Integer.parseInt(paths[5]);
                            // ampm is taken from the stored start type, not from the timestamp.
                            item.dateTimeData1.ampm = tvalue2.getStartType();
                            item.dateTimeData1.showWeek = item.isShowWeek();
                            item.dateTimeData1.formate = item.getFormate();
                            holder.binding.ddasInput1.setText(item.dateTimeData1.getDateStr5());
                        } else {
                            // A missing, non-numeric or non-positive start shows a dash only for a
                            // read-only field; an editable field keeps its input as bound.
                            if (!item.isApprovalEditable()) {
                                holder.binding.ddasInput1.setText(ConstantConfig.LINE.getValue());
                            }
                        }
                        String endAt = tvalue2.getEndAt();
                        // The end is parsed in the same way as the start, with ampm taken from the
                        // stored end type.
                        if (!TextUtils.isEmpty(endAt) && DocumentsUtils.isNumeric(endAt) && Double.parseDouble(endAt) > 0) {
                            String dateString = TimeUtils.millis2String(Long.parseLong(tvalue2.getEndAt()), "yyyy-MM-dd-HH-mm-ss");
                            item.dateTimeData2 = new DateTimeData(item.getKeyName());
                            String[] paths = dateString.split("-");
                            item.dateTimeData2.year = Integer.parseInt(paths[0]);
                            item.dateTimeData2.month = Integer.parseInt(paths[1]);
                            item.dateTimeData2.day = Integer.parseInt(paths[2]);
                            item.dateTimeData2.hour = Integer.parseInt(paths[3]);
                            item.dateTimeData2.minute = Integer.parseInt(paths[4]);
                            item.dateTimeData2.second = Integer.parseInt(paths[5]);
                            item.dateTimeData2.ampm = tvalue2.getEndType();
                            item.dateTimeData2.showWeek = item.isShowWeek();
                            item.dateTimeData2.formate = item.getFormate();
                            holder.binding.ddasInput2.setText(item.dateTimeData2.getDateStr5());
                        } else {
                            if (!item.isApprovalEditable()) {
                                holder.binding.ddasInput2.setText(ConstantConfig.LINE.getValue());
                            }
                        }
                        // The count shows a dash when both number and count are empty, even for an
                        // editable field. Otherwise the overtime key prefers number and other keys
                        // prefer count, each falling back to the other.
                        if (TextUtils.isEmpty(tvalue2.getNumber()) && TextUtils.isEmpty(tvalue2.getCount())) {
                            holder.binding.ddasInput3.setText(ConstantConfig.LINE.getValue());
                        } else {
                            holder.binding.ddasInput3.setInputType(InputType.TYPE_CLASS_TEXT);
                            if (ConstantConfig.OVERTIMETIME.getValue().equals(item.getKeyName())) {
                                holder.binding.ddasInput3.setText(!TextUtils.isEmpty(tvalue2.getNumber()) ? tvalue2.getNumber()
                                        : tvalue2.getCount());
                            } else {
                                holder.binding.ddasInput3.setText(!TextUtils.isEmpty(tvalue2.getCount()) ? tvalue2.getCount()
                                        : tvalue2.getNumber());
                            }
                        }
                        // Posts the item once the stored dates and count have been written into
                        // the inputs.
                        postEventForItem(item, documentsHelper);
                    }
                } else {
                    // With no stored value, an approver who may edit gets the defaults from
                    // initDefaultValues, and a read-only view gets dashes.
                    if (item.isApprovalEditable()) {
                        initDefaultValues(item, holder);
                    } else {
                        holder.binding.ddasInput1.setText(ConstantConfig.LINE.getValue());
                        holder.binding.ddasInput2.setText(ConstantConfig.LINE.getValue());
                        holder.binding.ddasInput3.setText(ConstantConfig.LINE.getValue());
                    }
                }
            } catch (Exception e) {
                // Any failure while restoring falls back to dashes for a read-only field and
                // leaves an editable one as already bound.
                e.printStackTrace();
                if (!item.isApprovalEditable()) {
                    holder.binding.ddasInput1.setText(ConstantConfig.LINE.getValue());
                    holder.binding.ddasInput2.setText(ConstantConfig.LINE.getValue());
                    holder.binding.ddasInput3.setText(ConstantConfig.LINE.getValue());
                }
            }
        } else {
            // Edit path. Styling changes only for disabled items: inputs are locked, groups get
            // the grey disabled background, texts are greyed and the arrows are hidden. Enabled
            // items keep the layout's look.
            if (item.isDisable()) {
                setEditEnabled(holder.binding.ddasInput1, !item.isDisable());
                holder.binding.ddasGroup1.setBackgroundColor(
                        item.isDisable() ?
                                getColorById(com.cydenix.invoice.R.color.common_bg_disable_gray)
                                :
                                getColorById(com.cydenix.invoice.R.color.android_white)
                );
                setDarkOrGrayTextColor(holder.binding.ddasLabel1, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.ddasInput1, item.isDisable());
                holder.binding.ddasImg1.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);

                setEditEnabled(holder.binding.ddasInput2, !item.isDisable());
                holder.binding.ddasGroup2.setBackgroundColor(
                        item.isDisable() ?
                                getColorById(com.cydenix.invoice.R.color.common_bg_disable_gray)
                                :
                                getColorById(com.cydenix.invoice.R.color.android_white)
                );
                setDarkOrGrayTextColor(holder.binding.ddasLabel2, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.ddasInput2, item.isDisable());
                holder.binding.ddasImg2.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);

                setEditEnabled(holder.binding.ddasInput3, !item.isDisable());
                holder.binding.ddasGroup3.setBackgroundColor(
                        item.isDisable() ?
                                getColorById(com.cydenix.invoice.R.color.common_bg_disable_gray)
                                :
                                getColorById(com.cydenix.invoice.R.color.android_white)
                );
                setDarkOrGrayTextColor(holder.binding.ddasLabel3, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.ddasInput3, item.isDisable());
            }

            // Listeners are attached even to disabled items; handleClick returns early for those.
            holder.binding.ddasGroup1.setOnClickListener(listener);
            holder.binding.ddasInput1.setOnClickListener(listener);

            holder.binding.ddasGroup2.setOnClickListener(listener);
            holder.binding.ddasInput2.setOnClickListener(listener);
            // frist is 0 only until this block has run once for the item, so the restore below
            // happens on the first bind and later binds skip it.
            if (item.frist == 0) {
                item.frist = 1;
                //以天数标签文本作为字段文本
                item.setText(holder.binding.ddasLabel3.getText().toString());
                // The item is posted before its stored value is restored below.
                postEventForItem(item, documentsHelper);
                try {
                    if (item.getValue() != null) {
                        // Unlike the approval path, the converted value is stored back into the
                        // item. The pickers and the count watcher then edit this same object
                        // through their instanceof checks.
                        DateAreaValue tvalue2 = documentsHelper.gson.fromJson(
                                documentsHelper.gson.toJson(item.getValue()), DateAreaValue.class);
                        item.setValue(tvalue2);

                        if (ConstantConfig.OVERTIME.getValue().equals(documentsHelper.template.getType())) {
                            item.check5 = true;
                        }
                        // New start and end DateTimeData are created even when a stored time is
                        // missing, so handleClick's null checks pass and the pickers have data to
                        // open with.
                        item.dateTimeData1 = new DateTimeData(item.getKeyName());
                        item.dateTimeData1.showWeek = item.isShowWeek();
                        item.dateTimeData1.formate = item.getFormate();
                        String startAt = tvalue2.getStartAt();
                        if (!TextUtils.isEmpty(startAt) && DocumentsUtils.isNumeric(startAt) && Double.parseDouble(startAt) > 0) {
                            String dateString = TimeUtils.millis2String(Long.parseLong(tvalue2.getStartAt()), "yyyy-MM-dd-HH-mm-ss");
                            String[] paths = dateString.split("-");
                            item.dateTimeData1.year = Integer.parseInt(paths[0]);
                            item.dateTimeData1.month = Integer.parseInt(paths[1]);
                            item.dateTimeData1.day = Integer.parseInt(paths[2]);
                            item.dateTimeData1.hour = Integer.parseInt(paths[3]);
                            item.dateTimeData1.minute = Integer.parseInt(paths[4]);
                            item.dateTimeData1.second = Integer.parseInt(paths[5]);
                            item.dateTimeData1.ampm = tvalue2.getStartType();

                            // startDa keeps the compact date integer from getDateInt3, which
                            // handleClick compares with endDa. startAt keeps the raw milliseconds
                            // that the count is computed from.
                            item.startDa = item.dateTimeData1.getDateInt3();
                            item.setStartAt(Long.parseLong(startAt));
                            holder.binding.ddasInput1.setText(item.dateTimeData1.getDateStr5());
                        }
                        item.dateTimeData2 = new DateTimeData(item.getKeyName());
                        item.dateTimeData2.showWeek = item.isShowWeek();
                        item.dateTimeData2.formate = item.getFormate();
                        String endAt = tvalue2.getEndAt();
                        if (!TextUtils.isEmpty(endAt) && DocumentsUtils.isNumeric(endAt) && Double.parseDouble(endAt) > 0) {
                            String dateString = TimeUtils.millis2String(Long.parseLong(tvalue2.getEndAt()), "yyyy-MM-dd-HH-mm-ss");
                            String[] paths = dateString.split("-");
                            item.dateTimeData2.year = Integer.parseInt(paths[0]);
                            item.dateTimeData2.month = Integer.parseInt(paths[1]);
                            item.dateTimeData2.day = Integer.parseInt(paths[2]);
                            item.dateTimeData2.hour = Integer.parseInt(paths[3]);
                            item.dateTimeData2.minute = Integer.parseInt(paths[4]);
                            item.dateTimeData2.second = Integer.parseInt(paths[5]);
                            item.dateTimeData2.ampm = tvalue2.getEndType();

                            // endDa and endAt mirror startDa and startAt for the end side.
                            item.endDa = item.dateTimeData2.getDateInt3();
                            item.setEndAt(Long.parseLong(endAt));
                            holder.binding.ddasInput2.setText(item.dateTimeData2.getDateStr5());
                        }

                        // The input type is switched to plain text before the stored count is
                        // written. For the overtime key it is switched to decimal numbers just
                        // below.
                        holder.binding.ddasInput3.setInputType(InputType.TYPE_CLASS_TEXT);
                        if (ConstantConfig.OVERTIMETIME.getValue().equals(item.getKeyName())) {
                            holder.binding.ddasInput3.setText(!TextUtils.isEmpty(tvalue2.getNumber()) ? tvalue2.getNumber()
                                    : tvalue2.getCount());
                        } else {
                            holder.binding.ddasInput3.setText(!TextUtils.isEmpty(tvalue2.getCount()) ? tvalue2.getCount()
                                    : tvalue2.getNumber());
                        }


                        // For the overtime key with both ends stored, the cap is the whole hours
                        // plus 0.5 for 1 to 30 leftover minutes, or plus 1 for more. If diffHours
                        // gives 8 and diffRemainderMinutes gives 20, maxInput is 8.5; with 45
                        // leftover minutes it is 9.0. The count input then accepts decimal
                        // numbers.
                        if (ConstantConfig.OVERTIMETIME.getValue().equals(item.getKeyName())) {
                            if (!TextUtils.isEmpty(tvalue2.getStartAt()) && !TextUtils.isEmpty(tvalue2.getEndAt())) {
                                int hours = DocumentsUtils.diffHours(Long.parseLong(tvalue2.getStartAt()), Long.parseLong(tvalue2.getEndAt()));
                                int minutes = DocumentsUtils.diffRemainderMinutes(Long.parseLong(tvalue2.getStartAt()), Long.parseLong(tvalue2.getEndAt()));
                                item.maxInput = BigDecimalUtils.addDouble(hours, minutes == 0 ? 0 : minutes <= 30 ? 0.5f : 1);
                                item.setTpmvalue(String.valueOf(item.maxInput));
                                holder.binding.ddasInput3.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            }
                        } else {
                            // Other keys call setDefaultTime on both sides after their date parts
                            // have been filled: true for the start, false for the end.
                            item.dateTimeData1.setDefaultTime(true);
                            item.dateTimeData2.setDefaultTime(false);
                        }
                    } else {
                        // A null stored value gets the defaults instead.
                        initDefaultValues(item, holder);
                    }
                } catch (Exception e) {
                    // Restore errors are only logged. Since frist is already 1, the restore is not
                    // tried again on later binds.
                    e.printStackTrace();
                }
            }
        }
        // refreshItem is reset after each bind, except on the early return in the approval path.
        item.refreshItem = -1;
    }

    /**
     * Opens the picker for whichever date row was tapped. On a pick it validates the date against
     * the other end, stores it in the item and its DateAreaValue, shows it, and once both ends
     * exist recomputes the count and calls saveAndRefresh. Disabled items, taps that
     * FastClickUtils rejects and a null DateTimeData are ignored.
     */
    private void handleClick(final FormDataJsonBean item, final ViewHolder holder, View v) {
        // For am/pm items both DateTimeData are tagged with the dateArea page type before a dialog
        // is built from them. Neither is tagged unless both exist.
        if (item.isWithAmPm()) {
            if (item.dateTimeData1 != null && item.dateTimeData2 != null) {
                item.dateTimeData1.pageType = "dateArea";
                item.dateTimeData2.pageType = "dateArea";
            }
        }
        switch (v.getId()) {
            case com.cydenix.invoice.R.id.ddas_group1:
            case com.cydenix.invoice.R.id.ddas_input1:
                if (item.isDisable()) {
                    return;
                }
                // The start and end rows pass separate keys to FastClickUtils.
                if (!FastClickUtils.isNotFastClick("ddas_input1")) {
                    return;
                }
                if (item.dateTimeData1 == null) {
                    return;
                }
                final DateTimeData dateTimeData1 = item.dateTimeData1;

                final SelectDateTimeDialog startDialog = SelectDateTimeDialog.newInstance(dateTimeData1);
                startDialog.setCallback(new CostMenuCallback() {
                    @Override
                    public void onMenuItemSelected(int position, Object data) {
                        // Only position 1 from the dialog is handled; any other position leaves
                        // the dialog open and the item unchanged.
                        switch (position) {
                            case 1: {
                                DateTimeData pickedStart = (DateTimeData) data;
                                long startAt = pickedStart.getTimeInMillis(true);
                                // With isOverToday, a start earlier than the start of today is
                                // refused. The dialog stays open because dismiss runs only after
                                // every check has passed.
                                if (item.isOverToday() && startAt < MyTimeUtils.getTodayStartMillis()) {
                                    ToastUtils.show(item.getText() + "不能选择小于当天的日期");
                                    return;
                                }
                                if (ConstantConfig.OVERTIMETIME.getValue().equals(item.getKeyName())) {
                                    // An overtime start must come strictly before the end when
                                    // compared by getDateInt3. An endDa of 0 means no end has been
                                    // picked yet, so any start is accepted.
                                    if (item.endDa != 0 && pickedStart.getDateInt3() >= item.endDa) {
                                        ToastUtils.show(item.getStartText() + "不能大于或等于" + item.getEndText());
                                        return;
                                    }
                                    item.startDa = pickedStart.getDateInt3();
                                    item.dateTimeData1 = pickedStart;
                                    item.dateTimeData1.showWeek = item.isShowWeek();
                                    startDialog.dismiss();
                                    item.setStartAt(startAt);
                                    DateAreaValue tvalue;
                                    if (item.getValue() instanceof DateAreaValue) {
                                        tvalue = (DateAreaValue) item.getValue();
                                    } else {
                                        tvalue = documentsHelper.gson.fromJson(
                                                documentsHelper.gson.toJson(item.getValue()), DateAreaValue.class);
                                    }
                                    tvalue.setStartAt(startAt + "");
                                    tvalue.setStartType("");
                                    holder.binding.ddasInput1.setText(pickedStart.getDateStr5());

                                    // The count is computed only once an end exists. If diffHours
                                    // gives 8 and diffRemainderMinutes gives 20, the count and
                                    // maxInput become 8.5, and that value goes into the input,
                                    // number, count and tpmvalue.
                                    if (item.getEndAt() != 0) {
                                        int hours = DocumentsUtils.diffHours(item.getStartAt(), item.getEndAt());
                                        int minutes = DocumentsUtils.diffRemainderMinutes(item.getStartAt(), item.getEndAt());
                                        double count = BigDecimalUtils.addDouble(hours, minutes == 0 ? 0 : minutes <= 30 ? 0.5f : 1);
                                        item.maxInput = count;
                                        tvalue.setNumber(count + "");
                                        tvalue.setCount(count + "");
                                        holder.binding.ddasInput3.setText(count + "");

                                        item.setTpmvalue(String.valueOf(count));

                                        saveAndRefresh(item);
                                    }
                                } else {
                                    // With the date-only format "Y-M-D" the start may equal the
                                    // end, e.g. a one-day range. With any other format the start
                                    // must be strictly earlier.
                                    if (item.endDa != 0) {
                                        if ("Y-M-D".equals(pickedStart.formate)) {
                                            if (pickedStart.getDateInt3() > item.endDa) {
                                                ToastUtils.show(item.getStartText() + "不能大于" + item.getEndText());
                                                return;
                                            }
                                        } else {
                                            if (pickedStart.getDateInt3() >= item.endDa) {
                                                ToastUtils.show(item.getStartText() + "不能大于或等于" + item.getEndText());
                                                return;
                                            }
                                        }
                                    }
                                    item.startDa = pickedStart.getDateInt3();
                                    item.dateTimeData1 = pickedStart;
                                    item.dateTimeData1.showWeek = item.isShowWeek();
                                    startDialog.dismiss();
                                    item.setStartAt(startAt);
                                    DateAreaValue tvalue;
                                    if (item.getValue() instanceof DateAreaValue) {
                                        tvalue = (DateAreaValue) item.getValue();
                                    } else {
                                        tvalue = documentsHelper.gson.fromJson(
                                                documentsHelper.gson.toJson(item.getValue()), DateAreaValue.class);
                                    }
                                    tvalue.setStartAt(startAt + "");
                                    tvalue.setStartType("");
                                    holder.binding.ddasInput1.setText(pickedStart.getDateStr5());

                                    if (item.getEndAt() != 0) {
                                        // Days are counted by diffDaysByFormat using the item's
                                        // format, and the result is written into the count input
                                        // and into both count and number.
                                        double count = DocumentsUtils.diffDaysByFormat(item.getStartAt(), item.getEndAt(), item.getFormate());
                                        holder.binding.ddasInput3.setText(count + "");
                                        tvalue.setCount(count + "");
                                        tvalue.setNumber(count + "");
                                        saveAndRefresh(item);
                                    }
                                }
                                break;
                            }
                        }
                    }
                });
                startDialog.show(documentsHelper.fragmentManager, "SelectDateTimeDialog");
                break;
            case com.cydenix.invoice.R.id.ddas_group2:
            case com.cydenix.invoice.R.id.ddas_input2:
                if (item.isDisable()) {
                    return;
                }
                if (!FastClickUtils.isNotFastClick("ddas_input2")) {
                    return;
                }
                if (item.dateTimeData2 == null) {
                    return;
                }
                final DateTimeData dateTimeData2 = item.dateTimeData2;

                final SelectDateTimeDialog endDialog = SelectDateTimeDialog.newInstance(dateTimeData2);
                endDialog.setCallback(new CostMenuCallback() {
                    @Override
                    public void onMenuItemSelected(int position, Object data) {
                        switch (position) {
                            case 1: {
                                DateTimeData pickedEnd = (DateTimeData) data;
                                // The end is read with getTimeInMillis(false), the counterpart of
                                // the start's true.
                                long endat = pickedEnd.getTimeInMillis(false);
                                if (ConstantConfig.OVERTIMETIME.getValue().equals(item.getKeyName())) {
                                    // Mirrors the start check: an overtime end must come strictly
                                    // after a picked start, and a startDa of 0 allows any end.
                                    if (item.startDa != 0 && item.startDa >= pickedEnd.getDateInt3()) {
                                        ToastUtils.show(item.getEndText() + "不能小于或等于" + item.getStartText());
                                        return;
                                    }
                                    item.endDa = pickedEnd.getDateInt3();
                                    item.dateTimeData2 = pickedEnd;
                                    item.dateTimeData2.showWeek = item.isShowWeek();
                                    endDialog.dismiss();
                                    item.setEndAt(endat);
                                    DateAreaValue tvalue;
                                    if (item.getValue() instanceof DateAreaValue) {
                                        tvalue = (DateAreaValue) item.getValue();
                                    } else {
                                        tvalue = documentsHelper.gson.fromJson(
                                                documentsHelper.gson.toJson(item.getValue()), DateAreaValue.class);
                                    }
                                    tvalue.setEndAt(endat + "");
                                    tvalue.setEndType("");
                                    holder.binding.ddasInput2.setText(pickedEnd.getDateStr5());


                                    if (item.getStartAt() != 0) {
                                        int hours = DocumentsUtils.diffHours(item.getStartAt(), item.getEndAt());
                                        int minutes = DocumentsUtils.diffRemainderMinutes(item.getStartAt(), item.getEndAt());
                                        // Uses the same hour rounding as the start path, and sets
                                        // maxInput so the count watcher caps manual edits in edit
                                        // mode 2.
                                        double count = BigDecimalUtils.addDouble(hours, minutes == 0 ? 0 : minutes <= 30 ? 0.5f : 1);
                                        item.maxInput = count;
                                        item.setTpmvalue(String.valueOf(count));
                                        tvalue.setNumber(count + "");
                                        tvalue.setCount(count + "");
                                        holder.binding.ddasInput3.setText(count + "");
                                        saveAndRefresh(item);
                                    }
                                } else {
                                    // The same equality rule as for the start applies. A startDa
                                    // of 0, meaning no start has been picked yet, passes both
                                    // checks against a positive date integer.
                                    if ("Y-M-D".equals(pickedEnd.formate)) {
                                        if (item.startDa > pickedEnd.getDateInt3()) {
                                            ToastUtils.show(item.getStartText() + "不能大于" + item.getEndText());
                                            return;
                                        }
                                    } else {

                                        if (item.startDa >= pickedEnd.getDateInt3()) {
                                            ToastUtils.show(item.getStartText() + "不能大于或等于" + item.getEndText());
                                            return;
                                        }
                                    }
                                    item.endDa = pickedEnd.getDateInt3();
                                    item.dateTimeData2 = pickedEnd;
                                    item.dateTimeData2.showWeek = item.isShowWeek();
                                    endDialog.dismiss();
                                    item.setEndAt(endat);
                                    DateAreaValue tvalue;
                                    if (item.getValue() instanceof DateAreaValue) {
                                        tvalue = (DateAreaValue) item.getValue();
                                    } else {
                                        tvalue = documentsHelper.gson.fromJson(
                                                documentsHelper.gson.toJson(item.getValue()), DateAreaValue.class);
                                    }
                                    tvalue.setEndAt(endat + "");
                                    tvalue.setEndType("");
                                    holder.binding.ddasInput2.setText(pickedEnd.getDateStr5());

                                    // The count is computed only when a start exists, using the
                                    // same day counting as the start path.
                                    if (item.getStartAt() != 0) {
                                        double count = DocumentsUtils.diffDaysByFormat(item.getStartAt(), item.getEndAt(), item.getFormate());
                                        holder.binding.ddasInput3.setText(count + "");
                                        tvalue.setCount(count + "");
                                        tvalue.setNumber(count + "");
                                        saveAndRefresh(item);
                                    }
                                }
                                break;
                            }
                        }
                    }
                });
                endDialog.show(documentsHelper.fragmentManager, "SelectDateTimeDialog");
                break;
        }
    }

    /**
     * Opens the repayment history screen for the current template's id.
     */
    private void openRepaymentHistory(View view) {
        RepaymentHistoryActivity.start(view.getContext(), documentsHelper.template.getId());
    }

    /**
     * The helper's copy of the item is updated first, and then the item is posted.
     */
    private void saveAndRefresh(FormDataJsonBean item) {
        documentsHelper.updateItem(item);
        postEventForItem(item, documentsHelper);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, since RecyclerView adds the item view to the parent
        // itself.
        DelegateDateAreaSelectBinding binding = DelegateDateAreaSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    /**
     * Keeps the generated binding so binds reach every view of the row directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateDateAreaSelectBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateDateAreaSelectBinding mBinding) {
            super(itemView);
            binding = mBinding;
        }
    }

}
