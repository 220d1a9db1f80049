/*
 * Single-choice list screen. start() puts a title, a SelectDataEvent and a list of ItemsBean into
 * the intent. initData reads them back, marks the row whose id matches the event's current data
 * and scrolls to it. Tapping a row writes the item and its position into the event, posts it on
 * the default EventBus and finishes. The opener therefore gets the choice by subscribing to
 * SelectDataEvent.
 */
package com.cydenix.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.databinding.CommonRecyclerviewBinding;
import com.cydenix.base.model.documents.ItemsBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ViewUtil;
import com.blankj.utilcode.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RadioSelectActivity extends BaseBindingActivity<CommonRecyclerviewBinding> {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_LIST_INFO = "LIST_INFO";
    private static final String EXTRA_SELECT_DATA_EVENT = "SELECT_DATA_EVENT";
    private ItemsBean selectedItem;//当前选择的项
    private SelectDataEvent selectDataEvent;
    private List<ItemsBean> itemList = new ArrayList<>();

    public static void start(Context context, String title, SelectDataEvent selectDataEvent, ArrayList<ItemsBean> list) {
        Intent intent = new Intent(context, RadioSelectActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SELECT_DATA_EVENT, selectDataEvent);
        // The list is passed as an ArrayList, so it can travel as a Serializable extra and be cast
        // back to List in initData.
        intent.putExtra(EXTRA_LIST_INFO, list);
        context.startActivity(intent);
    }


    @Override
    public void initData() {
        setTitleText(getIntent().getStringExtra(EXTRA_TITLE));
        List<ItemsBean> list = (List<ItemsBean>) getIntent().getSerializableExtra(EXTRA_LIST_INFO);
        selectDataEvent = (SelectDataEvent) getIntent().getSerializableExtra(EXTRA_SELECT_DATA_EVENT);
        // A null or empty list shows the no-data view and hides the RecyclerView; the adapter is
        // still attached below.
        if (list != null && !list.isEmpty()) {
            itemList.addAll(list);
        } else {
            binding.commonTvNotdata.setVisibility(View.VISIBLE);
            binding.commonRecyclerview.setVisibility(View.GONE);
        }
        if (selectDataEvent != null) {
            if (selectDataEvent.data != null) {
                // Only ItemsBean data preselects a row; any other data type is ignored.
                if (selectDataEvent.data instanceof ItemsBean) {
                    selectedItem = (ItemsBean) selectDataEvent.data;
                }
            }
        }
        binding.commonRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        binding.commonRecyclerview.setAdapter(new BaseQuickAdapter<ItemsBean, BaseViewHolder>(R.layout.item_text, itemList) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, final ItemsBean item) {
                TextView tv = helper.getView(R.id.item_tv_name);
                tv.setText(item.getValue());
                // Each row is reset to the unchecked icon first, because a recycled view would
                // otherwise keep the checked icon from its previous item.
                ViewUtil.setLeftDrawable(Utils.getContext(), tv, R.mipmap.select_normal);
                if (selectedItem != null) {
                    if (selectedItem.getId() != null) {
                        // Matching is by id only; a selected item with a null id checks no row.
                        if (selectedItem.getId().equals(item.getId())) {
                            ViewUtil.setLeftDrawable(Utils.getContext(), tv, R.mipmap.select_check);
                        }
                    }
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event received through the intent is reused: its data and lposition
                        // are overwritten, with lposition taken from the row's layout position at
                        // click time.
                        selectDataEvent.data = item;
                        selectDataEvent.lposition = helper.getLayoutPosition();
                        EventBus.getDefault().post(selectDataEvent);
                        RadioSelectActivity.this.finish();
                    }
                });
            }
        });
        // The scroll is posted so it runs after the RecyclerView has laid out its new adapter. If
        // several items share the id, each match posts a scroll and the last one wins.
        if (!ListUtil.isEmpty(itemList)) {
            for (int i = 0; i < itemList.size(); i++) {
                if (selectedItem != null) {
                    if (selectedItem.getId() != null) {
                        if (selectedItem.getId().equals(this.itemList.get(i).getId())) {
                            final int position = i;
                            binding.commonRecyclerview.post(new Runnable() {
                                @Override
                                public void run() {
                                    RadioSelectActivity.this.binding.commonRecyclerview.scrollToPosition(position);
                                }
                            });
                        }
                    }
                }
            }
        }
    }
}
