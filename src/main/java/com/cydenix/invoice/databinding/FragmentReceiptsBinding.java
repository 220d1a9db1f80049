/*
 * Gives typed access to the views of the fragment_receipts layout, which is rooted in a
 * RelativeLayout. It holds eleven child fields: a ViewPager with a TabLayout, a CheckBox, three
 * TextViews, three containers, an ImageView and one plain View. Both inflate overloads create the
 * layout detached and pass it to bind. bind looks up the children by id in a fixed order and
 * throws on the first one absent. The resulting object holds only these references.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.invoice.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentReceiptsBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, and bind casts to it, so the layout's root element and this
   * field's type must change together.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout costView;

  @NonNull
  public final ImageView frtAdd;

  @NonNull
  public final CheckBox frtAllSelect;

  @NonNull
  public final TextView frtBaoxiao;

  @NonNull
  public final LinearLayout frtBottomGroup;

  @NonNull
  public final TextView frtDelete;

  /**
   * Typed only as View, so any view class under frt_fill is accepted.
   */
  @NonNull
  public final View frtFill;

  @NonNull
  public final TextView frtSelect;

  @NonNull
  public final LinearLayout frtSelectGroup;

  @NonNull
  public final ViewPager frtViewpager;

  @NonNull
  public final TabLayout tablayout;

  /**
   * Called only from bind after all eleven lookups returned non-null, so every public field is
   * set.
   */
  private FragmentReceiptsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout costView, @NonNull ImageView frtAdd, @NonNull CheckBox frtAllSelect,
      @NonNull TextView frtBaoxiao, @NonNull LinearLayout frtBottomGroup,
      @NonNull TextView frtDelete, @NonNull View frtFill, @NonNull TextView frtSelect,
      @NonNull LinearLayout frtSelectGroup, @NonNull ViewPager frtViewpager,
      @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.costView = costView;
    this.frtAdd = frtAdd;
    this.frtAllSelect = frtAllSelect;
    this.frtBaoxiao = frtBaoxiao;
    this.frtBottomGroup = frtBottomGroup;
    this.frtDelete = frtDelete;
    this.frtFill = frtFill;
    this.frtSelect = frtSelect;
    this.frtSelectGroup = frtSelectGroup;
    this.frtViewpager = frtViewpager;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so bind gets the layout root itself; attaching inside inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.fragment_receipts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptsBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cost_view;
      FrameLayout costView = (FrameLayout) rootView.findViewById(id);
      if (costView == null) {
        break missingId;
      }

      id = R.id.frt_add;
      ImageView frtAdd = (ImageView) rootView.findViewById(id);
      if (frtAdd == null) {
        break missingId;
      }

      id = R.id.frt_all_select;
      CheckBox frtAllSelect = (CheckBox) rootView.findViewById(id);
      if (frtAllSelect == null) {
        break missingId;
      }

      id = R.id.frt_baoxiao;
      TextView frtBaoxiao = (TextView) rootView.findViewById(id);
      if (frtBaoxiao == null) {
        break missingId;
      }

      id = R.id.frt_bottom_group;
      LinearLayout frtBottomGroup = (LinearLayout) rootView.findViewById(id);
      if (frtBottomGroup == null) {
        break missingId;
      }

      id = R.id.frt_delete;
      TextView frtDelete = (TextView) rootView.findViewById(id);
      if (frtDelete == null) {
        break missingId;
      }

      id = R.id.frt_fill;
      // No cast here, so this is the one lookup in this method that cannot throw
      // ClassCastException.
      View frtFill = rootView.findViewById(id);
      if (frtFill == null) {
        break missingId;
      }

      id = R.id.frt_select;
      TextView frtSelect = (TextView) rootView.findViewById(id);
      if (frtSelect == null) {
        break missingId;
      }

      id = R.id.frt_select_group;
      LinearLayout frtSelectGroup = (LinearLayout) rootView.findViewById(id);
      if (frtSelectGroup == null) {
        break missingId;
      }

      id = R.id.frt_viewpager;
      ViewPager frtViewpager = (ViewPager) rootView.findViewById(id);
      if (frtViewpager == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = (TabLayout) rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      // The cast of rootView happens only here, so a root of the wrong class is detected only
      // after every child was found.
      return new FragmentReceiptsBinding((RelativeLayout) rootView, costView, frtAdd, frtAllSelect,
          frtBaoxiao, frtBottomGroup, frtDelete, frtFill, frtSelect, frtSelectGroup, frtViewpager,
          tablayout);
    }
    // For example, if frt_select and tablayout are both absent, frt_select is named, as it is
    // searched eighth and tablayout eleventh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
