/*
 * Shows a paged list of expense bill types and reports the tapped one back through the event bus.
 * start passes the current choice as a Serializable extra. initData reads it and hands it to a
 * BillTypeAdapter so that entry is marked, and registers the activity as click listener. loadPage
 * fetches the requested page and reports it to listController, and tapping a row posts a
 * BillTypeSelectEvent and closes the screen.
 */
package com.cydenix.invoice.ui.invoice.billtype;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyvoto.doctor.common.component.activity.SBActivity;
import com.briletec.model.ListResponse;
import com.briletec.model.invoice.ValueInfo;

import app.invoice.main.ui.expense.billtype.BillTypeAdapter;
import app.invoice.main.ui.expense.billtype.BillTypeSelectEvent;
import app.common.base.core.network.ApiCallback;
import app.common.data.api.service.ExpenseApiClient;

import org.greenrobot.eventbus.EventBus;

public class InvoiceBillTypeActivity extends SBActivity<ValueInfo> {
    /**
     * Extra key shared by start and initData for the preselected ValueInfo.
     */
    public static String EXTRA_INFO_KEY = "INFO";
    public ExpenseApiClient billTypeService;
    public ValueInfo selectedInfo;
    public BillTypeAdapter adapter;

    public static void start(Context context, ValueInfo info) {
        Intent intent = new Intent(context, InvoiceBillTypeActivity.class);
        intent.putExtra(EXTRA_INFO_KEY, info);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        setBarTitle("费用类型");
        billTypeService = new ExpenseApiClient();
        selectedInfo = (ValueInfo) getIntent().getSerializableExtra(EXTRA_INFO_KEY);
        adapter = new BillTypeAdapter();
        // The incoming choice, which may be whatever the caller passed including null, is given to
        // the adapter before any page loads.
        adapter.setSelected(selectedInfo);
        adapter.setItemClickListener(this);
    }

    @Override
    public void onItemClick(View itemView, ValueInfo entity, int position) {
        super.onItemClick(itemView, entity, position);
        // The event carries the tapped entity and is posted before finish.
        EventBus.getDefault().post(new BillTypeSelectEvent(entity));
        finish();
    }

    @Override
    public app.common.base.core.list.adapter.BaseListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void loadPage(int page) {
        billTypeService.getBillTypes(page, new ApiCallback<ListResponse<ValueInfo>>() {
            @Override
            public void onSuccess(ListResponse<ValueInfo> model, String statusCode, String msg) {
                // Passing !isLast tells the list controller whether another page may be requested
                // after this one.
                listController.onLoadSuccess(page, model.getContent(), !model.isLast());
            }

            @Override
            public void onError(int statusCode, String rawResponseBody, String msg) {
                listController.onLoadFailed(msg);
            }
        });
    }
}
