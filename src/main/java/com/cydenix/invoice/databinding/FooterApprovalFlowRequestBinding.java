/*
 * Holds typed references to nine views of the footer_approval_flow_request layout under a
 * LinearLayout root, including a RecyclerView and two nested layout groups. inflate builds the
 * layout and gives its root to bind, and bind can also be called on a view inflated elsewhere.
 * bind resolves the ids in the listed order and returns a fully populated instance, or throws
 * naming the first id it did not find.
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

public final class FooterApprovalFlowRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held only as View, so the layout may place any view class at fafr_bottom.
   */
  @NonNull
  public final View fafrBottom;

  @NonNull
  public final ImageView fafrPackupImg;

  /**
   * Only the view is held here; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView fafrRecyclerView;

  @NonNull
  public final TextView fafrTitle;

  @NonNull
  public final TextView fafrTitle2;

  /**
   * The two groups are of different layout classes, RelativeLayout and LinearLayout; changing
   * either in the layout requires changing its type here and in bind.
   */
  @NonNull
  public final RelativeLayout fafrTitle2Group;

  @NonNull
  public final LinearLayout fafrTitleGroup;

  @NonNull
  public final TextView markMust9;

  @NonNull
  public final TextView tvRevise;

  /**
   * Four of the nine parameters are TextView, so their order must match the call in bind; a swap
   * among them compiles without complaint.
   */
  private FooterApprovalFlowRequestBinding(@NonNull LinearLayout rootView,
      @NonNull View fafrBottom, @NonNull ImageView fafrPackupImg,
      @NonNull RecyclerView fafrRecyclerView, @NonNull TextView fafrTitle,
      @NonNull TextView fafrTitle2, @NonNull RelativeLayout fafrTitle2Group,
      @NonNull LinearLayout fafrTitleGroup, @NonNull TextView markMust9,
      @NonNull TextView tvRevise) {
    this.rootView = rootView;
    this.fafrBottom = fafrBottom;
    this.fafrPackupImg = fafrPackupImg;
    this.fafrRecyclerView = fafrRecyclerView;
    this.fafrTitle = fafrTitle;
    this.fafrTitle2 = fafrTitle2;
    this.fafrTitle2Group = fafrTitle2Group;
    this.fafrTitleGroup = fafrTitleGroup;
    this.markMust9 = markMust9;
    this.tvRevise = tvRevise;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterApprovalFlowRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterApprovalFlowRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout's own root; parent only
    // provides LayoutParams.
    View root = inflater.inflate(R.layout.footer_approval_flow_request, parent, false);
    // Attaching is left to addView, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterApprovalFlowRequestBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fafr_bottom;
      View fafrBottom = rootView.findViewById(id);
      if (fafrBottom == null) {
        break missingId;
      }

      id = R.id.fafr_packup_img;
      ImageView fafrPackupImg = rootView.findViewById(id);
      if (fafrPackupImg == null) {
        break missingId;
      }

      // Example: if fafr_recyclerView is missing, the first two lookups have passed, id is
      // R.id.fafr_recyclerView, and the message ends with id/fafr_recyclerView.
      id = R.id.fafr_recyclerView;
      RecyclerView fafrRecyclerView = rootView.findViewById(id);
      if (fafrRecyclerView == null) {
        break missingId;
      }

      id = R.id.fafr_title;
      TextView fafrTitle = rootView.findViewById(id);
      if (fafrTitle == null) {
        break missingId;
      }

      id = R.id.fafr_title2;
      TextView fafrTitle2 = rootView.findViewById(id);
      if (fafrTitle2 == null) {
        break missingId;
      }

      id = R.id.fafr_title2_group;
      RelativeLayout fafrTitle2Group = rootView.findViewById(id);
      if (fafrTitle2Group == null) {
        break missingId;
      }

      id = R.id.fafr_title_group;
      LinearLayout fafrTitleGroup = rootView.findViewById(id);
      if (fafrTitleGroup == null) {
        break missingId;
      }

      id = R.id.mark_must9;
      TextView markMust9 = rootView.findViewById(id);
      if (markMust9 == null) {
        break missingId;
      }

      id = R.id.tv_revise;
      TextView tvRevise = rootView.findViewById(id);
      if (tvRevise == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed.
      return new FooterApprovalFlowRequestBinding((LinearLayout) rootView, fafrBottom,
          fafrPackupImg, fafrRecyclerView, fafrTitle, fafrTitle2, fafrTitle2Group, fafrTitleGroup,
          markMust9, tvRevise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
