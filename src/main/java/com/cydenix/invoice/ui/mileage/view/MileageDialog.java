/*
 * Bottom-sheet dialog that, for a given mileage id, either reopens that mileage entry for editing,
 * opens the mileage list, or simply closes; it stretches to full screen width when shown.
 */
package com.cydenix.invoice.ui.mileage.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.mileage.MileageDepartureEditActivity;
import com.cydenix.invoice.ui.mileage.MileageListActivity;

public class MileageDialog extends Dialog {
    private TextView titleText;
    private TextView continueTargetingText;
    private TextView goToListButton;

    private Context context;
    private String mileageId;

    /**
     * The id given here is passed on unchanged when the user chooses to continue editing that
     * entry.
     */
    public MileageDialog(@NonNull Context context, String mileageId) {
        this(context, R.style.DialogStyle, mileageId);
        applyWindowStyle();
    }

    private MileageDialog(@NonNull Context context, int themeResId, String mileageId) {
        super(context, themeResId);
        applyWindowStyle();
        this.context = context;
        this.mileageId = mileageId;
    }

    private void applyWindowStyle() {
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Bottom_animation);
        }
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onContinueClicked(View view) {
        // The edit screen is started before the dialog closes, using the context kept from
        // construction.
        MileageDepartureEditActivity.startActivityWithId(context, mileageId);
        dismiss();
    }

    private void onGoToListClicked(View view) {
        // Starts the mileage list with the argument 0.
        MileageListActivity.start(context, 0);
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mileage_dialog);
        findViewById(R.id.mCloseIcon).setOnClickListener(view -> onCloseClicked(view));
        titleText = findViewById(R.id.mTitle);
        continueTargetingText = findViewById(R.id.mContinueTargeting);
        goToListButton = findViewById(R.id.mGoToMileageListBtn);
        continueTargetingText.setOnClickListener(view -> onContinueClicked(view));
        goToListButton.setOnClickListener(view -> onGoToListClicked(view));
    }

    @Override
    public void show() {
        // The width is set after super.show, so the change applies to the window that is now
        // showing and the dialog spans the display.
        super.show();
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }
}
