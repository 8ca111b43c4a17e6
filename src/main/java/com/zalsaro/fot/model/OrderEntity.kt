/*
 * Converts between the network Order model and OrderEntity, a flat copy in which every nested
 * object or list is held as a JSON string. Order.toOrderEntity serialises those nested values with
 * the shared Moshi instance from FotApp. OrderEntity.toOrderResponse parses them back with the
 * same instance. Order items are not part of the entity, so the caller passes them in separately
 * when rebuilding an Order. Customer notes are not part of the entity either, and they come back
 * empty. Both converters are member extensions of the companion, so callers need the companion in
 * scope, for example through with(OrderEntity) or an import from OrderEntity.Companion.
 */
package com.zalsaro.fot.model

import com.zalsaro.fot.FotApp
import com.zalsaro.fot.model.response.Customer
import com.zalsaro.fot.model.response.Feedback
import com.zalsaro.fot.model.response.Order
import com.zalsaro.fot.model.response.OrderItem
import com.zalsaro.fot.model.response.OrderOutlet
import com.zalsaro.fot.model.response.OrderPayment
import com.zalsaro.fot.model.response.OtherCharges
import com.zalsaro.fot.model.response.Status
import com.squareup.moshi.adapter

// Nested response objects are kept as JSON strings.
data class OrderEntity(
    val alternateMobileNumber: String?,
    val amountPayable: Double,
    val berth: String?,
    val bookingDate: String,
    val canCancel: Boolean,
    val canPay: Boolean,
    val canSendFeedback: Boolean,
    val coach: String?,
    val comment: String?,
    val couponCode: String?,
    val customer: String,
    val deliveryCharges: Double,
    val otherChargesDetails: String?,
    val deliveryPersonContactNo: String?,
    val deliveryPersonName: String?,
    val discount: Double?,
    val eta: String,
    val feedback: String?,
    val feedbackByTime: String,
    val feedbackFromTime: String,
    val gst: Double,
    val id: Long,
    val advanceVoucherUrl : String?,
    val paymentVoucherUrl : String?,
    val invoiceUrl : String?,
    val creditVoucherUrl: String?,
    val isPrepaidOnly: Boolean?,
    val orderFrom: String,
    val orderPayment: String?,
    val otp: String?,
    val orderOutlet: String,
    val payByTime: String,
    val paymentType: String,
    val pnr: String,
    val stationCode: String,
    val stationName: String?,
    val status: String,
    val statusHistory: String,
    val subtotal: Double,
    val trainName: String?,
    val trainNo: String,
    val orderType: String?=null,
    val isAutoDelivered: Boolean?,
){
    /**
     * Holds the two converters; they use no companion state beyond the shared Moshi instance
     * fetched on each call.
     */
    companion object{
        // Returns null when any stored JSON cannot be parsed.
        @OptIn(ExperimentalStdlibApi::class)
        fun OrderEntity.toOrderResponse(orderItems: List<OrderItem>): Order? {
            // The try wraps the whole constructor call, so any parse failure in any field aborts
            // the entire conversion instead of yielding a partly filled Order.
            return try {

                // Scalar columns copy across unchanged. Customer and orderOutlet are parsed and
                // forced non-null with !!, so JSON that decodes to null throws and ends up as a
                // null result. StatusHistory falls back to an empty list with orEmpty, so stored
                // JSON that decodes to null still yields a usable empty history. OrderItems comes
                // only from the argument, and customerNotes is always empty.
                Order(
                    alternateMobileNumber = this.alternateMobileNumber,
                    amountPayable = this.amountPayable,
                    berth = this.berth,
                    bookingDate = this.bookingDate,
                    canCancel = this.canCancel,
                    canPay = this.canPay,
                    canSendFeedback = this.canSendFeedback,
                    coach = this.coach,
                    comment = this.comment,
                    couponCode = this.couponCode,
                    customer = FotApp.getMoshi().adapter(Customer::class.java).fromJson(this.customer)!!,
                    deliveryCharge = this.deliveryCharges,
                    deliveryPersonContactNo = this.deliveryPersonContactNo,
                    deliveryPersonName = this.deliveryPersonName,
                    discount = this.discount,
                    eta = this.eta,
                    feedback = this.feedback?.let { FotApp.getMoshi().adapter(Feedback::class.java).fromJson(it) },
                    feedbackByTime = this.feedbackByTime,
                    feedbackFromTime = this.feedbackFromTime,
                    gst = this.gst,
                    id = this.id,
                    orderFrom = this.orderFrom,
                    orderItems = orderItems,
                    orderPayment = this.orderPayment?.let {
                        // A null column skips parsing and leaves orderPayment null. Feedback and
                        // otherChargesDetails follow the same pattern, whereas the non-null
                        // customer, orderOutlet and statusHistory columns are always parsed.
                        FotApp.getMoshi().adapter(OrderPayment::class.java).fromJson(it)
                    },
                    otp = this.otp,
                    orderOutlet = FotApp.getMoshi().adapter(OrderOutlet::class.java).fromJson(this.orderOutlet)!!,
                    payByTime = this.payByTime,
                    paymentType = this.paymentType,
                    pnr = this.pnr,
                    stationCode = this.stationCode,
                    stationName = this.stationName,
                    status = this.status,
                    statusHistory = FotApp.getMoshi().adapter<List<Status>>().fromJson(
                             this.statusHistory
                        ).orEmpty(),
                    subtotal = this.subtotal,
                    trainName = this.trainName,
                    trainNo = this.trainNo,
                    customerNotes = emptyList(),
                    orderType=this.orderType,
                    otherChargesDetails = this.otherChargesDetails?.let { FotApp.getMoshi().adapter<List<OtherCharges>>(
                    ).fromJson(this.otherChargesDetails) },
                    advanceVoucherUrl = this.advanceVoucherUrl,
                    paymentVoucherUrl = this.paymentVoucherUrl,
                    invoiceUrl = this.invoiceUrl,
                    creditVoucherUrl =this.creditVoucherUrl,
                    isAutoDelivered = this.isAutoDelivered,
                    isPrepaidOnly = this.isPrepaidOnly
                )

            } catch (e: Exception) {
                // The exception is discarded, so callers cannot tell which field failed. They can
                // only treat the stored row as unreadable, for example by skipping it or fetching
                // the order again.
                null
            }
        }

        /**
         * The opt-in is needed for the reified adapter<T>() helper used for the List<Status> and
         * List<OtherCharges> adapters, which builds the generic type at runtime.
         */
        @OptIn(ExperimentalStdlibApi::class)
        fun Order.toOrderEntity(): OrderEntity {
            // Unlike the reverse direction there is no try, so a serialisation failure propagates
            // to the caller. OrderItems and customerNotes from the Order are dropped here, which
            // is why toOrderResponse takes the items as an argument and rebuilds notes as empty.
            // Nullable nested values are passed straight to toJson without a null check, while the
            // reverse direction checks for null before parsing.
            return OrderEntity(
                alternateMobileNumber = this.alternateMobileNumber,
                amountPayable = this.amountPayable,
                berth = this.berth,
                bookingDate = this.bookingDate,
                canCancel = this.canCancel,
                canPay = this.canPay,
                canSendFeedback = this.canSendFeedback,
                coach = this.coach,
                comment = this.comment,
                couponCode = this.couponCode,
                customer= FotApp.getMoshi().adapter(Customer::class.java).toJson(this.customer),
                deliveryCharges = this.deliveryCharge,
                deliveryPersonContactNo = this.deliveryPersonContactNo,
                deliveryPersonName = this.deliveryPersonName,
                discount = this.discount,
                eta = this.eta,
                feedback = FotApp.getMoshi().adapter(Feedback::class.java).toJson(this.feedback),
                feedbackByTime = this.feedbackByTime,
                feedbackFromTime = this.feedbackFromTime,
                gst = this.gst,
                id = this.id,
                orderFrom = this.orderFrom,
                orderPayment = FotApp.getMoshi().adapter(OrderPayment::class.java).toJson(this.orderPayment),
                otp = this.otp,
                orderOutlet = FotApp.getMoshi().adapter(OrderOutlet::class.java).toJson(this.orderOutlet),
                payByTime = this.payByTime,
                paymentType = this.paymentType,
                pnr = this.pnr,
                stationCode = this.stationCode,
                stationName = this.stationName,
                status = this.status,
                statusHistory = FotApp.getMoshi().adapter<List<Status>>(
                ).toJson(this.statusHistory),

                subtotal = this.subtotal,
                trainName = this.trainName,
                trainNo = this.trainNo,
                orderType=this.orderType,
                advanceVoucherUrl = this.advanceVoucherUrl,
                paymentVoucherUrl = this.paymentVoucherUrl,
                invoiceUrl = this.invoiceUrl,
                creditVoucherUrl =this.creditVoucherUrl,
                isAutoDelivered = this.isAutoDelivered,
                isPrepaidOnly = this.isPrepaidOnly,
                otherChargesDetails = FotApp.getMoshi().adapter<List<OtherCharges>>(
                ).toJson(this.otherChargesDetails)
            )
        }
    }
}
