/*
 * Binds the belong_project_item row: a ConstraintLayout root holding a checkbox with its own
 * frame, a Fresco head image, a status icon and a status text. It also holds a content layout and
 * number, project-name and manager texts. inflate builds the tree, and bind finds all nine
 * children by ID. bind stops at the first absent child and throws a NullPointerException that
 * names it. The resulting instance keeps those views in final fields, which later code reads
 * directly.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class BelongProjectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  /**
   * A Fresco SimpleDraweeView, not a plain ImageView; bind requires the view under img_head to be
   * of that type.
   */
  @NonNull
  public final SimpleDraweeView imgHead;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout lyContent;

  /**
   * Looked up separately from cbCheck, and bind requires both, whatever their nesting in the
   * layout.
   */
  @NonNull
  public final FrameLayout mCheckLayout;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvProjectManager;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances exist only after bind has confirmed that all nine children are present.
   */
  private BelongProjectItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull SimpleDraweeView imgHead, @NonNull ImageView imgStatus,
      @NonNull LinearLayout lyContent, @NonNull FrameLayout mCheckLayout,
      @NonNull TextView tvNumber, @NonNull TextView tvProjectManager,
      @NonNull TextView tvProjectName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.imgHead = imgHead;
    this.imgStatus = imgStatus;
    this.lyContent = lyContent;
    this.mCheckLayout = mCheckLayout;
    this.tvNumber = tvNumber;
    this.tvProjectManager = tvProjectManager;
    this.tvProjectName = tvProjectName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BelongProjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BelongProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; it receives the view only through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.belong_project_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BelongProjectItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the ID being searched. For example, if tv_number is missing, the first five
    // lookups succeed and the sixth returns null. The message names tv_number, and the last three
    // views are never searched.
    missingId: {
      id = R.id.cb_check;
      // cbCheck is checked first, so a layout missing several IDs reports cb_check before the
      // others.
      CheckBox cbCheck = rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.img_head;
      SimpleDraweeView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = rootView.findViewById(id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.m_check_layout;
      FrameLayout mCheckLayout = rootView.findViewById(id);
      if (mCheckLayout == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_project_manager;
      TextView tvProjectManager = rootView.findViewById(id);
      if (tvProjectManager == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; all children are already
      // known to be non-null.
      return new BelongProjectItemBinding((ConstraintLayout) rootView, cbCheck, imgHead, imgStatus,
          lyContent, mCheckLayout, tvNumber, tvProjectManager, tvProjectName, tvStatus);
    }
    // Resolves the failed numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
