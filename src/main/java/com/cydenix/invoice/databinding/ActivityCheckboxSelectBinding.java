/*
 * Gives typed access to the search view, the list, the empty-data text, the company text and the
 * bottom commit area of the activity_checkbox_select layout. inflate builds the view tree and
 * passes its root to bind. bind resolves the six views in order and builds the binding only if all
 * of them exist; otherwise it reports the first missing id by name in a NullPointerException. The
 * root is held as a ConstraintLayout and is returned by getRoot.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.widget.search.BNSearchView;
import com.cydenix.invoice.R;

public final class ActivityCheckboxSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aspCompany;

  /**
   * bottomLayout and commonBottomTvCommit are both found directly from the root; the binding does
   * not record whether the commit text lies inside bottomLayout.
   */
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView commonBottomTvCommit;

  @NonNull
  public final RecyclerView commonRecyclerview;

  @NonNull
  public final TextView commonTvNotdata;

  @NonNull
  public final BNSearchView lySearch;

  /**
   * Private, so instances exist only after bind has found all six views.
   */
  private ActivityCheckboxSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aspCompany, @NonNull LinearLayout bottomLayout,
      @NonNull TextView commonBottomTvCommit, @NonNull RecyclerView commonRecyclerview,
      @NonNull TextView commonTvNotdata, @NonNull BNSearchView lySearch) {
    this.rootView = rootView;
    this.aspCompany = aspCompany;
    this.bottomLayout = bottomLayout;
    this.commonBottomTvCommit = commonBottomTvCommit;
    this.commonRecyclerview = commonRecyclerview;
    this.commonTvNotdata = commonTvNotdata;
    this.lySearch = lySearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckboxSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent-derived layout params until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckboxSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root; when attachToParent is true the root
    // is added to parent by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_checkbox_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckboxSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if common_tv_notdata is missing, the first four lookups pass, id becomes
    // R.id.common_tv_notdata, the block is left, and that name is reported.
    missingId: {
      id = R.id.asp_company;
      TextView aspCompany = rootView.findViewById(id);
      if (aspCompany == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.common_bottom_tv_commit;
      TextView commonBottomTvCommit = rootView.findViewById(id);
      if (commonBottomTvCommit == null) {
        break missingId;
      }

      id = R.id.common_recyclerview;
      RecyclerView commonRecyclerview = rootView.findViewById(id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      id = R.id.common_tv_notdata;
      TextView commonTvNotdata = rootView.findViewById(id);
      if (commonTvNotdata == null) {
        break missingId;
      }

      id = R.id.ly_search;
      BNSearchView lySearch = rootView.findViewById(id);
      if (lySearch == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires a ConstraintLayout root.
      return new ActivityCheckboxSelectBinding((ConstraintLayout) rootView, aspCompany,
          bottomLayout, commonBottomTvCommit, commonRecyclerview, commonTvNotdata, lySearch);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
