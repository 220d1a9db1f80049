/*
 * Binds the activity_scan_result layout, a LinearLayout root with one required text view, to typed
 * fields. inflate inflates it detached, optionally adds it to a parent, and calls bind, which
 * throws if scan_result_tv_name cannot be found.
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

public final class ActivityScanResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView scanResultTvName;

  /**
   * Private so that only bind, after finding the text view, builds an instance.
   */
  private ActivityScanResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView scanResultTvName) {
    this.rootView = rootView;
    this.scanResultTvName = scanResultTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // With a single lookup, a break can only carry scan_result_tv_name.
    missingId: {
      id = R.id.scan_result_tv_name;
      TextView scanResultTvName = rootView.findViewById(R.id.scan_result_tv_name);
      if (scanResultTvName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other type throws ClassCastException.
      return new ActivityScanResultBinding((LinearLayout) rootView, scanResultTvName);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
