/*
 * Retrofit service listing the client app's HTTP calls: orders and their edits, estimates,
 * registration, payment cards, addresses, loyalty transactions, prinono tickets, and push-token
 * and recaptcha submission. Retrofit turns each method into one request. It fills {placeholders}
 * from @Path, the query string from @Query, headers from @Header, and the body from @Body through
 * whichever converter the Retrofit instance was built with. A @Query or @Header value left null is
 * left out of the request. Calls whose reply carries data return a Single of the parsed model.
 * Calls where only success matters return a Completable, which ignores the body. Nothing is sent
 * until the result is subscribed, and each new subscription sends the request again.
 */
package com.gartebex.data.network

import com.gartebex.models.network.AccountStateNetworkModel
import com.gartebex.models.network.AddressNetworkModel
import com.gartebex.models.network.BonusesNetworkModel
import com.gartebex.models.network.CardAdditionRefNetworkModel
import com.gartebex.models.network.ChatPathNetworkModel
import com.gartebex.models.network.ClientAddressNetworkModel
import com.gartebex.models.network.ClientTicketHistoryItemNetworkModel
import com.gartebex.models.network.ClientTicketNetworkModel
import com.gartebex.models.network.ConfirmedNetworkModel
import com.gartebex.models.network.CountryNetworkModel
import com.gartebex.models.network.DriverNetworkModel
import com.gartebex.models.network.DriverShortTicketNetworkModel
import com.gartebex.models.network.DriverTicketNetworkModel
import com.gartebex.models.network.EditPaymentMethod
import com.gartebex.models.network.EmptyObjectNetworkModel
import com.gartebex.models.network.EstimationsNetworkModel
import com.gartebex.models.network.FeedBackBodyNetworkModel
import com.gartebex.models.network.FeedbackNetworkModel
import com.gartebex.models.network.FirstScreenInfoNetworkModel
import com.gartebex.models.network.FreeDriversCountNetworkModel
import com.gartebex.models.network.FsmInfoNetworkModel
import com.gartebex.models.network.PrinonoAddressNetworkModel
import com.gartebex.models.network.LinesInfoNetworkModel
import com.gartebex.models.network.LoyaltyProgramNetworkModel
import com.gartebex.models.network.OptionsListNetworkModel
import com.gartebex.models.network.OrderInfoFinishedNetworkModel
import com.gartebex.models.network.OrderInfoNetworkModel
import com.gartebex.models.network.ParamsCommentsNetworkModel
import com.gartebex.models.network.ParamsEditSubmissionDetailsNetworkModel
import com.gartebex.models.network.ParamsForCreateOrderNetworkModel
import com.gartebex.models.network.ParamsPrinonoTicketNetworkModel
import com.gartebex.models.network.ParamsNearestDriversBodyNetworkModel
import com.gartebex.models.network.ParamsOrderNetworkModel
import com.gartebex.models.network.ParamsRecaptcha
import com.gartebex.models.network.ParamsReferralCodeNetworkModel
import com.gartebex.models.network.ParamsServiceBodyNetworkModel
import com.gartebex.models.network.PaymentMethodNetworkModel
import com.gartebex.models.network.PickupPointInfoNetworkModel
import com.gartebex.models.network.ProlongationNetworkModel
import com.gartebex.models.network.PromoValueNetworkModel
import com.gartebex.models.network.RateSuggestionsNetworkModel
import com.gartebex.models.network.ResultAmountNetworkModel
import com.gartebex.models.network.ResultDayStatNetworkModel
import com.gartebex.models.network.ResultPrinonoNetworkModel
import com.gartebex.models.network.ResultSendOrdersNetworkModel
import com.gartebex.models.network.ServiceNetworkModel
import com.gartebex.models.network.ShortOrderInfoNetworkModel
import com.gartebex.models.network.StatusResultHitchhikingNetworkModel
import com.gartebex.models.network.SubmitRequestNetworkModel
import com.gartebex.models.network.SubmittedNetworkModel
import com.gartebex.models.network.TransactionNetworkModel
import com.gartebex.models.network.UpdatedRouteNetworkModel

import io.reactivex.rxjava3.core.Completable as b
import io.reactivex.rxjava3.core.Single as m_2

import java.math.BigDecimal

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface GarteBexApi {

    /**
     * Posts the feedback model for order id to the 1.1 route; only success or failure reaches the
     * caller.
     */
    @POST("/api/client/mobile/1.1/orders/{id}/feedback")
    fun sendFeedback(
        @Path("id") id: Long,
        @Body feedback: FeedbackNetworkModel
    ) : b

    /**
     * Unlike the order edit calls below, this returns a Single, so the reply is parsed into
     * ResultSendOrdersNetworkModel.
     */
    @POST("/api/client/mobile/5.0/orders")
    fun  createOrder(@Body params: ParamsForCreateOrderNetworkModel) : m_2<ResultSendOrdersNetworkModel>

    /**
     * The comment, options and submission-details edits each post to a sub-path of orders/{id} and
     * return a Completable, so the caller learns only whether the change was accepted.
     */
    @POST("/api/client/mobile/1.0/orders/{id}/comment")
    fun editOrderComments(@Path("id") id: Long, @Body params: ParamsCommentsNetworkModel) : b

    @POST("/api/client/mobile/1.0/orders/{id}/options")
    fun editOrderOptions(@Path("id") id: Long, @Body options: OptionsListNetworkModel) : b

    @POST("/api/client/mobile/1.0/orders/{id}/submission-details")
    fun editSubmissionDetails(@Path("id") id: Long, @Body details: ParamsEditSubmissionDetailsNetworkModel) : b

    /**
     * The payment-method edit uses the 2.0 route, while the other order edits use 1.0.
     */
    @POST("/api/client/mobile/2.0/orders/{id}/payment-method")
    fun editPaymentMethod(@Path("id") id: Long, @Body body: EditPaymentMethod) : b
    
    /**
     * Posts the promo value and parses the reply into ResultAmountNetworkModel.
     */
    @POST("/api/client/mobile/1.0/promo-code-activations") 
    fun activatePromoCode(@Body promoValue: PromoValueNetworkModel): m_2<ResultAmountNetworkModel>

    /**
     * This GET carries the card id as a query, e.g. "c1" gives ?cardId=c1, and the value is
     * URL-encoded.
     */
    @GET("/api/client/mobile/1.0/debt-paid")
    fun payForDebt( @Query("cardId") cardId: String ) : b

    @GET("/api/client/mobile/2.2/orders")
    fun getShortOrders() : m_2<List<ShortOrderInfoNetworkModel>>

    @GET("/api/client/mobile/1.0/orders/{id}/finished")
    fun getOrderInfoFinished(@Path("id") id: Long) : m_2<OrderInfoFinishedNetworkModel>

    /**
     * A null lastOrderId drops last-order-id from the URL. For example, (null, 20) requests
     * ?limit=20 and (512, 20) requests ?last-order-id=512&limit=20. limit is a non-null Int, so it
     * is always sent.
     */
    @GET("/api/client/mobile/2.2/history")
    fun getOrderHistory(@Query("last-order-id") lastOrderId: Long?, @Query("limit") limit: Int) : m_2<List<ShortOrderInfoNetworkModel>>

    @GET("/api/client/mobile/3.0/address/client")
    fun getOrderHistoryAddresses() : m_2<List<ClientAddressNetworkModel>>

    @GET("/api/client/mobile/2.0/payment-methods")
    fun getPaymentMethod() : m_2<List<PaymentMethodNetworkModel>>

    /**
     * The body is an EmptyObjectNetworkModel, so the POST sends whatever the converter makes of
     * that model, and the reply is parsed into CardAdditionRefNetworkModel.
     */
    @POST("/api/client/mobile/1.0/payment-methods")
    fun addCreditCard(@Body emptyObject: EmptyObjectNetworkModel): m_2<CardAdditionRefNetworkModel>

    /**
     * The string card id goes into the path and Retrofit URL-encodes it, so a slash in the id is
     * escaped instead of adding a path segment.
     */
    @DELETE("/api/client/mobile/1.0/payment-methods/{card_id}")
    fun deleteCard(@Path("card_id") cardId: String): b


    /**
     * A POST, not a GET, so the order parameters travel in the body instead of the URL.
     */
    @POST("/api/client/mobile/4.0/estimate")
    fun getEstimations(@Body params: ParamsOrderNetworkModel) : m_2<EstimationsNetworkModel>


    /**
     * Cancelling uses DELETE on the order itself and returns only success or failure.
     */
    @DELETE("/api/client/mobile/1.0/orders/{id}")
    fun cancelOrder(@Path("id") id: Long) : b




    
    @GET("/api/client/mobile/1.0/first-screen-shown")
    fun getFirstScreenInfo() : m_2<FirstScreenInfoNetworkModel>

    
    /**
     * The only registration call that returns a model; resubmit and confirm both take an id Long
     * as a query value.
     */
    @POST("/api/client/mobile/1.0/registration/submit")
    fun registrationPhone(@Body params: SubmitRequestNetworkModel) : m_2<SubmittedNetworkModel>

    
    /**
     * Both id and confirmationType go in the query string of a GET; confirmationType is a free
     * string, so its accepted values are set by the server.
     */
    @GET("/api/client/mobile/1.0/registration/resubmit")
    fun registrationReSubmit(@Query("id") id: Long, @Query("confirmationType")
    confirmationType: String)  : b

    
    /**
     * Sends id and code in the URL, e.g. id 7 and code "1234" give ?id=7&code=1234, and parses the
     * reply into ConfirmedNetworkModel.
     */
    @GET("/api/client/mobile/1.0/registration/confirm")
    fun registrationConfirm(@Query("id") id: Long, @Query("code") code: String)
            : m_2<ConfirmedNetworkModel>


    /**
     * A DELETE on the registration route with no parameters; the account is chosen by the request
     * itself, not by any argument here.
     */
    @DELETE("/api/client/mobile/1.0/registration")
    fun deleteAccount(): b

    /**
     * Removes one entry from the order history by its id in the path.
     */
    @DELETE("/api/client/mobile/1.0/history/delete/{order_id}")
    fun deleteHistoryOrder(@Path("order_id") orderId: Long): b

    
    @GET("/api/client/mobile/1.0/account")
    fun getPersonalAccount(): m_2<AccountStateNetworkModel>

    
    /**
     * query is always sent, while lat and lon are each dropped when null. For example, ("Main",
     * null, null) requests ?query=Main.
     */
    @GET("/api/client/mobile/1.0/address/geocoding")
    fun searchAddresses(@Query("query") query: String,
                        @Query("lat") lat: Double?,
                        @Query("lon") lon: Double?)
            : m_2<List<AddressNetworkModel>>

    
    /**
     * The position goes in the X-Latitude and X-Longitude headers: the given one, or else the
     * device's, which AppStateInterceptor adds.
     */
    @GET("/api/client/mobile/2.0/address/nearest")
    fun getAddressByGeocode(@Header("X-Latitude") lat: Double? = null, @Header("X-Longitude") lon: Double? = null)
            : m_2<List<AddressNetworkModel>>

    // Системное
    @GET("/api/client/mobile/1.0/countries")
    fun getCountries() : m_2<List<CountryNetworkModel>>

    /**
     * The reply is read as a String; how its text becomes that String depends on the converter
     * Retrofit was built with.
     */
    @GET("/api/client/mobile/1.0/time")
    fun getServerTime(): m_2<String>

    @GET("/api/client/mobile/1.0/orders/{id}/path")
    fun getLines(@Path("id") id: Long) : m_2<LinesInfoNetworkModel>

    /**
     * A GET to orders/{id}/coming that returns no data, so only success or failure reaches the
     * caller.
     */
    @GET("/api/client/mobile/1.0/orders/{id}/coming")
    fun isOkStatusWait(@Path("id") id: Long) : b

    /**
     * rate is a non-null Int, so it is always sent, e.g. 4 gives ?rate=4.
     */
    @GET("/api/client/mobile/1.0/feedback/suggestions")
    fun getFeedBackSuggestions(@Query("rate") rate: Int): m_2<List<RateSuggestionsNetworkModel>>

    @GET("/api/client/mobile/1.2/loyalty-program")
    fun getLoyaltyProgram() : m_2<LoyaltyProgramNetworkModel>

    /**
     * Posts the referral-code parameters and returns only success or failure.
     */
    @POST("/api/client/mobile/1.0/loyalty-program")
    fun registrationLoyaltyProgram(@Body params: ParamsReferralCodeNetworkModel): b

    @Deprecated("Use sendFeedback")
    @POST("/api/client/mobile/1.0/orders/{id}/feedback")
    fun getFeedBack(
        @Path("id") id: Long,
        @Body feedBackBodyNetworkModel: FeedBackBodyNetworkModel,
    ) : b

    @GET("/api/client/mobile/1.0/orders/{id}/request-driver-call")
    fun requestDriverCall(@Path("id") driverId: Long) : b

    /**
     * The phone number goes in the query string as given, URL-encoded by Retrofit.
     */
    @GET("/api/client/mobile/1.0/dispatcher-call")
    fun findDispatcherCall(@Query("phone") phone: String) : b

    
    /**
     * A null oft sends no oft at all, while a value sends ?oft=<value>. The detailed variant below
     * takes the same parameter and returns the same ArrayList type.
     */
    @GET("/api/client/mobile/1.2/loyalty-program/transactions/seq")
    fun getLoyaltyProgramTransactions(@Query("oft") oft: Long?)
            : m_2<ArrayList<TransactionNetworkModel>>

    
    @GET("/api/client/mobile/1.2/loyalty-program/transactions/seq-detailed")
    fun getLoyaltyProgramDetailedTransactions(@Query("oft") oft: Long?)
            : m_2<ArrayList<TransactionNetworkModel>>

    
    /**
     * Takes no parameters and returns a list of ResultDayStatNetworkModel.
     */
    @GET("/api/client/mobile/1.2/loyalty-program/transactions/by-day")
    fun getLoyaltyProgramByDay()
            : m_2<ArrayList<ResultDayStatNetworkModel>>

    /**
     * A null tariffId leaves the query out, so the request goes to the bare bonuses route.
     */
    @GET("/api/client/mobile/2.1/bonuses")
    fun getBonuses(@Query("tariffId") tariffId: Long?)
            : m_2<BonusesNetworkModel>
    /**
     * The search parameters travel as a POST body and the reply is a list of DriverNetworkModel.
     */
    @POST("/api/client/mobile/2.1/drivers")
    fun getNearestDrivers(@Body params: ParamsNearestDriversBodyNetworkModel) : m_2<List<DriverNetworkModel>>

    @PUT("/api/client/mobile/1.0/orders/{id}/position")
    fun sendMyLocation(@Path("id") id: Long): b

    /**
     * PUTs the new route for order id as the body and returns only success or failure.
     */
    @PUT("/api/client/mobile/1.0/orders/{id}/route")
    fun updateRoute(@Path("id") id: Long, @Body route: UpdatedRouteNetworkModel): b

    @GET("/api/client/mobile/1.0/prinono/status")
    fun getPrinonoStatus(): m_2<StatusResultHitchhikingNetworkModel>

    /**
     * Every filter is nullable and dropped when null. For example, offset 0 and limit 20 with the
     * rest null requests ?offset=0&limit=20. desiredDateTime and tags go as raw strings, so their
     * format is up to the caller.
     */
    @GET("/api/client/mobile/1.0/prinono/tickets/available")
    fun getDriverShortTickets(
        @Query("offset") offset: Long?,
        @Query("limit") limit: Int?,
        @Query("originId") originId: Long?,
        @Query("destinationId") destinationId: Long?,
        @Query("desiredDateTime") desiredDateTime: String?,
        @Query("tags") tags: String?,
    ): m_2<List<DriverShortTicketNetworkModel>>


    /**
     * ticketId fills the path and driverId goes in the query, so both are needed to fetch one
     * ticket.
     */
    @GET("/api/client/mobile/1.0/prinono/tickets/available/{ticketId}")
    fun getDriverTicket(@Path("ticketId") ticketId: Long, @Query("driverId") driverId: Long): m_2<DriverTicketNetworkModel>

    @GET("/api/client/mobile/1.0/prinono/tickets")
    fun getClientTickets(): m_2<List<ClientTicketNetworkModel>>

    /**
     * Create and edit share ParamsPrinonoTicketNetworkModel. Create POSTs to the tickets
     * collection and returns a ResultPrinonoNetworkModel, while edit PUTs to tickets/{id} and
     * returns only success or failure.
     */
    @POST("/api/client/mobile/1.0/prinono/tickets")
    fun createPrinonoOrder(@Body params: ParamsPrinonoTicketNetworkModel): m_2<ResultPrinonoNetworkModel>

    @GET(" /api/client/mobile/1.0/orders/{id}/chat")
    fun getChatPath(@Path("id") id: Long): m_2<ChatPathNetworkModel>

    /**
     * The name argument is sent as pattern and dropped when null; offset can also be null, but
     * limit is a non-null Int and is always sent.
     */
    @GET("/api/client/mobile/1.0/prinono/addresses")
    fun getPrinonoAddresses(@Query("pattern") name: String?, @Query("offset") offset: Long?, @Query("limit") limit: Int): m_2<ArrayList<PrinonoAddressNetworkModel>>

    @PUT("/api/client/mobile/1.0/prinono/tickets/{id}")
    fun editPrinonoOrder(@Path("id") id: Long, @Body params: ParamsPrinonoTicketNetworkModel): b

    /**
     * Deletes a current ticket; history entries have their own route under tickets/history/{id}.
     */
    @DELETE("/api/client/mobile/1.0/prinono/tickets/{id}")
    fun deletePrinonoOrder(@Path("id") id: Long): b

    /**
     * offset and limit are both nullable here, so a call with two nulls requests the bare history
     * route.
     */
    @GET("/api/client/mobile/1.0/prinono/tickets/history")
    fun getHistoryTickets(@Query("offset") offset: Long?, @Query("limit") limit: Int?): m_2<List<ClientTicketHistoryItemNetworkModel>>

    @DELETE("/api/client/mobile/1.0/prinono/tickets/history/{id}")
    fun deletePrinonoHistoryOrder(@Path("id") id: Long): b

    @GET("/api/client/mobile/2.6/orders/{id}")
    fun getOrderInfo(@Path("id") id: Long): m_2<OrderInfoNetworkModel>

    /**
     * tariff is a non-null Long, so the free-driver count is always asked for one tariff.
     */
    @GET("/api/client/mobile/2.0/drivers/free")
    fun getFreeDrivers(@Query("tariff") tariff: Long): m_2<FreeDriversCountNetworkModel>

    @POST("/api/client/mobile/2.0/service")
    fun getService(@Body params: ParamsServiceBodyNetworkModel) : m_2<ServiceNetworkModel>

    /**
     * The amount is sent in its BigDecimal string form, which keeps scale, so 150.5 sends "150.5"
     * and 150.50 sends "150.50".
     */
    @GET("/api/client/mobile/1.0/orders/{id}/fix-cost")
    fun setFixedPrice(
        @Path("id") id: Long,
        @Query("amount") amount: BigDecimal
    ) : b

    /**
     * The four box corners go as separate non-null query values, so all four are always sent.
     */
    @GET("/api/client/mobile/2.0/address/pickup-points")
    fun getPickupPoints(@Query("leftTopLat") leftTopLat: Double,
                        @Query("leftTopLon") leftTopLon: Double,
                        @Query("rightBottomLat") rightBottomLat: Double,
                        @Query("rightBottomLon") rightBottomLon: Double)
            : m_2<List<PickupPointInfoNetworkModel>>

    /**
     * POSTs the prolongation model for order id and returns only success or failure.
     */
    @POST("/api/client/mobile/1.0/orders/{id}/prolong")
    fun setProlongation(
        @Path("id") id: Long,
        @Body prolongation: ProlongationNetworkModel
    ) : b

    /**
     * Posts the FsmInfoNetworkModel body to the registration/fcm route and returns only success or
     * failure.
     */
    @POST("/api/client/mobile/1.0/registration/fcm")
    fun sendSavedTokenToServer(@Body param: FsmInfoNetworkModel) : b

    @POST("/api/client/mobile/1.0/registration/recaptcha/validate")
    fun recapthaValidate(@Body param: ParamsRecaptcha) : b

}
