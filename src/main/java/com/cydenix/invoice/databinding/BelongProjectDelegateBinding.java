/*
 * Binds the belong_project_delegate tree, whose LinearLayout root also serves as the dstvGroup1
 * field. inflate builds the tree and calls bind. bind casts the root, then finds the image, label,
 * name and mark_must views by ID in that order. It throws a NullPointerException naming the first
 * one that is absent.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class BelongProjectDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView and getRoot(); it is not searched by ID.
   */
  @NonNull
  public final LinearLayout dstvGroup1;

  @NonNull
  public final ImageView dstvImg;

  @NonNull
  public final EditText dstvLabel;

  @NonNull
  public final TextView dstvName;

  @NonNull
  public final TextView markMust;

  private BelongProjectDelegateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dstvGroup1, @NonNull ImageView dstvImg, @NonNull EditText dstvLabel,
      @NonNull TextView dstvName, @NonNull TextView markMust) {
    this.rootView = rootView;
    this.dstvGroup1 = dstvGroup1;
    this.dstvImg = dstvImg;
    this.dstvLabel = dstvLabel;
    this.dstvName = dstvName;
    this.markMust = markMust;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BelongProjectDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BelongProjectDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.belong_project_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BelongProjectDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast directly, with no lookup and no id assignment. A root that is not a
      // LinearLayout throws ClassCastException before any child is searched. id is first set on
      // the next step, before any break can read it.
      LinearLayout dstvGroup1 = (LinearLayout) rootView;

      id = R.id.dstv_img;
      ImageView dstvImg = rootView.findViewById(id);
      if (dstvImg == null) {
        break missingId;
      }

      id = R.id.dstv_label;
      // Must resolve to an EditText or a subclass; any other view type throws ClassCastException
      // at this assignment.
      EditText dstvLabel = rootView.findViewById(id);
      if (dstvLabel == null) {
        break missingId;
      }

      id = R.id.dstv_name;
      TextView dstvName = rootView.findViewById(id);
      if (dstvName == null) {
        break missingId;
      }

      // If the layout lacks mark_must, the three earlier lookups succeed and id still holds
      // R.id.mark_must when the break is taken.
      id = R.id.mark_must;
      TextView markMust = rootView.findViewById(id);
      if (markMust == null) {
        break missingId;
      }

      return new BelongProjectDelegateBinding((LinearLayout) rootView, dstvGroup1, dstvImg,
          dstvLabel, dstvName, markMust);
    }
    // Gives the readable resource name of the failed ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
