/*
 * Lists the user's company groups, each group row holding its own nested list of companies with a
 * check mark on the selected one. Tapping a company, or the enter button, sends `changeCompany`.
 * On success the returned user is stored, and then either the main route opens (`TYPE_MAIN`) or a
 * toast and a `CompanyChangeEvent` are posted (`TYPE_SWITCH`); in both cases the screen closes.
 * `selectedCompany` is shared between the load callback, the item clicks and the enter button.
 * `initData` must create the outer adapter and `userApi` before `loadCompanies` runs, because the
 * load callback fills that adapter.
 */
package com.cydenix.mine.company;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.enent.CompanyChangeEvent;
import com.cydenix.base.model.CompanyGroupInfoDTO;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.server_api.UserServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.mine.R;
import com.cydenix.mine.databinding.ActivityMeCompanyBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的企业
 */
@Route(path = "/mine/meCompany")
public class MeCompanyActivity extends BaseBindingActivity<ActivityMeCompanyBinding> implements View.OnClickListener {

    /**
     * Created in `initData` just before `loadCompanies`, which is the first call that uses it.
     */
    private UserServerApiImpl userApi;
    /**
     * First a bare DTO holding only the current company's id, later replaced by the tapped child.
     * Rows compare only the id, so the bare DTO is enough to draw the check mark.
     */
    private CompanyGroupInfoDTO selectedCompany;
    private CompanyAdapter companyAdapter;
    /**
     * Outer adapter over groups; every rebind of it rebuilds all inner adapters, which is how the
     * check marks are redrawn.
     */
    private BaseQuickAdapter adapter;

    /**
     * Passed through `start` as the "TYPE" extra; after a successful switch this value opens the
     * main route.
     */
    public static int TYPE_MAIN = 0;//切换后进入主页
    /**
     * After a successful switch this value shows a toast and posts `CompanyChangeEvent` instead of
     * navigating.
     */
    public static int TYPE_SWITCH = 1;//切换企业
    /**
     * Read in `initData`; falls back to `TYPE_MAIN` when the extra is absent.
     */
    private int type;

    /**
     * The loading indicator is hidden in both callbacks, so a failed request never leaves it
     * showing.
     */
    private void requestSwitchCompany(String companyId) {

        showLoading();
        userApi.changeCompany(companyId, new CallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo, String response, String msg) {
                hideLoading();
                // If the screen is already closing, the returned user is not stored and no
                // navigation or event happens.
                if (isFinishing()) {
                    return;
                }
                // Stored before navigating or posting the event, so screens reacting to either one
                // read the new company.
                UserManager.getInstance().setUserInfo(userInfo);
                if (type == TYPE_MAIN) {
                    ARouter.getInstance().build("/app/main").navigation();
                } else {
                    ToastUtils.show("企业切换成功");
                    EventBus.getDefault().post(new CompanyChangeEvent());
                }
                finish();
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                hideLoading();
            }
        });
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MeCompanyActivity.class);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }


    @Override
    public void initData() {

        setTitleText("选择企业");

        // In switch mode the title changes and the create button is hidden.
        type = getIntent().getIntExtra("TYPE", TYPE_MAIN);
        if (type == TYPE_SWITCH) {
            setTitleText("切换企业");
            binding.companyTvCreate.setVisibility(View.GONE);
        }

        //点击公司/集团的回调
        BaseQuickAdapter.OnItemClickListener onCompanyClicked = (adapter, view, position) -> {
            // `adapter` here is the inner child adapter passed on by the forwarding listener, so
            // `position` indexes that group's children, not the groups. The outer list is
            // refreshed to move the check mark, and the switch is requested at once, without
            // waiting for the enter button.
            selectedCompany = (CompanyGroupInfoDTO) adapter.getData().get(position);
            MeCompanyActivity.this.adapter.notifyDataSetChanged();

            requestSwitchCompany(selectedCompany.getId());
        };

        // Starts with null data; `loadCompanies` supplies the group list.
        adapter = new BaseQuickAdapter<CompanyGroupInfoDTO, BaseViewHolder>(R.layout.item_change_company, null) {

            @Override
            public void convert(@NonNull BaseViewHolder helper, CompanyGroupInfoDTO item) {
                // Holders are not reused, so each bind builds a fresh nested list without
                // leftovers from another group.
                helper.setIsRecyclable(false);
                // The expired flag is visible only when `isExpire` is true.
                helper.setText(R.id.tv_group_name, item.getGroupName()).setGone(R.id.tv_expired_flag, item.isExpire());
                RecyclerView rvContent = helper.getView(R.id.rv_content);
                rvContent.setLayoutManager(new LinearLayoutManager(mContext));

                // A new inner adapter over the group's children is made on every bind; its local
                // name hides the `adapter` field.
                BaseQuickAdapter adapter = new BaseQuickAdapter<CompanyGroupInfoDTO, BaseViewHolder>(R.layout.item_change_company_item, item.getChildren()) {
                    @Override
                    public void convert(@NonNull BaseViewHolder subHelper, CompanyGroupInfoDTO item) {
                        subHelper.setIsRecyclable(false);
                        subHelper.setText(R.id.tv_company_name, item.getSimpleName());
                        // Each child is first reset to the unchecked icon, and only an id equal to
                        // `selectedCompany`'s id gets the checked icon.
                        subHelper.setImageResource(R.id.img_check, R.mipmap.select_normal);
                        // Matched by equality, so only the selected company's own id is checked.
                        if (selectedCompany != null && item.getId() != null && item.getId().equals(selectedCompany.getId())) {
                            subHelper.setImageResource(R.id.img_check, R.mipmap.select_check);
                        }
                    }
                };

                rvContent.setAdapter(adapter);
                // Inner clicks go to the shared handler with the inner adapter, so the clicked
                // child is looked up among that group's own children.
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    onCompanyClicked.onItemClick(adapter1, view, position);
                });
            }
        };

        binding.companyRecyclerview.setAdapter(adapter);
        binding.companyRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        binding.companyTvEnter.setOnClickListener(this);
        binding.companyTvCreate.setOnClickListener(this);

        userApi = new UserServerApiImpl();

        loadCompanies();
    }


    /**
     * Shows loading, then on success marks the current company by id and replaces the outer list
     * with the groups.
     */
    public void loadCompanies() {

        showLoading();
        userApi.getUserCompanies(new CallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo, String response, String msg) {
                hideLoading();
                if (userInfo != null) {

                    // Only the id is copied, because the check-mark test in the child rows
                    // compares ids alone.
                    if (userInfo.getCompany() != null) {
                        CompanyGroupInfoDTO company = new CompanyGroupInfoDTO();
                        company.setId(userInfo.getCompany().getId());
                        selectedCompany = company;
                    }

                    adapter.setNewData(userInfo.getGroupCompanyList());
                }
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                // On failure the server message is shown and the list keeps its previous data.
                hideLoading();
                showMessage(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.company_tv_enter) {
            // Does nothing until a company is known; right after loading, this re-sends the
            // current company's id.
            if (selectedCompany != null) {
                requestSwitchCompany(selectedCompany.getId());
            }
        } else if (v.getId() == R.id.company_tv_create) {
            // Only reachable outside switch mode, because switch mode hides this button.
            CreateCompanyActivity.start(mContext);
        }
    }
}
