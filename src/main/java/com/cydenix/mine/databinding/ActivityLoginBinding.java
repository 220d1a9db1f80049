/*
 * Binds the activity_login layout: a LinearLayout root and nineteen child views, including the
 * phone, password and code inputs, a row of TextViews, image views and two plain Views. inflate
 * inflates the layout and passes the root to bind. bind looks up each child by id in field order
 * and either builds the instance with all of them or throws NullPointerException naming the first
 * one not found. Since the constructor is reachable only from bind, every public field of an
 * instance refers to a view that exists in the bound hierarchy.
 */
package com.cydenix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.widget.ClearEditText;
import com.cydenix.mine.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot. bind casts the root it
   * receives to LinearLayout, so binding a root of another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final LinearLayout layoutTitle;

  /**
   * An AppCompatEditText, while the phone and password inputs are ClearEditText. findViewById is
   * generic, so each assignment in bind casts to the declared type; changing the widget class in
   * the layout without changing this field makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatEditText loginEdCode;

  @NonNull
  public final ClearEditText loginEtPhone;

  @NonNull
  public final ClearEditText loginEtPwd;

  @NonNull
  public final RelativeLayout loginLyCode;

  @NonNull
  public final TextView loginTvCode;

  @NonNull
  public final TextView loginTvCodeType;

  @NonNull
  public final TextView loginTvForgotPwd;

  @NonNull
  public final TextView loginTvLogin;

  @NonNull
  public final TextView loginTvPwd;

  @NonNull
  public final TextView loginTvRegister;

  @NonNull
  public final TextView loginTvWx;

  @NonNull
  public final ImageView registerIcCheck;

  @NonNull
  public final LinearLayout registerLayoutProtocal;

  @NonNull
  public final TextView registerTvProtocal;

  @NonNull
  public final TextView registerTvUserProtocal;

  /**
   * Typed as plain View, so any widget at view_tv_code_type_line satisfies the lookup.
   */
  @NonNull
  public final View viewTvCodeTypeLine;

  @NonNull
  public final View viewTvPwdLine;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument has already passed
   * bind's null checks.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSetting,
      @NonNull LinearLayout layoutTitle, @NonNull AppCompatEditText loginEdCode,
      @NonNull ClearEditText loginEtPhone, @NonNull ClearEditText loginEtPwd,
      @NonNull RelativeLayout loginLyCode, @NonNull TextView loginTvCode,
      @NonNull TextView loginTvCodeType, @NonNull TextView loginTvForgotPwd,
      @NonNull TextView loginTvLogin, @NonNull TextView loginTvPwd,
      @NonNull TextView loginTvRegister, @NonNull TextView loginTvWx,
      @NonNull ImageView registerIcCheck, @NonNull LinearLayout registerLayoutProtocal,
      @NonNull TextView registerTvProtocal, @NonNull TextView registerTvUserProtocal,
      @NonNull View viewTvCodeTypeLine, @NonNull View viewTvPwdLine) {
    this.rootView = rootView;
    this.imgSetting = imgSetting;
    this.layoutTitle = layoutTitle;
    this.loginEdCode = loginEdCode;
    this.loginEtPhone = loginEtPhone;
    this.loginEtPwd = loginEtPwd;
    this.loginLyCode = loginLyCode;
    this.loginTvCode = loginTvCode;
    this.loginTvCodeType = loginTvCodeType;
    this.loginTvForgotPwd = loginTvForgotPwd;
    this.loginTvLogin = loginTvLogin;
    this.loginTvPwd = loginTvPwd;
    this.loginTvRegister = loginTvRegister;
    this.loginTvWx = loginTvWx;
    this.registerIcCheck = registerIcCheck;
    this.registerLayoutProtocal = registerLayoutProtocal;
    this.registerTvProtocal = registerTvProtocal;
    this.registerTvUserProtocal = registerTvUserProtocal;
    this.viewTvCodeTypeLine = viewTvCodeTypeLine;
    this.viewTvPwdLine = viewTvPwdLine;
  }

  /**
   * Returns the stored LinearLayout itself, narrowing the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's XML layout params are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. When attachToParent is true, addView
    // attaches the root once, and a null parent at that point throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block gives every failed check one shared exit. A break skips the constructor
    // call and falls through to the throw, with id still set to the lookup that failed.
    missingId: {
      // Lookups run in field order, which decides the id that gets reported. If both img_setting
      // and login_tv_wx are missing, only img_setting appears in the message.
      id = R.id.img_setting;
      ImageView imgSetting = rootView.findViewById(id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.login_ed_code;
      AppCompatEditText loginEdCode = rootView.findViewById(id);
      if (loginEdCode == null) {
        break missingId;
      }

      id = R.id.login_et_phone;
      ClearEditText loginEtPhone = rootView.findViewById(id);
      if (loginEtPhone == null) {
        break missingId;
      }

      id = R.id.login_et_pwd;
      ClearEditText loginEtPwd = rootView.findViewById(id);
      if (loginEtPwd == null) {
        break missingId;
      }

      id = R.id.login_ly_code;
      RelativeLayout loginLyCode = rootView.findViewById(id);
      if (loginLyCode == null) {
        break missingId;
      }

      id = R.id.login_tv_code;
      TextView loginTvCode = rootView.findViewById(id);
      if (loginTvCode == null) {
        break missingId;
      }

      id = R.id.login_tv_code_type;
      TextView loginTvCodeType = rootView.findViewById(id);
      if (loginTvCodeType == null) {
        break missingId;
      }

      id = R.id.login_tv_forgot_pwd;
      TextView loginTvForgotPwd = rootView.findViewById(id);
      if (loginTvForgotPwd == null) {
        break missingId;
      }

      id = R.id.login_tv_login;
      TextView loginTvLogin = rootView.findViewById(id);
      if (loginTvLogin == null) {
        break missingId;
      }

      id = R.id.login_tv_pwd;
      TextView loginTvPwd = rootView.findViewById(id);
      if (loginTvPwd == null) {
        break missingId;
      }

      id = R.id.login_tv_register;
      TextView loginTvRegister = rootView.findViewById(id);
      if (loginTvRegister == null) {
        break missingId;
      }

      id = R.id.login_tv_wx;
      TextView loginTvWx = rootView.findViewById(id);
      if (loginTvWx == null) {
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

      id = R.id.register_tv_protocal;
      TextView registerTvProtocal = rootView.findViewById(id);
      if (registerTvProtocal == null) {
        break missingId;
      }

      id = R.id.register_tv_user_protocal;
      TextView registerTvUserProtocal = rootView.findViewById(id);
      if (registerTvUserProtocal == null) {
        break missingId;
      }

      id = R.id.view_tv_code_type_line;
      View viewTvCodeTypeLine = rootView.findViewById(id);
      if (viewTvCodeTypeLine == null) {
        break missingId;
      }

      id = R.id.view_tv_pwd_line;
      View viewTvPwdLine = rootView.findViewById(id);
      if (viewTvPwdLine == null) {
        break missingId;
      }

      // All nineteen lookups succeeded by this point. Arguments must keep the constructor's
      // parameter order: many neighbours share the TextView type, so a swap would still compile.
      return new ActivityLoginBinding((LinearLayout) rootView, imgSetting, layoutTitle, loginEdCode,
          loginEtPhone, loginEtPwd, loginLyCode, loginTvCode, loginTvCodeType, loginTvForgotPwd,
          loginTvLogin, loginTvPwd, loginTvRegister, loginTvWx, registerIcCheck,
          registerLayoutProtocal, registerTvProtocal, registerTvUserProtocal, viewTvCodeTypeLine,
          viewTvPwdLine);
    }
    // getResourceName yields the full package:type/entry name of the id, so the message identifies
    // the missing view as named in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
