/*
 * Binds the item_process layout: a LinearLayout root with a LinearLayout, mLlToAddProcess, and a
 * RecyclerView, rcv_process. inflate produces the tree and hands it to bind. bind looks the two
 * children up in that order and throws a NullPointerException naming the first one it cannot find.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mLlToAddProcess;

  @NonNull
  public final RecyclerView rcvProcess;

  private ItemProcessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mLlToAddProcess, @NonNull RecyclerView rcvProcess) {
    this.rootView = rootView;
    this.mLlToAddProcess = mLlToAddProcess;
    this.rcvProcess = rcvProcess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so the inflated root, not the parent, is returned and
    // bound.
    View root = inflater.inflate(R.layout.item_process, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcessBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its resource id left in id.
    int id;
    missingId: {
      id = R.id.mLlToAddProcess;
      LinearLayout mLlToAddProcess = rootView.findViewById(id);
      if (mLlToAddProcess == null) {
        break missingId;
      }

      id = R.id.rcv_process;
      RecyclerView rcvProcess = rootView.findViewById(id);
      if (rcvProcess == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemProcessBinding((LinearLayout) rootView, mLlToAddProcess, rcvProcess);
    }
    // If both children are absent the message names mLlToAddProcess, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
