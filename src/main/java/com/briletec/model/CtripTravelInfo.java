/*
 * Carries a status code, a url, an expire string and one nested SignInfoEntity of seven sign-in
 * strings, reached only through getters and setters. No value is checked, parsed or derived: each
 * getter returns what its setter last stored, or the default (0 for status, null for the rest)
 * when nothing was set.
 */
package com.briletec.model;

import java.io.Serializable;

public class CtripTravelInfo implements Serializable {

    /**
     * A plain int, so an unset status reads 0; no range is enforced here.
     */
    private int status;
    private String url;
    /**
     * Kept as text; this class does no date parsing or format check on it.
     */
    private String expire;
    private SignInfoEntity signInfo;

    public String getExpire() {
        return expire;
    }

    public SignInfoEntity getSignInfo() {
        return signInfo;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setSignInfo(SignInfoEntity signInfo) {
        this.signInfo = signInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A non-static inner class: each instance is bound to an enclosing object of the outer class
     * and is created as outer.new SignInfoEntity(), not with a bare new from outside that
     * instance.
     */
    public class SignInfoEntity implements Serializable {

        private String accessuserid;
        private String appid;
        private String employeeid;
        private String initpage;
        private String signature;
        private String token;
        private String endorsementID;

        public String getAccessuserid() {
            return accessuserid;
        }

        public String getAppid() {
            return appid;
        }

        public String getEmployeeid() {
            return employeeid;
        }

        public String getEndorsementID() {
            return endorsementID;
        }

        public String getInitpage() {
            return initpage;
        }

        public String getSignature() {
            return signature;
        }

        public String getToken() {
            return token;
        }

        public void setAccessuserid(String accessuserid) {
            this.accessuserid = accessuserid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setEmployeeid(String employeeid) {
            this.employeeid = employeeid;
        }

        public void setEndorsementID(String endorsementID) {
            this.endorsementID = endorsementID;
        }

        public void setInitpage(String initpage) {
            this.initpage = initpage;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
