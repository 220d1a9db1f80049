/*
 * Shows the home screen as one RecyclerView list rebuilt from a HomePageInfo response. initView
 * sets up the title bar, a four-column grid and one adapter delegate per row model. It then binds
 * any HomePageInfo cached in Hawk, so the list has content before the network answers.
 * requestHomePage runs on every onResume and on pull-to-refresh. A success stores the response
 * under cacheKey and rebuilds the list through bindHomePage; a failure only stops the refresh
 * animation and keeps the rows already shown.
 */
package com.cydenix.invoice.ui.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.cydenix.base.BaseBindingFragment;
import com.cydenix.base.UserManager;
import com.cydenix.base.databinding.CommonRecyclerviewRefreshBinding;
import com.cydenix.base.model.ApplyParameters;
import com.cydenix.base.model.BlankParameters;
import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.model.HomeBillInfo;
import com.cydenix.base.model.HomePageInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.banner.BannerItemData;
import com.cydenix.base.model.top.TopItemData;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.main.fragment.adpter.BannerAdapterDelegate;
import com.cydenix.invoice.ui.main.fragment.adpter.BillAdapterDetagate;
import com.cydenix.invoice.ui.main.fragment.adpter.BlankAdapterDelegate;
import com.cydenix.invoice.ui.main.fragment.adpter.EmailAdapterDelegate;
import com.cydenix.invoice.ui.main.fragment.adpter.RepaymentAdapterDelegate;
import com.cydenix.invoice.ui.main.fragment.adpter.TagAdapterDelegate;
import com.cydenix.invoice.ui.main.fragment.adpter.TitleAdapterDelegate;
import com.cydenix.invoice.ui.main.fragment.adpter.TopTitleAdapterDelegate;
import com.cydenix.invoice.ui.message.MessageActivity;
import com.kevin.delegationadapter.extras.span.SpanDelegationAdapter;
import com.orhanobut.hawk.Hawk;
import com.smartrefresh.api.RefreshLayout;
import com.smartrefresh.listener.OnRefreshListener;

public class MainPageFragment extends BaseBindingFragment<CommonRecyclerviewRefreshBinding> {

    private SpanDelegationAdapter adapter;
    /**
     * Hawk key for the last successful home page response, written in requestHomePage and read
     * back in initView.
     */
    private final String cacheKey = "MainPageFragment";

    private BusinessServerApiImpl businessApi = new BusinessServerApiImpl();
    private UserServerApiImpl userApi = new UserServerApiImpl();

    public MainPageFragment() {
    }

    public static MainPageFragment newInstance() {
        return new MainPageFragment();
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) throws RuntimeException {
        return wrapContentView(container, super.createView(inflater, container, savedInstanceState));
    }

    @Override
    public void initView() {
        prepareTitleBar();

        // Main-screen mode with this fragment as listener, so taps on the title bar icons arrive
        // in onLeftIconClickListener and onRightIconClickListener.
        getTitleBar().setMainMode(true);
        getTitleBar().setListener(this);
        refreshTitleBar();
        ViewUtil.setLeftDrawable(getContext(), getTitleBar().getLeftText(), R.mipmap.topbar_scan);
        getTitleBar().setMainTitleRightDrawable(R.mipmap.topbar_msg);


        // Four spans per row. Load more is off because the whole page comes from a single
        // getHomePage call.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        binding.commonRecyclerview.setLayoutManager(layoutManager);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setPrimaryColors(ContextCompat.getColor(getContext(), R.color.common_bg_blue), ContextCompat.getColor(getContext(), R.color.white));

        adapter = new SpanDelegationAdapter();

        // Every row model that bindHomePage adds needs a delegate registered here. The ones shown
        // render BannerItemData, BlankParameters, EmailInfo and HomeBillInfo rows.
        adapter.addDelegate(new TopTitleAdapterDelegate());
        adapter.addDelegate(new BannerAdapterDelegate());
        adapter.addDelegate(new TitleAdapterDelegate());
        adapter.addDelegate(new TagAdapterDelegate());
        adapter.addDelegate(new BlankAdapterDelegate());
        adapter.addDelegate(new EmailAdapterDelegate());
        adapter.addDelegate(new BillAdapterDetagate());
        adapter.addDelegate(new RepaymentAdapterDelegate());
        binding.commonRecyclerview.setAdapter(adapter);
        // The cached page is bound only after setAdapter, because bindHomePage writes into the
        // adapter; it is replaced once requestHomePage succeeds.
        HomePageInfo pageInfo = Hawk.get(cacheKey);
        if (pageInfo != null) {
            bindHomePage(pageInfo);
        }

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestHomePage();
            }
        });

    }

    private void requestHomePage() {
        businessApi.getHomePage(new CallBack<HomePageInfo>() {
            @Override
            public void onSuccess(HomePageInfo homePageInfo, String code, String message) {
                if (binding.refreshLayout != null) {
                    binding.refreshLayout.finishRefresh();
                }
                // Caching before binding means the next initView starts from this response.
                Hawk.put(cacheKey, homePageInfo);
                bindHomePage(homePageInfo);
            }

            @Override
            public void onFailed(int httpCode, String code, String msg) {
                // On failure both the cache and the current rows stay unchanged.
                if (binding.refreshLayout != null) {
                    binding.refreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Rebuilds the list from scratch with clearData and one notifyDataSetChanged at the end. The
     * rows always come in this order: top amount card, apply row, white 10 dip gap, module rows,
     * then banner or grey gap. After that come the optional mail, waiting, my-bill and unreserved
     * cards, each followed by a grey gap, then the repayment card and a 40 dip white footer.
     */
    private void bindHomePage(HomePageInfo pageInfo) {
        if (pageInfo == null) return;

        getTitleBar().setMainRedDotCountText(pageInfo.getMessageCount() > 0);
        adapter.clearData();
        TopItemData top = new TopItemData();
        top.setAmountInfo(pageInfo.getAppHomeAmount());
        adapter.addDataItem(top);
        // The module list is used twice: wrapped in ApplyParameters as one row, then added item by
        // item as separate rows.
        adapter.addDataItem(new ApplyParameters(pageInfo.getAppModulars()));
        adapter.addDataItem(new BlankParameters(10, R.color.white));
        adapter.addDataItems(pageInfo.getAppModulars());

        // The banner row is added only when the list is not empty. BannerAdapterDelegate depends
        // on this because it reads the first banner without a size check.
        if (!ListUtil.isEmpty(pageInfo.getBanners())) {
            BannerItemData bannerItemData = new BannerItemData();
            bannerItemData.setmListBanner(pageInfo.getBanners());
            adapter.addDataItem(bannerItemData);
        } else {
            adapter.addDataItem(new BlankParameters(10, R.color.common_bg_gray));
        }

        if (pageInfo.getAppHomeMail() != null) {
            adapter.addDataItem(pageInfo.getAppHomeMail());
            adapter.addDataItem(new BlankParameters(10, R.color.common_bg_gray));
        }

        if (pageInfo.getWaitBill() != null) {
            // Type 1 is the waiting card and carries the waiting count for its badge; types 2 and
            // 3 pass 0.
            adapter.addDataItem(new HomeBillInfo(1, pageInfo.getWaitBillCount(), pageInfo.getWaitBill()));
            adapter.addDataItem(new BlankParameters(10, R.color.common_bg_gray));
        }

        // The my-bill card is always added, even when getMyBill is null, in which case
        // BillAdapterDetagate shows its empty-state layout.
        adapter.addDataItem(new HomeBillInfo(2, 0, pageInfo.getMyBill()));
        adapter.addDataItem(new BlankParameters(10, R.color.common_bg_gray));


        // Unreserved bills appear only for a user whose UserInfo reports isReservationCenter, and
        // only when the response contains one.
        if (UserManager.getInstance().getUserInfo() != null && UserManager.getInstance().getUserInfo().isReservationCenter()) {
            if (!(pageInfo.getUnReserveBill() == null)) {
                adapter.addDataItem(new HomeBillInfo(3, 0, pageInfo.getUnReserveBill()));
                adapter.addDataItem(new BlankParameters(10, R.color.common_bg_gray));
            }
        }

        if (pageInfo.getAppHomeRepaymentAmountDTO() != null) {
            // TotalAmount is a string; null or non-numeric text hides the card, as does "0" or a
            // negative value.
            String totalAmount = pageInfo.getAppHomeRepaymentAmountDTO().getTotalAmount();
            float total = 0;
            try {
                total = totalAmount == null ? 0 : Float.parseFloat(totalAmount);
            } catch (NumberFormatException e) {
                total = 0;
            }
            // For example "12.50" parses to 12.5 and adds the card, while "0.00" parses to 0 and
            // leaves it out.
            if (total > 0) {
                adapter.addDataItem(pageInfo.getAppHomeRepaymentAmountDTO());
            }
        }

        adapter.addDataItem(new BlankParameters(40, R.color.white));
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onLeftIconClickListener(View view) {

    }

    @Override
    public void onRightIconClickListener(View view) {
        MessageActivity.start(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Title is the company's short name, or its full name when the short name is empty. With
        // no user or company the previous title stays.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null && userInfo.getCompany() != null) {
            CompanyInfo company = userInfo.getCompany();
            String companyName = TextUtils.isEmpty(company.getSimpleName()) ? company.getName() : company.getSimpleName();
            getTitleBar().setMainTitle(companyName);

        }

        // The page is refetched each time the fragment resumes, so the red dot and the bill cards
        // are reloaded.
        requestHomePage();
    }
}
