/*
 * Lets the user choose how one trip leg is made and shows the matching form. The train, plane,
 * car, use-car and other types share one PublicTransitEditView, and the hotel type uses a
 * HotelEditView. setFormDataJsonBean loads the options and the saved value. selectItem then hides
 * the other form, hands the chosen one the TravelProcessValue kept in the form data, and records
 * the trip type on it. setFormDataJsonBean must run before the category click or any selectItem
 * call, since both read formData and items.
 */
package com.cydenix.invoice.widget.layout.process;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.cydenix.base.RadioSelectActivity;
import com.cydenix.base.model.ProcessType;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.ItemsBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.documents.value.TravelProcessValue;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProcessEditView extends RelativeLayout implements View.OnClickListener {

    public interface OnDelete {
        void onDeleteClicked();
    }
    private FormDataJsonBean formData;
    private ProcessType currentProcessType;
    private ProcessTypeView currentProcessTypeView;
    private View deleteView;//删除按钮
    private SelectToAnotherView categoryView;//点击选择交通方式
    private PublicTransitEditView publicTransitView;//公共交通
    private HotelEditView hotelView;

    private List<ItemsBean> items;//所有运输方式的选项
    private ItemsBean selectedItem;//最终选中的交通方式

    public OnDelete onDelete;//删除button的点击事件回调
    private Map<ProcessType, ProcessTypeView> viewsByType = new HashMap<>();//集合,根据运输工具的返回值判断
    private HotelEditView.OnClickSelectPerson clickPerson;//点击同住人按钮

    /**
     * The three-argument constructor runs with a null class name and no attributes; className is
     * set only after it returns.
     */
    public ProcessEditView(Context context, String mClassName){
        this(context,  null,null);
        this.className = mClassName;
    }
    public ProcessEditView(Context context, String mClassName, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_edit_process, this);
        initViews();

    }

    /**
     * Converts the form's value in place. A null value becomes a new empty TravelProcessValue, an
     * existing TravelProcessValue is returned as is, and anything else is parsed from its toString
     * text with Gson. Any exception, such as a parse failure, replaces the value with a new empty
     * one. Because each result is stored back, later calls return the same object that the form
     * edits.
     */
    private TravelProcessValue ensureTravelValue(FormDataJsonBean data) {
        Object value = data.getValue();
        try {
            if (value == null) {
                TravelProcessValue travelProcessValue = new TravelProcessValue();
                data.setValue(travelProcessValue);
                return travelProcessValue;
            } else {
                if (data.getValue() instanceof TravelProcessValue) {
                    return (TravelProcessValue) data.getValue();
                } else {
                    TravelProcessValue tmp = new Gson().fromJson(data.getValue().toString(), TravelProcessValue.class);
                    data.setValue(tmp);
                    return tmp;
                }
            }
        } catch (Exception ignore) {
            TravelProcessValue travelProcessValue = new TravelProcessValue();
            data.setValue(travelProcessValue);
            return travelProcessValue;
        }
    }


    private void initViews() {
        deleteView = findViewById(R.id.ddhv_delete);
        categoryView = findViewById(R.id.mStaToSelectCategory);
        publicTransitView = findViewById(R.id.mPublicTransit);
        hotelView = findViewById(R.id.mHotelEditView);
        categoryView.setOnClickListener(this);
        deleteView.setOnClickListener(this);

        // Five keys point to the same view, so the map holds two distinct views and loops over it
        // visit the shared one five times.
        viewsByType.put(ProcessType.TRAIN, publicTransitView);
        viewsByType.put(ProcessType.PLANE, publicTransitView);
        viewsByType.put(ProcessType.CAR, publicTransitView);
        viewsByType.put(ProcessType.USE_CAR, publicTransitView);
        viewsByType.put(ProcessType.OTHER, publicTransitView);
        viewsByType.put(ProcessType.HOTEL, hotelView);
    }
    private String className;

    private void openTransportPicker() {

        SelectDataEvent selectDataEvent = new SelectDataEvent(formData.getType(), formData.calcLocation, selectedItem,className);
        // The cast requires getItems to have returned an ArrayList; otherwise it throws
        // ClassCastException.
        RadioSelectActivity.start(getContext(), "出行方式", selectDataEvent, (ArrayList<ItemsBean>) items);
    }

    //选择交通方式的回调
    public void selectItem(ItemsBean itemsBean) {
        try {
            // The item id must be the exact name of a ProcessType constant; otherwise a toast
            // shows and nothing in this view changes.
            currentProcessType = ProcessType.valueOf(itemsBean.getId());
        } catch (Exception ignore) {
            ToastUtils.show("不支持的类型");
            return;
        }
        selectedItem = itemsBean;
        categoryView.setSelectString(itemsBean.getValue());

        ProcessTypeView nextType = viewsByType.get(currentProcessType);
        //当前所需要展示的View
        for (Map.Entry<ProcessType, ProcessTypeView> entry : viewsByType.entrySet()) {
            ProcessTypeView view = entry.getValue();
            // Views are compared by identity, so every entry for the shared transit view gets the
            // same visibility.
            if (nextType == view) {
                view.setVisibility(View.VISIBLE);
                currentProcessTypeView = view;
            } else {
                view.setVisibility(View.GONE);
            }
        }

        // The form receives the value before the trip type fields below are written.
        currentProcessTypeView.setTravelProcessValue(ensureTravelValue(formData));

        if (nextType instanceof PublicTransitEditView) {
            // The use-car type hides the transit form's radio group, and the other transit types
            // show it.
            if (currentProcessType == ProcessType.USE_CAR) {
                ((PublicTransitEditView) nextType).setRgVisibility(View.GONE);
            } else {
                ((PublicTransitEditView) nextType).setRgVisibility(View.VISIBLE);
            }
        } else {
            //选择同住人
            ((HotelEditView) nextType).setOnClickSelectPerson(clickPerson);
        }
        // This returns the object already stored by the call above, so the trip type lands in the
        // value the form holds.
        TravelProcessValue travelProcessValue = ensureTravelValue(formData);
        travelProcessValue.tripType = itemsBean.getId();
        travelProcessValue.tripTypeName = itemsBean.getValue();
        travelProcessValue.tripTypeIcon = itemsBean.getIcon();
    }

    public ProcessType getCurrentProcessType() {
        return currentProcessType;
    }

    public ProcessTypeView getCurrentProcessTypeView() {
        return currentProcessTypeView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mStaToSelectCategory://选择交通方式
                openTransportPicker();
                break;
            case R.id.ddhv_delete:
                if (onDelete != null) {
                    onDelete.onDeleteClicked();
                }
                break;
        }
    }

    public void setClickPerson(HotelEditView.OnClickSelectPerson clickPerson) {
        // The hotel view is wired at once, and the listener is also kept so selectItem can set it
        // again whenever the hotel form is chosen.
        HotelEditView hotelEditView = (HotelEditView) viewsByType.get(ProcessType.HOTEL);
        this.clickPerson = clickPerson;
        hotelEditView.setOnClickSelectPerson(clickPerson);
    }

    /**
     * Passes the item whose id matches str to selectItem, so the form for that type is shown.
     */
    public void setCurrentItem(String str) {
        currentProcessType = ProcessType.valueOf(str);
        for (ItemsBean item : items) {
            if (str.equals(item.getId())) {
                selectItem(item);
                break;
            }
        }
    }

    public void setFormDataJsonBean(FormDataJsonBean formDataJsonBean) {
        this.formData = formDataJsonBean;
        this.items = formDataJsonBean.getItems();
        // items must hold at least one entry; the first one is the default when no trip type is
        // saved.
        selectedItem = this.items.get(0);
        TravelProcessValue travelProcessValue = ensureTravelValue(formData);
        String tripType = travelProcessValue.tripType;
        // A saved trip type that matches no item id selects nothing, leaving every form's
        // visibility as it was.
        if (!TextUtils.isEmpty(tripType)) {
            for (ItemsBean item : this.items) {
                if (tripType.equals(item.getId())) {
                    selectItem(item);
                    break;
                }
            }
        } else {
            selectItem(selectedItem);
        }
    }

    public void setOnDelete(OnDelete onDelete) {
        this.onDelete = onDelete;
    }

    public void setTimeLimit(ProcessTypeView.TimeLimit timeLimit) {
        for (Map.Entry<ProcessType, ProcessTypeView> entry : viewsByType.entrySet()) {
            final ProcessTypeView view = entry.getValue();
            // The shared transit view receives the same limit once per key.
            view.setTimeLimit(timeLimit);
        }
    }

    public void setCurrentItem(ItemsBean item) {
        selectItem(item);
    }



}
