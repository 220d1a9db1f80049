/*
 * Holds one passenger for a booking as text: document number and type, phone, name, passenger
 * type, a send status and a traveler id. FlightOrderSubmitVO carries a list of these. The public
 * isDefault flag is marked for Gson to skip when reading JSON, so with an @Expose-aware Gson it
 * stays false after parsing and only code sets it. Under that setting, the private fields, which
 * lack @Expose, are skipped both ways.
 */
package com.cydenix.base.model.trip.airplane;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class FlightPassengerInfo implements Serializable {
    /***
     * 证件号码
     */
    private String documentsCode;

    /***
     * 证件类型
     */
    private String documentsType;

    /***
     * 电话号码
     */
    private String mobilePhone;

    /***
     * 乘机人的名字
     */
    private String passengerName;

    /***
     * 乘机人的类型
     */
    private String passengerType;

    /***
     * 是否同步当前
     */
    private String sendStatus;

    /***
     * 乘机人的id
     */
    private String travelerId;

    /***
     * 是否是默认的联系人
     */
    @Expose(deserialize = false)
    public boolean isDefault;

    public String getDocumentsCode() {
        return documentsCode;
    }

    public String getDocumentsType() {
        return documentsType;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public String getSendStatus() {
        return sendStatus;
    }

    public String getTravelerId() {
        return travelerId;
    }

    public void setDocumentsCode(String documentsCode) {
        this.documentsCode = documentsCode;
    }

    public void setDocumentsType(String documentsType) {
        this.documentsType = documentsType;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    /**
     * sendStatus is a String rather than a boolean, so callers compare it as text; nothing here
     * restricts its values.
     */
    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setTravelerId(String travelerId) {
        this.travelerId = travelerId;
    }

    /**
     * Leaves out isDefault, so this output shows only the stored private fields, including the
     * document number and phone.
     */
    @Override
    public String toString() {
        return "FlightPassengerInfo{" +
                "documentsCode='" + documentsCode + '\'' +
                ", documentsType='" + documentsType + '\'' +
                ", mobilePhone='" + mobilePhone + '\'' +
                ", passengerName='" + passengerName + '\'' +
                ", passengerType='" + passengerType + '\'' +
                ", sendStatus='" + sendStatus + '\'' +
                ", travelerId='" + travelerId + '\'' +
                '}';
    }
}
