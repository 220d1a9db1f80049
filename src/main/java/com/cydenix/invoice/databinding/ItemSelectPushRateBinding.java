/*
 * Binds the item_select_push_rate layout, a RelativeLayout root with a single TextView tvRateName.
 * inflate creates the view and passes it to bind, which finds the one child or throws an exception
 * naming its ID.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemSelectPushRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child reference. bind guarantees it is non-null, and it stays fixed for this binding.
   */
  @NonNull
  public final TextView tvRateName;

  private ItemSelectPushRateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvRateName) {
    this.rootView = rootView;
    this.tvRateName = tvRateName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPushRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPushRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself for bind; a true attachToParent then adds it to
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.item_select_push_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPushRateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_rateName;
      TextView tvRateName = rootView.findViewById(id);
      if (tvRateName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemSelectPushRateBinding((RelativeLayout) rootView, tvRateName);
    }
    // Only tv_rateName can be reported, since it is the single required ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
