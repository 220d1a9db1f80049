package com.cydenix.components.widget.wheelview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Makes the item views of a WheelView from a layout with a text view; the item at currentItem is
 * drawn at maxTextSize (sp), the others at minTextSize.
 */
public abstract class AbstractWheelTextAdapter {

    protected final Context context;
    private final int itemResourceId;
    private int itemTextResourceId;
    /**
     * This is fixed at construction. Later wheel selections do not change which item is drawn
     * large.
     */
    private final int currentItem;
    private final int maxTextSize;
    private final int minTextSize;
    private final ArrayList<View> itemViews = new ArrayList<>();

    /**
     * @param itemTextResource id of the text view in the item layout; 0 when the layout's root is
     *                         the text view
     */
    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentItem,
                                       int maxTextSize, int minTextSize) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentItem = currentItem;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /** The item views made so far, in the order they were made. */
    public ArrayList<View> getItemViews() {
        return itemViews;
    }

    public View getItem(int index, View cachedView, ViewGroup parent) {
        // An index outside 0..getItemsCount()-1 gives null instead of a view.
        if (index < 0 || index >= getItemsCount()) return null;
        View view = cachedView != null ? cachedView
                : LayoutInflater.from(context).inflate(itemResourceId, parent, false);
        // With an id of 0, the inflated root itself must be a TextView, or this cast throws
        // ClassCastException.
        TextView textView = itemTextResourceId == 0 ? (TextView) view : (TextView) view.findViewById(itemTextResourceId);
        textView.setText(getItemText(index));
        // The sizes are taken as sp, because setTextSize(float) uses that unit.
        textView.setTextSize(index == currentItem ? maxTextSize : minTextSize);
        // The text view is recorded, not the row, and only once even when a cached view is bound
        // again.
        if (!itemViews.contains(textView)) itemViews.add(textView);
        return view;
    }
}
