/*
 * Wraps the inflated banner layout so callers reach its views through typed final fields instead
 * of repeated lookups. The inflate overloads load R.layout.banner, optionally attach it to a
 * parent, then hand the root to bind. bind looks up each required child by ID and builds the
 * binding only if all are present. A missing child aborts with a NullPointerException naming that
 * ID's resource name, and getRoot returns the same RelativeLayout that bind received.
 */
package com.cydenix.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.CustomTextView;
import com.cydenix.components.R;
import com.cydenix.components.banner.view.BannerViewPager;

public final class BannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as the private root: bind casts the root view and passes it both as rootView and
     * as this field.
     */
    @NonNull
    public final RelativeLayout bannerContainer;

    @NonNull
    public final CustomTextView bannerTitle;

    @NonNull
    public final BannerViewPager bannerViewPager;

    @NonNull
    public final LinearLayout circleIndicator;

    @NonNull
    public final LinearLayout indicatorInside;

    @NonNull
    public final CustomTextView numIndicator;

    @NonNull
    public final CustomTextView numIndicatorInside;

    @NonNull
    public final LinearLayout titleView;

    private BannerBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bannerContainer,
            @NonNull CustomTextView bannerTitle,
            @NonNull BannerViewPager bannerViewPager,
            @NonNull LinearLayout circleIndicator,
            @NonNull LinearLayout indicatorInside,
            @NonNull CustomTextView numIndicator,
            @NonNull CustomTextView numIndicatorInside,
            @NonNull LinearLayout titleView
    ) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.bannerTitle = bannerTitle;
        this.bannerViewPager = bannerViewPager;
        this.circleIndicator = circleIndicator;
        this.indicatorInside = indicatorInside;
        this.numIndicator = numIndicator;
        this.numIndicatorInside = numIndicatorInside;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params derived from a parent and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the inflater from attaching, while a non-null parent still shapes
        // the root's layout params; attaching is then done by addView, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its ID in id before checking, so breaking out of this labeled block
        // leaves id naming the first view not found; a full match returns inside, so the lines
        // after the block run only on failure.
        missingId:
        {
            // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
            // ClassCastException rather than the missing-ID error.
            RelativeLayout bannerContainer = (RelativeLayout) rootView;
            id = R.id.bannerTitle;
            CustomTextView bannerTitle = rootView.findViewById(id);
            if (bannerTitle == null) {
                break missingId;
            }

            id = R.id.bannerViewPager;
            BannerViewPager bannerViewPager = rootView.findViewById(id);
            if (bannerViewPager == null) {
                break missingId;
            }

            id = R.id.circleIndicator;
            LinearLayout circleIndicator = rootView.findViewById(id);
            if (circleIndicator == null) {
                break missingId;
            }

            id = R.id.indicatorInside;
            LinearLayout indicatorInside = rootView.findViewById(id);
            if (indicatorInside == null) {
                break missingId;
            }

            id = R.id.numIndicator;
            CustomTextView numIndicator = rootView.findViewById(id);
            if (numIndicator == null) {
                break missingId;
            }

            id = R.id.numIndicatorInside;
            CustomTextView numIndicatorInside = rootView.findViewById(id);
            if (numIndicatorInside == null) {
                break missingId;
            }

            id = R.id.titleView;
            LinearLayout titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            return new BannerBinding(
                    (RelativeLayout) rootView,
                    bannerContainer,
                    bannerTitle,
                    bannerViewPager,
                    circleIndicator,
                    indicatorInside,
                    numIndicator,
                    numIndicatorInside,
                    titleView
            );
        }
        // Turns the int ID left by the failed lookup into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
