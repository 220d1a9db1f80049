/*
 * Binds the fragment_my_documents layout, whose thirteen required views include a DropDownMenu, a
 * RecyclerView and a SmartRefreshLayout alongside plain text, image and linear layout views.
 * inflate turns the layout resource into a view tree and delegates to bind. bind looks up each
 * view by id in a fixed order and either builds the immutable binding or throws, naming the first
 * absent id. Because the constructor is private, callers obtain instances only through inflate or
 * bind and then use the public fields and getRoot.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.smartrefresh.SmartRefreshLayout;
import com.yyydjk.library.DropDownMenu;

public final class FragmentMyDocumentsBinding implements ViewBinding {
  /**
   * Returned by getRoot; its static type requires the layout's root element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The views found under this id and under fmdt_refreshlayout must be instances of the declared
   * library classes, or bind's typed assignment throws ClassCastException.
   */
  @NonNull
  public final DropDownMenu fmdtMenu;

  @NonNull
  public final LinearLayout fmdtMenuList;

  @NonNull
  public final RecyclerView fmdtRecyclerview;

  @NonNull
  public final SmartRefreshLayout fmdtRefreshlayout;

  @NonNull
  public final TextView mBtAgree;

  @NonNull
  public final TextView mBtOppose;

  @NonNull
  public final ImageView mImgCheckAll;

  @NonNull
  public final ImageView mIvFunction;

  @NonNull
  public final LinearLayout mLlEnter;

  @NonNull
  public final LinearLayout mLlFunction;

  @NonNull
  public final TextView mTvCheckHint;

  @NonNull
  public final TextView mTvChosenText;

  @NonNull
  public final TextView mTvFunction;

  /**
   * Private and reached only from bind, after every argument has been checked against null.
   */
  private FragmentMyDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownMenu fmdtMenu, @NonNull LinearLayout fmdtMenuList,
      @NonNull RecyclerView fmdtRecyclerview, @NonNull SmartRefreshLayout fmdtRefreshlayout,
      @NonNull TextView mBtAgree, @NonNull TextView mBtOppose, @NonNull ImageView mImgCheckAll,
      @NonNull ImageView mIvFunction, @NonNull LinearLayout mLlEnter,
      @NonNull LinearLayout mLlFunction, @NonNull TextView mTvCheckHint,
      @NonNull TextView mTvChosenText, @NonNull TextView mTvFunction) {
    this.rootView = rootView;
    this.fmdtMenu = fmdtMenu;
    this.fmdtMenuList = fmdtMenuList;
    this.fmdtRecyclerview = fmdtRecyclerview;
    this.fmdtRefreshlayout = fmdtRefreshlayout;
    this.mBtAgree = mBtAgree;
    this.mBtOppose = mBtOppose;
    this.mImgCheckAll = mImgCheckAll;
    this.mIvFunction = mIvFunction;
    this.mLlEnter = mLlEnter;
    this.mLlFunction = mLlFunction;
    this.mTvCheckHint = mTvCheckHint;
    this.mTvChosenText = mTvChosenText;
    this.mTvFunction = mTvFunction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the new root is left detached and gets no parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build suitable layout parameters; attachToRoot stays
    // false so the inflated root, not the parent, is returned and then bound.
    View root = inflater.inflate(R.layout.fragment_my_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDocumentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Breaking from this label skips the return and falls through to the error path with id still
    // set to the failed lookup.
    missingId: {
      id = R.id.fmdt_menu;
      DropDownMenu fmdtMenu = rootView.findViewById(id);
      if (fmdtMenu == null) {
        break missingId;
      }

      id = R.id.fmdt_menu_list;
      LinearLayout fmdtMenuList = rootView.findViewById(id);
      if (fmdtMenuList == null) {
        break missingId;
      }

      id = R.id.fmdt_recyclerview;
      RecyclerView fmdtRecyclerview = rootView.findViewById(id);
      if (fmdtRecyclerview == null) {
        break missingId;
      }

      id = R.id.fmdt_refreshlayout;
      SmartRefreshLayout fmdtRefreshlayout = rootView.findViewById(id);
      if (fmdtRefreshlayout == null) {
        break missingId;
      }

      // From here on the ids match the field names exactly; each is still checked in order, so the
      // first missing one stops the search and later ones are never looked up.
      id = R.id.mBtAgree;
      TextView mBtAgree = rootView.findViewById(id);
      if (mBtAgree == null) {
        break missingId;
      }

      id = R.id.mBtOppose;
      TextView mBtOppose = rootView.findViewById(id);
      if (mBtOppose == null) {
        break missingId;
      }

      id = R.id.mImgCheckAll;
      ImageView mImgCheckAll = rootView.findViewById(id);
      if (mImgCheckAll == null) {
        break missingId;
      }

      id = R.id.mIvFunction;
      ImageView mIvFunction = rootView.findViewById(id);
      if (mIvFunction == null) {
        break missingId;
      }

      id = R.id.mLlEnter;
      LinearLayout mLlEnter = rootView.findViewById(id);
      if (mLlEnter == null) {
        break missingId;
      }

      id = R.id.mLlFunction;
      LinearLayout mLlFunction = rootView.findViewById(id);
      if (mLlFunction == null) {
        break missingId;
      }

      id = R.id.mTvCheckHint;
      TextView mTvCheckHint = rootView.findViewById(id);
      if (mTvCheckHint == null) {
        break missingId;
      }

      id = R.id.mTvChosenText;
      TextView mTvChosenText = rootView.findViewById(id);
      if (mTvChosenText == null) {
        break missingId;
      }

      id = R.id.mTvFunction;
      TextView mTvFunction = rootView.findViewById(id);
      if (mTvFunction == null) {
        break missingId;
      }

      // Reaching this return means all thirteen lookups succeeded, so the binding is never built
      // with a null field.
      return new FragmentMyDocumentsBinding((LinearLayout) rootView, fmdtMenu, fmdtMenuList,
          fmdtRecyclerview, fmdtRefreshlayout, mBtAgree, mBtOppose, mImgCheckAll, mIvFunction,
          mLlEnter, mLlFunction, mTvCheckHint, mTvChosenText, mTvFunction);
    }
    // The resource name is in full package:type/entry form, e.g. ending in id/mTvFunction if that
    // was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
