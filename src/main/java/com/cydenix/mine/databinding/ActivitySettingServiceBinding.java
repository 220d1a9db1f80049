/*
 * Wraps the activity_setting_service layout, whose LinearLayout root holds one AppCompatEditText
 * and five TextViews, and exposes each as a final field so callers don't repeat findViewById
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind resolves every
 * child by ID and calls the private constructor only when all six are present. Callers inflate
 * once, use getRoot as the content view, and use the fields for input and click handling.
 */
package com.cydenix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.cydenix.mine.R;

public final class ActivitySettingServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView regiterTvTitle;

  @NonNull
  public final AppCompatEditText sericeEdIp;

  @NonNull
  public final TextView settingServiceTvResetting;

  @NonNull
  public final TextView settingServiceTvSave;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvConnect;

  private ActivitySettingServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView regiterTvTitle, @NonNull AppCompatEditText sericeEdIp,
      @NonNull TextView settingServiceTvResetting, @NonNull TextView settingServiceTvSave,
      @NonNull TextView tvBack, @NonNull TextView tvConnect) {
    this.rootView = rootView;
    this.regiterTvTitle = regiterTvTitle;
    this.sericeEdIp = sericeEdIp;
    this.settingServiceTvResetting = settingServiceTvResetting;
    this.settingServiceTvSave = settingServiceTvSave;
    this.tvBack = tvBack;
    this.tvConnect = tvConnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no LayoutParams from a container, so layout_
    // attributes on the root element have no effect until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. Attaching happens
    // separately below, so bind always gets the layout's own root and not the parent, which
    // inflate returns when it attaches itself.
    View root = inflater.inflate(R.layout.activity_setting_service, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingServiceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.regiter_tv_title;
      TextView regiterTvTitle = rootView.findViewById(id);
      if (regiterTvTitle == null) {
        break missingId;
      }

      id = R.id.serice_ed_ip;
      AppCompatEditText sericeEdIp = rootView.findViewById(id);
      if (sericeEdIp == null) {
        break missingId;
      }

      id = R.id.setting_service_tv_resetting;
      TextView settingServiceTvResetting = rootView.findViewById(id);
      if (settingServiceTvResetting == null) {
        break missingId;
      }

      id = R.id.setting_service_tv_save;
      TextView settingServiceTvSave = rootView.findViewById(id);
      if (settingServiceTvSave == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = rootView.findViewById(id);
      if (tvConnect == null) {
        break missingId;
      }

      // The cast assumes the passed root is a LinearLayout; any other view type throws
      // ClassCastException here, even when all six IDs were found.
      return new ActivitySettingServiceBinding((LinearLayout) rootView, regiterTvTitle,
          sericeEdIp, settingServiceTvResetting, settingServiceTvSave, tvBack, tvConnect);
    }
    // This point is reached only through a break, so id still holds the first ID that was not
    // found; getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
