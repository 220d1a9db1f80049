/*
 * Reads the picture list and start index from its intent and clamps the index into the list. A
 * PagerAdapter makes one page per path, and each page is its own inflated item view. A page-change
 * listener, plus a direct call after the first jump, keeps the indicator in step with the current
 * page. The toolbar's left icon and close button finish the screen.
 */
package com.cydenix.base.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.base.databinding.ActivityViewpagerBinding;
import com.cydenix.base.databinding.ItemImageViewpagerBinding;
import com.cydenix.base.view.CustomToolbar;
import com.cydenix.common.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures (local paths or URLs) one per page, with "n/total" above them.
 */
public class ViewPagerActivity extends AppCompatActivity {

    private static final String KEY_PATHS = "paths";
    private static final String KEY_POSITION = "position";

    private ActivityViewpagerBinding binding;
    private ArrayList<String> paths;

    /**
     * @param position the page shown first; a negative value shows the first page
     */
    public static void start(Context context, List<String> paths, int position) {
        Intent intent = new Intent(context, ViewPagerActivity.class);
        // Copied into an ArrayList because the extra needs one; a null list throws here.
        intent.putStringArrayListExtra(KEY_PATHS, new ArrayList<>(paths));
        intent.putExtra(KEY_POSITION, position);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityViewpagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        paths = getIntent().getStringArrayListExtra(KEY_PATHS);
        // A missing extra gives an empty list, so the adapter reports no pages.
        if (paths == null) paths = new ArrayList<>();
        // Clamped into 0..size-1: with 5 paths, 9 gives 4 and -1 gives 0. With no paths, min gives
        // -1 and max lifts it to 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra(KEY_POSITION, 0), paths.size() - 1));

        binding.toolbar.setListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onLeftIconClickListener(View view) {
                finish();
            }

            @Override
            public void onLeftColseClickListener(View view) {
                finish();
            }

            @Override
            public void onMainTitleClickListener(View view) {
            }

            @Override
            public void onRightIconClickListener(View view) {
            }

            @Override
            public void onRightOtherClickListener(View view) {
            }
        });
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                // Inflated straight into the container. The item root, not the container, is
                // returned as the page key, and it is the object isViewFromObject compares and
                // destroyItem removes.
                ItemImageViewpagerBinding item = ItemImageViewpagerBinding.inflate(getLayoutInflater(), container, true);
                String path = paths.get(index);
                ImageLoader.loadImage(path != null && path.startsWith("/") ? "file://" + path : path, item.getRoot());
                return item.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showIndicator(index);
            }
        });
        // Jumps without animation. The page listener may not fire for this first selection, so the
        // indicator is set directly on the next line.
        binding.viewPager.setCurrentItem(position, false);
        showIndicator(position);
    }

    private void showIndicator(int index) {
        // The count is one-based: index 2 of 5 paths shows "3/5".
        binding.tvIndicator.setText((index + 1) + "/" + paths.size());
    }
}
