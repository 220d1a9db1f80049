/*
 * Gives typed access to the 20 child views of the activity_register layout, whose top element is a
 * LinearLayout. The inflate overloads build the view tree and hand its root to bind. bind looks up
 * each child by id in a fixed order and, on the first one not found, throws with that id's
 * resource name. An instance therefore exists only when all 20 were found, and its public fields
 * point at the live views in that tree. getRoot returns the root to set as content.
 */
package com.cydenix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.widget.ClearEditText;
import com.cydenix.mine.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four mLine fields are typed as plain View, so any widget the layout places under those ids
   * is accepted with no type check.
   */
  @NonNull
  public final View mLine1;

  @NonNull
  public final View mLine2;

  @NonNull
  public final View mLine3;

  @NonNull
  public final View mLine4;

  /**
   * Seven fields use ClearEditText from com.cydenix.components.widget. If a layout put a plain
   * EditText under one of these ids, the cast in bind would fail with ClassCastException.
   */
  @NonNull
  public final ClearEditText registerEtCode;

  /**
   * Company name is the only text entry typed as AutoCompleteTextView rather than ClearEditText,
   * so its lookup casts to that class.
   */
  @NonNull
  public final AutoCompleteTextView registerEtCompanyName;

  @NonNull
  public final ClearEditText registerEtInvitationCode;

  @NonNull
  public final ClearEditText registerEtName;

  @NonNull
  public final ClearEditText registerEtNewpwd;

  @NonNull
  public final ClearEditText registerEtPhone;

  @NonNull
  public final ClearEditText registerEtPwd;

  @NonNull
  public final ClearEditText registerEtTaxpayerNumber;

  @NonNull
  public final ImageView registerIcCheck;

  @NonNull
  public final LinearLayout registerLayoutProtocal;

  @NonNull
  public final TextView registerTvBack;

  @NonNull
  public final TextView registerTvProtocal;

  @NonNull
  public final TextView registerTvRegister;

  @NonNull
  public final TextView registerTvSendcode;

  @NonNull
  public final TextView registerTvUserProtocal;

  @NonNull
  public final TextView regiterTvTitle;

  /**
   * Private, and called only from bind after every lookup succeeded. Many neighbouring parameters
   * share a type, so swapping two arguments in bind would still compile but wire the wrong view to
   * a field; keep the two orders matched.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull View mLine1,
      @NonNull View mLine2, @NonNull View mLine3, @NonNull View mLine4,
      @NonNull ClearEditText registerEtCode, @NonNull AutoCompleteTextView registerEtCompanyName,
      @NonNull ClearEditText registerEtInvitationCode, @NonNull ClearEditText registerEtName,
      @NonNull ClearEditText registerEtNewpwd, @NonNull ClearEditText registerEtPhone,
      @NonNull ClearEditText registerEtPwd, @NonNull ClearEditText registerEtTaxpayerNumber,
      @NonNull ImageView registerIcCheck, @NonNull LinearLayout registerLayoutProtocal,
      @NonNull TextView registerTvBack, @NonNull TextView registerTvProtocal,
      @NonNull TextView registerTvRegister, @NonNull TextView registerTvSendcode,
      @NonNull TextView registerTvUserProtocal, @NonNull TextView regiterTvTitle) {
    this.rootView = rootView;
    this.mLine1 = mLine1;
    this.mLine2 = mLine2;
    this.mLine3 = mLine3;
    this.mLine4 = mLine4;
    this.registerEtCode = registerEtCode;
    this.registerEtCompanyName = registerEtCompanyName;
    this.registerEtInvitationCode = registerEtInvitationCode;
    this.registerEtName = registerEtName;
    this.registerEtNewpwd = registerEtNewpwd;
    this.registerEtPhone = registerEtPhone;
    this.registerEtPwd = registerEtPwd;
    this.registerEtTaxpayerNumber = registerEtTaxpayerNumber;
    this.registerIcCheck = registerIcCheck;
    this.registerLayoutProtocal = registerLayoutProtocal;
    this.registerTvBack = registerTvBack;
    this.registerTvProtocal = registerTvProtocal;
    this.registerTvRegister = registerTvRegister;
    this.registerTvSendcode = registerTvSendcode;
    this.registerTvUserProtocal = registerTvUserProtocal;
    this.regiterTvTitle = regiterTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself. Any attaching
    // is done by hand below, so bind still receives that root and not the parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // The parent is nullable in the signature, but with attachToParent true a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. The order of these lookups decides
      // which view is reported when several are missing; with mLine3 and register_et_pwd both
      // absent, the message names mLine3.
      id = R.id.mLine1;
      View mLine1 = rootView.findViewById(id);
      if (mLine1 == null) {
        break missingId;
      }

      id = R.id.mLine2;
      View mLine2 = rootView.findViewById(id);
      if (mLine2 == null) {
        break missingId;
      }

      id = R.id.mLine3;
      View mLine3 = rootView.findViewById(id);
      if (mLine3 == null) {
        break missingId;
      }

      id = R.id.mLine4;
      View mLine4 = rootView.findViewById(id);
      if (mLine4 == null) {
        break missingId;
      }

      id = R.id.register_et_code;
      // The declared type sets the generic return type of findViewById. A view of an unrelated
      // class under this id therefore throws ClassCastException here, not the missing-view error.
      ClearEditText registerEtCode = rootView.findViewById(id);
      if (registerEtCode == null) {
        break missingId;
      }

      id = R.id.register_et_company_name;
      AutoCompleteTextView registerEtCompanyName = rootView.findViewById(id);
      if (registerEtCompanyName == null) {
        break missingId;
      }

      id = R.id.register_et_invitation_code;
      ClearEditText registerEtInvitationCode = rootView.findViewById(id);
      if (registerEtInvitationCode == null) {
        break missingId;
      }

      id = R.id.register_et_name;
      ClearEditText registerEtName = rootView.findViewById(id);
      if (registerEtName == null) {
        break missingId;
      }

      id = R.id.register_et_newpwd;
      ClearEditText registerEtNewpwd = rootView.findViewById(id);
      if (registerEtNewpwd == null) {
        break missingId;
      }

      id = R.id.register_et_phone;
      ClearEditText registerEtPhone = rootView.findViewById(id);
      if (registerEtPhone == null) {
        break missingId;
      }

      id = R.id.register_et_pwd;
      ClearEditText registerEtPwd = rootView.findViewById(id);
      if (registerEtPwd == null) {
        break missingId;
      }

      id = R.id.register_et_taxpayer_number;
      ClearEditText registerEtTaxpayerNumber = rootView.findViewById(id);
      if (registerEtTaxpayerNumber == null) {
        break missingId;
      }

      id = R.id.register_ic_check;
      ImageView registerIcCheck = rootView.findViewById(id);
      if (registerIcCheck == null) {
        break missingId;
      }

      id = R.id.register_layout_protocal;
      LinearLayout registerLayoutProtocal = rootView.findViewById(id);
      if (registerLayoutProtocal == null) {
        break missingId;
      }

      id = R.id.register_tv_back;
      TextView registerTvBack = rootView.findViewById(id);
      if (registerTvBack == null) {
        break missingId;
      }

      id = R.id.register_tv_protocal;
      TextView registerTvProtocal = rootView.findViewById(id);
      if (registerTvProtocal == null) {
        break missingId;
      }

      id = R.id.register_tv_register;
      TextView registerTvRegister = rootView.findViewById(id);
      if (registerTvRegister == null) {
        break missingId;
      }

      id = R.id.register_tv_sendcode;
      TextView registerTvSendcode = rootView.findViewById(id);
      if (registerTvSendcode == null) {
        break missingId;
      }

      id = R.id.register_tv_user_protocal;
      TextView registerTvUserProtocal = rootView.findViewById(id);
      if (registerTvUserProtocal == null) {
        break missingId;
      }

      id = R.id.regiter_tv_title;
      TextView regiterTvTitle = rootView.findViewById(id);
      if (regiterTvTitle == null) {
        break missingId;
      }

      // The cast holds only when the layout's top element is a LinearLayout or a subclass of it.
      // Otherwise ClassCastException is thrown after all 20 lookups have passed.
      return new ActivityRegisterBinding((LinearLayout) rootView, mLine1, mLine2, mLine3, mLine4,
          registerEtCode, registerEtCompanyName, registerEtInvitationCode, registerEtName,
          registerEtNewpwd, registerEtPhone, registerEtPwd, registerEtTaxpayerNumber,
          registerIcCheck, registerLayoutProtocal, registerTvBack, registerTvProtocal,
          registerTvRegister, registerTvSendcode, registerTvUserProtocal, regiterTvTitle);
    }
    // Reached only through a break, so id still holds the first id that was not found.
    // getResourceName renders it as a package:id/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, so a catch written for resource exceptions will
    // not intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
