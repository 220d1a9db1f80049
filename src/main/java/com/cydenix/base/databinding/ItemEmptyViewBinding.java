/*
 * Binds the item_empty_view layout: a LinearLayout root with a TextView under btn_create, a
 * FrameLayout under layout_btn and a CustomTextView under tv_empty. The inflate overloads build
 * the tree and call bind. bind resolves btn_create, layout_btn and tv_empty in that order and
 * throws with the name of the first missing ID.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;
import com.cydenix.components.CustomTextView;

public final class ItemEmptyViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a TextView. The lookup in bind assigns to that type, so the layout element under
     * btn_create must be a TextView or a subclass of it.
     */
    @NonNull
    public final TextView btnCreate;

    @NonNull
    public final FrameLayout layoutBtn;

    @NonNull
    public final CustomTextView tvEmpty;

    private ItemEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCreate,
            @NonNull FrameLayout layoutBtn, @NonNull CustomTextView tvEmpty) {
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.layoutBtn = layoutBtn;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so addView below decides attachment. A true flag therefore
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmptyViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup, so the throw below names exactly the view that was
            // not found. For example, if btn_create is found but layout_btn returns null,
            // R.id.layout_btn is reported.
            id = R.id.btn_create;
            TextView btnCreate = rootView.findViewById(id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.layout_btn;
            FrameLayout layoutBtn = rootView.findViewById(id);
            if (layoutBtn == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            CustomTextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            return new ItemEmptyViewBinding((LinearLayout) rootView, btnCreate, layoutBtn, tvEmpty);
        }
        // Only reached through a break, so id is always one of the three IDs above. Its resource
        // name makes the failing view identifiable in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
