/*
 * Holds direct references to the four views of the item_change_company layout: an icon, a group
 * name, an expired flag and a nested RecyclerView inside a ConstraintLayout root. inflate creates
 * the tree and passes it to bind. bind looks up each child by ID and either returns a complete
 * binding or throws, naming the first absent ID. Nothing here sets an adapter or layout manager on
 * rvContent, so the caller must configure it before it shows anything.
 */
package com.cydenix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.mine.R;

public final class ItemChangeCompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGroupIcon;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvExpiredFlag;

  @NonNull
  public final TextView tvGroupName;

  private ItemChangeCompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGroupIcon, @NonNull RecyclerView rvContent,
      @NonNull TextView tvExpiredFlag, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.imgGroupIcon = imgGroupIcon;
    this.rvContent = rvContent;
    this.tvExpiredFlag = tvExpiredFlag;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams suited to the parent's
    // type without adding it. The optional addView below does the attaching and requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.item_change_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeCompanyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.img_group_icon;
      // findViewById searches rootView and all its descendants and returns the first view carrying
      // this ID.
      ImageView imgGroupIcon = rootView.findViewById(id);
      if (imgGroupIcon == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_expired_flag;
      TextView tvExpiredFlag = rootView.findViewById(id);
      if (tvExpiredFlag == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new ItemChangeCompanyBinding((ConstraintLayout) rootView, imgGroupIcon, rvContent,
          tvExpiredFlag, tvGroupName);
    }
    // id still holds the ID checked just before the break, so the message names exactly the one
    // view that stopped the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
