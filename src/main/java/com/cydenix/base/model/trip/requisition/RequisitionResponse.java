/*
 * Plain serializable holder for one requisition row as shown in a list: identifiers, type and
 * status in code and display form, requester, reason and a preformatted time. Fields are filled
 * through setters and read back through getters.
 */
package com.cydenix.base.model.trip.requisition;

import java.io.Serializable;

public class RequisitionResponse implements Serializable {

    private String id;
    private String orderNo;
    private String billTypeName;
    private String statusName;
    /**
     * status holds the raw value and statusName its display text. Nothing here keeps the two in
     * step, so callers must set both.
     */
    private String status;
    private String userName;
    private String numberStr;
    private String reason;
    /**
     * Kept as an already formatted string. No date parsing or formatting happens in this class.
     */
    private String showTime;
    /**
     * The only public field and the only one with no getter or setter. Callers read and flip it
     * directly, and it starts as false. Being neither static nor transient, it is serialized with
     * the rest of the object.
     */
    public boolean select;

    public String getBillTypeName() {
        return billTypeName;
    }

    public String getId() {
        return id;
    }

    public String getNumberStr() {
        return numberStr;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getReason() {
        return reason;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getUserName() {
        return userName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumberStr(String numberStr) {
        this.numberStr = numberStr;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
