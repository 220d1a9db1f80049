/*
 * Abstract base for the travel-value editor views: it holds the TravelProcessValue being edited
 * and the form data, and turns the value's raw string fields into date and city objects.
 * Subclasses call setTravelProcessValue first, so that the value's start/end date and city getters
 * return objects, and then show them. getDateTimeData gives date pickers a starting value when a
 * view has none. TimeLimit lets the owner reject a chosen date.
 */
package com.cydenix.invoice.widget.layout.process;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydenix.base.model.cost.CostCityInfo;
import com.cydenix.base.model.documents.DateTimeData;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.value.TravelProcessValue;

public abstract class ProcessTypeView extends FrameLayout{

    public TravelProcessValue travelProcessValue;
    public FormDataJsonBean formData;

    public ProcessTypeView(@NonNull Context context) {
        this(context, null);
    }

    public ProcessTypeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Reads the date stored in the view's tag. When the tag is empty it builds a fresh "trip"
     * DateTimeData with format Y-M-D, so a caller such as a date dialog always gets a non-null
     * starting value.
     */
    public DateTimeData getDateTimeData(TextView mTvDate) {
        DateTimeData dateTimeData = ((DateTimeData) mTvDate.getTag());
        if (dateTimeData == null) {
            dateTimeData = new DateTimeData("trip");
            dateTimeData.formate = "Y-M-D";
        }
        return dateTimeData;
    }

    public TravelProcessValue getTravelProcessValue() {
        return travelProcessValue;
    }

    public void setTravelProcessValue(TravelProcessValue value) {
        travelProcessValue = value;
        // startAt and endAt hold epoch milliseconds as text. An empty field leaves the date object
        // as it was, and non-numeric text makes Long.parseLong throw NumberFormatException.
        if(!TextUtils.isEmpty(value.startAt )){
            DateTimeData dateTimeData = new DateTimeData("trip");
            dateTimeData.setDateMillis(Long.parseLong(value.startAt));
            value.setStartDate(dateTimeData);
        }
        if(!TextUtils.isEmpty(value.endAt )){
            DateTimeData dateTimeData = new DateTimeData("trip");
            dateTimeData.setDateMillis(Long.parseLong(value.endAt));
            value.setEndDate(dateTimeData);
        }
        // A city object is built only when the name is present; the id is copied unchanged, even
        // if it is empty.
        if(!TextUtils.isEmpty(value.beginPlace )){
            CostCityInfo costCityInfo = new CostCityInfo();
            costCityInfo.setId(value.beginPlaceId);
            costCityInfo.setName(value.beginPlace);
            value.setStartCityInfo(costCityInfo);
        }
        if(!TextUtils.isEmpty(value.endPlace )){
            CostCityInfo costCityInfo = new CostCityInfo();
            costCityInfo.setId(value.endPlaceId);
            costCityInfo.setName(value.endPlace);
            value.setArriveCityInfo(costCityInfo);
        }

    }

    public TimeLimit timeLimit;

    public void setTimeLimit(TimeLimit timeLimit) {
        this.timeLimit = timeLimit;
    }

    /**
     * Optional hook; when it is null every date is accepted, and when it returns false
     * PublicTransitEditView drops the pick without showing a message of its own.
     */
    public interface TimeLimit{
        boolean isAllowed(DateTimeData dateTimeData);
    }


}
