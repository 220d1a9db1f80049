/*
 * Shows a swipeable three-page introduction, each page a GuideFragment built from its index, and
 * keeps a row of indicator views in step with the page in view. setupViewPager fills the fragment
 * list, hands it to GuideAdapter and registers a page listener that calls updateIndicators on each
 * selection. The fragment list is the state the adapter reads for its count and items. The
 * indicators are painted once for page 0 at the end of setup.
 */
package com.cydenix.invoice.ui.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityGuideBinding;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseBindingActivity<ActivityGuideBinding> {

    /**
     * Filled in setupViewPager before the adapter is attached, since getCount and getItem read it
     * directly.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private int[] guideImages = new int[]{R.mipmap.guide1, R.mipmap.guide2, R.mipmap.guide3};

    @Override
    public  void onCreate(Bundle bundle) {
        // 1 = Window.FEATURE_NO_TITLE
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature has to run before any content view is set, so it comes ahead of
        // super.onCreate.
        super.onCreate(bundle);
        setStatusBarColor(ContextCompat.getColor(this, R.color.white));
    }

    @Override // com.cydenix.base.BaseBindingActivity
    public void setupViewPager() {
        hideTitleBar();
        // One fragment per image index, so the page count follows the length of guideImages; with
        // three images, pages 0 to 2 are built.
        for (int i = 0; i < guideImages.length; i++) {
            fragments.add(GuideFragment.newInstance(i));
        }
        binding.viewpager.setAdapter(new GuideAdapter(getSupportFragmentManager()));
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageSelected(int i) {
                GuideActivity.this.updateIndicators(i);
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrollStateChanged(int i) {
            }
        });
        // ViewPager does not report the starting page through onPageSelected when the adapter is
        // set, so page 0 is painted here.
        updateIndicators(0);
    }


    /**
     * Serves the activity's prebuilt fragment list instead of creating fragments on demand, so
     * getItem returns the same instance for a given position.
     */
    public class GuideAdapter extends FragmentPagerAdapter {
        public GuideAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public int getCount() {
            return GuideActivity.this.fragments.size();
        }

        @Override // androidx.fragment.app.FragmentPagerAdapter
        public Fragment getItem(int i) {
            return GuideActivity.this.fragments.get(i);
        }
    }


    /**
     * Position 0 colours view1 with common_bg_blue and the other two with my_page_bg, position 1
     * moves the blue to view2, and any other position, here the last page 2, hides the whole
     * indicator layout instead.
     */
    private void updateIndicators(int position) {
        if (position == 0) {
            binding.guidLyView.setVisibility(View.VISIBLE);
            binding.view1.setBackgroundColor(getResources().getColor(R.color.common_bg_blue));
            binding.view2.setBackgroundColor(getResources().getColor(R.color.my_page_bg));
            binding.view3.setBackgroundColor(getResources().getColor(R.color.my_page_bg));
        } else if (position == 1) {
            binding.guidLyView.setVisibility(View.VISIBLE);
            binding.view1.setBackgroundColor(getResources().getColor(R.color.my_page_bg));
            binding.view2.setBackgroundColor(getResources().getColor(R.color.common_bg_blue));
            binding.view3.setBackgroundColor(getResources().getColor(R.color.my_page_bg));
        } else {
            binding.guidLyView.setVisibility(View.GONE);
        }
    }

    /**
     * Launches the guide from any context with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

}
