/*
 * Holds typed references to the ten views of the document_records_item layout, whose root is a
 * ConstraintLayout. inflate builds that layout and passes the root to bind, and bind can also be
 * called on a view inflated elsewhere. bind searches the root and its descendants for each id in
 * turn and constructs the object only when none is missing, so all fields are non-null afterwards;
 * otherwise it throws, naming the first absent id.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.file.ImagePickerRecyclerView;
import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class DocumentRecordsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the picker list class from the base package; if the view at image_picker is of
   * another class, the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final ImagePickerRecyclerView imagePicker;

  @NonNull
  public final SimpleDraweeView imageSignatureImg;

  @NonNull
  public final TextView imageSignatureTitle;

  /**
   * recordsEnd, recordsLine and recordsLine2 are typed only as View, so their lookups accept any
   * view class the layout puts at those ids.
   */
  @NonNull
  public final View recordsEnd;

  @NonNull
  public final View recordsLine;

  @NonNull
  public final View recordsLine2;

  @NonNull
  public final TextView recordsStateLabel;

  @NonNull
  public final ImageView recordsStatuImg;

  @NonNull
  public final TextView recordsTitle;

  @NonNull
  public final TextView recordsUpdateContent;

  /**
   * Arguments are positional and several share a type, so their order must match the call at the
   * end of bind; a swap still compiles.
   */
  private DocumentRecordsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImagePickerRecyclerView imagePicker,
      @NonNull SimpleDraweeView imageSignatureImg, @NonNull TextView imageSignatureTitle,
      @NonNull View recordsEnd, @NonNull View recordsLine, @NonNull View recordsLine2,
      @NonNull TextView recordsStateLabel, @NonNull ImageView recordsStatuImg,
      @NonNull TextView recordsTitle, @NonNull TextView recordsUpdateContent) {
    this.rootView = rootView;
    this.imagePicker = imagePicker;
    this.imageSignatureImg = imageSignatureImg;
    this.imageSignatureTitle = imageSignatureTitle;
    this.recordsEnd = recordsEnd;
    this.recordsLine = recordsLine;
    this.recordsLine2 = recordsLine2;
    this.recordsStateLabel = recordsStateLabel;
    this.recordsStatuImg = recordsStatuImg;
    this.recordsTitle = recordsTitle;
    this.recordsUpdateContent = recordsUpdateContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentRecordsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentRecordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; the inflater never attaches, so root is the
    // layout's own root view.
    View root = inflater.inflate(R.layout.document_records_item, parent, false);
    // addView on parent requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentRecordsItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break jumps past the return below to the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.image_picker;
      ImagePickerRecyclerView imagePicker = rootView.findViewById(id);
      if (imagePicker == null) {
        break missingId;
      }

      id = R.id.image_signature_img;
      SimpleDraweeView imageSignatureImg = rootView.findViewById(id);
      if (imageSignatureImg == null) {
        break missingId;
      }

      id = R.id.image_signature_title;
      TextView imageSignatureTitle = rootView.findViewById(id);
      if (imageSignatureTitle == null) {
        break missingId;
      }

      id = R.id.records_end;
      View recordsEnd = rootView.findViewById(id);
      if (recordsEnd == null) {
        break missingId;
      }

      id = R.id.records_line;
      View recordsLine = rootView.findViewById(id);
      if (recordsLine == null) {
        break missingId;
      }

      // Example: if records_line2 is absent, the six views before it were found, id is
      // R.id.records_line2, and the last four lookups never run.
      id = R.id.records_line2;
      View recordsLine2 = rootView.findViewById(id);
      if (recordsLine2 == null) {
        break missingId;
      }

      id = R.id.records_state_label;
      TextView recordsStateLabel = rootView.findViewById(id);
      if (recordsStateLabel == null) {
        break missingId;
      }

      id = R.id.records_statu_img;
      ImageView recordsStatuImg = rootView.findViewById(id);
      if (recordsStatuImg == null) {
        break missingId;
      }

      id = R.id.records_title;
      TextView recordsTitle = rootView.findViewById(id);
      if (recordsTitle == null) {
        break missingId;
      }

      id = R.id.records_update_content;
      TextView recordsUpdateContent = rootView.findViewById(id);
      if (recordsUpdateContent == null) {
        break missingId;
      }

      return new DocumentRecordsItemBinding((ConstraintLayout) rootView, imagePicker,
          imageSignatureImg, imageSignatureTitle, recordsEnd, recordsLine, recordsLine2,
          recordsStateLabel, recordsStatuImg, recordsTitle, recordsUpdateContent);
    }
    // getResourceName turns the int id back into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
