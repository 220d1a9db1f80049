/*
 * Shows the footer row of a travel section, which either offers a book-now button or collapses to
 * zero height. A tap maps the entry's trip type to a numeric code and asks the business server for
 * a travel login for the current document. On success it opens the returned address in the app's
 * web view. Loading is shown while the request runs and dismissed in both callbacks.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.ProcessType;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.value.TravelProcessValue;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.databinding.DelegateTravelFooterBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.ui.web.CommonWebViewActivity;
import com.google.auto.service.AutoService;

import org.json.JSONObject;

@AutoService(InjectInterface.class)
public class TravelFooterDelegate extends BaseItemDelegate<FormDataJsonBean, TravelFooterDelegate.ViewHolder> {

    @Override
    public boolean isForViewType(@NonNull FormDataJsonBean news, int position) {
        return TRAVEL_FOOTER_TYPE.equals(resolveTypeConstant(news.getType()));
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean item) {
        holder.setIsRecyclable(false);
        // The item's value must already be a TravelProcessValue; any other type fails the cast,
        // and a null value fails at the field read below.
        TravelProcessValue travelProcessValue = (TravelProcessValue) item.getValue();
        if (travelProcessValue.canRHTravelPreordain) {
            holder.binding.bookNowBtn.setVisibility(View.VISIBLE);
            holder.binding.bookNowBtn.setOnClickListener(v -> bookTrip(travelProcessValue, v));
        } else {
            // Without booking permission the button is hidden and the whole row is collapsed and
            // flagged hidden.
            holder.binding.bookNowBtn.setVisibility(View.GONE);  ViewUtil.setHeight(holder.itemView, 0);item.beHiden = true;
        }
    }

    private void bookTrip(TravelProcessValue value, View v) {
        BusinessServerApiImpl serverApi = new BusinessServerApiImpl();
        if (documentsHelper.activity != null) documentsHelper.activity.showLoading();
        // Trip types map to codes as hotel 3, plane 2, train 4 and use-car 5; any other or null
        // tripType keeps 1.
        int type = 1;
        if (ProcessType.HOTEL.name().equals(value.tripType)) type = 3;
        else if (ProcessType.PLANE.name().equals(value.tripType)) type = 2;
        else if (ProcessType.TRAIN.name().equals(value.tripType)) type = 4;
        else if (ProcessType.USE_CAR.name().equals(value.tripType)) type = 5;
        // Sends the helper's id or template id and the code as text; activity is null-checked in
        // both callbacks, as it is before the request.
        serverApi.travelLogin(documentsHelper.getIdOrTemplateId(), type + "", new CallBack<String>() {
            @Override
            public void onFailed(int code, String status, String message) {
                if (documentsHelper.activity != null) documentsHelper.activity.dismissLoading();
                ToastUtils.show(message);
            }
            @Override
            public void onSuccess(String dataStr, String status, String message) {
                if (documentsHelper.activity != null) documentsHelper.activity.dismissLoading();
                try {
                    // The address is read under the DATA key from the status argument parsed as
                    // JSON; an empty result opens nothing, and a parse failure is only logged.
                    JSONObject jsonObject = new JSONObject(status);
                    String GoSupportUrl = jsonObject.optString(ConstantConfig.DATA.getValue());
                    if (!TextUtils.isEmpty(GoSupportUrl)) {
                        CommonWebViewActivity.startWithLocationAndType(v.getContext(), GoSupportUrl, 2, true, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        final DelegateTravelFooterBinding binding = DelegateTravelFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public DelegateTravelFooterBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateTravelFooterBinding mBinding) {
            super(itemView);
            binding = mBinding;
        }
    }
}
