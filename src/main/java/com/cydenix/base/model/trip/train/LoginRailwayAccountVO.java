/*
 * Serializable request for logging into a railway account: account number, password, a login mode
 * code and an optional verification code. The nested LoginModel constants are the mode values the
 * code names.
 */
package com.cydenix.base.model.trip.train;

import java.io.Serializable;

public class LoginRailwayAccountVO implements Serializable {

    private String accountNo;

    private String accountPwd;

    /**
     * Expected to hold one of the LoginModel string codes, "0" or "2". The setter accepts any
     * string without checking it.
     */
    private String loginModel;

    /**
     * Needed only for the verification login mode. The default mode can leave it null.
     */
    private String validCode;

    public String getAccountNo() {
        return accountNo;
    }

    public String getAccountPwd() {
        return accountPwd;
    }

    public String getLoginModel() {
        return loginModel;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAccountPwd(String accountPwd) {
        this.accountPwd = accountPwd;
    }

    public void setLoginModel(String loginModel) {
        this.loginModel = loginModel;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    @Override
    public String toString() {
        return "LoginRailwayAccountVO{" +
                "accountNo='" + accountNo + '\'' +
                ", accountPwd='" + accountPwd + '\'' +
                ", loginModel='" + loginModel + '\'' +
                ", validCode='" + validCode + '\'' +
                '}';
    }

    /**
     * The modes are String constants, not ints, so compare them with equals. A loginModel built at
     * runtime is not the same reference as the constant, so == is unreliable.
     */
    public interface LoginModel {
        /**
         * 默认登录方式
         */
        String DEFAULT_LOGIN = "0";
        /**
         * 登录验证登录方式
         */
        String VERIFY_LOGIN = "2";

    }
}
