/*
 * Serializable snapshot of a railway account: holder name, account number and password, contact
 * email and mobile with their verification statuses, and whether the account is logged in. State
 * changes only through the setters, and toString renders every field for logging.
 */
package com.cydenix.base.model.trip.train;

import java.io.Serializable;

public class LoginRailwayAccountDTO implements Serializable {

  /**
   * Constant label naming this class. It is independent of any instance and is not serialized.
   */
  public static final String TAG = "LoginRailwayAccountDTO";

    private String accountName; //铁路账号用户姓名

    private String accountNo; //铁路账号

    private String accountPwd; //铁路密码

    private String email; //邮箱

    /**
     * Status kept as a free-form string rather than a boolean or enum, so its allowed values are
     * not checked here. The same holds for mobileStatus.
     */
    private String emailStatus;

    /**
     * The only boolean field. It defaults to false and is exposed through isLoginStatus rather
     * than a get-prefixed accessor.
     */
    private boolean loginStatus;

    private String mobileNo; //手机号

    private String mobileStatus;

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountPwd() {
        return accountPwd;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailStatus() {
        return emailStatus;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getMobileStatus() {
        return mobileStatus;
    }

    /**
     * Uses the is-prefix that bean conventions expect for a primitive boolean, so reflection-based
     * mappers pair it with setLoginStatus.
     */
    public boolean isLoginStatus() {
        return loginStatus;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAccountPwd(String accountPwd) {
        this.accountPwd = accountPwd;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailStatus(String emailStatus) {
        this.emailStatus = emailStatus;
    }

    public void setLoginStatus(boolean loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setMobileStatus(String mobileStatus) {
        this.mobileStatus = mobileStatus;
    }

    @Override
    public String toString() {
        return "LoginRailwayAccountDTO{" +
                "accountName='" + accountName + '\'' +
                ", accountNo='" + accountNo + '\'' +
                ", accountPwd='" + accountPwd + '\'' +
                ", email='" + email + '\'' +
                ", emailStatus='" + emailStatus + '\'' +
                ", loginStatus=" + loginStatus +
                ", mobileNo='" + mobileNo + '\'' +
                ", mobileStatus='" + mobileStatus + '\'' +
                '}';
    }
}
