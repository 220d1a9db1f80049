/*
 * A settings row that inflates item_setting into itself and exposes setters for its left text,
 * right text and right-icon visibility.
 */
package com.cydenix.invoice.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydenix.invoice.R;

public class PushItemView extends RelativeLayout {
    private TextView leftView;
    private TextView rightView;
    private ImageView rightIconView;

    public PushItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The child views are looked up in initView(), which every constructor calls. The setters
        // depend on the fields this step fills in.
        initView();
    }
    public PushItemView(Context context) {
        super(context);
        initView();
    }
    private void initView() {
        // inflate attaches the layout to this RelativeLayout, so the findViewById calls below
        // search those children.
        inflate(getContext(), R.layout.item_setting, this);
        leftView = findViewById(R.id.tv_left);
        rightView = findViewById(R.id.tv_right);
        rightIconView = findViewById(R.id.iv_rightIcon);
    }

    public void setTv_left(String tv_left) {
        leftView.setText(tv_left);
    }


    public void setTv_right(String tv_right) {
        rightView.setText(tv_right);
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setIv_rightIconIsVisible(int visibility) {
        rightIconView.setVisibility(visibility);
    }
}
