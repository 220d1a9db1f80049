/*
 * Holds typed references to the views of the fragment_guide layout: a LinearLayout root, one
 * SimpleDraweeView and three TextViews. Either inflate method builds the view tree and passes its
 * root to bind. bind looks up each child by ID in a fixed order. It either returns a binding whose
 * final fields point at those views or throws, naming the first ID it could not find.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class FragmentGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView guideImgCover;

  @NonNull
  public final TextView guideTvOk;

  @NonNull
  public final TextView guideTvTitle;

  @NonNull
  public final TextView mTvGuideTitle;

  private FragmentGuideBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView guideImgCover, @NonNull TextView guideTvOk,
      @NonNull TextView guideTvTitle, @NonNull TextView mTvGuideTitle) {
    this.rootView = rootView;
    this.guideImgCover = guideImgCover;
    this.guideTvOk = guideTvOk;
    this.guideTvTitle = guideTvTitle;
    this.mTvGuideTitle = mTvGuideTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when a parent is given, so the parent
    // only supplies layout params and the call returns the layout's own root rather than the
    // parent. Attaching is done by hand just below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that was not found. For
    // example, if guide_tv_ok is absent, the exception names guide_tv_ok and the image view
    // already found is dropped.
    missingId: {
      id = R.id.guide_img_cover;
      SimpleDraweeView guideImgCover = rootView.findViewById(id);
      if (guideImgCover == null) {
        break missingId;
      }

      id = R.id.guide_tv_ok;
      TextView guideTvOk = rootView.findViewById(id);
      if (guideTvOk == null) {
        break missingId;
      }

      id = R.id.guide_tv_title;
      TextView guideTvTitle = rootView.findViewById(id);
      if (guideTvTitle == null) {
        break missingId;
      }

      id = R.id.mTvGuideTitle;
      TextView mTvGuideTitle = rootView.findViewById(id);
      if (mTvGuideTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentGuideBinding((LinearLayout) rootView, guideImgCover, guideTvOk,
          guideTvTitle, mTvGuideTitle);
    }
    // getResourceName gives the full package:type/entry name of the ID, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
