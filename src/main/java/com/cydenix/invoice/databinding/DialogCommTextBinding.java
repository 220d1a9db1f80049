/*
 * Inflates or wraps the dialog_comm_text layout and keeps typed references to its list, its title
 * and its two text buttons, so callers avoid repeated findViewById calls. Both inflate overloads
 * end in bind, which is the only place that builds an instance because the constructor is private.
 * bind either finds every required view under the root or throws, so a returned binding holds no
 * null field.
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

/**
 * A view binding class for the layout/dialog_comm_text.xml.
 */
public final class DialogCommTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dialogRecyclerview;

  @NonNull
  public final TextView dialogTvClose;

  @NonNull
  public final TextView dialogTvOk;

  @NonNull
  public final TextView dialogTvTitle;

  private DialogCommTextBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dialogRecyclerview, @NonNull TextView dialogTvClose,
      @NonNull TextView dialogTvOk, @NonNull TextView dialogTvTitle) {
    this.rootView = rootView;
    this.dialogRecyclerview = dialogRecyclerview;
    this.dialogTvClose = dialogTvClose;
    this.dialogTvOk = dialogTvOk;
    this.dialogTvTitle = dialogTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params are not derived from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; the parent is still passed so its LayoutParams type is used for the root.
    // Attaching is done by hand below, which needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_comm_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this labelled block with id still holding the
    // failing resource, so the code after the block reports the first missing view in lookup
    // order; e.g. if dialog_tv_ok is absent, dialog_tv_title is never searched.
    missingId: {
      id = R.id.dialog_recyclerview;
      RecyclerView dialogRecyclerview = (RecyclerView) rootView.findViewById(id);
      if (dialogRecyclerview == null) {
        break missingId;
      }

      id = R.id.dialog_tv_close;
      TextView dialogTvClose = (TextView) rootView.findViewById(id);
      if (dialogTvClose == null) {
        break missingId;
      }

      id = R.id.dialog_tv_ok;
      TextView dialogTvOk = (TextView) rootView.findViewById(id);
      if (dialogTvOk == null) {
        break missingId;
      }

      id = R.id.dialog_tv_title;
      TextView dialogTvTitle = (TextView) rootView.findViewById(id);
      if (dialogTvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogCommTextBinding((LinearLayout) rootView, dialogRecyclerview, dialogTvClose,
          dialogTvOk, dialogTvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
