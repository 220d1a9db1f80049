/*
 * Binds the item_text_tip_delegate_layout layout, a LinearLayout root with one TextView under id
 * textNoteView, exposed as the field of the same name. The inflate overloads build the tree and
 * call bind, which looks the TextView up and throws a NullPointerException with the resource name
 * if it is absent.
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

public final class ItemTextTipDelegateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textNoteView;

  private ItemTextTipDelegateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textNoteView) {
    this.rootView = rootView;
    this.textNoteView = textNoteView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextTipDelegateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextTipDelegateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_text_tip_delegate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextTipDelegateLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textNoteView;
      // A view with this id that is not a TextView throws ClassCastException at this assignment.
      TextView textNoteView = rootView.findViewById(id);
      if (textNoteView == null) {
        break missingId;
      }

      return new ItemTextTipDelegateLayoutBinding((LinearLayout) rootView, textNoteView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
