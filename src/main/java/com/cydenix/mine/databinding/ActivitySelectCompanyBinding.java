/*
 * Gives typed access to the six child views of the activity_select_company layout: a RecyclerView
 * and five TextViews under a LinearLayout top element. The inflate overloads create the tree and
 * pass its root to bind. bind finds each child by id in order and throws on the first one absent.
 * No instance is built unless all six were found, so the public fields are never null.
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

public final class ActivitySelectCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView companyRecyclerview;

  @NonNull
  public final TextView companyTvBack;

  @NonNull
  public final TextView companyTvCreate;

  @NonNull
  public final TextView companyTvEnter;

  @NonNull
  public final TextView companyTvTitle;

  /**
   * notData is looked up and checked like every other view, so the layout must always contain it.
   */
  @NonNull
  public final TextView notData;

  /**
   * Private; bind is its only caller, and the four adjacent TextView parameters must stay in the
   * same order as bind's arguments.
   */
  private ActivitySelectCompanyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView companyRecyclerview, @NonNull TextView companyTvBack,
      @NonNull TextView companyTvCreate, @NonNull TextView companyTvEnter,
      @NonNull TextView companyTvTitle, @NonNull TextView notData) {
    this.rootView = rootView;
    this.companyRecyclerview = companyRecyclerview;
    this.companyTvBack = companyTvBack;
    this.companyTvCreate = companyTvCreate;
    this.companyTvEnter = companyTvEnter;
    this.companyTvTitle = companyTvTitle;
    this.notData = notData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root rather than the parent. A
    // non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.activity_select_company, parent, false);
    // Attaching needs a real container; a null parent with a true flag throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCompanyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The lookups run in this order; with company_tv_create and not_data both missing, the
      // message names company_tv_create only.
      id = R.id.company_recyclerview;
      RecyclerView companyRecyclerview = rootView.findViewById(id);
      if (companyRecyclerview == null) {
        break missingId;
      }

      id = R.id.company_tv_back;
      TextView companyTvBack = rootView.findViewById(id);
      if (companyTvBack == null) {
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

      id = R.id.company_tv_title;
      TextView companyTvTitle = rootView.findViewById(id);
      if (companyTvTitle == null) {
        break missingId;
      }

      id = R.id.not_data;
      TextView notData = rootView.findViewById(id);
      if (notData == null) {
        break missingId;
      }

      // The top element of the layout must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivitySelectCompanyBinding((LinearLayout) rootView, companyRecyclerview,
          companyTvBack, companyTvCreate, companyTvEnter, companyTvTitle, notData);
    }
    // Only a break reaches this point, so id is the failed one, rendered by getResourceName as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
