/*
 * Declares the app's HTTP endpoints as a Retrofit interface: one method per endpoint, with path,
 * query, header and body values taken from the annotated arguments. Every method returns a Call
 * that has not yet run, and its payload is wrapped in ApiResponse. Paths are relative to the base
 * URL of whichever Retrofit instance creates the implementation. The order and payment methods all
 * take the order id as a path segment.
 */
package com.zalsaro.fot.network

import com.zalsaro.fot.model.ApiResponse
import com.zalsaro.fot.model.PaytmOrderParams
import com.zalsaro.fot.model.request.BulkRequest
import com.zalsaro.fot.model.request.CustomerReq
import com.zalsaro.fot.model.request.Feedback
import com.zalsaro.fot.model.request.OrderValidate
import com.zalsaro.fot.model.request.TokenRegister
import com.zalsaro.fot.model.response.BrandData
import com.zalsaro.fot.model.response.BrandPnrInfo
import com.zalsaro.fot.model.response.HomeData
import com.zalsaro.fot.model.response.Menu
import com.zalsaro.fot.model.response.Order
import com.zalsaro.fot.model.response.OrderHistory
import com.zalsaro.fot.model.response.PaymentOptions
import com.zalsaro.fot.model.response.PaymentSummary
import com.zalsaro.fot.model.response.PnrOutletSearch
import com.zalsaro.fot.model.response.PnrValidation
import com.zalsaro.fot.model.response.Promotions
import com.zalsaro.fot.model.response.SearchResponse
import com.zalsaro.fot.model.response.SearchStation
import com.zalsaro.fot.model.response.Station
import com.zalsaro.fot.model.response.UserInfo
import com.zalsaro.fot.model.response.ValidateCartResponse
import com.zalsaro.fot.model.response.VendorResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface APIRoutes {

    @POST("auth/customer/login")
    fun customerLogin(@Body body: CustomerReq): Call<ApiResponse<UserInfo>>

    @POST("customer")
    fun updateCustomerInfo(@Body body: CustomerReq): Call<ApiResponse<UserInfo>>

    /**
     * The two ints go out only as the custom request headers MaxAgeInMinutes and
     * MaxStaleInMinutes, and this interface applies no caching itself.
     */
    @GET("home")
    fun getHomeData(
        @Header("MaxAgeInMinutes") maxAgeTime: Int,
        @Header("MaxStaleInMinutes") maxStaleTime: Int
    ): Call<ApiResponse<HomeData>>

    /**
     * The nullable type argument lets the response carry a null payload without a parse failure.
     */
    @GET("train/search")
    fun getSearchTrainOrStation(@Query("query") query: String):
            Call<ApiResponse<SearchResponse?>>

    /**
     * The argument named slot goes out under the query key time, giving a URL of the form
     * station/outlets?stationCode=X&time=Y&date=Z.
     */
    @GET("station/outlets")
    fun getVendorsAtStation(
        @Query("stationCode") stationCode: String,
        @Query("time") slot: String,
        @Query("date") date: String
    ): Call<ApiResponse<VendorResponse>>

    @GET("brand/stations/outlets")
    fun getBrandDetailsAtStation(
        @Query("brandId") brandId: Long,
        @Query("pnr") pnr: String
    ): Call<ApiResponse<BrandPnrInfo?>>

    @GET("brand/details")
    fun getBrandDetails(
        @Query("brandId") brandId: Long
    ): Call<ApiResponse<BrandData?>>

    @GET("train/boarding/stations")
    fun getBoardingStations(
        @Query("trainNo") trainNo: String,
        @Query("boardingDate") date: String
    ): Call<ApiResponse<List<SearchStation>>>

    /**
     * The argument stationCode is sent under the query key boardingStation, not stationCode.
     */
    @GET("train/stations")
    fun getTrainStations(
        @Query("trainNo") trainNo: String,
        @Query("boardingDate") date: String,
        @Query("boardingStation") stationCode: String
    ): Call<ApiResponse<List<Station>>>

    /**
     * The nullable Unit type argument means only the ApiResponse wrapper matters here, and its
     * payload may be absent.
     */
    @POST("auth/notification/customer/register")
    fun registerFcmApp(@Body body: TokenRegister): Call<ApiResponse<Unit?>>

    @POST("auth/notification/customer/clear")
    fun clearFcmApp(@Body body: Map<String, String>): Call<ApiResponse<Unit?>>

    /**
     * The request type is written fully qualified because the imported name Order already refers
     * to the response model.
     */
    @POST("order")
    fun placeOrder(@Body body: com.zalsaro.fot.model.request.Order): Call<ApiResponse<Order>>

    @POST("order/cart/validate")
    fun validateCart(@Body body: OrderValidate): Call<ApiResponse<ValidateCartResponse>>

    /**
     * A map body is serialized by the configured converter as a flat JSON object of string keys
     * and values.
     */
    @POST("payment/available")
    fun getPaymentOptions(@Body body: Map<String, String>): Call<ApiResponse<PaymentOptions>>

    /**
     * Retrofit substitutes orderId into the {orderId} segment and URL-encodes it by default.
     */
    @GET("payment/paytm/app/initiate/{orderId}")
    fun getPaytmOrderParams(@Path("orderId") orderId: String): Call<ApiResponse<PaytmOrderParams>>

    @POST("payment/paytm/app/fetch/{orderId}")
    fun paytmPaymentResult(
        @Path("orderId") orderId: String,
        @Body body: Map<String, String>
    ): Call<ApiResponse<PaymentSummary>>

    /**
     * Here the payload is a bare String, not a model object.
     */
    @GET("payment/razorpay/initiate/{orderId}")
    fun getRazorpayId(@Path("orderId") orderId: String): Call<ApiResponse<String>>

    @POST("payment/razorpay/fetch/{orderId}")
    fun razorpayPaymentSuccess(
        @Path("orderId") orderId: String, @Body body: Map<String, String>
    ): Call<ApiResponse<PaymentSummary>>

    /**
     * This and the next three invoice endpoints are POSTs that carry no body and differ only in
     * their path.
     */
    @POST("invoice/customer/sendPaymentVoucher/{orderId}")
    fun sendPaymentVoucher(@Path("orderId") orderId: String): Call<ApiResponse<Unit>>

    @POST("invoice/customer/sendAdvanceVoucher/{orderId}")
    fun sendAdvanceVoucher(@Path("orderId") orderId: String): Call<ApiResponse<Unit>>

    @POST("invoice/customer/sendInvoice/{orderId}")
    fun sendInvoice(@Path("orderId") orderId: String): Call<ApiResponse<Unit>>

    @POST("invoice/customer/sendCreditVoucher/{orderId}")
    fun sendCreditVoucher(@Path("orderId") orderId: String): Call<ApiResponse<Unit>>

    @GET("order/{orderId}")
    fun getOrderById(@Path("orderId") orderId: String): Call<ApiResponse<Order>>

    /**
     * Posts the status change as a string map to the order's status sub-path and expects no
     * payload back.
     */
    @POST("order/{orderId}/status")
    fun updateOrderStatus(
        @Path("orderId") orderId: String, @Body body: Map<String, String>
    ): Call<ApiResponse<Unit?>>

    /**
     * Produces order/list?size=S&page=P. How pages are numbered is decided by the server.
     */
    @GET("order/list")
    fun getOrderHistory(
        @Query("size") size: Int,
        @Query("page") page: Int,
    ): Call<ApiResponse<OrderHistory>>

    @GET("pnr/stations")
    fun searchPnr(@Query("pnr") pnr: String): Call<ApiResponse<PnrOutletSearch>>

    /**
     * All five values go in the query string, with the two ids sent as decimal numbers.
     */
    @GET("pnr/validate")
    fun validatePnr(
        @Query("pnr") pnr: String,
        @Query("vendorId") vendorId: Long,
        @Query("outletId") outletId: Long,
        @Query("stationCode") stationCode: String,
        @Query("eta") eta: String
    ): Call<ApiResponse<PnrValidation>>

    /**
     * The two ids fill path segments, while slot (sent as time), date and stationCode become query
     * parameters.
     */
    @GET("vendor/{vendorId}/outlet/{outletId}/menu/active")
    fun getActiveMenu(
        @Path("vendorId") vendorId: Long,
        @Path("outletId") outletId: Long,
        @Query("time") slot: String,
        @Query("date") date: String,
        @Query("stationCode") stationCode: String
    ): Call<ApiResponse<Menu>>

    @POST("feedback")
    fun submitFeedback(@Body body: Feedback): Call<ApiResponse<Unit?>>

    @POST("customer/callback")
    fun submitBulkRequest(@Body body: BulkRequest): Call<ApiResponse<Unit?>>

    /**
     * Takes no arguments and returns the coupon list as the payload.
     */
    @GET("coupon/available/list")
    fun getAvailableCoupons(): Call<ApiResponse<List<Promotions>>>
}
