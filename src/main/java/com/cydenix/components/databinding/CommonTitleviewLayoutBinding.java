/*
 * Binds the inflated common_titleview_layout to typed final fields for its eight required child
 * views, so callers avoid repeated lookups. Both inflate overloads load the layout, optionally add
 * it to a parent, and hand the root to bind. bind searches the root's tree for each ID in a fixed
 * order, stops at the first one not found and throws a NullPointerException carrying that ID's
 * resource name; otherwise it builds the binding around the root cast to LinearLayout.
 */
package com.cydenix.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.BNCountView;
import com.cydenix.components.CustomTextView;
import com.cydenix.components.R;

public final class CommonTitleviewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout lyRight;

    @NonNull
    public final BNCountView titleTvRedDot;

    /**
     * Typed as plain View, so whatever view type carries this ID in the layout is accepted.
     */
    @NonNull
    public final View toolbarTitleView;

    @NonNull
    public final TextView tvColse;

    @NonNull
    public final CustomTextView tvLeftIcon;

    @NonNull
    public final CustomTextView tvOther;

    @NonNull
    public final CustomTextView tvRightIcon;

    @NonNull
    public final CustomTextView tvTitle;

    private CommonTitleviewLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout lyRight,
            @NonNull BNCountView titleTvRedDot,
            @NonNull View toolbarTitleView,
            @NonNull TextView tvColse,
            @NonNull CustomTextView tvLeftIcon,
            @NonNull CustomTextView tvOther,
            @NonNull CustomTextView tvRightIcon,
            @NonNull CustomTextView tvTitle
    ) {
        this.rootView = rootView;
        this.lyRight = lyRight;
        this.titleTvRedDot = titleTvRedDot;
        this.toolbarTitleView = toolbarTitleView;
        this.tvColse = tvColse;
        this.tvLeftIcon = tvLeftIcon;
        this.tvOther = tvOther;
        this.tvRightIcon = tvRightIcon;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonTitleviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent-derived layout params for the root, and it stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonTitleviewLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attachment is left to addView below rather than the inflater; a true attachToParent with
        // a null parent makes that call on null.
        View root = inflater.inflate(R.layout.common_titleview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonTitleviewLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // set to the ID that failed; success returns from inside.
        missingId:
        {
            id = R.id.ly_right;
            FrameLayout lyRight = rootView.findViewById(id);
            if (lyRight == null) {
                break missingId;
            }

            id = R.id.title_tv_red_dot;
            // findViewById's result is cast to the declared type on assignment, so a view of
            // another class under this ID raises ClassCastException instead of the missing-ID
            // error.
            BNCountView titleTvRedDot = rootView.findViewById(id);
            if (titleTvRedDot == null) {
                break missingId;
            }

            id = R.id.toolbar_title_view;
            View toolbarTitleView = rootView.findViewById(id);
            if (toolbarTitleView == null) {
                break missingId;
            }

            id = R.id.tv_colse;
            TextView tvColse = rootView.findViewById(id);
            if (tvColse == null) {
                break missingId;
            }

            id = R.id.tv_left_icon;
            CustomTextView tvLeftIcon = rootView.findViewById(id);
            if (tvLeftIcon == null) {
                break missingId;
            }

            id = R.id.tv_other;
            CustomTextView tvOther = rootView.findViewById(id);
            if (tvOther == null) {
                break missingId;
            }

            id = R.id.tv_right_icon;
            CustomTextView tvRightIcon = rootView.findViewById(id);
            if (tvRightIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast happens only after all eight lookups pass, so a non-LinearLayout root
            // is reported by ClassCastException here.
            return new CommonTitleviewLayoutBinding(
                    (LinearLayout) rootView,
                    lyRight,
                    titleTvRedDot,
                    toolbarTitleView,
                    tvColse,
                    tvLeftIcon,
                    tvOther,
                    tvRightIcon,
                    tvTitle
            );
        }
        // Resolves the failing int ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
