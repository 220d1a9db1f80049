/*
 * Gives typed access to the fragment_select_associated layout, which is rooted in a LinearLayout.
 * It holds six child fields: a DropDownMenu, a LinearLayout, a RecyclerView, a SmartRefreshLayout,
 * a RelativeLayout and a TextView. Both inflate overloads pass the detached root to bind. bind
 * resolves the six ids in a fixed order and either builds the binding or throws naming the first
 * one missing.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.smartrefresh.SmartRefreshLayout;
import com.yyydjk.library.DropDownMenu;

public final class FragmentSelectAssociatedBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout asadBottomGroup;

  @NonNull
  public final TextView asadSure;

  @NonNull
  public final DropDownMenu fmdtMenu;

  @NonNull
  public final LinearLayout fmdtMenuList;

  @NonNull
  public final RecyclerView fmdtRecyclerview;

  @NonNull
  public final SmartRefreshLayout fmdtRefreshlayout;

  /**
   * Only bind calls this, and only after all six lookups returned non-null.
   */
  private FragmentSelectAssociatedBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout asadBottomGroup, @NonNull TextView asadSure,
      @NonNull DropDownMenu fmdtMenu, @NonNull LinearLayout fmdtMenuList,
      @NonNull RecyclerView fmdtRecyclerview, @NonNull SmartRefreshLayout fmdtRefreshlayout) {
    this.rootView = rootView;
    this.asadBottomGroup = asadBottomGroup;
    this.asadSure = asadSure;
    this.fmdtMenu = fmdtMenu;
    this.fmdtMenuList = fmdtMenuList;
    this.fmdtRecyclerview = fmdtRecyclerview;
    this.fmdtRefreshlayout = fmdtRefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectAssociatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectAssociatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root itself rather than the parent that
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_select_associated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectAssociatedBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.asad_bottom_group;
      RelativeLayout asadBottomGroup = (RelativeLayout) rootView.findViewById(id);
      if (asadBottomGroup == null) {
        break missingId;
      }

      id = R.id.asad_sure;
      TextView asadSure = (TextView) rootView.findViewById(id);
      if (asadSure == null) {
        break missingId;
      }

      // If the view under fmdt_menu is not a DropDownMenu, this cast throws ClassCastException
      // instead of the view being reported as missing.
      id = R.id.fmdt_menu;
      DropDownMenu fmdtMenu = (DropDownMenu) rootView.findViewById(id);
      if (fmdtMenu == null) {
        break missingId;
      }

      id = R.id.fmdt_menu_list;
      LinearLayout fmdtMenuList = (LinearLayout) rootView.findViewById(id);
      if (fmdtMenuList == null) {
        break missingId;
      }

      // These are the same id constants FragmentRepaymentManageBinding looks up; each binding
      // searches only the subtree of its own root, so the two never pick up each other's views.
      id = R.id.fmdt_recyclerview;
      RecyclerView fmdtRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (fmdtRecyclerview == null) {
        break missingId;
      }

      id = R.id.fmdt_refreshlayout;
      SmartRefreshLayout fmdtRefreshlayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (fmdtRefreshlayout == null) {
        break missingId;
      }

      return new FragmentSelectAssociatedBinding((LinearLayout) rootView, asadBottomGroup, asadSure,
          fmdtMenu, fmdtMenuList, fmdtRecyclerview, fmdtRefreshlayout);
    }
    // For example, if asad_sure and fmdt_menu are both absent, asad_sure is named, since it is
    // searched second and fmdt_menu third.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
