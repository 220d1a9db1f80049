/*
 * Full-screen dialog that pages through a list of image strings with a ViewPager and shows a
 * "current/total" counter. onCreate inflates the layout and finds the pager and counter views.
 * showAt calls show() first, which runs onCreate on the first display, and only then stretches the
 * window to the display size, sets a new adapter and jumps to the requested page. Swipes come back
 * through onPageSelected, which updates the counter, and tapping any image cancels the dialog.
 */
package com.cydenix.invoice.ui.documents;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.common.ImageLoader;
import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

//图片放大查看器
public class ImageDialog extends Dialog implements ViewPager.OnPageChangeListener {

    private TextView mTvPosition;
    /**
     * Defaults to an empty list, so with the constructors that take no list the pager has zero
     * pages and showAt(0) shows 1/0.
     */
    private List<String> mImages = new ArrayList<>();
    private ViewPager mViewPager;

    public ImageDialog(@NonNull Context context) {
        this(context, R.style.DialogStyle);
    }

    public ImageDialog(@NonNull Context context, List<String> mImages) {
        this(context, R.style.DialogStyle);
        // Keeps a reference to the caller's list, not a copy; a null list gives zero pages through
        // getCount.
        this.mImages = mImages;
    }

    public ImageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initialize();
    }

    private void initialize() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions are zero-based, so the third page of five shows 3/5.
        mTvPosition.setText((position + 1) + "/" + mImages.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void showAt(int position) {
        // show() must come first because it runs onCreate on the first display, and onCreate
        // assigns the mViewPager and mTvPosition fields used below.
        super.show();
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();
        lp.height = display.getHeight();
        getWindow().setAttributes(lp);

        // Each call sets a fresh adapter, so calling showAt again rebuilds the pages from the
        // current mImages.
        mViewPager.setAdapter(new ImageAdapter());
        mViewPager.setCurrentItem(position);
        // Set here because selecting the page that is already current, such as position 0 on a
        // fresh adapter, raises no onPageSelected callback.
        mTvPosition.setText((position + 1) + "/" + mImages.size());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image);

        mViewPager = findViewById(R.id.mVpImage);
        mTvPosition = findViewById(R.id.mTvPosition);
        // Registers this dialog so that onPageSelected keeps the counter in step with swipes.
        mViewPager.setOnPageChangeListener(this);

        // Keeps every page alive instead of only the pages next to the current one. The count is
        // read from mImages when onCreate runs, and a count of 0 falls back to ViewPager's minimum
        // of 1.
        mViewPager.setOffscreenPageLimit(mImages.size());
    }

    /**
     * Builds one SimpleDraweeView for each image when the pager asks for it. The view itself
     * serves as the page key, which isViewFromObject matches by identity.
     */
    public class ImageAdapter extends PagerAdapter {

        private ImageAdapter() {
        }

        @Override
        public int getCount() {
            // Covers a null list passed to the list constructor; the pager then has no pages.
            if (mImages != null) {
                return mImages.size();
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps the position back into the list. For positions below getCount this is the
            // position itself, e.g. 2 % 5 = 2.
            int index = position % mImages.size();
            SimpleDraweeView imageView = new SimpleDraweeView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoader.loadImage(mImages.get(index), imageView);
            // The view is added to mViewPager, the container this adapter is attached to. It is
            // returned so that isViewFromObject can match it to its page.
            mViewPager.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // cancel() closes the dialog and also fires any cancel listener that has been
                    // set on it.
                    cancel();
                }
            });
            return imageView;
        }
    }
}
