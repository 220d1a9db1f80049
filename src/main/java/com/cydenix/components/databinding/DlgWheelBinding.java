/*
 * Binds the inflated dlg_wheel layout to typed fields: two WheelView controls, two CustomTextView
 * controls and a TextView, all under a LinearLayout root. The inflate overloads load the layout,
 * optionally attach it to a parent, and delegate to bind. bind looks up each ID in declaration
 * order, stops at the first not found and throws a NullPointerException naming that resource; when
 * all are present it builds the binding around the root.
 */
package com.cydenix.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.CustomTextView;
import com.cydenix.components.R;
import com.cydenix.components.widget.wheelview.WheelView;

public final class DlgWheelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final WheelView dlgWheel;

    @NonNull
    public final WheelView dlgWheelRight;

    @NonNull
    public final CustomTextView dlgWheelTvCancel;

    @NonNull
    public final TextView dlgWheelTvLine;

    @NonNull
    public final CustomTextView dlgWheelTvOk;

    private DlgWheelBinding(
            @NonNull LinearLayout rootView,
            @NonNull WheelView dlgWheel,
            @NonNull WheelView dlgWheelRight,
            @NonNull CustomTextView dlgWheelTvCancel,
            @NonNull TextView dlgWheelTvLine,
            @NonNull CustomTextView dlgWheelTvOk
    ) {
        this.rootView = rootView;
        this.dlgWheel = dlgWheel;
        this.dlgWheelRight = dlgWheelRight;
        this.dlgWheelTvCancel = dlgWheelTvCancel;
        this.dlgWheelTvLine = dlgWheelTvLine;
        this.dlgWheelTvOk = dlgWheelTvOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgWheelBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgWheelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.dlg_wheel, parent, false);
        // Only reached when attachToParent is true; a null parent then fails on this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgWheelBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is overwritten before each lookup, so on break it holds the ID of the first missing
        // view, e.g. R.id.dlg_wheel_right if dlg_wheel is found and dlg_wheel_right is not.
        missingId:
        {
            id = R.id.dlg_wheel;
            // The generic findViewById result is cast to WheelView on assignment, so a different
            // view class under this ID throws ClassCastException instead of reaching the null
            // check.
            WheelView dlgWheel = rootView.findViewById(id);
            if (dlgWheel == null) {
                break missingId;
            }

            id = R.id.dlg_wheel_right;
            WheelView dlgWheelRight = rootView.findViewById(id);
            if (dlgWheelRight == null) {
                break missingId;
            }

            id = R.id.dlg_wheel_tv_cancel;
            CustomTextView dlgWheelTvCancel = rootView.findViewById(id);
            if (dlgWheelTvCancel == null) {
                break missingId;
            }

            id = R.id.dlg_wheel_tv_line;
            TextView dlgWheelTvLine = rootView.findViewById(id);
            if (dlgWheelTvLine == null) {
                break missingId;
            }

            id = R.id.dlg_wheel_tv_ok;
            CustomTextView dlgWheelTvOk = rootView.findViewById(id);
            if (dlgWheelTvOk == null) {
                break missingId;
            }

            // The LinearLayout cast of the root happens only after all five lookups pass.
            return new DlgWheelBinding(
                    (LinearLayout) rootView,
                    dlgWheel,
                    dlgWheelRight,
                    dlgWheelTvCancel,
                    dlgWheelTvLine,
                    dlgWheelTvOk
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
