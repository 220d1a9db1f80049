/*
 * Binds the fragment_empty_data layout, a FrameLayout root with one CustomTextView for the
 * message. The inflate overloads create the view and delegate to bind. bind fetches the text view
 * by ID and throws a NullPointerException carrying the resource name when it is absent.
 */
package com.cydenix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.R;
import com.cydenix.components.CustomTextView;

public final class FragmentEmptyDataBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CustomTextView tvContent;

    private FragmentEmptyDataBinding(@NonNull FrameLayout rootView, @NonNull CustomTextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEmptyDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so addView below controls attachment. Passing true for attachToParent
        // with a null parent fails at that call.
        View root = inflater.inflate(R.layout.fragment_empty_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmptyDataBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_content;
            CustomTextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // Only reached once tvContent is found. The root cast requires the layout's top
            // element to be a FrameLayout.
            return new FragmentEmptyDataBinding((FrameLayout) rootView, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
