/*
 * Single-choice picker that returns its result through EventBus. start puts a title, a
 * SelectDataEvent and the candidate items into the Intent. initData reads them back, treats the
 * event's current data as the preselected item, marks the row with the same id, and scrolls to it.
 * Tapping a row writes that item and its layout position into the same event object, posts it on
 * the default EventBus and finishes, so a caller that sent the event receives it back with the
 * choice filled in.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.cydenix.invoice.R;
import com.cyvoto.doctor.common.base.BaseActivity;
import com.blankj.utilcode.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briletec.model.documents.ItemsBean;
import com.briletec.model.documents.SelectDataEvent;

import app.invoice.client.util.CollectionUtils;
import app.common.core.view.util.TextFieldUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 单选选择器
 */

public class RadioSelectActivity extends BaseActivity {

    /**
     * The three extra keys here are shared by start and initData and must stay in step.
     */
    private static final String TITLE_KEY = "title";

    private static final String LIST_INFO_KEY = "LIST_INFO";

    private static final String SELECT_DATA_EVENT_KEY = "SELECT_DATA_EVENT";

    @BindView(R.id.common_tv_notdata)
    public View mNoDataView;

    @BindView(R.id.common_recyclerview)
    public RecyclerView mRecyclerview;

    /**
     * Backing list for the adapter; it stays empty when no items are passed in.
     */
    private List<ItemsBean> items = new ArrayList<>();

    /**
     * Taken from the incoming event; a row counts as selected when its id equals this item's
     * non-null id.
     */
    private ItemsBean selectedItem;

    /**
     * Kept so the click handler can fill in and post the same instance it received.
     */
    private SelectDataEvent dataEvent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayout(R.layout.common_recyclerview);
    }


    @Override
    public void initData() {

        setTitleText(getIntent().getStringExtra(TITLE_KEY));
        List<ItemsBean> infos = (List<ItemsBean>) getIntent().getSerializableExtra(LIST_INFO_KEY);
        dataEvent = (SelectDataEvent) getIntent().getSerializableExtra(SELECT_DATA_EVENT_KEY);
        // With no items, the no-data view replaces the list, and the adapter is still attached to
        // the empty list.
        if (infos == null || infos.isEmpty()) {
            mNoDataView.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.GONE);
        } else {
            items.addAll(infos);
        }

        // Preselection happens only when the event carries an ItemsBean; any other data type
        // leaves nothing marked.
        if (dataEvent != null && dataEvent.data != null && dataEvent.data instanceof ItemsBean) {
            selectedItem = (ItemsBean) dataEvent.data;
        }

        mRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerview.setAdapter(new BaseQuickAdapter<ItemsBean, BaseViewHolder>(R.layout.item_text, items) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, ItemsBean item) {
                TextView mTextView = helper.getView(R.id.item_tv_name);
                mTextView.setText(item.getValue());
                // The unchecked icon is set first so that a recycled holder that showed a check
                // mark is reset before the id comparison below.
                TextFieldUtils.setDrawable(Utils.getContext(), mTextView, R.mipmap.select_normal);
                //选中效果
                if (selectedItem != null && selectedItem.getId() != null && selectedItem.getId().equals(item.getId())) {
                    TextFieldUtils.setDrawable(Utils.getContext(), mTextView, R.mipmap.select_check);
                }

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Overwrites the caller's event in place with the tapped item and its
                        // current layout position before posting it.
                        dataEvent.data = item;
                        dataEvent.lposition = helper.getLayoutPosition();
                        EventBus.getDefault().post(dataEvent);
                        finish();
                    }
                });

            }
        });

        // Scrolls to the row that matches the preselected id; if several rows share that id, each
        // posts a scroll and the last one posted runs last.
        if (!CollectionUtils.isEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                final int position = i;
                if (selectedItem != null && selectedItem.getId() != null && selectedItem.getId().equals(items.get(i).getId())) {
                    // Posting defers the scroll until the RecyclerView has had a chance to lay out
                    // its adapter.
                    mRecyclerview.post(new Runnable() {
                        @Override
                        public void run() {
                            mRecyclerview.scrollToPosition(position);
                        }
                    });
                }
            }
        }
    }

    /**
     * The SelectDataEvent goes in as an extra and is read back as a copy in initData, so the event
     * posted on a tap is that copy, not the caller's object.
     */
    public static void start(Context context, String title, SelectDataEvent dataEvent, ArrayList<ItemsBean> itemsBeans) {
        Intent intent = new Intent(context, RadioSelectActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(SELECT_DATA_EVENT_KEY, dataEvent);
        intent.putExtra(LIST_INFO_KEY, itemsBeans);
        context.startActivity(intent);
    }
}
