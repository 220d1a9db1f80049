/*
 * Builds a bottom-anchored, full-width list dialog whose rows come from a string array, and groups
 * listener interfaces and screen-size helpers with it. showItemDialog delegates to
 * buildItemDialog, which inflates the layout and adds one TextView per item with dividers between
 * them. Each row dismisses the dialog and reports its text. The dialog is then shown and returned.
 */
package com.cydenix.components.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydenix.components.R;

/**
 * 常用dialog
 */

public class CommonDialog {


    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;

    private OnShareListener shareListener;


    public interface DialogClickListener {
        void confirm();

        void cancel();
    }

    /**
     * Item rows call this with the tapped row's text and null as the second argument.
     */
    public interface DialogItemClickListener {
        void onItemClick(String item, String item2);
    }

    public interface MenuCallback {
        void onMenuOpen();
        void onMenuClose();
        void onMenuSelect();
        void onMenuCancel();
    }

    /**
     * The returned Dialog is already visible, so the caller can only keep it for dismissing. items
     * must not be null, because its length is read.
     */
    public static Dialog showItemDialog(final Context context, String title, final String[] items, final DialogItemClickListener dialogItemClickListener) {
        return buildItemDialog(context, title, items, dialogItemClickListener);
    }


    private static Dialog buildItemDialog(Context context,  String title, final String[] items, final DialogItemClickListener dialogItemClickListener) {

        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // setCanceledOnTouchOutside(true) on the next line turns cancelling back on, so the back
        // key and outside taps also close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);

        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_radio, null);
        TextView titleTv = (TextView) dialogView.findViewById(R.id.title);

        dialog.setContentView(dialogView);
        // A null title hides the title view; an empty string keeps it visible with no text.
        if (title != null) {
            titleTv.setText(title);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        LinearLayout layout = (LinearLayout) dialogView.findViewById(R.id.dialogLayout);
        // Clears whatever the inflated layout placed in the container, so only the generated rows
        // and dividers remain.
        layout.removeAllViews();
        // 设置Radio内容
        final int count = items.length;
        for (int i = 0; i < items.length; i++) {
            LinearLayout.LayoutParams rT = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rT.rightMargin = 1;
            final TextView tv = new TextView(context);
            tv.setLayoutParams(rT);
            tv.setTextSize(18);
            tv.setText(items[i]);
            tv.setTextColor(context.getResources().getColor(R.color.dialogTxtColor));
            int padding = context.getResources().getDimensionPixelSize(R.dimen.padding10);
            tv.setPadding(padding, padding, padding, padding);
            tv.setSingleLine(true);
            tv.setGravity(Gravity.CENTER);
            TextView line = (TextView) dialogView.findViewById(R.id.line);
            line.setVisibility(View.GONE);
            // Backgrounds follow position: three items get the top, center and bottom selectors in
            // that order. A single item counts as first, so it takes the top selector.
            if (i == 0) {
                tv.setBackgroundResource(R.drawable.menudialog_top2_selector);
            } else if (i != count - 1) {
                tv.setBackgroundResource(R.drawable.menudialog_center_selector);
            } else {
                tv.setBackgroundResource(R.drawable.menudialog_bottom2_selector);
            }

            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Dismisses before notifying, so the listener runs after the dialog has
                    // started closing.
                    dialog.dismiss();
                    if (dialogItemClickListener != null) {
                        dialogItemClickListener.onItemClick(tv.getText().toString(), null);
                    }
                }
            });

            layout.addView(tv);
            // A 1px gray divider follows every row but the last, so n items produce n-1 dividers.
            if (i != count - 1) {
                TextView lineTx = new TextView(context);
                LinearLayout.LayoutParams lT = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);

                lineTx.setLayoutParams(lT);
                lineTx.setBackgroundResource(android.R.color.darker_gray);
                layout.addView(lineTx);
            }
        }
        // The ok view only closes the dialog; it never calls the item listener.
        dialogView.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full screen width plus bottom gravity pins the sheet to the bottom edge; getScreenWidth
        // needs an Activity context.
        lp.width = getScreenWidth(context);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnim);
        dialogWindow.setAttributes(lp);
        dialog.show();


        return dialog;
    }


    public void setOnShareListener(OnShareListener mListener) {
        this.shareListener = mListener;
    }


    public interface OnShareListener {
        void onShare(int type);
    }




    /**
     * Both helpers cast the context to Activity; any other Context throws ClassCastException.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
}
