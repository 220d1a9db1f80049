/*
 * Binds the dialog_select_check_box layout to final, typed view fields. Either inflate overload
 * builds the view tree from that layout and passes its root to bind. Bind looks up the three
 * required children by id and constructs the binding only when all of them are found, otherwise it
 * throws. Callers then reach the children through the public fields and the root through getRoot.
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

public final class DialogSelectCheckBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dscbCancel;

  @NonNull
  public final RecyclerView dscbRecyclerview;

  @NonNull
  public final TextView dscbSure;

  private DialogSelectCheckBoxBinding(@NonNull LinearLayout rootView, @NonNull TextView dscbCancel,
      @NonNull RecyclerView dscbRecyclerview, @NonNull TextView dscbSure) {
    this.rootView = rootView;
    this.dscbCancel = dscbCancel;
    this.dscbRecyclerview = dscbRecyclerview;
    this.dscbSure = dscbSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from its XML
    // attributes, but attaching is left to the step below.
    View root = inflater.inflate(R.layout.dialog_select_check_box, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCheckBoxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are checked in the order written, so if dscb_cancel and dscb_sure are both absent the
    // message names dscb_cancel.
    missingId: {
      id = R.id.dscb_cancel;
      TextView dscbCancel = rootView.findViewById(id);
      if (dscbCancel == null) {
        break missingId;
      }

      id = R.id.dscb_recyclerview;
      RecyclerView dscbRecyclerview = rootView.findViewById(id);
      if (dscbRecyclerview == null) {
        break missingId;
      }

      id = R.id.dscb_sure;
      TextView dscbSure = rootView.findViewById(id);
      if (dscbSure == null) {
        break missingId;
      }

      return new DialogSelectCheckBoxBinding((LinearLayout) rootView, dscbCancel, dscbRecyclerview,
          dscbSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
