/*
 * Shows the orders attached to one bill. start() puts the bill id into the Intent, setupContent
 * reads it back and starts loading, and loadPage asks BusinessServerApiImpl for that bill's
 * orders. Results and errors go to the inherited controller, and rows are drawn by
 * CtripOrderLoaderNew, which getLoader returns for the OrderItem element type.
 */
package com.cydenix.invoice.ui.documents.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cydenix.base.component.activity.SBActivity;
import com.cydenix.base.component.controller.SBController;
import com.cydenix.base.component.loader.SBBaseLoader;
import com.cydenix.base.model.documents.order.CtripOrderInfoNew;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ItemOrderCtripBinding;

/**
 * 携程订单
 */
public class CtripOrderActivity extends SBActivity<CtripOrderInfoNew.OrderItem> {
    /**
     * Intent extra key that start() writes and setupContent() reads, so both sides must use this
     * same constant.
     */
    private static final String BILL_ID_KEY = "BILLID";
    private static final String TYPE_KEY = "type";


    public static final int TYPE_ALL = 0;

    public static final int TYPE_ONE = 1;

    public static final int TYPE_TWO = 2;

    private BusinessServerApiImpl serverApi = new BusinessServerApiImpl();
    private String billId;
    private int    type;
    /**
     * 跳转
     */
    public static void start(Context context, String billId,int type) {
        // Only the bill id travels in the Intent; setupContent reads it back under BILL_ID_KEY.
        Intent intent = new Intent(context, CtripOrderActivity.class);
        intent.putExtra(BILL_ID_KEY, billId);
        context.startActivity(intent);
    }

    @Override
    public void loadPage(int page) {
        // One request fetches every order for billId and the page number is not sent, so each
        // successful load replaces the whole list instead of appending a page.
        serverApi.getTravelOrderListNew(billId, new CallBack<CtripOrderInfoNew>() {
            @Override
            public void onSuccess(CtripOrderInfoNew ctripOrderInfos, String response, String msg) {
                hideLoading();
                controller.replaceData(ctripOrderInfos.getOrderList());
            }

            @Override
            public void onFailed(int status, String response, String msg) {
                // The spinner is hidden first so a failure does not leave it showing, then the
                // server message is handed to the controller to end the refresh.
                hideLoading();
                controller.finishRefresh(msg);
            }
        });
    }

    @Override
    public void setupContent() {
        setTitleText("订单信息");
        // billId must be assigned before loading starts, because loadPage sends it with the
        // request.
        billId =getIntent().getStringExtra(BILL_ID_KEY);
        // Pull-to-refresh is turned off, so the list loads when the screen opens.
        controller.setRefreshEnabled(false);
        controller.emptyText.setText(getString(R.string.nodata));
        startLoading();
    }

    private ItemOrderCtripBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ItemOrderCtripBinding.inflate(getLayoutInflater());
        setContentViewWithRoot(binding.getRoot());
    }

    @Override
    public SBBaseLoader getLoader() {
        return new CtripOrderLoaderNew();
    }
}
