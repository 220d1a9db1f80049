/*
 * Binds the dialog_select_file_view layout to five final TextView fields plus its LinearLayout
 * root. The inflate overloads build the tree and defer to bind, which requires all five ids to be
 * present and throws otherwise, so every field of a returned binding is non-null.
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

public final class DialogSelectFileViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dsfvPaizhao;

  @NonNull
  public final TextView dsfvQuxiao;

  @NonNull
  public final TextView dsfvWenjian;

  @NonNull
  public final TextView dsfvXiangche;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate.
   */
  private DialogSelectFileViewBinding(@NonNull LinearLayout rootView, @NonNull TextView dsfvPaizhao,
      @NonNull TextView dsfvQuxiao, @NonNull TextView dsfvWenjian, @NonNull TextView dsfvXiangche,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dsfvPaizhao = dsfvPaizhao;
    this.dsfvQuxiao = dsfvQuxiao;
    this.dsfvWenjian = dsfvWenjian;
    this.dsfvXiangche = dsfvXiangche;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectFileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately so the inflater
    // returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.dialog_select_file_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectFileViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are tried in the order written, which ends with tv_title; a layout lacking both
    // dsfv_wenjian and tv_title reports dsfv_wenjian.
    missingId: {
      id = R.id.dsfv_paizhao;
      TextView dsfvPaizhao = rootView.findViewById(id);
      if (dsfvPaizhao == null) {
        break missingId;
      }

      id = R.id.dsfv_quxiao;
      TextView dsfvQuxiao = rootView.findViewById(id);
      if (dsfvQuxiao == null) {
        break missingId;
      }

      id = R.id.dsfv_wenjian;
      TextView dsfvWenjian = rootView.findViewById(id);
      if (dsfvWenjian == null) {
        break missingId;
      }

      id = R.id.dsfv_xiangche;
      TextView dsfvXiangche = rootView.findViewById(id);
      if (dsfvXiangche == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top element must be a LinearLayout.
      return new DialogSelectFileViewBinding((LinearLayout) rootView, dsfvPaizhao, dsfvQuxiao,
          dsfvWenjian, dsfvXiangche, tvTitle);
    }
    // Reached only through a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
