/*
 * Shows the enterprise management menu with two entries: one opens the organization screen and the
 * other opens member review. Each onResume re-queries the first page of outsider applications and
 * sets the review entry's left new flag from their statuses. This means the flag is recomputed
 * every time the screen returns to the front.
 */
package com.cydenix.mine.company;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.BasePageListResponse;
import com.cydenix.base.model.me.MemberReviewInfo;
import com.cydenix.base.server_api.NewBusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.mine.R;
import com.cydenix.mine.databinding.ActivityBusinessManagementBinding;

import java.util.List;

@Route(path = "/mine/businessManagement")
public class BusinessManagementActivity extends BaseBindingActivity<ActivityBusinessManagementBinding> implements View.OnClickListener {


    /**
     * Only page 0 is checked. The flag is set false as soon as any entry has status 0, and true
     * when none does, including an empty page. A failed request leaves the flag as it was.
     */
    private void refreshNewMemberFlag() {
        NewBusinessServerApiImpl serverApi = new NewBusinessServerApiImpl();
        serverApi.queryOutsiderPage(0, new CallBack<BasePageListResponse<MemberReviewInfo>>() {
            @Override
            public void onSuccess(BasePageListResponse<MemberReviewInfo> memberReviewInfoBasePageListResponse, String requestId, String message) {
                List<MemberReviewInfo> memberReviewInfos = memberReviewInfoBasePageListResponse.getContent();
                for (MemberReviewInfo item : memberReviewInfos) {
                    if (item.getStatus() == 0) {
                        binding.layoutInviteMembers.setLeftNewFlag(false);
                        return;
                    }
                }
                binding.layoutInviteMembers.setLeftNewFlag(true);
            }

            @Override
            public void onFailed(int errorCode, String requestId, String message) {

            }

        });
    }


    /**
     * Uses a plain explicit intent with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BusinessManagementActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_organization) {
            AddOrganizationActivity.start(this);
        } else if (v.getId() == R.id.layout_invite_members) {
            MemberReviewActivity.start(this);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshNewMemberFlag();
    }

    /**
     * Both rows are configured the same way, with image, label, next arrow and divider. They share
     * this activity as click listener, and onClick tells them apart by view id.
     */
    @Override
    public void initView() {
        setToolbarTitle("企业管理");
        binding.layoutOrganization.setLeftImage(R.mipmap.icon_my_organization);
        binding.layoutOrganization.setLeftText("组织架构");
        binding.layoutOrganization.setNext(true);
        binding.layoutOrganization.showDivider(true);

        binding.layoutInviteMembers.setLeftImage(R.mipmap.icon_my_user_add);
        binding.layoutInviteMembers.setLeftText("新成员申请");
        binding.layoutInviteMembers.setNext(true);
        binding.layoutInviteMembers.showDivider(true);

        binding.layoutOrganization.setOnClickListener(this);
        binding.layoutInviteMembers.setOnClickListener(this);
    }
}
