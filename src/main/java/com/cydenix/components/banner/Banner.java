/*
 * Shows a list of image items as ViewPager pages built by the image loader, with a dot indicator
 * and click reporting. setImages fills images and calls buildPages, which creates a view per page
 * in imageViews, resets the adapter and jumps to the start page; the adapter only serves those
 * views. Page events pass through this class, which maps pager positions to image indices with
 * toRealPosition before forwarding them. In carousel mode it snaps from an end copy to its real
 * page when scrolling stops. autoTask reposts itself on handler while auto play is on, and window
 * attach and detach restart or stop it.
 */
package com.cydenix.components.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.common.util.DisplayUtil;
import com.cydenix.components.banner.listener.OnBannerListener;
import com.cydenix.components.banner.loader.ImageLoaderInterface;
import com.cydenix.components.banner.view.BannerViewPager;
import com.cydenix.components.databinding.BannerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: one page per image item, drawn by the image loader. In carousel mode the pages
 * wrap around (a copy of the last page sits before the first and a copy of the first after the
 * last); with auto play it moves on every delayTime ms.
 */
public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {

    private final BannerBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * images.size() is the real page count even when imageViews holds two extra copies.
     */
    private final List<Object> images = new ArrayList<>();
    /**
     * Pages in pager order: count+2 views when looping, count otherwise, and fewer when the loader
     * gives no view.
     */
    private final List<View> imageViews = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Read on every tick, so setDelayTime changes the next delay without a rebuild.
     */
    private int delayTime = 2000;
    private boolean isAutoPlay = true;
    private boolean isCarousel = true;
    /** 1-based position of the page shown first. */
    private int startPosition = 1;
    private int currentItem;

    private final Runnable autoTask = new Runnable() {
        @Override
        public void run() {
            int count = imageViews.size();
            if (count > 1 && isAutoPlay) {
                // Looping moves onto the end copy (with 3 images, from item 3 to 4), and
                // onPageScrollStateChanged then snaps to item 1. Without looping, the modulo wraps
                // item 2 back to 0 with an animated scroll.
                int next = looping() ? currentItem + 1 : (currentItem + 1) % count;
                binding.bannerViewPager.setCurrentItem(next, true);
                // Rescheduling only inside the check means that turning auto play off ends the
                // chain on the next tick.
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = BannerBinding.inflate(LayoutInflater.from(context), this, true);
        // Page events come here first and are forwarded to pageChangeListener with real indices.
        binding.bannerViewPager.addOnPageChangeListener(this);
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    /**
     * Like setStartPosition, this takes effect only when setImages next rebuilds the pages.
     */
    public Banner setCarousel(boolean isCarousel) {
        this.isCarousel = isCarousel;
        return this;
    }

    public Banner setStartPosition(int startPosition) {
        this.startPosition = startPosition;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
        return this;
    }

    /**
     * Replaces the image items and shows them, starting again at the start position.
     */
    public Banner setImages(List<?> imageList) {
        // Stopping autoTask first keeps a tick from running against the old pages and avoids two
        // chains after the repost below.
        handler.removeCallbacks(autoTask);
        images.clear();
        if (imageList != null) images.addAll(imageList);
        buildPages();
        if (isAutoPlay && imageViews.size() > 1) {
            handler.postDelayed(autoTask, delayTime);
        }
        return this;
    }

    public List<Object> getImages() {
        return images;
    }

    public BannerViewPager getViewPager() {
        return binding.bannerViewPager;
    }

    /**
     * Index in the image list of the page shown.
     */
    public int getCurrentPosition() {
        return toRealPosition(currentItem);
    }

    private boolean looping() {
        // A single image never loops, so it gets one page and no copies.
        return isCarousel && images.size() > 1;
    }

    private int toRealPosition(int item) {
        int count = images.size();
        // With no images this gives 0, so callers never get a negative index.
        if (count == 0) return 0;
        if (!looping()) return item;
        // Example with 3 images looping: item 0 gives (0-1)%3 = -1, corrected to 2, the last
        // image; item 4 gives 3%3 = 0, the first. Java's % keeps the sign, which is why the
        // correction below is needed.
        int real = (item - 1) % count;
        return real < 0 ? real + count : real;
    }

    private void buildPages() {
        imageViews.clear();
        int count = images.size();
        int pages = looping() ? count + 2 : count;
        for (int i = 0; i < pages; i++) {
            // The copies at both ends map to real images, so their clicks report the real index.
            int real = looping() ? toRealPosition(i) : i;
            View view = imageLoader != null ? imageLoader.createImageView(getContext()) : null;
            if (view == null) continue;
            imageLoader.displayImage(getContext(), images.get(real), view);
            final int position = real;
            view.setOnClickListener(v -> {
                if (listener != null) listener.OnBannerClick(position);
            });
            imageViews.add(view);
        }
        buildIndicator(count);
        binding.bannerViewPager.setAdapter(new BannerPagerAdapter());
        // A single image cannot be swiped.
        binding.bannerViewPager.setScrollable(count > 1);
        // startPosition is clamped to a real index: with 3 images, 10 gives 2 and 0 gives 0.
        // Looping then adds one to skip the leading copy.
        int first = Math.max(0, Math.min(startPosition - 1, Math.max(count - 1, 0)));
        currentItem = looping() ? first + 1 : first;
        binding.bannerViewPager.setCurrentItem(currentItem, false);
        selectIndicator(first);
    }

    private void buildIndicator(int count) {
        LinearLayout indicator = binding.circleIndicator;
        indicator.removeAllViews();
        // Fewer than two images hide the indicator and leave it empty, so selectIndicator then has
        // no dots to colour.
        if (count < 2) {
            indicator.setVisibility(GONE);
            return;
        }
        indicator.setVisibility(VISIBLE);
        // Each dot is 6 dp square with half a dot of margin on each side; its colour is set only
        // in selectIndicator.
        int size = DisplayUtil.dp2px(getContext(), 6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            indicator.addView(dot, lp);
        }
    }

    private void selectIndicator(int real) {
        LinearLayout indicator = binding.circleIndicator;
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable shape = (GradientDrawable) indicator.getChildAt(i).getBackground();
            // Every dot is recoloured on each change, so only the selected one is white.
            shape.setColor(i == real ? Color.WHITE : 0x88FFFFFF);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            // Listeners get the real image index; in carousel mode the end copies report the image
            // they copy.
            pageChangeListener.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // currentItem keeps the raw pager position, which autoTask and the end-copy check rely on.
        currentItem = position;
        int real = toRealPosition(position);
        selectIndicator(real);
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(real);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // On the copies at either end, jump without animation to the real page they copy.
        if (looping() && state == ViewPager.SCROLL_STATE_IDLE) {
            // With 3 images, stopping on item 0 jumps to 3 and stopping on item 4 jumps to 1; both
            // pages show the same image, so the jump is not seen.
            int count = images.size();
            if (currentItem == 0) {
                binding.bannerViewPager.setCurrentItem(count, false);
            } else if (currentItem == count + 1) {
                binding.bannerViewPager.setCurrentItem(1, false);
            }
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a second attach from queuing a second autoTask chain.
        handler.removeCallbacks(autoTask);
        if (isAutoPlay && imageViews.size() > 1) {
            handler.postDelayed(autoTask, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached banner stops ticking, so the handler holds no pending task for a removed
        // view.
        handler.removeCallbacks(autoTask);
        super.onDetachedFromWindow();
    }

    /**
     * Serves the prebuilt views in imageViews instead of creating pages, so the same views are
     * reused every time.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = imageViews.get(position);
            // A view still attached from an earlier call is not added again, because adding a view
            // that already has a parent throws.
            if (view.getParent() == null) container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view is only detached; it stays in imageViews for the next instantiateItem.
            container.removeView((View) object);
        }
    }
}
