/*
 * Hosts the repayment screen for one loan record. The screen has a header with the record's icon,
 * title and order number, and a two-page pager holding CashRepaymentFragment instances for "CASH"
 * and "TRANSFER". Callers supply the record and display options through startWithOptions. initView
 * reads them, fills the header, builds both fragments and keeps the pager and the two tab labels
 * in step. Tab clicks and pager swipes both go through switchTab, which moves the pager and
 * restyles the tabs. Tapping the header opens the record's details.
 */
package com.cydenix.invoice.ui.documents.repayment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.UserManager;
import com.cydenix.base.model.repayment.RepaymentItemInfo;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityRepaymentBinding;
import com.cydenix.invoice.ui.documents.ExpenseAccountActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 立即还款
 */
public class RepaymentActivity extends BaseBindingActivity<ActivityRepaymentBinding> implements View.OnClickListener {

    public static final String EXTRA_REPAYMENT_ITEM_INFO = "RepaymentItemInfo";
    public static final String EXTRA_REPAY_TYPE = "repayType";
    public static final String EXTRA_CURRENT_INDEX = "currentIndex";
    public static final String EXTRA_IS_TITLE_SHOW = "isTitleShow";
    public static final String EXTRA_INIT_DATA = "InitData";
    /**
     * Null if the extra is missing. In that case the header is left unfilled and both fragments
     * receive null.
     */
    private RepaymentItemInfo repaymentItemInfo;
    private boolean titleShow;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Page shown first: 0 is cash and 1 is transfer, matching the order in which the fragments are
     * added.
     */
    private int currentIndex = 0;
    /**
     * Opens with the defaults: cash page first, tab bar shown, and initData false.
     */
    public static void start(Context context, RepaymentItemInfo info) {
        startWithOptions(context,info,0,true,false);
    }

    public static void startWithOptions(Context context, RepaymentItemInfo info,int currentIndex,boolean isTitleShow,boolean initData) {
        Intent intent = new Intent(context, RepaymentActivity.class);
        intent.putExtra(EXTRA_REPAYMENT_ITEM_INFO, info);
        intent.putExtra(EXTRA_CURRENT_INDEX, currentIndex);
        intent.putExtra(EXTRA_IS_TITLE_SHOW, isTitleShow);
        intent.putExtra(EXTRA_INIT_DATA, initData);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitleText("立即还款");
        repaymentItemInfo = (RepaymentItemInfo)getIntent().getSerializableExtra(EXTRA_REPAYMENT_ITEM_INFO);
        currentIndex = getIntent().getIntExtra(EXTRA_CURRENT_INDEX, 0);
        // Defaults to true, so the tab bar is visible unless a caller turns it off.
        titleShow = getIntent().getBooleanExtra(EXTRA_IS_TITLE_SHOW, true);
        if(repaymentItemInfo != null){
            ImageLoader.loadImage(repaymentItemInfo.getTemplateIcon(), binding.repaymentIcon);
            // The title is a fixed prefix. With a non-empty template name T, it is followed by T
            // inside full-width brackets after a label. With an empty name, only the prefix
            // remains.
            StringBuilder name = new StringBuilder();
            name.append("还款申请");
            if(!TextUtils.isEmpty(repaymentItemInfo.getTemplateName())){
                name.append("（借款单：").append(repaymentItemInfo.getTemplateName()).append("）");
            }
            binding.repaymentTitle.setText(name);
            binding.repaymentNumber.setText(repaymentItemInfo.getOrderNo());
        }
        // The order of these two adds fixes the page indexes that switchTab and onClick rely on: 0
        // is cash and 1 is transfer. Both fragments get the same initData flag, which defaults to
        // false.
        fragments.add(CashRepaymentFragment.newInstance(repaymentItemInfo,"CASH",getIntent().getBooleanExtra(EXTRA_INIT_DATA, false)));
        fragments.add(CashRepaymentFragment.newInstance(repaymentItemInfo,"TRANSFER",getIntent().getBooleanExtra(EXTRA_INIT_DATA, false)));
        binding.repaymentViewpage.setAdapter(new AccountPageAdapter(getSupportFragmentManager()));
        // Swipes also call switchTab, so the tab styling follows the page actually shown.
        binding.repaymentViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switchTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the adapter is set, so the pager already has pages to move to when the
        // starting index and tab styling are applied.
        switchTab(currentIndex);
        // Hiding the tab bar only removes the labels. The pages can still be swiped.
        binding.lyTakePic.setVisibility(titleShow ? View.VISIBLE : View.GONE);

        binding.takePicTvCash.setOnClickListener(this);
        binding.takePicTvTransfer.setOnClickListener(this);
        binding.repaymentLayout.setOnClickListener(this);
    }

    /**
     * tabId 0 styles the cash label as selected, and any other value styles transfer as selected.
     * Between the two states, only the text colours and the last colour argument swap: blue for
     * the selected half and white for the other.
     */
    private void switchTab(int tabId) {
        binding.repaymentViewpage.setCurrentItem(tabId);
        if (tabId == 0) {
            binding.takePicTvCash.setTextColor(getResources().getColor(R.color.white));
            binding.takePicTvTransfer.setTextColor(getResources().getColor(R.color.common_bg_blue));
            ViewUtil.setLeftRoundBackground(binding.takePicTvCash, 2, 1000f, "#4B89ED", "#4B89ED");
            ViewUtil.setRightRoundBackground(binding.takePicTvTransfer, 2, 1000f, "#4B89ED", "#FFFFFF");
        } else {
            binding.takePicTvCash.setTextColor(getResources().getColor(R.color.common_bg_blue));
            binding.takePicTvTransfer.setTextColor(getResources().getColor(R.color.white));
            ViewUtil.setLeftRoundBackground(binding.takePicTvCash, 2, 1000f, "#4B89ED", "#FFFFFF");
            ViewUtil.setRightRoundBackground(binding.takePicTvTransfer, 2, 1000f, "#4B89ED", "#4B89ED");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.take_pic_tv_cash: //现金支付
                switchTab(0);
                break;
            case R.id.take_pic_tv_transfer: //转账支付
                switchTab(1);
                break;
            case R.id.repaymentLayout:
                // Header taps are ignored when no record was passed in.
                if(repaymentItemInfo == null){
                    return;
                }
                ExpenseAccountActivity.startDetail(mContext,"DETAILS",repaymentItemInfo.getId(), UserManager.getInstance().getUserInfo());
                break;
            default:
                break;
        }
    }

    /**
     * Serves the fragments built in initView. getItem returns instances from that list instead of
     * creating new ones, and the page count is the list size, which is 2.
     */
    public class AccountPageAdapter extends FragmentStatePagerAdapter {
        public AccountPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
