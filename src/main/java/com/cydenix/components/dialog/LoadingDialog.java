/*
 * Shows a centered dialog with a looping frame animation and a text message. The message is stored
 * in a field so that onCreate, which runs during the first show, can apply it. Later calls update
 * the text view directly.
 */
package com.cydenix.components.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydenix.components.R;

/**
 * 加载Dialog
 */
public class LoadingDialog extends Dialog {

    private TextView messageView;
    private String message;

    public LoadingDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    @Override
    public void show() {
        // A plain show always goes through showWithMessage with the default text, so it replaces
        // any message set earlier.
        showWithMessage("正在加载");
    }

    public void showWithMessage(String message) {
        this.message = message;
        // messageView stays null until onCreate has run, so before the first show only the field
        // is set.
        if (this.messageView != null) {
            messageView.setText(message);
        }
        super.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.loading_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        ImageView imageView = findViewById(R.id.imageView1);
        this.messageView = findViewById(R.id.loading_tv);
        this.messageView.setText(message);
        // 加载动画
        imageView.setImageResource(R.drawable.load_anim);
        // 播放动画
        ((AnimationDrawable) imageView.getDrawable()).start();
    }
}
