/*
 * Holds route path strings shaped as /group/ScreenName for the train, trip, hotel, flight,
 * payment, traveller, order, requisition and organization screens. The first segment names a group
 * and the last names the screen. All fields are public static final compile-time constants, so
 * callers get the values inlined when compiled.
 */
package com.cydenix.base.constant;

/**
 * Activity常量类
 */
public class ConstantActivity {
    //乘车人
    public static final String switchAccountPath = "/train/SwitchAccountActivity";//切换乘车人
    public static final String selectDepartureTimePath = "/train/TrainSelectDepartureTimeActivity";//更改出发时间
    public static final String trainTravelerEditPath = "/train/TravelerTrainEditActivity";//火车乘车人编辑跳转
    /**
     * Holds the same path as trainTravelerEditPath, so both names open the same screen.
     */
    public static final String trainTravelerEditAltPath = "/train/TravelerTrainEditActivity";//火车乘车人编辑跳转

    //旅游
    public static final String mainPath = "/trip/main/MainActivity";//主界面
    /**
     * Uses the /city group, not /trip, although it is listed under the travel screens.
     */
    public static final String cityPickerPath = "/city/CityPickerActivity";//城市选择

    //机票酒店选择接口入口
    public static final String airTicketsPath = "/main/AirTicketsActivity";
    public static final String hotelListPath = "/trip/hotel/HotelListActivity";//酒店列表
    public static final String hotelDetailPath = "/trip/hotel/HotelDetailActivity";//酒店详情

    //飞机
    public static final String selectAirPlaneDatePath = "/air_tickets/SelectAirPlaneDateActivity"; //选择日期
    public static final String flightBookingPath = "/air_tickets/FlightBookingActivity";//预订机票
    public static final String flightBookingInfoPath = "/air_tickets/FlightBookingInfoActivity";//预订机票填写信息
    public static final String flightOrderDetailsPath = "/air_tickets/FlightOrderDetailsActivity";//订单详情
    /**
     * Listed among the flight screens but uses the /trip group.
     */
    public static final String imageListPath = "/trip/ImageListActivity";//图片列表

    //酒店预订
    public static final String createHotelOrderPath = "/trip/hotel/CreateOrderActivity";//创建酒店预订单
    public static final String hotelOrderDetailPath = "/trip/hotel/HotelOrderDetailActivity";//酒店预订详情

    //支付方式
    public static final String selectPayMethodPath = "/pay/SelectPayMethodActivity";//选择支付方式

    //旅行人
    public static final String travelerListPath = "/mine/TravelerListActivity";//旅客列表
    public static final String travelerEditPath = "/mine/TravelerEditActivity";//旅客编辑

    //支付结果
    public static final String payResultPath = "/pay/PayResultActivity";

    //改签
    public static final String flightRebookPath = "/air_tickets/FlightRebookActivity"; //改签
    public static final String applyFlightRebookPath = "/air_tickets/ApplyFlightRebookActivity";
    public static final String flightRebookDetailsPath = "/air_tickets/FlightRebookDetailsActivity";

    //订单列表
    public static final String orderListPath = "/mine/OrderListActivity";

    //出行标准
    public static final String travelCriteriaPath = "/mine/TravelCriteriaActivity";

    //退票
    public static final String planOrderRefundPath = "/air_tickets/PlanOrderRefundActivity";//退票

    public static final String connectRequisitionPath = "/requisition/ConnectRequisitionActivity";

    /**
     * Has three segments, /ui/organization/..., unlike the two-segment paths above.
     */
    public static final String organizationPath = "/ui/organization/OrganizationActivity";

    //车票相关页面
    public static final String trainLoginPath = "/train/TrainLoginActivity";//登录12306
    public static final String trainVerificationCodePath = "/train/TrainVerificationCodeActivity";//12306验证码
}
