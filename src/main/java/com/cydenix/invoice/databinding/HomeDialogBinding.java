/*
 * Gives typed access to the home_dialog layout: an ImageView and a SimpleDraweeView held with a
 * LinearLayout root. inflate creates the tree and hands it to bind. bind finds both views by ID
 * and either returns a binding where all fields are non-null or throws, naming the first missing
 * ID.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class HomeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeDialogImgClean;

  @NonNull
  public final SimpleDraweeView homeDialogImgConver;

  private HomeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeDialogImgClean, @NonNull SimpleDraweeView homeDialogImgConver) {
    this.rootView = rootView;
    this.homeDialogImgClean = homeDialogImgClean;
    this.homeDialogImgConver = homeDialogImgConver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be resolved. Attaching is done
    // separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.home_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    // The labeled block gives one exit for every failed lookup. A break skips the return and falls
    // through to the exception, with id naming the view that was not found.
    missingId: {
      id = R.id.home_dialog_img_clean;
      ImageView homeDialogImgClean = rootView.findViewById(id);
      if (homeDialogImgClean == null) {
        break missingId;
      }

      id = R.id.home_dialog_img_conver;
      // The SimpleDraweeView type comes from the local variable. A view with this ID of another
      // class fails with ClassCastException here.
      SimpleDraweeView homeDialogImgConver = rootView.findViewById(id);
      if (homeDialogImgConver == null) {
        break missingId;
      }

      // Runs only after both lookups return non-null. The cast requires the layout's root to be a
      // LinearLayout.
      return new HomeDialogBinding((LinearLayout) rootView, homeDialogImgClean,
          homeDialogImgConver);
    }
    // If home_dialog_img_clean is missing, its name is reported and home_dialog_img_conver is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
