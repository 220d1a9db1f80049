/*
 * Lets the user tick any number of items from a list and sends the chosen ids back over EventBus.
 * launch puts the title, a SelectDataEvent and the items into the Intent. initView seeds
 * selectedIds from the event's data, marks the matching items, and toggles ids as rows are tapped.
 * onCommit puts selectedIds into the same event, posts it and closes the screen.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.documents.ItemsBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityCheckboxSelectBinding;
import com.blankj.utilcode.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 多选
 */

public class CheckBoxSelectActivity extends BaseBindingActivity<ActivityCheckboxSelectBinding> {

    /**
     * Intent extra keys shared by launch and initView.
     */
    private static final String CURRENT_INDEX_EXTRA = "current_index";
    private static final String TITLE_EXTRA = "title";
    private static final String LIST_INFO_EXTRA = "LIST_INFO";
    private static final String SELECT_DATA_EVENT_EXTRA = "SELECT_DATA_EVENT";
    private SelectDataEvent dataEvent;

    /**
     * The working selection; rows are added here and removed again on each tap.
     */
    private List<String> selectedIds = new ArrayList<>();

    @Override
    public void initView() {
        setTitleText(getIntent().getStringExtra(TITLE_EXTRA));
        List<ItemsBean> list = (List<ItemsBean>) getIntent().getSerializableExtra(LIST_INFO_EXTRA);
        dataEvent = (SelectDataEvent) getIntent().getSerializableExtra(SELECT_DATA_EVENT_EXTRA);
        // The event's data is expected to hold the earlier ids as strings. They are copied into
        // selectedIds, and the event's own data is replaced only on commit.
        if (dataEvent != null && dataEvent.data != null) {
            selectedIds.addAll((Collection<String>) dataEvent.data);
        }
        if (!ListUtil.isEmpty(list)) {
            // Clears every flag first, so only ids in selectedIds end up ticked.
            for (ItemsBean itemsBean : list) itemsBean.select2 = false;
            if (!ListUtil.isEmpty(selectedIds)) {
                // Marks only the first item whose id matches. For example, selected [a, c] over
                // items [a, b, c] ticks a and c. Ids with no matching item stay in selectedIds and
                // are still returned.
                for (String itemId : selectedIds)
                    for (ItemsBean itemsBean : list) {
                        if (itemId.equals(itemsBean.getId())) {
                            itemsBean.select2 = true;
                            break;
                        }
                    }
            }
            binding.commonRecyclerview.setLayoutManager(new LinearLayoutManager(context));
            binding.commonRecyclerview.setAdapter(new BaseQuickAdapter<ItemsBean, BaseViewHolder>(R.layout.item_text, list) {
                @Override
                public void convert(@NonNull BaseViewHolder helper, final ItemsBean b) {
                    TextView tv_type_name = helper.getView(R.id.item_tv_name);
                    tv_type_name.setText(b.getValue());
                    // The plain icon is set first because rows are recycled, and a reused row
                    // would otherwise keep a ticked icon.
                    ViewUtil.setLeftDrawable(Utils.getContext(), tv_type_name, R.mipmap.select_normal);
                    if (b.select2) {
                        ViewUtil.setLeftDrawable(Utils.getContext(), tv_type_name, R.mipmap.select_check);
                    }
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ItemsBean item = list.get(helper.getLayoutPosition());
                            if (item.select2) {
                                selectedIds.remove(b.getId());
                                item.select2 = false;
                            } else {
                                selectedIds.add(b.getId());
                                item.select2 = true;
                            }
                            // Rebinds just this row so its icon matches the new flag.
                            notifyItemChanged(helper.getLayoutPosition());
                        }
                    });
                }
            });
        }
        binding.commonBottomTvCommit.setOnClickListener(v -> onCommit(v));
    }

    /**
     * Subscribers get the same SelectDataEvent instance that arrived in the Intent, now carrying
     * the full selection.
     */
    private void onCommit(View v) {
        dataEvent.data = selectedIds;
        EventBus.getDefault().post(dataEvent);
        finish();
    }

    public static void launch(Context context, String title, SelectDataEvent dataEvent, ArrayList<ItemsBean> data) {
        Intent intent = new Intent(context, CheckBoxSelectActivity.class);
        intent.putExtra(TITLE_EXTRA, title);
        intent.putExtra(SELECT_DATA_EVENT_EXTRA, dataEvent);
        intent.putExtra(LIST_INFO_EXTRA, data);
        context.startActivity(intent);
    }
}
