/*
 * Shows the companies of one type, given through newInstance, in a RecyclerView with an empty or
 * network-error placeholder. loadCompanies asks CompanyApi for the list; on success it refills the
 * list shared with CompanyTitleAdapter and notifies it, on failure it toasts the message. Loads
 * start from initView, the retry button and two EventBus events, so the fragment stays subscribed
 * between onCreate and onDestroy.
 */
package com.cydenix.invoice.ui.invoice.title;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.invoice.title.add.AddTitleActivity;
import com.cydenix.invoice.widget.search.BNSearchView;
import com.cyvoto.data.api.CompanyApi;
import com.cyvoto.doctor.common.base.BaseFragment;
import com.cyvoto.doctor.common.listener.OnItemClickListener;
import com.cyvoto.doctor.common.network.ResponseCallback;
import com.briletec.model.CompanyInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的公司/公司
 */

public class CompanyTitleFragment extends BaseFragment {

    @BindView(R.id.common_recyclerview)
    public RecyclerView mRecyclerview;
    private CompanyTitleAdapter adapter;
    private CompanyApi presenter = new CompanyApi();
    /**
     * Shared by reference with the adapter; loadCompanies clears and refills it in place so the
     * adapter's reference stays valid.
     */
    private List<CompanyInfo> companies = new ArrayList<>();
    /**
     * Arguments key written by newInstance and read back in onCreate.
     */
    private static String titleTypeKey = "TITLE_TYPE";
    private String type;

    @BindView(R.id.ly_search)
    public BNSearchView mSearchView;
    @BindView(R.id.empty_view)
    public View emptyView;

    /**
     * The error page appears only when nothing is loaded; e.g. after a load of 3 companies a
     * failed reload hides the placeholder and keeps the 3 rows, leaving just the toast.
     */
    private void showNetworkErrorView() {
        if (companies.size() <= 0) {
            ImageView ivImg = (ImageView) emptyView.findViewById(R.id.edv_img);
            ivImg.setImageResource(R.mipmap.pic_network);
            TextView tv = (TextView) emptyView.findViewById(R.id.edv_txt);
            tv.setText("网络连接失败请检查你的网络设置或重新加载");
            emptyView.findViewById(R.id.refreshBtn).setVisibility(View.VISIBLE);
            // Retry reloads with the fragment's own type; the clicked view passed to reload is not
            // used.
            emptyView.findViewById(R.id.refreshBtn).setOnClickListener(l -> reload(l));
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Same placeholder as the error page but with the retry button hidden, shown when a successful
     * load returns no rows.
     */
    private void showNoDataView() {
        if (companies.size() <= 0) {
            ImageView ivImg = (ImageView) emptyView.findViewById(R.id.edv_img);
            ivImg.setImageResource(R.mipmap.pic_nodata);
            TextView tv = (TextView) emptyView.findViewById(R.id.edv_txt);
            tv.setText("暂无数据");
            emptyView.findViewById(R.id.refreshBtn).setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }


    private void loadCompanies(String type) {
        presenter.getCompanyList(type, new ResponseCallback<List<CompanyInfo>>() {
            @Override
            public void onSuccess(List<CompanyInfo> payableInfos, String code, String message) {
                // This callback touches adapter, which initView creates, so a load must not
                // complete before initView has run.
                companies.clear();
                companies.addAll(payableInfos);
                adapter.notifyDataSetChanged();
                showNoDataView();
            }

            @Override
            public void onFailure(int type, String code, String message) {
                showToast(message);
                showNetworkErrorView();
            }
        });
    }

    private void reload(View v) {
        loadCompanies(type);
    }

    public static CompanyTitleFragment newInstance(String type) {
        CompanyTitleFragment fragment = new CompanyTitleFragment();
        Bundle bundle = new Bundle();
        bundle.putString(titleTypeKey, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_rv_layout, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; the two must stay paired or the event bus keeps
        // a reference to a dead fragment.
        EventBus.getDefault().register(this);
        // Arguments are read without a null check, so the fragment must be created through
        // newInstance.
        type = getArguments().getString(titleTypeKey);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMeCompanyEvent(CompanyUpdateEvent companyEvent) {
        // The activity holds one fragment per type; only the TYPE_ME_COMPANY one reloads on a
        // company update.
        if (CompanyInfo.TYPE_ME_COMPANY.equals(type)) {
            loadCompanies(type);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddTitleEvent(TitleRefreshEvent addEvent) {
        // Both tabs reload, each with its own type, but only for events whose source is
        // AddTitleActivity's simple name.
        if (AddTitleActivity.class.getSimpleName().equals(addEvent.source)) {
            loadCompanies(type);
        }
    }

    @Override
    public void initView() {
        mSearchView.setVisibility(View.GONE);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CompanyTitleAdapter(companies);
        mRecyclerview.setAdapter(adapter);
        // Runs after the adapter is set so the success callback has an adapter to notify.
        loadCompanies(type);


        adapter.setListener(new OnItemClickListener<CompanyInfo>() {
            @Override
            public void onItemClick(View v, CompanyInfo bean, int index) {
                //详情页
                if (index == 0) {
                    // The first row's CompanyInfo is marked editable before the detail page opens;
                    // the flag is set on the shared item, so it stays true on later taps.
                    bean.setEdit(true);
                }
                PayableDetailActivity.launch(getContext(), bean, type);
            }
        });
    }
}
