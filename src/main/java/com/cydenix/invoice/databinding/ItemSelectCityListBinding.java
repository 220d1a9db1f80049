/*
 * Binds item_select_city_list, a RelativeLayout row with an ImageView and a TextView, giving
 * callers typed access to both. Both inflate overloads go through bind, which looks up the two
 * children in order and throws naming the first id it cannot find.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemSelectCityListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView isclImg;

  @NonNull
  public final TextView isclName;

  private ItemSelectCityListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView isclImg,
      @NonNull TextView isclName) {
    this.rootView = rootView;
    this.isclImg = isclImg;
    this.isclName = isclName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row root itself for bind. Attaching is then
    // done by addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCityListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // If iscl_img is missing, the break fires with id still set to R.id.iscl_img, and iscl_name is
    // never searched. The message therefore reports only the first absence.
    missingId: {
      id = R.id.iscl_img;
      ImageView isclImg = rootView.findViewById(id);
      if (isclImg == null) {
        break missingId;
      }

      id = R.id.iscl_name;
      TextView isclName = rootView.findViewById(id);
      if (isclName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. A different root type throws ClassCastException
      // here.
      return new ItemSelectCityListBinding((RelativeLayout) rootView, isclImg, isclName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
