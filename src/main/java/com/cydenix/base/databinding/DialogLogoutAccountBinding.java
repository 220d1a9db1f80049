/*
 * Wraps the dialog_logout_account layout so callers reach its two buttons, code input, divider
 * image and text views through typed fields instead of repeated lookups. Either inflate overload
 * ends in bind, and callers may also pass an already inflated root to bind directly. bind resolves
 * each child by ID in a fixed order and builds the holder only if all of them are found. Otherwise
 * it throws, naming the first ID that was missing.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;

public final class DialogLogoutAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnNeg;

    @NonNull
    public final AppCompatButton btnPos;

    @NonNull
    public final EditText edCode;

    @NonNull
    public final ImageView imgLine;

    /**
     * Not looked up by ID: bind assigns the root itself to this field, so lLayoutBg and getRoot
     * return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout lLayoutBg;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView txtPhone;

    private DialogLogoutAccountBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnNeg,
            @NonNull AppCompatButton btnPos, @NonNull EditText edCode, @NonNull ImageView imgLine,
            @NonNull LinearLayout lLayoutBg, @NonNull TextView tvCode, @NonNull TextView txtPhone) {
        this.rootView = rootView;
        this.btnNeg = btnNeg;
        this.btnPos = btnPos;
        this.edCode = edCode;
        this.imgLine = imgLine;
        this.lLayoutBg = lLayoutBg;
        this.tvCode = tvCode;
        this.txtPhone = txtPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLogoutAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with false, so parent only supplies layout params, and the view is
     * added by hand when asked. A true attachToParent therefore needs a non-null parent, because
     * addView is called on it.
     */
    @NonNull
    public static DialogLogoutAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_logout_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLogoutAccountBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, so a break out of this labelled block leaves id
        // holding the lookup that failed. The error message below relies on that order.
        missingId: {
            id = R.id.btn_neg;
            AppCompatButton btnNeg = rootView.findViewById(id);
            if (btnNeg == null) {
                break missingId;
            }

            id = R.id.btn_pos;
            AppCompatButton btnPos = rootView.findViewById(id);
            if (btnPos == null) {
                break missingId;
            }

            id = R.id.ed_code;
            EditText edCode = rootView.findViewById(id);
            if (edCode == null) {
                break missingId;
            }

            id = R.id.img_line;
            ImageView imgLine = rootView.findViewById(id);
            if (imgLine == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Any other root type fails this cast with
            // ClassCastException rather than with the missing-ID exception.
            LinearLayout lLayoutBg = (LinearLayout) rootView;

            id = R.id.tv_code;
            TextView tvCode = rootView.findViewById(id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.txt_phone;
            TextView txtPhone = rootView.findViewById(id);
            if (txtPhone == null) {
                break missingId;
            }

            return new DialogLogoutAccountBinding((LinearLayout) rootView, btnNeg, btnPos, edCode, imgLine,
                    lLayoutBg, tvCode, txtPhone);
        }
        // Turns the failing numeric ID into its resource name, such as a package-qualified
        // id/ed_code, so the exception points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
