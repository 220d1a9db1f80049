/*
 * Lets the user pick the person an expense belongs to from a paged, searchable user list and posts
 * the choice back together with an invoice id. start passes the current user and the invoice id as
 * extras. initData reads them, shows the account's company name, and sets up search. Typing
 * updates searchKey and reschedules a list refresh 100 ms out, cancelling any pending one, and
 * loadPage sends the current searchKey with each page request. Tapping a user posts a
 * DepartmentUserSelectEvent carrying that user and invoiceId, then closes.
 */
package com.cydenix.invoice.ui.invoice.department;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cydenix.invoice.R;
import com.cyvoto.doctor.common.component.activity.SBActivity;
import com.briletec.model.ListResponse;
import com.briletec.model.UserInfo;

import app.invoice.main.ui.expense.department.DepartmentUserAdapter;
import app.common.base.core.network.ApiCallback;
import app.common.base.core.utils.TimerUtils;
import app.common.data.api.account.AccountManager;
import app.common.data.api.service.ExpenseApiClient;

public class DepartmentUserActivity extends SBActivity<UserInfo> {
    /**
     * Extra keys shared by start and initData for the preselected user and the invoice id.
     */
    public static String USER_INFO_KEY = "USERINFO", INVOICE_ID_KEY = "PARAM_INVOICE_ID";
    public DepartmentUserAdapter adapter;
    public ExpenseApiClient departmentService;
    @BindView(R.id.department_ly_content)
    public LinearLayout mLyContent;
    @BindView(R.id.department_tv_company_name)
    public TextView mTvCompanyName;
    @BindView(R.id.department_ed_search_key)
    public EditText mEdSearchKey;
    public String searchKey;
    /**
     * Handle of the pending delayed refresh, kept so the next keystroke can cancel it.
     */
    public TimerUtils.Handle searchTask;
    public UserInfo selectedUser;
    /**
     * Copied unchanged from the start intent into every select event.
     */
    public String invoiceId;

    /**
     * The adapter is built in the constructor, so getAdapter never returns null, even before
     * initData runs.
     */
    public DepartmentUserActivity() {
        adapter = new DepartmentUserAdapter();
    }

    public static void start(Context context, UserInfo userInfo, String invoiceId) {
        Intent intent = new Intent(context, DepartmentUserActivity.class);
        intent.putExtra(USER_INFO_KEY, userInfo);
        intent.putExtra(INVOICE_ID_KEY, invoiceId);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(View itemView, UserInfo entity, int position) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new app.invoice.main.ui.expense.department.DepartmentUserSelectEvent(entity, invoiceId));
        finish();
    }

    @Override
    public app.common.base.core.list.adapter.BaseListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void loadPage(int page) {
        // The page number goes to the service as a string, and searchKey stays null until the
        // first text change.
        departmentService.getDepartmentUsers(String.valueOf(page), searchKey, new ApiCallback<ListResponse<UserInfo>>() {
            @Override
            public void onSuccess(ListResponse<UserInfo> model, String statusCode, String msg) {
                // !isLast tells the list controller whether another page may follow.
                listController.onLoadSuccess(page, model.getContent(), !model.isLast());
            }

            @Override
            public void onError(int statusCode, String rawResponseBody, String msg) {
                listController.onLoadFailed(msg);
            }
        });
    }

    @Override
    public int getContentId() {
        return R.id.department_ly_content;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_department;
    }

    @Override
    public void initData() {
        setBarTitle("选择费用归属人");
        UserInfo userinfo = AccountManager.getInstance().getUserInfo();
        // The company name is only filled when the signed-in account has a company; otherwise the
        // view is left untouched.
        if (userinfo.getCompany() != null) {
            mTvCompanyName.setText(userinfo.getCompany().getName());
        }
        departmentService = new ExpenseApiClient();
        selectedUser = (UserInfo) getIntent().getSerializableExtra(USER_INFO_KEY);
        invoiceId = getIntent().getStringExtra(INVOICE_ID_KEY);
        mEdSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change stores the new text and replaces any pending refresh. A run of
                // keystrokes less than 100 ms apart therefore produces one refresh, about 100 ms
                // after the last key.
                searchKey = s.toString();
                if (searchTask != null) {
                    searchTask.cancel();
                }
                // 输入停止后延迟刷新列表
                searchTask = TimerUtils.schedule(100, new TimerUtils.Task() {
                    @Override
                    public boolean run() {
                        listController.refresh();
                        return false;
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapter.setItemClickListener(this);
        // The user passed to start is handed to the adapter as the current selection.
        adapter.setSelected(selectedUser);
    }
}
