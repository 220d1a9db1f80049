/*
 * Binds a list-item layout with a RecyclerView and a name TextView to typed fields. inflate builds
 * the view tree from R.layout.mydocument_item and passes its root to bind. bind looks up each
 * child by id, then either returns a binding or throws with the resource name of the first id it
 * cannot find. The root is cast to LinearLayout, so the layout's top view must be one.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class MydocumentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewItem;

  @NonNull
  public final TextView textviewName;

  private MydocumentItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewItem, @NonNull TextView textviewName) {
    this.rootView = rootView;
    this.recyclerviewItem = recyclerviewItem;
    this.textviewName = textviewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MydocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MydocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; the view is
    // attached on the next step, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.mydocument_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MydocumentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so when both views are absent the error reports
      // recyclerview_item.
      id = R.id.recyclerview_item;
      RecyclerView recyclerviewItem = rootView.findViewById(id);
      if (recyclerviewItem == null) {
        break missingId;
      }

      id = R.id.textview_name;
      TextView textviewName = rootView.findViewById(id);
      if (textviewName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new MydocumentItemBinding((LinearLayout) rootView, recyclerviewItem, textviewName);
    }
    // getResourceName turns the numeric id back into its full name of the form
    // package:id/textview_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
