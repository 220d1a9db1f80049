/*
 * Binds the mis_fragment_multi_image layout: a RelativeLayout root holding a RecyclerView grid, a
 * ForegroundLinearLayout footer from the Material library and an AppCompatButton category_btn.
 * bind resolves category_btn, footer and grid in that order and throws naming the first missing
 * id. When all are found, the private constructor stores all four views in final fields.
 */
package com.cydenix.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.R;
import com.google.android.material.internal.ForegroundLinearLayout;

public final class MisFragmentMultiImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton categoryBtn;

  /**
   * ForegroundLinearLayout comes from the Material library's internal package, so the view under
   * footer must be that class or a subclass.
   */
  @NonNull
  public final ForegroundLinearLayout footer;

  @NonNull
  public final RecyclerView grid;

  private MisFragmentMultiImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton categoryBtn, @NonNull ForegroundLinearLayout footer,
      @NonNull RecyclerView grid) {
    this.rootView = rootView;
    this.categoryBtn = categoryBtn;
    this.footer = footer;
    this.grid = grid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MisFragmentMultiImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MisFragmentMultiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.mis_fragment_multi_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MisFragmentMultiImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.category_btn;
      AppCompatButton categoryBtn = rootView.findViewById(id);
      if (categoryBtn == null) {
        break missingId;
      }

      id = R.id.footer;
      ForegroundLinearLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.grid;
      RecyclerView grid = rootView.findViewById(id);
      if (grid == null) {
        break missingId;
      }

      // All three lookups succeeded; a root that is not a RelativeLayout fails this cast with
      // ClassCastException.
      return new MisFragmentMultiImageBinding((RelativeLayout) rootView, categoryBtn, footer, grid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
