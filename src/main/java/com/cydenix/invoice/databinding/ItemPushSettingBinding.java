/*
 * Binds the item_push_setting layout, a LinearLayout root holding two PushItemView children,
 * piv_pushSetting and piv_pushTitle. inflate builds the tree and passes it to bind. bind sets id
 * before each lookup, so the first absent child is the one named in the thrown
 * NullPointerException.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.cydenix.invoice.widget.layout.PushItemView;

public final class ItemPushSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PushItemView pivPushSetting;

  @NonNull
  public final PushItemView pivPushTitle;

  private ItemPushSettingBinding(@NonNull LinearLayout rootView,
      @NonNull PushItemView pivPushSetting, @NonNull PushItemView pivPushTitle) {
    this.rootView = rootView;
    this.pivPushSetting = pivPushSetting;
    this.pivPushTitle = pivPushTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root take the parent's layout parameters, and
    // the manual addView below keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.item_push_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its resource id left in id.
    int id;
    missingId: {
      id = R.id.piv_pushSetting;
      // findViewById returns its result typed to the assignment, so a view of another class under
      // piv_pushSetting throws ClassCastException here instead of being treated as missing.
      PushItemView pivPushSetting = rootView.findViewById(id);
      if (pivPushSetting == null) {
        break missingId;
      }

      id = R.id.piv_pushTitle;
      PushItemView pivPushTitle = rootView.findViewById(id);
      if (pivPushTitle == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a LinearLayout for this cast.
      return new ItemPushSettingBinding((LinearLayout) rootView, pivPushSetting, pivPushTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
