/*
 * Wraps the activity_invoice_detail layout in sixteen typed fields: two ImageViews, seven
 * LinearLayouts, a RecyclerView and six TextViews, all under a LinearLayout root. The two inflate
 * overloads create the tree and always pass its root to bind. bind looks up every id in a fixed
 * order and builds the binding only after all sixteen are found. The private constructor simply
 * stores what bind hands it, so bind is the one place that guarantees every field is non-null.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

/**
 * Holds references only; it keeps no state beyond the views found at bind time.
 */
public final class ActivityInvoiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView invoiceDetailImgFapiao;

  @NonNull
  public final ImageView invoiceDetailImgFlag;

  @NonNull
  public final LinearLayout invoiceDetailLyAttachment;

  @NonNull
  public final LinearLayout invoiceDetailLyCommit;

  @NonNull
  public final LinearLayout invoiceDetailLyContent;

  @NonNull
  public final LinearLayout invoiceDetailLyError;

  @NonNull
  public final LinearLayout invoiceDetailLyFoot;

  @NonNull
  public final LinearLayout invoiceDetailLyHead;

  @NonNull
  public final LinearLayout invoiceDetailLyRoot;

  @NonNull
  public final RecyclerView invoiceDetailRecyclerviewAttachment;

  @NonNull
  public final TextView invoiceDetailTvDesc;

  @NonNull
  public final TextView invoiceDetailTvError;

  @NonNull
  public final TextView invoiceDetailTvMore;

  @NonNull
  public final TextView invoiceDetailTvState;

  @NonNull
  public final TextView tvForward;

  @NonNull
  public final TextView tvSource;

  /**
   * Private so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityInvoiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView invoiceDetailImgFapiao, @NonNull ImageView invoiceDetailImgFlag,
      @NonNull LinearLayout invoiceDetailLyAttachment,
      @NonNull LinearLayout invoiceDetailLyCommit, @NonNull LinearLayout invoiceDetailLyContent,
      @NonNull LinearLayout invoiceDetailLyError, @NonNull LinearLayout invoiceDetailLyFoot,
      @NonNull LinearLayout invoiceDetailLyHead, @NonNull LinearLayout invoiceDetailLyRoot,
      @NonNull RecyclerView invoiceDetailRecyclerviewAttachment,
      @NonNull TextView invoiceDetailTvDesc, @NonNull TextView invoiceDetailTvError,
      @NonNull TextView invoiceDetailTvMore, @NonNull TextView invoiceDetailTvState,
      @NonNull TextView tvForward, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.invoiceDetailImgFapiao = invoiceDetailImgFapiao;
    this.invoiceDetailImgFlag = invoiceDetailImgFlag;
    this.invoiceDetailLyAttachment = invoiceDetailLyAttachment;
    this.invoiceDetailLyCommit = invoiceDetailLyCommit;
    this.invoiceDetailLyContent = invoiceDetailLyContent;
    this.invoiceDetailLyError = invoiceDetailLyError;
    this.invoiceDetailLyFoot = invoiceDetailLyFoot;
    this.invoiceDetailLyHead = invoiceDetailLyHead;
    this.invoiceDetailLyRoot = invoiceDetailLyRoot;
    this.invoiceDetailRecyclerviewAttachment = invoiceDetailRecyclerviewAttachment;
    this.invoiceDetailTvDesc = invoiceDetailTvDesc;
    this.invoiceDetailTvError = invoiceDetailTvError;
    this.invoiceDetailTvMore = invoiceDetailTvMore;
    this.invoiceDetailTvState = invoiceDetailTvState;
    this.tvForward = tvForward;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and attachment is deferred, so the value given to
    // bind is always the layout root. Attaching inside inflate would return the parent, and then
    // the id lookups and the root cast in bind would work on the wrong view. With attachToParent
    // true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_invoice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first gap. So if both invoice_detail_ly_foot and
      // tv_source are missing, only invoice_detail_ly_foot appears in the error; after that is
      // restored, the next bind reports tv_source.
      id = R.id.invoice_detail_img_fapiao;
      ImageView invoiceDetailImgFapiao = rootView.findViewById(id);
      if (invoiceDetailImgFapiao == null) {
        break missingId;
      }

      id = R.id.invoice_detail_img_flag;
      ImageView invoiceDetailImgFlag = rootView.findViewById(id);
      if (invoiceDetailImgFlag == null) {
        break missingId;
      }

      id = R.id.invoice_detail_ly_attachment;
      LinearLayout invoiceDetailLyAttachment = rootView.findViewById(id);
      if (invoiceDetailLyAttachment == null) {
        break missingId;
      }

      id = R.id.invoice_detail_ly_commit;
      LinearLayout invoiceDetailLyCommit = rootView.findViewById(id);
      if (invoiceDetailLyCommit == null) {
        break missingId;
      }

      id = R.id.invoice_detail_ly_content;
      LinearLayout invoiceDetailLyContent = rootView.findViewById(id);
      if (invoiceDetailLyContent == null) {
        break missingId;
      }

      id = R.id.invoice_detail_ly_error;
      LinearLayout invoiceDetailLyError = rootView.findViewById(id);
      if (invoiceDetailLyError == null) {
        break missingId;
      }

      id = R.id.invoice_detail_ly_foot;
      LinearLayout invoiceDetailLyFoot = rootView.findViewById(id);
      if (invoiceDetailLyFoot == null) {
        break missingId;
      }

      id = R.id.invoice_detail_ly_head;
      LinearLayout invoiceDetailLyHead = rootView.findViewById(id);
      if (invoiceDetailLyHead == null) {
        break missingId;
      }

      // findViewById also matches the view it is called on, so if the root itself carries this id,
      // the root is returned here.
      id = R.id.invoice_detail_ly_root;
      LinearLayout invoiceDetailLyRoot = rootView.findViewById(id);
      if (invoiceDetailLyRoot == null) {
        break missingId;
      }

      id = R.id.invoice_detail_recyclerview_attachment;
      RecyclerView invoiceDetailRecyclerviewAttachment = rootView.findViewById(id);
      if (invoiceDetailRecyclerviewAttachment == null) {
        break missingId;
      }

      id = R.id.invoice_detail_tv_desc;
      TextView invoiceDetailTvDesc = rootView.findViewById(id);
      if (invoiceDetailTvDesc == null) {
        break missingId;
      }

      id = R.id.invoice_detail_tv_error;
      TextView invoiceDetailTvError = rootView.findViewById(id);
      if (invoiceDetailTvError == null) {
        break missingId;
      }

      id = R.id.invoice_detail_tv_more;
      TextView invoiceDetailTvMore = rootView.findViewById(id);
      if (invoiceDetailTvMore == null) {
        break missingId;
      }

      id = R.id.invoice_detail_tv_state;
      TextView invoiceDetailTvState = rootView.findViewById(id);
      if (invoiceDetailTvState == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      TextView tvForward = rootView.findViewById(id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbours share a type, for
      // example the seven LinearLayouts, so a swap still compiles but binds the wrong view to a
      // field.
      return new ActivityInvoiceDetailBinding((LinearLayout) rootView, invoiceDetailImgFapiao,
          invoiceDetailImgFlag, invoiceDetailLyAttachment, invoiceDetailLyCommit,
          invoiceDetailLyContent, invoiceDetailLyError, invoiceDetailLyFoot, invoiceDetailLyHead,
          invoiceDetailLyRoot, invoiceDetailRecyclerviewAttachment, invoiceDetailTvDesc,
          invoiceDetailTvError, invoiceDetailTvMore, invoiceDetailTvState, tvForward, tvSource);
    }
    // getResourceName turns the int id into its resource name for the exception text; an id these
    // resources do not know makes it throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
