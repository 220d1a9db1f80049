/*
 * Bottom-anchored dialog that lists approval-flow nodes, puts a check icon beside the node
 * matching currentItem's id, and reports a tapped node to a listener. The constructor sets the
 * window's gravity and animation. showWithListener shows the dialog, stretches it to the display
 * width and stores the listener. onCreate builds the list from the nodes given to the constructor
 * and wires the cancel button and item taps. A tap cancels the dialog before calling back.
 */
package com.cydenix.invoice.ui.documents;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.documents.BillFlowAdoptListInfo;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.blankj.utilcode.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectRejectNodeDialog extends Dialog {

    private RecyclerView recyclerView;
    /**
     * Node shown as currently chosen; null leaves every row without a check icon.
     */
    private BillFlowAdoptListInfo currentItem;
    private List<BillFlowAdoptListInfo> nodes;
    private SelectPushRateAdapter adapter;
    private PushSelectRateLis listener;

    public SelectRejectNodeDialog(@NonNull Context context, BillFlowAdoptListInfo item, List<BillFlowAdoptListInfo> nodes) {
        this(context, R.style.DialogStyle, item, nodes);
    }

    public SelectRejectNodeDialog(@NonNull Context context, int themeResId, BillFlowAdoptListInfo item, List<BillFlowAdoptListInfo> nodes) {
        super(context, themeResId);
        setupWindow();
        this.currentItem = item;
        this.nodes = nodes;
    }

    private void setupWindow() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.Bottom_animation);
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * The listener is stored after show, but it is only read on an item tap, which needs the
     * dialog on screen, so it is set by then.
     */
    public void showWithListener(PushSelectRateLis listener) {
        super.show();
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Widening the window to the full display width makes the bottom sheet span the screen.
        p.width = d.getWidth();
        getWindow().setAttributes(p);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_push_rate);
        recyclerView = findViewById(R.id.mRvRate);
        TextView dialogTitle = findViewById(R.id.dialog_title);
        dialogTitle.setText("选择节点");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SelectPushRateAdapter(nodes);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.dsdt_cancel).setOnClickListener(this::onCancelClicked);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog closes before the callback, and position indexes the same nodes list
                // the adapter displays.
                cancel();
                if (null != listener) {
                    listener.onNodeSelected(nodes.get(position));
                }
            }
        });
    }

    public class SelectPushRateAdapter extends BaseQuickAdapter<BillFlowAdoptListInfo, BaseViewHolder> {
        public SelectPushRateAdapter(List<BillFlowAdoptListInfo> pickItemInfoList) {
            super(R.layout.item_select_push_rate, pickItemInfoList);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, BillFlowAdoptListInfo currentRate) {
            TextView tvRateName = helper.getView(R.id.tv_rateName);
            // Rows are matched to the current node by id; the check icon is only added here, never
            // cleared.
            if (null != currentItem && currentItem.getId().equals(currentRate.getId())) {
                ViewUtil.setLeftDrawable(Utils.getContext(), tvRateName, R.mipmap.select_check);
            }
            helper.setText(R.id.tv_rateName, currentRate.getFlowName());
        }
    }

    public interface PushSelectRateLis {
        void onNodeSelected(BillFlowAdoptListInfo node);
    }

}
