/*
 * Binds item_select_leave_type, a LinearLayout row with three TextViews and a nested LinearLayout,
 * and exposes each as a final field. inflate builds the tree, and bind finds the four children by
 * id in the order content, detail, group, name. The first missing one stops the search and is
 * named in the thrown NullPointerException.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemSelectLeaveTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView isltContent;

  @NonNull
  public final TextView isltDetail;

  @NonNull
  public final LinearLayout isltGroup;

  @NonNull
  public final TextView isltName;

  private ItemSelectLeaveTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView isltContent, @NonNull TextView isltDetail, @NonNull LinearLayout isltGroup,
      @NonNull TextView isltName) {
    this.rootView = rootView;
    this.isltContent = isltContent;
    this.isltDetail = isltDetail;
    this.isltGroup = isltGroup;
    this.isltName = isltName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectLeaveTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLeaveTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root for bind rather than parent. The later
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_leave_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectLeaveTypeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // If islt_group is absent, id is R.id.islt_group at the break, and islt_name is never looked
    // up even if it exists. Because findViewById searches the whole subtree, the lookups still
    // succeed when the text views are nested inside islt_group.
    missingId: {
      id = R.id.islt_content;
      TextView isltContent = rootView.findViewById(id);
      if (isltContent == null) {
        break missingId;
      }

      id = R.id.islt_detail;
      TextView isltDetail = rootView.findViewById(id);
      if (isltDetail == null) {
        break missingId;
      }

      id = R.id.islt_group;
      LinearLayout isltGroup = rootView.findViewById(id);
      if (isltGroup == null) {
        break missingId;
      }

      id = R.id.islt_name;
      TextView isltName = rootView.findViewById(id);
      if (isltName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException after all four lookups have succeeded.
      return new ItemSelectLeaveTypeBinding((LinearLayout) rootView, isltContent, isltDetail,
          isltGroup, isltName);
    }
    // getResourceName maps the int id back to its package:type/entry name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
