/*
 * Binds the file result list layout, rooted at a LinearLayout, to a RecyclerView named
 * ocrListRecyclerview and two TextViews, tvAuto and tvCommit. inflate builds the tree from
 * R.layout.activity_file_result_list. bind checks the three IDs in order and throws a
 * NullPointerException that names the first one not found.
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

public final class ActivityFileResultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ocrListRecyclerview;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvCommit;

  private ActivityFileResultListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ocrListRecyclerview, @NonNull TextView tvAuto,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.ocrListRecyclerview = ocrListRecyclerview;
    this.tvAuto = tvAuto;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The root is added to parent below only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_file_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileResultListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still on that view. For example, id is R.id.tv_auto when
    // the RecyclerView is found but tvAuto is not, and tv_commit is never searched.
    missingId: {
      id = R.id.ocr_list_recyclerview;
      // Assigned as a RecyclerView, so a view with this ID of another class throws
      // ClassCastException.
      RecyclerView ocrListRecyclerview = rootView.findViewById(id);
      if (ocrListRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = rootView.findViewById(id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was given a view that is not a
      // LinearLayout.
      return new ActivityFileResultListBinding((LinearLayout) rootView, ocrListRecyclerview, tvAuto,
          tvCommit);
    }
    // Resolves the failed ID's resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
