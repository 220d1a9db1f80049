/*
 * Wraps the inflated select-city layout and exposes its twenty child views as typed fields, so
 * callers can reach them without repeated lookups. Both inflate methods build the view tree from
 * R.layout.activity_select_city and pass its root to bind. bind finds every required child by id
 * and hands them, with the root, to the private constructor. Since bind is the only way to get an
 * instance and it throws when any child is absent, every public field of a returned binding refers
 * to a real view in the same tree as getRoot.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

/**
 * Holds references only and does no view setup, listeners or state of its own, so two bindings
 * made over the same root share the same view objects.
 */
public final class ActivitySelectCityBinding implements ViewBinding {
  /**
   * This is the root that all the child fields below were found in; it is typed LinearLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so it keeps pointing at the view
   * found during bind even if that view is later removed from the tree.
   */
  @NonNull
  public final LinearLayout ascBack;

  @NonNull
  public final ImageView ascClean;

  @NonNull
  public final TextView ascForeign;

  @NonNull
  public final TextView ascHotCity;

  @NonNull
  public final TextView ascInland;

  @NonNull
  public final TextView ascQu;

  @NonNull
  public final RelativeLayout ascQuGroup;

  @NonNull
  public final View ascQuLine;

  @NonNull
  public final RecyclerView ascRecyclerviewHot;

  @NonNull
  public final RecyclerView ascRecyclerviewSelect;

  @NonNull
  public final EditText ascSearch;

  @NonNull
  public final RelativeLayout ascSearchGroup;

  @NonNull
  public final TextView ascSelectCity;

  @NonNull
  public final TextView ascSheng;

  @NonNull
  public final RelativeLayout ascShengGroup;

  @NonNull
  public final View ascShengLine;

  @NonNull
  public final TextView ascShi;

  @NonNull
  public final RelativeLayout ascShiGroup;

  @NonNull
  public final View ascShiLine;

  @NonNull
  public final LinearLayout ascTab;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the arguments arrive in the same order as the fields are declared.
   */
  private ActivitySelectCityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ascBack,
      @NonNull ImageView ascClean, @NonNull TextView ascForeign, @NonNull TextView ascHotCity,
      @NonNull TextView ascInland, @NonNull TextView ascQu, @NonNull RelativeLayout ascQuGroup,
      @NonNull View ascQuLine, @NonNull RecyclerView ascRecyclerviewHot,
      @NonNull RecyclerView ascRecyclerviewSelect, @NonNull EditText ascSearch,
      @NonNull RelativeLayout ascSearchGroup, @NonNull TextView ascSelectCity,
      @NonNull TextView ascSheng, @NonNull RelativeLayout ascShengGroup,
      @NonNull View ascShengLine, @NonNull TextView ascShi, @NonNull RelativeLayout ascShiGroup,
      @NonNull View ascShiLine, @NonNull LinearLayout ascTab) {
    this.rootView = rootView;
    this.ascBack = ascBack;
    this.ascClean = ascClean;
    this.ascForeign = ascForeign;
    this.ascHotCity = ascHotCity;
    this.ascInland = ascInland;
    this.ascQu = ascQu;
    this.ascQuGroup = ascQuGroup;
    this.ascQuLine = ascQuLine;
    this.ascRecyclerviewHot = ascRecyclerviewHot;
    this.ascRecyclerviewSelect = ascRecyclerviewSelect;
    this.ascSearch = ascSearch;
    this.ascSearchGroup = ascSearchGroup;
    this.ascSelectCity = ascSelectCity;
    this.ascSheng = ascSheng;
    this.ascShengGroup = ascShengGroup;
    this.ascShengLine = ascShengLine;
    this.ascShi = ascShi;
    this.ascShiGroup = ascShiGroup;
    this.ascShiLine = ascShiLine;
    this.ascTab = ascTab;
  }

  /**
   * Returns the same root instance given to the constructor, for example to pass to setContentView
   * or to add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree by passing a null parent with no attaching, so the caller must place
   * getRoot() somewhere itself.
   */
  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it. Attaching
    // is left to the explicit addView below, so bind always receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_select_city, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, including a root inflated elsewhere;
   * the root itself must be a LinearLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivitySelectCityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by name.
    int id;
    // Any failed lookup breaks straight out to the error path below while id still holds the id
    // being searched for; falling off the end of the block is impossible because the block ends in
    // a return.
    missingId: {
      // If asc_back is found but asc_clean is not, the second check breaks with id equal to
      // R.id.asc_clean, and later ids are never tried.
      id = R.id.asc_back;
      // The generic findViewById casts to the declared type, so a view with this id of another
      // class throws ClassCastException here instead of producing the missing-view message.
      LinearLayout ascBack = rootView.findViewById(id);
      if (ascBack == null) {
        break missingId;
      }

      id = R.id.asc_clean;
      ImageView ascClean = rootView.findViewById(id);
      if (ascClean == null) {
        break missingId;
      }

      id = R.id.asc_foreign;
      TextView ascForeign = rootView.findViewById(id);
      if (ascForeign == null) {
        break missingId;
      }

      id = R.id.asc_hot_city;
      TextView ascHotCity = rootView.findViewById(id);
      if (ascHotCity == null) {
        break missingId;
      }

      id = R.id.asc_inland;
      TextView ascInland = rootView.findViewById(id);
      if (ascInland == null) {
        break missingId;
      }

      id = R.id.asc_qu;
      TextView ascQu = rootView.findViewById(id);
      if (ascQu == null) {
        break missingId;
      }

      id = R.id.asc_qu_group;
      RelativeLayout ascQuGroup = rootView.findViewById(id);
      if (ascQuGroup == null) {
        break missingId;
      }

      id = R.id.asc_qu_line;
      // Typed as a plain View, so a view of any class with this id passes the check.
      View ascQuLine = rootView.findViewById(id);
      if (ascQuLine == null) {
        break missingId;
      }

      id = R.id.asc_recyclerview_hot;
      RecyclerView ascRecyclerviewHot = rootView.findViewById(id);
      if (ascRecyclerviewHot == null) {
        break missingId;
      }

      id = R.id.asc_recyclerview_select;
      RecyclerView ascRecyclerviewSelect = rootView.findViewById(id);
      if (ascRecyclerviewSelect == null) {
        break missingId;
      }

      id = R.id.asc_search;
      EditText ascSearch = rootView.findViewById(id);
      if (ascSearch == null) {
        break missingId;
      }

      id = R.id.asc_search_group;
      RelativeLayout ascSearchGroup = rootView.findViewById(id);
      if (ascSearchGroup == null) {
        break missingId;
      }

      id = R.id.asc_select_city;
      TextView ascSelectCity = rootView.findViewById(id);
      if (ascSelectCity == null) {
        break missingId;
      }

      id = R.id.asc_sheng;
      TextView ascSheng = rootView.findViewById(id);
      if (ascSheng == null) {
        break missingId;
      }

      id = R.id.asc_sheng_group;
      RelativeLayout ascShengGroup = rootView.findViewById(id);
      if (ascShengGroup == null) {
        break missingId;
      }

      id = R.id.asc_sheng_line;
      View ascShengLine = rootView.findViewById(id);
      if (ascShengLine == null) {
        break missingId;
      }

      id = R.id.asc_shi;
      TextView ascShi = rootView.findViewById(id);
      if (ascShi == null) {
        break missingId;
      }

      id = R.id.asc_shi_group;
      RelativeLayout ascShiGroup = rootView.findViewById(id);
      if (ascShiGroup == null) {
        break missingId;
      }

      id = R.id.asc_shi_line;
      View ascShiLine = rootView.findViewById(id);
      if (ascShiLine == null) {
        break missingId;
      }

      id = R.id.asc_tab;
      LinearLayout ascTab = rootView.findViewById(id);
      if (ascTab == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new ActivitySelectCityBinding((LinearLayout) rootView, ascBack, ascClean, ascForeign,
          ascHotCity, ascInland, ascQu, ascQuGroup, ascQuLine, ascRecyclerviewHot,
          ascRecyclerviewSelect, ascSearch, ascSearchGroup, ascSelectCity, ascSheng, ascShengGroup,
          ascShengLine, ascShi, ascShiGroup, ascShiLine, ascTab);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like
    // "...:id/asc_clean" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so it also propagates out of either inflate method
    // unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
