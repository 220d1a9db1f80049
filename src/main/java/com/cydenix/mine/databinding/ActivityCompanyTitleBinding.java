/*
 * Binds the activity_company_title layout, which has a LinearLayout root, to three TextView
 * fields, a ViewPager and a LinearLayout. inflate produces the hierarchy, and bind resolves the
 * five ids in a fixed order. bind returns the binding once all are found, or throws with the name
 * of the first missing one.
 */
package com.cydenix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.mine.R;

public final class ActivityCompanyTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTvAdd;

  @NonNull
  public final ViewPager accountViewpage;

  @NonNull
  public final LinearLayout lyTakePic;

  @NonNull
  public final TextView takePicTvCompany;

  @NonNull
  public final TextView takePicTvMe;

  private ActivityCompanyTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountTvAdd, @NonNull ViewPager accountViewpage,
      @NonNull LinearLayout lyTakePic, @NonNull TextView takePicTvCompany,
      @NonNull TextView takePicTvMe) {
    this.rootView = rootView;
    this.accountTvAdd = accountTvAdd;
    this.accountViewpage = accountViewpage;
    this.lyTakePic = lyTakePic;
    this.takePicTvCompany = takePicTvCompany;
    this.takePicTvMe = takePicTvMe;
  }

  /**
   * Returns the same view that bind received, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; parent, if given, only supplies
    // layout params until addView attaches the root. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_company_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id tracks the current lookup, so a missing account_viewpage stops the search before
    // ly_take_pic and is the id reported.
    missingId: {
      id = R.id.account_tv_add;
      TextView accountTvAdd = rootView.findViewById(id);
      if (accountTvAdd == null) {
        break missingId;
      }

      id = R.id.account_viewpage;
      ViewPager accountViewpage = rootView.findViewById(id);
      if (accountViewpage == null) {
        break missingId;
      }

      id = R.id.ly_take_pic;
      LinearLayout lyTakePic = rootView.findViewById(id);
      if (lyTakePic == null) {
        break missingId;
      }

      id = R.id.take_pic_tv_company;
      TextView takePicTvCompany = rootView.findViewById(id);
      if (takePicTvCompany == null) {
        break missingId;
      }

      id = R.id.take_pic_tv_me;
      TextView takePicTvMe = rootView.findViewById(id);
      if (takePicTvMe == null) {
        break missingId;
      }

      // A root that is not a LinearLayout causes ClassCastException here.
      return new ActivityCompanyTitleBinding((LinearLayout) rootView, accountTvAdd,
          accountViewpage, lyTakePic, takePicTvCompany, takePicTvMe);
    }
    // Reached only through a break; resolves the failing id to its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
