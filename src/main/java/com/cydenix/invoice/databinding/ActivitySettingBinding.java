/*
 * Binds one inflated layout to nine typed child views (four LinearLayouts and five TextViews)
 * under a LinearLayout root. Either inflate overload inflates the layout and then delegates to
 * bind. bind resolves the views one by one and constructs the object only when none of them is
 * missing. The first id that cannot be found stops binding and is named in a NullPointerException.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ActivitySettingBinding implements ViewBinding {
    /**
     * The root that bind received, returned by getRoot; it is the same object the inflate
     * overloads created.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout settingLyBindwx;

    @NonNull
    public final LinearLayout settingLyLogout;

    @NonNull
    public final LinearLayout settingLyPc;

    @NonNull
    public final LinearLayout settingLyPush;

    @NonNull
    public final TextView settingTvBindwx;

    @NonNull
    public final TextView settingTvOutlogin;

    @NonNull
    public final TextView settingTvPush;

    @NonNull
    public final TextView settingTvVersion;

    @NonNull
    public final TextView tvPcText;

    /**
     * Only bind calls this constructor, after every reference has been checked, so the fields
     * declared NonNull never hold null.
     */
    private ActivitySettingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout settingLyBindwx, @NonNull LinearLayout settingLyLogout,
            @NonNull LinearLayout settingLyPc, @NonNull LinearLayout settingLyPush,
            @NonNull TextView settingTvBindwx, @NonNull TextView settingTvOutlogin,
            @NonNull TextView settingTvPush, @NonNull TextView settingTvVersion,
            @NonNull TextView tvPcText) {
        this.rootView = rootView;
        this.settingLyBindwx = settingLyBindwx;
        this.settingLyLogout = settingLyLogout;
        this.settingLyPc = settingLyPc;
        this.settingLyPush = settingLyPush;
        this.settingTvBindwx = settingTvBindwx;
        this.settingTvOutlogin = settingTvOutlogin;
        this.settingTvPush = settingTvPush;
        this.settingTvVersion = settingTvVersion;
        this.tvPcText = tvPcText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root has no
        // container-supplied layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is fixed to false in this call so the parent only shapes layout
        // parameters; a requested attach is done by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id that returned null.
        int id;
        // The nine lookups run in this order and stop at the first failure. If setting_ly_pc and
        // tv_pc_text are both absent, only setting_ly_pc is reported.
        missingId: {
            id = R.id.setting_ly_bindwx;
            // findViewById checks rootView and its subtree and returns the first view with this
            // id; assigning it to LinearLayout casts it, so a view of another class here raises a
            // ClassCastException.
            LinearLayout settingLyBindwx = rootView.findViewById(id);
            if (settingLyBindwx == null) {
                break missingId;
            }

            id = R.id.setting_ly_logout;
            LinearLayout settingLyLogout = rootView.findViewById(id);
            if (settingLyLogout == null) {
                break missingId;
            }

            id = R.id.setting_ly_pc;
            LinearLayout settingLyPc = rootView.findViewById(id);
            if (settingLyPc == null) {
                break missingId;
            }

            id = R.id.setting_ly_push;
            LinearLayout settingLyPush = rootView.findViewById(id);
            if (settingLyPush == null) {
                break missingId;
            }

            id = R.id.setting_tv_bindwx;
            TextView settingTvBindwx = rootView.findViewById(id);
            if (settingTvBindwx == null) {
                break missingId;
            }

            id = R.id.setting_tv_outlogin;
            TextView settingTvOutlogin = rootView.findViewById(id);
            if (settingTvOutlogin == null) {
                break missingId;
            }

            id = R.id.setting_tv_push;
            TextView settingTvPush = rootView.findViewById(id);
            if (settingTvPush == null) {
                break missingId;
            }

            id = R.id.setting_tv_version;
            TextView settingTvVersion = rootView.findViewById(id);
            if (settingTvVersion == null) {
                break missingId;
            }

            id = R.id.tv_pc_text;
            TextView tvPcText = rootView.findViewById(id);
            if (tvPcText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all nine lookups succeed, so a root of
            // another type fails with a ClassCastException rather than the missing-view error.
            return new ActivitySettingBinding((LinearLayout) rootView, settingLyBindwx,
                    settingLyLogout, settingLyPc, settingLyPush, settingTvBindwx, settingTvOutlogin,
                    settingTvPush, settingTvVersion, tvPcText);
        }
        // The failure path is the only place that turns the numeric id into its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
