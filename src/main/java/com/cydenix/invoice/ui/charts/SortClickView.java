/*
 * A clickable header that shows a title with up and down arrows and toggles between ascending and
 * descending order on each tap. The title comes from the sort_title XML attribute, and the arrow
 * backgrounds show the current direction. Each tap flips the flag, redraws the arrows and reports
 * the new direction to the registered listener.
 */
package com.cydenix.invoice.ui.charts;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cydenix.invoice.R;

public class SortClickView extends RelativeLayout implements View.OnClickListener {
    private TextView titleView;
    private View upArrow;
    private View downArrow;

    private String title;

    /**
     * Starts descending, so the first tap reports ascending.
     */
    private boolean ascending = false;
    private boolean showArrows = true;

    private boolean sortPending;


    private OnSortChangedListener sortListener;

    public SortClickView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * The title is read before inflating, and initViews then applies it; without attributes it
     * stays null and shows as empty text.
     */
    public SortClickView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SortClickView);
            title = typedArray.getString(R.styleable.SortClickView_sort_title);
        }
        View.inflate(context, R.layout.view_sort_click, this);
        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.mTvTitle);
        upArrow = findViewById(R.id.ivUp);
        downArrow = findViewById(R.id.ivDown);
        setOnClickListener(this);
        setTitle(title);

    }

    /**
     * The highlighted arrow follows the direction: ascending gives the up arrow ios_approve_next1
     * and the down arrow down_g, descending swaps them.
     */
    private void updateArrows() {
        sortPending = false;
        if (ascending) {
            upArrow.setBackgroundResource(R.mipmap.ios_approve_next1);
            downArrow.setBackgroundResource(R.mipmap.down_g);
        } else {
            upArrow.setBackgroundResource(R.mipmap.down_g);
            downArrow.setBackgroundResource(R.mipmap.ios_approve_next1);

        }
    }

    /**
     * Sets ascending and then paints both arrows down_g, so no direction shows; the next tap flips
     * to descending.
     */
    public void resetArrows(){
        setRises(true);
        upArrow.setBackgroundResource(R.mipmap.down_g);
        downArrow.setBackgroundResource(R.mipmap.down_g);

    }
    public boolean isAscending() {
        return ascending;
    }

    @Override
    public void onClick(View v) {
        ascending = !ascending;
        updateArrows();
        if (sortListener != null) {
            sortListener.onSortChanged(ascending);
        }
    }

    /**
     * Disabling also hides both arrows, leaving only the title.
     */
    public void setArrowClickEnable(boolean enable) {
        setEnabled(enable);
        if(enable){
            downArrow.setVisibility(View.VISIBLE);
            upArrow.setVisibility(View.VISIBLE);
        }else{
            downArrow.setVisibility(View.GONE);
            upArrow.setVisibility(View.GONE);
        }
    }

    public void setRises(boolean ascending) {
        this.ascending = ascending;
        updateArrows();
    }

    public void setSortClick(OnSortChangedListener sortClick) {
        sortListener = sortClick;
    }

    public void setText(String text) {
        titleView.setText(text);
    }

    /**
     * Null becomes empty text; setText passes its argument straight through.
     */
    public void setTitle(String title) {
        if (title == null)
            title = "";
        titleView.setText(title);
    }

    public interface OnSortChangedListener {
        void onSortChanged(boolean ascending);
    }
}
