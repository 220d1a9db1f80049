/*
 * Ties the item_project_logcat layout to typed fields. inflate creates the tree, and bind finds
 * eight children by id: three plain Views, one ImageView and four TextViews. The instance keeps
 * them together with the ConstraintLayout root returned by getRoot. Binding stops at the first id
 * that has no view and throws a NullPointerException carrying that id's resource name.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemProjectLogcatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * records_end, records_line and records_line2 are held as plain View, so only View methods such
   * as visibility and layout are available on them without a cast.
   */
  @NonNull
  public final View recordsEnd;

  @NonNull
  public final View recordsLine;

  @NonNull
  public final View recordsLine2;

  @NonNull
  public final ImageView recordsStatuImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; every argument has already passed the null checks in bind.
   */
  private ItemProjectLogcatBinding(@NonNull ConstraintLayout rootView, @NonNull View recordsEnd,
      @NonNull View recordsLine, @NonNull View recordsLine2, @NonNull ImageView recordsStatuImg,
      @NonNull TextView tvContent, @NonNull TextView tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.recordsEnd = recordsEnd;
    this.recordsLine = recordsLine;
    this.recordsLine2 = recordsLine2;
    this.recordsStatuImg = recordsStatuImg;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectLogcatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectLogcatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation ignores attachToParent. The flag only decides whether the new root is added to
    // parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_project_logcat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectLogcatBinding bind(@NonNull View rootView) {
    int id;
    // The label marks a plain block, not a loop, so break leaves it once and falls through to the
    // code after it.
    missingId: {
      // Example: records_end and records_line exist but records_line2 does not. The lookups stop
      // at the third, id equals R.id.records_line2, and the remaining five ids are never searched.
      id = R.id.records_end;
      View recordsEnd = rootView.findViewById(id);
      if (recordsEnd == null) {
        break missingId;
      }

      id = R.id.records_line;
      View recordsLine = rootView.findViewById(id);
      if (recordsLine == null) {
        break missingId;
      }

      id = R.id.records_line2;
      View recordsLine2 = rootView.findViewById(id);
      if (recordsLine2 == null) {
        break missingId;
      }

      id = R.id.records_statu_img;
      ImageView recordsStatuImg = rootView.findViewById(id);
      if (recordsStatuImg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemProjectLogcatBinding((ConstraintLayout) rootView, recordsEnd, recordsLine,
          recordsLine2, recordsStatuImg, tvContent, tvDelete, tvName, tvTime);
    }
    // Runs only after a break, turning the failing int id into its package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
