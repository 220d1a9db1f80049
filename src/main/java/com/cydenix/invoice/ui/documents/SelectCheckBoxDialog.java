/*
 * Bottom sheet dialog that shows a list of ItemsBean entries as checkable rows and reports the
 * list back when confirmed. newInstance puts the list into the fragment arguments, onCreate reads
 * it into items, and onCreateDialog inflates the layout, binds the views and builds the adapter
 * over items. Tapping a row flips that bean's select2 flag and redraws only that row. The confirm
 * button hands items to the CostMenuCallback with code 1 and closes the dialog; cancel only closes
 * it.
 */
package com.cydenix.invoice.ui.documents;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cydenix.invoice.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.briletec.model.documents.ItemsBean;

import app.invoice.ui.common.callback.CostMenuCallback;
import app.base.ui.widget.dialog.BaseBottomDialog;
import app.base.ui.widget.dialog.BaseBottomSheetFragment;

import java.io.Serializable;
import java.util.List;

public class SelectCheckBoxDialog extends BaseBottomSheetFragment {
    private static final String dataListKey = "dataList";

    @BindView(R.id.dscb_recyclerview)
    public RecyclerView mRecyclerView;
    @BindView(R.id.dscb_cancel)
    public TextView mCancel;
    @BindView(R.id.dscb_sure)
    public TextView mSure;

    private CostMenuCallback costMenuCallback;
    private BottomSheetBehavior bottomSheetBehavior;
    private Unbinder unbinder;
    private List<ItemsBean> items;
    private BaseQuickAdapter adapter;

    /**
     * 创建
     */
    public static SelectCheckBoxDialog newInstance(List<ItemsBean> dataList) {
        // The list must be a Serializable implementation such as ArrayList, otherwise the cast
        // throws ClassCastException.
        SelectCheckBoxDialog dialog = new SelectCheckBoxDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(dataListKey, (Serializable) dataList);
        dialog.setArguments(bundle);
        return dialog;
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter = new BaseQuickAdapter<ItemsBean, BaseViewHolder>(R.layout.item_select_dialog_checkbox, items) {
            @Override
            public void convert(BaseViewHolder helper, ItemsBean item) {
                // A selected bean (select2 true) shows the select_check image and an unselected
                // one shows select_normal; the label comes from getValue().
                helper.setImageResource(R.id.isdc_img, item.select2 ? R.mipmap.select_check : R.mipmap.select_normal)
                        .setText(R.id.isdc_label, item.getValue());
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ItemsBean item = (ItemsBean) adapter.getItem(position);
                // The flag is kept on the bean itself, so cancelling the dialog does not undo
                // toggles already made.
                item.select2 = !item.select2;
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BaseBottomDialog bottomDialog = (BaseBottomDialog) super.onCreateDialog(savedInstanceState);
        // 动画
        bottomDialog.getWindow().setWindowAnimations(R.style.BottommToTopAnim);
        bottomDialog.setCanceledOnTouchOutside(true);
        // Binding must happen before setupRecyclerView, because mRecyclerView is only set by
        // ButterKnife.bind.
        View view = View.inflate(getContext(), R.layout.dialog_select_check_box, null);
        unbinder = ButterKnife.bind(this, view);
        bottomDialog.setContentView(view);
        // This follows setContentView on purpose: before it the inflated view has no parent, and
        // BottomSheetBehavior.from needs that parent.
        bottomSheetBehavior = BottomSheetBehavior.from((View) view.getParent());

        // Uses items read in onCreate, which runs before onCreateDialog; without arguments the
        // adapter gets a null list.
        setupRecyclerView();

        return bottomDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(-1, R.style.BottomDialog);
        // When no arguments were set, items stays null.
        if (getArguments() != null) {
            items = (List<ItemsBean>) getArguments().getSerializable(dataListKey);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder = null;
    }

    public void setCostMenuCallback(CostMenuCallback costMenuCallback) {
        this.costMenuCallback = costMenuCallback;
    }

    @OnClick({R.id.dscb_cancel, R.id.dscb_sure})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.dscb_cancel:
                dismiss();
                break;
            case R.id.dscb_sure:
                if (costMenuCallback != null) {
                    // Code 1 is passed along with the full list, selected and unselected beans
                    // alike; without a callback the dialog simply closes.
                    costMenuCallback.onSelect(1, items);
                }
                dismiss();
                break;
        }
    }
}
