/*
 * Holds app-wide configuration values (URLs, on/off codes, message texts, version strings, banner
 * entries, a bank list and a string map) as plain fields with getters and setters. Only
 * isRealanme, toString and clone do more than read or write one field. Instances are Serializable
 * and Cloneable, and clone relies on Object.clone, so a copy is shallow: it shares the same
 * BANK_LIST, IM_BIZ map and BannerInfo objects with the original. A change made to one of those
 * shared objects through either instance shows up in both.
 */
package com.cydenix.base.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppConfigInfo implements Serializable, Cloneable {

    private String DOWNLOAD_URL;//apk强制下载地址
    private String GENSEE_DOMAIN;//CC直播地址
    /**
     * Int field, so it reads 0 ("no" in the code list) until a setter stores another value.
     */
    private int LIVE_AUDIO_AVAILABLE;//是否可用语音直播 1是，0否
    private String MICRO_CREATE_MSG;//超过3个不能创建微诊所 弹窗提示信息
    private String REALNAME_URL;//实名认证url
    private BannerInfo HOME_AD;//app图片广告条
    private BannerInfo AD;//app图片广告条
    private String USAGE_GUIDANCE_PAGE_URL;//视频问诊使用指导页面URL
    /**
     * Holds 0 until setCAMERA_CLOSABLE runs, and nothing in this class reads or interprets the
     * code, so callers compare against the listed values themselves.
     */
    private int CAMERA_CLOSABLE;//拍摄界面是否显示关闭按钮  1是（默认值） 2否
    private String WHATS_NEW;//新特性描述
    private int IS_REALNAME;//是否实名：1是，0否
    private String WECHAT_SHARE_URL;//微信分享页的域名
    private String DOCTOR_INVITE_REWARD_MSG;//医生邀请医生提示文案
    private String DOCTOR_AUDIT_REWARD_MSG;//医生认证通过文案
    private String LIVE_DISABLE_MESSAGE;//无权限进入教学直播间时的toast文案
    /**
     * Starts as an empty list, so getBANK_LIST returns non-null until setBANK_LIST replaces it;
     * that setter stores whatever reference it gets, including null.
     */
    private List<String> BANK_LIST = new ArrayList<String>();//可提现银行卡列表
    private String IM_STATUS;//IM消息总开关：inApp、inPush、inBoth
    /**
     * Plain int with no unit conversion or range check here; 0 until set.
     */
    private int CASH_QUOTA;//每次提现最小金额
    private String QA_URL;//在线问答地址
    private String SERVICE_PHONE; //服务电话
    private String DOMAIN_NAME;//医税通接口域名
    private String domainUrl;//域名
    private String versionNumber;//版本号
    private String QRCODE_DOMAIN;//域名

    public BannerInfo getAD() {
        return AD;
    }

    public List<String> getBANK_LIST() {
        return BANK_LIST;
    }

    public int getCAMERA_CLOSABLE() {
        return CAMERA_CLOSABLE;
    }

    public int getCASH_QUOTA() {
        return CASH_QUOTA;
    }

    public String getDOCTOR_AUDIT_REWARD_MSG() {
        return DOCTOR_AUDIT_REWARD_MSG;
    }

    public String getDOCTOR_INVITE_REWARD_MSG() {
        return DOCTOR_INVITE_REWARD_MSG;
    }

    public String getDOWNLOAD_URL() {
        return DOWNLOAD_URL;
    }

    /**
     * Unlike most accessors, this pair exposes DOMAIN_NAME under a camelCase name,
     * getDomainName/setDomainName.
     */
    public String getDomainName() {
        return DOMAIN_NAME;
    }

    public String getDomainUrl() {
        return domainUrl;
    }

    public String getGENSEE_DOMAIN() {
        return GENSEE_DOMAIN;
    }

    public BannerInfo getHOME_AD() {
        return HOME_AD;
    }

    public int getIS_REALNAME() {
        return IS_REALNAME;
    }

    public String getIM_STATUS() {
        return IM_STATUS;
    }

    public int getLIVE_AUDIO_AVAILABLE() {
        return LIVE_AUDIO_AVAILABLE;
    }

    public String getLIVE_DISABLE_MESSAGE() {
        return LIVE_DISABLE_MESSAGE;
    }

    public String getMICRO_CREATE_MSG() {
        return MICRO_CREATE_MSG;
    }

    public String getQA_URL() {
        return QA_URL;
    }

    public String getQRCODE_DOMAIN() {
        return QRCODE_DOMAIN;
    }

    public String getREALNAME_URL() {
        return REALNAME_URL;
    }

    public String getSERVICE_PHONE() {
        return SERVICE_PHONE;
    }

    public String getUSAGE_GUIDANCE_PAGE_URL() {
        return USAGE_GUIDANCE_PAGE_URL;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public String getWECHAT_SHARE_URL() {
        return WECHAT_SHARE_URL;
    }

    public String getWHATS_NEW() {
        return WHATS_NEW;
    }

    /**
     * True only when IS_REALNAME is exactly 1; an unset field (0), 0, or any other code such as 2
     * gives false.
     */
    public boolean isRealanme() {
        return IS_REALNAME == 1;
    }


    public void setAD(BannerInfo AD) {
        this.AD = AD;
    }

    /**
     * Stores the caller's list itself, so later changes to that list through the caller's
     * reference show up here.
     */
    public void setBANK_LIST(List<String> BANK_LIST) {
        this.BANK_LIST = BANK_LIST;
    }

    public void setCAMERA_CLOSABLE(int CAMERA_CLOSABLE) {
        this.CAMERA_CLOSABLE = CAMERA_CLOSABLE;
    }

    public void setCASH_QUOTA(int CASH_QUOTA) {
        this.CASH_QUOTA = CASH_QUOTA;
    }

    public void setDOCTOR_AUDIT_REWARD_MSG(String DOCTOR_AUDIT_REWARD_MSG) {
        this.DOCTOR_AUDIT_REWARD_MSG = DOCTOR_AUDIT_REWARD_MSG;
    }

    public void setDOCTOR_INVITE_REWARD_MSG(String DOCTOR_INVITE_REWARD_MSG) {
        this.DOCTOR_INVITE_REWARD_MSG = DOCTOR_INVITE_REWARD_MSG;
    }

    public void setDOWNLOAD_URL(String DOWNLOAD_URL) {
        this.DOWNLOAD_URL = DOWNLOAD_URL;
    }

    public void setDomainName(String domainName) {
        DOMAIN_NAME = domainName;
    }

    public void setDomainUrl(String domainUrl) {
        this.domainUrl = domainUrl;
    }

    public void setGENSEE_DOMAIN(String GENSEE_DOMAIN) {
        this.GENSEE_DOMAIN = GENSEE_DOMAIN;
    }

    public void setHOME_AD(BannerInfo HOME_AD) {
        this.HOME_AD = HOME_AD;
    }

    public void setIS_REALNAME(int IS_REALNAME) {
        this.IS_REALNAME = IS_REALNAME;
    }

    public void setIM_STATUS(String IM_STATUS) {
        this.IM_STATUS = IM_STATUS;
    }

    public void setLIVE_AUDIO_AVAILABLE(int LIVE_AUDIO_AVAILABLE) {
        this.LIVE_AUDIO_AVAILABLE = LIVE_AUDIO_AVAILABLE;
    }

    public void setLIVE_DISABLE_MESSAGE(String LIVE_DISABLE_MESSAGE) {
        this.LIVE_DISABLE_MESSAGE = LIVE_DISABLE_MESSAGE;
    }

    public void setMICRO_CREATE_MSG(String MICRO_CREATE_MSG) {
        this.MICRO_CREATE_MSG = MICRO_CREATE_MSG;
    }

    public void setQA_URL(String QA_URL) {
        this.QA_URL = QA_URL;
    }

    public void setQRCODE_DOMAIN(String QRCODE_DOMAIN) {
        this.QRCODE_DOMAIN = QRCODE_DOMAIN;
    }

    public void setREALNAME_URL(String REALNAME_URL) {
        this.REALNAME_URL = REALNAME_URL;
    }

    public void setSERVICE_PHONE(String SERVICE_PHONE) {
        this.SERVICE_PHONE = SERVICE_PHONE;
    }

    public void setUSAGE_GUIDANCE_PAGE_URL(String USAGE_GUIDANCE_PAGE_URL) {
        this.USAGE_GUIDANCE_PAGE_URL = USAGE_GUIDANCE_PAGE_URL;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public void setWECHAT_SHARE_URL(String WECHAT_SHARE_URL) {
        this.WECHAT_SHARE_URL = WECHAT_SHARE_URL;
    }

    public void setWHATS_NEW(String WHATS_NEW) {
        this.WHATS_NEW = WHATS_NEW;
    }

    private String LATEST_VERSION;//最新版本
    private String OTA_VERSION;//加固版本
    private String TS;//越狱
    /**
     * Unlike BANK_LIST this map has no initial value, so getIM_BIZ returns null until setIM_BIZ is
     * called.
     */
    private Map<String, String> IM_BIZ;

    public String getLATEST_VERSION() {
        return LATEST_VERSION;
    }

    public Map<String, String> getIM_BIZ() {
        return IM_BIZ;
    }

    /**
     * Reads MD5, which is declared further down; Java instance fields can be used anywhere in the
     * class regardless of declaration order.
     */
    public String getMD5() {
        return MD5;
    }

    public String getOTA_VERSION() {
        return OTA_VERSION;
    }

    public String getTS() {
        return TS;
    }

    public void setLATEST_VERSION(String LATEST_VERSION) {
        this.LATEST_VERSION = LATEST_VERSION;
    }

    public void setIM_BIZ(Map<String, String> IM_BIZ) {
        this.IM_BIZ = IM_BIZ;
    }

    public void setMD5(String MD5) {
        this.MD5 = MD5;
    }

    public void setOTA_VERSION(String OTA_VERSION) {
        this.OTA_VERSION = OTA_VERSION;
    }

    public void setTS(String TS) {
        this.TS = TS;
    }

    /**
     * Declared after the accessors that use it; position has no effect on behaviour.
     */
    private String MD5;

    @Override
    public String toString() {
        // Prints only six fields (LATEST_VERSION, OTA_VERSION, TS, IM_STATUS, IM_BIZ, QA_URL);
        // URLs, messages, banners, the bank list and MD5 are left out of logs built from it.
        return "AppConfigInfo{" +
                "LATEST_VERSION='" + LATEST_VERSION + '\'' +
                ", OTA_VERSION='" + OTA_VERSION + '\'' +
                ", TS='" + TS + '\'' +
                ", IM_STATUS='" + IM_STATUS + '\'' +
                ", IM_BIZ=" + IM_BIZ +
                ", QA_URL='" + QA_URL + '\'' +
                '}';
    }

    @Override
    public AppConfigInfo clone() {
        // Starts as null so that the method still has a value to return if the catch branch runs.
        AppConfigInfo cloneObj = null;
        try {
            // Object.clone copies every field by value, so list, map and BannerInfo references are
            // shared; because the class implements Cloneable, this call does not throw
            // CloneNotSupportedException.
            cloneObj = (AppConfigInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // The checked exception must be caught to keep the covariant signature; if it were
            // thrown, the method would return null.
            e.printStackTrace();
        }
        return cloneObj;
    }
}
