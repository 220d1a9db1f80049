/*
 * Binds the activity_me_company layout: a RecyclerView and three TextViews under a LinearLayout
 * root. inflate inflates the layout and hands it to bind. bind finds each view by id and throws
 * NullPointerException naming the first one that is absent, so every field is non-null after
 * construction.
 */
package com.cydenix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.mine.R;

public final class ActivityMeCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the RecyclerView exactly as found; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView companyRecyclerview;

  @NonNull
  public final TextView companyTvCreate;

  @NonNull
  public final TextView companyTvEnter;

  @NonNull
  public final TextView notData;

  private ActivityMeCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView companyRecyclerview, @NonNull TextView companyTvCreate,
      @NonNull TextView companyTvEnter, @NonNull TextView notData) {
    this.rootView = rootView;
    this.companyRecyclerview = companyRecyclerview;
    this.companyTvCreate = companyTvCreate;
    this.companyTvEnter = companyTvEnter;
    this.notData = notData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToParent true, addView attaches the
    // root once, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_me_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeCompanyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // id is written before each lookup so that, after a break, it names the view that was not
    // found. For example, a layout lacking company_tv_enter fails on the third check and reports
    // that id.
    missingId: {
      id = R.id.company_recyclerview;
      RecyclerView companyRecyclerview = rootView.findViewById(id);
      if (companyRecyclerview == null) {
        break missingId;
      }

      id = R.id.company_tv_create;
      TextView companyTvCreate = rootView.findViewById(id);
      if (companyTvCreate == null) {
        break missingId;
      }

      id = R.id.company_tv_enter;
      TextView companyTvEnter = rootView.findViewById(id);
      if (companyTvEnter == null) {
        break missingId;
      }

      id = R.id.not_data;
      TextView notData = rootView.findViewById(id);
      if (notData == null) {
        break missingId;
      }

      return new ActivityMeCompanyBinding((LinearLayout) rootView, companyRecyclerview,
          companyTvCreate, companyTvEnter, notData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
