/*
 * Binds the content_main layout, whose root LinearLayout also serves as the content page, with a
 * tab layout and an IndexViewPager beneath it. bind takes the root as one field without any
 * lookup, then finds the tab layout and pager by ID. It builds the binding only if both exist. The
 * inflate overloads produce the tree and route it through bind.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.widget.IndexViewPager;
import com.cydenix.invoice.R;
import com.flyco.tablayout.CommonTabLayout;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final LinearLayout contentMainPage;

  /**
   * CommonTabLayout from the flyco tablayout library; the view with this ID must be that type, or
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final CommonTabLayout indexTablayout;

  @NonNull
  public final IndexViewPager viewpager;

  private ContentMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentMainPage,
      @NonNull CommonTabLayout indexTablayout, @NonNull IndexViewPager viewpager) {
    this.rootView = rootView;
    this.contentMainPage = contentMainPage;
    this.indexTablayout = indexTablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // The root view itself is the content_main_page layout.
    LinearLayout contentMainPage = (LinearLayout) rootView;

    // Stops at the first missing view and reports its ID.
    int id;
    // Only the tab layout and pager can be reported missing. The root is never looked up, so a
    // failing root cast happens before this block.
    missingId: {
      id = R.id.index_tablayout;
      CommonTabLayout indexTablayout = rootView.findViewById(id);
      if (indexTablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      IndexViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView and contentMainPage are the same reference, passed once for the root field and
      // once for the page field.
      return new ContentMainBinding((LinearLayout) rootView, contentMainPage, indexTablayout,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
