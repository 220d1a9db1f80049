/*
 * Binds the activity_part_time_department layout: a LinearLayout root holding ten TextViews
 * (btnSave among them), one EditText, four ImageViews and four ConstraintLayouts. inflate inflates
 * the layout and passes the root to bind. bind resolves all nineteen ids in field order before
 * constructing anything, and throws NullPointerException naming the first id it cannot find. A
 * returned instance therefore always carries a non-null reference for every field.
 */
package com.cydenix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.mine.R;

public final class ActivityPartTimeDepartmentBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts its argument to LinearLayout, so a root
   * of another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view at btn_save may be any TextView subclass, such as a Button.
   * A widget outside that hierarchy makes bind's assignment throw ClassCastException.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView imgMoreCompany;

  @NonNull
  public final ImageView imgMoreDepartment;

  @NonNull
  public final ImageView imgMorePost;

  @NonNull
  public final ImageView imgMoreSuperior;

  /**
   * Found by id like the leaf views. findViewById searches the whole subtree under the root, so
   * the children inside these ConstraintLayouts are resolved from the root as well.
   */
  @NonNull
  public final ConstraintLayout layoutCompany;

  @NonNull
  public final ConstraintLayout layoutDepartment;

  @NonNull
  public final ConstraintLayout layoutPost;

  @NonNull
  public final ConstraintLayout layoutSuperior;

  @NonNull
  public final TextView markCompany;

  @NonNull
  public final TextView markDepartment;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyText;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDepartmentText;

  /**
   * The only editable field in this binding. bind casts to EditText, so the view at tv_post must
   * be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText tvPost;

  @NonNull
  public final TextView tvPostText;

  @NonNull
  public final TextView tvSuperior;

  @NonNull
  public final TextView tvSuperiorText;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityPartTimeDepartmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSave, @NonNull ImageView imgMoreCompany,
      @NonNull ImageView imgMoreDepartment, @NonNull ImageView imgMorePost,
      @NonNull ImageView imgMoreSuperior, @NonNull ConstraintLayout layoutCompany,
      @NonNull ConstraintLayout layoutDepartment, @NonNull ConstraintLayout layoutPost,
      @NonNull ConstraintLayout layoutSuperior, @NonNull TextView markCompany,
      @NonNull TextView markDepartment, @NonNull TextView tvCompany,
      @NonNull TextView tvCompanyText, @NonNull TextView tvDepartment,
      @NonNull TextView tvDepartmentText, @NonNull EditText tvPost, @NonNull TextView tvPostText,
      @NonNull TextView tvSuperior, @NonNull TextView tvSuperiorText) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imgMoreCompany = imgMoreCompany;
    this.imgMoreDepartment = imgMoreDepartment;
    this.imgMorePost = imgMorePost;
    this.imgMoreSuperior = imgMoreSuperior;
    this.layoutCompany = layoutCompany;
    this.layoutDepartment = layoutDepartment;
    this.layoutPost = layoutPost;
    this.layoutSuperior = layoutSuperior;
    this.markCompany = markCompany;
    this.markDepartment = markDepartment;
    this.tvCompany = tvCompany;
    this.tvCompanyText = tvCompanyText;
    this.tvDepartment = tvDepartment;
    this.tvDepartmentText = tvDepartmentText;
    this.tvPost = tvPost;
    this.tvPostText = tvPostText;
    this.tvSuperior = tvSuperior;
    this.tvSuperiorText = tvSuperiorText;
  }

  /**
   * Returns the stored LinearLayout, narrowing the View return type declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout params are left unresolved and nothing is attached.
   */
  @NonNull
  public static ActivityPartTimeDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartTimeDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_part_time_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartTimeDepartmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Each failed check breaks to the end of this block, skipping construction. id still holds the
    // failing lookup when the throw below runs.
    missingId: {
      // Checks run in field order, so the reported id is the earliest missing one. If btn_save and
      // tv_post are both absent, the message names btn_save.
      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.img_more_company;
      ImageView imgMoreCompany = rootView.findViewById(id);
      if (imgMoreCompany == null) {
        break missingId;
      }

      id = R.id.img_more_department;
      ImageView imgMoreDepartment = rootView.findViewById(id);
      if (imgMoreDepartment == null) {
        break missingId;
      }

      id = R.id.img_more_post;
      ImageView imgMorePost = rootView.findViewById(id);
      if (imgMorePost == null) {
        break missingId;
      }

      id = R.id.img_more_superior;
      ImageView imgMoreSuperior = rootView.findViewById(id);
      if (imgMoreSuperior == null) {
        break missingId;
      }

      id = R.id.layout_company;
      ConstraintLayout layoutCompany = rootView.findViewById(id);
      if (layoutCompany == null) {
        break missingId;
      }

      id = R.id.layout_department;
      ConstraintLayout layoutDepartment = rootView.findViewById(id);
      if (layoutDepartment == null) {
        break missingId;
      }

      id = R.id.layout_post;
      ConstraintLayout layoutPost = rootView.findViewById(id);
      if (layoutPost == null) {
        break missingId;
      }

      id = R.id.layout_superior;
      ConstraintLayout layoutSuperior = rootView.findViewById(id);
      if (layoutSuperior == null) {
        break missingId;
      }

      id = R.id.mark_company;
      TextView markCompany = rootView.findViewById(id);
      if (markCompany == null) {
        break missingId;
      }

      id = R.id.mark_department;
      TextView markDepartment = rootView.findViewById(id);
      if (markDepartment == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_text;
      TextView tvCompanyText = rootView.findViewById(id);
      if (tvCompanyText == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = rootView.findViewById(id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_department_text;
      TextView tvDepartmentText = rootView.findViewById(id);
      if (tvDepartmentText == null) {
        break missingId;
      }

      id = R.id.tv_post;
      EditText tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_post_text;
      TextView tvPostText = rootView.findViewById(id);
      if (tvPostText == null) {
        break missingId;
      }

      id = R.id.tv_superior;
      TextView tvSuperior = rootView.findViewById(id);
      if (tvSuperior == null) {
        break missingId;
      }

      id = R.id.tv_superior_text;
      TextView tvSuperiorText = rootView.findViewById(id);
      if (tvSuperiorText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many adjacent parameters are
      // TextView, so a swapped pair would compile and bind the wrong views.
      return new ActivityPartTimeDepartmentBinding((LinearLayout) rootView, btnSave, imgMoreCompany,
          imgMoreDepartment, imgMorePost, imgMoreSuperior, layoutCompany, layoutDepartment,
          layoutPost, layoutSuperior, markCompany, markDepartment, tvCompany, tvCompanyText,
          tvDepartment, tvDepartmentText, tvPost, tvPostText, tvSuperior, tvSuperiorText);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
