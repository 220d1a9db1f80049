/*
 * Gives typed access to the fragment_cost layout: a drop-down menu with its list container, a
 * refreshable recycler list, and a selection bar with select-all, costBaoxiao and delete actions
 * plus a selected-count text. inflate inflates the layout and passes its RelativeLayout root to
 * bind. bind looks up all nine children by ID in a fixed order. When all are present, the
 * constructor stores them in final public fields. If any is absent, bind throws a
 * NullPointerException that names the first missing ID.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.smartrefresh.SmartRefreshLayout;
import com.yyydjk.library.DropDownMenu;

public final class FragmentCostBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox costAllSelect;

  @NonNull
  public final TextView costBaoxiao;

  @NonNull
  public final TextView costDelete;

  /**
   * The container for the select-all, costBaoxiao, delete and count views. Those views are also
   * exposed on their own fields rather than only through this group.
   */
  @NonNull
  public final ConstraintLayout costGroupSelect;

  @NonNull
  public final DropDownMenu costMenu;

  @NonNull
  public final LinearLayout costMenuList;

  @NonNull
  public final RecyclerView costRecyclerview;

  @NonNull
  public final SmartRefreshLayout costRefreshlayout;

  @NonNull
  public final TextView tvSelectCount;

  private FragmentCostBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox costAllSelect,
      @NonNull TextView costBaoxiao, @NonNull TextView costDelete,
      @NonNull ConstraintLayout costGroupSelect, @NonNull DropDownMenu costMenu,
      @NonNull LinearLayout costMenuList, @NonNull RecyclerView costRecyclerview,
      @NonNull SmartRefreshLayout costRefreshlayout, @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.costAllSelect = costAllSelect;
    this.costBaoxiao = costBaoxiao;
    this.costDelete = costDelete;
    this.costGroupSelect = costGroupSelect;
    this.costMenu = costMenu;
    this.costMenuList = costMenuList;
    this.costRecyclerview = costRecyclerview;
    this.costRefreshlayout = costRefreshlayout;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCostBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. attachToRoot is false so the
    // result is the layout root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_cost, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and it dereferences parent, so a null parent is
      // invalid in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCostBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The lookups run in field order, and the first null exits the block with id set to that
    // view's ID. Example: if cost_menu is missing, the four lookups before it succeed, id is
    // R.id.cost_menu, and cost_menu_list onward are skipped.
    missingId: {
      id = R.id.cost_all_select;
      CheckBox costAllSelect = (CheckBox) rootView.findViewById(id);
      if (costAllSelect == null) {
        break missingId;
      }

      id = R.id.cost_baoxiao;
      TextView costBaoxiao = (TextView) rootView.findViewById(id);
      if (costBaoxiao == null) {
        break missingId;
      }

      id = R.id.cost_delete;
      TextView costDelete = (TextView) rootView.findViewById(id);
      if (costDelete == null) {
        break missingId;
      }

      id = R.id.cost_group_select;
      ConstraintLayout costGroupSelect = (ConstraintLayout) rootView.findViewById(id);
      if (costGroupSelect == null) {
        break missingId;
      }

      id = R.id.cost_menu;
      // DropDownMenu comes from an external library, and the cast requires the view at this ID to
      // be that class or a subclass.
      DropDownMenu costMenu = (DropDownMenu) rootView.findViewById(id);
      if (costMenu == null) {
        break missingId;
      }

      id = R.id.cost_menu_list;
      LinearLayout costMenuList = (LinearLayout) rootView.findViewById(id);
      if (costMenuList == null) {
        break missingId;
      }

      id = R.id.cost_recyclerview;
      RecyclerView costRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (costRecyclerview == null) {
        break missingId;
      }

      id = R.id.cost_refreshlayout;
      SmartRefreshLayout costRefreshlayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (costRefreshlayout == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = (TextView) rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // Constructed only after all nine lookups succeed. The root cast to RelativeLayout throws
      // ClassCastException on any other root type.
      return new FragmentCostBinding((RelativeLayout) rootView, costAllSelect, costBaoxiao,
          costDelete, costGroupSelect, costMenu, costMenuList, costRecyclerview, costRefreshlayout,
          tvSelectCount);
    }
    // Turns the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
