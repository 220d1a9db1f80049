/*
 * Gives typed access to the views of the about-us screen. The inflate methods build the view tree
 * from the layout resource, and bind looks up each required child by id. If any child is missing,
 * bind throws with that id's resource name; otherwise it returns a binding that holds the root and
 * the five views.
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

import com.cydenix.base.widget.viewloader.MyItemView;
import com.cydenix.invoice.R;

/**
 * Binds activity_about_us: the version line and the version, about, agreement and privacy rows.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyItemView layoutAboutRenhua;

  @NonNull
  public final MyItemView layoutCurrentVersion;

  @NonNull
  public final MyItemView layoutPrivacyPolicy;

  @NonNull
  public final MyItemView layoutUserAgreement;

  @NonNull
  public final TextView tvCurrentVersion;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull MyItemView layoutAboutRenhua, @NonNull MyItemView layoutCurrentVersion,
      @NonNull MyItemView layoutPrivacyPolicy, @NonNull MyItemView layoutUserAgreement,
      @NonNull TextView tvCurrentVersion) {
    this.rootView = rootView;
    this.layoutAboutRenhua = layoutAboutRenhua;
    this.layoutCurrentVersion = layoutCurrentVersion;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutUserAgreement = layoutUserAgreement;
    this.tvCurrentVersion = tvCurrentVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the inflater returns the layout's own root and not the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming the
    // first view that was not found.
    missingId: {
      id = R.id.layout_about_renhua;
      MyItemView layoutAboutRenhua = rootView.findViewById(id);
      if (layoutAboutRenhua == null) {
        break missingId;
      }

      id = R.id.layout_current_version;
      MyItemView layoutCurrentVersion = rootView.findViewById(id);
      if (layoutCurrentVersion == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      MyItemView layoutPrivacyPolicy = rootView.findViewById(id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layout_user_agreement;
      MyItemView layoutUserAgreement = rootView.findViewById(id);
      if (layoutUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = rootView.findViewById(id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      // All five views were found. The cast requires the layout's root to be a LinearLayout.
      return new ActivityAboutUsBinding((LinearLayout) rootView, layoutAboutRenhua,
          layoutCurrentVersion, layoutPrivacyPolicy, layoutUserAgreement, tvCurrentVersion);
    }
    // Turns the numeric id into its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
