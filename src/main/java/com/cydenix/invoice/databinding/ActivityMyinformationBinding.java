/*
 * Holds references to the 37 child views of the activity_myinformation tree, whose root is a
 * NestedScrollView. Most rows are declared as a LinearLayout container paired with a TextView,
 * with two exceptions: myinformationLyAvatar pairs with a Fresco SimpleDraweeView, and
 * mPartTimeDepartment is a TextView with no container field. inflate builds the tree and delegates
 * to bind. bind finds each view by id, stops at the first one missing, and otherwise passes all 37
 * views with the root to the private constructor in a fixed order.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ActivityMyinformationBinding implements ViewBinding {
  /**
   * Root kept private and typed as NestedScrollView; getRoot returns it so the whole scrolling
   * tree can be handed to setContentView or added to a container.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The company pair opens a run of LinearLayout-then-TextView pairs that repeats for department
   * company, department, direct superior, email, group and job number.
   */
  @NonNull
  public final LinearLayout companyLyName;

  @NonNull
  public final TextView companyTvName;

  @NonNull
  public final LinearLayout departmentCompanyLyName;

  @NonNull
  public final TextView departmentCompanyTvName;

  @NonNull
  public final LinearLayout departmentLyName;

  @NonNull
  public final TextView departmentTvName;

  @NonNull
  public final LinearLayout directSuperiorLyName;

  @NonNull
  public final TextView directSuperiorTvName;

  @NonNull
  public final LinearLayout emailLy;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final LinearLayout groupLyName;

  @NonNull
  public final TextView groupTvName;

  @NonNull
  public final LinearLayout jobNumberLyName;

  @NonNull
  public final TextView jobNumberTvName;

  /**
   * Has no matching LinearLayout field, unlike the pairs around it, so any row-level handling has
   * to act on this TextView directly.
   */
  @NonNull
  public final TextView mPartTimeDepartment;

  /**
   * Fresco's SimpleDraweeView, so an image is given to it as a URI via setImageURI for the library
   * to load; its container field is myinformationLyAvatar.
   */
  @NonNull
  public final SimpleDraweeView myinformationImgAvatar;

  /**
   * Nine myinformation containers follow, in the same order as the TextViews further down, except
   * that the avatar container's partner is the image view above.
   */
  @NonNull
  public final LinearLayout myinformationLyAvatar;

  @NonNull
  public final LinearLayout myinformationLyCode;

  @NonNull
  public final LinearLayout myinformationLyCompanyName;

  @NonNull
  public final LinearLayout myinformationLyName;

  @NonNull
  public final LinearLayout myinformationLyPhone;

  @NonNull
  public final LinearLayout myinformationLyPwd;

  @NonNull
  public final LinearLayout myinformationLySection;

  @NonNull
  public final LinearLayout myinformationLyTaxcode;

  @NonNull
  public final LinearLayout myinformationLyWx;

  /**
   * Eight TextViews, one for each myinformation container except the avatar one; they pair only by
   * name suffix, as myinformationLyPhone with myinformationTvPhone.
   */
  @NonNull
  public final TextView myinformationTvCode;

  @NonNull
  public final TextView myinformationTvCompanyName;

  @NonNull
  public final TextView myinformationTvName;

  @NonNull
  public final TextView myinformationTvPhone;

  @NonNull
  public final TextView myinformationTvPwd;

  @NonNull
  public final TextView myinformationTvSection;

  @NonNull
  public final TextView myinformationTvTaxcode;

  @NonNull
  public final TextView myinformationTvWx;

  /**
   * rank and role close the list with the same container-then-text pairing.
   */
  @NonNull
  public final LinearLayout rankLyName;

  @NonNull
  public final TextView rankTvName;

  @NonNull
  public final LinearLayout roleLyName;

  @NonNull
  public final TextView roleTvName;

  /**
   * Takes the root and 37 views in field order; because many arguments share a type, swapping two
   * LinearLayout or TextView arguments would still compile, so the call in bind must stay aligned
   * with this signature.
   */
  private ActivityMyinformationBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout companyLyName, @NonNull TextView companyTvName,
      @NonNull LinearLayout departmentCompanyLyName, @NonNull TextView departmentCompanyTvName,
      @NonNull LinearLayout departmentLyName, @NonNull TextView departmentTvName,
      @NonNull LinearLayout directSuperiorLyName, @NonNull TextView directSuperiorTvName,
      @NonNull LinearLayout emailLy, @NonNull TextView emailTv, @NonNull LinearLayout groupLyName,
      @NonNull TextView groupTvName, @NonNull LinearLayout jobNumberLyName,
      @NonNull TextView jobNumberTvName, @NonNull TextView mPartTimeDepartment,
      @NonNull SimpleDraweeView myinformationImgAvatar, @NonNull LinearLayout myinformationLyAvatar,
      @NonNull LinearLayout myinformationLyCode, @NonNull LinearLayout myinformationLyCompanyName,
      @NonNull LinearLayout myinformationLyName, @NonNull LinearLayout myinformationLyPhone,
      @NonNull LinearLayout myinformationLyPwd, @NonNull LinearLayout myinformationLySection,
      @NonNull LinearLayout myinformationLyTaxcode, @NonNull LinearLayout myinformationLyWx,
      @NonNull TextView myinformationTvCode, @NonNull TextView myinformationTvCompanyName,
      @NonNull TextView myinformationTvName, @NonNull TextView myinformationTvPhone,
      @NonNull TextView myinformationTvPwd, @NonNull TextView myinformationTvSection,
      @NonNull TextView myinformationTvTaxcode, @NonNull TextView myinformationTvWx,
      @NonNull LinearLayout rankLyName, @NonNull TextView rankTvName,
      @NonNull LinearLayout roleLyName, @NonNull TextView roleTvName) {
    // Plain assignments with no checks, because bind has already rejected every null before
    // calling.
    this.rootView = rootView;
    this.companyLyName = companyLyName;
    this.companyTvName = companyTvName;
    this.departmentCompanyLyName = departmentCompanyLyName;
    this.departmentCompanyTvName = departmentCompanyTvName;
    this.departmentLyName = departmentLyName;
    this.departmentTvName = departmentTvName;
    this.directSuperiorLyName = directSuperiorLyName;
    this.directSuperiorTvName = directSuperiorTvName;
    this.emailLy = emailLy;
    this.emailTv = emailTv;
    this.groupLyName = groupLyName;
    this.groupTvName = groupTvName;
    this.jobNumberLyName = jobNumberLyName;
    this.jobNumberTvName = jobNumberTvName;
    this.mPartTimeDepartment = mPartTimeDepartment;
    this.myinformationImgAvatar = myinformationImgAvatar;
    this.myinformationLyAvatar = myinformationLyAvatar;
    this.myinformationLyCode = myinformationLyCode;
    this.myinformationLyCompanyName = myinformationLyCompanyName;
    this.myinformationLyName = myinformationLyName;
    this.myinformationLyPhone = myinformationLyPhone;
    this.myinformationLyPwd = myinformationLyPwd;
    this.myinformationLySection = myinformationLySection;
    this.myinformationLyTaxcode = myinformationLyTaxcode;
    this.myinformationLyWx = myinformationLyWx;
    this.myinformationTvCode = myinformationTvCode;
    this.myinformationTvCompanyName = myinformationTvCompanyName;
    this.myinformationTvName = myinformationTvName;
    this.myinformationTvPhone = myinformationTvPhone;
    this.myinformationTvPwd = myinformationTvPwd;
    this.myinformationTvSection = myinformationTvSection;
    this.myinformationTvTaxcode = myinformationTvTaxcode;
    this.myinformationTvWx = myinformationTvWx;
    this.rankLyName = rankLyName;
    this.rankTvName = rankTvName;
    this.roleLyName = roleLyName;
    this.roleTvName = roleTvName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyinformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyinformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps one path through bind; with true, inflate
    // would return the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.activity_myinformation, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs 37 findViewById searches of the tree, so call it once per inflated tree and keep the
   * returned binding rather than binding again.
   */
  @NonNull
  public static ActivityMyinformationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first view that is missing.
    int id;
    // Lookups run in alphabetical order of id name, and that order alone decides which id the
    // exception names when several views are missing.
    missingId: {
      id = R.id.company_ly_name;
      LinearLayout companyLyName = rootView.findViewById(id);
      if (companyLyName == null) {
        break missingId;
      }

      id = R.id.company_tv_name;
      TextView companyTvName = rootView.findViewById(id);
      if (companyTvName == null) {
        break missingId;
      }

      id = R.id.department_company_ly_name;
      LinearLayout departmentCompanyLyName = rootView.findViewById(id);
      if (departmentCompanyLyName == null) {
        break missingId;
      }

      id = R.id.department_company_tv_name;
      TextView departmentCompanyTvName = rootView.findViewById(id);
      if (departmentCompanyTvName == null) {
        break missingId;
      }

      id = R.id.department_ly_name;
      LinearLayout departmentLyName = rootView.findViewById(id);
      if (departmentLyName == null) {
        break missingId;
      }

      id = R.id.department_tv_name;
      TextView departmentTvName = rootView.findViewById(id);
      if (departmentTvName == null) {
        break missingId;
      }

      id = R.id.direct_superior_ly_name;
      LinearLayout directSuperiorLyName = rootView.findViewById(id);
      if (directSuperiorLyName == null) {
        break missingId;
      }

      id = R.id.direct_superior_tv_name;
      TextView directSuperiorTvName = rootView.findViewById(id);
      if (directSuperiorTvName == null) {
        break missingId;
      }

      id = R.id.email_ly;
      LinearLayout emailLy = rootView.findViewById(id);
      if (emailLy == null) {
        break missingId;
      }

      id = R.id.email_tv;
      TextView emailTv = rootView.findViewById(id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.group_ly_name;
      LinearLayout groupLyName = rootView.findViewById(id);
      if (groupLyName == null) {
        break missingId;
      }

      id = R.id.group_tv_name;
      TextView groupTvName = rootView.findViewById(id);
      if (groupTvName == null) {
        break missingId;
      }

      id = R.id.job_number_ly_name;
      LinearLayout jobNumberLyName = rootView.findViewById(id);
      if (jobNumberLyName == null) {
        break missingId;
      }

      id = R.id.job_number_tv_name;
      TextView jobNumberTvName = rootView.findViewById(id);
      if (jobNumberTvName == null) {
        break missingId;
      }

      // Uppercase letters sort before lowercase ones, which is why mPartTimeDepartment is checked
      // before the myinformation ids.
      id = R.id.mPartTimeDepartment;
      TextView mPartTimeDepartment = rootView.findViewById(id);
      if (mPartTimeDepartment == null) {
        break missingId;
      }

      id = R.id.myinformation_img_avatar;
      // The lookup is typed by this local variable, so a different view class under this id throws
      // ClassCastException here rather than taking the null break.
      SimpleDraweeView myinformationImgAvatar = rootView.findViewById(id);
      if (myinformationImgAvatar == null) {
        break missingId;
      }

      id = R.id.myinformation_ly_avatar;
      LinearLayout myinformationLyAvatar = rootView.findViewById(id);
      if (myinformationLyAvatar == null) {
        break missingId;
      }

      id = R.id.myinformation_ly_code;
      LinearLayout myinformationLyCode = rootView.findViewById(id);
      if (myinformationLyCode == null) {
        break missingId;
      }

      id = R.id.myinformation_ly_company_name;
      LinearLayout myinformationLyCompanyName = rootView.findViewById(id);
      if (myinformationLyCompanyName == null) {
        break missingId;
      }

      id = R.id.myinformation_ly_name;
      LinearLayout myinformationLyName = rootView.findViewById(id);
      if (myinformationLyName == null) {
        break missingId;
      }

      id = R.id.myinformation_ly_phone;
      LinearLayout myinformationLyPhone = rootView.findViewById(id);
      if (myinformationLyPhone == null) {
        break missingId;
      }

      id = R.id.myinformation_ly_pwd;
      LinearLayout myinformationLyPwd = rootView.findViewById(id);
      if (myinformationLyPwd == null) {
        break missingId;
      }

      id = R.id.myinformation_ly_section;
      LinearLayout myinformationLySection = rootView.findViewById(id);
      if (myinformationLySection == null) {
        break missingId;
      }

      id = R.id.myinformation_ly_taxcode;
      LinearLayout myinformationLyTaxcode = rootView.findViewById(id);
      if (myinformationLyTaxcode == null) {
        break missingId;
      }

      id = R.id.myinformation_ly_wx;
      LinearLayout myinformationLyWx = rootView.findViewById(id);
      if (myinformationLyWx == null) {
        break missingId;
      }

      id = R.id.myinformation_tv_code;
      TextView myinformationTvCode = rootView.findViewById(id);
      if (myinformationTvCode == null) {
        break missingId;
      }

      id = R.id.myinformation_tv_company_name;
      TextView myinformationTvCompanyName = rootView.findViewById(id);
      if (myinformationTvCompanyName == null) {
        break missingId;
      }

      id = R.id.myinformation_tv_name;
      TextView myinformationTvName = rootView.findViewById(id);
      if (myinformationTvName == null) {
        break missingId;
      }

      id = R.id.myinformation_tv_phone;
      TextView myinformationTvPhone = rootView.findViewById(id);
      if (myinformationTvPhone == null) {
        break missingId;
      }

      id = R.id.myinformation_tv_pwd;
      TextView myinformationTvPwd = rootView.findViewById(id);
      if (myinformationTvPwd == null) {
        break missingId;
      }

      id = R.id.myinformation_tv_section;
      TextView myinformationTvSection = rootView.findViewById(id);
      if (myinformationTvSection == null) {
        break missingId;
      }

      id = R.id.myinformation_tv_taxcode;
      TextView myinformationTvTaxcode = rootView.findViewById(id);
      if (myinformationTvTaxcode == null) {
        break missingId;
      }

      id = R.id.myinformation_tv_wx;
      TextView myinformationTvWx = rootView.findViewById(id);
      if (myinformationTvWx == null) {
        break missingId;
      }

      id = R.id.rank_ly_name;
      LinearLayout rankLyName = rootView.findViewById(id);
      if (rankLyName == null) {
        break missingId;
      }

      id = R.id.rank_tv_name;
      TextView rankTvName = rootView.findViewById(id);
      if (rankTvName == null) {
        break missingId;
      }

      id = R.id.role_ly_name;
      LinearLayout roleLyName = rootView.findViewById(id);
      if (roleLyName == null) {
        break missingId;
      }

      // Last check; getting past it means all 37 lookups found a view.
      id = R.id.role_tv_name;
      TextView roleTvName = rootView.findViewById(id);
      if (roleTvName == null) {
        break missingId;
      }

      // Arguments mirror the constructor's order exactly; the cast throws ClassCastException if
      // bind is handed a tree whose root is not a NestedScrollView.
      return new ActivityMyinformationBinding((NestedScrollView) rootView, companyLyName,
          companyTvName, departmentCompanyLyName, departmentCompanyTvName, departmentLyName,
          departmentTvName, directSuperiorLyName, directSuperiorTvName, emailLy, emailTv,
          groupLyName, groupTvName, jobNumberLyName, jobNumberTvName, mPartTimeDepartment,
          myinformationImgAvatar, myinformationLyAvatar, myinformationLyCode,
          myinformationLyCompanyName, myinformationLyName, myinformationLyPhone, myinformationLyPwd,
          myinformationLySection, myinformationLyTaxcode, myinformationLyWx, myinformationTvCode,
          myinformationTvCompanyName, myinformationTvName, myinformationTvPhone, myinformationTvPwd,
          myinformationTvSection, myinformationTvTaxcode, myinformationTvWx, rankLyName, rankTvName,
          roleLyName, roleTvName);
    }
    // Only reached through a break, with id holding the failed lookup; getResourceName turns it
    // into package:type/entry text, so a missing email_tv gives a message ending in id/email_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
