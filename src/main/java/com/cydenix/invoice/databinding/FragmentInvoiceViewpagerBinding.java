/*
 * Binds the fragment_invoice_viewpager layout: a LinearLayout root holding a ViewPager and three
 * TextViews. inflate builds the tree and calls bind, which looks up the four children by ID in
 * order. bind either returns a binding whose final fields point at them or throws, naming the
 * first missing ID.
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
import androidx.viewpager.widget.ViewPager;

import com.cydenix.invoice.R;

public final class FragmentInvoiceViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager commonViewpager;

  @NonNull
  public final TextView tvTabHistory;

  @NonNull
  public final TextView tvTabInput;

  @NonNull
  public final TextView tvTabPassenger;

  private FragmentInvoiceViewpagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager commonViewpager, @NonNull TextView tvTabHistory,
      @NonNull TextView tvTabInput, @NonNull TextView tvTabPassenger) {
    this.rootView = rootView;
    this.commonViewpager = commonViewpager;
    this.tvTabHistory = tvTabHistory;
    this.tvTabInput = tvTabInput;
    this.tvTabPassenger = tvTabPassenger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, so the call returns the inflated root instead of the
    // parent. Attaching is done by hand next, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_invoice_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceViewpagerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is assigned before each lookup. If tv_tab_input is absent, the block breaks with id
    // holding it, and common_viewpager and tv_tab_history, already found, are dropped.
    missingId: {
      id = R.id.common_viewpager;
      ViewPager commonViewpager = rootView.findViewById(id);
      if (commonViewpager == null) {
        break missingId;
      }

      id = R.id.tv_tab_history;
      TextView tvTabHistory = rootView.findViewById(id);
      if (tvTabHistory == null) {
        break missingId;
      }

      id = R.id.tv_tab_input;
      TextView tvTabInput = rootView.findViewById(id);
      if (tvTabInput == null) {
        break missingId;
      }

      id = R.id.tv_tab_passenger;
      TextView tvTabPassenger = rootView.findViewById(id);
      if (tvTabPassenger == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here.
      return new FragmentInvoiceViewpagerBinding((LinearLayout) rootView, commonViewpager,
          tvTabHistory, tvTabInput, tvTabPassenger);
    }
    // getResourceName converts the missing int ID into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
