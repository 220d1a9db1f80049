/*
 * Holds the detail of one order in a single serializable bean: trip entries go in the orderTripDTO
 * list, hotel data in hotelOrderDTO and hotelFeeInformation, and travellers in ordersTravelerList.
 * Fields are plain private storage whose getters and setters assign and return without checks or
 * copies. Three nested interfaces supply the string and int constants matching the kinds of value
 * held by tripType, businessType and orderStatus. Nothing in the class makes a stored value match
 * one of them, so any code reading these fields must handle unknown values and nulls.
 */
package com.cydenix.base.model.trip.airplane;

import com.cydenix.base.model.trip.hotel.FeeInformationBean;
import com.cydenix.base.model.trip.hotel.HotelOrderDTO;

import java.io.Serializable;
import java.util.List;

public class OrderDetailDTO implements Serializable {
    /**
     * toString uses this same text as its prefix, so log lines for this class start with
     * FlightOrderDTO{ rather than the class name.
     */
    public static final String TAG = "FlightOrderDTO";

    private String billId;
    /**
     * Boxed, so null when absent; BusinessType lists 0 and 1, and auto-unboxing a null here throws
     * NullPointerException.
     */
    private Integer businessType;
    private String contact;
    private String contactPhone;
    /**
     * Discount and pay amounts are Strings while totalAmount is a Double, so combining them needs
     * parsing plus a null check on each value.
     */
    private String discountAmount;
    private String id;
    /**
     * Primitive flags default to false and cannot be null, so unset and false look the same.
     */
    private boolean isBack;
    private boolean isChange;
    /**
     * orderNo and orderNumber are separate fields; the class keeps no link between them and sets
     * neither from the other.
     */
    private String orderNo;
    private String orderNumber;
    private String orderParentNumber;
    private String orderPayId;
    /**
     * Holds a status code string of the kind listed in OrderStatus; orderStatusText is set on its
     * own and is never derived from this code.
     */
    private String orderStatus;
    private String orderStatusText;
    private String payAmount;
    /**
     * Boxed timestamps, null when unset; the class fixes no unit for them, and the same holds for
     * reserveAt.
     */
    private Long payEndTime;
    private Long payStartTime;
    private String paymentType;
    private String paymentTypeText;
    private String remarks;
    private Long reserveAt;
    private String supplierId;
    private String supplierName;
    private String thirdOrderId;
    /**
     * Double allows null and fractional amounts; unboxing a null total throws
     * NullPointerException, and binary floating point may not hold decimal money values exactly.
     */
    private Double totalAmount;
    /**
     * A single string kept apart from ordersTravelerList; the class never rebuilds it when the
     * list changes, so the two can disagree.
     */
    private String travelerNames;
    /**
     * Compare against TripType.PLANE, TRAIN or HOTEL with equals, since these are Strings and ==
     * tests identity.
     */
    private String tripType;
    private String userId;
    private String userName;
    /**
     * Hotel data sits beside the trip list; nothing here requires either one to be set, so both
     * may be null.
     */
    private HotelOrderDTO hotelOrderDTO;
    /**
     * Despite the singular name this is a list of trip entries, stored by reference like the other
     * two lists, so caller changes show through the getter.
     */
    private List<OrderTripDTO> orderTripDTO;
    private List<OrderTravelerDTO> ordersTravelerList;
    private List<FeeInformationBean> hotelFeeInformation;

    public String getBillId() {
        return billId;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public String getContact() {
        return contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public List<FeeInformationBean> getHotelFeeInformation() {
        return hotelFeeInformation;
    }

    public HotelOrderDTO getHotelOrderDTO() {
        return hotelOrderDTO;
    }

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderParentNumber() {
        return orderParentNumber;
    }

    public String getOrderPayId() {
        return orderPayId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public List<OrderTripDTO> getOrderTripDTO() {
        return orderTripDTO;
    }

    public List<OrderTravelerDTO> getOrdersTravelerList() {
        return ordersTravelerList;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public Long getPayEndTime() {
        return payEndTime;
    }

    public Long getPayStartTime() {
        return payStartTime;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPaymentTypeText() {
        return paymentTypeText;
    }

    public String getRemarks() {
        return remarks;
    }

    public Long getReserveAt() {
        return reserveAt;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getThirdOrderId() {
        return thirdOrderId;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public String getTravelerNames() {
        return travelerNames;
    }

    public String getTripType() {
        return tripType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Paired with setBack in the boolean bean pattern, so bean introspection sees a property named
     * back, while Gson reads the field name isBack; isChange works the same way.
     */
    public boolean isBack() {
        return isBack;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setHotelFeeInformation(List<FeeInformationBean> hotelFeeInformation) {
        this.hotelFeeInformation = hotelFeeInformation;
    }

    public void setHotelOrderDTO(HotelOrderDTO hotelOrderDTO) {
        this.hotelOrderDTO = hotelOrderDTO;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderParentNumber(String orderParentNumber) {
        this.orderParentNumber = orderParentNumber;
    }

    public void setOrderPayId(String orderPayId) {
        this.orderPayId = orderPayId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusText(String orderStatusText) {
        this.orderStatusText = orderStatusText;
    }

    public void setOrderTripDTO(List<OrderTripDTO> orderTripDTO) {
        this.orderTripDTO = orderTripDTO;
    }

    public void setOrdersTravelerList(List<OrderTravelerDTO> ordersTravelerList) {
        this.ordersTravelerList = ordersTravelerList;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayEndTime(Long payEndTime) {
        this.payEndTime = payEndTime;
    }

    public void setPayStartTime(Long payStartTime) {
        this.payStartTime = payStartTime;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPaymentTypeText(String paymentTypeText) {
        this.paymentTypeText = paymentTypeText;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setReserveAt(Long reserveAt) {
        this.reserveAt = reserveAt;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setThirdOrderId(String thirdOrderId) {
        this.thirdOrderId = thirdOrderId;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTravelerNames(String travelerNames) {
        this.travelerNames = travelerNames;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Unlike OrderBackDTO, every scalar here, including the Integer businessType and the Long
        // times, is wrapped in single quotes, so businessType 1 prints as businessType='1' and a
        // null reserveAt as reserveAt='null'. Lists and the hotel object print through their own
        // toString.
        return "FlightOrderDTO{" +
                "billId='" + billId + '\'' +
                ", businessType='" + businessType + '\'' +
                ", contact='" + contact + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", discountAmount='" + discountAmount + '\'' +
                ", id='" + id + '\'' +
                ", isBack=" + isBack +
                ", isChange=" + isChange +
                ", orderNo='" + orderNo + '\'' +
                ", orderNumber='" + orderNumber + '\'' +
                ", orderParentNumber='" + orderParentNumber + '\'' +
                ", orderPayId='" + orderPayId + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", orderStatusText='" + orderStatusText + '\'' +
                ", orderTripDTO=" + orderTripDTO +
                ", ordersTravelerList=" + ordersTravelerList +
                ", payAmount='" + payAmount + '\'' +
                ", payEndTime='" + payEndTime + '\'' +
                ", payStartTime='" + payStartTime + '\'' +
                ", paymentType='" + paymentType + '\'' +
                ", paymentTypeText='" + paymentTypeText + '\'' +
                ", remarks='" + remarks + '\'' +
                ", reserveAt='" + reserveAt + '\'' +
                ", supplierId='" + supplierId + '\'' +
                ", supplierName='" + supplierName + '\'' +
                ", thirdOrderId='" + thirdOrderId + '\'' +
                ", totalAmount='" + totalAmount + '\'' +
                ", travelerNames='" + travelerNames + '\'' +
                ", tripType='" + tripType + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", hotelOrderDTO=" + hotelOrderDTO +
                ", hotelFeeInformation=" + hotelFeeInformation +
                '}';
    }

    /**
     * 交易类型(飞机：PLANE，火车：TRAIN，酒店：HOTEL)
     */
    public interface TripType {
        /**
         * Interface members are implicitly public static final, so these are compile-time
         * constants. TYPE_KEY is kept with the trip kinds but is not one of the three listed in
         * the Javadoc above.
         */
        String TYPE_KEY = "TYPE_KEY";
        String PLANE = "PLANE";
        String TRAIN = "TRAIN";
        String HOTEL = "HOTEL";
    }

    /**
     * 业务类型
     */
    public interface BusinessType {
        /**
         * These are int constants while the businessType field is an Integer; comparing with ==
         * unboxes the field and throws on null, so check null first.
         */
        int FOR_PERSONAL = 0;
        int FOR_BUSINESS = 1;
    }

    /**
     * Each code's value equals its constant's name, so a status string matches with equals against
     * these. Codes are grouped by prefix letter, and most carry a Javadoc giving their meaning.
     */
    public interface OrderStatus {

        /**
         * 定旅店--等待付款
         */
        String H_WAIT = "H_WAIT";
        /**
         * 定旅店--提交
         */
        String H_SUBMIT = "H_SUBMIT";
        /**
         * 定旅店--成功
         */
        String H_SUCCESS = "H_SUCCESS";
        /**
         * 定旅店--失败
         */
        String H_FAILED = "H_FAILED";
        /**
         * 定旅店--关闭
         */
        String H_CLOSED = "H_CLOSED";
        /**
         * 定旅店--已取消
         */
        String H_CANCEL = "H_CANCEL";
        /**
         * 定旅店--已入住
         */
        String H_COMPLETE = "H_COMPLETE";

        /**
         * 机票--等待预订
         */
        String F_WAIT = "F_WAIT";
        /**
         * 机票--提交（供应商锁票）
         */
        String F_SUBMIT = "F_SUBMIT";
        /**
         * 机票--预订成功
         */
        String F_SUCCESS = "F_SUCCESS";
        /**
         * 机票--预订失败
         */
        String F_FAILED = "F_FAILED";
        /**
         * 机票--关闭
         */
        String F_CLOSED = "F_CLOSED";
        /**
         * 机票--取消
         */
        String F_CANCEL = "F_CANCEL";

        /**
         * 机票--已完成
         */
        String F_COMPLETE = "F_COMPLETE";
        /**
         * 机票--预留出票
         */
        String F_RESERVE = "F_RESERVE";

        /**
         * 获取手机验证码
         */
        String R_WAIT = "R_WAIT";
        /**
         * 锁床
         */
        String R_HOLDING = "R_HOLDING";
        /**
         * 锁床成功
         */
        String R_HOLD_SUCCESS = "R_HOLD_SUCCESS";
        /**
         * 取消
         */
        String R_CANCEL = "R_CANCEL";
        /**
         * 出票成功
         */
        String R_SUCCESS = "R_SUCCESS";

        /**
         * 火车--出票成功
         */
        String T_SUCCESS = "T_SUCCESS";
        /**
         * 火车--取消
         */
        String T_CANCELED = "T_CANCELED";


        // Gif hotel

        /**
         * Gif hotel--预订成功
         */
        String G_SUCCESS = "G_SUCCESS";

        /**
         * Gif hotel--预订失败
         */
        String G_FAILED = "G_FAILED";

        /**
         * Gif hotel--订单取消
         */
        String G_CANCELED = "G_CANCELED";

        /**
         * Gif hotel--订单申请中
         */
        String G_APPLYING = "G_APPLYING";


        /**
         * Gif hotel--订单提交
         */
        String G_SUBMIT = "G_SUBMIT";

        /**
         * 火车--改签申请中
         */
        String T_APPLYING = "T_APPLYING";

        /**
         * Sits after the T_ and G_ codes though it shares the R_ prefix of the group above; order
         * here carries no meaning, since constants are matched only by value.
         */
        String R_COMPLETE = "R_COMPLETE";
    }
}
