/*
 * Renders and edits one trip entry of a document form in a RecyclerView row: trip type, one-way or
 * return, start and end dates, a day or night count, cities and companions. The entry's data lives
 * as a TravelProcessValue that is read with getTravelValue, changed, and written back with
 * saveTravelValue. Pickers (radio list, date dialog, city and organization screens) return results
 * through callbacks, or through item.dataEvent on the next bind. Each change updates the row's
 * views and the stored value. Changes to dates or the destination city also re-query subsidy
 * amounts from the server and push them back through documentsHelper.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.RadioSelectActivity;
import com.cydenix.base.model.ButtonType;
import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.model.ProcessType;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.cost.CostCityInfo;
import com.cydenix.base.model.documents.DateTimeData;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.ItemsBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.documents.value.TravelProcessValue;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.Logger;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateJourneyLayoutBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.SelectDateTimeDialog;
import com.cydenix.invoice.ui.documents.utils.DocumentsUtils;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.ui.organization.OrganizationActivity;
import com.cydenix.invoice.ui.remembercost.SelectCityActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.auto.service.AutoService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Registered as an InjectInterface provider through AutoService, which writes the ServiceLoader
 * entry, so the delegate can be found without a direct reference.
 */
@AutoService(InjectInterface.class)
public class JourneyDelegate extends BaseItemDelegate<FormDataJsonBean, JourneyDelegate.ViewHolder> {

    /**
     * Created lazily by the first queryTravelInfo call and then reused for every later query from
     * this delegate.
     */
    private BusinessServerApiImpl serverApi;

    /**
     * Locates the stored copy of this entry inside the template: realLocation selects the
     * top-level form field, countLocation selects one group of its data, and dataLocation selects
     * the entry within that group. If the item is null or either index is negative, a new empty
     * bean is returned, so getTravelValue sees a null value and starts from a blank
     * TravelProcessValue.
     */
    private FormDataJsonBean findFormItem(FormDataJsonBean item) {
        if (item != null && item.countLocation >= 0 && item.dataLocation >= 0) {
            final FormDataJsonBean formDataJsonBean = documentsHelper.template.getFormDataJson().get(item.realLocation);
            List<FormDataJsonBean> jsonBeans = formDataJsonBean.getData().get(item.countLocation);
            return jsonBeans.get(item.dataLocation);
        }
        return new FormDataJsonBean();
    }


    /**
     * Accepts a row only when its type string resolves to the trip type constant.
     */
    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        String type = resolveTypeConstant(news.getType());
        return TRIP_TYPE.equals(type);
    }

    /**
     * Binds in three stages: seed defaults for an empty entry, wire click listeners by mode, then
     * apply a pending picker result. The holder is marked non-recyclable because it keeps per-row
     * state in view tags (chosen dates and cities) and in listeners that capture this item. A
     * recycled holder could otherwise show another row's dates.
     */
    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean item) {
        holder.setIsRecyclable(false);
        // First bind of an empty entry with options available: the first option becomes the trip
        // type and the first built trip mode (one-way) becomes the travel type. Each default is
        // saved separately, because getTravelValue returns a fresh copy every time.
        if (item.getValue() == null && !ListUtil.isEmpty(item.getItems())) {
            ItemsBean itemsBean = item.getItems().get(0);
            item.travelMode = itemsBean;

            TravelProcessValue value = getTravelValue(item);
            value.tripType = itemsBean.getId();
            value.tripTypeName = itemsBean.getValue();
            saveTravelValue(item, value);
            updateTripTypeLayout(holder, itemsBean);
            bindTravelValues(holder, item);

            ItemsBean tripMode = buildTripModes().get(0);
            item.tripMode = tripMode;
            TravelProcessValue value1 = getTravelValue(item);
            value1.travelType = tripMode.getId();
            value1.travelTypeName = tripMode.getValue();
            saveTravelValue(item, value1);
        }
        // One listener serves all clickable labels; handleItemClick tells them apart by view id.
        View.OnClickListener clickListener = view -> handleItemClick(item, holder, view);
        // In mode three the labels are clickable only when the entry is editable during approval.
        // In that case the required marks follow isRequired, the arrow images are shown, and the
        // field names switch to detail colouring when the entry is not editable.
        if (documentsHelper.isModeThree()) {
            if (item.isApprovalEditable()) {
                holder.binding.dstvLabel1.setOnClickListener(clickListener);
                holder.binding.dstvLabel2.setOnClickListener(clickListener);
                holder.binding.dstvLabel3.setOnClickListener(clickListener);
                holder.binding.dstvLabel4.setOnClickListener(clickListener);
                holder.binding.dstvLabel6.setOnClickListener(clickListener);
                holder.binding.dstvLabel7.setOnClickListener(clickListener);
                holder.binding.dstvLabel8.setOnClickListener(clickListener);
                holder.binding.dstvLabel9.setOnClickListener(clickListener);
            }

            setMustMarksVisibility(holder, (item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE));
            setImagesVisibility(holder, (item.isApprovalEditable() ? View.VISIBLE : View.GONE));
            setNamesDetailMode(holder, !item.isApprovalEditable() && documentsHelper.isModeThree());

            bindTravelValues(holder, item);

        } else {
            // Outside mode three the labels are always clickable, and the frist flag is moved from
            // 0 to 1 on the first bind.
            if (item.frist == 0) {
                item.frist = 1;
            }
            bindTravelValues(holder, item);

            holder.binding.dstvLabel1.setOnClickListener(clickListener);
            holder.binding.dstvLabel2.setOnClickListener(clickListener);
            holder.binding.dstvLabel3.setOnClickListener(clickListener);
            holder.binding.dstvLabel4.setOnClickListener(clickListener);
            holder.binding.dstvLabel6.setOnClickListener(clickListener);
            holder.binding.dstvLabel7.setOnClickListener(clickListener);
            holder.binding.dstvLabel8.setOnClickListener(clickListener);
            holder.binding.dstvLabel9.setOnClickListener(clickListener);

        }
        // A refreshItem of 2 means a radio selection came back and was stored in dataEvent. The
        // event type, one of the MODE keys sent with handleItemClick's request, decides whether
        // the trip type or the one-way/return choice is updated.
        if (item.refreshItem == 2) {
            if (item.dataEvent != null) {
                final Object result = item.dataEvent.data;
                if (result instanceof ItemsBean) {
                    ItemsBean data = (ItemsBean) result;
                    switch (item.dataEvent.type) {
                        // Changing the trip type also reshapes the layout (for example, hotel
                        // hides the route fields) and re-binds the stored values, so date labels
                        // switch format.
                        case MODE.travelModeKey:
                            holder.binding.dstvLabel1.setText(data.getValue());
                            item.travelMode = data;

                            TravelProcessValue value = getTravelValue(item);
                            value.tripType = data.getId();
                            value.tripTypeName = data.getValue();
                            saveTravelValue(item, value);
                            updateTripTypeLayout(holder, data);
                            bindTravelValues(holder, item);
                            break;
                        case MODE.tripModeKey:
                            holder.binding.dstvLabel2.setText(data.getValue());
                            item.tripMode = data;

                            TravelProcessValue value1 = getTravelValue(item);
                            value1.travelType = data.getId();
                            value1.travelTypeName = data.getValue();
                            saveTravelValue(item, value1);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // Cleared so that the same dataEvent is not applied again on the next bind of this row.
        item.refreshItem = -1;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Inflated without attaching to the parent; RecyclerView attaches the root itself.
        DelegateJourneyLayoutBinding binding = DelegateJourneyLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    /**
     * Opens the picker that belongs to the tapped label. Trip type and one-way/return use
     * RadioSelectActivity, and their result comes back through dataEvent and onBindItemViewHolder.
     * Dates use a dialog, and cities and companions use activities with direct callbacks.
     */
    private void handleItemClick(FormDataJsonBean item, ViewHolder holder, View view) {
        switch (view.getId()) {
            case R.id.dstv_label1:
                // The cast requires getItems to return an ArrayList; the current travelMode is
                // passed so it can be shown as preselected.
                RadioSelectActivity.start(view.getContext(), "出行方式", new SelectDataEvent(MODE.travelModeKey, item.calcLocation, item.travelMode, documentsHelper.eventTag), (ArrayList<ItemsBean>) item.getItems());
                break;
            case R.id.dstv_label2:

                RadioSelectActivity.start(view.getContext(), "单程往返", new SelectDataEvent(MODE.tripModeKey, item.calcLocation, item.tripMode, documentsHelper.eventTag), buildTripModes());
                break;
            case R.id.dstv_label3:
                //开始时间
                if (item.getValue() != null) {
                    final TravelProcessValue value = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), TravelProcessValue.class);
                    if (!TextUtils.isEmpty(value.startAt)) {
                        item.setStartAt(Long.parseLong(value.startAt));
                    }
                }
                showDatePicker(holder.binding.dstvLabel3, holder, item, item.getStartAt());
                break;
            case R.id.dstv_label4:

                //结束时间
                if (item.getValue() != null) {
                    final TravelProcessValue value = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), TravelProcessValue.class);
                    if (!TextUtils.isEmpty(value.endAt)) {
                        item.setEndAt(Long.parseLong(value.endAt));
                    }
                }
                showDatePicker(holder.binding.dstvLabel4, holder, item, item.getEndAt());
                break;
            case R.id.dstv_label6:
                showCityPicker(item, holder, holder.binding.dstvLabel6);
                break;
            case R.id.dstv_label7:
                showCityPicker(item, holder, holder.binding.dstvLabel7);
                break;
            case R.id.dstv_label8:
                showCityPicker(item, holder, holder.binding.dstvLabel8);
                break;
            case R.id.dstv_label9:

                // Collects the ids of companions already chosen, so the organization picker opens
                // with them preselected.
                ArrayList<UserInfo> personalList  = new ArrayList<>();
                if (getTravelValue(item) != null && getTravelValue(item).togetherUserList != null) {
                    personalList.addAll(getTravelValue(item).togetherUserList);
                }

                ArrayList<String> resultList = new ArrayList<>();
                if (!ListUtil.isEmpty(personalList)) {
                    for (UserInfo userInfo : personalList) {
                        resultList.add(userInfo.getUserId());
                    }
                }
                SelectDataEvent eventData = new SelectDataEvent(documentsHelper.eventTag);
                // The picker may be single-select when getIsRadio is 1. Its callback receives the
                // final selection, not a change set.
                OrganizationActivity.startWithListIds(view.getContext(), "添加同住人员", "v3/organization/organizationUserByUserControl", "GROUP_PEOPLE", null,
                        resultList, null, item.getIsRadio() == 1, true, eventData, new OrganizationActivity.OnSelectedPerson() {
                    @Override
                    public void onSelected(List<UserInfo> select) {
                        TravelProcessValue value = travelValueOf(JourneyDelegate.this, item);
                        List<String> idList = new ArrayList<>();
                        String names = "";
                        // Names are joined with a leading comma that substring(1) removes later:
                        // users A and B give ",A,B" and then "A,B". togetherUser holds the
                        // List.toString form of the ids, such as "[u1, u2]".
                        for (UserInfo userInfo : select) {
                            names += "," + userInfo.getRealname();
                            userInfo.isChecked = true;
                            idList.add(userInfo.getUserId());
                        }
                        // An empty selection clears all three companion fields, so the entry
                        // carries no stale ids.
                        if (TextUtils.isEmpty(names)) {
                            value.togetherUser = null;
                            value.togetherUserList = null;
                            value.togetherUserNames = null;
                            holder.binding.dstvLabel9.setText(names);
                        } else {
                            value.togetherUser = idList.toString();
                            value.togetherUserNames = names.substring(1);

                            ArrayList<UserInfo> infos = new ArrayList<>();
                            infos.addAll(select);
                            value.togetherUserList = infos;
                            holder.binding.dstvLabel9.setText(names.substring(1));
                        }
                        saveTravelValueOf(JourneyDelegate.this, item, value);
                    }
                });
                // The preselected list is set on the same event object that was already handed to
                // the picker.
                eventData.setData(personalList);
                break;
        }

    }

    /**
     * Reads the entry through its template location, not item.getValue. It round-trips the stored
     * object through Gson into a new TravelProcessValue. The result is a detached copy, so any
     * change must go back through saveTravelValue to be kept.
     */
    private TravelProcessValue getTravelValue(FormDataJsonBean item) {
        TravelProcessValue value;
        FormDataJsonBean backup = findFormItem(item);
        if (backup.getValue() != null) {
            value = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(backup.getValue()), TravelProcessValue.class);
        } else {
            value = new TravelProcessValue();
        }
        return value;
    }

    /**
     * Hotel shows groups 8 and 9, hides groups 2, 6 and 7, and relabels the dates as check-in and
     * check-out. Car use hides only group 2. Every other type shows groups 2, 6 and 7 and hides
     * groups 8 and 9. A null type leaves the layout unchanged.
     */
    private void updateTripTypeLayout(@NonNull ViewHolder holder, ItemsBean data) {
        if (data == null) {
            return;
        }
        holder.binding.dstvGroup8.setVisibility(ProcessType.HOTEL.getId().equals(data.getId()) ? View.VISIBLE : View.GONE);
        holder.binding.dstvGroup9.setVisibility(ProcessType.HOTEL.getId().equals(data.getId()) ? View.VISIBLE : View.GONE);
        if (ProcessType.HOTEL.getId().equals(data.getId())) {
            holder.binding.dstvGroup2.setVisibility(View.GONE);
            holder.binding.dstvGroup6.setVisibility(View.GONE);
            holder.binding.dstvGroup7.setVisibility(View.GONE);
            holder.binding.dstvName3.setText("入住日期");
            holder.binding.dstvName4.setText("离店日期");
        } else if (ProcessType.USE_CAR.getId().equals(data.getId())) {
            // 用车
            holder.binding.dstvGroup2.setVisibility(View.GONE);
            holder.binding.dstvGroup6.setVisibility(View.VISIBLE);
            holder.binding.dstvGroup7.setVisibility(View.VISIBLE);
            holder.binding.dstvName3.setText("开始日期");
            holder.binding.dstvName4.setText("结束日期");
        } else {
            holder.binding.dstvGroup2.setVisibility(View.VISIBLE);
            holder.binding.dstvGroup6.setVisibility(View.VISIBLE);
            holder.binding.dstvGroup7.setVisibility(View.VISIBLE);
            holder.binding.dstvName3.setText("开始日期");
            holder.binding.dstvName4.setText("结束日期");
        }
    }

    /**
     * Wraps a stored id and name in an ItemsBean so bindTravelValues can reuse
     * updateTripTypeLayout.
     */
    private void updateTripTypeById(ViewHolder holder, String tripType, String tripTypeName) {
        ItemsBean bean = new ItemsBean();
        bean.setId(tripType);
        bean.setValue(tripTypeName);
        updateTripTypeLayout(holder, bean);
    }

    /**
     * Builds the two fixed one-way and return options, in that order, so index 0 is the one-way
     * default used on first bind.
     */
    private ArrayList<ItemsBean> buildTripModes() {
        ArrayList<ItemsBean> modes = new ArrayList<>();
        ItemsBean bean1 = new ItemsBean();
        bean1.setId(ONE_WAY_ID);
        bean1.setValue("单程");
        modes.add(bean1);

        ItemsBean bean = new ItemsBean();
        bean.setId(BACK_AND_FORTH_ID);
        bean.setValue("往返");
        modes.add(bean);
        return modes;
    }

    /**
     * Collects the inputs for the subsidy query. These are the destination city id, the user's
     * company and department, the form key, and the day count currently shown in label 5.
     */
    private void fetchTravelInfo(FormDataJsonBean item, EditText dstvLabel5) {

        TravelProcessValue value = getTravelValue(item);

        UserInfo userInfo = documentsHelper.userInfo;
        CompanyInfo companyInfo = userInfo.getCompany();
        String companyId = companyInfo != null ? companyInfo.getId() : null;
        StringBuilder travelDayStr = new StringBuilder();
        // Label 5 holds either a decimal day count such as "2.5" or a night count with a
        // one-character suffix such as "3" plus the nights character. Only a trailing non-digit is
        // removed, so "2.5" is sent as is and the hotel text becomes "3".
        if (dstvLabel5.getText() != null && !TextUtils.isEmpty(dstvLabel5.getText().toString())) {
            travelDayStr.append(dstvLabel5.getText().toString());
            if (travelDayStr.length() > 0) {
                StringBuilder builder = new StringBuilder(travelDayStr);
                builder.deleteCharAt(builder.length() - 1);
                if (!Character.isDigit(travelDayStr.charAt(travelDayStr.length() - 1))) {
                    travelDayStr.deleteCharAt(travelDayStr.length() - 1);
                }
            }
        }
        // In approval-edit mode the form is identified by its instance id (or template id);
        // otherwise the template key is used.
        final boolean isEdit = ButtonType.APPROVAL_EDIT.name().equals(documentsHelper.currentKey);

        queryTravelInfo(isEdit, item, value.endPlaceId, companyId, userInfo.getDepartmentId(), isEdit ? documentsHelper.getIdOrTemplateId() : documentsHelper.getTemplateKey(), travelDayStr.toString());

    }

    /**
     * Moves the time to 23:59:59 on the same day and leaves the milliseconds field as it was, so
     * two times on one day map to the same instant when their milliseconds match.
     */
    public static Date endOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTime();
    }

    /**
     * Adds one calendar day through Calendar, keeping the time of day.
     */
    public static Date nextDay(long ts) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(ts));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    // 按住宿天数计算, 入住当天为 1 天, 多住一天则加1天
    public double calculateDays(long startMillis, long endMillis, String startAmPm, String endAmpm) {
        long longStart = endOfDay(new Date(startMillis)).getTime();
        long longEnd = endOfDay(new Date(endMillis)).getTime();
        double days = 0;
        while (longStart <= longEnd) {
            days++;//入住当天为1天
            longStart = nextDay(longStart).getTime();
        }
        if ("PM".equals(startAmPm)) {
            days -= 0.5;
        }
        if ("AM".equals(endAmpm)) {
            days -= 0.5;
        }
        return days;
    }

    /**
     * The dialog opens on the date already held in the label's tag, when one exists. The label's
     * context must be a FragmentActivity for the cast to succeed.
     */
    private void showDatePicker(TextView mTvDate, ViewHolder holder, FormDataJsonBean item, long time) {
        SelectDateTimeDialog datePickerFragment = SelectDateTimeDialog.newInstance(prepareDateData(mTvDate, time, ProcessType.HOTEL.getId().equals(getTravelValue(item).tripType)));
        datePickerFragment.setCallback((type, result) -> onDateSelected(mTvDate, holder, item, datePickerFragment, type, result));
        datePickerFragment.show(((FragmentActivity) mTvDate.getContext()).getSupportFragmentManager(), "SelectDateTimeDialog");
    }

    /**
     * Validates the new date against the other label's tag before storing anything. On rejection
     * it returns early without dismissing, so the dialog stays open for another choice. Non-hotel
     * trips allow the same start and end day, while hotel stays need check-out strictly after
     * check-in.
     */
    private void onDateSelected(TextView mTvDate, ViewHolder holder, FormDataJsonBean item, SelectDateTimeDialog datePickerFragment, int type, Object result) {
        final DateTimeData data = (DateTimeData) result;
        if (mTvDate == holder.binding.dstvLabel3 && holder.binding.dstvLabel4.getTag() != null) {
            final DateTimeData endDate = (DateTimeData) holder.binding.dstvLabel4.getTag();
            if (!ProcessType.HOTEL.getId().equals(getTravelValue(item).tripType)) {
                if (data.getDateInt() > endDate.getDateInt()) {
                    ToastUtils.show("出发日期不能大于返程日期");
                    return;
                }
            } else {
                if (endDate.getDateInt() <= data.getDateInt()) {
                    ToastUtils.show("离店日期不能小于等于入住日期");
                    return;
                }
            }
        }

        if (mTvDate == holder.binding.dstvLabel4 && holder.binding.dstvLabel3.getTag() != null) {
            final DateTimeData startDate = (DateTimeData) holder.binding.dstvLabel3.getTag();
            if (!ProcessType.HOTEL.getId().equals(getTravelValue(item).tripType)) {
                if (startDate.getDateInt() > data.getDateInt()) {
                    ToastUtils.show("返程日期不能小于出发日期");
                    return;
                }
            } else {
                if (startDate.getDateInt() >= data.getDateInt()) {
                    ToastUtils.show("离店日期不能小于等于入住日期");
                    return;
                }
            }
        }

        // A start date is stored with getTimeInMillis(true) and its AM/PM half. Hotel dates use
        // the plain date format, and other trips use the variant that includes the weekday.
        if (mTvDate == holder.binding.dstvLabel3) {
            holder.binding.dstvLabel3.setTag(data);
            if (ProcessType.HOTEL.getId().equals(getTravelValue(item).tripType)) {
                holder.binding.dstvLabel3.setText(data.getDateStr());
            } else {
                holder.binding.dstvLabel3.setText(data.getDateStr7());
            }
            item.dateTimeData1 = data;
            TravelProcessValue value = getTravelValue(item);
            value.startAt = data.getTimeInMillis(true) + "";//出发
            value.startType = data.ampm;
            saveTravelValue(item, value);

            // The count is recomputed only when the end date is also set. Hotels count nights from
            // the two instants, and other trips use calculateDays with the AM/PM halves. The new
            // count is then sent to the subsidy query.
            if (holder.binding.dstvLabel4.getTag() != null) {
                String resultDays;
                if (ProcessType.HOTEL.getId().equals(value.tripType)) {
                    long longStart = data.getTimeInMillis(true);
                    DateTimeData dateTimeDat2 = ((DateTimeData) holder.binding.dstvLabel4.getTag());
                    long longEnd = dateTimeDat2.getTimeInMillis(false);
                    resultDays = DocumentsUtils.diffDaysFromStrings(String.valueOf(longStart), String.valueOf(longEnd)) + "晚";
                } else {
                    final DateTimeData dateTimeData1 = data;
                    DateTimeData dateTimeData2 = (DateTimeData) holder.binding.dstvLabel4.getTag();

                    long longStart = dateTimeData1.getTimeInMillis(true);
                    long longEnd = dateTimeData2.getTimeInMillis(true);
                    double finalDays = calculateDays(longStart, longEnd, dateTimeData1.ampm, dateTimeData2.ampm);
                    resultDays = finalDays + "";
                }
                holder.binding.dstvLabel5.setText(resultDays);

                fetchTravelInfo(item, holder.binding.dstvLabel5);
            }
        } else if (mTvDate == holder.binding.dstvLabel4) {
            holder.binding.dstvLabel4.setTag(data);
            if (ProcessType.HOTEL.getId().equals(getTravelValue(item).tripType)) {
                holder.binding.dstvLabel4.setText(data.getDateStr());
            } else {
                holder.binding.dstvLabel4.setText(data.getDateStr7());
            }

            // An end date is stored with getTimeInMillis(false), unlike the start. Hotel night
            // counts use this same pairing of true for check-in and false for check-out.
            TravelProcessValue value = getTravelValue(item);
            item.dateTimeData2 = data;
            value.endAt = data.getTimeInMillis(false) + "";//结束
            value.endType = data.ampm;
            saveTravelValue(item, value);

            if (holder.binding.dstvLabel3.getTag() != null) {
                String resultDays;
                if (ProcessType.HOTEL.getId().equals(value.tripType)) {
                    DateTimeData dateTimeData1 = ((DateTimeData) holder.binding.dstvLabel3.getTag());
                    long longStart = dateTimeData1.getTimeInMillis(true);
                    long longEnd = data.getTimeInMillis(false);
                    resultDays = DocumentsUtils.diffDaysFromStrings(String.valueOf(longStart), String.valueOf(longEnd)) + "晚";
                } else {
                    DateTimeData dateTimeData1 = (DateTimeData) holder.binding.dstvLabel3.getTag();
                    final DateTimeData dateTimeData2 = data;
                    long longStart = dateTimeData1.getTimeInMillis(true);
                    long longEnd = dateTimeData2.getTimeInMillis(true);
                    double finalDays = calculateDays(longStart, longEnd, dateTimeData1.ampm, dateTimeData2.ampm);
                    resultDays = finalDays + "";
                }
                holder.binding.dstvLabel5.setText(resultDays);
                fetchTravelInfo(item, holder.binding.dstvLabel5);
            }
        }
        // 联动处理天数
        documentsHelper.updateTravelDays(item);
        datePickerFragment.dismiss();
    }

    /**
     * Asks the server for subsidy amounts for this trip. A non-empty map is written into the
     * document through documentsHelper. Then, for the travel-approval subtype only, the document's
     * subsidy total is recalculated. An empty map and a failure both leave the form unchanged.
     */
    private void queryTravelInfo(boolean isEdit, FormDataJsonBean item, String travelId, String companyId, String departmentId, String formId, String travelDays) {
        if (serverApi == null) {
            serverApi = new BusinessServerApiImpl();
        }
        serverApi.getSubsidyAmountItems(isEdit, travelId, companyId, departmentId, formId, travelDays, documentsHelper.getUserId(), new CallBack<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> maps, String formData, String msg) {
                if (maps != null && maps.size() > 0) {
                    documentsHelper.applyTravelValues(item, maps);
                    applyTravelApproval(JourneyDelegate.this, item);
                }
            }

            @Override
            public void onFailed(int result, String failedData, String msg) {
                Logger.d("Mira", "onFailed : " + result + " , msg : " + msg);
            }
        });

    }

    /**
     * One city screen serves three labels. The label that opened it decides which fields the
     * chosen city fills.
     */
    private void showCityPicker(FormDataJsonBean item, ViewHolder holder, final TextView textView) {
        SelectCityActivity.startWithCallback(textView.getContext(), new SelectCityActivity.OnSelectCity() {
            @Override
            public void onCitySelected(CostCityInfo city) {
                if (textView == holder.binding.dstvLabel6) {
                    holder.binding.dstvLabel6.setTag(city);
                    holder.binding.dstvLabel6.setText(city.getName());
                    TravelProcessValue value = travelValueOf(JourneyDelegate.this, item);
                    value.beginPlaceId = city.getId();
                    value.beginPlace = city.getName();
                    saveTravelValueOf(JourneyDelegate.this, item, value);
                } else if (textView == holder.binding.dstvLabel7) {
                    holder.binding.dstvLabel7.setTag(city);
                    holder.binding.dstvLabel7.setText(city.getName());
                    TravelProcessValue value = travelValueOf(JourneyDelegate.this, item);
                    value.endPlaceId = city.getId();
                    value.endPlace = city.getName();
                    saveTravelValueOf(JourneyDelegate.this, item, value);
                    fetchTravelInfoFor(JourneyDelegate.this, item, holder.binding.dstvLabel5);
                } else if (textView == holder.binding.dstvLabel8) {
                    holder.binding.dstvLabel8.setTag(city);
                    holder.binding.dstvLabel8.setText(city.getName());
                    TravelProcessValue value = travelValueOf(JourneyDelegate.this, item);
                    value.endPlaceId = city.getId();
                    value.endPlace = city.getName();
                    value.beginPlaceId = city.getId();
                    value.beginPlace = city.getName();
                    saveTravelValueOf(JourneyDelegate.this, item, value);
                }
            }
        });
    }

    /**
     * Rebuilds the whole row from item.getValue, which may differ from the template copy that
     * getTravelValue reads. It also sets travelMode, tripMode and the date tags on the item and
     * views, so later clicks and validation work from the restored state. Nothing happens while
     * the value is null.
     */
    private void bindTravelValues(@NonNull ViewHolder holder, FormDataJsonBean item) {
        if (item.getValue() != null) {
            final TravelProcessValue value = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), TravelProcessValue.class);
            ItemsBean itemsBean = new ItemsBean();
            itemsBean.setId(value.tripType);
            itemsBean.setValue(value.tripTypeName);

            item.travelMode = itemsBean;
            holder.binding.dstvLabel1.setText(value.tripTypeName);

            ItemsBean tripMode = new ItemsBean();
            tripMode.setId(value.travelType);
            tripMode.setValue(value.travelTypeName);

            item.tripMode = tripMode;
            holder.binding.dstvLabel2.setText(value.travelTypeName);

            // A start time of "0" is treated as unset, while an end time is accepted whenever it
            // is non-empty.
            if (!TextUtils.isEmpty(value.startAt) && !value.startAt.equals("0")) {
                DateTimeData dateTimeData1 = prepareDateData(holder.binding.dstvLabel3, Long.parseLong(value.startAt), ProcessType.HOTEL.getId().equals(getTravelValue(item).tripType));
                // prepareDateData resets ampm for the trip kind, so the saved half-day is put back
                // afterwards.
                if (!TextUtils.isEmpty(value.startType)) {
                    dateTimeData1.ampm = value.startType;
                }
                item.dateTimeData1 = dateTimeData1;
                holder.binding.dstvLabel3.setTag(dateTimeData1);

                if (ProcessType.HOTEL.getId().equals(getTravelValue(item).tripType)) {
                    holder.binding.dstvLabel3.setText(dateTimeData1.getDateStr());
                } else {
                    holder.binding.dstvLabel3.setText(dateTimeData1.getDateStr7());
                }
            }

            if (!TextUtils.isEmpty(value.endAt)) {
                DateTimeData dateTimeData2 = prepareDateData(holder.binding.dstvLabel4, Long.parseLong(value.endAt), ProcessType.HOTEL.getId().equals(getTravelValue(item).tripType));
                if (!TextUtils.isEmpty(value.endType)) {
                    dateTimeData2.ampm = value.endType;
                }
                item.dateTimeData2 = dateTimeData2;
                holder.binding.dstvLabel4.setTag(dateTimeData2);
                if (ProcessType.HOTEL.getId().equals(getTravelValue(item).tripType)) {
                    holder.binding.dstvLabel4.setText(dateTimeData2.getDateStr());
                } else {
                    holder.binding.dstvLabel4.setText(dateTimeData2.getDateStr7());
                }
            }

            if (!TextUtils.isEmpty(value.startAt) && !TextUtils.isEmpty(value.endAt)) {
                String resultDays;

                if (ProcessType.HOTEL.getId().equals(value.tripType)) {
                    resultDays = DocumentsUtils.diffDaysFromStrings(String.valueOf(value.startAt), String.valueOf(value.endAt)) + "晚";
                } else {
                    long longStart = (Long.parseLong(value.startAt));
                    long longEnd = (Long.parseLong(value.endAt));
                    resultDays = calculateDays(longStart, longEnd, value.startType, value.endType) + "";
                }

                holder.binding.dstvLabel5.setText(resultDays);
            }

            holder.binding.dstvLabel6.setText(value.beginPlace);

            holder.binding.dstvLabel7.setText(value.endPlace);

            // Falls back to the destination when no start city is stored, matching the single-city
            // label 8.
            holder.binding.dstvLabel8.setText(value.beginPlace != null ? value.beginPlace : value.endPlace);

            if (!ListUtil.isEmpty(value.togetherUserList)) {
                // In mode three, companions appear as a four-column grid of avatars and names,
                // with the delete button hidden. Otherwise they appear as comma-separated names,
                // and with none the placeholder from ConstantConfig.LINE is shown.
                if (documentsHelper.isModeThree()) {
                    holder.binding.dstvRecyclerview.setVisibility(View.VISIBLE);
                    holder.binding.dstvLabel9.setVisibility(View.GONE);

                    holder.binding.dstvImg9.setVisibility(View.GONE);

                    holder.binding.dstvRecyclerview.setLayoutManager(new GridLayoutManager(holder.binding.dstvRecyclerview.getContext(), 4));
                    holder.binding.dstvRecyclerview.setAdapter(new BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.item_flow_copy_to, value.togetherUserList) {
                        @Override
                        public void convert(@NonNull BaseViewHolder helper, UserInfo item) {
                            helper.setText(R.id.ifct_name, TextUtils.isEmpty(item.getRealname()) ? item.getName() : item.getRealname());
                            ImageLoader.loadImage(item.getAvatar(), (SimpleDraweeView) helper.getView(R.id.ifct_head));
                            helper.setGone(R.id.ifct_delete, false);
                        }
                    });
                }  else {
                    String names = "";
                    for (UserInfo userInfo : value.togetherUserList) {
                        names += ("," + userInfo.getRealname());
                    }
                    holder.binding.dstvLabel9.setText(!TextUtils.isEmpty(names) ? names.substring(1) : names);
                }
            } else {
                holder.binding.dstvLabel9.setText(ConstantConfig.LINE.getValue());
            }

            // Applied last, so the visibility of groups and the date captions match the stored
            // trip type even when no picker was used.
            updateTripTypeById(holder, value.tripType, value.tripTypeName);
        }
    }

    /**
     * Reuses and changes the DateTimeData already kept in the label's tag. The given time is
     * applied only when a new object is created, and only when it is positive. Hotel mode hides
     * the weekday and clears AM/PM, while other trips show the weekday and reset AM/PM to "AM".
     */
    public DateTimeData prepareDateData(TextView mTvDate, long timeInMillis, boolean isHotel) {
        DateTimeData data = (DateTimeData) mTvDate.getTag();
        if (data == null) {
            data = new DateTimeData("dateArea");
            data.formate = "Y-M-D";
            if (timeInMillis > 0) data.setDateMillis(timeInMillis);
        }
        if (isHotel) {
            data.pageType = "trip";
            data.showWeek = false;
            data.ampm = "";
        } else {
            data.pageType = "dateArea";
            data.showWeek = true;
            data.ampm = "AM";
        }
        return data;
    }

    /**
     * Enables or disables all nine value labels together, including the day count in label 5.
     */
    private void setLabelsEnabled(ViewHolder holder, boolean enable) {
        setEditEnabled(holder.binding.dstvLabel1, enable);
        setEditEnabled(holder.binding.dstvLabel2, enable);
        setEditEnabled(holder.binding.dstvLabel3, enable);
        setEditEnabled(holder.binding.dstvLabel4, enable);
        setEditEnabled(holder.binding.dstvLabel5, enable);
        setEditEnabled(holder.binding.dstvLabel6, enable);
        setEditEnabled(holder.binding.dstvLabel7, enable);
        setEditEnabled(holder.binding.dstvLabel8, enable);
        setEditEnabled(holder.binding.dstvLabel9, enable);
    }

    /**
     * Sets all eight required-field marks at once.
     */
    private void setMustMarksVisibility(ViewHolder holder, int visibility) {
        holder.binding.markMust1.setVisibility(visibility);
        holder.binding.markMust2.setVisibility(visibility);
        holder.binding.markMust3.setVisibility(visibility);
        holder.binding.markMust4.setVisibility(visibility);
        holder.binding.markMust5.setVisibility(visibility);
        holder.binding.markMust6.setVisibility(visibility);
        holder.binding.markMust7.setVisibility(visibility);
        holder.binding.markMust8.setVisibility(visibility);
    }

    /**
     * Covers the eight picker images; label 5 has none.
     */
    private void setImagesVisibility(ViewHolder holder, int visibility) {
        holder.binding.dstvImg1.setVisibility(visibility);
        holder.binding.dstvImg2.setVisibility(visibility);
        holder.binding.dstvImg3.setVisibility(visibility);
        holder.binding.dstvImg4.setVisibility(visibility);
        holder.binding.dstvImg6.setVisibility(visibility);
        holder.binding.dstvImg7.setVisibility(visibility);
        holder.binding.dstvImg8.setVisibility(visibility);
        holder.binding.dstvImg9.setVisibility(visibility);
    }

    /**
     * Applies detail or normal colouring to all nine field captions.
     */
    private void setNamesDetailMode(ViewHolder holder, boolean detail) {
        setDarkOrGrayTextColor(holder.binding.dstvName1, detail);
        setDarkOrGrayTextColor(holder.binding.dstvName2, detail);
        setDarkOrGrayTextColor(holder.binding.dstvName3, detail);
        setDarkOrGrayTextColor(holder.binding.dstvName4, detail);
        setDarkOrGrayTextColor(holder.binding.dstvName5, detail);
        setDarkOrGrayTextColor(holder.binding.dstvName6, detail);
        setDarkOrGrayTextColor(holder.binding.dstvName7, detail);
        setDarkOrGrayTextColor(holder.binding.dstvName8, detail);
        setDarkOrGrayTextColor(holder.binding.dstvName9, detail);
    }

    /**
     * Editable entries keep their value on the row item. Otherwise the value goes to the template
     * copy found by findFormItem, which is where getTravelValue reads it back.
     */
    private void saveTravelValue( FormDataJsonBean item, TravelProcessValue value) {
        if (item.isEnableChange) {
            item.setValue(value);
        } else {
            findFormItem(item).setValue(value);
        }
    }

    /**
     * Static helpers that call the private methods through an explicit instance; the anonymous
     * picker callbacks use them.
     */
    public static TravelProcessValue travelValueOf(JourneyDelegate op, FormDataJsonBean item) {
        return op.getTravelValue(item);
    }

    public static void saveTravelValueOf(JourneyDelegate op,FormDataJsonBean item, TravelProcessValue value) {
        op.saveTravelValue(item, value);
    }

    public static void fetchTravelInfoFor(JourneyDelegate op,FormDataJsonBean item, EditText dstvLabel5) {
        op.fetchTravelInfo(item, dstvLabel5);
    }

    public static void applyTravelApproval(JourneyDelegate op, FormDataJsonBean item) {
        op.handleTravelApproval(item);
    }

    /**
     * Only the travel-approval subtype triggers a recalculation of the document's subsidy total.
     */
    private void handleTravelApproval(FormDataJsonBean item) {
        if (ConstantConfig.TRAVELAPPROVAL.getValue().equals(item.getSubtype())) {
            documentsHelper.updateSubsidyAmount();
        }
    }

    /**
     * Ids of the two options from buildTripModes, stored as travelType.
     */
    public static final String ONE_WAY_ID = "ONE_WAY";
    public static final String BACK_AND_FORTH_ID = "BACK_AND_FORTH";

    /**
     * Holds the generated binding so that every bind and callback reaches the row's views without
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        public DelegateJourneyLayoutBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateJourneyLayoutBinding mBinding) {
            super(itemView);
            binding = mBinding;
        }
    }

    /**
     * Tags picker requests and results. Interface fields are implicitly static final, so they can
     * serve as switch case labels.
     */
    public interface MODE {
        String travelModeKey = "mTravelMode";
        String tripModeKey = "mTripMode";
    }
}
