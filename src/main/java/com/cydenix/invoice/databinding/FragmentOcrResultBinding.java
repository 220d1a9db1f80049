/*
 * Gives typed access to the views of the fragment_ocr_result layout, so callers do not repeat
 * findViewById lookups. Both inflate overloads end in bind, and bind can also be called directly
 * on a view inflated elsewhere. bind resolves eleven child views by id under the root and passes
 * them, with the root itself, to the private constructor. Every field is final and set once there,
 * so an instance keeps no state beyond references into the one view tree it was built from.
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
import com.cydenix.invoice.widget.ImagePickerView;

public final class FragmentOcrResultBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's top-level view must be one; changing
   * the root class means changing this field's type as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  /**
   * Held as the project's ImagePickerView type, so the view under image_picker must be that class
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final ImagePickerView imagePicker;

  @NonNull
  public final LinearLayout itemLyError;

  @NonNull
  public final LinearLayout itemLyInvoiceType;

  @NonNull
  public final TextView itemTvError;

  @NonNull
  public final TextView itemTvInvoiceType;

  @NonNull
  public final TextView itemTvMore;

  @NonNull
  public final LinearLayout layoutAddAirDetail;

  @NonNull
  public final LinearLayout ocrResultLyBottom;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPost;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null; none of
   * the public fields can therefore be null.
   */
  private FragmentOcrResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull ImagePickerView imagePicker,
      @NonNull LinearLayout itemLyError, @NonNull LinearLayout itemLyInvoiceType,
      @NonNull TextView itemTvError, @NonNull TextView itemTvInvoiceType,
      @NonNull TextView itemTvMore, @NonNull LinearLayout layoutAddAirDetail,
      @NonNull LinearLayout ocrResultLyBottom, @NonNull TextView tvDelete,
      @NonNull TextView tvPost) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imagePicker = imagePicker;
    this.itemLyError = itemLyError;
    this.itemLyInvoiceType = itemLyInvoiceType;
    this.itemTvError = itemTvError;
    this.itemTvInvoiceType = itemTvInvoiceType;
    this.itemTvMore = itemTvMore;
    this.layoutAddAirDetail = layoutAddAirDetail;
    this.ocrResultLyBottom = ocrResultLyBottom;
    this.tvDelete = tvDelete;
    this.tvPost = tvPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcrResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value the layout's own root, which bind needs;
    // LayoutInflater.inflate returns the parent instead when it attaches by itself.
    View root = inflater.inflate(R.layout.fragment_ocr_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcrResultBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // Each lookup sets id before it searches, and a null result breaks out of this block, so id
    // still names the failing view when the throw below runs.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = (LinearLayout) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.image_picker;
      ImagePickerView imagePicker = (ImagePickerView) rootView.findViewById(id);
      if (imagePicker == null) {
        break missingId;
      }

      id = R.id.item_ly_error;
      LinearLayout itemLyError = (LinearLayout) rootView.findViewById(id);
      if (itemLyError == null) {
        break missingId;
      }

      id = R.id.item_ly_invoice_type;
      LinearLayout itemLyInvoiceType = (LinearLayout) rootView.findViewById(id);
      if (itemLyInvoiceType == null) {
        break missingId;
      }

      id = R.id.item_tv_error;
      TextView itemTvError = (TextView) rootView.findViewById(id);
      if (itemTvError == null) {
        break missingId;
      }

      id = R.id.item_tv_invoice_type;
      TextView itemTvInvoiceType = (TextView) rootView.findViewById(id);
      if (itemTvInvoiceType == null) {
        break missingId;
      }

      id = R.id.item_tv_more;
      TextView itemTvMore = (TextView) rootView.findViewById(id);
      if (itemTvMore == null) {
        break missingId;
      }

      id = R.id.layout_add_air_detail;
      LinearLayout layoutAddAirDetail = (LinearLayout) rootView.findViewById(id);
      if (layoutAddAirDetail == null) {
        break missingId;
      }

      id = R.id.ocr_result_ly_bottom;
      LinearLayout ocrResultLyBottom = (LinearLayout) rootView.findViewById(id);
      if (ocrResultLyBottom == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = (TextView) rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast is checked only here, so a
      // root of the wrong class is found only after every child was.
      return new FragmentOcrResultBinding((LinearLayout) rootView, contentView, imagePicker,
          itemLyError, itemLyInvoiceType, itemTvError, itemTvInvoiceType, itemTvMore,
          layoutAddAirDetail, ocrResultLyBottom, tvDelete, tvPost);
    }
    // For example, if tv_delete and tv_post are both absent, id still holds tv_delete because it
    // is searched tenth and tv_post eleventh, so the message ends in a name of the form
    // package:id/tv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
