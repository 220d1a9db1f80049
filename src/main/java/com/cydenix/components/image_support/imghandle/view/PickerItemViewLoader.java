/*
 * Inflates one picker item layout, type 1 or 2, and keeps references to its close, retry, frame,
 * mask and image views so the item can be driven through upload states. setProgress shrinks the
 * mask's width as progress rises, uncovering more of the image beneath it. setState switches the
 * close button, retry button and mask on or off for each state. The first nonzero mask width is
 * cached in fullWidth and used as the 100% reference by both methods, so progress only resizes the
 * mask once layout has given it a width.
 */
package com.cydenix.components.image_support.imghandle.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cydenix.common.util.ViewUtil;
import com.cydenix.components.R;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

public class PickerItemViewLoader {
    public ViewGroup itemView;
    public ImageView closeButton, retryButton, frameView;
    public SimpleDraweeView maskView, imageView;
    public String boundPath;
    private Context context;
    public int position;

    private boolean rounded = true;
    private int fullWidth;

    public PickerItemViewLoader(Context context, int type) {
        this.context = context;
        // Only types 1 and 2 inflate a layout, so callers must pass one of them; every lookup
        // below dereferences itemView.
        if (type == 1) {
            itemView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_image_picker,null,false);
        } else if (type == 2) {
            itemView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_image_picker2,null,false);
        }
        closeButton = itemView.findViewById(R.id.item_picker_close);
        maskView = itemView.findViewById(R.id.item_picker_mask);
        retryButton = itemView.findViewById(R.id.item_picker_retry);
        imageView = itemView.findViewById(R.id.item_picker_img);
        frameView = itemView.findViewById(R.id.item_picker_frame);
    }

    /**
     * Acts only when the flag changes. Switching to rounded copies the last of Fresco's eight
     * radii, the bottom-left corner's, onto all four corners. Switching to unrounded keeps that
     * radius on the bottom corners and zeroes the top two. It reads the current rounding params,
     * so the mask must already have them set. The flag starts true, so a first call with true
     * changes nothing.
     */
    private void setRounded(boolean rounded) {
        if (rounded == this.rounded) {
            return;
        }
        if (!this.rounded) {
            float[] ridus = maskView.getHierarchy().getRoundingParams().getCornersRadii();
            maskView.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadii(ridus[7], ridus[7], ridus[7], ridus[7]));
        } else {
            float[] ridus = maskView.getHierarchy().getRoundingParams().getCornersRadii();
            maskView.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadii(0, 0, ridus[7], ridus[7]));
        }
        this.rounded = rounded;
    }

    /**
     * Hides the buttons and mask and clears boundPath; the mask's width and rounding are left as
     * they were.
     */
    public void reset() {
        retryButton.setVisibility(View.GONE);
        maskView.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        boundPath = null;
    }

    public void setProgress(int progress) {
        // Below 5% progress the mask has all four corners rounded; at 5% and above only its bottom
        // corners stay rounded.
        setRounded(progress < 5);
        // getWidth returns 0 before layout, so caching is retried on each call until a nonzero
        // width is seen.
        if (fullWidth == 0) {
            fullWidth = maskView.getWidth();
        }
        if (fullWidth != 0) {
            // The mask covers the unfinished share: with fullWidth 200 and progress 30, 200 * 70 /
            // 100 = 140 pixels. Multiplying before dividing keeps integer precision.
            ViewUtil.setWidth(maskView, fullWidth * (100 - progress) / 100);
        }
    }

    /**
     * Every state shows the close button. State 3 widens the mask back to full and rounds it, 2
     * hides the mask, and any other value shows the mask as it stands.
     */
    public void setState(int state) {
        closeButton.setVisibility(View.VISIBLE);
        if (state == 3) {
            // upload failed: offer a retry
            retryButton.setVisibility(View.VISIBLE);
            // Falls back to the mask's current width when setProgress never cached one.
            ViewUtil.setWidth(maskView, fullWidth != 0 ? fullWidth : maskView.getWidth());
            setRounded(true);
        } else if (state == 2) {
            // upload finished
            retryButton.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
        } else {
            retryButton.setVisibility(View.GONE);
            maskView.setVisibility(View.VISIBLE);
        }
    }
}
