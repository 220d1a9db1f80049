/*
 * Wraps the inflated common_layout_bottom layout, exposing its one required TextView as a typed
 * field. inflate loads the layout and, when asked, adds it to the parent before passing the root
 * to bind; bind finds the view by ID and throws a NullPointerException naming the resource if it
 * is absent.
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

import com.cydenix.components.R;

public final class CommonLayoutBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView commonBottomTvCommit;

    private CommonLayoutBottomBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView commonBottomTvCommit
    ) {
        this.rootView = rootView;
        this.commonBottomTvCommit = commonBottomTvCommit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonLayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonLayoutBottomBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.common_layout_bottom, parent, false);
        // A true attachToParent needs a non-null parent for this addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonLayoutBottomBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With a single lookup, id always holds R.id.common_bottom_tv_commit when the block is
        // left by break.
        missingId:
        {
            id = R.id.common_bottom_tv_commit;
            TextView commonBottomTvCommit = rootView.findViewById(id);
            if (commonBottomTvCommit == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after the lookup succeeds, so a
            // different root type fails with ClassCastException.
            return new CommonLayoutBottomBinding(
                    (LinearLayout) rootView,
                    commonBottomTvCommit
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
