/*
 * Shows a city-type form field: its label and the chosen city name. In read-only mode the stored
 * value is converted to CityValue and its city, or the placeholder, is shown. In editable mode, a
 * click launches SelectCityActivity with a SelectDataEvent. When a later bind finds refreshItem
 * equal to 2, the CostCityInfo in item.dataEvent becomes a new CityValue. For subsidy city fields
 * an asynchronous subsidy-flag request then passes its result to
 * documentsHelper.onSubsidyFlagLoaded. As in the checkbox delegate, frist limits the default fill
 * to the first bind and refreshItem is reset after each bind.
 */
package com.cydenix.invoice.ui.documents.adapter;

import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.remembercost.SelectCityActivity;
import com.briletec.model.cost.CostCityInfo;
import com.briletec.model.documents.FormDataJsonBean;
import com.briletec.model.documents.SelectDataEvent;
import com.briletec.model.documents.SubsidyFlagInfo;
import com.briletec.model.documents.value.CityValue;

import f.d.a.d.h.DocumentsHelper;
import f.d.a.d.h.l2.ItemDelegate;
import f.d.a.d.h.ApprovalNodeType;
import f.d.a.e.ClickGuard;
import f.e.a.a.j.ResponseCallback;

public class SelectCityDelegate extends ItemDelegate<FormDataJsonBean, SelectCityDelegate.ViewHolder> {
    private DocumentsHelper documentsHelper;

    public SelectCityDelegate(DocumentsHelper documentsHelper) {
        this.documentsHelper = documentsHelper;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.delegate_select_type_view, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        return TYPE_CITY.equals(typeOf(news.getType()));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, final FormDataJsonBean item) {
        // Not recycled, so the listeners and visibility set here stay with this position.
        holder.setIsRecyclable(false);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //在readOnly的情况下,不允许点击;
                if (documentsHelper.isReadOnly() && !item.isEnableChange || item.isDisable()) {
                    return;
                }
                if (!ClickGuard.check(SelectCityDelegate.class.getSimpleName())) {
                    return;
                }
                // Unlike the checkbox event, this one carries no current value, only type,
                // calcLocation and eventTag.
                SelectDataEvent dataEvent = new SelectDataEvent(item.getType(), item.calcLocation, documentsHelper.eventTag);
                SelectCityActivity.launch(holder.mName.getContext(), dataEvent);
            }
        };
        holder.mName.setText(item.getText());
        holder.mMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        if (documentsHelper.isReadOnly()) {
            //只读
            setEditable(holder.mInput, false);
            holder.mMust.setVisibility(View.GONE);
            holder.mImg.setVisibility(View.INVISIBLE);
            setTextEnabled(holder.mName, documentsHelper.isReadOnly());
            try {
                if (item.getValue() != null) {
                    // A Gson round trip turns whatever object getValue() holds into a CityValue. A
                    // null or empty city shows the placeholder, as does any conversion failure.
                    CityValue value = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), CityValue.class);
                    if (!TextUtils.isEmpty(value.getCity())) {
                        holder.mInput.setText(value.getCity());
                    } else {
                        holder.mInput.setText(ApprovalNodeType.LINE.getValue());
                    }
                } else {
                    holder.mInput.setText(ApprovalNodeType.LINE.getValue());
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.mInput.setText(ApprovalNodeType.LINE.getValue());
            }

        } else {
            //禁用处理
            if (item.isDisable()) {
                holder.mGroup1.setBackgroundColor(getColor(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
                setTextEnabled(holder.mName, item.isDisable());
                setTextEnabled(holder.mInput, item.isDisable());
                holder.mImg.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
            }
            //光标
            bindInputView(holder.mInput, item, InputType.TYPE_NULL);
            holder.mInput.setOnClickListener(listener);
            holder.itemView.setOnClickListener(listener);
            //第一次展示的时候,设置默认值;
            if (item.frist == 0) {
                item.frist = 1;
                //判断是否是联动启用
                if (item.isEnableChange || item.getValue() != null) {
                    try {
                        //设置默认值
                        if (item.getValue() != null) {
                            CityValue value = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getValue()), CityValue.class);
                            // The converted CityValue is written back, so later reads of the value
                            // find a CityValue rather than the raw object.
                            item.setValue(value);
                            holder.mInput.setText(value.getCity());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            //2 刷新数据
            if (item.refreshItem == 2) {
                SelectDataEvent dataEvent = item.dataEvent;
                CostCityInfo data = (CostCityInfo) dataEvent.data;
                // Commas in the full name become slashes; for example "A,B,C" displays as "A/B/C".
                // The stored city below is read back from this text, so it matches what is shown.
                holder.mInput.setText(data.getFullName().replaceAll(",", "/"));
                CityValue value = new CityValue();
                value.setCity(holder.mInput.getText().toString());
                // Scope and id come from the selected CostCityInfo, and the id is used for the
                // subsidy request.
                value.setCityScope(data.scope);
                value.setCityId(data.getId());
                item.setValue(value);

                //判断改数据是否关联补贴的权限
                if (ApprovalNodeType.SUBSIDY.getValue().equals(item.getSubtype()) && ApprovalNodeType.CITY.getValue().equals(item.getKeyName())) {
                    //这是绑定的关键
                    final FormDataJsonBean itemCopy = item;
                    //当选择了新的城市的时候,需要请求相应的接口获取对应的flag
                    documentsHelper.apiService.requestSubsidyFlag(value.getCityId(), documentsHelper.getSubsidyKey(item), documentsHelper.getSubsidyExtra(item), new ResponseCallback<SubsidyFlagInfo>() {
                        @Override
                        public void onSuccess(SubsidyFlagInfo object, String code, String msg) {
                            documentsHelper.onSubsidyFlagLoaded(itemCopy, object);
                        }

                        @Override
                        public void onFailure(int httpCode, String code, String msg) {

                        }
                    });
                }
            }
        }
        //所有标志复原
        item.refreshItem = -1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dstv_name)
        public TextView mName;
        @BindView(R.id.dstv_label)
        public EditText mInput;
        @BindView(R.id.dstv_img)
        public ImageView mImg;
        @BindView(R.id.mark_must)
        public TextView mMust;
        @BindView(R.id.dstv_group1)
        public LinearLayout mGroup1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
