/*
 * Wraps the trip backend's flight, hotel, railway, coupon, location and payment endpoints as
 * separate methods. Most methods copy fields from their arguments or request object into a fresh
 * parameter map, leaving out any string that TextUtils.isEmpty reports as null or empty and any
 * list that ListUtil reports as empty. They then hand the map, an address from TripUrl and the
 * caller's CallBack to the inherited get, post or postJson helpers. The class keeps no state of
 * its own; its one outside read is the Hawk cache in searchFlightAirlines. Results reach the
 * caller only through the CallBack, so each method returns as soon as the request is handed off.
 */
package com.cydenix.base.server_api.trip;

import android.text.TextUtils;

import com.cydenix.base.model.BaseListResponse;
import com.cydenix.base.model.city.CityHotInfos;
import com.cydenix.base.model.city.LocationCityInfo;
import com.cydenix.base.model.trip.airplane.CouponListDTO;
import com.cydenix.base.model.trip.airplane.CurrentAirPlaneResponse;
import com.cydenix.base.model.trip.airplane.FlightAirlineAllDTO;
import com.cydenix.base.model.trip.airplane.FlightOrderBackApplyVO;
import com.cydenix.base.model.trip.airplane.FlightOrderRefundVO;
import com.cydenix.base.model.trip.airplane.FlightOrderSubmitVO;
import com.cydenix.base.model.trip.airplane.OrderBackDTO;
import com.cydenix.base.model.trip.airplane.OrderDetailDTO;
import com.cydenix.base.model.trip.airplane.PlanDealDTO;
import com.cydenix.base.model.trip.airplane.RefundReasonDTO;
import com.cydenix.base.model.trip.airplane.SelectAirPlaneTravelInfo;
import com.cydenix.base.model.trip.airplane.TicketCacheMainInfo;
import com.cydenix.base.model.trip.order.PayResultDTO;
import com.cydenix.base.model.trip.requisition.RequisitionResponse;
import com.cydenix.base.model.trip.train.LoginRailwayAccountDTO;
import com.cydenix.base.model.trip.train.LoginRailwayAccountVO;
import com.cydenix.base.model.wechat.WeChatRequest;
import com.cydenix.base.server_api.MyHttpServerApi;
import com.cydenix.common.epay.PayInfo;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps built for get and post hold only String values. Those built for postJson are Map<String,
 * Object>, so passenger, segment, traveler and coupon lists can be put into the JSON body as lists
 * rather than strings.
 */
public class TripBusinessServerApiImpl extends MyHttpServerApi {

    /**
     * Cabin search for one flight. Optional keys go out only when non-empty, so the server sees an
     * absent key rather than an empty one. isChangeSearch is the exception: it is always sent as
     * its string form, so a value of 1 becomes "1".
     */
    public void searchFlightCabins(SelectAirPlaneTravelInfo selectAirPlaneTravelInfo, CallBack<List<CurrentAirPlaneResponse>> callBack) {
        Map<String, String> params = new HashMap<>();
        // A null cache key and an empty one are both skipped, because TextUtils.isEmpty is true
        // for either.
        if (!TextUtils.isEmpty(selectAirPlaneTravelInfo.getFlightSearchCacheKey())) {
            params.put("flightSearchCacheKey", selectAirPlaneTravelInfo.getFlightSearchCacheKey());
        }
        if (!TextUtils.isEmpty(selectAirPlaneTravelInfo.getFlightNumber())) {
            params.put("flightNumber", selectAirPlaneTravelInfo.getFlightNumber());
        }
        params.put("isChangeSearch", "" + selectAirPlaneTravelInfo.getIsChangeSearch());

        if (!TextUtils.isEmpty(selectAirPlaneTravelInfo.getFlightCompanyCode())) {

            params.put("flightCompanyCode", selectAirPlaneTravelInfo.getFlightCompanyCode());
        }
        if (!TextUtils.isEmpty(selectAirPlaneTravelInfo.getTicketPrice())) {
            params.put("ticketPrice", selectAirPlaneTravelInfo.getTicketPrice());
        }
        if (!TextUtils.isEmpty(selectAirPlaneTravelInfo.getSaleDiscount())) {
            params.put("saleDiscount", selectAirPlaneTravelInfo.getSaleDiscount());
        }
        if (!TextUtils.isEmpty(selectAirPlaneTravelInfo.getChangeFee())) {
            params.put("changeFee", selectAirPlaneTravelInfo.getChangeFee());
        }
        get(TripUrl.flightCabinSearchUrl, params, callBack);
    }

    /**
     * An empty orderBackId leaves the map empty, so the GET goes out with no query parameter at
     * all.
     */
    public void queryOrderBackById(String orderBackId, CallBack<OrderBackDTO> callBack) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(orderBackId)) {
            params.put("orderBackId", orderBackId);
        }
        get(TripUrl.flightBackOrderFindUrl, params, callBack);
    }

    /**
     * Posts the order as JSON. The passenger and segment lists are put into the map as the list
     * objects themselves, so how they appear in the body is decided by the postJson helper.
     */
    public void submitFlightOrder(FlightOrderSubmitVO flightOrderSubmitVO, CallBack<OrderDetailDTO> callBack) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(flightOrderSubmitVO.getContact())) {
            params.put("contact", flightOrderSubmitVO.getContact());
        }
        if (!TextUtils.isEmpty(flightOrderSubmitVO.getContactPhone())) {
            params.put("contactPhone", flightOrderSubmitVO.getContactPhone());
        }
        if (!ListUtil.isEmpty(flightOrderSubmitVO.getFlightPassengerList())) {
            params.put("flightPassengerList", flightOrderSubmitVO.getFlightPassengerList());
        }
        if (!ListUtil.isEmpty(flightOrderSubmitVO.getFlightSegList())) {
            params.put("flightSegList", flightOrderSubmitVO.getFlightSegList());
        }
        // businessType is always put, even when the request object holds no value for it.
        params.put("businessType", flightOrderSubmitVO.getBusinessType());

        if (!ListUtil.isEmpty(flightOrderSubmitVO.getCouponUserIds())) {
            params.put("couponUserIds", flightOrderSubmitVO.getCouponUserIds());
        }
        if (!TextUtils.isEmpty(flightOrderSubmitVO.getOrderNo())) {
            params.put("orderNo", flightOrderSubmitVO.getOrderNo());
        }
        if (!TextUtils.isEmpty(flightOrderSubmitVO.getRemarks())) {
            params.put("remarks", flightOrderSubmitVO.getRemarks());
        }
        if (!ListUtil.isEmpty(flightOrderSubmitVO.getCouponUserIds())) {
            params.put("couponUserIds", flightOrderSubmitVO.getCouponUserIds());
        }
        postJson(TripUrl.flightOrderSubmitUrl, params, callBack);
    }

    /**
     * Hotel order lookup. The argument is sent under the key orderId, with the same skip-on-empty
     * rule as the flight order lookups.
     */
    public void queryHotelOrder(String orderid, CallBack<OrderDetailDTO> callBack) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(orderid)) {
            params.put("orderId", orderid);
        }
        get(TripUrl.hotelOrderFindUrl, params, callBack);
    }

    public void getFlightOrderDetail(String orderId, CallBack<OrderDetailDTO> callBack) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(orderId)) {
            params.put("orderId", orderId);
        }
        get(TripUrl.flightOrderFindUrl, params, callBack);
    }

    /**
     * Cancels through a GET rather than a POST. The CallBack receives the server's Boolean answer.
     */
    public void cancelFlightOrder(String orderId, CallBack<Boolean> callBack) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(orderId)) {
            params.put("orderId", orderId);
        }
        get(TripUrl.flightOrderCancelUrl, params, callBack);
    }

    /**
     * Change application. Up to eight fields are copied, each only when non-empty, and then posted
     * as JSON.
     */
    public void applyFlightOrderChange(FlightOrderBackApplyVO flightOrderBackApplyVO, CallBack<OrderBackDTO> callBack) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(flightOrderBackApplyVO.getContact())) {
            params.put("contact", flightOrderBackApplyVO.getContact());
        }
        if (!TextUtils.isEmpty(flightOrderBackApplyVO.getContactPhone())) {
            params.put("contactPhone", flightOrderBackApplyVO.getContactPhone());
        }
        if (!TextUtils.isEmpty(flightOrderBackApplyVO.getOrderId())) {
            params.put("orderId", flightOrderBackApplyVO.getOrderId());
        }
        if (!ListUtil.isEmpty(flightOrderBackApplyVO.getTravelers())) {
            params.put("travelers", flightOrderBackApplyVO.getTravelers());
        }
        if (!TextUtils.isEmpty(flightOrderBackApplyVO.getFlightNumber())) {
            params.put("flightNumber", flightOrderBackApplyVO.getFlightNumber());
        }
        if (!TextUtils.isEmpty(flightOrderBackApplyVO.getReason())) {
            params.put("reason", flightOrderBackApplyVO.getReason());
        }
        if (!TextUtils.isEmpty(flightOrderBackApplyVO.getTotalAmount())) {
            params.put("totalAmount", flightOrderBackApplyVO.getTotalAmount());
        }
        if (!TextUtils.isEmpty(flightOrderBackApplyVO.getUuid())) {
            params.put("uuid", flightOrderBackApplyVO.getUuid());
        }
        postJson(TripUrl.flightOrderChangeApplyUrl, params, callBack);
    }

    /**
     * Builds the same eight optional fields as applyFlightOrderChange and posts them to the same
     * flightOrderChangeApplyUrl.
     */
    public void applyFlightOrderBack(FlightOrderBackApplyVO flightOrderBackApplyVO, CallBack<OrderBackDTO> callBack) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(flightOrderBackApplyVO.getContact())) {
            params.put("contact", flightOrderBackApplyVO.getContact());
        }
        if (!TextUtils.isEmpty(flightOrderBackApplyVO.getContactPhone())) {
            params.put("contactPhone", flightOrderBackApplyVO.getContactPhone());
        }
        if (!TextUtils.isEmpty(flightOrderBackApplyVO.getOrderId())) {
            params.put("orderId", flightOrderBackApplyVO.getOrderId());
        }
        if (!ListUtil.isEmpty(flightOrderBackApplyVO.getTravelers())) {
            params.put("travelers", flightOrderBackApplyVO.getTravelers());
        }
        if (!TextUtils.isEmpty(flightOrderBackApplyVO.getFlightNumber())) {
            params.put("flightNumber", flightOrderBackApplyVO.getFlightNumber());
        }
        if (!TextUtils.isEmpty(flightOrderBackApplyVO.getReason())) {
            params.put("reason", flightOrderBackApplyVO.getReason());
        }
        if (!TextUtils.isEmpty(flightOrderBackApplyVO.getTotalAmount())) {
            params.put("totalAmount", flightOrderBackApplyVO.getTotalAmount());
        }
        if (!TextUtils.isEmpty(flightOrderBackApplyVO.getUuid())) {
            params.put("uuid", flightOrderBackApplyVO.getUuid());
        }
        postJson(TripUrl.flightOrderChangeApplyUrl, params, callBack);
    }


    public void getOrderLegsAndPersons(String orderId, String doType, CallBack<OrderDetailDTO> callBack) {
        Map<String, String> params = new HashMap<>();
        // ticketType is fixed at "1" on every call, while orderId and doType are added only when
        // non-empty.
        params.put("ticketType", "1");
        if (!TextUtils.isEmpty(orderId)) {
            params.put("orderId", orderId);
        }
        if (!TextUtils.isEmpty(doType)) {
            params.put("doType", doType);
        }
        get(TripUrl.flightLegsPersonsUrl, params, callBack);
    }

    /**
     * 传递经纬度，定位具体城市
     *
     * @param latitude
     * @param longitude
     * @param callBack
     */
    public void locateCity(double latitude, double longitude, CallBack<LocationCityInfo> callBack) {
        Map<String, String> params = new HashMap<>();
        // Both coordinates are always sent, rendered by String.valueOf, so 31.23 becomes "31.23".
        // No range check is made on either value.
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        get(TripUrl.locationUrl, params, callBack);
    }

    /**
     * 查询航空协议价
     *
     * @param numbers
     * @param callBack
     */
    public void queryPlanDeals(String numbers, CallBack<List<PlanDealDTO>> callBack) {
        Map<String, String> params = new HashMap<>();
        // numbers is put without an emptiness check. HashMap accepts a null value, so a null
        // argument still produces an entry, and how it is rendered is left to the get helper.
        params.put("numbers", numbers);
        get(TripUrl.flightAgreementUrl, params, callBack);
    }

    /**
     * 退改退签原因
     *
     * @param callBack
     */
    public void getRefundReasons(CallBack<RefundReasonDTO> callBack) {
        // The request carries no parameters, but an empty map is still passed because get takes a
        // map on every call.
        Map<String, String> params = new HashMap<>();
        get(TripUrl.flightRefundReasonUrl, params, callBack);
    }

    /**
     * 根据商户ID、业务类型、商户订单号、订单号等向微信后台请求，拿到获取到的预支付ID
     *
     * @param weChatRequest
     * @param callBack
     */
    public void createWeChatPayOrder(WeChatRequest weChatRequest, CallBack<PayInfo> callBack) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(weChatRequest.getSource())) {
            params.put("source", weChatRequest.getSource());
        }
        // type and businessScene are always put, whatever their values. The other eight fields are
        // put only when non-empty.
        params.put("type", weChatRequest.getType());
        if (!TextUtils.isEmpty(weChatRequest.getAppid())) {
            params.put("appid", weChatRequest.getAppid());
        }
        params.put("businessScene", weChatRequest.getBusinessScene());
        if (!TextUtils.isEmpty(weChatRequest.getBusinessType())) {
            params.put("businessType", weChatRequest.getBusinessType());
        }
        if (!TextUtils.isEmpty(weChatRequest.getCompanyId())) {
            params.put("companyId", weChatRequest.getCompanyId());
        }
        if (!TextUtils.isEmpty(weChatRequest.getOrderId())) {
            params.put("orderId", weChatRequest.getOrderId());
        }
        if (!TextUtils.isEmpty(weChatRequest.getOrderParentNumber())) {
            params.put("orderParentNumber", weChatRequest.getOrderParentNumber());
        }
        if (!TextUtils.isEmpty(weChatRequest.getOutTradeId())) {
            params.put("outTradeId", weChatRequest.getOutTradeId());
        }
        if (!TextUtils.isEmpty(weChatRequest.getOutTradeNo())) {
            params.put("outTradeNo", weChatRequest.getOutTradeNo());
        }
        postJson(TripUrl.wechatPayUrl, params, callBack);
    }


    /**
     * 航空机票订单退票请求退款接口
     *
     * @param flightOrderRefundVO
     * @param callBack
     */
    public void refundFlightOrder(FlightOrderRefundVO flightOrderRefundVO, CallBack<String> callBack) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(flightOrderRefundVO.getContact())) {
            params.put("contact", flightOrderRefundVO.getContact());
        }
        if (!TextUtils.isEmpty(flightOrderRefundVO.getContactPhone())) {
            params.put("contactPhone", flightOrderRefundVO.getContactPhone());
        }
        if (!TextUtils.isEmpty(flightOrderRefundVO.getOrderId())) {
            params.put("orderId", flightOrderRefundVO.getOrderId());
        }
        if (!ListUtil.isEmpty(flightOrderRefundVO.getTravelers())) {
            params.put("travelers", flightOrderRefundVO.getTravelers());
        }
        // reason is always sent. By contrast, contact, contactPhone, orderId and travelers are
        // dropped when empty.
        params.put("reason", flightOrderRefundVO.getReason());
        postJson(TripUrl.flightOrderRefundUrl, params, callBack);
    }

    /**
     * 启动APP，加载初始化数据
     *
     * @param callBack
     */
    public void initAppConfig(CallBack<Object> callBack) {
        // This is the same empty-map GET as getRefundReasons. The result is typed only as Object,
        // so the caller has to inspect or cast it.
        Map<String, String> params = new HashMap<>();
        get(TripUrl.appInitUrl, params, callBack);
    }

    /**
     * 退改签申请取消
     *
     * @param orderBackId 　订单号
     */
    public void cancelOrderBackApply(String orderBackId, CallBack<String> callback) {
        Map<String, String> params = new HashMap<>();
        // orderBackId is sent unchanged, with no emptiness check, unlike queryOrderBackById.
        params.put("orderBackId", orderBackId);
        get(TripUrl.flightBackChangeCancelUrl, params, callback);
    }

    /**
     * 调用12306登录
     *
     * @param loginRailwayAccountVO 　12306信息
     */
    public void loginRailwayAccount(LoginRailwayAccountVO loginRailwayAccountVO, CallBack<LoginRailwayAccountDTO> callBack) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(loginRailwayAccountVO.getAccountNo())) {
            params.put("accountNo", loginRailwayAccountVO.getAccountNo());
        }
        if (!TextUtils.isEmpty(loginRailwayAccountVO.getAccountPwd())) {
            params.put("accountPwd", loginRailwayAccountVO.getAccountPwd());
        }
        if (!TextUtils.isEmpty(loginRailwayAccountVO.getLoginModel())) {
            params.put("loginModel", loginRailwayAccountVO.getLoginModel());
        }
        if (!TextUtils.isEmpty(loginRailwayAccountVO.getValidCode())) {
            params.put("validCode", loginRailwayAccountVO.getValidCode());
        }
        // Uses the form post rather than postJson, which is why the four fields are gathered in a
        // String-only map.
        post(TripUrl.railwayLoginUrl, params, callBack);
    }

    /**
     * This is the widest search, covering route, date, filters and sort order. isChangeSearch and
     * priceOrTimeOrder are always sent through string concatenation; every other field is sent
     * only when non-empty.
     */
    public void searchFlightAirlines(SelectAirPlaneTravelInfo selectAirPlaneTravelInfo, CallBack<FlightAirlineAllDTO> callBack) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(selectAirPlaneTravelInfo.getOrgCityCode())) {
            params.put("orgCityCode", selectAirPlaneTravelInfo.getOrgCityCode());
        }
        if (!TextUtils.isEmpty(selectAirPlaneTravelInfo.getDstCityCode())) {
            params.put("dstCityCode", selectAirPlaneTravelInfo.getDstCityCode());
        }
        if (!TextUtils.isEmpty(selectAirPlaneTravelInfo.getDepDate())) {
            params.put("depDate", selectAirPlaneTravelInfo.getDepDate());
        }
        if (!TextUtils.isEmpty(selectAirPlaneTravelInfo.getUuid())) {
            params.put("uuid", selectAirPlaneTravelInfo.getUuid());
        }
        if (!TextUtils.isEmpty(selectAirPlaneTravelInfo.getTripType())) {
            params.put("tripType", selectAirPlaneTravelInfo.getTripType());
        }
        params.put("isChangeSearch", selectAirPlaneTravelInfo.getIsChangeSearch() + "");
        if (!TextUtils.isEmpty(selectAirPlaneTravelInfo.getFlightCompanyCode())) {
            params.put("flightCompanyCode", selectAirPlaneTravelInfo.getFlightCompanyCode());
        }
        if (!TextUtils.isEmpty(selectAirPlaneTravelInfo.getTicketPrice())) {
            params.put("ticketPrice", selectAirPlaneTravelInfo.getTicketPrice());
        }
        if (!TextUtils.isEmpty(selectAirPlaneTravelInfo.getSaleDiscount())) {
            params.put("saleDiscount", selectAirPlaneTravelInfo.getSaleDiscount());
        }
        if (!TextUtils.isEmpty(selectAirPlaneTravelInfo.getChangeFee())) {
            params.put("changeFee", selectAirPlaneTravelInfo.getChangeFee());
        }
        params.put("priceOrTimeOrder", selectAirPlaneTravelInfo.getPriceOrTimeOrder() + "");
        if (!TextUtils.isEmpty(selectAirPlaneTravelInfo.getFlyType())) {
            params.put("flyType", selectAirPlaneTravelInfo.getFlyType());
        }
        if (!TextUtils.isEmpty(selectAirPlaneTravelInfo.getAircraftType())) {
            params.put("aircraftType", selectAirPlaneTravelInfo.getAircraftType());
        }
        if (!TextUtils.isEmpty(selectAirPlaneTravelInfo.getTimeslot())) {
            params.put("timeslot", selectAirPlaneTravelInfo.getTimeslot());
        }
        if (!TextUtils.isEmpty(selectAirPlaneTravelInfo.getCabinName())) {
            params.put("cabinName", selectAirPlaneTravelInfo.getCabinName());
        }
        if (!TextUtils.isEmpty(selectAirPlaneTravelInfo.getCompany())) {
            params.put("company", selectAirPlaneTravelInfo.getCompany());
        }
        // businessType is taken from the TicketCacheMainInfo object stored in Hawk under that key,
        // not from the argument. If nothing has been stored there, Hawk.get returns null and the
        // key is left out of the request.
        TicketCacheMainInfo ticketCacheMainInfo = Hawk.get("TicketCacheMainInfo");
        if (ticketCacheMainInfo != null) {
            params.put("businessType", ticketCacheMainInfo.getBusinessType() + "");
        }
        get(TripUrl.flightAirlineSearchUrl, params, callBack);
    }

    /**
     * 查询已审批的申请单
     *
     * @param callBack
     */
    public void getApprovedTravelBills(final CallBack<BaseListResponse<RequisitionResponse>> callBack) {
        HashMap<String, String> params = new HashMap<>();
        get(TripUrl.approvedTravelBillPath, params, callBack);
    }

    /**
     * 查询热门城市和字母分组城市
     *
     * @param url
     * @param searchName
     * @param callBack
     */
    public void searchHotCities(String url, String searchName, CallBack<CityHotInfos> callBack) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(searchName)) {
            params.put("cityName", searchName);
        }
        get(url, params, callBack);
    }

    /**
     * 查询优惠券列表
     *
     * @param orderInitAmount
     * @param callBack
     */
    public void queryCouponList(String orderInitAmount, CallBack<CouponListDTO> callBack) {
        Map<String, String> params = new HashMap<>();
        // The amount is passed through as given under the key fullAmount. Because tripType is
        // fixed at "PLANE", this lookup only ever asks for flight coupons.
        params.put("fullAmount", orderInitAmount);
        params.put("tripType", "PLANE");
        get(TripUrl.couponListUrl, params, callBack);
    }

    /**
     * 订单支付
     *
     * @param type
     * @param orderId
     * @param orderParentNumber
     * @param callBack
     */
    public void payOrder(String type, String orderId, String orderParentNumber, CallBack<PayResultDTO> callBack) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        if (!TextUtils.isEmpty(orderId)) {
            params.put("orderId", orderId);
        }
        if (!TextUtils.isEmpty(orderParentNumber)) {
            params.put("orderParentNumber", orderParentNumber);
        }
        // This is a form post like loginRailwayAccount. Each of the three arguments is dropped
        // when null or empty, so a call with all three empty posts an empty form.
        post(TripUrl.payOrderUrl, params, callBack);
    }
}
