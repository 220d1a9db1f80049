/*
 * Item decoration that spaces grid cells evenly by splitting one spacing value across the columns,
 * assuming each item takes one span. A cell's column is its adapter position modulo spanCount, and
 * left and right insets are chosen so that the gap between neighbouring cells adds up to spacing.
 * includeEdge also puts spacing on the outer sides, above the first row and under every row.
 */
package com.cydenix.invoice.ui.cost;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration  extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: columns get left/right 30/10, 20/20 and
            // 10/30. Each inner gap is then 10+20 or 20+10, which is 30, and the outer edges get
            // 30 each.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            // Only the first row gets top spacing, and every row gets bottom spacing, so rows are
            // separated by exactly spacing.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Example with spanCount 3 and spacing 30: columns get left/right 0/20, 10/10 and
            // 20/0. Inner gaps are still 30, with no outer margin.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            // Rows after the first get top spacing, so there is no margin above the first row or
            // below the last.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
