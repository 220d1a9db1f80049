/*
 * Shows a list of ItemsBean passed in through the starting Intent and marks the entry whose value
 * equals the preselected one. When a row is tapped, it writes the item and its position into the
 * caller's SelectDataEvent, posts that event on the default EventBus and closes. start packs the
 * title, event and list into extras, and initData unpacks them before building the adapter. The
 * caller learns the choice only through the posted event, so it must be subscribed to EventBus to
 * receive it.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.databinding.CommonRecyclerviewBinding;
import com.cydenix.base.model.documents.ItemsBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.blankj.utilcode.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lets the user pick one item from a list and posts the choice as a SelectDataEvent.
 */
public class DisplacementSelectActivity extends BaseBindingActivity<CommonRecyclerviewBinding> {

  /**
   * Extra keys shared by start and initData; both sides must use the same strings.
   */
  private static final String EXTRA_TITLE_KEY = "title";
  private static final String EXTRA_LIST_INFO_KEY = "LIST_INFO";
  private static final String EXTRA_SELECT_DATA_EVENT_KEY = "SELECT_DATA_EVENT";

  /**
   * Adapter backing list, filled once in initData; the adapter is given this same reference.
   */
  private List<ItemsBean> items = new ArrayList<>();
  /**
   * Preselection taken from the incoming event's data; it picks the check icon and the scroll
   * target.
   */
  private ItemsBean selectedItem;
  private SelectDataEvent dataEvent;

  public static void start(Context context, String title, SelectDataEvent dataEvent, ArrayList<ItemsBean> selectedItems) {
    Intent intent = new Intent(context, DisplacementSelectActivity.class);
    intent.putExtra(EXTRA_TITLE_KEY, title);
    intent.putExtra(EXTRA_SELECT_DATA_EVENT_KEY, dataEvent);
    intent.putExtra(EXTRA_LIST_INFO_KEY, selectedItems);
    context.startActivity(intent);
  }

  @Override
  public void initData() {
    String titles = getIntent().getStringExtra(EXTRA_TITLE_KEY);
    setPageTitle(titles);
    // start stores an ArrayList, so the cast holds; a missing extra gives null and falls into the
    // empty-state branch.
    List<ItemsBean> selectedItems = (List<ItemsBean>) getIntent().getSerializableExtra(EXTRA_LIST_INFO_KEY);
    dataEvent = (SelectDataEvent) getIntent().getSerializableExtra(EXTRA_SELECT_DATA_EVENT_KEY);

    if (selectedItems != null && !selectedItems.isEmpty()) {
      items.addAll(selectedItems);
    } else {
      // With no items the empty-state text replaces the list, but the adapter is still set below
      // on the empty list.
      binding.commonTvNotdata.setVisibility(View.VISIBLE);
      binding.commonRecyclerview.setVisibility(View.GONE);
    }

    // Only ItemsBean data counts as a preselection; any other type leaves selectedItem null and
    // nothing checked.
    if (dataEvent != null && dataEvent.data != null && dataEvent.data instanceof ItemsBean) {
      selectedItem = (ItemsBean) dataEvent.data;
    }
    binding.commonRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
    binding.commonRecyclerview.setAdapter(new BaseQuickAdapter<ItemsBean, BaseViewHolder>(R.layout.item_text, items) {
      @Override
      public void convert(@NonNull BaseViewHolder helper, final ItemsBean item) {
        TextView itemView = helper.getView(R.id.item_tv_name);
        itemView.setText(item.getValue());
        // Each row first gets the unchecked icon so a reused row never keeps an earlier check. A
        // matching value then swaps in the checked one, e.g. preselected value "A" checks every
        // row whose value is "A".
        ViewUtil.setLeftDrawable(Utils.getContext(), itemView, R.mipmap.select_normal);

        if (selectedItem != null && selectedItem.getValue() != null && selectedItem.getValue().equals(item.getValue())) {
          ViewUtil.setLeftDrawable(Utils.getContext(), itemView, R.mipmap.select_check);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Reuses the caller's event so its type and tag reach subscribers unchanged; only data
            // and lposition are overwritten before posting.
            dataEvent.data = item;
            dataEvent.lposition = helper.getLayoutPosition();
            EventBus.getDefault().post(dataEvent);
            finish();
          }
        });
      }
    });

    // The scroll is posted so it runs after the RecyclerView has laid out with the adapter set
    // above.
    if (!ListUtil.isEmpty(items)) {
      for (int i = 0; i < items.size(); i++) {
        // Without a preselected id there is nothing to match, so every row is skipped.
        if (selectedItem == null || selectedItem.getId() == null) {
          continue;
        }
        if (selectedItem.getId().equals(items.get(i).getId())) {
          // Copied into a local because the loop variable is not effectively final and cannot be
          // captured by the Runnable.
          int position = i;
          // Each id match posts its own scroll, so with duplicate ids the last match decides where
          // the list ends up.
          binding.commonRecyclerview.post(new Runnable() {
            @Override
            public void run() {
              binding.commonRecyclerview.scrollToPosition(position);
            }
          });
        }
      }
    }
  }
}
