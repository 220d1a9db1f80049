/*
 * Binds the activity_application_matters_layout layout, whose ConstraintLayout root must contain a
 * RecyclerView with id matters_recyclerview. inflate creates the tree and hands it to bind, and
 * bind either wraps that single view or throws an exception naming the missing id.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ActivityApplicationMattersLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mattersRecyclerview;

  private ActivityApplicationMattersLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mattersRecyclerview) {
    this.rootView = rootView;
    this.mattersRecyclerview = mattersRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationMattersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationMattersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false uses parent only as the source of layout parameters; the
    // explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_application_matters_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationMattersLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.matters_recyclerview;
      RecyclerView mattersRecyclerview = rootView.findViewById(id);
      if (mattersRecyclerview == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout, because only the
      // recycler is looked up by id.
      return new ActivityApplicationMattersLayoutBinding((ConstraintLayout) rootView,
          mattersRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
