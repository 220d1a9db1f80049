/*
 * Lists the stored user's companies so that one can be entered or a new one created. initView
 * reads the list from UserManager, pre-selects the entry whose id equals the user's current
 * company, and a tap replaces selectedCompany. Entering sends the chosen id to changeCompany; on
 * success the returned user replaces the stored one and the main screen opens. The system back key
 * is ignored, so the screen is left through its own back button or by entering a company.
 */
package com.cydenix.mine.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.common.listener.OnItemSelectListener;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.mine.R;
import com.cydenix.mine.company.CompanyAdapter;
import com.cydenix.mine.company.CreateCompanyActivity;
import com.cydenix.mine.databinding.ActivitySelectCompanyBinding;

import java.util.List;

//选择企业
public class SelectCompanyActivity extends BaseBindingActivity<ActivitySelectCompanyBinding> implements View.OnClickListener {
    /**
     * Values for the launch-type extra; a missing extra is read as typeNone.
     */
    public static int typeNone = 0;
    public static int typeSelect = 1;
    private int launchType;
    private static String typeExtraKey = "TYPE";

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SelectCompanyActivity.class);
        intent.putExtra(typeExtraKey, type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        //设置沉浸式
        setStatusBarColor(getColorRes(R.color.white), true);
        initStatusBar();

        launchType = getIntent().getIntExtra(typeExtraKey, typeNone);
        userApi = new UserServerApiImpl();
        UserInfo info = UserManager.getInstance().getUserInfo();
        // With no stored user, no list is set up and only the three buttons receive listeners.
        if (info != null) {
            binding.companyRecyclerview.setLayoutManager(new LinearLayoutManager(this));
            companyAdapter = new CompanyAdapter(info.getCompanyList());
            List<CompanyInfo> companyList = info.getCompanyList();
            // Starts in the empty state. A null company list returns early, after attaching only
            // the Create and Back listeners.
            binding.notData.setVisibility(View.VISIBLE);
            binding.companyTvEnter.setVisibility(View.GONE);
            if (companyList == null) {
                binding.companyTvCreate.setOnClickListener(this);
                binding.companyTvBack.setOnClickListener(this);
                return;
            }
            // The enter button and the list show only when there is at least one company; an empty
            // list keeps the empty view.
            if(!companyList.isEmpty()){
                binding.notData.setVisibility(View.GONE);
                binding.companyTvEnter.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < companyList.size(); i++) {
                CompanyInfo company = companyList.get(i);
                if (company == null) {
                    continue;
                }
                // Without a current company nothing is pre-selected, and the user must tap an
                // entry before entering.
                if (info.getCompany() == null) {
                    continue;
                }
                // Pre-selects by equality on the id. If several match, the last one wins.
                if (company.getId().equals(info.getCompany().getId())) {
                    companyAdapter.setSelectedPosition(i);
                    selectedCompany = company;
                }
            }
            binding.companyRecyclerview.setAdapter(companyAdapter);
            // A tap moves the highlight and remembers the company; notifyDataSetChanged redraws
            // every row so the old highlight clears.
            companyAdapter.setOnItemSelectListener(new OnItemSelectListener<CompanyInfo>() {
                @Override
                public void onItemSelect(View itemView, CompanyInfo data, int position) {
                    companyAdapter.setSelectedPosition(position);
                    selectedCompany = data;
                    companyAdapter.notifyDataSetChanged();
                }
            });
        }
        binding.companyTvEnter.setOnClickListener(this);
        binding.companyTvCreate.setOnClickListener(this);
        binding.companyTvBack.setOnClickListener(this);

    }


    private CompanyInfo selectedCompany;
    private CompanyAdapter companyAdapter;

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.company_tv_enter) {
            // Enter does nothing until a company has been picked, either by pre-selection or by a
            // tap.
            if (selectedCompany != null) {
                enterCompany(selectedCompany.getId());
            }
        } else if (viewId == R.id.company_tv_create) {
            CreateCompanyActivity.start(context);
        } else if (viewId == R.id.company_tv_back) {
            finish();
        }
    }

    /**
     * On success the returned user replaces the stored one, then the main screen opens and this
     * screen finishes, unless it is already finishing. On failure the server message is shown.
     */
    private void enterCompany(String id) {
        setLoadingVisible(false);
        userApi.changeCompany(id, new CallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data, String response, String msg) {
                hideLoading();
                if (isFinishing()) {
                    return;
                }
                //更新用户信息
                UserManager.getInstance().setUserInfo(data);
                ARouter.getInstance().build("/app/main").navigation();
                finish();
            }

            @Override
            public void onFailed(int code, String errorResponse, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    private UserServerApiImpl userApi;

    /**
     * Left empty without calling super, so the system back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
