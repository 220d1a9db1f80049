/*
 * Holds the trip backend's relative endpoint paths and the absolute URLs built from them.
 * apiBase() appends "/api/" to BaseUrl.reportHost, and each URL field is computed from it once,
 * when TripUrl is first loaded. A host value set after that point therefore does not reach those
 * fields. Some entries are only relative paths and get no prefix here.
 */
package com.cydenix.base.server_api.trip;

import com.cydenix.base.constant.BaseUrl;

public class TripUrl {


    /**
     * Paths like this one are relative; they become a full address only when appended to
     * apiBase().
     */
    public static final String flightOrderCancelPath = "v1/flight/order/cancel";
    public static final String appInitPath = "v1/sys/app/init";

    /**
     * 火车票相关总接口
     */
    public static final String trainStationsPath = "v1/train/getTrainStations";
    public static final String trainSearchPath = "v1/train/trainSearch";

    /**
     * 申请单相关总接口
     */
    public static final String getUserTravelStandardPath = "v1/travel/getUserTravelStandard";

    /**
     * 乘客相关总接口
     */
    public static final String queryTravelerPath = "v1/train/queryTraveler";
    public static final String travelerVerifyResultPath = "v1/train/getTravelerVerifyResult";
    public static final String modifyTravelerPath = "v1/train/modifyTraveler";
    public static final String addTravelerPath = "v1/train/addTraveler";

    /**
     * 酒店相关总接口
     */
    public static final String screeningConditionsPath = "v1/hotel/getScreeningConditions"; //实时获取实时酒店筛选条件
    public static final String findHotelPagePath = "v1/hotel/findHotelPage";  //实时查询实时酒店列表
    public static final String hotelDetailPath = "v1/hotel/getHotelDetailInfoById";//  获取酒店详情接口
    public static final String hotelFillOrderPath = "v1/hotel/order/appFillOrder";  //酒店填充订单信息接口
    public static final String couponListPath = "v1/coupon/findCouponList"; //酒店、机票券列表
    public static final String hotelOrderSubmitPath = "v1/hotel/order/submit";  //实时酒店创建订单
    public static final String saveTravelerPath = "v1/traveler/saveorupdateTraveler";  //保存或更新出行人
    public static final String deleteTravelerPath = "v1/traveler/deleteTraveler";  //删除出行人
    public static final String hotelOrderFindPath = "v1/hotel/order/findOrderId"; //酒店订单详情
    public static final String myOrderPagePath = "v1/order/my/page"; //我的订单列表
    public static final String hotelOrderCancelPath = "v1/hotel/order/cancel"; //撤销酒店订单
    public static final String hotelOrderPaidCancelPath = "v1/hotel/order/paidCancel"; //撤销已支付酒店订单
    public static final String findTravelersPath = "v1/traveler/findTravelers"; //通讯录和常旅客
    public static final String myBackOrderPagePath = "v1/order/my/back/page"; //我的退改签订单列表
    public static final String flightBackChangeCancelPath = "v1/flight/order/flightBackChangeApplyOrderCancel"; //退改签申请取消


    /**
     * Reads the current reportHost on every call, unlike the URL fields below, which keep the
     * value that was read when the class was initialized.
     */
    public static String apiBase() {
        return BaseUrl.reportHost + "/api/";
    }

    /**
     * Static initializers run in textual order when the class loads, and each one calls apiBase().
     * With a reportHost of H, this field holds H/api/v1/hotel/getHotelCityAll.
     */
    public static String hotelCityAllUrl = apiBase() + "v1/hotel/getHotelCityAll";
    public static String flightCityAllUrl = apiBase() + "v1/flight/getFlightCityAll";
    public static String locationUrl = apiBase() + "v1/sys/location";
    /**
     * Fields without final can be reassigned at runtime, for example to point at another host; the
     * final ones cannot.
     */
    public static String flightAirlineSearchUrl = apiBase() + "v1/flight/getFlightAirlineSearch";

    public static String flightCabinSearchUrl = apiBase() + "v1/flight/getFlightAirlineCabinSearch";
    public static String flightOrderSubmitUrl = apiBase() + "v1/flight/order/submit";
    /**
     * Built from couponListPath, so changing that path also changes this URL.
     */
    public static final String couponListUrl = apiBase() + couponListPath;

    public static String hotelOrderSubmitUrl = apiBase() + hotelOrderSubmitPath;

    public static String hotelOrderFindUrl = apiBase() + hotelOrderFindPath;

    public static String wechatPayUrl = apiBase() + "v1/wechat/payUnifiedorder";
    public static String flightOrderFindUrl = apiBase() + "v1/flight/order/findByOrderId";
    public static String flightBackOrderFindUrl = apiBase() + "v1/flight/order/findByOrderBackId";
    public static String flightOrderCancelUrl = apiBase() + "v1/flight/order/cancel";
    public static String flightOrderChangeApplyUrl = apiBase() + "v1/flight/order/orderChangeApply";
    public static String flightLegsPersonsUrl = apiBase() + "v1/flight/order/getLegsAndOrderPersonList";
    public static String appInitUrl = apiBase() + appInitPath;
    /**
     * Holds the same address as flightOrderChangeApplyUrl.
     */
    public static String flightChangeApplyUrl = apiBase() + "v1/flight/order/orderChangeApply";
    public static final String flightBackChangeCancelUrl = apiBase() + flightBackChangeCancelPath;
    public static String flightRefundReasonUrl = apiBase() + "v1/flight/reason/list";
    public static String flightOrderRefundUrl = apiBase() + "v1/flight/order/orderRefund";

    /**
     * 获取审批结束的申请单信息
     */
    public static String approvedTravelBillPath = "v1/travel/getApprovedTravelBill";
    public static String flightAgreementUrl = apiBase() + "v1/flight/flightAgreement";
    public static String railwayLoginUrl = apiBase() + "v1/train/loginRailwayAccount";
    public static String payOrderUrl = apiBase() + "v1/order/pay";

}
