/*
 * Edits one public-transit leg: a one-way or round-trip choice, start and return dates, and start
 * and arrival cities. Each pick is written to two places, the TextView tags that the getters read
 * and the inherited travelProcessValue, so both stay in step. Pick flows open a city activity or a
 * date dialog and apply the result in a callback. Swapping cities runs two chained 150 ms flip
 * animations. setTravelProcessValue must be called before any listener fires, because every
 * handler writes into that value.
 */
package com.cydenix.invoice.widget.layout.process;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.cydenix.base.model.TravelType;
import com.cydenix.base.model.cost.CostCityInfo;
import com.cydenix.base.model.documents.DateTimeData;
import com.cydenix.base.model.documents.value.TravelProcessValue;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.cost.CostMenuCallback;
import com.cydenix.invoice.ui.documents.SelectDateTimeDialog;
import com.cydenix.invoice.ui.remembercost.SelectCityActivity;

public class PublicTransitEditView extends ProcessTypeView
        implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Each date and city TextView keeps its chosen DateTimeData or CostCityInfo in its tag; the
     * tag stays null until something is picked or loaded.
     */
    private TextView startDateView;
    private TextView startCityView;
    private TextView arriveCityView;
    private TextView returnDateView;
    private RadioGroup typeRadioGroup;
    private View startDateLayout;
    private View returnDateLayout;
    private View changeButton;
    private View cityLayout;
    private View startDateTitleView;


    public PublicTransitEditView(@NonNull Context context) {
        this(context, null);
    }


    public PublicTransitEditView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.layout_public_transit, this);
        bindViews();
    }

    private void bindViews() {

        typeRadioGroup = (RadioGroup) findViewById(R.id.mRg);
        changeButton = findViewById(R.id.mBtChange);
        cityLayout = findViewById(R.id.mLLCity);
        startDateTitleView = findViewById(R.id.mTvStartDateTitle);
        startDateLayout = findViewById(R.id.mLLStartDate);
        startDateView = (TextView) findViewById(R.id.mTvStartDate);
        returnDateLayout = findViewById(R.id.mLLReturnDate);
        returnDateView = (TextView) findViewById(R.id.mTvReturnDate);
        startCityView = (TextView) findViewById(R.id.mTvStartCity);
        arriveCityView = (TextView) findViewById(R.id.mTvArriveCity);
        typeRadioGroup.setOnCheckedChangeListener(this);
        startDateLayout.setOnClickListener(this);
        returnDateLayout.setOnClickListener(this);
        startCityView.setOnClickListener(this);
        arriveCityView.setOnClickListener(this);
        changeButton.setOnClickListener(this);

    }

    /**
     * Hiding the group first checks the first button, the one setTravelProcessValue uses for any
     * value that is not round-trip. A hidden selector therefore always means one-way.
     */
    public void setRgVisibility(int visibility) {
        if (visibility == View.GONE)
            ((RadioButton) typeRadioGroup.getChildAt(0)).setChecked(true);
        typeRadioGroup.setVisibility(visibility);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The container two levels above the return date text is hidden for one-way and shown
        // otherwise. The chosen TravelType's param and name are then written into the value, so a
        // radio change alone updates the model.
        View parent = (View) returnDateView.getParent();
        TravelProcessValue value = getTravelProcessValue();
        TravelType travelType;
        if (checkedId == R.id.mRbSingle) {

            ((ViewGroup) parent.getParent()).setVisibility(GONE);
            startDateTitleView.setVisibility(GONE);
            travelType = TravelType.ONE_WAY;

        } else {
            ((ViewGroup) parent.getParent()).setVisibility(VISIBLE);
            travelType = TravelType.BACK_AND_FORTH;
            startDateTitleView.setVisibility(VISIBLE);

        }
        value.travelType = travelType.getParam();
        value.travelTypeName = travelType.getName();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.mTvStartCity:
                pickCity(startCityView);
                break;

            case R.id.mTvArriveCity:
                pickCity(arriveCityView);
                break;

            case R.id.mBtChange:
                swapCities();
                break;

            case R.id.mLLReturnDate:
                pickDate(returnDateView);
                break;

            case R.id.mLLStartDate:
                pickDate(startDateView);
                break;
        }
    }


    // Turns the city row away, swaps start and arrival city, then turns it back.
    private void swapCities() {
        // The swap needs both cities. If either is missing, a toast names the missing one and no
        // animation starts.
        CostCityInfo arriveCityInfo = (CostCityInfo) arriveCityView.getTag();
        CostCityInfo startCityInfo = (CostCityInfo) startCityView.getTag();
        if (startCityInfo == null) {
            ToastUtils.show("请选择出发城市");
            return;
        }
        if (arriveCityInfo == null) {
            ToastUtils.show("请选择到达城市");
            return;
        }
        // Rotates the city row from 0 to 90 degrees over 150 ms, where it is edge-on and
        // invisible. The second animation takes another 150 ms, so a full swap takes about 300 ms.
        float durationTime = 150;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 90);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration((long) durationTime);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                cityLayout.setRotationY(currentValue);
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The button stays disabled until the return animation ends, which stops repeated
                // taps from starting overlapping swaps.
                changeButton.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs while the row is edge-on, so the text change is hidden. Both tags are read
                // again, then each side's text, tag, city info, id and name are set from the other
                // side.
                CostCityInfo startCityInfo = (CostCityInfo) startCityView.getTag();
                CostCityInfo arriveCityInfo = (CostCityInfo) arriveCityView.getTag();
                startCityView.setText(arriveCityInfo.getName());
                startCityView.setTag(arriveCityInfo);
                travelProcessValue.setStartCityInfo(arriveCityInfo);
                travelProcessValue.beginPlaceId = arriveCityInfo.getId();
                travelProcessValue.beginPlace = arriveCityInfo.getName();
                arriveCityView.setText(startCityInfo.getName());
                arriveCityView.setTag(startCityInfo);
                travelProcessValue.setArriveCityInfo(startCityInfo);
                travelProcessValue.endPlaceId = startCityInfo.getId();
                travelProcessValue.endPlace = startCityInfo.getName();
                // Jumping to -90 makes the row come back from the opposite side, so it turns
                // forward instead of reversing.
                cityLayout.setRotationY(-90);
                restoreCityLayout(PublicTransitEditView.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();


    }


    static void restoreCityLayout(PublicTransitEditView publicTransitEditView) {
        publicTransitEditView.animateCityLayoutBack();
    }

    private void animateCityLayoutBack() {
        // Starts from the current rotation, -90 after a swap, and animates to 0 in 150 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(cityLayout.getRotationY(), 0);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(150);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                cityLayout.setRotationY(currentValue);
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Ends the swap cycle that swapCities began by disabling this button.
                changeButton.setEnabled(true);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();


    }


    /**
     * The callback compares view identity to pick the side, then updates the view and the value's
     * city info, id and name together. Any other view passed in is ignored.
     */
    private void pickCity(final TextView cityView) {

        SelectCityActivity.startWithCallback(getContext(), new SelectCityActivity.OnSelectCity() {
            @Override
            public void onCitySelected(CostCityInfo info) {
                if (cityView == startCityView) {
                    setStartCity(info);
                    travelProcessValue.setStartCityInfo(info);
                    travelProcessValue.beginPlaceId = info.getId();
                    travelProcessValue.beginPlace = info.getName();
                } else if (cityView == arriveCityView) {
                    setArriveCity(info);
                    travelProcessValue.setArriveCityInfo(info);
                    travelProcessValue.endPlaceId = info.getId();
                    travelProcessValue.endPlace = info.getName();
                }
            }
        });
    }

    private void pickDate(final TextView dateView) {
        // The dialog opens on the view's stored date, or on the default from getDateTimeData.
        final SelectDateTimeDialog selectDateTimeDialog = SelectDateTimeDialog.newInstance(getDateTimeData(dateView));
        selectDateTimeDialog.setCallback(new CostMenuCallback() {
            @Override
            public void onMenuItemSelected(int menuId, Object object) {
                DateTimeData dateTimeData = ((DateTimeData) object);
                // The start-after-return check runs only for round trips that already have a
                // return date. The return-before-start check runs whenever a start date exists,
                // since the return view is reachable only for round trips. getDateInt values are
                // compared, and equal values pass.
                if (dateView == startDateView && getReturnDate() != null
                        && typeRadioGroup.getCheckedRadioButtonId() != R.id.mRbSingle) {
                    DateTimeData returnDateTimeData = getReturnDate();
                    if (dateTimeData.getDateInt() > returnDateTimeData.getDateInt()) {
                        ToastUtils.show("出发日期不能大于返程日期");
                        return;
                    }
                }
                if (dateView == returnDateView && getStartDate() != null) {
                    DateTimeData returnDateTimeData = getStartDate();
                    if (returnDateTimeData.getDateInt() > dateTimeData.getDateInt()) {
                        ToastUtils.show("返程日期不能小于出发日期");
                        return;
                    }
                }
                // On any rejection the method returns before dismiss, so the dialog stays open for
                // another choice.
                if (timeLimit != null && !timeLimit.isAllowed(dateTimeData)) {
                    return;
                }

                if (dateView == startDateView) {
                    setStartDate(dateTimeData);
                    travelProcessValue.setStartDate(dateTimeData);
                    // The millisecond string mirrors the format that the base class parses back
                    // with Long.parseLong.
                    travelProcessValue.startAt = dateTimeData.getTimeInMillis(true) + "";
                } else if (dateView == returnDateView) {
                    setReturnDate(dateTimeData);
                    travelProcessValue.setEndDate(dateTimeData);
                    travelProcessValue.endAt = dateTimeData.getTimeInMillis(true) + "";
                }
                selectDateTimeDialog.dismiss();
            }
        });
        selectDateTimeDialog.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "SelectDateTimeDialog");
    }


    public CostCityInfo getArriveCity() {
        return (CostCityInfo) arriveCityView.getTag();
    }

    public DateTimeData getReturnDate() {
        return (DateTimeData) returnDateView.getTag();
    }

    public CostCityInfo getStartCity() {
        return (CostCityInfo) startCityView.getTag();
    }

    public DateTimeData getStartDate() {
        return (DateTimeData) startDateView.getTag();
    }

    /**
     * Null is ignored, so the previous tag and text stay in place.
     */
    public void setArriveCity(CostCityInfo arriveCity) {
        if (arriveCity == null) return;
        arriveCityView.setTag(arriveCity);
        arriveCityView.setText(arriveCity.getName());
    }

    public void setReturnDate(DateTimeData returnDate) {
        if (returnDate == null) return;
        returnDateView.setTag(returnDate);
        returnDateView.setText(returnDate.getDateStr());
    }

    public void setStartCity(CostCityInfo startCity) {
        if (startCity == null) return;
        startCityView.setTag(startCity);
        startCityView.setText(startCity.getName());
    }

    public void setStartDate(DateTimeData startDate) {
        if (startDate == null) return;
        startDateView.setTag(startDate);
        startDateView.setText(startDate.getDateStr());
    }

    @Override
    public void setTravelProcessValue(TravelProcessValue value) {
        // The base call runs first so that the value's date and city objects exist before the
        // views read them.
        super.setTravelProcessValue(value);
        setStartDate(value.getStartDate());
        setReturnDate(value.getEndDate());
        setStartCity(value.getStartCityInfo());
        setArriveCity(value.getArriveCityInfo());
        // Checking a button fires onCheckedChanged when the selection changes. That updates the
        // return-date visibility and writes travelType back into the value.
        if (TravelType.BACK_AND_FORTH.getParam().equals(value.travelType)) {
            ((RadioButton) typeRadioGroup.getChildAt(1)).setChecked(true);
        } else {
            ((RadioButton) typeRadioGroup.getChildAt(0)).setChecked(true);
        }
    }
}
