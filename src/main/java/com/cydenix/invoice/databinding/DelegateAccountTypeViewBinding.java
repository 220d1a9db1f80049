/*
 * Wraps the delegate_account_type_view layout and exposes its title row, name and label fields,
 * the multiple-mode row, two group containers and three marker labels as final fields. Both
 * inflate methods lead into bind, which is also the entry point for an already inflated tree. bind
 * requires all twelve child ids to resolve. It fills locals one by one and only then calls the
 * private constructor, so a returned binding has no null view, while the first unresolved id
 * aborts with an exception naming it.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class DelegateAccountTypeViewBinding implements ViewBinding {
  /**
   * Outer container returned by getRoot; the other fields are descendants found under it by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMultipleMode;

  @NonNull
  public final LinearLayout layoutMultipleMode;

  @NonNull
  public final LinearLayout mAccountTitleLayout;

  /**
   * The two group fields differ in type: this one is a RecyclerView and mDatvGroup2 a
   * LinearLayout, and the casts in bind enforce both.
   */
  @NonNull
  public final RecyclerView mDatvGroup1;

  @NonNull
  public final LinearLayout mDatvGroup2;

  @NonNull
  public final EditText mDatvLabel;

  @NonNull
  public final TextView mDatvName;

  @NonNull
  public final ImageView mDatvRight2;

  @NonNull
  public final TextView mDatvTitle;

  @NonNull
  public final TextView mMarkMust;

  @NonNull
  public final TextView mMarkMust9;

  @NonNull
  public final TextView mMarkNon;

  /**
   * Private, so the only way to get an instance is through bind, after all twelve lookups have
   * succeeded.
   */
  private DelegateAccountTypeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMultipleMode, @NonNull LinearLayout layoutMultipleMode,
      @NonNull LinearLayout mAccountTitleLayout, @NonNull RecyclerView mDatvGroup1,
      @NonNull LinearLayout mDatvGroup2, @NonNull EditText mDatvLabel, @NonNull TextView mDatvName,
      @NonNull ImageView mDatvRight2, @NonNull TextView mDatvTitle, @NonNull TextView mMarkMust,
      @NonNull TextView mMarkMust9, @NonNull TextView mMarkNon) {
    this.rootView = rootView;
    this.ivMultipleMode = ivMultipleMode;
    this.layoutMultipleMode = layoutMultipleMode;
    this.mAccountTitleLayout = mAccountTitleLayout;
    this.mDatvGroup1 = mDatvGroup1;
    this.mDatvGroup2 = mDatvGroup2;
    this.mDatvLabel = mDatvLabel;
    this.mDatvName = mDatvName;
    this.mDatvRight2 = mDatvRight2;
    this.mDatvTitle = mDatvTitle;
    this.mMarkMust = mMarkMust;
    this.mMarkMust9 = mMarkMust9;
    this.mMarkNon = mMarkNon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAccountTypeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAccountTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout's root even when a parent is supplied; the
    // parent still shapes that root's layout params.
    View root = inflater.inflate(R.layout.delegate_account_type_view, parent, false);
    // The root is added after inflation, so bind gets the same view whether or not it was
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAccountTypeViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names the view in the exception below.
    int id;
    // Ids are checked top to bottom. If mDatvLabel is missing, id equals R.id.mDatvLabel at the
    // break, the five views before it were found but are discarded, and the six after it are not
    // searched.
    missingId: {
      id = R.id.iv_multiple_mode;
      ImageView ivMultipleMode = (ImageView) rootView.findViewById(id);
      if (ivMultipleMode == null) {
        break missingId;
      }

      id = R.id.layout_multiple_mode;
      LinearLayout layoutMultipleMode = (LinearLayout) rootView.findViewById(id);
      if (layoutMultipleMode == null) {
        break missingId;
      }

      id = R.id.mAccountTitleLayout;
      LinearLayout mAccountTitleLayout = (LinearLayout) rootView.findViewById(id);
      if (mAccountTitleLayout == null) {
        break missingId;
      }

      id = R.id.mDatvGroup1;
      RecyclerView mDatvGroup1 = (RecyclerView) rootView.findViewById(id);
      if (mDatvGroup1 == null) {
        break missingId;
      }

      id = R.id.mDatvGroup2;
      LinearLayout mDatvGroup2 = (LinearLayout) rootView.findViewById(id);
      if (mDatvGroup2 == null) {
        break missingId;
      }

      id = R.id.mDatvLabel;
      // Cast to EditText, so the view under this id must be an EditText or a subclass; any other
      // type fails with ClassCastException, not the missing-view message.
      EditText mDatvLabel = (EditText) rootView.findViewById(id);
      if (mDatvLabel == null) {
        break missingId;
      }

      id = R.id.mDatvName;
      TextView mDatvName = (TextView) rootView.findViewById(id);
      if (mDatvName == null) {
        break missingId;
      }

      id = R.id.mDatvRight2;
      ImageView mDatvRight2 = (ImageView) rootView.findViewById(id);
      if (mDatvRight2 == null) {
        break missingId;
      }

      id = R.id.mDatvTitle;
      TextView mDatvTitle = (TextView) rootView.findViewById(id);
      if (mDatvTitle == null) {
        break missingId;
      }

      id = R.id.mMarkMust;
      TextView mMarkMust = (TextView) rootView.findViewById(id);
      if (mMarkMust == null) {
        break missingId;
      }

      id = R.id.mMarkMust9;
      TextView mMarkMust9 = (TextView) rootView.findViewById(id);
      if (mMarkMust9 == null) {
        break missingId;
      }

      id = R.id.mMarkNon;
      TextView mMarkNon = (TextView) rootView.findViewById(id);
      if (mMarkNon == null) {
        break missingId;
      }

      // The root cast succeeds only when the view passed to bind is itself a LinearLayout.
      return new DelegateAccountTypeViewBinding((LinearLayout) rootView, ivMultipleMode,
          layoutMultipleMode, mAccountTitleLayout, mDatvGroup1, mDatvGroup2, mDatvLabel, mDatvName,
          mDatvRight2, mDatvTitle, mMarkMust, mMarkMust9, mMarkNon);
    }
    // Runs only after a break and turns the remembered numeric id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
