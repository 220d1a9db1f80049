/*
 * Gives typed, named access to the views of the activity_add_people layout, so callers need no
 * findViewById calls of their own. Instances come only from bind: a caller either passes a view
 * that is already inflated, or uses one of the two inflate overloads, which inflate
 * R.layout.activity_add_people and hand the result to bind. bind looks up each expected ID under
 * the root in a fixed order and calls the private constructor only when every lookup succeeds, so
 * each public field holds a view once an instance exists. A missing ID stops the lookups at once
 * and raises a NullPointerException naming that ID, while a view of the wrong class raises
 * ClassCastException instead. All fields are final and set once, so a binding keeps pointing at
 * the same views for as long as it is held.
 */
package com.cydenix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.widget.CustomDateDialogView;
import com.cydenix.mine.R;

public final class ActivityAddPeopleBinding implements ViewBinding {
  /**
   * The inflated root, kept private and handed out through getRoot; bind casts it to
   * NestedScrollView, so the layout's top-level element has to be that class or a subclass.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnSave;

  /**
   * Declared as CustomDateDialogView from the base widget package; bind's assignment casts the
   * found view to that class, so a view of another type under entry_time_view fails with
   * ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final CustomDateDialogView entryTimeView;

  /**
   * The imgMore* fields and ivSexyMore are ImageViews; bind accepts an ImageView or any subclass
   * found under their IDs.
   */
  @NonNull
  public final ImageView imgMoreBankInfo;

  @NonNull
  public final ImageView imgMoreCompany;

  @NonNull
  public final ImageView imgMoreDepartment;

  @NonNull
  public final ImageView imgMorePartTime;

  @NonNull
  public final ImageView imgMorePost;

  @NonNull
  public final ImageView imgMoreRank;

  @NonNull
  public final ImageView imgMoreSuperior;

  @NonNull
  public final ImageView ivSexyMore;

  /**
   * The layout* fields are ConstraintLayout containers that may sit anywhere under the root, not
   * only as direct children, because findViewById searches the whole subtree.
   */
  @NonNull
  public final ConstraintLayout layoutBankInfo;

  @NonNull
  public final ConstraintLayout layoutCompany;

  @NonNull
  public final ConstraintLayout layoutDepartment;

  @NonNull
  public final ConstraintLayout layoutDisplayOrder;

  @NonNull
  public final ConstraintLayout layoutEmail;

  @NonNull
  public final ConstraintLayout layoutEntryTime;

  @NonNull
  public final ConstraintLayout layoutIdCard;

  @NonNull
  public final ConstraintLayout layoutJobNumber;

  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final ConstraintLayout layoutPartTime;

  @NonNull
  public final ConstraintLayout layoutPhoneNumber;

  @NonNull
  public final ConstraintLayout layoutPost;

  @NonNull
  public final ConstraintLayout layoutRank;

  @NonNull
  public final ConstraintLayout layoutRole;

  @NonNull
  public final ConstraintLayout layoutSexy;

  @NonNull
  public final ConstraintLayout layoutState;

  @NonNull
  public final ConstraintLayout layoutSuperior;

  /**
   * Typed only as View, so whatever class the layout uses under line_entry_time is accepted
   * without any cast failure.
   */
  @NonNull
  public final View lineEntryTime;

  /**
   * The mark* fields are plain TextViews, and not every layout* row has one; for example there is
   * a layoutPost but no markPost.
   */
  @NonNull
  public final TextView markCompany;

  @NonNull
  public final TextView markDepartment;

  @NonNull
  public final TextView markEmail;

  @NonNull
  public final TextView markIdCard;

  @NonNull
  public final TextView markJobNumber;

  @NonNull
  public final TextView markName;

  @NonNull
  public final TextView markPhoneNumber;

  @NonNull
  public final TextView markRank;

  @NonNull
  public final TextView tvBankInfoText;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyText;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDepartmentText;

  /**
   * Six tv* fields are EditText rather than TextView: tvDisplayOrder, tvEmail, tvIdCard,
   * tvJobNumber, tvName and tvPhoneNumber. Callers can use EditText members on these directly
   * without casting.
   */
  @NonNull
  public final EditText tvDisplayOrder;

  /**
   * Most tv* fields have a matching tv*Text TextView; the two are separate views with their own
   * IDs, and this class does nothing to tie their contents together.
   */
  @NonNull
  public final TextView tvDisplayOrderText;

  @NonNull
  public final EditText tvEmail;

  @NonNull
  public final TextView tvEmailText;

  @NonNull
  public final EditText tvIdCard;

  @NonNull
  public final TextView tvIdCardText;

  @NonNull
  public final EditText tvJobNumber;

  @NonNull
  public final TextView tvJobNumberText;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvNameText;

  @NonNull
  public final TextView tvPartTimeText;

  @NonNull
  public final EditText tvPhoneNumber;

  @NonNull
  public final TextView tvPhoneNumberText;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvPostText;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankText;

  @NonNull
  public final TextView tvRedPoint;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvRoleText;

  @NonNull
  public final TextView tvSexy;

  @NonNull
  public final TextView tvSexyHint;

  @NonNull
  public final TextView tvSexyRequire;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateText;

  @NonNull
  public final TextView tvSuperior;

  @NonNull
  public final TextView tvSuperiorText;

  /**
   * Private, so bind is the only way to build an instance. It stores each argument unchanged with
   * no null checks, relying on bind's lookups. Many parameters share the type TextView, so
   * swapping two arguments at the call in bind would still compile and bind the wrong views; keep
   * this parameter list and that call in the same order.
   */
  private ActivityAddPeopleBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnSave,
      @NonNull CustomDateDialogView entryTimeView, @NonNull ImageView imgMoreBankInfo,
      @NonNull ImageView imgMoreCompany, @NonNull ImageView imgMoreDepartment,
      @NonNull ImageView imgMorePartTime, @NonNull ImageView imgMorePost,
      @NonNull ImageView imgMoreRank, @NonNull ImageView imgMoreSuperior,
      @NonNull ImageView ivSexyMore, @NonNull ConstraintLayout layoutBankInfo,
      @NonNull ConstraintLayout layoutCompany, @NonNull ConstraintLayout layoutDepartment,
      @NonNull ConstraintLayout layoutDisplayOrder, @NonNull ConstraintLayout layoutEmail,
      @NonNull ConstraintLayout layoutEntryTime, @NonNull ConstraintLayout layoutIdCard,
      @NonNull ConstraintLayout layoutJobNumber, @NonNull ConstraintLayout layoutName,
      @NonNull ConstraintLayout layoutPartTime, @NonNull ConstraintLayout layoutPhoneNumber,
      @NonNull ConstraintLayout layoutPost, @NonNull ConstraintLayout layoutRank,
      @NonNull ConstraintLayout layoutRole, @NonNull ConstraintLayout layoutSexy,
      @NonNull ConstraintLayout layoutState, @NonNull ConstraintLayout layoutSuperior,
      @NonNull View lineEntryTime, @NonNull TextView markCompany, @NonNull TextView markDepartment,
      @NonNull TextView markEmail, @NonNull TextView markIdCard, @NonNull TextView markJobNumber,
      @NonNull TextView markName, @NonNull TextView markPhoneNumber, @NonNull TextView markRank,
      @NonNull TextView tvBankInfoText, @NonNull TextView tvCompany,
      @NonNull TextView tvCompanyText, @NonNull TextView tvDepartment,
      @NonNull TextView tvDepartmentText, @NonNull EditText tvDisplayOrder,
      @NonNull TextView tvDisplayOrderText, @NonNull EditText tvEmail,
      @NonNull TextView tvEmailText, @NonNull EditText tvIdCard, @NonNull TextView tvIdCardText,
      @NonNull EditText tvJobNumber, @NonNull TextView tvJobNumberText, @NonNull EditText tvName,
      @NonNull TextView tvNameText, @NonNull TextView tvPartTimeText,
      @NonNull EditText tvPhoneNumber, @NonNull TextView tvPhoneNumberText,
      @NonNull TextView tvPost, @NonNull TextView tvPostText, @NonNull TextView tvRank,
      @NonNull TextView tvRankText, @NonNull TextView tvRedPoint, @NonNull TextView tvRole,
      @NonNull TextView tvRoleText, @NonNull TextView tvSexy, @NonNull TextView tvSexyHint,
      @NonNull TextView tvSexyRequire, @NonNull TextView tvState, @NonNull TextView tvStateText,
      @NonNull TextView tvSuperior, @NonNull TextView tvSuperiorText) {
    // Assignments only; no view is configured or changed here, so building a binding has no
    // visible effect on the UI.
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.entryTimeView = entryTimeView;
    this.imgMoreBankInfo = imgMoreBankInfo;
    this.imgMoreCompany = imgMoreCompany;
    this.imgMoreDepartment = imgMoreDepartment;
    this.imgMorePartTime = imgMorePartTime;
    this.imgMorePost = imgMorePost;
    this.imgMoreRank = imgMoreRank;
    this.imgMoreSuperior = imgMoreSuperior;
    this.ivSexyMore = ivSexyMore;
    this.layoutBankInfo = layoutBankInfo;
    this.layoutCompany = layoutCompany;
    this.layoutDepartment = layoutDepartment;
    this.layoutDisplayOrder = layoutDisplayOrder;
    this.layoutEmail = layoutEmail;
    this.layoutEntryTime = layoutEntryTime;
    this.layoutIdCard = layoutIdCard;
    this.layoutJobNumber = layoutJobNumber;
    this.layoutName = layoutName;
    this.layoutPartTime = layoutPartTime;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.layoutPost = layoutPost;
    this.layoutRank = layoutRank;
    this.layoutRole = layoutRole;
    this.layoutSexy = layoutSexy;
    this.layoutState = layoutState;
    this.layoutSuperior = layoutSuperior;
    this.lineEntryTime = lineEntryTime;
    this.markCompany = markCompany;
    this.markDepartment = markDepartment;
    this.markEmail = markEmail;
    this.markIdCard = markIdCard;
    this.markJobNumber = markJobNumber;
    this.markName = markName;
    this.markPhoneNumber = markPhoneNumber;
    this.markRank = markRank;
    this.tvBankInfoText = tvBankInfoText;
    this.tvCompany = tvCompany;
    this.tvCompanyText = tvCompanyText;
    this.tvDepartment = tvDepartment;
    this.tvDepartmentText = tvDepartmentText;
    this.tvDisplayOrder = tvDisplayOrder;
    this.tvDisplayOrderText = tvDisplayOrderText;
    this.tvEmail = tvEmail;
    this.tvEmailText = tvEmailText;
    this.tvIdCard = tvIdCard;
    this.tvIdCardText = tvIdCardText;
    this.tvJobNumber = tvJobNumber;
    this.tvJobNumberText = tvJobNumberText;
    this.tvName = tvName;
    this.tvNameText = tvNameText;
    this.tvPartTimeText = tvPartTimeText;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumberText = tvPhoneNumberText;
    this.tvPost = tvPost;
    this.tvPostText = tvPostText;
    this.tvRank = tvRank;
    this.tvRankText = tvRankText;
    this.tvRedPoint = tvRedPoint;
    this.tvRole = tvRole;
    this.tvRoleText = tvRoleText;
    this.tvSexy = tvSexy;
    this.tvSexyHint = tvSexyHint;
    this.tvSexyRequire = tvSexyRequire;
    this.tvState = tvState;
    this.tvStateText = tvStateText;
    this.tvSuperior = tvSuperior;
    this.tvSuperiorText = tvSuperiorText;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the NestedScrollView type, so callers
   * can use scrolling methods without a cast; this is the view to set as content or add to a
   * container.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, then binds. With a null parent the inflater cannot
   * create layout params from the root's layout_width and layout_height attributes, so whoever
   * later adds the root to a container has to supply them.
   */
  @NonNull
  public static ActivityAddPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with attachToParent true and a null
   * parent, addView is called on null and throws NullPointerException.
   */
  @NonNull
  public static ActivityAddPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested, because
    // LayoutInflater.inflate with attachToRoot true returns the parent rather than the inflated
    // root, and bind needs the root itself. Passing parent still lets the inflater build layout
    // params suited to that parent's type.
    View root = inflater.inflate(R.layout.activity_add_people, parent, false);
    // Attaching is done by hand and before bind, so if a lookup in bind fails, the exception is
    // thrown after the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are separate steps, so a missing view is reported from here, by bind,
    // and not by the inflater.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a NestedScrollView that contains every listed ID. The cast to
   * NestedScrollView happens only after all lookups succeed, so a missing view is reported ahead
   * of a wrong root type.
   */
  @NonNull
  public static ActivityAddPeopleBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // missingId is a statement label, and each break jumps to the first statement after the block.
    // The String local of the same name further down does not clash with it, because Java keeps
    // labels and variables in separate namespaces.
    missingId: {
      // Each step assigns id before its lookup, so at any break id equals the ID whose lookup
      // failed. Example: if btn_save is found but entry_time_view is not, control leaves the block
      // with id equal to R.id.entry_time_view, and none of the later IDs is looked up. Lookups run
      // in the same order as the field declarations, and that order decides which ID is reported
      // when several are absent.
      id = R.id.btn_save;
      // findViewById is generic, so assigning its result to a TextView local inserts a cast; a
      // view of an unrelated class under this ID throws ClassCastException here instead of leading
      // to the null branch.
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.entry_time_view;
      CustomDateDialogView entryTimeView = rootView.findViewById(id);
      if (entryTimeView == null) {
        break missingId;
      }

      id = R.id.img_more_bank_info;
      ImageView imgMoreBankInfo = rootView.findViewById(id);
      if (imgMoreBankInfo == null) {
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

      id = R.id.img_more_part_time;
      ImageView imgMorePartTime = rootView.findViewById(id);
      if (imgMorePartTime == null) {
        break missingId;
      }

      id = R.id.img_more_post;
      ImageView imgMorePost = rootView.findViewById(id);
      if (imgMorePost == null) {
        break missingId;
      }

      id = R.id.img_more_rank;
      ImageView imgMoreRank = rootView.findViewById(id);
      if (imgMoreRank == null) {
        break missingId;
      }

      id = R.id.img_more_superior;
      ImageView imgMoreSuperior = rootView.findViewById(id);
      if (imgMoreSuperior == null) {
        break missingId;
      }

      id = R.id.iv_sexy_more;
      ImageView ivSexyMore = rootView.findViewById(id);
      if (ivSexyMore == null) {
        break missingId;
      }

      id = R.id.layout_bank_info;
      ConstraintLayout layoutBankInfo = rootView.findViewById(id);
      if (layoutBankInfo == null) {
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

      id = R.id.layout_display_order;
      ConstraintLayout layoutDisplayOrder = rootView.findViewById(id);
      if (layoutDisplayOrder == null) {
        break missingId;
      }

      id = R.id.layout_email;
      ConstraintLayout layoutEmail = rootView.findViewById(id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_entry_time;
      ConstraintLayout layoutEntryTime = rootView.findViewById(id);
      if (layoutEntryTime == null) {
        break missingId;
      }

      id = R.id.layout_id_card;
      ConstraintLayout layoutIdCard = rootView.findViewById(id);
      if (layoutIdCard == null) {
        break missingId;
      }

      id = R.id.layout_job_number;
      ConstraintLayout layoutJobNumber = rootView.findViewById(id);
      if (layoutJobNumber == null) {
        break missingId;
      }

      id = R.id.layout_name;
      ConstraintLayout layoutName = rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_part_time;
      ConstraintLayout layoutPartTime = rootView.findViewById(id);
      if (layoutPartTime == null) {
        break missingId;
      }

      id = R.id.layout_phone_number;
      ConstraintLayout layoutPhoneNumber = rootView.findViewById(id);
      if (layoutPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layout_post;
      ConstraintLayout layoutPost = rootView.findViewById(id);
      if (layoutPost == null) {
        break missingId;
      }

      id = R.id.layout_rank;
      ConstraintLayout layoutRank = rootView.findViewById(id);
      if (layoutRank == null) {
        break missingId;
      }

      id = R.id.layout_role;
      ConstraintLayout layoutRole = rootView.findViewById(id);
      if (layoutRole == null) {
        break missingId;
      }

      id = R.id.layout_sexy;
      ConstraintLayout layoutSexy = rootView.findViewById(id);
      if (layoutSexy == null) {
        break missingId;
      }

      id = R.id.layout_state;
      ConstraintLayout layoutState = rootView.findViewById(id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.layout_superior;
      ConstraintLayout layoutSuperior = rootView.findViewById(id);
      if (layoutSuperior == null) {
        break missingId;
      }

      // The local is a plain View, so there is no narrowing cast, and this lookup can fail only by
      // returning null.
      id = R.id.line_entry_time;
      View lineEntryTime = rootView.findViewById(id);
      if (lineEntryTime == null) {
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

      id = R.id.mark_email;
      TextView markEmail = rootView.findViewById(id);
      if (markEmail == null) {
        break missingId;
      }

      id = R.id.mark_id_card;
      TextView markIdCard = rootView.findViewById(id);
      if (markIdCard == null) {
        break missingId;
      }

      id = R.id.mark_job_number;
      TextView markJobNumber = rootView.findViewById(id);
      if (markJobNumber == null) {
        break missingId;
      }

      id = R.id.mark_name;
      TextView markName = rootView.findViewById(id);
      if (markName == null) {
        break missingId;
      }

      id = R.id.mark_phone_number;
      TextView markPhoneNumber = rootView.findViewById(id);
      if (markPhoneNumber == null) {
        break missingId;
      }

      id = R.id.mark_rank;
      TextView markRank = rootView.findViewById(id);
      if (markRank == null) {
        break missingId;
      }

      id = R.id.tv_bank_info_text;
      TextView tvBankInfoText = rootView.findViewById(id);
      if (tvBankInfoText == null) {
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

      // First of the six EditText lookups; despite the tv_ prefix, a plain TextView under
      // tv_display_order would throw ClassCastException at this assignment.
      id = R.id.tv_display_order;
      EditText tvDisplayOrder = rootView.findViewById(id);
      if (tvDisplayOrder == null) {
        break missingId;
      }

      id = R.id.tv_display_order_text;
      TextView tvDisplayOrderText = rootView.findViewById(id);
      if (tvDisplayOrderText == null) {
        break missingId;
      }

      id = R.id.tv_email;
      EditText tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_text;
      TextView tvEmailText = rootView.findViewById(id);
      if (tvEmailText == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      EditText tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_id_card_text;
      TextView tvIdCardText = rootView.findViewById(id);
      if (tvIdCardText == null) {
        break missingId;
      }

      id = R.id.tv_job_number;
      EditText tvJobNumber = rootView.findViewById(id);
      if (tvJobNumber == null) {
        break missingId;
      }

      id = R.id.tv_job_number_text;
      TextView tvJobNumberText = rootView.findViewById(id);
      if (tvJobNumberText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EditText tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_text;
      TextView tvNameText = rootView.findViewById(id);
      if (tvNameText == null) {
        break missingId;
      }

      id = R.id.tv_part_time_text;
      TextView tvPartTimeText = rootView.findViewById(id);
      if (tvPartTimeText == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      EditText tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_number_text;
      TextView tvPhoneNumberText = rootView.findViewById(id);
      if (tvPhoneNumberText == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = rootView.findViewById(id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_post_text;
      TextView tvPostText = rootView.findViewById(id);
      if (tvPostText == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_text;
      TextView tvRankText = rootView.findViewById(id);
      if (tvRankText == null) {
        break missingId;
      }

      id = R.id.tv_red_point;
      TextView tvRedPoint = rootView.findViewById(id);
      if (tvRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_role_text;
      TextView tvRoleText = rootView.findViewById(id);
      if (tvRoleText == null) {
        break missingId;
      }

      id = R.id.tv_sexy;
      TextView tvSexy = rootView.findViewById(id);
      if (tvSexy == null) {
        break missingId;
      }

      id = R.id.tv_sexy_hint;
      TextView tvSexyHint = rootView.findViewById(id);
      if (tvSexyHint == null) {
        break missingId;
      }

      id = R.id.tv_sexy_require;
      TextView tvSexyRequire = rootView.findViewById(id);
      if (tvSexyRequire == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_text;
      TextView tvStateText = rootView.findViewById(id);
      if (tvStateText == null) {
        break missingId;
      }

      id = R.id.tv_superior;
      TextView tvSuperior = rootView.findViewById(id);
      if (tvSuperior == null) {
        break missingId;
      }

      // Last lookup; once it passes, every field's view has been found and the return below runs.
      id = R.id.tv_superior_text;
      TextView tvSuperiorText = rootView.findViewById(id);
      if (tvSuperiorText == null) {
        break missingId;
      }

      // The root cast is the final step, so a rootView that is not a NestedScrollView throws
      // ClassCastException here even though every child lookup succeeded. The arguments must
      // follow the constructor's parameter order one for one.
      return new ActivityAddPeopleBinding((NestedScrollView) rootView, btnSave, entryTimeView,
          imgMoreBankInfo, imgMoreCompany, imgMoreDepartment, imgMorePartTime, imgMorePost,
          imgMoreRank, imgMoreSuperior, ivSexyMore, layoutBankInfo, layoutCompany,
          layoutDepartment, layoutDisplayOrder, layoutEmail, layoutEntryTime, layoutIdCard,
          layoutJobNumber, layoutName, layoutPartTime, layoutPhoneNumber, layoutPost, layoutRank,
          layoutRole, layoutSexy, layoutState, layoutSuperior, lineEntryTime, markCompany,
          markDepartment, markEmail, markIdCard, markJobNumber, markName, markPhoneNumber, markRank,
          tvBankInfoText, tvCompany, tvCompanyText, tvDepartment, tvDepartmentText, tvDisplayOrder,
          tvDisplayOrderText, tvEmail, tvEmailText, tvIdCard, tvIdCardText, tvJobNumber,
          tvJobNumberText, tvName, tvNameText, tvPartTimeText, tvPhoneNumber, tvPhoneNumberText,
          tvPost, tvPostText, tvRank, tvRankText, tvRedPoint, tvRole, tvRoleText, tvSexy,
          tvSexyHint, tvSexyRequire, tvState, tvStateText, tvSuperior, tvSuperiorText);
    }
    // Reached only when a lookup returned null. The numeric ID is turned back into its resource
    // name, for example "com.cydenix.mine:id/btn_save", so the message names the view. This call
    // can itself throw Resources.NotFoundException if the ID does not belong to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup surfaces as this NullPointerException rather than as a null return, so
    // callers of bind and inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
