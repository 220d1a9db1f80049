/*
 * Shows two pages in a ViewPager: an InvoiceInputFragment for manual checking and an
 * EditInvoiceFragment preset to an other-type invoice for manual entry. A TabLayout and two custom
 * toggle labels follow the pager. The entry type, cost info and user info come from the Intent
 * built by start and are handed to the fragments in initViews. selectTab keeps the pager, title
 * and toggle styling in step, whether it is reached by a click or a swipe.
 */
package com.cydenix.invoice.ui.invoice.input;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.invoice.AddCostInfo;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityInvoiceInputBinding;
import com.cydenix.invoice.ui.invoice.input.fragment.EditInvoiceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票录入
 */
public class InvoiceInputActivity extends BaseBindingActivity<ActivityInvoiceInputBinding> implements View.OnClickListener {

  /**
   * Page order must match tabTitles, with index 0 the check page and index 1 the entry page;
   * getPageTitle indexes tabTitles directly, so a third fragment would throw.
   */
  private List<Fragment> fragments = new ArrayList<>();
  private String[] tabTitles = new String[]{"手工查验", "手工录入"};
  private int enterType;
  private AddCostInfo addCostInfo;
  private UserInfo userInfo;
  /**
   * Kept in its own field because this is the only page that receives forwarded activity results.
   */
  private EditInvoiceFragment editFragment;

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.take_pic_tv_personage:
        selectTab(0);
        break;
      case R.id.take_pic_tv_communal:
        selectTab(1);
        break;
      case R.id.invoice_input_tv_back:
        finish();
        break;
    }

  }

  /**
   * When the requested page is already current, setCurrentItem does not fire onPageSelected again,
   * so the click path and the swipe path do not loop through each other.
   */
  private void selectTab(int index) {
    binding.accountViewpage.setCurrentItem(index);
    // The selected label gets blue text on a white background and the other gets white text on
    // #7AB1F9; the left label always uses the left rounded shape and the right label the right
    // one.
    if (index == 0) {
      setTitleText("手工查验");
      binding.takePicTvPersonage.setTextColor(getResources().getColor(R.color.common_bg_blue));
      binding.takePicTvCommunal.setTextColor(getResources().getColor(R.color.white));
      ViewUtil.setLeftRoundBackground(binding.takePicTvPersonage, 2, 1000, "#FFFFFF", "#FFFFFF");
      ViewUtil.setRightRoundBackground(binding.takePicTvCommunal, 2, 1000, "#7AB1F9", "#7AB1F9");
    } else {
      setTitleText("手工录入");
      binding.takePicTvPersonage.setTextColor(getResources().getColor(R.color.white));
      binding.takePicTvCommunal.setTextColor(getResources().getColor(R.color.common_bg_blue));
      ViewUtil.setLeftRoundBackground(binding.takePicTvPersonage, 2, 1000, "#7AB1F9", "#7AB1F9");
      ViewUtil.setRightRoundBackground(binding.takePicTvCommunal, 2, 1000, "#FFFFFF", "#FFFFFF");
    }
  }


  @Override
  public void initViews() {
    setTitleText("手工查验");
    enterType = getIntent().getIntExtra(Constant.enterTypeKey, -1);
    userInfo = (UserInfo) getIntent().getSerializableExtra(Constant.originalUserInfoKey);
    addCostInfo = (AddCostInfo) getIntent().getSerializableExtra("AddCostInfo");

    fragments.add(InvoiceInputFragment.newInstance(enterType, addCostInfo, userInfo));
    // The manual-entry page starts from a blank invoice typed Constant.otherType and opens with
    // entry type Constant.optionFive rather than the incoming enterType.
    InvoiceInfo invoiceInfo = new InvoiceInfo();
    invoiceInfo.setType(Constant.otherType);
    invoiceInfo.setTypeText("其它票据");
    editFragment = EditInvoiceFragment.newInstance(addCostInfo, invoiceInfo, Constant.optionFive, userInfo);
    fragments.add(editFragment);
    binding.tablayout.setupWithViewPager(binding.accountViewpage);
    binding.accountViewpage.setAdapter(new MyPageAdapter(getSupportFragmentManager()));
    binding.accountViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {
      }

      @Override
      public void onPageSelected(int i) {
        selectTab(i);
      }

      @Override
      public void onPageScrollStateChanged(int i) {
      }
    });
    selectTab(0); // 默认选中第一项
    binding.takePicTvPersonage.setOnClickListener(this);
    binding.takePicTvCommunal.setOnClickListener(this);
    binding.invoiceInputTvBack.setOnClickListener(this);
  }

  public static void start(Context context, AddCostInfo addCostInfo, int enterType, UserInfo userInfo) {
    Intent intent = new Intent(context, InvoiceInputActivity.class);
    intent.putExtra(Constant.enterTypeKey, enterType);
    intent.putExtra(Constant.originalUserInfoKey, userInfo);
    intent.putExtra("AddCostInfo", addCostInfo);
    context.startActivity(intent);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only the entry page receives results; none are forwarded to the check page.
    editFragment.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Inner rather than static so it can read the activity's fragments and tabTitles; getItem
   * returns the instances built in initViews instead of creating new ones.
   */
  public class MyPageAdapter extends FragmentStatePagerAdapter {
    public MyPageAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
      return tabTitles[position];
    }

    @Override
    public Fragment getItem(int i) {
      return fragments.get(i);
    }
  }
}
