/*
 * Lets the user search for and pick a bank (type 1, the default) or a bank branch (any other
 * type), then returns the pick as a BankInfoEvent on EventBus and closes. initView shares the
 * items list with a BankNameAdapter. Every search, including the first one with a null key and the
 * retry, goes through handleSearch, which sets the title and calls either the paged bank-name
 * query or the branch search with the key written into the passed search info. Both callbacks
 * refill items in place, notify the adapter and then show the empty or network-error panel, and
 * these panels appear only when the list is empty.
 */
package com.cydenix.invoice.ui.bankaccount;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.BaseListResponse;
import com.cydenix.base.model.bank.BankInfo;
import com.cydenix.base.model.bank.BankSearchInfo;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.components.databinding.LayoutCommonRvBinding;
import com.cydenix.components.widget.search.OnBNSearchListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *  开户行、开户支行列表
 */
public class BankNameListActivity extends BaseBindingActivity<LayoutCommonRvBinding> {

    private UserServerApiImpl userServerApi = new UserServerApiImpl();
    private BankNameAdapter adapter;
    private BankSearchInfo searchInfo;

    /**
     * The adapter reads this same list object, so loads clear and refill it instead of replacing
     * it.
     */
    private List<BankInfo> items = new ArrayList<>();

    private int type;
    private String id;

    public static void start(Context context, int type, BankSearchInfo searchInfo, String param) {
        Intent intent = new Intent(context, BankNameListActivity.class);
        intent.putExtra(EXTRA_TYPE_KEY, type);
        intent.putExtra(EXTRA_SEARCH_INFO_KEY, searchInfo);
        intent.putExtra(EXTRA_ID_KEY, param);
        context.startActivity(intent);
    }
    /**
     * After a failed load, earlier results stay on screen if there are any; only an empty list
     * shows the error panel with its retry button.
     */
    private void showNetworkErrorView() {
        if (items.size() <= 0) {
            binding.emptyView.edvImg.setImageResource(com.cydenix.invoice.R.mipmap.pic_network);
            binding.emptyView.edvTxt.setText("网络连接失败请检查你的网络设置或重新加载");
            binding.emptyView.refreshBtn.setVisibility(View.VISIBLE);
            binding.emptyView.refreshBtn.setOnClickListener(view -> onRetryClick(view));
            binding.emptyView.getRoot().setVisibility(View.VISIBLE);
        }else{
            binding.emptyView.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Returns early when the layout has no empty view; otherwise the no-data panel shows only when
     * nothing is listed.
     */
    private void showEmptyView(String emptyContent) {
        if(binding.emptyView==null){
            return;
        }
        if (items.size() <= 0) {
            binding.emptyView.edvImg.setImageResource(com.cydenix.invoice.R.mipmap.pic_nodata);
            binding.emptyView.edvTxt.setText(emptyContent);
            binding.emptyView.refreshBtn.setVisibility(View.GONE);
            binding.emptyView.getRoot().setVisibility(View.VISIBLE);
        }else{
            binding.emptyView.getRoot().setVisibility(View.GONE);
        }
    }

    private void loadBanksByName(String name) {
        showLoading();
        userServerApi.getBankPageList(name, new CallBack<BaseListResponse<BankInfo>>(){
            @Override
            public void onSuccess(BaseListResponse<BankInfo> bankInfoListResponse, String requestId, String msg) {
                hideLoading();
                items.clear();
                // Only the content of the paged response is listed, so just the page the server
                // returns appears.
                items.addAll(bankInfoListResponse.getContent());
                adapter.notifyDataSetChanged();
                showEmptyView("没有搜索到相关内容");
            }
            @Override
            public void onFailed(int retCode, String requestId, String errMsg) {
                hideLoading();
                showToast(errMsg);
                showNetworkErrorView();
            }
        });
    }


    private void handleSearch(String key){
        // The title is reset on every search. The branch search uses the searchInfo passed at
        // launch, and the key is written into it only when it is present.
        if(type == 1){
            setPageTitle("选择开户行");
            loadBanksByName(key);
        }else{
            /**
             * 获取开户行支行
             */
            setPageTitle("选择开户行支行");
            if(searchInfo!=null){
                searchInfo.setKey(key);
            }
            loadBranches();
        }
    }
    private void loadBranches() {
        showLoading();
        userServerApi.searchBank(searchInfo, new CallBack<List<BankInfo>>() {
            @Override
            public void onSuccess(List<BankInfo> bankInfos, String requestId, String msg) {
                hideLoading();
                items.clear();
                items.addAll(bankInfos);
                adapter.notifyDataSetChanged();
                showEmptyView("没有搜索到相关内容");
            }
            @Override
            public void onFailed(int retCode, String requestId, String errMsg) {
                hideLoading();
                showToast(errMsg);
                showNetworkErrorView();
            }
        });
    }
    /**
     * A retry reloads with a null key, so any typed search text is dropped.
     */
    private void onRetryClick(View v) {
        handleSearch(null);
    }



    /**
     * The event carries this page's type so a listener can tell a bank pick from a branch pick.
     */
    private void onBankSelected(View view, BankInfo bankInfo, int position) {
        EventBus.getDefault().post(new BankInfoEvent(type,bankInfo));
        finish();
    }

    private void performSearch(String key) {
        handleSearch(key);
    }
    @Override
    public void initView() {

        setPageTitle("选择开户行");

        searchInfo = (BankSearchInfo) getIntent().getSerializableExtra(EXTRA_SEARCH_INFO_KEY);
        // Type 1 lists banks by name; any other value searches branches.
        type = getIntent().getIntExtra(EXTRA_TYPE_KEY, 1);//默认查询银行名称
        id = getIntent().getStringExtra(EXTRA_ID_KEY);

        binding.commonRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BankNameAdapter(items);
        // The preselected id is set before the adapter is attached, so the first bind can already
        // mark it.
        adapter.setSelectedId(id);
        binding.commonRecyclerview.setAdapter(adapter);
        binding.lySearch.setHidenCancel(true);
        binding.lySearch.setSearchListener(new OnBNSearchListener() {
            @Override
            public void onSearch(String content) {

                performSearch(content);
            }

            @Override
            public void onClear() {

            }

            @Override
            public void onCancel() {

            }
        });
        // Initial load with no search key, using the mode chosen by type.
        handleSearch(null);
        adapter.setOnItemSelectListener((view, info, i) -> onBankSelected(view,info,i));

    }

    /**
     * Static keys, so start and initView can use them even though they are declared at the end of
     * the class.
     */
    private static final String EXTRA_TYPE_KEY = "TYPE";
    private static final String EXTRA_SEARCH_INFO_KEY = "search_info";
    private static final String EXTRA_ID_KEY = "ID";
}
