/*
 * Shows a form field that lists linked mileage records as a nested list, with a title carrying the
 * row count, a delete action per row and an add button that opens the mileage picker.
 * onBindItemViewHolder creates one row adapter per bean, caches it on bean.quickAdapter and
 * reattaches it on later binds. deleteItem, openMileageDetail and openMileageList handle a row
 * delete, a row tap and the add button. Deletes and picker results both rewrite the bean's list
 * and its value of record ids, and then call documentsHelper.refreshMileageLinks. titleHolders
 * lets the data observer, attached once per adapter, reach whichever holder currently shows that
 * adapter.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.mileage.MileageItemBean;
import com.cydenix.common.util.KotlinExtensionsKt;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateMileageBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.ui.mileage.MileageDepartureActivity;
import com.cydenix.invoice.ui.mileage.MileageListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.auto.service.AutoService;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

@AutoService(InjectInterface.class)
public class MileageDelegate extends BaseItemDelegate<FormDataJsonBean, MileageDelegate.ViewHolder> {

    /**
     * Maps each row adapter to the holder that last bound it. Weak keys and weak values let
     * dropped adapters and holders be collected without any removal code.
     */
    private final Map<BaseQuickAdapter, WeakReference<ViewHolder>> titleHolders = new WeakHashMap<>();

    /**
     * 删除公里故
     */
    private void deleteItem(final FormDataJsonBean bean, BaseQuickAdapter quickAdapter, View view, int position) {

        // Only the delete child view acts. The rows are copied into a new list before removal, and
        // that one list becomes both the bean list and the adapter data. For example, deleting
        // position 1 from rows with ids A, B, C leaves the value [A, C].
        if (view.getId() == R.id.tv_delete) {
            ArrayList<MileageItemBean> result = new ArrayList<>();
            result.addAll(quickAdapter.getData());
            result.remove(position);

            bean.setList(result);

            quickAdapter.setNewData(result);

            ArrayList<Object> value = new ArrayList<>();
            for (MileageItemBean item : result) {
                value.add(item.getId());
            }
            bean.setValue(value);

            documentsHelper.refreshMileageLinks(bean);


        }
    }

    /**
     * 查看公里故
     */
    private void openMileageDetail(BaseQuickAdapter quickAdapter, View view, int position) {
        // Opens the detail screen of the tapped record, found by its id.
        List<MileageItemBean> beans = quickAdapter.getData();
        MileageItemBean itemBean = beans.get(position);
        MileageDepartureActivity.startWithRecordAndBottom(documentsHelper.activity, itemBean.getId(), false);
    }

    /**
     * 添加公里故
     */
    private void openMileageList(final FormDataJsonBean bean, View view) {
        // The event carries the bean's current list so the picker starts from the present
        // selection. The template id is passed as contract id only when documentsHelper.itemCount2
        // is 3 or 4; otherwise an empty string is passed.
        final SelectDataEvent dataEvent = new SelectDataEvent(bean.getType(), bean.calcLocation, bean.getList(), documentsHelper.eventTag);
        String contractId = documentsHelper.itemCount2 == 3 || documentsHelper.itemCount2 == 4 ? documentsHelper.template.getId() : "";
        MileageListActivity.startForSelect(documentsHelper.activity, 2, dataEvent, contractId);
    }


    @Override
    public boolean isForViewType(FormDataJsonBean item, int position) {
        final String type = item.getType();
        return CONNECT_MILEAGE_TYPE.equals(BaseItemDelegate.resolveTypeConstant(type));
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, final FormDataJsonBean bean) {
        BaseQuickAdapter quickAdapter;
        // On the first bind the adapter is created with no rows; the steps further down fill it
        // from the bean.
        if (bean.quickAdapter == null) {
            final List<MileageItemBean> result = null;
            quickAdapter = new BaseQuickAdapter<MileageItemBean, BaseViewHolder>(R.layout.item_mileage_delegate, result) {
                @Override
                public void convert(@NonNull @NotNull BaseViewHolder helper, MileageItemBean item) {
                    // Missing values show as "0" for numbers and as empty text otherwise. createAt
                    // is parsed as epoch milliseconds with Long.parseLong, which throws on a null
                    // or non-numeric value. The delete button is visible outside mode three only,
                    // but its listener is registered regardless.
                    helper.setText(R.id.tv_miles, "公里数：" + KotlinExtensionsKt.nullToDefault(item.getMileageEnd(), "0") + "KM");
                    helper.setText(R.id.tv_reason, KotlinExtensionsKt.nullToEmpty(item.getReason()));
                    helper.setText(R.id.tv_start, KotlinExtensionsKt.nullToEmpty(item.getPointOfStart()));
                    helper.setText(R.id.tv_end, KotlinExtensionsKt.nullToEmpty(item.getPointOfEnd()));
                    helper.setText(R.id.tv_money, ConstantConfig.CNY.getValue() + KotlinExtensionsKt.nullToDefault(item.getSubsidies(), "0"));
                    helper.setText(R.id.tv_subsidy, "补贴: " + ConstantConfig.CNY.getValue() + KotlinExtensionsKt.nullToDefault(item.getRuleSubsidy(), "0") + "/KM");
                    long time = Long.parseLong(item.getCreateAt());
                    helper.setText(R.id.tv_date, new SimpleDateFormat("yyyy-MM-dd").format(new Date(time)));
                    helper.setGone(R.id.tv_delete, !documentsHelper.isModeThree());
                    helper.addOnClickListener(R.id.tv_delete);
                }
            };

            // Child clicks go to deleteItem, which ignores every child view except the delete
            // button.
            quickAdapter.setOnItemChildClickListener((adapter, view, position2) -> {
                deleteItem(bean, adapter, view, position2);
            });

            holder.binding.rvList.setAdapter(quickAdapter);

            final BaseQuickAdapter finalQuickAdapter = quickAdapter;
            // Keeps the title count in step with the data. For example, 3 rows show "（3）", and 0
            // rows show no count at all. The title is written to the holder currently showing this adapter.
            quickAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    String count = "（" + finalQuickAdapter.getData().size() + "）";
                    if (finalQuickAdapter.getData().size() == 0) {
                        count = "";
                    }
                    WeakReference<ViewHolder> ref = titleHolders.get(finalQuickAdapter);
                    ViewHolder current = ref == null ? null : ref.get();
                    // The adapter check skips a holder that has since been rebound to another
                    // field's adapter.
                    if (current != null && current.binding.rvList.getAdapter() == finalQuickAdapter) {
                        current.binding.tvTotalSize.setText(bean.getText() + count);
                    }
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);
                    String count = "（" + finalQuickAdapter.getData().size() + "）";
                    if (finalQuickAdapter.getData().size() == 0) {
                        count = "";
                    }
                    WeakReference<ViewHolder> ref = titleHolders.get(finalQuickAdapter);
                    ViewHolder current = ref == null ? null : ref.get();
                    if (current != null && current.binding.rvList.getAdapter() == finalQuickAdapter) {
                        current.binding.tvTotalSize.setText(bean.getText() + count);
                    }
                }
            });
            bean.quickAdapter = quickAdapter;
        } else {
            // Reuse path: the cached adapter is attached to this holder's list under a new layout
            // manager.
            holder.binding.rvList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            quickAdapter = (BaseQuickAdapter) bean.quickAdapter;
            holder.binding.rvList.setAdapter(quickAdapter);
        }
        // Recorded on every bind, so the observer updates the holder that now shows this adapter.
        titleHolders.put(quickAdapter, new WeakReference<>(holder));

        // Row taps are wired again on every bind, including on a reused adapter.
        quickAdapter.setOnItemClickListener((adapter, view, position1) -> {
            openMileageDetail(adapter, view, position1);
        });
        // refreshItem 2 takes the picked records from bean.dataEvent.data and rebuilds them as
        // MileageItemBean objects through JSON. It then replaces the bean's value with their ids,
        // and replaces both the bean list and the rows with them.
        if (bean.refreshItem == 2) {//增加
            final Object result = bean.dataEvent.data;
            final Type type = new TypeToken<List<MileageItemBean>>() {
            }.getType();
            final List<MileageItemBean> selectedBeans = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(result), type);
            ArrayList<Object> value = new ArrayList<>();
            for (MileageItemBean item : selectedBeans) {
                value.add(item.getId());
            }
            bean.setValue(value);

            bean.setList(selectedBeans);
            quickAdapter.setNewData(selectedBeans);
            documentsHelper.refreshMileageLinks(bean);
        }

        // On the first bind only (frist moving from 0 to 1), the bean's list is rebuilt as
        // MileageItemBean objects and loaded. This runs after the refreshItem 2 step, so a first
        // bind that also carries a pick reloads the list that step just stored.
        if (bean.frist == 0) {
            bean.frist = 1;
            final Type type = new TypeToken<List<MileageItemBean>>() {
            }.getType();
            final List<MileageItemBean> result = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(bean.getList()), type);
            bean.setList(result);
            quickAdapter.setNewData(result);
        }


        // Mode three hides the required mark and the add button; other modes show both.
        if (documentsHelper.isModeThree()) {
            holder.binding.tvTotalSizeRequired.setVisibility(View.GONE);
            holder.binding.layoutAdd.setVisibility(View.GONE);
        } else {
            holder.binding.tvTotalSizeRequired.setVisibility(View.VISIBLE);
            holder.binding.layoutAdd.setVisibility(View.VISIBLE);
        }

        holder.binding.layoutAdd.setOnClickListener(view -> {
            openMileageList(bean, view);
        });
        // The title is also set here because the observer fires only when the data changes, not on
        // a plain rebind.
        String totalCount = quickAdapter.getData().size() == 0 ? "" : "（" + quickAdapter.getData().size() + "）";
        holder.binding.tvTotalSize.setText(bean.getText() + totalCount);
        // Cleared so that a rebind does not apply the same pick again.
        bean.refreshItem = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        DelegateMileageBinding binding = DelegateMileageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateMileageBinding binding;

        public ViewHolder(@NonNull View itemView, @NonNull DelegateMileageBinding mBinding) {
            super(itemView);
            this.binding = mBinding;
        }
    }
}
