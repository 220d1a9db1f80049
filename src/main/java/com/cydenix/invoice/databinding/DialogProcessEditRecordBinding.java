/*
 * Gives typed access to the RecyclerView and TextView of the dialog_process_edit_record layout
 * under its LinearLayout root. Inflating and binding share one path: both inflate overloads call
 * bind, which either returns an instance with both views found or throws.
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

public final class DialogProcessEditRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRvRecord;

  @NonNull
  public final TextView tvCancel;

  private DialogProcessEditRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRvRecord, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.mRvRecord = mRvRecord;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProcessEditRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root then gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcessEditRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_process_edit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessEditRecordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // mRvRecord is looked up before tv_cancel, so when both ids are absent the error names
    // mRvRecord.
    missingId: {
      id = R.id.mRvRecord;
      RecyclerView mRvRecord = rootView.findViewById(id);
      if (mRvRecord == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new DialogProcessEditRecordBinding((LinearLayout) rootView, mRvRecord, tvCancel);
    }
    // Runs only after a break; the resource name of the last id tried goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
