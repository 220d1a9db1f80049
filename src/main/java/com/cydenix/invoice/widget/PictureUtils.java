/*
 * Lays out a list of image URLs as 60dp thumbnails, in rows of four, inside the given container,
 * after clearing whatever the container held. Each thumbnail shows a default icon as its
 * background while ImageLoader fetches the image. Tapping a thumbnail opens an image dialog over
 * the whole list, positioned at that image.
 */
package com.cydenix.invoice.widget;

import android.view.View;
import android.widget.LinearLayout;

import com.cydenix.common.ImageLoader;
import com.cydenix.common.util.DisplayUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.ImageDialog;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class PictureUtils {
    /**
     * The row is added before it is returned so its layout params already exist as LinearLayout
     * params when the caller sets a top margin.
     */
    private static LinearLayout createRow(LinearLayout rootLayout) {
        LinearLayout row = new LinearLayout(rootLayout.getContext());
        rootLayout.addView(row);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    public static void showImages(final LinearLayout rootLayout, final List<String> urls) {
        String time = "urls:" + urls;
        // Clearing happens before the null check, so a null or empty list leaves the container
        // empty.
        rootLayout.removeAllViews();
        if (urls == null || urls.size() == 0) {
            return;
        }
        for (int i = 0; i < urls.size(); i++) {
            String imageUrl = urls.get(i);
            LinearLayout row;
            if (rootLayout.getChildCount() == 0) {
                row = createRow(rootLayout);
            } else {
                // 判断该行是否已满，如果已满则新建行
                row = (LinearLayout) rootLayout.getChildAt(rootLayout.getChildCount() - 1);
                // Rows hold four images. For 9 URLs the loop fills rows of 4, 4 and 1, and each
                // row after the first gets a 10dp top margin.
                if (row.getChildCount() == 4) {
                    row = createRow(rootLayout);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) row.getLayoutParams();
                    layoutParams.topMargin = DisplayUtil.dp2px(rootLayout.getContext(), 10);
                }
            }
            // 创建图片控件
            SimpleDraweeView imageView = new SimpleDraweeView(rootLayout.getContext());
            imageView.setBackground(rootLayout.getContext().getResources().getDrawable(R.mipmap.ico_default));
            ImageLoader.loadImage(imageUrl, imageView);
            row.addView(imageView);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = DisplayUtil.dp2px(rootLayout.getContext(), 60);
            layoutParams.height = DisplayUtil.dp2px(rootLayout.getContext(), 60);
            int padding = DisplayUtil.dp2px(rootLayout.getContext(), 10);
            // Only images after the first in a row get the 10dp left gap, so a full row is 4×60 +
            // 3×10 = 270dp wide.
            if (row.getChildCount() > 1) {
                layoutParams.leftMargin = padding;
            }
            // Copied into an effectively final local so the click listener opens the dialog at
            // this image.
            int index = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageDialog imageDialog = new ImageDialog(rootLayout.getContext(), urls);
                    imageDialog.showAt(index);
                }
            });
        }
    }
}
