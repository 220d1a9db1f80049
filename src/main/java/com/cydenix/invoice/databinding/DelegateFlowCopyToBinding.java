/*
 * Keeps typed references to the views of the delegate_flow_copy_to layout so callers do not have
 * to look them up again. An instance comes either from inflate, which builds the layout and passes
 * its root to bind, or from bind on a view the caller already holds. bind looks up each of the
 * thirteen child views by id in a fixed order, then either hands them all to the private
 * constructor or throws. Every field is final and set once, so an instance never changes after
 * bind returns it.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class DelegateFlowCopyToBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dfctContent;

  @NonNull
  public final TextView dfctDate;

  @NonNull
  public final View dfctDrivie;

  @NonNull
  public final ImageView dfctHead1;

  @NonNull
  public final ImageView dfctHead2;

  @NonNull
  public final ImageView dfctHead3;

  @NonNull
  public final RelativeLayout dfctHeadGroup;

  @NonNull
  public final View dfctLine1;

  @NonNull
  public final View dfctLine2;

  @NonNull
  public final View dfctLine3;

  @NonNull
  public final RecyclerView dfctRecyclerview;

  @NonNull
  public final TextView dfctType;

  @NonNull
  public final LinearLayout dfctTypeGroup;

  private DelegateFlowCopyToBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dfctContent, @NonNull TextView dfctDate, @NonNull View dfctDrivie,
      @NonNull ImageView dfctHead1, @NonNull ImageView dfctHead2, @NonNull ImageView dfctHead3,
      @NonNull RelativeLayout dfctHeadGroup, @NonNull View dfctLine1, @NonNull View dfctLine2,
      @NonNull View dfctLine3, @NonNull RecyclerView dfctRecyclerview, @NonNull TextView dfctType,
      @NonNull LinearLayout dfctTypeGroup) {
    this.rootView = rootView;
    this.dfctContent = dfctContent;
    this.dfctDate = dfctDate;
    this.dfctDrivie = dfctDrivie;
    this.dfctHead1 = dfctHead1;
    this.dfctHead2 = dfctHead2;
    this.dfctHead3 = dfctHead3;
    this.dfctHeadGroup = dfctHeadGroup;
    this.dfctLine1 = dfctLine1;
    this.dfctLine2 = dfctLine2;
    this.dfctLine3 = dfctLine3;
    this.dfctRecyclerview = dfctRecyclerview;
    this.dfctType = dfctType;
    this.dfctTypeGroup = dfctTypeGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateFlowCopyToBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root's layout attributes have no container to be turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateFlowCopyToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so parent only supplies layout
    // params and the return value is the inflated root, not parent; the explicit addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.delegate_flow_copy_to, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateFlowCopyToBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Any failed lookup breaks to the throw after this block; reaching the return means all
    // thirteen views were found.
    missingId: {
      id = R.id.dfct_content;
      RelativeLayout dfctContent = rootView.findViewById(id);
      if (dfctContent == null) {
        break missingId;
      }

      // If dfct_date is absent, id still holds R.id.dfct_date at the break, so the error names
      // that view and the later ids are never looked up.
      id = R.id.dfct_date;
      TextView dfctDate = rootView.findViewById(id);
      if (dfctDate == null) {
        break missingId;
      }

      id = R.id.dfct_drivie;
      View dfctDrivie = rootView.findViewById(id);
      if (dfctDrivie == null) {
        break missingId;
      }

      id = R.id.dfct_head1;
      ImageView dfctHead1 = rootView.findViewById(id);
      if (dfctHead1 == null) {
        break missingId;
      }

      id = R.id.dfct_head2;
      ImageView dfctHead2 = rootView.findViewById(id);
      if (dfctHead2 == null) {
        break missingId;
      }

      id = R.id.dfct_head3;
      ImageView dfctHead3 = rootView.findViewById(id);
      if (dfctHead3 == null) {
        break missingId;
      }

      id = R.id.dfct_head_group;
      RelativeLayout dfctHeadGroup = rootView.findViewById(id);
      if (dfctHeadGroup == null) {
        break missingId;
      }

      id = R.id.dfct_line1;
      View dfctLine1 = rootView.findViewById(id);
      if (dfctLine1 == null) {
        break missingId;
      }

      id = R.id.dfct_line2;
      View dfctLine2 = rootView.findViewById(id);
      if (dfctLine2 == null) {
        break missingId;
      }

      id = R.id.dfct_line3;
      View dfctLine3 = rootView.findViewById(id);
      if (dfctLine3 == null) {
        break missingId;
      }

      id = R.id.dfct_recyclerview;
      RecyclerView dfctRecyclerview = rootView.findViewById(id);
      if (dfctRecyclerview == null) {
        break missingId;
      }

      id = R.id.dfct_type;
      TextView dfctType = rootView.findViewById(id);
      if (dfctType == null) {
        break missingId;
      }

      id = R.id.dfct_type_group;
      LinearLayout dfctTypeGroup = rootView.findViewById(id);
      if (dfctTypeGroup == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout; any other type throws
      // ClassCastException here, after all children were found.
      return new DelegateFlowCopyToBinding((RelativeLayout) rootView, dfctContent, dfctDate,
          dfctDrivie, dfctHead1, dfctHead2, dfctHead3, dfctHeadGroup, dfctLine1, dfctLine2,
          dfctLine3, dfctRecyclerview, dfctType, dfctTypeGroup);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
