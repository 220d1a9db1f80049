/*
 * Lets the signed-in user pick one of the companies on their stored user record and switch the
 * account to it. The start helper puts a mode into the launching intent, and initView reads it
 * back, fills the list from UserManager's user info and preselects the entry whose id equals the
 * current company's id. Tapping a row moves the selection. The enter button sends the selected id
 * through AccountApi.switchCompany, and on success the returned user info replaces the stored one
 * before MainActivity is launched and this screen closes.
 */
package com.cydenix.invoice.ui.login;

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
import com.cydenix.invoice.ui.main.MainActivity;
import com.cyvoto.doctor.common.base.BaseActivity;
import com.briletec.model.CompanyInfo;
import com.briletec.model.UserInfo;

import modules.common.data.core.api.AccountApi;
import com.cydenix.base.UserManager;
import modules.common.ui.core.adapter.OnItemClickListener;
import modules.common.ui.core.callback.ResponseCallback;

import java.util.List;

public class SelectCompanyActivity extends BaseActivity {
    /**
     * Extra key shared by start and initView; a launch without this extra falls back to
     * MODE_LOGIN.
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
    /**
     * Company sent when enter is pressed. It stays null until a matching current company is found
     * or a row is tapped, and while it is null the enter button does nothing.
     */
    private CompanyInfo selectedCompany;
    private int mode;

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SelectCompanyActivity.class);
        intent.putExtra(typeExtraKey, type);
        context.startActivity(intent);
    }

    private AccountApi companyApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithLayout(R.layout.activity_select_company);
        setStatusBarColor("#ffffff", true);
    }

    @Override
    public void initView() {
        hideToolbar();
        mode = getIntent().getIntExtra(typeExtraKey, MODE_LOGIN);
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
                // Null entries are skipped, and when the user has no current company nothing is
                // preselected. For example, with ids A, B and C and current id B, position 1 is
                // selected.
                if (companyInfo == null || userInfo.getCompany() == null) {
                    continue;
                }
                // Matches by equality on the id. If several companies match, the last one wins. A
                // null id on a listed company would throw here.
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
                    // Full refresh so both the previously selected row and the tapped row are
                    // rebound.
                    companyAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
    }

    /**
     * The back view still finishes the screen even though the system back key is ignored. Create
     * opens CreateCompanyActivity while this screen stays open underneath.
     */
    @OnClick({R.id.company_tv_back, R.id.company_tv_create, R.id.company_tv_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.company_tv_back:
                finish();
                break;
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
     * On failure only the loader is hidden and the server message shown, so the selection and the
     * stored user stay unchanged.
     */
    private void switchCompany(String selectedCompanyId) {
        showLoading(false);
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
                // record is replaced before MainActivity is started.
                if (isFinishing()) return;
                UserManager.getInstance().setUserInfo(userInfo);
                MainActivity.start(context);
                finish();
            }
        });
    }

}
