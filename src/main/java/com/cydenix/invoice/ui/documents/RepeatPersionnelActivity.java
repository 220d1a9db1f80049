/*
 * Shows a read-only list of people handed over by the launching intent, each row with an avatar
 * and a real name. start() puts the list in as a Serializable extra; initView reads it back and
 * hands it to the adapter.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.documents.CcUserListBean;
import com.cydenix.common.ImageLoader;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityRepeatAssociatedBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.List;

/**
 * 重复人员页面
 */
public class RepeatPersionnelActivity extends BaseBindingActivity<ActivityRepeatAssociatedBinding> {

    private static final String EXTRA_LIST = "list";
    private List<CcUserListBean> list;
    private BaseQuickAdapter adapter;

    @Override
    public void initView() {
        setToolbarTitle("重复人员");
        // Unchecked cast back to the list type that start() wrote.
        list = (List<CcUserListBean>) getIntent().getSerializableExtra(EXTRA_LIST);
        binding.aradRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.aradRecyclerview.setAdapter(adapter = new BaseQuickAdapter<CcUserListBean, BaseViewHolder>(R.layout.item_select_personnel_view, null) {
            @Override
            public void convert(BaseViewHolder helper, CcUserListBean item) {
                // The row layout has a select mark, which is hidden here because nothing is
                // selectable.
                helper.setGone(R.id.ispv_select, false)
                        .setText(R.id.ispv_name, item.getRealname());
                ImageLoader.loadImage(item.getAvatar(), (SimpleDraweeView) helper.getView(R.id.ispv_head));
            }
        });
        adapter.setNewData(list);
    }

    public static void start(Context context, List<CcUserListBean> list) {
        Intent intent = new Intent(context, RepeatPersionnelActivity.class);
        // The list must be Serializable at runtime (an ArrayList is); otherwise this cast throws.
        intent.putExtra(EXTRA_LIST, (Serializable) list);
        context.startActivity(intent);
    }
}
