/*
 * Edits the hotel leg of a trip: one stay city, a check-in and a check-out date, and the people
 * sharing the room. Each pick is written into the travelProcessValue held by the ProcessTypeView
 * superclass, so setTravelProcessValue must run before any pick. Clicks go through onClick to a
 * city picker, a date dialog, or the listener set for room sharers. The chosen DateTimeData
 * objects are kept as tags on the two date TextViews. getStartDate and getLeaveDate read those
 * tags back, and updateDays recomputes the night count whenever either date changes.
 */
package com.cydenix.invoice.widget.layout.process;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.cost.CostCityInfo;
import com.cydenix.base.model.documents.DateTimeData;
import com.cydenix.base.model.documents.value.TravelProcessValue;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.cost.CostMenuCallback;
import com.cydenix.invoice.ui.documents.SelectDateTimeDialog;
import com.cydenix.invoice.ui.remembercost.SelectCityActivity;

import java.util.List;

public class HotelEditView extends ProcessTypeView implements View.OnClickListener {
    private SelectToAnotherView stayCityView, stayPersonView;
    private View startDateLayout;//入住日期
    private View leaveDateLayout;//离店日期
    private TextView startDateView;//入住日期--view显示
    private TextView leaveDateView;//离店日期--view显示
    private TextView daysView;//几晚
    private OnClickSelectPerson selectPersonListener;//点击同住人的回调

    public HotelEditView(@NonNull Context context) {
        this(context, null);
    }

    public HotelEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view before initViews, because every findViewById there
        // looks up children of that layout.
        inflate(getContext(), R.layout.layout_hotel, this);
        initViews();
    }

    private void initViews() {
        stayCityView = findViewById(R.id.mStaToSelectCategory);
        stayPersonView = findViewById(R.id.mStaToSelectPerson);
        startDateLayout = findViewById(R.id.mLlStartDate);
        leaveDateLayout = findViewById(R.id.mLlLeaveDate);
        startDateView = findViewById(R.id.mTvStartDate);
        leaveDateView = findViewById(R.id.mTvLeaveDate);
        daysView = findViewById(R.id.mTvDays);

        stayCityView.setOnClickListener(this);
        stayPersonView.setOnClickListener(this);
        startDateLayout.setOnClickListener(this);
        leaveDateLayout.setOnClickListener(this);
    }

    //选择入住地区
    private void pickStayCity() {
        // A hotel stay has one place, so the chosen city is written as both the begin place and
        // the end place, with the same id and name on each side.
        SelectCityActivity.startWithCallback(getContext(), new SelectCityActivity.OnSelectCity() {
            @Override
            public void onCitySelected(final CostCityInfo costCityInfo) {
                setStayCity(costCityInfo);
                travelProcessValue.setStartCityInfo(costCityInfo);
                travelProcessValue.beginPlaceId = costCityInfo.getId();
                travelProcessValue.beginPlace = costCityInfo.getName();
                travelProcessValue.endPlaceId = costCityInfo.getId();
                travelProcessValue.endPlace = costCityInfo.getName();
            }
        });
    }

    private void pickDate(final TextView dateView) {
        // The dialog is seeded from dateView through the inherited getDateTimeData.
        final SelectDateTimeDialog dialog = SelectDateTimeDialog.newInstance(getDateTimeData(dateView));
        dialog.setCallback(new CostMenuCallback() {
            @Override
            public void onMenuItemSelected(int action, Object data) {
                final DateTimeData dateTimeData = (DateTimeData) data;
                // Both order checks compare getDateInt values. A check-in later than the current
                // check-out is rejected, and a check-out must be strictly later than check-in:
                // with check-in 20, picking check-out 20 fails because 20 >= 20. A rejection
                // returns before dismiss, so the dialog stays open for another pick.
                if (dateView == startDateView && getLeaveDate() != null) {
                    DateTimeData leaveDate = getLeaveDate();
                    if (dateTimeData.getDateInt() > leaveDate.getDateInt()) {
                        ToastUtils.show("入住日期不能大于离店日期");
                        return;
                    }

                }

                if (dateView == leaveDateView && getStartDate() != null) {
                    if (getStartDate().getDateInt() >= dateTimeData.getDateInt()) {
                        ToastUtils.show("离店日期不能小于或等于入住日期");
                        return;
                    }

                }

                // The superclass time limit runs after the order checks, and this method shows no
                // toast when it refuses a date.
                if (timeLimit != null && !timeLimit.isAllowed(dateTimeData)) {
                    return;
                }

                if (dateView == startDateView) {
                    setStartDate(dateTimeData);
                    travelProcessValue.setStartDate(dateTimeData);
                    // The date is kept twice: as the DateTimeData object and as a millisecond
                    // string in startAt or endAt.
                    travelProcessValue.startAt = dateTimeData.getTimeInMillis(true) + "";
                } else  {
                    setEndDate(dateTimeData);
                    travelProcessValue.setEndDate(dateTimeData);
                    travelProcessValue.endAt = dateTimeData.getTimeInMillis(true) + "";
                }
                dialog.dismiss();
            }
        });
        // getContext() must be a FragmentActivity; any other context makes this cast throw
        // ClassCastException.
        dialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "SelectDateTimeDialog");
    }

    /**
     * The night count changes only when both dates exist; otherwise daysView keeps its previous
     * text.
     */
    private void updateDays() {
        if (getStartDate() != null && getLeaveDate() != null) {
            long days = daysBetween(String.valueOf(getStartDate().getTimeInMillis(true)),
                    String.valueOf(getLeaveDate().getTimeInMillis(true)));
            daysView.setText(days + "晚");
        }
    }

    private void setEndDate(DateTimeData dateTimeData) {
        if (dateTimeData == null) {
            return;
        }
        leaveDateView.setTag(dateTimeData);
        leaveDateView.setText(dateTimeData.getDateStr());
        updateDays();
    }

    private void setStartDate(DateTimeData dateTimeData) {
        if (dateTimeData == null) {
            return;
        }
        startDateView.setTag(dateTimeData);
        startDateView.setText(dateTimeData.getDateStr());
        updateDays();
    }

    private void setStayCity(CostCityInfo costCityInfo) {
        if (costCityInfo == null) {
            return;
        }
        stayCityView.setTag(costCityInfo);
        stayCityView.setSelectString(costCityInfo.getName());
        updateDays();
    }

    /**
     * Both arguments are millisecond timestamps written as decimal strings, and an empty or null
     * one gives 0. Integer division drops partial days: 2 days and 5 hours is 190800000 ms, and
     * 190800000 / 86400000 = 2.
     */
    public long daysBetween(String startDt, String endDt) {
        if (TextUtils.isEmpty(startDt) || TextUtils.isEmpty(endDt)) {
            return 0;
        }
        long lstartTime = Long.parseLong(startDt);
        long lendTime = Long.parseLong(endDt);
        return (lendTime - lstartTime) / (1000L * 3600L * 24L); //以毫秒为单位的时间
    }

    public DateTimeData getLeaveDate() {
        return (DateTimeData) leaveDateView.getTag();
    }

    public DateTimeData getStartDate() {
        return (DateTimeData) startDateView.getTag();
    }

    @Override
    public void onClick(View view) {
        // Each date layout opens the dialog for its own TextView, which is how pickDate knows
        // which date it is editing.
        switch (view.getId()) {
            case R.id.mLlStartDate:
                pickDate(startDateView);
                break;
            case R.id.mLlLeaveDate:
                pickDate(leaveDateView);
                break;
            case R.id.mStaToSelectCategory:
                pickStayCity();
                break;
            case R.id.mStaToSelectPerson:
                if (selectPersonListener != null) {
                    selectPersonListener.onSelectPerson(this);
                }
                break;
        }
    }

    public void setOnClickSelectPerson(OnClickSelectPerson selectPersonListener) {
        this.selectPersonListener = selectPersonListener;
    }

    public void setSelectPerson(String selectPerson) {
        stayPersonView.setSelectString(selectPerson);
    }

    @Override
    public void setTravelProcessValue(TravelProcessValue travelProcessValue) {
        super.setTravelProcessValue(travelProcessValue);
        // The super call stores the value first so later picks write into it. The setters then
        // restore each field and skip any that are null.
        setStartDate(travelProcessValue.getStartDate());
        setEndDate(travelProcessValue.getEndDate());
        setStayCity(travelProcessValue.getArriveCityInfo());
        try {
            List<UserInfo> togetherUserList = travelProcessValue.togetherUserList;
            String name = "";
            // Names are joined with a leading comma that substring(1) removes: users A and B give
            // ",A,B", then "A,B". An empty list makes substring(1) on "" throw, a null list throws
            // at size(), and in both cases the catch leaves the sharers label unchanged.
            for (int i = 0; i < togetherUserList.size(); i++) {
                name = name + "," + togetherUserList.get(i).getRealname();
            }
            setSelectPerson(name.substring(1));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public interface OnClickSelectPerson {
        void onSelectPerson(HotelEditView hotelEditView);
    }
}
