/*
 * Lists the currencies fetched from the server, marks the current one and returns the tapped
 * currency through EventBus. initView reads the extras, builds an adapter over the shared
 * currencies list and starts loading. The load callback fills that list, resolves the preselected
 * code and refreshes the adapter. A tap writes the item into the SelectDataEvent read from the
 * intent, posts that event on the default bus and closes the page. The start method shows rates
 * and takes the preselection from the event's data, while startWithCurrency preselects by code and
 * hides rates.
 */
package com.cydenix.invoice.ui.currency;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.databinding.CommonRecyclerviewBinding;
import com.cydenix.base.model.CurrencyInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.invoice.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择币种
 */
public class SelectCurrencyActivity extends BaseBindingActivity<CommonRecyclerviewBinding> {
    private static final String EXTRA_SELECT_DATA_EVENT = "SELECT_DATA_EVENT";
    private static final String EXTRA_PARAM_SELECT_CURRENCY = "PARAM_SELECT_CURRENCY";
    private static final String EXTRA_PARAM_NEED_RATE = "PARAM_NEED_RATE";
    private SelectDataEvent dataEvent;
    private BaseQuickAdapter adapter;
    private List<CurrencyInfo> currencies = new ArrayList<>();
    private CurrencyInfo selectedCurrency;
    private View emptyView;
    private boolean needRate;
    private String selectedCurrencyCode;

    @Override
    public void initView() {
        setPageTitle("选择币种");
        dataEvent = (SelectDataEvent) getIntent().getSerializableExtra(EXTRA_SELECT_DATA_EVENT);
        // Defaults to true, so only startWithCurrency, which passes false, hides the rate.
        needRate = getIntent().getBooleanExtra(EXTRA_PARAM_NEED_RATE, true);
        selectedCurrencyCode = getIntent().getStringExtra(EXTRA_PARAM_SELECT_CURRENCY);
        // The event's existing data becomes the initial selection; a code passed through
        // startWithCurrency can override it once the list loads.
        if (dataEvent != null && dataEvent.data != null && dataEvent.data instanceof CurrencyInfo) {
            selectedCurrency = (CurrencyInfo) dataEvent.data;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.commonRecyclerview.setLayoutManager(layoutManager);
        adapter = new BaseQuickAdapter<CurrencyInfo, BaseViewHolder>(R.layout.select_currency_item, currencies) {
            @Override
            public void convert(@NonNull BaseViewHolder holder, final CurrencyInfo item) {
                // Builds the second line; for example, code "USD", currency "$" and rate 7.1 give
                // "代码 USD($) 汇率：7.1", or "代码 USD($)" when needRate is false.
                StringBuilder rateBuilder=new StringBuilder();
                rateBuilder.append("代码");
                rateBuilder.append(" ");
                rateBuilder.append(item.getCode());
                if(item.getCurrency()!=null){
                    rateBuilder.append("(");
                    rateBuilder.append(item.getCurrency());
                    rateBuilder.append(")");
                }
                if(needRate){
                    rateBuilder.append(" ");
                    rateBuilder.append("汇率：");
                    rateBuilder.append(item.getRate());
                }
                // The check image is reset to the unselected one first because rows are recycled;
                // the comparison below then marks the single matching code.
                holder.setText(R.id.currency_title, item.getName()).setText(R.id.currency_rate, rateBuilder)
                        .setImageResource(R.id.currency_check, R.mipmap.select_normal);
                // Matching is done by currency code, not by object identity, so a selection
                // carried in the event still matches freshly loaded items.
                if (selectedCurrency != null && selectedCurrency.getCode() != null && selectedCurrency.getCode().equals(item.getCode())) {
                    holder.setImageResource(R.id.currency_check, R.mipmap.select_check);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event is the instance deserialized from the intent, so subscribers
                        // receive this copy carrying the chosen item; the page then finishes.
                        dataEvent.data = item;
                        EventBus.getDefault().post(dataEvent);
                        finish();
                    }
                });
            }
        };
        binding.commonRecyclerview.setAdapter(adapter);
        // The empty view is attached before loading so the adapter has a placeholder to show while
        // the list is still empty.
        emptyView = EmptyErrorViewUtils.getInstance().createEmptyView(this);
        adapter.setEmptyView(emptyView);
        loadCurrencies();
    }

    private void loadCurrencies() {
        BusinessServerApiImpl businessServerApi = new BusinessServerApiImpl();
        businessServerApi.getCurrencyList(new CallBack<List<CurrencyInfo>>() {
            @Override
            public void onSuccess(List<CurrencyInfo> listAll, String response, String msg) {
                if (!ListUtil.isEmpty(listAll)) {
                    currencies.addAll(listAll);
                }
                // Runs over the fetched list even when it is empty; if several currencies share
                // the code, the last one found becomes the selection.
                if (selectedCurrencyCode != null && listAll != null) {
                    for (CurrencyInfo currency : listAll) {
                        if (currency.getCode().equals(selectedCurrencyCode)) {
                            selectedCurrency = currency;
                        }
                    }
                }
                // Switches the placeholder to the no-data state; the adapter shows it only while
                // currencies holds nothing.
                EmptyErrorViewUtils.getInstance().showNoData(SelectCurrencyActivity.this, emptyView);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                showToast(msg);
                // The retry action reruns the whole load, which appends to currencies again on
                // success.
                EmptyErrorViewUtils.getInstance().showNoNetwork(SelectCurrencyActivity.this, emptyView, v -> loadCurrencies());
            }
        });
    }

    /**
     * 选择币种
     */
    public static void start(Context context, SelectDataEvent dataEvent) {
        // Without a preselected code, the selection comes only from dataEvent.data, and rates are
        // shown.
        Intent intent = new Intent(context, SelectCurrencyActivity.class);
        intent.putExtra(EXTRA_SELECT_DATA_EVENT, dataEvent);
        context.startActivity(intent);
    }

    /**
     * @param selectCurrency List中币种code
     */
    public static void startWithCurrency(Context context, SelectDataEvent dataEvent, String selectCurrency) {
        // Preselects the currency whose code equals selectCurrency once the list arrives, and
        // turns the rate text off.
        Intent intent = new Intent(context, SelectCurrencyActivity.class);
        intent.putExtra(EXTRA_SELECT_DATA_EVENT, dataEvent);
        intent.putExtra(EXTRA_PARAM_SELECT_CURRENCY, selectCurrency);
        intent.putExtra(EXTRA_PARAM_NEED_RATE, false);
        context.startActivity(intent);
    }
}
