/*
 * Renders and drives the four-row leave group of a form: leave type, start, end and duration.
 * bindData fills labels, markers and input watchers. In detail mode it shows stored values
 * read-only. In edit mode it wires ItemClickListener to the type, start and end rows and, on first
 * bind, sets up the item's LeaveValue and its two DateTimeData objects. A LeaveTypeInfo placed in
 * item.dataEvent with refreshItem 2 is applied on the next bind, converting dates between day
 * halves and clock times when the unit changes. State lives on the FormDataJsonBean and the shared
 * DocumentsHelper.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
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
import com.cydenix.invoice.ui.documents.LeaveTypeSelectActivity;
import com.blankj.utilcode.utils.TimeUtils;
import com.google.gson.Gson;
import com.briletec.model.documents.DateTimeData;
import com.briletec.model.documents.FormDataJsonBean;
import com.briletec.model.documents.LeaveTypeInfo;
import com.briletec.model.documents.LeaveValue;
import com.briletec.model.documents.SelectDataEvent;

import lib.approval.app.ui.documents.ApprovalNodeType;
import lib.approval.app.ui.documents.DocumentsHelper;
import lib.approval.app.ui.documents.delegate.ItemDelegate;
import lib.approval.app.utils.CollectionUtils;
import lib.base.core.common.network.ResponseCallback;
import com.cydenix.common.util.ToastUtils;
import lib.base.core.common.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 请假分组
 */
public class LeaveDelegate extends ItemDelegate<FormDataJsonBean, LeaveDelegate.ViewHolder> {

    /**
     * Shared per-form state comes from here: leave types, default index, leave API, Gson, fragment
     * manager, leave total and event tag.
     */
    private DocumentsHelper documentsHelper;
    /**
     * 将展示的索引和假期类型索引相对应
     */
    private Map<Integer, Integer> filteredIndexMap = new ArrayMap<>();

    /**
     * Text of the duration field just before each edit; onTextChanged restores it when an edit
     * adds a third decimal.
     */
    private String inputText;

    public LeaveDelegate(DocumentsHelper documentsHelper) {
        this.documentsHelper = documentsHelper;
    }

    /**
     * Package-private so ItemClickListener and the date pick callbacks can reach the helper's
     * leave API and fragment manager.
     */
    DocumentsHelper getDocumentsHelper() {
        return documentsHelper;
    }

    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        // Matches rows whose type, after normalizeType, equals TYPE_LEAVE.
        return TYPE_LEAVE.equals(normalizeType(item.getType()));
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.delegate_leave_group_view, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Copies duration type, holiday type id and name, and unit type from the chosen type into the
     * item's existing LeaveValue, changing it in place. The item must therefore already hold a
     * LeaveValue. A DAY unit gets format "Y-M-D"; any other unit joins the date and h:m with a
     * non-breaking space.
     */
    private LeaveValue fillLeaveValue(FormDataJsonBean dataJsonBean, LeaveTypeInfo leaveTypeInfo) {
        LeaveValue leaveValue = (LeaveValue) dataJsonBean.getValue();
        leaveValue.setDurationType(leaveTypeInfo.getDurationType());
        leaveValue.setHolidayTypeId(leaveTypeInfo.getHolidayTypeId());
        leaveValue.setHolidayTypeName(leaveTypeInfo.getName());
        leaveValue.setUnitType(leaveTypeInfo.getUnitType());
        if (ApprovalNodeType.DAY.getValue().equals(leaveValue.getUnitType())) {
            leaveValue.setFormate("Y-M-D");
        } else {
            leaveValue.setFormate("Y-M-D\u00a0h:m");
        }
        return leaveValue;
    }

    @Override
    public void bindData(ViewHolder holder, int position, FormDataJsonBean item) {
        //关闭此复用效果
        holder.setIsRecyclable(false);

        // Rows 0 to 3 are type, start, end and duration; the duration label is set further down
        // from the unit type.
        holder.mLabel0.setText("请假类型");
        holder.mLabel1.setText("开始时间");
        holder.mLabel2.setText("结束时间");
        //必填指示
        item.setRequired(true);

        // Required is forced on just above, so all four markers show here; detail mode hides them
        // again below.
        holder.mMust0.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.mMust1.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.mMust2.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        holder.mMust3.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);

        //输入提示
        item.hint[0] = "请选择";
        item.hint[1] = "请选择";
        item.hint[2] = "请选择";
        // The user types the duration when the item allows input or edit mode is above 0.
        // Otherwise the field stays disabled and is filled by the server's calculation.
        if (item.isInput() || item.getEditMode() > 0) {
            setInputEnabled(holder.mInput3, true);
            item.hint[3] = "请输入时长";
        } else {
            setInputEnabled(holder.mInput3, false);
            item.hint[3] = "自动计算";
        }

        //输入内容监听
        bindInput(holder.mInput0, item, 0);
        // Rows 0 to 2 get plain bindings; only the duration row takes the custom watcher below.
        bindInput(holder.mInput1, item, 1);
        bindInput(holder.mInput2, item, 2);
        // The watcher keeps at most two decimals, caps the value at item.maxInput and writes it
        // into the LeaveValue. On approval forms it also feeds the shared leave total.
        bindInputWithWatcher(holder.mInput3, item, 3, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Saved on every change so an over-long decimal part can be rolled back.
                inputText = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: with "1.23" shown, typing "4" gives "1.234", whose decimal part has
                // three digits. The field is reset to "1.23" and the cursor moved to its end.
                String strPrice = charSequence.toString().trim();
                if (!TextUtils.isEmpty(strPrice)) {
                    if (strPrice.contains(".")) {
                        // split drops a trailing empty part, so "5." yields one element and a lone
                        // trailing dot is accepted.
                        String[] moneys = strPrice.split("\\.");
                        if (moneys.length > 1) {
                            String money = moneys[1];
                            if (!TextUtils.isEmpty(money)) {
                                if (money.length() > 2) {
                                    holder.mInput3.setText(inputText);
                                    try {
                                        strPrice = holder.mInput3.getText().toString().trim();
                                        //设置新的光标所在位置
                                        holder.mInput3.setSelection(strPrice.length());
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    //判断当前值是否大于总计算时长
                    if (item.maxInput != -1) {
                        // maxInput -1 disables the cap; edit mode 2 sets it from the calculated or
                        // stored duration. Text that does not parse as a double throws here and is
                        // swallowed by the catch below.
                        double number = Double.parseDouble(editable.toString());
                        // Example: with maxInput 2.5, typing "3" replaces the text with the
                        // formatted 2.5 and shows a toast. Returning early keeps 3 out of the
                        // LeaveValue.
                        if (number > item.maxInput) {
                            String countNum = documentsHelper.formatNumber(item.maxInput);
                            holder.mInput3.setText(countNum);
                            ToastUtils.show("输入值不能大于总计算时长" + countNum);
                            holder.mInput3.setSelection(holder.mInput3.getText().toString().length());
                            return;
                        }
                    }

                    // Only a LeaveValue instance is updated; any other value type is left alone
                    // here.
                    if (item.getValue() != null) {
                        if (item.getValue() instanceof LeaveValue) {
                            LeaveValue value = (LeaveValue) item.getValue();
                            value.setNumber(editable.toString());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // On approval forms the shared leave total follows the field. A value that is not
                // yet a LeaveValue is round-tripped through Gson to read its unit type. Commas are
                // stripped, so "1,200" is stored as "1200" before updateLeaveTotal runs.
                if (item.isIsApproval()) {
                    if (item.getValue() != null) {
                        LeaveValue leaveValue = null;
                        if (item.getValue() instanceof LeaveValue) {
                            leaveValue = (LeaveValue) item.getValue();
                        } else {
                            leaveValue = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), LeaveValue.class);
                        }
                        documentsHelper.leaveTotal.unitType = leaveValue.getUnitType();
                        documentsHelper.leaveTotal.number = editable.toString().replaceAll(",", "");
                        documentsHelper.updateLeaveTotal();
                    }
                }
            }
        });

        //创建公共监听
        ItemClickListener clickListener = new ItemClickListener(this, item, holder);

        //详情模式
        if (documentsHelper.isDetailMode()) {
            // Detail mode is read-only. Every input and label gets the disabled look, and markers
            // and arrows are hidden. No click listeners are attached, since those are set only in
            // the edit branch.
            setInputEnabled(holder.mInput0, false);
            setInputEnabled(holder.mInput1, false);
            setInputEnabled(holder.mInput2, false);
            setInputEnabled(holder.mInput3, false);

            setDisabledStyle(holder.mLabel0, true);
            setDisabledStyle(holder.mLabel1, true);
            setDisabledStyle(holder.mLabel2, true);
            setDisabledStyle(holder.mLabel3, true);
            holder.mHandrail.setVisibility(View.GONE);

            holder.mMust0.setVisibility(View.GONE);
            holder.mMust1.setVisibility(View.GONE);
            holder.mMust2.setVisibility(View.GONE);
            holder.mMust3.setVisibility(View.GONE);
            holder.mRight1.setVisibility(View.INVISIBLE);
            holder.mRight2.setVisibility(View.INVISIBLE);
            holder.mRight3.setVisibility(View.INVISIBLE);
            // Set before the DateTimeData objects below copy showWeek.
            item.setShowWeek(true);
            try {
                if (item.getValue() != null) {
                    Gson gson = documentsHelper.gson;
                    // Whatever type the stored value has, serializing and parsing it again yields
                    // a LeaveValue to read from. The item's own value is not replaced in this
                    // branch.
                    LeaveValue leaveValue = gson.fromJson(gson.toJson(item.getValue()), LeaveValue.class);
                    holder.mInput0.setText(leaveValue.getHolidayTypeName());
                    holder.mInput3.setText(leaveValue.getNumber());
                    // The duration label follows the unit: days for the DAY unit, hours for
                    // anything else.
                    if (ApprovalNodeType.DAY.getValue().equals(leaveValue.getUnitType())) {
                        holder.mLabel3.setText("请假时长(天)");
                    } else {
                        holder.mLabel3.setText("请假时长(小时)");
                    }
                    if (ApprovalNodeType.DAY.getValue().equals(leaveValue.getUnitType())) {
                        //如果为全天
                        String startAt = TimeUtils.millis2String(Long.parseLong(leaveValue.getStartAt()), "yyyy-MM-dd");
                        // Stored start and end are millisecond strings. Formatting them as
                        // yyyy-MM-dd and splitting on "-" gives year, month and day at indexes 0,
                        // 1 and 2.
                        String eddAt = TimeUtils.millis2String(Long.parseLong(leaveValue.getEndAt()), "yyyy-MM-dd");
                        // Fresh DateTimeData objects replace any earlier ones for this item on
                        // each detail bind.
                        item.dateTimeData1 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                        item.dateTimeData2 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                        String[] strArray = startAt.split("-");
                        String[] strArray2 = eddAt.split("-");

                        item.dateTimeData1.year = Integer.parseInt(strArray[0]);
                        item.dateTimeData1.month = Integer.parseInt(strArray[1]);
                        item.dateTimeData1.day = Integer.parseInt(strArray[2]);

                        item.dateTimeData2.year = Integer.parseInt(strArray2[0]);
                        item.dateTimeData2.month = Integer.parseInt(strArray2[1]);
                        item.dateTimeData2.day = Integer.parseInt(strArray2[2]);

                        // The stored start and end types restore each half-day choice on the
                        // rebuilt dates.
                        item.dateTimeData1.ampm = leaveValue.getStartType();
                        item.dateTimeData2.ampm = leaveValue.getEndType();
                        // Day mode keys startDa and endDa by getDateInt, the same keys the date
                        // pick callbacks compare in day mode.
                        item.startDa = item.dateTimeData1.getDateInt();
                        item.endDa = item.dateTimeData2.getDateInt();
                        item.dateTimeData1.showWeek = item.isShowWeek();
                        item.dateTimeData2.showWeek = item.isShowWeek();
                        // Day mode shows dates through getDateStr7 and time mode through
                        // getDateStr8, as the pickers do.
                        holder.mInput1.setText(item.dateTimeData1.getDateStr7());
                        holder.mInput2.setText(item.dateTimeData2.getDateStr7());
                    } else {
                        //如果非全天
                        String startAt = TimeUtils.millis2String(Long.parseLong(leaveValue.getStartAt()), "yyyy-MM-dd-HH-mm");
                        // With yyyy-MM-dd-HH-mm the split gives five parts; indexes 3 and 4 are
                        // the 24-hour hour and the minute.
                        String eddAt = TimeUtils.millis2String(Long.parseLong(leaveValue.getEndAt()), "yyyy-MM-dd-HH-mm");
                        item.dateTimeData1 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                        item.dateTimeData2 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                        String[] strArray = startAt.split("-");
                        String[] strArray2 = eddAt.split("-");

                        item.dateTimeData1.year = Integer.parseInt(strArray[0]);
                        item.dateTimeData1.month = Integer.parseInt(strArray[1]);
                        item.dateTimeData1.day = Integer.parseInt(strArray[2]);
                        item.dateTimeData1.hour = Integer.parseInt(strArray[3]);
                        item.dateTimeData1.minute = Integer.parseInt(strArray[4]);

                        item.dateTimeData2.year = Integer.parseInt(strArray2[0]);
                        item.dateTimeData2.month = Integer.parseInt(strArray2[1]);
                        item.dateTimeData2.day = Integer.parseInt(strArray2[2]);
                        item.dateTimeData2.hour = Integer.parseInt(strArray2[3]);
                        item.dateTimeData2.minute = Integer.parseInt(strArray2[4]);

                        // Time mode keys by getDateInt2, matching the pick callbacks' time-mode
                        // checks.
                        item.startDa = item.dateTimeData1.getDateInt2();
                        item.endDa = item.dateTimeData2.getDateInt2();
                        item.dateTimeData1.showWeek = item.isShowWeek();
                        item.dateTimeData2.showWeek = item.isShowWeek();
                        holder.mInput1.setText(item.dateTimeData1.getDateStr8());
                        holder.mInput2.setText(item.dateTimeData2.getDateStr8());
                    }
                } else {
                    //隐藏数据为空的
                    ViewUtils.setHeight(holder.itemView, 0);
                    // A leave group with no value is collapsed to zero height and flagged beHiden.
                    item.beHiden = true;
                }
            } catch (Exception e) {
                // A parsing failure, such as a missing or non-numeric start or end, collapses the
                // row the same way.
                e.printStackTrace();
                ViewUtils.setHeight(holder.itemView, 0);
                item.beHiden = true;
            }

        } else {
            //禁用标签开启
            if (item.isDisable()) {
                // Reached only for disabled items, so every choice below resolves to the disabled
                // look: gray rows, inputs off and arrows gone.
                holder.mGroup0.setBackgroundColor(item.isDisable() ? getColorById(R.color.common_bg_disable_gray) : getColorById(R.color.android_white));
                holder.mGroup1.setBackgroundColor(item.isDisable() ? getColorById(R.color.common_bg_disable_gray) : getColorById(R.color.android_white));
                holder.mGroup2.setBackgroundColor(item.isDisable() ? getColorById(R.color.common_bg_disable_gray) : getColorById(R.color.android_white));
                holder.mGroup3.setBackgroundColor(item.isDisable() ? getColorById(R.color.common_bg_disable_gray) : getColorById(R.color.android_white));

                setInputEnabled(holder.mInput0, !item.isDisable());
                setInputEnabled(holder.mInput1, !item.isDisable());
                setInputEnabled(holder.mInput2, !item.isDisable());
                setInputEnabled(holder.mInput3, !item.isDisable());
                setDisabledStyle(holder.mInput0, item.isDisable());
                setDisabledStyle(holder.mInput1, item.isDisable());
                setDisabledStyle(holder.mInput2, item.isDisable());
                setDisabledStyle(holder.mInput3, item.isDisable());
                setDisabledStyle(holder.mLabel0, item.isDisable());
                setDisabledStyle(holder.mLabel1, item.isDisable());
                setDisabledStyle(holder.mLabel2, item.isDisable());
                setDisabledStyle(holder.mLabel3, item.isDisable());

                holder.mRight1.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
                holder.mRight2.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
                holder.mRight3.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
            }

            //设置公共监听
            holder.mGroup0.setOnClickListener(clickListener);
            // One listener serves the type, start and end rows and dispatches on view id. The
            // duration row gets none because it is typed.
            holder.mInput0.setOnClickListener(clickListener);
            holder.mGroup1.setOnClickListener(clickListener);
            holder.mInput1.setOnClickListener(clickListener);
            holder.mGroup2.setOnClickListener(clickListener);
            holder.mInput2.setOnClickListener(clickListener);

            //行级标签显示
            if (item.countLocation == -1) {
                holder.mHandrail.setVisibility(View.VISIBLE);
            } else {
                holder.mHandrail.setVisibility(View.GONE);
            }

            //首次加载
            if (item.frist == 0) {
                // frist is raised first so that the value, dates and type text are set up only on
                // the first edit-mode bind. Later binds keep what the pickers wrote.
                item.frist = 1;
                //如果初始化有值
                if (item.getValue() != null) {
                    //设置周展示
                    item.setShowWeek(true);

                    try {
                        if (item.getValue() != null) {
                            Gson gson = documentsHelper.gson;
                            LeaveValue leaveValue = gson.fromJson(gson.toJson(item.getValue()), LeaveValue.class);
                            // The stored value is replaced by the parsed LeaveValue, which the
                            // (LeaveValue) casts in ItemClickListener and the pick callbacks rely
                            // on.
                            item.setValue(leaveValue);
                            item.check5 = true;
                            // The type name is looked up by holidayTypeId among the loaded leave
                            // types; with no match, the type field is left unchanged.
                            if (!CollectionUtils.isEmpty(documentsHelper.leaveTypes)) {
                                for (LeaveTypeInfo leaveTypeInfo : documentsHelper.leaveTypes) {
                                    if (leaveTypeInfo.getHolidayTypeId().equals(leaveValue.getHolidayTypeId())) {
                                        holder.mInput0.setText(leaveTypeInfo.getFullName());
                                        break;
                                    }
                                }
                            }

                            if (ApprovalNodeType.DAY.getValue().equals(leaveValue.getUnitType())) {
                                holder.mLabel3.setText("请假时长(天)");
                            } else {
                                holder.mLabel3.setText("请假时长(小时)");
                            }

                            try {
                                // In edit mode 2 the stored count caps manual duration entry; an
                                // unparsable count leaves maxInput as it was.
                                if (item.getEditMode() == 2) {
                                    double max = Double.parseDouble(leaveValue.getCount());
                                    item.maxInput = max;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The stored number, not a fresh calculation, fills the duration field
                            // on first bind.
                            holder.mInput3.setText(leaveValue.getNumber());

                            if (ApprovalNodeType.DAY.getValue().equals(leaveValue.getUnitType())) {
                                //如果为全天
                                item.dateTimeData1 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                                item.dateTimeData1.showWeek = item.isShowWeek();
                                // An empty start leaves the fresh DateTimeData unset and startDa
                                // untouched. The end picker compares against the start only when
                                // startDa is non-zero.
                                if (!TextUtils.isEmpty(leaveValue.getStartAt())) {
                                    String startAt = TimeUtils.millis2String(Long.parseLong(leaveValue.getStartAt()), "yyyy-MM-dd");
                                    String[] strArray = startAt.split("-");
                                    item.dateTimeData1.year = Integer.parseInt(strArray[0]);
                                    item.dateTimeData1.month = Integer.parseInt(strArray[1]);
                                    item.dateTimeData1.day = Integer.parseInt(strArray[2]);
                                    item.dateTimeData1.ampm = leaveValue.getStartType();
                                    item.startDa = item.dateTimeData1.getDateInt();
                                    // The item's start millis come from the rebuilt DateTimeData;
                                    // the end picker recalculates only when this is non-zero.
                                    item.setStartAt(item.dateTimeData1.getTimeInMillis(true));
                                    holder.mInput1.setText(item.dateTimeData1.getDateStr7());
                                }

                                item.dateTimeData2 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                                item.dateTimeData2.showWeek = item.isShowWeek();
                                if (!TextUtils.isEmpty(leaveValue.getEndAt())) {
                                    String endAt = TimeUtils.millis2String(Long.parseLong(leaveValue.getEndAt()), "yyyy-MM-dd");
                                    String[] strArray2 = endAt.split("-");
                                    item.dateTimeData2.year = Integer.parseInt(strArray2[0]);
                                    item.dateTimeData2.month = Integer.parseInt(strArray2[1]);
                                    item.dateTimeData2.day = Integer.parseInt(strArray2[2]);
                                    item.dateTimeData2.ampm = leaveValue.getEndType();
                                    item.endDa = item.dateTimeData2.getDateInt();
                                    // The end uses getTimeInMillis(false), as EndDatePickCallback
                                    // does; the start picker recalculates only when this is
                                    // non-zero.
                                    item.setEndAt(item.dateTimeData2.getTimeInMillis(false));
                                    holder.mInput2.setText(item.dateTimeData2.getDateStr7());
                                }
                            } else {
                                //如果非全天
                                item.dateTimeData1 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                                item.dateTimeData1.showWeek = item.isShowWeek();
                                // Same rebuild as the day case, but it also sets hour and minute
                                // and keys by getDateInt2.
                                if (!TextUtils.isEmpty(leaveValue.getStartAt())) {
                                    String startAt = TimeUtils.millis2String(Long.parseLong(leaveValue.getStartAt()), "yyyy-MM-dd-HH-mm");
                                    String[] strArray = startAt.split("-");
                                    item.dateTimeData1.year = Integer.parseInt(strArray[0]);
                                    item.dateTimeData1.month = Integer.parseInt(strArray[1]);
                                    item.dateTimeData1.day = Integer.parseInt(strArray[2]);
                                    item.dateTimeData1.hour = Integer.parseInt(strArray[3]);
                                    item.dateTimeData1.minute = Integer.parseInt(strArray[4]);
                                    item.startDa = item.dateTimeData1.getDateInt2();
                                    item.setStartAt(item.dateTimeData1.getTimeInMillis(true));
                                    holder.mInput1.setText(item.dateTimeData1.getDateStr8());
                                }
                                item.dateTimeData2 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                                item.dateTimeData2.showWeek = item.isShowWeek();
                                if (!TextUtils.isEmpty(leaveValue.getEndAt())) {
                                    String endAt = TimeUtils.millis2String(Long.parseLong(leaveValue.getEndAt()), "yyyy-MM-dd-HH-mm");
                                    String[] strArray2 = endAt.split("-");
                                    item.dateTimeData2.year = Integer.parseInt(strArray2[0]);
                                    item.dateTimeData2.month = Integer.parseInt(strArray2[1]);
                                    item.dateTimeData2.day = Integer.parseInt(strArray2[2]);
                                    item.dateTimeData2.hour = Integer.parseInt(strArray2[3]);
                                    item.dateTimeData2.minute = Integer.parseInt(strArray2[4]);
                                    item.endDa = item.dateTimeData2.getDateInt2();
                                    item.setEndAt(item.dateTimeData2.getTimeInMillis(false));
                                    holder.mInput2.setText(item.dateTimeData2.getDateStr8());
                                }
                            }
                        } else {
                            //如果初始化没有值,则需要初始化值
                            item.selectIndex = documentsHelper.defaultLeaveIndex;
                            item.setValue(new LeaveValue());
                            item.check5 = true;
                            LeaveValue leaveValue = fillLeaveValue(item, documentsHelper.leaveTypes.get(item.selectIndex));

                            item.dateTimeData1 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                            item.dateTimeData2 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                            item.setShowWeek(true);
                            item.dateTimeData1.showWeek = item.isShowWeek();
                            item.dateTimeData2.showWeek = item.isShowWeek();

                            if (ApprovalNodeType.DAY.getValue().equals(leaveValue.getUnitType())) {
                                holder.mLabel3.setText("请假时长(天)");
                            } else {
                                holder.mLabel3.setText("请假时长(小时)");
                            }
                            holder.mInput0.setText(documentsHelper.leaveTypes.get(item.selectIndex).getName());
                        }
                    } catch (Exception e) {
                        // If reading the stored value fails, the row starts over as if it had no
                        // value: default leave type, fresh LeaveValue and empty dates. Errors in
                        // this fallback, such as an empty type list, are only logged.
                        e.printStackTrace();
                        try {
                            //如果初始化没有值,则需要初始化值
                            item.selectIndex = documentsHelper.defaultLeaveIndex;
                            item.setValue(new LeaveValue());
                            item.check5 = true;
                            LeaveValue leaveValue = fillLeaveValue(item, documentsHelper.leaveTypes.get(item.selectIndex));

                            item.dateTimeData1 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                            item.dateTimeData2 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                            item.setShowWeek(true);
                            item.dateTimeData1.showWeek = item.isShowWeek();
                            item.dateTimeData2.showWeek = item.isShowWeek();

                            if (ApprovalNodeType.DAY.getValue().equals(leaveValue.getUnitType())) {
                                holder.mLabel3.setText("请假时长(天)");
                            } else {
                                holder.mLabel3.setText("请假时长(小时)");
                            }
                            holder.mInput0.setText(documentsHelper.leaveTypes.get(item.selectIndex).getFullName());
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                } else {
                    //如果初始化没有值,则需要初始化值
                    try {
                        // With no value yet, the default leave type index picks the type whose
                        // data fills a new LeaveValue. The start and end DateTimeData start empty,
                        // so startDa and endDa are not set here.
                        item.selectIndex = documentsHelper.defaultLeaveIndex;
                        item.setValue(new LeaveValue());
                        item.check5 = true;
                        LeaveValue leaveValue = fillLeaveValue(item, documentsHelper.leaveTypes.get(item.selectIndex));

                        item.dateTimeData1 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                        item.dateTimeData2 = new DateTimeData(item.getKeyName(), "Y-M-D h:m");
                        item.setShowWeek(true);
                        item.dateTimeData1.showWeek = item.isShowWeek();
                        item.dateTimeData2.showWeek = item.isShowWeek();

                        if (ApprovalNodeType.DAY.getValue().equals(leaveValue.getUnitType())) {
                            holder.mLabel3.setText("请假时长(天)");
                        } else {
                            holder.mLabel3.setText("请假时长(小时)");
                        }
                        holder.mInput0.setText(documentsHelper.leaveTypes.get(item.selectIndex).getFullName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            // refreshItem 2 with a LeaveTypeInfo in dataEvent applies a newly chosen leave type.
            // When its unit matches the current one, the dates stay as they are and no duration
            // request is sent. Otherwise the stored start and end are converted between half days
            // and clock times.
            if (item.refreshItem == 2) {
                if (item.dataEvent != null) {
                    if (item.dataEvent.data instanceof LeaveTypeInfo) {
                        boolean isUpadate = false;
                        LeaveTypeInfo leaveTypeInfo = (LeaveTypeInfo) item.dataEvent.data;
                        // The new type's full name is shown at once, before any date conversion.
                        holder.mInput0.setText(leaveTypeInfo.getFullName());

                        LeaveValue leaveValue = (LeaveValue) item.getValue();
                        //如果计量单位一致
                        if (leaveValue.getUnitType().equals(leaveTypeInfo.getUnitType())) {

                        } else {
                            //如果不同了，则判断当前是全天还是非全天进行准则
                            if (ApprovalNodeType.DAY.getValue().equals(leaveValue.getUnitType())) {
                                //如果之前一直是全天的情况下
                                //当前关联的是部分时间
                                //开始时间
                                if (!TextUtils.isEmpty(leaveValue.getStartAt())) {
                                    // Day-to-time conversion for the start: morning maps to
                                    // 00:00:00 and afternoon to 12:00:00.
                                    if (ApprovalNodeType.AM.getValue().equals(leaveValue.getStartType())) {
                                        //如果为上午
                                        item.dateTimeData1.hour = 0;
                                    } else {
                                        //如果为下午
                                        item.dateTimeData1.hour = 12;
                                    }
                                    item.dateTimeData1.minute = 0;
                                    item.dateTimeData1.second = 0;

                                    // startDa now uses getDateInt2, since the pickers will run in
                                    // time mode.
                                    item.startDa = item.dateTimeData1.getDateInt2();
                                    // The LeaveValue start is rewritten as the milliseconds of the
                                    // converted time.
                                    leaveValue.setStartAt(item.dateTimeData1.getTimeInMillis(true) + "");

                                    holder.mInput1.setText(item.dateTimeData1.getDateStr8());
                                    isUpadate = true;
                                }

                                //结束时间
                                if (!TextUtils.isEmpty(leaveValue.getEndAt())) {
                                    // For the end, morning maps to 12:00:00 and afternoon to
                                    // 23:59:59. A leave from one afternoon to the next morning
                                    // therefore becomes 12:00:00 to 12:00:00 the next day.
                                    if (ApprovalNodeType.AM.getValue().equals(leaveValue.getEndType())) {
                                        //如果为上午
                                        item.dateTimeData2.hour = 12;
                                        item.dateTimeData2.minute = 0;
                                        item.dateTimeData2.second = 0;
                                    } else {
                                        //如果为下午
                                        item.dateTimeData2.hour = 23;
                                        item.dateTimeData2.minute = 59;
                                        item.dateTimeData2.second = 59;
                                    }
                                    item.endDa = item.dateTimeData2.getDateInt2();
                                    // End millis use getTimeInMillis(false), as the end picker
                                    // does.
                                    leaveValue.setEndAt(item.dateTimeData2.getTimeInMillis(false) + "");
                                    holder.mInput2.setText(item.dateTimeData2.getDateStr8());
                                    isUpadate = true;
                                }
                                // The label switches to hours even when no date was converted.
                                holder.mLabel3.setText("请假时长(小时)");
                            } else {
                                //如果之前一直是部分时间的情况下
                                //当前关联的是全天
                                //开始时间
                                if (!TextUtils.isEmpty(leaveValue.getStartAt())) {
                                    // Converting from times to halves: an hour before 12 counts as
                                    // AM; a start from 12:00:00 on counts as PM, while an end at
                                    // exactly 12:00:00 still counts as AM. For example, 12:00:01 gives PM.
                                    if (item.dateTimeData1.hour < 12) {
                                        //如果为上午
                                        leaveValue.setStartType(ApprovalNodeType.AM.getValue());
                                    } else if (item.dateTimeData1.hour == 12) {
                                        //如果时间为12点整，则为下午
                                        if (item.dateTimeData1.minute == 0 && item.dateTimeData1.second == 0) {
                                            //如果为下午
                                            leaveValue.setStartType(ApprovalNodeType.PM.getValue());
                                        } else {
                                            leaveValue.setStartType(ApprovalNodeType.PM.getValue());
                                        }
                                    } else {
                                        //如果为下午
                                        leaveValue.setStartType(ApprovalNodeType.PM.getValue());
                                    }
                                    // The derived half goes onto the DateTimeData so getDateInt
                                    // and getDateStr7 use it.
                                    item.dateTimeData1.ampm = leaveValue.getStartType();
                                    // startDa switches back to the getDateInt key used by day-mode
                                    // picks.
                                    item.startDa = item.dateTimeData1.getDateInt();
                                    leaveValue.setStartAt(item.dateTimeData1.getTimeInMillis(true) + "");
                                    holder.mInput1.setText(item.dateTimeData1.getDateStr7());
                                    isUpadate = true;
                                }

                                //结束时间
                                if (!TextUtils.isEmpty(leaveValue.getEndAt())) {
                                    // Example: an end at 12:30:00 becomes PM and one at 09:15
                                    // becomes AM.
                                    if (item.dateTimeData2.hour < 12) {
                                        //如果为上午
                                        leaveValue.setEndType(ApprovalNodeType.AM.getValue());
                                    } else if (item.dateTimeData2.hour == 12) {
                                        //如果时间为12点整，则为上午
                                        if (item.dateTimeData2.minute == 0 && item.dateTimeData2.second == 0) {
                                            //如果为上午
                                            leaveValue.setEndType(ApprovalNodeType.AM.getValue());
                                        } else {
                                            leaveValue.setEndType(ApprovalNodeType.PM.getValue());
                                        }
                                    } else {
                                        //如果为下午
                                        leaveValue.setEndType(ApprovalNodeType.PM.getValue());
                                    }
                                    item.dateTimeData2.ampm = leaveValue.getEndType();
                                    // endDa switches to the getDateInt key used by day-mode picks.
                                    item.endDa = item.dateTimeData2.getDateInt();
                                    leaveValue.setEndAt(item.dateTimeData2.getTimeInMillis(false) + "");
                                    holder.mInput2.setText(item.dateTimeData2.getDateStr7());
                                    isUpadate = true;
                                }

                                holder.mLabel3.setText("请假时长(天)");
                            }
                        }
                        // Called only after the unit comparison above, because it overwrites
                        // unitType with the new type's unit.
                        fillLeaveValue(item, leaveTypeInfo);
                        // Only a converted date triggers a recalculation. The result handling
                        // matches the standalone recalc callbacks, including the edit mode 2 cap
                        // on manual entry.
                        if (isUpadate) {
                            documentsHelper.leaveApi.calculateDuration(leaveValue, new ResponseCallback<LeaveValue>() {
                                @Override
                                public void onSuccess(LeaveValue response, String message1, String message) {
                                    try {
                                        double number = Double.parseDouble(response.getNumber());
                                        if (item.getEditMode() == 2) {
                                            item.maxInput = number;
                                        }
                                        leaveValue.setCount(number + "");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    leaveValue.setNumber(response.getNumber());
                                    holder.mInput3.setText(response.getNumber() + "");
                                }

                                @Override
                                public void onFailure(int errorCode, String message, String message2) {

                                }
                            });
                        }
                    }
                }
            }
        }
        // refreshItem is reset on every bind, so a type change is applied once; rebinding
        // afterwards skips the block above.
        item.refreshItem = -1;
    }

    /**
     * 打开请假类型选择页
     */
    public void openLeaveTypeSelector(Context context, FormDataJsonBean item, List<LeaveTypeInfo> data, ViewHolder holder) {
        // An empty list opens nothing and leaves selectIndex unchanged.
        if (CollectionUtils.isEmpty(data)) {
            return;
        }

        //过滤数据无余额且配额
        ArrayList<LeaveTypeInfo> filteredData = new ArrayList<>();
        // The current type text is matched by full name to preselect an entry.
        String selectName = holder.mInput0.getText().toString();
        int selectIndex = 0;
        //将展示的索引和假期类型索引相对应
        filteredIndexMap.clear();
        // The full list is walked once, so the filtered order follows the original order.
        for (int i = 0; i < data.size(); i++) {
            LeaveTypeInfo leaveTypeInfo = data.get(i);
            // Types with quota 1 and a balance of 0 or less are left out of the choices.
            if (leaveTypeInfo.getQuota() == 1 && leaveTypeInfo.getBalance() <= 0) {
                continue;
            }
            filteredData.add(data.get(i));

            if (selectName.equals(data.get(i).getFullName())) {
                selectIndex = filteredData.size() - 1;
            }

            // filteredIndexMap maps each shown position to its index in the full list. Example:
            // for types A, B and C where B has quota 1 and balance 0, the choices are A and C and
            // the map holds 0 to 0 and 1 to 2. If the field shows C's full name, selectIndex
            // becomes 1.
            filteredIndexMap.put(filteredData.size() - 1, i);
        }
        // With no match, selectIndex falls back to 0.
        item.selectIndex = selectIndex;
        // The event carries the item type, calcLocation, the current text and the helper's event
        // tag, and the filtered list is passed alongside it.
        LeaveTypeSelectActivity.start(context, "请假类型", new SelectDataEvent(item.getType(), item.calcLocation, holder.mInput0.getText().toString(), documentsHelper.eventTag), filteredData);
    }

    /**
     * Holds the views for the four rows (type, start, end and duration), each with a group layout,
     * required marker, label and input. Arrows exist only for rows 1 to 3.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        //四行
        @BindView(R.id.dlgv_group0)
        public LinearLayout mGroup0;
        @BindView(R.id.dlgv_group1)
        public LinearLayout mGroup1;
        @BindView(R.id.dlgv_group2)
        public LinearLayout mGroup2;
        @BindView(R.id.dlgv_group3)
        public LinearLayout mGroup3;

        //行级标签
        @BindView(R.id.mark_handrail)
        public View mHandrail;
        @BindView(R.id.mark_must0)
        public TextView mMust0;
        @BindView(R.id.mark_must1)
        public TextView mMust1;
        @BindView(R.id.mark_must2)
        public TextView mMust2;
        @BindView(R.id.mark_must3)
        public TextView mMust3;

        //小标题
        @BindView(R.id.dlgv_label0)
        public TextView mLabel0;
        @BindView(R.id.dlgv_label1)
        public TextView mLabel1;
        @BindView(R.id.dlgv_label2)
        public TextView mLabel2;
        @BindView(R.id.dlgv_label3)
        public TextView mLabel3;

        //输入标题
        @BindView(R.id.dlgv_input0)
        public EditText mInput0;
        @BindView(R.id.dlgv_input1)
        public EditText mInput1;
        @BindView(R.id.dlgv_input2)
        public EditText mInput2;
        @BindView(R.id.dlgv_input3)
        public EditText mInput3;

        //箭头
        @BindView(R.id.dlgv_right1)
        public ImageView mRight1;
        @BindView(R.id.dlgv_right2)
        public ImageView mRight2;
        @BindView(R.id.dlgv_right3)
        public ImageView mRight3;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields from itemView, so they are usable once the
            // constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }

    public int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);

    }
}
