/*
 * Shows one list of invoice-title companies for the type passed to newInstance and keeps it
 * current. initView builds the adapter over companyInfos and starts the first load.
 * loadCompanyInfos refills that list and then switches the empty view between a no-data state and
 * a network-error state with a retry button. EventBus events reload the list after an add or
 * delete, and tapping a row opens PayableDetailActivity with the row and this fragment's type.
 */
package com.cydenix.mine.title;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingFragment;
import com.cydenix.base.enent.PayableEvent;
import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.server_api.InvoiceServerApiImpl;
import com.cydenix.common.listener.OnItemSelectListener;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.components.databinding.LayoutCommonRvBinding;
import com.cydenix.mine.R;
import com.cydenix.mine.title.data.PayableDelEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyTitleFragment extends BaseBindingFragment<LayoutCommonRvBinding> {
    private InvoiceServerApiImpl invoiceApi = new InvoiceServerApiImpl();
    private List<CompanyInfo> companyInfos = new ArrayList<>();
    private CompanyTitleAdapter adapter;
    private String type;
    private static String TITLE_TYPE_KEY = "TITLE_TYPE";


    /**
     * The error view appears only when nothing has loaded yet. If earlier rows exist, the empty
     * view is hidden so the old rows stay visible after a failed refresh. Retry reloads with the
     * same type.
     */
    private void showNetworkError() {
        if (this.binding.emptyView.getRoot() != null) {
            if (companyInfos.size() <= 0) {
                this.binding.emptyView.edvImg.setImageResource(R.mipmap.pic_network);
                this.binding.emptyView.edvTxt.setText("网络连接失败请检查你的网络设置或重新加载");

                this.binding.emptyView.refreshBtn.setVisibility(View.VISIBLE);
                this.binding.emptyView.refreshBtn.setOnClickListener(v -> {
                    loadCompanyInfos(type);
                });
                this.binding.emptyView.getRoot().setVisibility(View.VISIBLE);
            } else {
                this.binding.emptyView.getRoot().setVisibility(View.GONE);
            }
        }

    }

    private void showNoData() {
        if (companyInfos.size() <= 0) {
            this.binding.emptyView.edvImg.setImageResource(R.mipmap.pic_nodata);
            this.binding.emptyView.edvTxt.setText("暂无数据");

            this.binding.emptyView.refreshBtn.setVisibility(View.GONE);
            this.binding.emptyView.getRoot().setVisibility(View.VISIBLE);
        } else {
            this.binding.emptyView.getRoot().setVisibility(View.GONE);
        }

    }

    /**
     * Both callbacks return early once the host activity is gone or finishing, so no view or toast
     * is touched after the screen closes.
     */
    private void loadCompanyInfos(String type) {
        invoiceApi.getInvoiceTitleList(type, new CallBack<List<CompanyInfo>>() {
            @Override
            public void onFailed(int i, String s, String s1) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                showToast(s1);
                showNetworkError();
            }

            @Override
            public void onSuccess(List<CompanyInfo> payableInfos, String s, String s1) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // The list is refilled in place rather than reassigned, because it is the object
                // handed to the adapter in initView. An empty result leaves it empty, and
                // showNoData then shows the no-data view.
                companyInfos.clear();
                companyInfos.addAll(payableInfos);
                adapter.notifyDataSetChanged();
                showNoData();
            }
        });
    }

    public static CompanyTitleFragment newInstance(String type) {
        CompanyTitleFragment fragment = new CompanyTitleFragment();
        Bundle args = new Bundle();
        // Keeping the type in the arguments lets onCreate read it again when the system recreates
        // the fragment.
        args.putString(TITLE_TYPE_KEY, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so this instance receives events for its
        // whole lifetime, even while its page is off screen.
        EventBus.getDefault().register(this);
        type = getArguments().getString(TITLE_TYPE_KEY);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayableEvent(PayableEvent event) {
        // Every instance reloads after an add from AddTitleActivity, whatever the type of the
        // added title.
        if (AddTitleActivity.class.getSimpleName().equals(event.className)) {
            //添加完成后需要刷新
            loadCompanyInfos(type);
        }
    }


    /**
     * Only the TYPE_ME_COMPANY list reloads on a delete; the other list keeps its rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeletEvent(PayableDelEvent event) {
        //删除完成后需要刷新
        if(CompanyInfo.TYPE_ME_COMPANY.equals(type)){
            loadCompanyInfos(type);
        }
    }

    @Override
    public void initView() {
        binding.lySearch.setVisibility(View.GONE);
        binding.commonRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter must exist before loadCompanyInfos runs, since the success callback calls
        // notifyDataSetChanged on it.
        adapter = new CompanyTitleAdapter(companyInfos);
        binding.commonRecyclerview.setAdapter(adapter);
        loadCompanyInfos(type);
        adapter.setListener(new OnItemSelectListener<CompanyInfo>() {
            @Override
            public void onItemSelect(View view, CompanyInfo data, int position) {
                // The first row is flagged with setEdit(true) before the detail screen opens.
                // There, for TYPE_COMPANY, that flag keeps the edit button hidden.
                if(position==0){
                    data.setEdit(true);
                }
                PayableDetailActivity.start(getContext(),data,type);
            }
        });
    }


}
