/*
 * Binds the gp_item_birth_year row layout: a LinearLayout root holding one TextView, looked up
 * under the ID tempValue. inflate builds the row and passes it to bind, which does the only
 * lookup. bind throws when that ID is missing from the given tree.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;

public final class GpItemBirthYearBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tempValue;

    private GpItemBirthYearBinding(@NonNull LinearLayout rootView, @NonNull TextView tempValue) {
        this.rootView = rootView;
        this.tempValue = tempValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GpItemBirthYearBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GpItemBirthYearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The single-argument inflate reaches here with a null parent and false. The view comes
        // back unattached and without parent layout params.
        View root = inflater.inflate(R.layout.gp_item_birth_year, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GpItemBirthYearBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tempValue;
            TextView tempValue = rootView.findViewById(id);
            if (tempValue == null) {
                break missingId;
            }

            return new GpItemBirthYearBinding((LinearLayout) rootView, tempValue);
        }
        // Reached only by the break above, while id still holds R.id.tempValue. getResourceName
        // turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
