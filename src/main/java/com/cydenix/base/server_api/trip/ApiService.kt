/*
 * Declares the trip backend endpoints for trains, hotels, flights, coupons, travelers, orders and
 * app start-up as a Retrofit interface. Retrofit builds the implementation at runtime, and each
 * suspend method runs its HTTP call and decodes the reply into a BaseResponse wrapper. Every
 * method takes one loosely typed map of parameters. GET methods send its entries as URL query
 * parameters through @QueryMap, and POST methods serialize it as the request body through @Body
 * with the configured converter. Paths have no leading slash, so they resolve beneath the base
 * URL's own path.
 */
package com.cydenix.base.server_api.trip

import com.cydenix.base.model.trip.airplane.OrderDetailDTO
import com.cydenix.base.model.trip.hotel.CouponListBean
import com.cydenix.base.model.trip.hotel.HotelConditionsBean
import com.cydenix.base.model.trip.hotel.HotelDetailBean
import com.cydenix.base.model.trip.hotel.HotelListBean
import com.cydenix.base.model.trip.hotel.HotelOrderParamBean
import com.cydenix.base.model.trip.order.OrderListBean
import com.cydenix.base.model.trip.train.ModifyTravelerDTO
import com.cydenix.base.model.trip.train.TrainTranslateListDTO
import com.cydenix.base.model.trip.train.TrainTravelerDTO
import com.cydenix.base.model.trip.train.TrainTravelerStateDTO
import com.cydenix.base.model.trip.traveler.TravelCriteriaDTO
import com.cydenix.base.model.trip.traveler.TravelerDTO
import com.cydenix.base.server_api.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface ApiService {
    /**
     * The POST methods here, like this one, send the map as a request body. The cancel, delete and
     * init endpoints below are GET requests, so their parameters travel in the query string.
     */
    @POST("v1/train/getTravelerVerifyResult")
    suspend fun getTravelerVerifyResult(@Body map: Map<String, Any>?): BaseResponse<TrainTravelerStateDTO>?

    @GET("v1/train/queryTraveler")
    suspend fun queryTrainTravelers(@QueryMap map: Map<String, Any>?): BaseResponse<MutableList<TrainTravelerDTO>>?

    @POST("v1/train/addTraveler")
    suspend fun addTrainTraveler(@Body map: Map<String, Any>?): BaseResponse<TrainTravelerDTO>?

    @GET("v1/hotel/order/findOrderId")
    suspend fun getHotelOrderById(@QueryMap map: Map<String, Any>?): BaseResponse<OrderDetailDTO>?

    @GET("v1/coupon/findCouponList")
    suspend fun findCouponList(@QueryMap map: Map<String, Any>?): BaseResponse<CouponListBean>?

    @GET("v1/hotel/order/cancel")
    suspend fun cancelHotelOrder(@QueryMap map: Map<String, Any>?): BaseResponse<Any>?

    @POST("v1/train/modifyTraveler")
    suspend fun modifyTrainTraveler(@Body map: Map<String, Any>?): BaseResponse<ModifyTravelerDTO>?

    @GET("v1/hotel/getScreeningConditions")
    suspend fun getHotelScreeningConditions(@QueryMap map: Map<String, Any>?): BaseResponse<HotelConditionsBean>?

    @GET("v1/flight/order/cancel")
    suspend fun cancelFlightOrder(@QueryMap map: Map<String, Any>?): BaseResponse<Any>?

    @GET("v1/hotel/order/appFillOrder")
    suspend fun getAppFillHotelOrder(@QueryMap map: Map<String, Any>?): BaseResponse<HotelOrderParamBean>?

    @GET("v1/train/trainSearch")
    suspend fun searchTrains(@QueryMap map: Map<String, Any>?): BaseResponse<TrainTranslateListDTO>?

    @GET("v1/travel/getUserTravelStandard")
    suspend fun getUserTravelStandard(@QueryMap map: Map<String, Any>?): BaseResponse<TravelCriteriaDTO>?

    @GET("v1/order/my/page")
    suspend fun getMyOrderPage(@QueryMap map: Map<String, Any>?): BaseResponse<OrderListBean>?

    @GET("v1/traveler/deleteTraveler")
    suspend fun deleteTraveler(@QueryMap map: Map<String, Any>?): BaseResponse<Any>?

    @GET("v1/sys/app/init")
    suspend fun initApp(@QueryMap map: Map<String, Any>?): BaseResponse<Any>?

    @GET("v1/train/getTrainStations")
    suspend fun getTrainStations(@QueryMap map: Map<String, Any>?): BaseResponse<Any>?

    @GET("v1/hotel/order/paidCancel")
    suspend fun cancelPaidHotelOrder(@QueryMap map: Map<String, Any>?): BaseResponse<Any>?

    @GET("v1/flight/order/flightBackChangeApplyOrderCancel")
    suspend fun cancelFlightBackChangeApplyOrder(@QueryMap map: Map<String, Any>?): BaseResponse<Any>?

    @POST("v1/traveler/saveorupdateTraveler")
    suspend fun saveOrUpdateTraveler(@Body map: Map<String, Any>?): BaseResponse<Any>?

    @GET("v1/hotel/findHotelPage")
    suspend fun findHotelPage(@QueryMap map: Map<String, Any>?): BaseResponse<HotelListBean>?

    @GET("v1/traveler/findTravelers")
    suspend fun findTravelers(@QueryMap map: Map<String, Any>?): BaseResponse<MutableList<TravelerDTO>>?

    @GET("v1/hotel/getHotelDetailInfoById")
    suspend fun getHotelDetailInfoById(@QueryMap map: Map<String, Any>?): BaseResponse<HotelDetailBean>?

    @POST("v1/hotel/order/submit")
    suspend fun submitHotelOrder(@Body map: Map<String, Any>?): BaseResponse<OrderDetailDTO>?

    @GET("v1/order/my/back/page")
    suspend fun getMyBackOrderPage(@QueryMap map: Map<String, Any>?): BaseResponse<OrderListBean>?
}
