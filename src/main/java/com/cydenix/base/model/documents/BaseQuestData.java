/*
 * Collects client and device details that are sent alongside each request: the operating system
 * name, manufacturer, model, app version, OS version, language and client type. The constructor
 * fills all of these from the Android Build fields, the blankj utilcode helpers and the default
 * Locale. access_token and ts start as null and must be set by the caller. Every field can be
 * overwritten through its setter, and toString prints all nine fields.
 */
package com.cydenix.base.model.documents;

import android.os.Build;

import com.blankj.utilcode.utils.AppUtils;
import com.blankj.utilcode.utils.DeviceUtils;
import com.blankj.utilcode.utils.Utils;

import java.io.Serializable;
import java.util.Locale;

public class BaseQuestData implements Serializable {
    private String _os;
    private String _manufacturer;
    private String _model;
    private String _version;
    private String _version_os;
    private String _language;
    private String clientType;
    private String access_token;
    private String ts;

    /**
     * Runs once per instance, so each request object records the device state at the moment it is
     * built; AppUtils.getAppVersionName takes its context from Utils.getContext, so Utils must be
     * set up beforehand.
     */
    public BaseQuestData() {
        _os = "android";//客户端的操作系统
        _manufacturer = Build.MANUFACTURER;//客户端的设备制造商
        // A null model becomes an empty string; otherwise the pattern \\s* removes every
        // whitespace character, not only the ends, so "Pixel 7 Pro" becomes "Pixel7Pro".
        _model = Build.MODEL == null ? "" : Build.MODEL.trim().replaceAll("\\s*", "");//客户端的设备型号
        // Concatenating with "" turns a null version name into the text "null" instead of a null
        // field.
        _version = "" + AppUtils.getAppVersionName(Utils.getContext());//客户端程序的版本号
        // The SDK version is an integer, and prefixing "" turns it into a string, e.g. 30 becomes
        // "30".
        _version_os = "" + DeviceUtils.getSDKVersion();//客户端的操作系统版本号
        _language = "" + Locale.getDefault().getLanguage();//设置语言
        clientType = "APP";//客户端类型
    }
    public String getAccess_token() {
        return access_token;
    }

    public String getClientType() {
        return clientType;
    }

    public String getTs() {
        return ts;
    }

    public String get_language() {
        return _language;
    }

    public String get_manufacturer() {
        return _manufacturer;
    }

    public String get_model() {
        return _model;
    }

    public String get_os() {
        return _os;
    }

    public String get_version() {
        return _version;
    }

    public String get_version_os() {
        return _version_os;
    }


    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void set_language(String _language) {
        this._language = _language;
    }

    public void set_manufacturer(String _manufacturer) {
        this._manufacturer = _manufacturer;
    }

    public void set_model(String _model) {
        this._model = _model;
    }

    public void set_os(String _os) {
        this._os = _os;
    }

    public void set_version(String _version) {
        this._version = _version;
    }

    public void set_version_os(String _version_os) {
        this._version_os = _version_os;
    }

    @Override
    public String toString() {
        return "BaseQuestData{" +
                "_os='" + _os + '\'' +
                ", _manufacturer='" + _manufacturer + '\'' +
                ", _model='" + _model + '\'' +
                ", _version='" + _version + '\'' +
                ", _version_os='" + _version_os + '\'' +
                ", _language='" + _language + '\'' +
                ", clientType='" + clientType + '\'' +
                ", access_token='" + access_token + '\'' +
                ", ts='" + ts + '\'' +
                '}';
    }
}
