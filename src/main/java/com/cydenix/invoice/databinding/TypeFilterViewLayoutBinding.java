/*
 * Binds the two RecyclerViews of the type_filter_view_layout layout to fields. inflate builds the
 * layout and hands its root to bind, which finds left_recyclerview and then right_recyclerview and
 * throws a NullPointerException naming the first id it cannot find, so no binding exists with a
 * list missing.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class TypeFilterViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView leftRecyclerview;

  @NonNull
  public final RecyclerView rightRecyclerview;

  private TypeFilterViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView leftRecyclerview, @NonNull RecyclerView rightRecyclerview) {
    this.rootView = rootView;
    this.leftRecyclerview = leftRecyclerview;
    this.rightRecyclerview = rightRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeFilterViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeFilterViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards through addView,
    // and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.type_filter_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeFilterViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.left_recyclerview;
      RecyclerView leftRecyclerview = rootView.findViewById(id);
      if (leftRecyclerview == null) {
        break missingId;
      }

      id = R.id.right_recyclerview;
      RecyclerView rightRecyclerview = rootView.findViewById(id);
      if (rightRecyclerview == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with another root type fails here with a
      // ClassCastException even when both lists were found.
      return new TypeFilterViewLayoutBinding((LinearLayout) rootView, leftRecyclerview,
          rightRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
