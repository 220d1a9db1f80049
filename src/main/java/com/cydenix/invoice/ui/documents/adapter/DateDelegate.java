/*
 * Shows a single date form field in a RecyclerView list and lets the user pick its value in a
 * SelectDateTimeDialog. Items whose normalized type equals TYPE_DATE come here. onCreateViewHolder
 * inflates the row, ButterKnife binds its views, and onBindViewHolder fills in the label, the
 * required mark and the hint. The item carries the state between binds: value holds epoch
 * milliseconds, dateTimeData1 holds the split date used by the dialog and for display, frist marks
 * one-time seeding, and refreshItem 2 makes a bind apply data from dataEvent before refreshItem is
 * reset to -1. When DocumentsHelper reports read-only, the input is disabled and the row only
 * shows the stored value.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.SelectDateTimeDialog;
import com.blankj.utilcode.utils.TimeUtils;
import com.briletec.model.documents.DateTimeData;
import com.briletec.model.documents.FormDataJsonBean;

import shared.common.base.lib.util.DateUtil;
import com.cydenix.common.util.ToastUtils;
import shared.invoice.app.ui.documents.ApprovalNodeType;
import com.cydenix.invoice.ui.documents.DocumentsHelper;
import shared.invoice.app.ui.documents.adapter.ItemDelegate;
import shared.invoice.app.ui.listener.OnResultListener;
import shared.invoice.app.util.ClickGuard;

public class DateDelegate extends ItemDelegate<FormDataJsonBean, DateDelegate.ViewHolder> {

    /**
     * Supplies the read-only flag and the fragment manager used to show the picker dialog.
     */
    private DocumentsHelper documentsHelper;

    public DateDelegate(DocumentsHelper documentsHelper) {
        this.documentsHelper = documentsHelper;
    }

    @Override
    public DateDelegate.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delegate_date_single_view, parent, false);
        DateDelegate.ViewHolder viewHolder = new DateDelegate.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        return TYPE_DATE.equals(normalizeType(news.getType()));
    }

    @Override
    public void onBindViewHolder(DateDelegate.ViewHolder holder, int position, final FormDataJsonBean item) {
        // The holder is marked non-recyclable, so RecyclerView does not reuse this view for
        // another item. The listeners and disabled styling set below therefore stay with this
        // item.
        holder.setIsRecyclable(false);
        holder.mLabel1.setText(item.getText());
        holder.mMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);

        setInputHint(holder.mInput1, item, 0);

        // One listener serves both the row group and the input. Both ids fall through to the same
        // case, and any other id does nothing.
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ddsv_group1:
                    case R.id.ddsv_input1:

                        if (item.isDisable()) {
                            return;
                        }


                        // Taps that ClickGuard rejects for the key ddsv_input1 are dropped. Both
                        // clickable views share that key.
                        if (!ClickGuard.isClickAllowed("ddsv_input1")) {
                            return;
                        }
                        // The dialog starts from dateTimeData1, which is seeded on the first
                        // editable bind. If seeding never ran or its parse threw, the tap is
                        // ignored.
                        if (item.dateTimeData1 == null) {
                            return;
                        }
                        final SelectDateTimeDialog dialog = SelectDateTimeDialog.newInstance(item.dateTimeData1);
                        dialog.setOnResultListener(new OnResultListener() {
                            @Override
                            public void onResult(int type, Object data) {
                                // Only result type 1 is handled. Any other result leaves the item
                                // and the dialog unchanged.
                                if (1 == type) {
                                    DateTimeData dateTimeData = (DateTimeData) data;
                                    long endTime = dateTimeData.getTimeInMillis(true);
                                    // With isOverToday set, a pick earlier than the start of today
                                    // is rejected with a toast saying the date cannot be before
                                    // today. The dialog stays open because the return comes before
                                    // dismiss.
                                    if (item.isOverToday() && endTime < DateUtil.getTodayStart()) {
                                        ToastUtils.show(item.getText() + "不能选择小于当天的日期");
                                        return;
                                    }
                                    // On acceptance the picked data replaces dateTimeData1 and
                                    // receives the item's week flag and format. The same
                                    // millisecond value is then written to both startAt and value
                                    // before the formatted text is shown.
                                    item.dateTimeData1 = dateTimeData;
                                    item.dateTimeData1.showWeek = item.isShowWeek();
                                    item.dateTimeData1.formate = item.getFormate();
                                    dialog.dismiss();
                                    item.setStartAt(endTime);
                                    item.setValue(endTime);
                                    holder.mInput1.setText(dateTimeData.getDateStr5());
                                }
                            };
                        });
                        dialog.show(documentsHelper.fragmentManager, "SelectDateTimeDialog");
                        break;
                }
            }
        };

        // In read-only mode no click listeners are attached, and the stored value is only parsed
        // for display.
        if (documentsHelper.isReadOnly()) {
            setInputEnabled(holder.mInput1, false);
            holder.mMust.setVisibility(View.GONE);
            holder.mImg.setVisibility(View.INVISIBLE);
            setDisabledStyle(holder.mLabel1, documentsHelper.isReadOnly());

            try {
                if (item.getValue() != null) {
                    // value may be any object, and its string form must parse as a long of epoch
                    // milliseconds. Formatting with the dash pattern and splitting on '-' gives
                    // six parts, from year at index 0 to second at index 5, and these fill the
                    // DateTimeData fields.
                    String str[] = TimeUtils.millis2String(Long.valueOf(String.valueOf(item.getValue())), "yyyy-MM-dd-HH-mm-ss").split("-");
                    item.dateTimeData1 = new DateTimeData(item.getType());
                    item.dateTimeData1.year = Integer.valueOf(str[0]);
                    item.dateTimeData1.month = Integer.valueOf(str[1]);
                    item.dateTimeData1.day = Integer.valueOf(str[2]);
                    item.dateTimeData1.hour = Integer.valueOf(str[3]);
                    item.dateTimeData1.minute = Integer.valueOf(str[4]);
                    item.dateTimeData1.second = Integer.valueOf(str[5]);
                    item.dateTimeData1.showWeek = item.isShowWeek();
                    item.dateTimeData1.formate = item.getFormate();
                    holder.mInput1.setText(item.dateTimeData1.getDateStr5());
                } else {
                    // A null value shows ApprovalNodeType.LINE's value in place of a date. A parse
                    // failure in the catch below does the same.
                    holder.mInput1.setText(ApprovalNodeType.LINE.getValue());
                }

            } catch (Exception e) {
                e.printStackTrace();
                holder.mInput1.setText(ApprovalNodeType.LINE.getValue());
            }
        } else {
            // Disabled items get a gray background, disabled label and input styles, and a hidden
            // arrow image. Enabled items keep the layout's defaults.
            if (item.isDisable()) {
                setInputEnabled(holder.mInput1, !item.isDisable());
                holder.mGroup1.setBackgroundColor(getColor(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
                setDisabledStyle(holder.mLabel1, item.isDisable());
                setDisabledStyle(holder.mInput1, item.isDisable());
                holder.mImg.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
            }

            // Listeners are attached even to disabled items, because the click handler itself
            // returns early for them.
            holder.mGroup1.setOnClickListener(clickListener);
            holder.mInput1.setOnClickListener(clickListener);

            // frist gates seeding to once per item. It is set before parsing, so a value that
            // fails to parse is not retried on later binds, and dateTimeData1 keeps whatever it
            // held.
            if (item.frist == 0) {
                item.frist = 1;
                try {
                    if (item.getValue() != null) {
                        String str[] = TimeUtils.millis2String(Long.parseLong(String.valueOf(item.getValue())), "yyyy-MM-dd-HH-mm-ss").split("-");
                        item.dateTimeData1 = new DateTimeData(item.getType());
                        item.dateTimeData1.year = Integer.parseInt(str[0]);
                        item.dateTimeData1.month = Integer.parseInt(str[1]);
                        item.dateTimeData1.day = Integer.parseInt(str[2]);
                        item.dateTimeData1.hour = Integer.parseInt(str[3]);
                        item.dateTimeData1.minute = Integer.parseInt(str[4]);
                        item.dateTimeData1.second = Integer.parseInt(str[5]);
                        item.dateTimeData1.showWeek = item.isShowWeek();
                        item.dateTimeData1.formate = item.getFormate();
                        holder.mInput1.setText(item.dateTimeData1.getDateStr5());
                    } else {
                        // With no stored value the empty DateTimeData is keyed by getType,
                        // like the branches that parse a value.
                        item.dateTimeData1 = new DateTimeData(item.getType());
                        item.dateTimeData1.showWeek = item.isShowWeek();
                        item.dateTimeData1.formate = item.getFormate();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        }
        // refreshItem 2: apply the value delivered by dataEvent
        if (item.refreshItem == 2) {
            // refreshItem 2 applies data pushed in from outside after the branches above, so it
            // overrides the seeded or read-only display; a non-numeric payload is caught and
            // logged.
            if (item.dataEvent.getData() != null) {
                // setValue runs before parsing. A payload that fails to parse is therefore still
                // stored as the value, while dateTimeData1 and the text stay unchanged.
                try {
                    item.setValue(item.dataEvent.getData());
                    String str[] = TimeUtils.millis2String(Long.parseLong(String.valueOf(item.getValue())), "yyyy-MM-dd-HH-mm-ss").split("-");
                    item.dateTimeData1 = new DateTimeData(item.getType());
                    item.dateTimeData1.year = Integer.parseInt(str[0]);
                    item.dateTimeData1.month = Integer.parseInt(str[1]);
                    item.dateTimeData1.day = Integer.parseInt(str[2]);
                    item.dateTimeData1.hour = Integer.parseInt(str[3]);
                    item.dateTimeData1.minute = Integer.parseInt(str[4]);
                    item.dateTimeData1.second = Integer.parseInt(str[5]);
                    item.dateTimeData1.showWeek = item.isShowWeek();
                    item.dateTimeData1.formate = item.getFormate();
                    holder.mInput1.setText(item.dateTimeData1.getDateStr5());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // With refreshItem reset to -1, later binds skip the refreshItem 2 branch until it is set
        // again.
        item.refreshItem = -1;
    }

    /**
     * Holds the row's views, which ButterKnife binds from their layout ids in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mark_must)
        public TextView mMust;

        @BindView(R.id.ddsv_label1)
        public TextView mLabel1;

        @BindView(R.id.ddsv_input1)
        public EditText mInput1;

        @BindView(R.id.ddsv_img)
        public ImageView mImg;

        @BindView(R.id.ddsv_group1)
        public LinearLayout mGroup1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
