/*
 * Keeps typed references to the sixteen views of the delegate_flow_counter_sign layout, three of
 * them SimpleDraweeView and one an ImagePickerRecyclerView. inflate builds the layout and passes
 * its root to bind, and bind can also be called directly on an existing view. bind looks up each
 * view by id in a fixed order and either passes all of them to the private constructor or stops at
 * the first absent one and throws. All fields are final and assigned once, and getRoot returns the
 * view bind was given.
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
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.file.ImagePickerRecyclerView;
import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class DelegateFlowCounterSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dfcsContent;

  @NonNull
  public final TextView dfcsDate;

  @NonNull
  public final View dfcsDrivie;

  @NonNull
  public final SimpleDraweeView dfcsHead1;

  @NonNull
  public final SimpleDraweeView dfcsHead2;

  @NonNull
  public final SimpleDraweeView dfcsHead3;

  @NonNull
  public final RelativeLayout dfcsHeadGroup;

  @NonNull
  public final View dfcsLine1;

  @NonNull
  public final View dfcsLine2;

  @NonNull
  public final View dfcsLine3;

  @NonNull
  public final TextView dfcsName;

  @NonNull
  public final ImageView dfcsStatuImg;

  @NonNull
  public final TextView dfcsStatuLabel;

  @NonNull
  public final TextView dfcsType;

  @NonNull
  public final LinearLayout dfcsTypeGroup;

  @NonNull
  public final ImagePickerRecyclerView imagePicker;

  /**
   * Private so that bind, which checks each view first, is the only caller.
   */
  private DelegateFlowCounterSignBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dfcsContent, @NonNull TextView dfcsDate, @NonNull View dfcsDrivie,
      @NonNull SimpleDraweeView dfcsHead1, @NonNull SimpleDraweeView dfcsHead2,
      @NonNull SimpleDraweeView dfcsHead3, @NonNull RelativeLayout dfcsHeadGroup,
      @NonNull View dfcsLine1, @NonNull View dfcsLine2, @NonNull View dfcsLine3,
      @NonNull TextView dfcsName, @NonNull ImageView dfcsStatuImg,
      @NonNull TextView dfcsStatuLabel, @NonNull TextView dfcsType,
      @NonNull LinearLayout dfcsTypeGroup, @NonNull ImagePickerRecyclerView imagePicker) {
    this.rootView = rootView;
    this.dfcsContent = dfcsContent;
    this.dfcsDate = dfcsDate;
    this.dfcsDrivie = dfcsDrivie;
    this.dfcsHead1 = dfcsHead1;
    this.dfcsHead2 = dfcsHead2;
    this.dfcsHead3 = dfcsHead3;
    this.dfcsHeadGroup = dfcsHeadGroup;
    this.dfcsLine1 = dfcsLine1;
    this.dfcsLine2 = dfcsLine2;
    this.dfcsLine3 = dfcsLine3;
    this.dfcsName = dfcsName;
    this.dfcsStatuImg = dfcsStatuImg;
    this.dfcsStatuLabel = dfcsStatuLabel;
    this.dfcsType = dfcsType;
    this.dfcsTypeGroup = dfcsTypeGroup;
    this.imagePicker = imagePicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateFlowCounterSignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateFlowCounterSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so layout params come from parent while the
    // inflated root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.delegate_flow_counter_sign, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers must pass a parent
      // whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateFlowCounterSignBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // A break from any lookup jumps past the return to the throw; falling through means all
    // sixteen lookups succeeded.
    missingId: {
      // findViewById searches rootView's own tree, so a view under a different parent is not
      // found.
      id = R.id.dfcs_content;
      RelativeLayout dfcsContent = rootView.findViewById(id);
      if (dfcsContent == null) {
        break missingId;
      }

      id = R.id.dfcs_date;
      TextView dfcsDate = rootView.findViewById(id);
      if (dfcsDate == null) {
        break missingId;
      }

      id = R.id.dfcs_drivie;
      View dfcsDrivie = rootView.findViewById(id);
      if (dfcsDrivie == null) {
        break missingId;
      }

      id = R.id.dfcs_head1;
      SimpleDraweeView dfcsHead1 = rootView.findViewById(id);
      if (dfcsHead1 == null) {
        break missingId;
      }

      id = R.id.dfcs_head2;
      SimpleDraweeView dfcsHead2 = rootView.findViewById(id);
      if (dfcsHead2 == null) {
        break missingId;
      }

      id = R.id.dfcs_head3;
      SimpleDraweeView dfcsHead3 = rootView.findViewById(id);
      if (dfcsHead3 == null) {
        break missingId;
      }

      id = R.id.dfcs_head_group;
      RelativeLayout dfcsHeadGroup = rootView.findViewById(id);
      if (dfcsHeadGroup == null) {
        break missingId;
      }

      id = R.id.dfcs_line1;
      View dfcsLine1 = rootView.findViewById(id);
      if (dfcsLine1 == null) {
        break missingId;
      }

      id = R.id.dfcs_line2;
      View dfcsLine2 = rootView.findViewById(id);
      if (dfcsLine2 == null) {
        break missingId;
      }

      id = R.id.dfcs_line3;
      View dfcsLine3 = rootView.findViewById(id);
      if (dfcsLine3 == null) {
        break missingId;
      }

      id = R.id.dfcs_name;
      TextView dfcsName = rootView.findViewById(id);
      if (dfcsName == null) {
        break missingId;
      }

      // If dfcs_statu_img is missing, id keeps R.id.dfcs_statu_img at the break, so the error
      // names it and the remaining four lookups never run.
      id = R.id.dfcs_statu_img;
      ImageView dfcsStatuImg = rootView.findViewById(id);
      if (dfcsStatuImg == null) {
        break missingId;
      }

      id = R.id.dfcs_statu_label;
      TextView dfcsStatuLabel = rootView.findViewById(id);
      if (dfcsStatuLabel == null) {
        break missingId;
      }

      id = R.id.dfcs_type;
      TextView dfcsType = rootView.findViewById(id);
      if (dfcsType == null) {
        break missingId;
      }

      id = R.id.dfcs_type_group;
      LinearLayout dfcsTypeGroup = rootView.findViewById(id);
      if (dfcsTypeGroup == null) {
        break missingId;
      }

      // Last lookup, so a missing image_picker is reported only when every earlier view exists.
      id = R.id.image_picker;
      ImagePickerRecyclerView imagePicker = rootView.findViewById(id);
      if (imagePicker == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout assumes the bound view is that type; otherwise a
      // ClassCastException is thrown here.
      return new DelegateFlowCounterSignBinding((RelativeLayout) rootView, dfcsContent, dfcsDate,
          dfcsDrivie, dfcsHead1, dfcsHead2, dfcsHead3, dfcsHeadGroup, dfcsLine1, dfcsLine2,
          dfcsLine3, dfcsName, dfcsStatuImg, dfcsStatuLabel, dfcsType, dfcsTypeGroup, imagePicker);
    }
    // Converts the numeric id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with some views absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
