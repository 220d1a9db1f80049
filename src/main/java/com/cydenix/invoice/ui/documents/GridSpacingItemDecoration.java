/*
 * Sets the insets of each grid cell so that the horizontal spacing is shared evenly across
 * spanCount columns, with verticalSpacing above the first row and below every row.
 */
package com.cydenix.invoice.ui.documents;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

//网格列表item之间的间距
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int verticalSpacing;//垂直间距
    private int spanCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;


        // Example with spanCount 3 and spacing 30: the columns get left/right insets of 30/10,
        // 20/20 and 10/30, so both outer edges are 30 and each gap between two cells adds up to
        // 10+20 = 30.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        if (position < spanCount) {
            //第一行顶部使用垂直间距
            outRect.top = verticalSpacing;
        }

        // Every cell gets a bottom inset, so each gap between rows is verticalSpacing, and the
        // first row's top inset pads the start of the list by the same amount.
        outRect.bottom = verticalSpacing;
    }
}
