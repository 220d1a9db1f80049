/*
 * Holds typed references to the activity_project_manage_list layout. Its root is a LinearLayout
 * whose descendants include a RecyclerView, a DropDownMenu, another LinearLayout and a
 * SmartRefreshLayout. The inflate overloads create the view tree and hand it to bind. bind
 * resolves the four children by id in a fixed order and either builds the binding with all of them
 * or throws naming the first id that was missing.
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
import com.smartrefresh.SmartRefreshLayout;
import com.yyydjk.library.DropDownMenu;

public final class ActivityProjectManageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class sets no adapter on the list; filling it is left to the caller.
   */
  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final LinearLayout fmdtMenuList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityProjectManageListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonRecyclerview, @NonNull DropDownMenu dropDownMenu,
      @NonNull LinearLayout fmdtMenuList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.dropDownMenu = dropDownMenu;
    this.fmdtMenuList = fmdtMenuList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectManageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps a single attach path. A
    // true flag needs a non-null parent; otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_project_manage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectManageListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set, so the code after the block
    // reports exactly the view that was not found. For instance, a missing refresh_layout yields a
    // message ending in id/refresh_layout.
    missingId: {
      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = rootView.findViewById(id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.dropDownMenu;
      DropDownMenu dropDownMenu = rootView.findViewById(id);
      if (dropDownMenu == null) {
        break missingId;
      }

      id = R.id.fmdt_menu_list;
      LinearLayout fmdtMenuList = rootView.findViewById(id);
      if (fmdtMenuList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view given to bind is itself a LinearLayout.
      return new ActivityProjectManageListBinding((LinearLayout) rootView, commonRecyclerview,
          dropDownMenu, fmdtMenuList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
