/*
 * Shows one level of the cost-type tree as a vertical list and reports a tapped entry to a single
 * registered listener. Its list is shared with CityAdapter, so setData replaces the contents in
 * place and setCurrentId stores the highlighted id and redraws. The view inflates itself in both
 * constructors, so it works whether created from XML or from code.
 */
package com.cydenix.invoice.ui.costtype;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.model.cost.CostTypeTreeInfo;
import com.cydenix.common.listener.OnItemSelectListener;
import com.cydenix.invoice.databinding.CityListBinding;
import com.cydenix.invoice.ui.costtype.adpter.CityAdapter;

import java.util.ArrayList;
import java.util.List;

public class CityBottomView extends LinearLayout {

    private CityListBinding binding;
    private CityAdapter adapter;
    /**
     * Owned list passed to the adapter once; it must be changed in place, not reassigned, for the
     * adapter to see new data.
     */
    private List<CostTypeTreeInfo> cityList = new ArrayList<>();

    public CityBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CityBottomView(Context context) {
        super(context);
        initView();
    }

    public interface OnCitySelectLinstener {
        void onCitySelected(CostTypeTreeInfo addressCityInfo);
    }

    private OnCitySelectLinstener listener;

    public void initView() {
        binding = CityListBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.cityRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CityAdapter(cityList);
        binding.cityRecyclerview.setAdapter(adapter);
        // Taps are forwarded only when a listener is set; without one they are dropped.
        adapter.setItemSelectListener(new OnItemSelectListener<CostTypeTreeInfo>() {
            @Override
            public void onItemSelect(View view, CostTypeTreeInfo addressCityInfo, int position) {
                if (listener != null) {
                    listener.onCitySelected(addressCityInfo);
                }
            }
        });
    }

    /**
     * Copies listAll into the shared list, so later changes to the caller's list do not show here;
     * listAll must not be null.
     */
    public void setData(List<CostTypeTreeInfo> listAll, String currentId) {
        cityList.clear();
        cityList.addAll(listAll);
        setCurrentId(currentId);
    }

    /**
     * Redraws the whole list after storing the id, so the highlight moves even when the data
     * itself is unchanged.
     */
    public void setCurrentId(String id) {
        if (adapter != null) {
            adapter.setSelectedId(id);
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnCitySelectLinstener(OnCitySelectLinstener linstener) {
        listener = linstener;
    }
}
