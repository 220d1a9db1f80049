/*
 * Lists the document templates for one cost type and opens the expense form for the template the
 * user taps. onCreate builds a RecyclerView with an empty adapter, then loadTemplates asks
 * BusinessServerApiImpl for the templates of costId and appends the result on success. Tapping a
 * row starts ExpenseAccountActivity in "COST" mode with that template's id, a new CostListInfo and
 * the current user's info, and the dialog stays open. The close view dismisses it.
 */
package com.cydenix.invoice.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.UserManager;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DialogCostSelectTemplateBinding;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CostSelectTemplateDialog extends AlertDialog {

    private DialogCostSelectTemplateBinding binding;
    private BaseQuickAdapter adapter;

    private BusinessServerApiImpl serverApi = new BusinessServerApiImpl();
    private String costId;

    public CostSelectTemplateDialog(@NonNull Context context, String costId) {
        super(context, R.style.DialogStyle);
        // costId is read once, when onCreate loads the templates.
        this.costId = costId;
    }

    public CostSelectTemplateDialog(@NonNull Context context, @StyleRes int themeResId) {
        // This constructor uses DialogStyle whatever themeResId is, and it leaves costId null,
        // which loadTemplates then sends as the cost type.
        super(context, R.style.DialogStyle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCostSelectTemplateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter field is assigned inside this call, so it is set before the callback in
        // loadTemplates uses it. The list starts from null data and shows as empty.
        binding.recyclerview.setAdapter(adapter = new BaseQuickAdapter<TemplateDataTypeInfo, BaseViewHolder>(R.layout.item_select_template, null) {
            @Override
            public void convert(BaseViewHolder helper, TemplateDataTypeInfo item) {
                ImageLoader.loadImage(item.getIcon(), (SimpleDraweeView) helper.getView(R.id.isdt_img));
                helper.setText(R.id.isdt_name, item.getName());
            }
        });

        loadTemplates();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            this.onItemClick(adapter, view, position);
        });
        binding.tvColse.setOnClickListener(view -> {
            this.dismissOnClick(view);
        });

    }

    private void dismissOnClick(View view) {
        dismiss();
    }

    private void loadTemplates() {
        serverApi.getTemplatesByCostType(costId, new CallBack<List<TemplateDataTypeInfo>>() {
            @Override
            public void onSuccess(List<TemplateDataTypeInfo> o, String method, String msg) {
                // addData appends, so each successful load adds to any rows already shown.
                adapter.addData(o);
            }

            // A failed request leaves the list as it was, with no message to the user.
            @Override
            public void onFailed(int status, String method, String msg) {
            }
        });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TemplateDataTypeInfo templateDataTypeInfo = (TemplateDataTypeInfo) adapter.getItem(position);
        // The dialog is left open after the activity is started.
        ExpenseAccountActivity.startCost(getContext(), "COST", templateDataTypeInfo.getId(), new CostListInfo(), UserManager.getInstance().getUserInfo());
    }
}
