/*
 * Lets the user pick a personal bank card as the repayment account. start stores the caller's
 * listener statically and passes the user and current selection through the Intent; initContent
 * reads them, builds the adapter over filteredCards and fetches the cards. A tapped card is handed
 * to the listener and the screen closes. One shared empty view switches between a no-data state
 * and a network-error state whose retry button reloads.
 */
package com.cydenix.invoice.ui.documents.repayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.bankaccount.AccountAdapter;
import com.cydenix.invoice.widget.search.BNSearchView;
import com.cyvoto.doctor.common.base.BaseActivity;
import com.briletec.model.UserInfo;
import com.briletec.model.bank.BankCardInfo;

import com.common.android.base.adapter.OnItemClickListener;
import com.common.android.base.http.ResponseCallback;
import com.common.service.api.bank.AccountApi;

import java.util.ArrayList;
import java.util.List;

public class RepaymentAccountActivity extends BaseActivity {

    @BindView(R.id.empty_view)
    public View emptyView;   // 空视图
    @BindView(R.id.common_recyclerview)
    public RecyclerView mRecyclerview;
    @BindView(R.id.ly_search)
    public BNSearchView mSearchView;            // 搜索

    private static final String USER_INFO_KEY = "user_info";     // 用户信息key
    private static final String SELECT_BANK_ID_KEY = "selectBankId";     // 选中银行id key

    private UserInfo userInfo;
    private String selectBankId; // 选中银行id

    /**
     * Full result of the last successful fetch; filteredCards gets a plain copy of it, since
     * nothing filters the list here.
     */
    private List<BankCardInfo> bankCards = new ArrayList<>();
    /**
     * The adapter holds this very list instance, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<BankCardInfo> filteredCards = new ArrayList<>(); // 适配器显示的列表
    private AccountAdapter adapter;

    private AccountApi bankCardApi = new AccountApi();

    // 保存回调接口的静态变量
    private static BankCardSelectListener selectListener;

    // 定义回调接口
    public interface BankCardSelectListener {
        void onBankCardSelected(BankCardInfo cardInfo);
    }

    /**
     * @param context 上下文
     */
    public static void start(Context context, UserInfo userInfo, String selectBankId, BankCardSelectListener selectedBankInfo) {
        // 保存回调接口
        selectListener = selectedBankInfo;
        // The listener goes into the static field rather than the Intent, so every instance shares
        // it and each later start call replaces it.
        Intent intent = new Intent(context, RepaymentAccountActivity.class);
        intent.putExtra(USER_INFO_KEY, userInfo);
        intent.putExtra(SELECT_BANK_ID_KEY, selectBankId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayout(R.layout.common_rv_layout);
    }

    @Override
    public void initContent() {
        setTitleText("选择还款账户");
        mSearchView.setVisibility(View.GONE); // 隐藏搜索框
        // userInfo must be read before loadBankCards below, which calls getId on it.
        userInfo = (UserInfo) getIntent().getSerializableExtra(USER_INFO_KEY);
        selectBankId = getIntent().getStringExtra(SELECT_BANK_ID_KEY);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps filteredCards, which stays empty until the fetch fills it.
        adapter = new AccountAdapter(filteredCards, userInfo);
        mRecyclerview.setAdapter(adapter);
        // Lets the adapter mark the card whose id the caller passed as the current choice.
        adapter.setSelectedId(selectBankId);
        adapter.setSelectable(true);

        loadBankCards();

        // 设置监听器
        adapter.setOnItemClickListener(new OnItemClickListener<AccountAdapter.AccountViewHolder, BankCardInfo>() {
            @Override
            public void onItemClick(AccountAdapter.AccountViewHolder holder, BankCardInfo info, int pos, long id) {
                // With no listener set, a tap neither reports the card nor closes the screen.
                if (getSelectListener() != null) {
                    getSelectListener().onBankCardSelected(info);
                    finish();
                }
            }
        });
    }

    // 获取回调接口
    private static BankCardSelectListener getSelectListener() {
        return selectListener;
    }

    private static void showEmptyState(RepaymentAccountActivity activity, String msg) {
        activity.showEmptyMessage(msg);
    }

    private static void showNetworkErrorState(RepaymentAccountActivity activity) {
        activity.showNetworkError();
    }

    private void showNetworkError() {
        // Cards from an earlier load stay on screen instead of the error: a failed retry after 2
        // cards were loaded only hides the empty view.
        if (filteredCards.size() > 0) {
            emptyView.setVisibility(View.GONE);
            return;
        }

        ImageView imageView = emptyView.findViewById(R.id.edv_img);
        TextView textView = emptyView.findViewById(R.id.edv_txt);
        imageView.setImageResource(R.mipmap.pic_network);
        textView.setText("网络连接失败请检查你的网络设置或重新加载");
        emptyView.findViewById(R.id.refreshBtn).setVisibility(View.VISIBLE);
        // Retry only re-runs the fetch; its callback then redraws whichever state applies.
        emptyView.findViewById(R.id.refreshBtn).setOnClickListener(this::onRefreshClick);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void showEmptyMessage(String msg) {
        // Unlike showNetworkError, this returns quietly when the bound empty view is null.
        if (emptyView == null) {
            return;
        }

        // Runs after every successful load: 3 returned cards hide the view, while 0 cards show the
        // no-data image with the given text.
        if (filteredCards.size() > 0) {
            emptyView.setVisibility(View.GONE);
            return;
        }

        ImageView imageView = emptyView.findViewById(R.id.edv_img);
        TextView textView = emptyView.findViewById(R.id.edv_txt);
        imageView.setImageResource(R.mipmap.pic_nodata);
        textView.setText(msg);
        // Hides the retry button that an earlier network error may have shown.
        emptyView.findViewById(R.id.refreshBtn).setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void loadBankCards() {
        bankCardApi.getBankCardList("PERSONAGE", userInfo.getId(), new ResponseCallback<List<BankCardInfo>>() {
            @Override
            public void onFailure(int statusCode, String responseString, String message) {
                // The server's message is shown first, then the error state is drawn if no cards
                // are listed.
                showMessage(message);
                showNetworkErrorState(RepaymentAccountActivity.this);
            }

            @Override
            public void onSuccess(List<BankCardInfo> bankCardInfos, String responseString, String message) {
                // Both lists are refilled in place so the adapter, which holds filteredCards,
                // picks up the new cards on notifyDataSetChanged.
                bankCards.clear();
                bankCards.addAll(bankCardInfos);

                filteredCards.clear();
                filteredCards.addAll(bankCards);
                adapter.notifyDataSetChanged();

                showEmptyState(RepaymentAccountActivity.this, "暂无数据");
            }
        });
    }

    private void onRefreshClick(View view) {
        loadBankCards();
    }
}
