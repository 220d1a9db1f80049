/*
 * Holds the views of the fragment_account layout: a RecyclerView and a CustomTextView named
 * tvEmpty, both required children of a FrameLayout root. Inflating or binding looks up both ids in
 * turn and throws as soon as one is missing. As a result, a binding that is returned never has a
 * null field.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.CustomTextView;
import com.cydenix.invoice.R;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView accountRecyclerview;

  @NonNull
  public final CustomTextView tvEmpty;

  private FragmentAccountBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView accountRecyclerview, @NonNull CustomTextView tvEmpty) {
    this.rootView = rootView;
    this.accountRecyclerview = accountRecyclerview;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater only borrows parent for layout parameters, and the explicit addView
    // below does the attaching. Calling it with attachToParent true and a null parent fails at
    // that call.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is looked up first, so if both views are missing, the error names
      // account_recyclerview.
      id = R.id.account_recyclerview;
      RecyclerView accountRecyclerview = rootView.findViewById(id);
      if (accountRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      CustomTextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Needs the inflated root to be a FrameLayout, otherwise a ClassCastException is thrown. The
      // fields then keep references to the live views, not copies.
      return new FragmentAccountBinding((FrameLayout) rootView, accountRecyclerview, tvEmpty);
    }
    // id still holds the id whose lookup returned null, which is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
