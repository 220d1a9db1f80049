/*
 * Lists leave types with their balance and rule text for one user and hands the chosen type on to
 * ExpenseAccountActivity. initView reads the launch extras, builds the list and its click
 * handling, loads data through BusinessServerApiImpl and registers for EventBus, after which a
 * DocumentsEvent closes the screen. Types with a quota whose balance has run out are greyed and
 * ignore clicks.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.LeaveTypeInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivitySelectLeaveTypeBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectLeaveTypeActivity extends BaseBindingActivity<ActivitySelectLeaveTypeBinding> {
    private static final String EXTRA_BILL_TYPE = "billType";
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_SELECT_DATA = "selectData";

    private String billType;
    private String id;
    private BaseQuickAdapter adapter;
    private BusinessServerApiImpl serverApi;
    private SelectDataEvent selectData;
    /**
     * Whose balances are loaded; also passed on when a type is picked.
     */
    private UserInfo userInfo;

    @Override
    public void initView() {
        setTitleText("选择请假类型");
        userInfo = (UserInfo) getIntent().getSerializableExtra(Constant.originalUserInfoKey);
        billType = getIntent().getStringExtra(EXTRA_BILL_TYPE);
        id = getIntent().getStringExtra(EXTRA_ID);

        ((ActivitySelectLeaveTypeBinding) binding).asltRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        ((ActivitySelectLeaveTypeBinding) binding).asltRecyclerview.setAdapter(adapter = new BaseQuickAdapter<LeaveTypeInfo, BaseViewHolder>(R.layout.item_select_leave_type, null) {
            @Override
            public void convert(BaseViewHolder helper, LeaveTypeInfo item) {
                helper.setText(R.id.islt_name, item.getName()).setText(R.id.islt_content, item.getBalanceText()).setText(R.id.islt_detail, item.getRule());
                // Quota 1 with a balance at or below zero gets the grey background, e.g. 0.0 is
                // grey and 0.5 white; any other quota is white. White is set explicitly so
                // recycled rows lose an earlier grey.
                if (item.getQuota() == 1) {
                    if (item.getBalance() <= 0.0) {
                        helper.setBackgroundColor(R.id.islt_group, SelectLeaveTypeActivity.this.getResColor(R.color.common_bg_gray_white));
                    } else {
                        helper.setBackgroundColor(R.id.islt_group, SelectLeaveTypeActivity.this.getResColor(R.color.android_white));
                    }
                } else {
                    helper.setBackgroundColor(R.id.islt_group, SelectLeaveTypeActivity.this.getResColor(R.color.android_white));
                }
            }
        });
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_default_view, null);
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<LeaveTypeInfo> data = adapter.getData();
                LeaveTypeInfo info = data.get(position);
                // Same rule as the grey rows: a quota-1 type with no balance left cannot be
                // picked.
                if (info.getQuota() == 1) {
                    if (info.getBalance() <= 0.0) {
                        return;
                    }
                }
                // Passes the whole list with the tapped position, plus the bill id from the
                // extras.
                ExpenseAccountActivity.startLeave(SelectLeaveTypeActivity.this, "LEAVE", id, data, position, userInfo);
            }
        });

        serverApi = new BusinessServerApiImpl();
        loadLeaveTypes();
        registerEventBus();
    }

    /**
     * Any DocumentsEvent received after initView registered closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDocumentsEvent(DocumentsEvent event) {
        finish();
    }

    private void loadLeaveTypes() {
        // userInfo comes only from startWithBill; when the screen is opened through start() it is
        // null, so nothing is loaded and the empty view is shown.
        if (userInfo == null) return;
        showLoading();
        serverApi.getLeaveBalanceList(userInfo.getId(), new CallBack<List<LeaveTypeInfo>>() {
            @Override
            public void onSuccess(List<LeaveTypeInfo> info, String message1, String message2) {
                dismissLoading();
                // Skips touching the list when the screen is already closing by the time the reply
                // arrives.
                if (isFinishing()) return;
                adapter.setNewData(info);
            }

            @Override
            public void onFailed(int i, String message1, String message2) {
                dismissLoading();
                showToast(message2);
            }
        });
    }

    public static void start(Context context, SelectDataEvent event) {
        Intent intent = new Intent(context, SelectLeaveTypeActivity.class);
        intent.putExtra(EXTRA_SELECT_DATA, event);
        context.startActivity(intent);
    }


    /**
     * Launch path that supplies the user whose balances load; id is forwarded to
     * ExpenseAccountActivity when a type is picked.
     */
    public static void startWithBill(Context context, String billType, String id, UserInfo info) {
        Intent intent = new Intent(context, SelectLeaveTypeActivity.class);
        intent.putExtra(EXTRA_BILL_TYPE, billType);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(Constant.originalUserInfoKey, info);
        context.startActivity(intent);
    }
}
