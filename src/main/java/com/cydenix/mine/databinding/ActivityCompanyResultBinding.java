/*
 * Binds the activity_company_result layout, a LinearLayout root holding one ImageView and four
 * TextView fields, for typed access. Either inflate overload passes the fresh root to bind. bind
 * checks the five ids in order and builds the binding, or throws with the name of the first id it
 * could not find.
 */
package com.cydenix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.mine.R;

public final class ActivityCompanyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView companyResultImgCode;

  @NonNull
  public final TextView companyResultTvShareCode;

  @NonNull
  public final TextView companyResultTvShareUrl;

  @NonNull
  public final TextView companyTvBack;

  @NonNull
  public final TextView start;

  private ActivityCompanyResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView companyResultImgCode, @NonNull TextView companyResultTvShareCode,
      @NonNull TextView companyResultTvShareUrl, @NonNull TextView companyTvBack,
      @NonNull TextView start) {
    this.rootView = rootView;
    this.companyResultImgCode = companyResultImgCode;
    this.companyResultTvShareCode = companyResultTvShareCode;
    this.companyResultTvShareUrl = companyResultTvShareUrl;
    this.companyTvBack = companyTvBack;
    this.start = start;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout root
    // that bind expects, and the parent, when present, still supplies layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_company_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each lookup overwrites id before the null test, so a break leaves id on the failed view;
    // with start absent but the four earlier ids present, the message names start.
    missingId: {
      id = R.id.company_result_img_code;
      ImageView companyResultImgCode = rootView.findViewById(id);
      if (companyResultImgCode == null) {
        break missingId;
      }

      id = R.id.company_result_tv_share_code;
      TextView companyResultTvShareCode = rootView.findViewById(id);
      if (companyResultTvShareCode == null) {
        break missingId;
      }

      id = R.id.company_result_tv_share_url;
      TextView companyResultTvShareUrl = rootView.findViewById(id);
      if (companyResultTvShareUrl == null) {
        break missingId;
      }

      id = R.id.company_tv_back;
      TextView companyTvBack = rootView.findViewById(id);
      if (companyTvBack == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ActivityCompanyResultBinding((LinearLayout) rootView, companyResultImgCode,
          companyResultTvShareCode, companyResultTvShareUrl, companyTvBack, start);
    }
    // The message uses the resource name of id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
