/*
 * Binds the cost filter menu layout, whose LinearLayout root holds a confirm TextView, a
 * RecyclerView and a reset TextView. The inflate overloads build the view tree and pass its root
 * to bind. bind resolves the three children by ID and throws with the resource name of the first
 * one missing. The RecyclerView is returned exactly as inflated; the binding sets no layout
 * manager or adapter on it.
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

public final class MenuCostFilterLayoutBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mcflConfirm;

  @NonNull
  public final RecyclerView mcflRecyclerview;

  @NonNull
  public final TextView mcflReset;

  private MenuCostFilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView mcflConfirm,
      @NonNull RecyclerView mcflRecyclerview, @NonNull TextView mcflReset) {
    this.rootView = rootView;
    this.mcflConfirm = mcflConfirm;
    this.mcflRecyclerview = mcflRecyclerview;
    this.mcflReset = mcflReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCostFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuCostFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent supplies only layout params; when attachToParent
    // is true the root is added next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_cost_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCostFilterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order confirm, list, reset decides which ID is reported when several are absent, because
    // only the first null reaches the throw.
    missingId: {
      id = R.id.mcfl_confirm;
      TextView mcflConfirm = rootView.findViewById(id);
      if (mcflConfirm == null) {
        break missingId;
      }

      id = R.id.mcfl_recyclerview;
      RecyclerView mcflRecyclerview = rootView.findViewById(id);
      if (mcflRecyclerview == null) {
        break missingId;
      }

      id = R.id.mcfl_reset;
      TextView mcflReset = rootView.findViewById(id);
      if (mcflReset == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after all three
      // children have been found.
      return new MenuCostFilterLayoutBinding((LinearLayout) rootView, mcflConfirm,
          mcflRecyclerview, mcflReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
