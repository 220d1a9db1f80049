/*
 * Gives typed access to the views of the fragment_opt_select layout. Besides the root LinearLayout
 * it holds three EditText inputs, an ImagePickerRecyclerView, two LinearLayout rows and seven
 * TextViews. Both inflate overloads end in bind, which resolves these thirteen views by id and
 * either builds an instance holding all of them or throws naming the first id it could not find.
 * Every field is final and set once in the private constructor, so a binding cannot be pointed at
 * another view tree.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.file.ImagePickerRecyclerView;
import com.cydenix.invoice.R;

public final class FragmentOptSelectBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout after all lookups succeed, so the layout's root must be
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etMark;

  @NonNull
  public final EditText etOrderId;

  @NonNull
  public final ImagePickerRecyclerView imagePicker;

  @NonNull
  public final LinearLayout optLyName;

  @NonNull
  public final LinearLayout optLyType;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvMarkTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvOrderIdTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Called only from bind with thirteen views already checked non-null, so none of the public
   * fields is ever null.
   */
  private FragmentOptSelectBinding(@NonNull LinearLayout rootView, @NonNull EditText etAmount,
      @NonNull EditText etMark, @NonNull EditText etOrderId,
      @NonNull ImagePickerRecyclerView imagePicker, @NonNull LinearLayout optLyName,
      @NonNull LinearLayout optLyType, @NonNull TextView tvAmountTitle,
      @NonNull TextView tvMarkTitle, @NonNull TextView tvName, @NonNull TextView tvNameTitle,
      @NonNull TextView tvOrderIdTitle, @NonNull TextView tvType, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etMark = etMark;
    this.etOrderId = etOrderId;
    this.imagePicker = imagePicker;
    this.optLyName = optLyName;
    this.optLyType = optLyType;
    this.tvAmountTitle = tvAmountTitle;
    this.tvMarkTitle = tvMarkTitle;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvOrderIdTitle = tvOrderIdTitle;
    this.tvType = tvType;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root itself, which bind
    // expects; attaching inside inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_opt_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptSelectBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, with id
    // still set to the id that failed.
    missingId: {
      id = R.id.et_amount;
      EditText etAmount = (EditText) rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_mark;
      EditText etMark = (EditText) rootView.findViewById(id);
      if (etMark == null) {
        break missingId;
      }

      id = R.id.et_orderId;
      EditText etOrderId = (EditText) rootView.findViewById(id);
      if (etOrderId == null) {
        break missingId;
      }

      // Because of this cast, a view under image_picker of any other class throws
      // ClassCastException here instead of being reported as missing.
      id = R.id.image_picker;
      ImagePickerRecyclerView imagePicker = (ImagePickerRecyclerView) rootView.findViewById(id);
      if (imagePicker == null) {
        break missingId;
      }

      id = R.id.opt_ly_name;
      LinearLayout optLyName = (LinearLayout) rootView.findViewById(id);
      if (optLyName == null) {
        break missingId;
      }

      id = R.id.opt_ly_type;
      LinearLayout optLyType = (LinearLayout) rootView.findViewById(id);
      if (optLyType == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = (TextView) rootView.findViewById(id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_mark_title;
      TextView tvMarkTitle = (TextView) rootView.findViewById(id);
      if (tvMarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = (TextView) rootView.findViewById(id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_orderId_title;
      TextView tvOrderIdTitle = (TextView) rootView.findViewById(id);
      if (tvOrderIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = (TextView) rootView.findViewById(id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many of them share the TextView
      // type, so a swapped pair would still compile and only misroute fields.
      return new FragmentOptSelectBinding((LinearLayout) rootView, etAmount, etMark, etOrderId,
          imagePicker, optLyName, optLyType, tvAmountTitle, tvMarkTitle, tvName, tvNameTitle,
          tvOrderIdTitle, tvType, tvTypeTitle);
    }
    // For example, if et_mark and tv_type are both absent, only et_mark is named, because it is
    // searched second and tv_type twelfth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
