/*
 * Lists the documents named by an ids string passed in at launch, fetches them in one request, and
 * opens a document's detail page when it is tapped. start() puts the ids into the intent; initView
 * reads them, sets up the list, creates the API client and loads the data. Each row shows the
 * user's avatar and name, the bill type, the reason, the time, a number, and the status text with
 * a matching color and icon.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityRepeatDocumentsBinding;
import com.cydenix.invoice.ui.receipts.MyDocumentsFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 重复单据页面
 */
public class RepeatDocumentsActivity extends BaseBindingActivity<ActivityRepeatDocumentsBinding> {

    /**
     * Intent extra key shared by start() and initView().
     */
    private static final String EXTRA_IDS = "ids";
    private BaseQuickAdapter adapter;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String ids;
    private BusinessServerApiImpl api;

    @Override
    public void initView() {
        setToolbarTitle("重复单据");

        // Sent to the server unchanged; its format is whatever start()'s caller passed.
        ids = getIntent().getStringExtra(EXTRA_IDS);
        binding.ardtRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data and is filled by setNewData when the request returns.
        binding.ardtRecyclerview.setAdapter(adapter = new BaseQuickAdapter<AssociatedDataInfo, BaseViewHolder>(R.layout.item_repeat_documents_view, null) {
            @Override
            public void convert(BaseViewHolder helper, AssociatedDataInfo item) {
                ImageLoader.loadImage(item.getUserAvatar(), (SimpleDraweeView) helper.getView(R.id.irdv_head));
                // The name reads "user - type" when a bill type exists, otherwise just the user;
                // for example, user A and type B give "A - B". The reason line is shown only when
                // it is non-empty.
                helper.setText(R.id.irdv_name, TextUtils.isEmpty(item.getBillTypeName()) ? item.getUserName() : item.getUserName() + " - " + item.getBillTypeName())
                        .setText(R.id.irdv_reason, item.getReason())
                        .setGone(R.id.irdv_reason, !TextUtils.isEmpty(item.getReason()))
                        .setText(R.id.irdv_date, item.getShowTime())
                        .setText(R.id.irdv_day, item.getNumberStr())
                        .setText(R.id.irdv_status, item.getStatusName())
                        .setTextColor(R.id.irdv_status, getResColor(MyDocumentsFragment.getStatusColor(item.getStatus())))
                        .setImageResource(R.id.irdv_status_img, MyDocumentsFragment.getStatusIcon(item.getStatus()));
            }
        });

        // 条目点击监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen in "DETAILS" mode for the tapped id, passing the
                // logged-in user's info.
                AssociatedDataInfo associatedDataInfo = (AssociatedDataInfo) adapter.getItem(position);
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                ExpenseAccountActivity.startDetail(context, "DETAILS", associatedDataInfo.getId(), userInfo);
            }
        });

        // Created before loadDocuments, which uses it.
        this.api = new BusinessServerApiImpl();
        loadDocuments();
    }

    private void loadDocuments() {
        showLoading();
        api.findBillsByIds(this.ids, new CallBack<List<AssociatedDataInfo>>() {
            @Override
            public void onSuccess(List<AssociatedDataInfo> associatedDataInfos, String response, String msg) {
                // The loading view is hidden before the finishing check so it does not stay up;
                // data that arrives after the activity starts finishing is dropped.
                hideLoading();
                if (isFinishing()) {
                    return;
                }
                adapter.setNewData(associatedDataInfos);
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                hideLoading();
                // On failure the list stays empty and the server's message is shown.
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Launch entry point: the ids string travels under EXTRA_IDS.
     */
    public static void start(Context context, String repeatIds) {
        Intent intent = new Intent(context, RepeatDocumentsActivity.class);
        intent.putExtra(EXTRA_IDS, repeatIds);
        context.startActivity(intent);
    }
}
