/*
 * Hosts a three-page ViewPager whose pages are two BookingFragment instances and one
 * BookingLogcatFragment, switched either by tapping a radio button or by swiping. The radio group
 * listener moves the pager, and a page-change listener checks the matching radio button, so the
 * two stay in step in both directions. The fragment list is created in the constructor and filled
 * once in initViews before the adapter reads it.
 */
package com.cydenix.invoice.ui.booking;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityBookingCenterBinding;
import com.cydenix.invoice.ui.booking.fragment.BookingFragment;
import com.cydenix.invoice.ui.booking.fragment.BookingLogcatFragment;

import java.util.ArrayList;
import java.util.List;

public class BookingCenterActvity extends BaseBindingActivity<ActivityBookingCenterBinding>  implements RadioGroup.OnCheckedChangeListener {
    /**
     * Pages in pager order; the adapter returns these exact instances, so indexes 0 to 2 must
     * match the radio-button cases in onCheckedChanged.
     */
    private List<Fragment> fragments;


    public static void start(Context context) {
        Intent intent = new Intent(context, BookingCenterActvity.class);
        context.startActivity(intent);
    }

    public BookingCenterActvity() {
        fragments = new ArrayList<>();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Maps each radio id to a fixed page index; an id not listed here leaves the pager where
        // it is.
        switch (checkedId) {
            case R.id.booking_rb_wait_ticket:
                binding.viewpager.setCurrentItem(0);
                break;
            case R.id.booking_rb_finish_ticket:
                binding.viewpager.setCurrentItem(1);
                break;
            case R.id.booking_rb_logcat:
                binding.viewpager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void initViews() {
        setTitleText("订票中心");
        fragments.add(BookingFragment.newInstance(0));
        fragments.add(BookingFragment.newInstance(1));
        fragments.add(BookingLogcatFragment.newInstance());
        binding.viewpager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // A limit of 2 with three pages keeps every page held next to whichever one is selected,
        // so no page is torn down when switching.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.bookingRbGroup.setOnCheckedChangeListener(this);
        // keep the radio buttons in sync with the swiped page
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Relies on the radio buttons being direct children of the group in page order;
            // checking one fires onCheckedChanged, which asks the pager for the page it already
            // shows.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) binding.bookingRbGroup.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Inner class so that getCount and getItem read the activity's fragments list directly; the
     * count is 3 once initViews has run.
     */
    public class MyAdapter extends FragmentStatePagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
