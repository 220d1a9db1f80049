/*
 * Gives typed access to the guide screen: a FrameLayout root holding the ViewPager and a
 * LinearLayout with three plain views. Inflation passes the root to bind, which checks the row,
 * the three views and the pager in turn. A missing view makes bind throw with its id name;
 * otherwise all six references are stored.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cydenix.invoice.R;

/**
 * Binding for R.layout.activity_guide: the guide pager under a row of three page dots.
 */
public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout guidLyView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final ViewPager viewpager;

  private ActivityGuideBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout guidLyView,
      @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.guidLyView = guidLyView;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attach is false; attaching to a parent, when
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every findViewById, so a break reports exactly the lookup that failed.
    missingId: {
      id = R.id.guid_ly_view;
      LinearLayout guidLyView = rootView.findViewById(id);
      if (guidLyView == null) {
        break missingId;
      }

      // view1 to view3 are looked up only as View, so the binding exposes no more specific type
      // for them.
      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Unlike the LinearLayout roots of the other screens, this cast needs the layout root to be
      // a FrameLayout.
      return new ActivityGuideBinding((FrameLayout) rootView, guidLyView, view1, view2, view3,
          viewpager);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
