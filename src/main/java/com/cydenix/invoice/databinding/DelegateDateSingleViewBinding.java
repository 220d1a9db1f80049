/*
 * Binds the delegate_date_single_view layout: the inflate overloads inflate it and pass the root
 * to bind, which looks up five required children in order and builds the binding only when all
 * five exist. The private constructor stores them in final fields, and getRoot returns the root
 * LinearLayout.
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

public final class DelegateDateSingleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ddsvGroup1;

  @NonNull
  public final ImageView ddsvImg;

  @NonNull
  public final EditText ddsvInput1;

  @NonNull
  public final TextView ddsvLabel1;

  @NonNull
  public final TextView markMust;

  private DelegateDateSingleViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ddsvGroup1, @NonNull ImageView ddsvImg, @NonNull EditText ddsvInput1,
      @NonNull TextView ddsvLabel1, @NonNull TextView markMust) {
    this.rootView = rootView;
    this.ddsvGroup1 = ddsvGroup1;
    this.ddsvImg = ddsvImg;
    this.ddsvInput1 = ddsvInput1;
    this.ddsvLabel1 = ddsvLabel1;
    this.markMust = markMust;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDateSingleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDateSingleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is never attached by the inflater; passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.delegate_date_single_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDateSingleViewBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view's ID. For example, if
    // ddsv_img is missing, ddsv_input1 and the later views are not looked up, and the message
    // names ddsv_img.
    missingId: {
      id = R.id.ddsv_group1;
      LinearLayout ddsvGroup1 = (LinearLayout) rootView.findViewById(id);
      if (ddsvGroup1 == null) {
        break missingId;
      }

      id = R.id.ddsv_img;
      ImageView ddsvImg = (ImageView) rootView.findViewById(id);
      if (ddsvImg == null) {
        break missingId;
      }

      id = R.id.ddsv_input1;
      EditText ddsvInput1 = (EditText) rootView.findViewById(id);
      if (ddsvInput1 == null) {
        break missingId;
      }

      id = R.id.ddsv_label1;
      TextView ddsvLabel1 = (TextView) rootView.findViewById(id);
      if (ddsvLabel1 == null) {
        break missingId;
      }

      id = R.id.mark_must;
      TextView markMust = (TextView) rootView.findViewById(id);
      if (markMust == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the bound view is not a LinearLayout.
      return new DelegateDateSingleViewBinding((LinearLayout) rootView, ddsvGroup1, ddsvImg,
          ddsvInput1, ddsvLabel1, markMust);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
