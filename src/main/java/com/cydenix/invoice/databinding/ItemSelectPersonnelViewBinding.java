/*
 * Binds the item_select_personnel_view layout, a LinearLayout root with four children: a Fresco
 * SimpleDraweeView, an ImageView and two TextViews. Both inflate methods inflate the layout
 * without attaching it to the inflater, optionally add it to parent, and pass the root to bind.
 * bind resolves the four IDs in order and returns a binding whose fields stay fixed, or throws
 * naming the first ID not found.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ItemSelectPersonnelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a SimpleDraweeView in the layout, otherwise assigning the lookup result in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ispvHead;

  @NonNull
  public final TextView ispvName;

  @NonNull
  public final ImageView ispvSelect;

  @NonNull
  public final TextView ispvTvDep;

  private ItemSelectPersonnelViewBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ispvHead, @NonNull TextView ispvName,
      @NonNull ImageView ispvSelect, @NonNull TextView ispvTvDep) {
    this.rootView = rootView;
    this.ispvHead = ispvHead;
    this.ispvName = ispvName;
    this.ispvSelect = ispvSelect;
    this.ispvTvDep = ispvTvDep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPersonnelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPersonnelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's root because attach is false; parent only supplies layout
    // params here. When attachToParent is true, the root is added to parent on the next line.
    View root = inflater.inflate(R.layout.item_select_personnel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPersonnelViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ispv_head;
      SimpleDraweeView ispvHead = rootView.findViewById(id);
      if (ispvHead == null) {
        break missingId;
      }

      id = R.id.ispv_name;
      TextView ispvName = rootView.findViewById(id);
      if (ispvName == null) {
        break missingId;
      }

      id = R.id.ispv_select;
      ImageView ispvSelect = rootView.findViewById(id);
      if (ispvSelect == null) {
        break missingId;
      }

      id = R.id.ispv_tv_dep;
      TextView ispvTvDep = rootView.findViewById(id);
      if (ispvTvDep == null) {
        break missingId;
      }

      // Reached only after ispv_head, ispv_name, ispv_select and ispv_tv_dep were all found; a
      // root that is not a LinearLayout fails this cast.
      return new ItemSelectPersonnelViewBinding((LinearLayout) rootView, ispvHead, ispvName,
          ispvSelect, ispvTvDep);
    }
    // For example, if ispv_select is absent, the first two lookups succeed, id is left at
    // ispv_select, and the exception's message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
