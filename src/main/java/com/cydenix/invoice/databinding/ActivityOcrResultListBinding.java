/*
 * Inflates or binds the activity_ocr_result_list layout and holds its six required child views as
 * typed final fields, so callers reach them without repeated lookups. Both inflate overloads lead
 * into bind. bind looks up each view by ID and throws at the first one that is absent. If all are
 * found, it builds the binding through the private constructor, and getRoot then returns the root
 * for use as the screen's content.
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

public final class ActivityOcrResultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyAll;

  @NonNull
  public final RecyclerView ocrListRecyclerview;

  @NonNull
  public final TextView tvAllCash;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvCommit;

  private ActivityOcrResultListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyAll, @NonNull RecyclerView ocrListRecyclerview,
      @NonNull TextView tvAllCash, @NonNull TextView tvAllSelect, @NonNull TextView tvAuto,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.lyAll = lyAll;
    this.ocrListRecyclerview = ocrListRecyclerview;
    this.tvAllCash = tvAllCash;
    this.tvAllSelect = tvAllSelect;
    this.tvAuto = tvAuto;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the call returns the layout root
    // itself rather than the parent. Attaching is done separately below. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ocr_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrResultListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before calling findViewById, so breaking out of this block leaves id
    // holding the first missing view. Later views are not checked. For example, if tv_auto is
    // absent, the first four lookups succeed and the exception names tv_auto.
    missingId: {
      id = R.id.ly_all;
      LinearLayout lyAll = rootView.findViewById(id);
      if (lyAll == null) {
        break missingId;
      }

      id = R.id.ocr_list_recyclerview;
      RecyclerView ocrListRecyclerview = rootView.findViewById(id);
      if (ocrListRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_all_cash;
      TextView tvAllCash = rootView.findViewById(id);
      if (tvAllCash == null) {
        break missingId;
      }

      id = R.id.tv_all_select;
      TextView tvAllSelect = rootView.findViewById(id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = rootView.findViewById(id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; a different root type fails with
      // ClassCastException.
      return new ActivityOcrResultListBinding((LinearLayout) rootView, lyAll, ocrListRecyclerview,
          tvAllCash, tvAllSelect, tvAuto, tvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
