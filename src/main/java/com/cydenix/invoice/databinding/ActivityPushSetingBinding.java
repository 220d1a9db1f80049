/*
 * Binds the activity_push_seting layout, a RelativeLayout root holding one required list view.
 * inflate creates the view tree unattached, optionally adds it to a parent, and calls bind. bind
 * looks up the list and throws a NullPointerException naming its ID if it is missing.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ActivityPushSetingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mRcvSettings;

  private ActivityPushSetingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mRcvSettings) {
    this.rootView = rootView;
    this.mRcvSettings = mRcvSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushSetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_push_seting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSetingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mRcvSettings;
      RecyclerView mRcvSettings = rootView.findViewById(id);
      if (mRcvSettings == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; another root type throws ClassCastException here.
      return new ActivityPushSetingBinding((RelativeLayout) rootView, mRcvSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
