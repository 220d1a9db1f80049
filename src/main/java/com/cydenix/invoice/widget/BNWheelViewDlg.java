/*
 * Shows a bottom-anchored dialog with one or two scrolling wheels over the same string list and
 * reports the choice through a Listener. showWheelDialog builds the dialog and seeds the selection
 * fields from the given indexes, and the wheel change listeners overwrite those fields as the user
 * scrolls. The OK button passes the fields to onConfirm, and every dismissal, including the one
 * after OK, calls onCancel. setWheelCount must be called before showWheelDialog, because the count
 * is read only while the dialog is built.
 */
package com.cydenix.invoice.widget;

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

import com.cydenix.components.widget.wheelview.OnWheelChangedListener;
import com.cydenix.components.widget.wheelview.WheelView;
import com.cydenix.components.widget.wheelview.adapter.AbstractWheelTextAdapter;
import com.cydenix.invoice.R;

import java.util.ArrayList;
import java.util.List;

public class BNWheelViewDlg {

    private Dialog dialog;

    /**
     * Selection state is shared by the setup code, the change listeners and the OK handler. It
     * lives on the instance, so values from an earlier showWheelDialog call remain when a new call
     * gets a null or empty list.
     */
    private String selectedStartValue;
    private int selectedStartIndex;

    private String selectedEndValue;
    private int selectedEndIndex;

    private CalendarTextAdapter startAdapter;
    private CalendarTextAdapter endAdapter;

    /**
     * Text sizes read by each CalendarTextAdapter at construction and by highlightSelectedItem.
     */
    private int selectedTextSize = 16;
    private int unselectedTextSize = 12;
    /**
     * Only the value 2 shows the right-hand wheel; any other value leaves a single wheel.
     */
    private int wheelCount = 1;

    public interface Listener {

        void onConfirm(String valueStart, int indexStart, String valueEnd, int indexEnd);

        void onCancel();
    }

    public void setWheelCount(int wheelCount) {
        this.wheelCount = wheelCount;
    }

    /**
     * Updates viewItem's text size when text selected
     */
    public void highlightSelectedItem(String curriteItemText, CalendarTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getItemViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            if (curriteItemText.equals(textvew.getText().toString())) {
                textvew.setTextSize(selectedTextSize);
            } else {
                textvew.setTextSize(unselectedTextSize);
            }
        }
    }


    public void showWheelDialog(final Context context, int startIndex, int endIndex,final List<String> dataList, final Listener resultListener) {

        dialog = new Dialog(context, R.style.DialogStyle);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_wheel, null);
        dialog.setContentView(view);
        TextView ok = (TextView) view.findViewById(R.id.dlg_wheel_tv_ok);

        //滚轮布局
        WheelView wheel = (WheelView) view.findViewById(R.id.dlg_wheel);

        //销毁调用监听
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // This runs on every dismissal, so after OK the listener receives onConfirm
                // followed by onCancel.
                if (resultListener != null) {
                    resultListener.onCancel();
                }
            }
        });

        //第一个滚轮的adapter
        startAdapter = new CalendarTextAdapter(context, dataList, startIndex);
        wheel.setVisibleItems(5);
        wheel.setViewAdapter(startAdapter);
        wheel.setCurrentItem(startIndex);
        // The clamp only affects the stored selection: a list of 3 with startIndex 5 stores index
        // 2 and its item, while the wheel itself was already given 5. A negative index is not
        // clamped, so dataList.get would throw.
        if (dataList != null && dataList.size() > 0) {
            if (startIndex >= dataList.size()){
                startIndex = dataList.size() - 1;
            }
            selectedStartValue = dataList.get(startIndex);
            selectedStartIndex = startIndex;
        }

        wheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reading through the adapter stores the item's String form, so a null list
                // element is stored as the text null.
                String currentText = (String) startAdapter.getItemText(wheel.getCurrentItem());
                selectedStartValue = currentText;
                selectedStartIndex = wheel.getCurrentItem();
            }
        });

        //如果有2个滚轮的情况下，两个滚轮的adapter
        if (wheelCount == 2) {
            view.findViewById(R.id.dlg_wheel_tv_line).setVisibility(View.VISIBLE);
            WheelView wheelRight = (WheelView) view.findViewById(R.id.dlg_wheel_right);
            wheelRight.setVisibility(View.VISIBLE);

            endAdapter = new CalendarTextAdapter(context, dataList, startIndex);
            wheelRight.setVisibleItems(5);
            wheelRight.setViewAdapter(endAdapter);
            wheelRight.setCurrentItem(endIndex);
            if (dataList != null && dataList.size() > 0) {
                if (endIndex >= dataList.size()){
                    endIndex = dataList.size() - 1;
                }
                selectedEndValue = dataList.get(endIndex);
                selectedEndIndex = endIndex;
            }

            wheelRight.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    String currentText = (String) endAdapter.getItemText(wheel.getCurrentItem());
                    selectedEndValue = currentText;
                    selectedEndIndex = wheel.getCurrentItem();
                }
            });
        }

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty or missing start value suppresses onConfirm, but the dialog is
                // dismissed either way. With one wheel, the end values are whatever the fields
                // already held, which is null and 0 on a fresh instance.
                if(!TextUtils.isEmpty(selectedStartValue)){
                    if (resultListener != null) {
                        //回调两个滚轮的选中值和位置
                        resultListener.onConfirm(selectedStartValue,selectedStartIndex,selectedEndValue,selectedEndIndex);
                    }
                }
                dialog.dismiss();

            }
        });

        view.findViewById(R.id.dlg_wheel_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing triggers the dismiss listener, which is what delivers onCancel.
                dialog.dismiss();
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The dialog spans the full screen width at the bottom edge; getScreenWidth casts the
        // context, so it must be an Activity.
        params.width = getScreenWidth(context);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setAttributes(params);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * As an inner class, it passes the outer instance's current text sizes to the base
     * constructor, so later changes to those fields do not affect adapters already built.
     */
    public class CalendarTextAdapter extends AbstractWheelTextAdapter {

        public List<String> items = null;

        public CalendarTextAdapter(Context context, List<String> item, int current) {
            super(context, R.layout.wheekl_item, 0, current, selectedTextSize, unselectedTextSize);
            this.items = item;
            setItemTextResource(R.id.reply_dialog_item_tv_content);
        }

        @Override
        public int getItemsCount() {
            // The list is held by reference and must not be null here, or the size call throws.
            return items.size();
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public CharSequence getItemText(int index) {
            return items.get(index) + "";
        }
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = (Activity) context;
        // The cast requires an Activity context; any other Context type throws ClassCastException.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

}
