package com.cydenix.base.widget.viewloader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fills a container with MyItemView rows from parallel arrays of text and icon ids. Each row gets
 * its index as view id, so one click listener can tell the rows apart.
 */
public class MyItemLoader {
    public int[] textIds;
    public int[] iconIds;
    /** Rows show the "next" arrow at their right side. */
    public boolean showAtSide;
    public MyItemView[] itemViews;

    /**
     * Call once per container: itemViews is replaced, but rows added earlier stay in the
     * container.
     */
    public void createItems(Context context, ViewGroup container, int count, View.OnClickListener listener) {
        itemViews = new MyItemView[count];
        for (int i = 0; i < count; i++) {
            MyItemView item = new MyItemView(context);
            // Row ids run from 0 to count - 1.
            item.setId(i);
            // Rows past the end of textIds or iconIds keep the layout's default text or icon.
            if (textIds != null && i < textIds.length) item.setLeftText(context.getString(textIds[i]));
            if (iconIds != null && i < iconIds.length) item.setLeftImage(iconIds[i]);
            item.setNext(showAtSide);
            item.setOnClickListener(listener);
            container.addView(item, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemViews[i] = item;
        }
    }
}
