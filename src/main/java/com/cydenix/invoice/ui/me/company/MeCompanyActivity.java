/*
 * Shows the companies on the stored user record, preselects the current one and switches the
 * account to the chosen company, in a login mode or a switch mode set by the start helper's type
 * extra. initView reads the mode, which decides the title and whether the create button shows,
 * then fills the list from UserManager's user info. The enter button calls
 * AccountApi.switchCompany with the selected id. On success the returned user info replaces the
 * stored one; login mode then launches MainActivity, while any other mode posts a
 * CompanyChangedEvent, and the screen closes.
 */
package com.cydenix.invoice.ui.me.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.login.CompanyAdapter;
import com.cydenix.invoice.ui.login.CreateCompanyActivity;
import com.cydenix.invoice.ui.main.MainActivity;
import com.cyvoto.doctor.common.base.BaseActivity;
import com.briletec.model.CompanyInfo;
import com.briletec.model.UserInfo;

import modules.common.data.core.api.AccountApi;
import com.cydenix.base.UserManager;
import modules.common.ui.core.adapter.OnItemClickListener;
import modules.common.ui.core.callback.ResponseCallback;
import modules.invoice.app.ui.event.CompanyChangedEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeCompanyActivity extends BaseActivity {
    /**
     * Extra key used by start and read back in initView; a missing extra means MODE_LOGIN.
     */
    private static String typeExtraKey = "TYPE";
    public static int MODE_SWITCH = 1;
    public static int MODE_LOGIN = 0;

    @BindView(R.id.company_recyclerview)
    public RecyclerView mRecyclerview;
    @BindView(R.id.not_data)
    public TextView mTvNotData;
    @BindView(R.id.company_tv_enter)
    public TextView mTvEnter;
    @BindView(R.id.company_tv_create)
    public TextView mTvCreate;

    private CompanyAdapter companyAdapter;
    private CompanyInfo selectedCompany;
    /**
     * Read once in initView and checked again after a successful switch, so the same value drives
     * both the screen setup and what happens afterwards.
     */
    private int mode;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MeCompanyActivity.class);
        intent.putExtra(typeExtraKey, type);
        context.startActivity(intent);
    }

    private AccountApi companyApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayout(R.layout.activity_me_company);
    }

    @Override
    public void initView() {
        setTitleText("选择企业");
        mode = getIntent().getIntExtra(typeExtraKey, MODE_LOGIN);
        // Only the exact value MODE_SWITCH changes the title and hides create. Any other value,
        // such as 2, keeps the defaults here but still takes the event branch after a switch.
        if (mode == MODE_SWITCH) {
            setTitleText("切换企业");
            mTvCreate.setVisibility(View.GONE);
        }
        companyApi = new AccountApi();
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            companyAdapter = new CompanyAdapter(userInfo.getCompanyList());
            List<CompanyInfo> companys = userInfo.getCompanyList();
            // The empty state is set first. A null list therefore returns with the no-data text
            // shown, enter hidden and no adapter or click listener attached, while an empty list
            // keeps this state with an empty adapter.
            mTvNotData.setVisibility(View.VISIBLE);
            mTvEnter.setVisibility(View.GONE);
            if (companys == null) {
                return;
            }
            if (!companys.isEmpty()) {
                mTvNotData.setVisibility(View.GONE);
                mTvEnter.setVisibility(View.VISIBLE);
            }
            // Preselect the user's current company
            for (int i = 0; i < companys.size(); i++) {
                CompanyInfo companyInfo = companys.get(i);
                // Null entries are skipped, and without a current company nothing is preselected,
                // so enter does nothing until a row is tapped. With ids A, B and C and current id
                // B, position 1 is preselected.
                if (companyInfo == null || userInfo.getCompany() == null) {
                    continue;
                }
                // Matches by equality on the id, and the last matching company wins. A null id on
                // a listed company would throw here.
                if (companyInfo.getId().equals(userInfo.getCompany().getId())) {
                    companyAdapter.setSelectedPosition(i);
                    selectedCompany = companyInfo;
                }
            }
            mRecyclerview.setAdapter(companyAdapter);
            companyAdapter.setListener(new OnItemClickListener<CompanyInfo>() {
                @Override
                public void onItemClick(View view, CompanyInfo item, int pos) {
                    companyAdapter.setSelectedPosition(pos);
                    selectedCompany = item;
                    // Rebinds every row so both the old and the new selection redraw.
                    companyAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Create opens CreateCompanyActivity over this screen. Enter is ignored while no company is
     * selected.
     */
    @OnClick({R.id.company_tv_create, R.id.company_tv_enter })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.company_tv_create:
                CreateCompanyActivity.start(context);
                break;
            case R.id.company_tv_enter:
                if (selectedCompany != null) {
                    switchCompany(selectedCompany.getId());
                }
                break;
        }
    }

    /**
     * On failure only the loader is hidden and the server message shown, so the selection, the
     * stored user and the screen stay as they were.
     */
    private void switchCompany(String selectedCompanyId) {
        showProgress();
        companyApi.switchCompany(selectedCompanyId, new ResponseCallback<UserInfo>() {
            @Override
            public void onFailure(int code, String data, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void onSuccess(UserInfo userInfo, String data, String msg) {
                hideLoading();
                // A screen that is already finishing ignores the result. Otherwise the shared user
                // record is updated before either branch runs, so it already holds the returned
                // user info when MainActivity starts or the event is posted.
                if (isFinishing()) return;
                UserManager.getInstance().setUserInfo(userInfo);
                if (mode == MODE_LOGIN) {
                    MainActivity.start(context);
                } else {
                    // In switch mode the existing screens are notified through the EventBus
                    // instead of restarting the main screen.
                    EventBus.getDefault().post(new CompanyChangedEvent());
                }
                finish();
            }
        });
    }

}
