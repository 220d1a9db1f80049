/*
 * Binds a form item whose type resolves to CITY_TYPE to a row that shows the field's title and the
 * chosen city, and opens SelectCityActivity when tapped. The activity receives a SelectDataEvent
 * carrying the item type, calcLocation and the helper's eventTag. The chosen city is read on a
 * later bind, when item.refreshItem is 2, from item.dataEvent.data as a CostCityInfo. It is stored
 * on the item as a CityValue and may start a subsidy-flag or travel-allowance request whose result
 * goes back through documentsHelper. Approval mode (isModeThree) and the normal editing mode use
 * separate display rules. The item fields frist and refreshItem decide which steps repeat on later
 * binds.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.cost.CostCityInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.documents.SubsidyFlagInfo;
import com.cydenix.base.model.documents.value.CityValue;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateSelectTypeViewBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.ui.remembercost.SelectCityActivity;
import com.cydenix.invoice.util.FastClickUtils;
import com.google.auto.service.AutoService;

/**
 * AutoService writes a META-INF/services entry for InjectInterface, so a ServiceLoader lookup of
 * that interface can find this delegate without explicit registration.
 */
@AutoService(InjectInterface.class)
public class SelectCityDelegate extends BaseItemDelegate<FormDataJsonBean, SelectCityDelegate.ViewHolder> {

    @Override public boolean isForViewType(FormDataJsonBean news, int position) {
        // The delegate claims an item only when the inherited resolveTypeConstant maps the item's
        // raw type string to CITY_TYPE.
        return CITY_TYPE.equals(resolveTypeConstant(news.getType()));
    }

    @Override public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean item) {
        // Keeps this holder out of RecyclerView's recycle pool, so the listeners and label text
        // set below are never reused for another item's position.
        holder.setIsRecyclable(false);
        // The listener returns at once for disabled items, or when FastClickUtils reports a fast
        // repeat under this delegate's key. It does not wait for a result; the pick is read below
        // from item.dataEvent once refreshItem is 2.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (item.isDisable()) {
                    return;
                }
                if (!FastClickUtils.isNotFastClick("SelectCityDelegate")) {
                    return;
                }
                SelectDataEvent dataEvent = new SelectDataEvent(item.getType(), item.calcLocation, documentsHelper.eventTag);
                SelectCityActivity.startWithData(holder.binding.dstvName.getContext(), dataEvent);
            }
        };
        holder.binding.dstvName.setText(item.getText());
        // The default required marker; approval mode overrides it below so that only editable
        // fields show it.
        holder.binding.markMust.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        // In approval mode the row is interactive only when isApprovalEditable is true: only then
        // are click listeners attached and the arrow shown. A read-only field with no usable city
        // shows the ConstantConfig.LINE placeholder instead of staying blank.
        if (documentsHelper.isModeThree()) {
            //设置点击事件
            if (item.isApprovalEditable()) {
                holder.binding.dstvLabel.setOnClickListener(listener);
                holder.itemView.setOnClickListener(listener);
            }
            // Grays the title only for fields the approver cannot edit.
            setDarkOrGrayTextColor(holder.binding.dstvName, !item.isApprovalEditable() && documentsHelper.isModeThree());
            //赋值
            bindEditText(holder.binding.dstvLabel, item, 0);
            holder.binding.markMust.setVisibility(item.isApprovalEditable() && item.isRequired() ? View.VISIBLE : View.GONE);
            //图表箭头
            holder.binding.dstvImg.setVisibility(item.isApprovalEditable() ? View.VISIBLE : View.GONE);
            // Round-trips the stored value through Gson (toJson, then fromJson) so that whatever
            // object type it holds becomes a CityValue. The converted object is written back only
            // when its city is non-empty, so later reads see a CityValue.
            try {
                if (item.getValue() != null) {
                    String gsonStr = documentsHelper.gson.toJson(item.getValue());
                    CityValue cityValue = documentsHelper.gson.fromJson(gsonStr, CityValue.class);
                    if (!TextUtils.isEmpty(cityValue.getCity())) {
                        item.setValue(cityValue);
                        holder.binding.dstvLabel.setText(cityValue.getCity());
                    } else {
                        if (!item.isApprovalEditable()) {
                            holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                        }
                    }
                } else {
                    if (!item.isApprovalEditable()) {
                        holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (!item.isApprovalEditable()) {
                    holder.binding.dstvLabel.setText(ConstantConfig.LINE.getValue());
                }
            }
        } else {
            // Applies gray background, gray text and a hidden arrow only to disabled items;
            // enabled rows keep the inflated layout's look, which is fresh because the holder is
            // not recycled.
            if (item.isDisable()) {
                holder.binding.dstvGroup1.setBackgroundColor(getColorById(item.isDisable() ? R.color.common_bg_disable_gray : R.color.android_white));
                setDarkOrGrayTextColor(holder.binding.dstvName, item.isDisable());
                setDarkOrGrayTextColor(holder.binding.dstvLabel, item.isDisable());
                holder.binding.dstvImg.setVisibility(item.isDisable() ? View.GONE : View.VISIBLE);
            }
            //赋值
            bindEditText(holder.binding.dstvLabel, item, 0);
            //设置点击事件
            holder.binding.dstvLabel.setOnClickListener(listener);
            holder.itemView.setOnClickListener(listener);
            // frist is stored on the item, not the holder, so the initial Gson conversion runs
            // once per item across all binds. It is set to 1 before the work so that a failed
            // conversion is not retried.
            if (item.frist == 0) {
                item.frist = 1;
                // If isEnableChange is true but the value is null, the inner check skips
                // everything and the label keeps the text from bindEditText.
                if (item.isEnableChange || item.getValue() != null) {
                    try {
                        if (item.getValue() != null) {
                            String gsonStr = documentsHelper.gson.toJson(item.getValue());
                            CityValue cityValue = documentsHelper.gson.fromJson(gsonStr, CityValue.class);
                            item.setValue(cityValue);
                            holder.binding.dstvLabel.setText(cityValue.getCity());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        //通过 dataEvent  拿到选中值
        if (item.refreshItem == 2) {
            CostCityInfo bean = (CostCityInfo) item.dataEvent.data;
            // The comma-separated full name is shown with slashes, for example "A,B,C" becomes
            // "A/B/C". The CityValue stores this displayed text, slashes included, as its city.
            holder.binding.dstvLabel.setText(bean.getFullName().replaceAll(",", "/"));
            CityValue cityValue = new CityValue();
            cityValue.setCity(holder.binding.dstvLabel.getText().toString());
            cityValue.setCityScope(bean.scope);
            cityValue.setCityId(bean.getId());
            item.setValue(cityValue);
            //1.判断是否有补贴信息 调用接口判断是否显示补贴信息
            if (ConstantConfig.SUBSIDY.getValue().equals(item.getSubtype()) && ConstantConfig.CITY.getValue().equals(item.getKeyName())) {
                String typeId = documentsHelper.getValueByKeys(item, ConstantConfig.SUBSIDYTYPEID.getValue());
                if (typeId != null) {
                    documentsHelper.serverApi.findSubsidyFlag(documentsHelper.getUserDepartmentId(), cityValue.getCityId(), documentsHelper.getPositionValue(item), typeId,
                            documentsHelper.getUserId(), new CallBack<SubsidyFlagInfo>() {
                                @Override public void onSuccess(SubsidyFlagInfo data, String code, String msg) {
                                    documentsHelper.postSubsidyEvents(item, data);
                                }

                                @Override public void onFailed(int code, String errorCode, String msg) {

                                }
                            });
                }
            } //2 判断是否有出差补助 调用接口判断是否显示
            else if (ConstantConfig.CONSUMECITY.getValue().equals(item.getKeyName()) && ConstantConfig.CITY.getValue().equals(item.getType())) {
                documentsHelper.serverApi.getUserTravelAllowanceAmount(cityValue.getCityId(),
                        documentsHelper.getUserId(), documentsHelper.getExpenseTypeId(), new CallBack<String>() {
                            @Override public void onFailed(int code, String errorCode, String msg) {
                                ToastUtils.show(msg);
                            }

                            @Override public void onSuccess(String data, String code, String msg) {
                                String amount = TextUtils.isEmpty(data) ? "0" : data;
                                documentsHelper.postAmountEvent(item, amount);
                            }
                        });
            }
        }
        // Reset on every bind, so the pick handling and its network calls run only on the bind
        // that received the selection.
        item.refreshItem = -1;
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        DelegateSelectTypeViewBinding binding =
                DelegateSelectTypeViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    /**
     * Holds the generated binding so bind code reaches the row's views directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateSelectTypeViewBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateSelectTypeViewBinding mBinding) {
            super(itemView);
            this.binding = mBinding;
        }
    }
}
