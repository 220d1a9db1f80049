/*
 * Bottom sheet that lists the four push rates, with a check mark on the row matching the rate it
 * was created with. The caller constructs it with the current rate and calls showWithListener.
 * Showing runs onCreate, which builds the list, and the listener is stored for the row clicks that
 * follow. Tapping a row closes the dialog and reports the rate, while cancel dismisses it without
 * reporting.
 */
package com.cydenix.invoice.ui.me;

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

import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.blankj.utilcode.utils.Utils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

public class SelectPushRateDialog extends Dialog {
    private String currentRate;
    /**
     * The order defines the list: the click handler uses item positions as direct indexes into
     * this array.
     */
    private PushRateType[] rateTypes = new PushRateType[]{
            PushRateType.NOW, PushRateType.DAY, PushRateType.WEEK, PushRateType.MONTH};
    private RecyclerView rateList;
    private SelectPushRateAdapter rateAdapter;

    public SelectPushRateDialog(@NonNull Context context, String rate) {
        this(context, R.style.DialogStyle,rate);
    }

    public SelectPushRateDialog(@NonNull Context context, int themeResId,String rate) {
        super(context, themeResId);
        //设置Dialog从窗体底部弹出
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setWindowAnimations(R.style.Bottom_animation);
        currentRate=rate;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_push_rate);
        rateList = findViewById(R.id.mRvRate);
        rateList.setLayoutManager(new LinearLayoutManager(getContext()));

        rateAdapter = new SelectPushRateAdapter(Arrays.asList(rateTypes));
        rateList.setAdapter(rateAdapter);
        findViewById(R.id.dsdt_cancel).setOnClickListener(view -> {onCancelClicked(view);});
        rateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The sheet closes first; without a listener, a tap only closes it.
                cancel();
                if (rateListener != null) {
                    rateListener.onRateSelected(rateTypes[position]);
                }
            }
        });

    }

    private PushSelectRateLis rateListener;

    private void onCancelClicked(View view) {
        dismiss();
    }

    public void showWithListener(PushSelectRateLis listener) {

        super.show();
        //设置窗体宽度
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Stretches the window to the full display width once it is shown.
        lp.width = display.getWidth();
        this.getWindow().setAttributes(lp);

        // Set after show; rows can only be tapped after that, so the listener is in place for any
        // click.
        rateListener = listener;
    }

    public interface PushSelectRateLis {
        void onRateSelected(PushRateType pushRateType);
    }

    public class SelectPushRateAdapter extends BaseMultiItemQuickAdapter<PushRateType, BaseViewHolder> {


        public SelectPushRateAdapter(List<PushRateType> data) {
            super(data);
            addItemType(0, R.layout.item_select_push_rate);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, PushRateType item) {
            TextView tvRate= helper.getView(R.id.tv_rateName);
            // A null currentRate is treated as NOW. Only the current rate gets a check
            // icon; recycled rows never clear it, and the list of four does not recycle.
            String rate = currentRate != null ? currentRate : PushRateType.NOW.getRate();
            if(rate.equals(item.getRate())){
                ViewUtil.setLeftDrawable(Utils.getContext(), tvRate, R.mipmap.select_check);
            }
            helper.setText(R.id.tv_rateName, item.getName());
        }
    }
}
