/*
 * Binds the inflated dialog_radio layout to typed fields for its four required children under a
 * RelativeLayout root. inflate loads the layout, adds it to the parent only when attachToParent is
 * true, and passes the root to bind. bind looks up dialogLayout, line, ok and title in that order
 * and throws a NullPointerException with the resource name of the first one missing.
 */
package com.cydenix.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.R;

public final class DialogRadioBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout dialogLayout;

    @NonNull
    public final TextView line;

    @NonNull
    public final TextView ok;

    @NonNull
    public final TextView title;

    private DialogRadioBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout dialogLayout,
            @NonNull TextView line,
            @NonNull TextView ok,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.dialogLayout = dialogLayout;
        this.line = line;
        this.ok = ok;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRadioBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach false still lets a non-null parent supply layout params; attaching
        // is then done by addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRadioBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every lookup sets id first, so a break leaves id at the missing view's ID and execution
        // falls through to the throw below; a full match returns from inside the block.
        missingId:
        {
            id = R.id.dialogLayout;
            LinearLayout dialogLayout = rootView.findViewById(id);
            if (dialogLayout == null) {
                break missingId;
            }

            id = R.id.line;
            TextView line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ok;
            TextView ok = rootView.findViewById(id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all lookups succeed.
            return new DialogRadioBinding(
                    (RelativeLayout) rootView,
                    dialogLayout,
                    line,
                    ok,
                    title
            );
        }
        // getResourceName turns the int ID into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
