/*
 * Binds the fragment_mydocument_type layout, a FrameLayout root with a RecyclerView and a
 * TextView; inflate creates the views and bind looks both up by id, throwing if either is absent,
 * so both fields of an instance are non-null.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class FragmentMydocumentTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewItemlist;

  @NonNull
  public final TextView tvAdd;

  private FragmentMydocumentTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerviewItemlist, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.recyclerviewItemlist = recyclerviewItemlist;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMydocumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMydocumentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root itself; when attachToParent
    // is true the root is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mydocument_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMydocumentTypeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Both lookups break to the throw on null; recyclerview_itemlist is checked first, so if both
    // are missing it is the id reported.
    missingId: {
      id = R.id.recyclerview_itemlist;
      RecyclerView recyclerviewItemlist = rootView.findViewById(id);
      if (recyclerviewItemlist == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top view is not a FrameLayout.
      return new FragmentMydocumentTypeBinding((FrameLayout) rootView, recyclerviewItemlist, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
