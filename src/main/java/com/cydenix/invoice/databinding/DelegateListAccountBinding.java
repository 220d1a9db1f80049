/*
 * Wraps one inflated delegate_list_account layout, holding its RecyclerView, its title TextView
 * and markMust9 as final public fields. inflate builds the tree and passes the root to bind, which
 * looks up the three views in order and builds the object only when all of them are found;
 * otherwise it throws with the name of the first missing ID.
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

import com.cydenix.invoice.R;

public final class DelegateListAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dctvRecyclerView;

  @NonNull
  public final TextView dctvTitle;

  @NonNull
  public final TextView markMust9;

  private DelegateListAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dctvRecyclerView, @NonNull TextView dctvTitle,
      @NonNull TextView markMust9) {
    this.rootView = rootView;
    this.dctvRecyclerView = dctvRecyclerView;
    this.dctvTitle = dctvTitle;
    this.markMust9 = markMust9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateListAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateListAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; the view is attached below, so a true attachToParent
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.delegate_list_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateListAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set and skips the constructor; for
    // example, if only dctv_title is absent, the thrown message names dctv_title.
    missingId: {
      id = R.id.dctv_recyclerView;
      RecyclerView dctvRecyclerView = rootView.findViewById(id);
      if (dctvRecyclerView == null) {
        break missingId;
      }

      id = R.id.dctv_title;
      TextView dctvTitle = rootView.findViewById(id);
      if (dctvTitle == null) {
        break missingId;
      }

      id = R.id.mark_must9;
      TextView markMust9 = rootView.findViewById(id);
      if (markMust9 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new DelegateListAccountBinding((LinearLayout) rootView, dctvRecyclerView, dctvTitle,
          markMust9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
