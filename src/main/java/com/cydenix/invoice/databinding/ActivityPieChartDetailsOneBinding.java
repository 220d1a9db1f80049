/*
 * Binds the activity_pie_chart_details_one layout: an image view from the Fresco library, a
 * container, a list, and two text fields under a ConstraintLayout root. inflate builds the view
 * tree unattached, optionally adds it to a parent, then calls bind. bind collects each required
 * child by ID, in the order img_logo, layout1, mRecyclerView, tv_price, tv_title. It throws as
 * soon as one is absent, otherwise returning an instance whose getRoot gives back the root.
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

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityPieChartDetailsOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView imgLogo;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ActivityPieChartDetailsOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView imgLogo, @NonNull LinearLayout layout1,
      @NonNull RecyclerView mRecyclerView, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.layout1 = layout1;
    this.mRecyclerView = mRecyclerView;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPieChartDetailsOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPieChartDetailsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach keeps the returned view as the layout root. A null parent with
    // attachToParent true would throw NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_pie_chart_details_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPieChartDetailsOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable always names the lookup in progress. A break leaves it at the failing ID,
    // which the code after this block reports, so only the first missing view appears in the
    // message.
    missingId: {
      id = R.id.img_logo;
      SimpleDraweeView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout must use that as its root element or
      // this line throws ClassCastException.
      return new ActivityPieChartDetailsOneBinding((ConstraintLayout) rootView, imgLogo, layout1,
          mRecyclerView, tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
