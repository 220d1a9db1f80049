/*
 * Gives typed access to the custom top and bottom city views, the search view, the search result
 * list and the no-data text of the activity_city_pick layout. inflate builds the view tree and
 * passes its root to bind. bind finds the five views in order, stops at the first one missing and
 * reports it by resource name, and otherwise builds the binding through the private constructor.
 * The root is held as a LinearLayout.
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

import com.cydenix.components.widget.search.BNSearchView;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.costtype.CityBottomView;
import com.cydenix.invoice.ui.costtype.CityTopView;

public final class ActivityCityPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById returns its generic type, so bind throws ClassCastException if the element with
   * this id is not a CityBottomView; the same holds for CityTopView below.
   */
  @NonNull
  public final CityBottomView cityPickLyBottomview;

  @NonNull
  public final CityTopView cityPickLyTopview;

  @NonNull
  public final BNSearchView lySearch;

  @NonNull
  public final RecyclerView searchRecyclerview;

  @NonNull
  public final TextView tvNodata;

  private ActivityCityPickBinding(@NonNull LinearLayout rootView,
      @NonNull CityBottomView cityPickLyBottomview, @NonNull CityTopView cityPickLyTopview,
      @NonNull BNSearchView lySearch, @NonNull RecyclerView searchRecyclerview,
      @NonNull TextView tvNodata) {
    this.rootView = rootView;
    this.cityPickLyBottomview = cityPickLyBottomview;
    this.cityPickLyTopview = cityPickLyTopview;
    this.lySearch = lySearch;
    this.searchRecyclerview = searchRecyclerview;
    this.tvNodata = tvNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCityPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, and the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCityPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. With attachToParent true it
    // is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_city_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCityPickBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id holding that view's id; the city views are checked
    // before the search view and the result list.
    missingId: {
      id = R.id.city_pick_ly_bottomview;
      CityBottomView cityPickLyBottomview = rootView.findViewById(id);
      if (cityPickLyBottomview == null) {
        break missingId;
      }

      id = R.id.city_pick_ly_topview;
      CityTopView cityPickLyTopview = rootView.findViewById(id);
      if (cityPickLyTopview == null) {
        break missingId;
      }

      id = R.id.ly_search;
      BNSearchView lySearch = rootView.findViewById(id);
      if (lySearch == null) {
        break missingId;
      }

      id = R.id.search_recyclerview;
      RecyclerView searchRecyclerview = rootView.findViewById(id);
      if (searchRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = rootView.findViewById(id);
      if (tvNodata == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views; the cast requires a
      // LinearLayout root.
      return new ActivityCityPickBinding((LinearLayout) rootView, cityPickLyBottomview,
          cityPickLyTopview, lySearch, searchRecyclerview, tvNodata);
    }
    // Converts the failing id into its full resource name, so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
