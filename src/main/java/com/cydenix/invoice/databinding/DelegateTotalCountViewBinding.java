/*
 * Binds the fifteen views of the delegate_total_count_view layout to public fields: four
 * EditTexts, several TextViews including four required markers, and three LinearLayout containers.
 * inflate creates the layout from resources and passes its root to bind. bind can also be called
 * directly on a root inflated elsewhere. Lookups run in a fixed order, and the first missing id
 * stops construction with an exception naming it. Because of this, every field of a returned
 * binding refers to a live view in that layout.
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

import com.cydenix.invoice.R;

public final class DelegateTotalCountViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dtcvBaoxiao;

  @NonNull
  public final EditText dtcvHexiao;

  @NonNull
  public final TextView dtcvTitle;

  /**
   * Declared as a TextView rather than an EditText, so EditText-specific methods need a cast.
   */
  @NonNull
  public final TextView dtcvYizhifu;

  @NonNull
  public final EditText dtcvZhifu;

  @NonNull
  public final EditText etCompanyAmount;

  @NonNull
  public final LinearLayout llTotalBudget;

  @NonNull
  public final LinearLayout lyCompany;

  @NonNull
  public final TextView markMust1;

  @NonNull
  public final TextView markMust2;

  @NonNull
  public final TextView markMust3;

  /**
   * The marker numbers jump from 3 to 9. The field name follows the layout id mark_must9 as it
   * stands.
   */
  @NonNull
  public final TextView markMust9;

  @NonNull
  public final TextView reimbursementText;

  @NonNull
  public final TextView tvCompanyMark;

  @NonNull
  public final LinearLayout writeOffLayout;

  private DelegateTotalCountViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dtcvBaoxiao, @NonNull EditText dtcvHexiao, @NonNull TextView dtcvTitle,
      @NonNull TextView dtcvYizhifu, @NonNull EditText dtcvZhifu,
      @NonNull EditText etCompanyAmount, @NonNull LinearLayout llTotalBudget,
      @NonNull LinearLayout lyCompany, @NonNull TextView markMust1, @NonNull TextView markMust2,
      @NonNull TextView markMust3, @NonNull TextView markMust9,
      @NonNull TextView reimbursementText, @NonNull TextView tvCompanyMark,
      @NonNull LinearLayout writeOffLayout) {
    this.rootView = rootView;
    this.dtcvBaoxiao = dtcvBaoxiao;
    this.dtcvHexiao = dtcvHexiao;
    this.dtcvTitle = dtcvTitle;
    this.dtcvYizhifu = dtcvYizhifu;
    this.dtcvZhifu = dtcvZhifu;
    this.etCompanyAmount = etCompanyAmount;
    this.llTotalBudget = llTotalBudget;
    this.lyCompany = lyCompany;
    this.markMust1 = markMust1;
    this.markMust2 = markMust2;
    this.markMust3 = markMust3;
    this.markMust9 = markMust9;
    this.reimbursementText = reimbursementText;
    this.tvCompanyMark = tvCompanyMark;
    this.writeOffLayout = writeOffLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTotalCountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTotalCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when attaching is requested, so the returned view is this
    // layout's root and not the parent. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.delegate_total_count_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTotalCountViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving the block early skips the return below. id still holds the last id tried, which is
    // the one missing. Example: if et_company_amount is absent, the first five lookups succeed, id
    // equals R.id.et_company_amount, and the later nine views are not searched.
    missingId: {
      id = R.id.dtcv_baoxiao;
      // The search covers rootView and every descendant, so views inside llTotalBudget or
      // lyCompany are found too.
      EditText dtcvBaoxiao = rootView.findViewById(id);
      if (dtcvBaoxiao == null) {
        break missingId;
      }

      id = R.id.dtcv_hexiao;
      EditText dtcvHexiao = rootView.findViewById(id);
      if (dtcvHexiao == null) {
        break missingId;
      }

      id = R.id.dtcv_title;
      TextView dtcvTitle = rootView.findViewById(id);
      if (dtcvTitle == null) {
        break missingId;
      }

      id = R.id.dtcv_yizhifu;
      TextView dtcvYizhifu = rootView.findViewById(id);
      if (dtcvYizhifu == null) {
        break missingId;
      }

      id = R.id.dtcv_zhifu;
      EditText dtcvZhifu = rootView.findViewById(id);
      if (dtcvZhifu == null) {
        break missingId;
      }

      id = R.id.et_company_amount;
      EditText etCompanyAmount = rootView.findViewById(id);
      if (etCompanyAmount == null) {
        break missingId;
      }

      id = R.id.ll_totalBudget;
      LinearLayout llTotalBudget = rootView.findViewById(id);
      if (llTotalBudget == null) {
        break missingId;
      }

      id = R.id.ly_company;
      LinearLayout lyCompany = rootView.findViewById(id);
      if (lyCompany == null) {
        break missingId;
      }

      id = R.id.mark_must1;
      TextView markMust1 = rootView.findViewById(id);
      if (markMust1 == null) {
        break missingId;
      }

      id = R.id.mark_must2;
      TextView markMust2 = rootView.findViewById(id);
      if (markMust2 == null) {
        break missingId;
      }

      id = R.id.mark_must3;
      TextView markMust3 = rootView.findViewById(id);
      if (markMust3 == null) {
        break missingId;
      }

      id = R.id.mark_must9;
      TextView markMust9 = rootView.findViewById(id);
      if (markMust9 == null) {
        break missingId;
      }

      id = R.id.reimbursementText;
      TextView reimbursementText = rootView.findViewById(id);
      if (reimbursementText == null) {
        break missingId;
      }

      id = R.id.tv_company_mark;
      TextView tvCompanyMark = rootView.findViewById(id);
      if (tvCompanyMark == null) {
        break missingId;
      }

      id = R.id.writeOffLayout;
      LinearLayout writeOffLayout = rootView.findViewById(id);
      if (writeOffLayout == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout. Any other root type throws
      // ClassCastException at this point.
      return new DelegateTotalCountViewBinding((LinearLayout) rootView, dtcvBaoxiao, dtcvHexiao,
          dtcvTitle, dtcvYizhifu, dtcvZhifu, etCompanyAmount, llTotalBudget, lyCompany, markMust1,
          markMust2, markMust3, markMust9, reimbursementText, tvCompanyMark, writeOffLayout);
    }
    // The numeric id becomes a package:type/entry name, so the error points at the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
