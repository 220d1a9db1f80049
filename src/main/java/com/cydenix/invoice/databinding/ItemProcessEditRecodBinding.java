/*
 * Binds the item_process_edit_recod layout, a LinearLayout root with a LinearLayout, ll_records,
 * and two TextViews, tv_person and tv_time. Both inflate overloads end in bind. bind looks the
 * three children up in that fixed order, stops at the first missing one and throws a
 * NullPointerException carrying its resource name. Otherwise all three are stored once in final
 * fields.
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

public final class ItemProcessEditRecodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRecords;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvTime;

  private ItemProcessEditRecodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRecords, @NonNull TextView tvPerson, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llRecords = llRecords;
    this.tvPerson = tvPerson;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessEditRecodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessEditRecodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true, so the returned view is
    // always the layout root that bind casts.
    View root = inflater.inflate(R.layout.item_process_edit_recod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessEditRecodBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its resource id left in id.
    int id;
    missingId: {
      id = R.id.ll_records;
      LinearLayout llRecords = rootView.findViewById(id);
      if (llRecords == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemProcessEditRecodBinding((LinearLayout) rootView, llRecords, tvPerson, tvTime);
    }
    // For example, a layout missing only tv_time passes the first two lookups and reports tv_time
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
