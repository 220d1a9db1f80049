/*
 * Shows a bottom-anchored picker dialog with one or two scrolling wheels over the same string
 * list, and reports the chosen values through a Listener. show() builds the dialog and seeds
 * leftValue/leftIndex from the starting index, plus the right pair when columnCount is 2. Wheel
 * change listeners then keep those fields current as the user scrolls. The OK tap hands the four
 * fields to onConfirm, and every close goes through dismiss so onDismissed fires. setColumnCount
 * must be called before show(), because the column count is only read while the dialog is being
 * built.
 */
package com.cydenix.components.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cydenix.components.R;
import com.cydenix.components.widget.wheelview.OnWheelChangedListener;
import com.cydenix.components.widget.wheelview.WheelView;
import com.cydenix.components.widget.wheelview.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class BNWheelViewDlg {


    /**
     * Recreated on every show(); the OK and cancel handlers dismiss whichever dialog this field
     * holds.
     */
    private Dialog dialog;
    /**
     * Handed to every CalendarTextAdapter when it is constructed, and reused by highlightItem for
     * matching and non-matching items.
     */
    private int selectedTextSize = 16;
    private int normalTextSize = 12;
    /**
     * Only the value 2 adds the right wheel in show(); any other value gives a single wheel.
     */
    private int columnCount = 1;
    private CalendarTextAdapter leftAdapter;
    private CalendarTextAdapter rightAdapter;
    /**
     * Selection state is written by show() and by the wheel listeners, then read by the OK
     * handler. Nothing resets these fields, so the right pair keeps values from an earlier
     * two-column show() on the same instance.
     */
    private String leftValue;
    private String rightValue;
    private int leftIndex;
    private int rightIndex;

    /**
     * Both screen helpers cast the context to Activity, so a non-Activity Context throws
     * ClassCastException.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public void setColumnCount(int count){
        this.columnCount = count;
    }


    /**
     * Wheel adapter over a plain string list; as an inner class it reads the outer
     * selectedTextSize and normalTextSize when it is constructed.
     */
    public class CalendarTextAdapter extends AbstractWheelTextAdapter {
        public List<String> items;

        public CalendarTextAdapter(Context context, List<String> items, int currentItem){
            super(context, R.layout.wheekl_item, 0, currentItem,selectedTextSize,normalTextSize);
            this.items = items;
            this.setItemTextResource(R.id.reply_dialog_item_tv_content);
        }


        @Override
        public CharSequence getItemText(int index) {
            // Concatenating with an empty string turns a null entry into the text "null" rather
            // than returning null.
            return ""+items.get(index);
        }

        @Override
        public int getItemsCount() {
            return this.items.size();
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }


    }

    /**
     * Walks the adapter's item views and gives selectedTextSize to every view whose text equals
     * text, and normalTextSize to the rest. Each view is cast to TextView, and duplicate strings
     * in the list all get the larger size.
     */
    public void highlightItem(String text,CalendarTextAdapter adapter){
        ArrayList<View> views = adapter.getItemViews();
        int length = views.size();
        for (int y = 0; y < length; y++){
            TextView item = (TextView) views.get(y);
            if(text.equals(item.getText().toString())){
                item.setTextSize(selectedTextSize);
            }else{
                item.setTextSize(normalTextSize);
            }
        }
    }


    /**
     * index and endIndex are the starting positions of the left and right wheels; list is shared
     * by both wheels and by the stored values.
     */
    public void show(Context context, int index, int endIndex, final List<String> list, final Listener listener){
        this.dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        // Android turns cancelling back on here even after setCancelable(false), so the back key
        // and outside touches both close the dialog and trigger onDismissed.
        dialog.setCanceledOnTouchOutside(true);

        View view = LayoutInflater.from(context).inflate(R.layout.dlg_wheel, (ViewGroup)null);
        dialog.setContentView(view);

        TextView okView = (TextView)view.findViewById(R.id.dlg_wheel_tv_ok);
        WheelView leftWheel = (WheelView)view.findViewById(R.id.dlg_wheel);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener!=null){
                    listener.onDismissed();
                }
            }
        });
        leftAdapter = new CalendarTextAdapter(context, list, index);
        leftWheel.setVisibleItems(5);
        leftWheel.setViewAdapter(leftAdapter);
        leftWheel.setCurrentItem(index);
        // The clamp only affects the stored value: with list [a,b,c] and index 5, leftValue
        // becomes c and leftIndex 2. A null or empty list leaves leftValue untouched, so on a
        // first show OK reports nothing and just dismisses.
        if(list!=null && list.size()>0){
            if(index>=list.size()){
                index = list.size()-1;
            }
            leftValue = list.get(index);
            leftIndex = index;
        }
        // The text is read back through the adapter for the wheel's current item, so leftValue and
        // leftIndex always describe the same position.
        leftWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String text = (String)leftAdapter.getItemText(wheel.getCurrentItem());
                leftValue = text;
                leftIndex = wheel.getCurrentItem();
            }
        });

        // The separator line and the right wheel are made visible only in this branch; a
        // single-column dialog leaves them as the layout defines them.
        if(this.columnCount==2){
            view.findViewById(R.id.dlg_wheel_tv_line).setVisibility(View.VISIBLE);
            WheelView rightWheel = (WheelView)view.findViewById(R.id.dlg_wheel_right);
            rightWheel.setVisibility(View.VISIBLE);
            rightAdapter = new CalendarTextAdapter(context, list, index);
            rightWheel.setVisibleItems(5);
            rightWheel.setViewAdapter(rightAdapter);
            rightWheel.setCurrentItem(endIndex);
            if(list!=null && list.size()>0){
                if(endIndex>=list.size()){
                    endIndex = list.size()-1;
                }
                rightValue = list.get(endIndex);
                rightIndex = endIndex;
            }
            rightWheel.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    String text = (String)rightAdapter.getItemText(wheel.getCurrentItem());
                    rightValue = text;
                    rightIndex = wheel.getCurrentItem();
                }
            });
        }

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is reported only when a left value exists, but the dialog is dismissed
                // either way. So onDismissed follows every close, after onConfirm when that runs.
                if(!TextUtils.isEmpty(leftValue)){
                    if(listener!=null){
                        listener.onConfirm(leftValue,leftIndex,rightValue,rightIndex);
                    }
                }
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.dlg_wheel_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The width is the full screen width in pixels from getScreenWidth, which again requires
        // an Activity context.
        Window window = this.dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = getScreenWidth(context);
        // Together with full screen width, Gravity.BOTTOM makes the dialog sit along the bottom
        // edge.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(attributes);
        if(this.dialog != null && !this.dialog.isShowing()) {
            this.dialog.show();
        }
    }



    /**
     * onDismissed runs on every dismissal, including after a confirm or cancel tap.
     */
    public interface Listener{
        void onConfirm(String leftValue,int leftIndex,String rightValue,int rightIndex);
        void onDismissed();
    }

}
