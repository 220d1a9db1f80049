/*
 * Binds the views of the activity_subject layout to typed fields. inflate builds the tree and
 * hands its root to bind, which looks up six views by id in a fixed order. bind either returns a
 * binding holding every view or throws an exception naming the first id it could not find. The
 * fields are final, so a binding keeps the same views for its whole life.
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
import androidx.viewpager.widget.ViewPager;

import com.cydenix.components.widget.ClearEditText;
import com.cydenix.invoice.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySubjectBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout because bind casts the bound tree's root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityLyContent;

  @NonNull
  public final RecyclerView activitySubjectRecyclerview;

  /**
   * Typed as the custom ClearEditText class, so the view under subjec_ed_search must be that class
   * or a subclass of it.
   */
  @NonNull
  public final ClearEditText subjecEdSearch;

  @NonNull
  public final TextView subjectTvNodata;

  @NonNull
  public final ViewPager subjectViewpager;

  /**
   * TabLayout comes from the Material Components library and ViewPager from AndroidX, so the
   * layout must use those classes for these ids.
   */
  @NonNull
  public final TabLayout tablayout;

  private ActivitySubjectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityLyContent, @NonNull RecyclerView activitySubjectRecyclerview,
      @NonNull ClearEditText subjecEdSearch, @NonNull TextView subjectTvNodata,
      @NonNull ViewPager subjectViewpager, @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.activityLyContent = activityLyContent;
    this.activitySubjectRecyclerview = activitySubjectRecyclerview;
    this.subjecEdSearch = subjecEdSearch;
    this.subjectTvNodata = subjectTvNodata;
    this.subjectViewpager = subjectViewpager;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes get no parent to build params from, and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false makes inflate return the layout root, which bind needs; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_subject, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activity_ly_content;
      // A view of the wrong class under this id throws ClassCastException here rather than
      // reaching the null check.
      LinearLayout activityLyContent = rootView.findViewById(id);
      if (activityLyContent == null) {
        break missingId;
      }

      id = R.id.activity_subject_recyclerview;
      RecyclerView activitySubjectRecyclerview = rootView.findViewById(id);
      if (activitySubjectRecyclerview == null) {
        break missingId;
      }

      id = R.id.subjec_ed_search;
      ClearEditText subjecEdSearch = rootView.findViewById(id);
      if (subjecEdSearch == null) {
        break missingId;
      }

      id = R.id.subject_tv_nodata;
      TextView subjectTvNodata = rootView.findViewById(id);
      if (subjectTvNodata == null) {
        break missingId;
      }

      id = R.id.subject_viewpager;
      ViewPager subjectViewpager = rootView.findViewById(id);
      if (subjectViewpager == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivitySubjectBinding((LinearLayout) rootView, activityLyContent,
          activitySubjectRecyclerview, subjecEdSearch, subjectTvNodata, subjectViewpager, tablayout);
    }
    // id holds the last id tried. If tablayout alone is absent, the message names that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
