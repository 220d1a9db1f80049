/*
 * Describes one leg of an order inside a refund or change request: the leg id, the fees charged on
 * it as text, and, through a nested FlightBackNewLegVO, the new cabin and journey type.
 * FlightBackPassengerVO holds a list of these per traveler. No method checks or combines the fees.
 */
package com.cydenix.base.model.trip.airplane;

import java.io.Serializable;

public class FlightBackLegGuidVO implements Serializable {
    /***
     * 航程id（必须）
     */
    private String backLegId;
    /***
     * 退票费（必须）
     */
    private String serviceFee;
    /***
     * 手续费（必须）
     */
    private String changeFee;
    /***
     * 新航程信息，改签必须，退票不用
     */
    private FlightBackNewLegVO flightBackNewLegVO;
    /***
     * 旅客服务费
     */
    private String guestPayFee;
    /***
     * 升舱费
     */
    private String upgradeFee;

    public String getBackLegId() {
        return backLegId;
    }

    public String getChangeFee() {
        return changeFee;
    }

    /**
     * Returns null when nothing was assigned, so callers must null-check before reading
     * cabinPriceId or legJourneyType from it.
     */
    public FlightBackNewLegVO getFlightBackNewLegVO() {
        return flightBackNewLegVO;
    }

    public String getGuestPayFee() {
        return guestPayFee;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public String getUpgradeFee() {
        return upgradeFee;
    }

    public void setBackLegId(String backLegId) {
        this.backLegId = backLegId;
    }

    public void setChangeFee(String changeFee) {
        this.changeFee = changeFee;
    }

    public void setFlightBackNewLegVO(FlightBackNewLegVO flightBackNewLegVO) {
        this.flightBackNewLegVO = flightBackNewLegVO;
    }

    public void setGuestPayFee(String guestPayFee) {
        this.guestPayFee = guestPayFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setUpgradeFee(String upgradeFee) {
        this.upgradeFee = upgradeFee;
    }

    /**
     * Prints the nested leg through FlightBackNewLegVO.toString, or null when it is absent.
     */
    @Override
    public String toString() {
        return "FlightBackLegGuidVO{" +
                "backLegId='" + backLegId + '\'' +
                ", serviceFee='" + serviceFee + '\'' +
                ", changeFee='" + changeFee + '\'' +
                ", flightBackNewLegVO=" + flightBackNewLegVO +
                ", guestPayFee='" + guestPayFee + '\'' +
                ", upgradeFee='" + upgradeFee + '\'' +
                '}';
    }
}
