/*
 * Gives typed access to the activity_select_organization_company layout, whose top element is a
 * RelativeLayout and which contains an included empty_view subtree. Either inflate overload builds
 * the tree and hands its root to bind. bind resolves twelve ids in a fixed order, wraps the
 * empty_view subtree with EmptyDefaultViewBinding.bind, and throws naming the first id not found.
 * An instance is built only after a full pass, so every field is set and emptyView holds a binding
 * rather than a view.
 */
package com.cydenix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.databinding.EmptyDefaultViewBinding;
import com.cydenix.mine.R;

public final class ActivitySelectOrganizationCompanyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aspClean;

  @NonNull
  public final TextView aspCompany;

  @NonNull
  public final EditText aspSearch;

  @NonNull
  public final RelativeLayout aspSearchGroup;

  @NonNull
  public final TextView aspSure;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Unlike the other fields, this holds the binding built from the empty_view subtree, not the
   * subtree's view itself.
   */
  @NonNull
  public final EmptyDefaultViewBinding emptyView;

  @NonNull
  public final LinearLayout mLlCompany;

  @NonNull
  public final HorizontalScrollView mLlCompanyScrollView;

  @NonNull
  public final RecyclerView mRlListContent;

  @NonNull
  public final RelativeLayout mScrollViewLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private and called only from bind. Parameters of the same type sit side by side (several
   * LinearLayouts and RelativeLayouts), so the argument order in bind must match this order
   * exactly.
   */
  private ActivitySelectOrganizationCompanyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aspClean, @NonNull TextView aspCompany, @NonNull EditText aspSearch,
      @NonNull RelativeLayout aspSearchGroup, @NonNull TextView aspSure,
      @NonNull LinearLayout bottomLayout, @NonNull EmptyDefaultViewBinding emptyView,
      @NonNull LinearLayout mLlCompany, @NonNull HorizontalScrollView mLlCompanyScrollView,
      @NonNull RecyclerView mRlListContent, @NonNull RelativeLayout mScrollViewLayout,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.aspClean = aspClean;
    this.aspCompany = aspCompany;
    this.aspSearch = aspSearch;
    this.aspSearchGroup = aspSearchGroup;
    this.aspSure = aspSure;
    this.bottomLayout = bottomLayout;
    this.emptyView = emptyView;
    this.mLlCompany = mLlCompany;
    this.mLlCompanyScrollView = mLlCompanyScrollView;
    this.mRlListContent = mRlListContent;
    this.mScrollViewLayout = mScrollViewLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectOrganizationCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectOrganizationCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false makes inflate return the inflated root, which bind needs; attaching, if
    // requested, is done below with addView.
    View root = inflater.inflate(R.layout.activity_select_organization_company, parent, false);
    // A true flag requires a non-null parent; with null this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectOrganizationCompanyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookup order decides which id is reported. With asp_sure and topLayout both missing, the
      // message names asp_sure.
      id = R.id.asp_clean;
      ImageView aspClean = rootView.findViewById(id);
      if (aspClean == null) {
        break missingId;
      }

      id = R.id.asp_company;
      TextView aspCompany = rootView.findViewById(id);
      if (aspCompany == null) {
        break missingId;
      }

      id = R.id.asp_search;
      // The declared types drive the cast inside findViewById. A view of an unrelated class under
      // one of these ids throws ClassCastException rather than the missing-view error.
      EditText aspSearch = rootView.findViewById(id);
      if (aspSearch == null) {
        break missingId;
      }

      id = R.id.asp_search_group;
      RelativeLayout aspSearchGroup = rootView.findViewById(id);
      if (aspSearchGroup == null) {
        break missingId;
      }

      id = R.id.asp_sure;
      TextView aspSure = rootView.findViewById(id);
      if (aspSure == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Looked up as a plain View, because only EmptyDefaultViewBinding.bind needs its type. An
      // absent empty_view breaks out like any other id.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      // This runs before the remaining lookups. Any exception thrown by
      // EmptyDefaultViewBinding.bind leaves this method directly, and the lookups from mLlCompany
      // onward are never reached.
      EmptyDefaultViewBinding binding_emptyView = EmptyDefaultViewBinding.bind(emptyView);

      id = R.id.mLlCompany;
      LinearLayout mLlCompany = rootView.findViewById(id);
      if (mLlCompany == null) {
        break missingId;
      }

      id = R.id.mLlCompanyScrollView;
      HorizontalScrollView mLlCompanyScrollView = rootView.findViewById(id);
      if (mLlCompanyScrollView == null) {
        break missingId;
      }

      id = R.id.mRlListContent;
      RecyclerView mRlListContent = rootView.findViewById(id);
      if (mRlListContent == null) {
        break missingId;
      }

      id = R.id.mScrollViewLayout;
      RelativeLayout mScrollViewLayout = rootView.findViewById(id);
      if (mScrollViewLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout top element. binding_emptyView goes in where the
      // constructor expects the emptyView binding.
      return new ActivitySelectOrganizationCompanyBinding((RelativeLayout) rootView, aspClean,
          aspCompany, aspSearch, aspSearchGroup, aspSure, bottomLayout, binding_emptyView,
          mLlCompany, mLlCompanyScrollView, mRlListContent, mScrollViewLayout, topLayout);
    }
    // Reached only by a break, so id is the first id not found. getResourceName gives it as
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
