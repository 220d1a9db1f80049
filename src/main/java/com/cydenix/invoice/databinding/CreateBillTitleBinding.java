/*
 * Wraps one inflated create_bill_title layout, whose root must be a LinearLayout, and exposes four
 * of its child views as non-null fields. Both inflate overloads funnel into bind, which looks each
 * id up beneath the root in a fixed order. It builds the instance only when all four are found;
 * otherwise it throws NullPointerException naming the first missing id.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class CreateBillTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed SimpleDraweeView, so the view under documentTypeHeadImg must be that class or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView documentTypeHeadImg;

  @NonNull
  public final ImageView documentTypeImg;

  @NonNull
  public final LinearLayout documentTypeLayout;

  @NonNull
  public final TextView documentTypeName;

  private CreateBillTitleBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView documentTypeHeadImg, @NonNull ImageView documentTypeImg,
      @NonNull LinearLayout documentTypeLayout, @NonNull TextView documentTypeName) {
    this.rootView = rootView;
    this.documentTypeHeadImg = documentTypeHeadImg;
    this.documentTypeImg = documentTypeImg;
    this.documentTypeLayout = documentTypeLayout;
    this.documentTypeName = documentTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateBillTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateBillTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent but without attaching, so the root's layout params come from parent;
    // attachment happens only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.create_bill_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateBillTitleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id set to that view's id.
    int id;
    missingId: {
      id = R.id.documentTypeHeadImg;
      SimpleDraweeView documentTypeHeadImg = rootView.findViewById(id);
      if (documentTypeHeadImg == null) {
        break missingId;
      }

      id = R.id.documentTypeImg;
      ImageView documentTypeImg = rootView.findViewById(id);
      if (documentTypeImg == null) {
        break missingId;
      }

      id = R.id.documentTypeLayout;
      LinearLayout documentTypeLayout = rootView.findViewById(id);
      if (documentTypeLayout == null) {
        break missingId;
      }

      id = R.id.documentTypeName;
      TextView documentTypeName = rootView.findViewById(id);
      if (documentTypeName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, matching the type getRoot returns.
      return new CreateBillTitleBinding((LinearLayout) rootView, documentTypeHeadImg,
          documentTypeImg, documentTypeLayout, documentTypeName);
    }
    // Reports the id left in id by the break, for example documentTypeName's resource name when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
