/*
 * Reports user actions and checkout milestones to Firebase Analytics through helpers held in a
 * companion object. Each helper picks an event name, attaches parameters from its arguments inside
 * the logEvent builder block, and sends the event through the shared Firebase.analytics instance.
 * None of the helpers returns a value or keeps state. Three helpers read CartState while they run,
 * so they must be called after the cart reflects the action being reported. Payment codes pass
 * through a private mapper before they are sent, and two helpers send one event per unit of
 * quantity rather than one per call.
 */
package app.util

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.zalsaro.fot.model.response.MenuItem
import com.zalsaro.fot.model.response.OrderItem
import com.zalsaro.fot.model.response.Outlet
import com.zalsaro.fot.model.response.Station
import app.journey.CartState

abstract class AnalyticsEvents {

    companion object {
        @JvmField val logger = this

        // Maps a payment mode code to the label reported to analytics
        private fun getPaymentTypeString(paymentType: Int): String {
            // Only the three listed codes get a label. For example, 200 becomes "Razorpay", while
            // 0, 400 or any other value falls to "unknown" instead of throwing, so an unmapped
            // mode still produces an event.
            return when (paymentType) {
                300 -> "Paytm"
                200 -> "Razorpay"
                100 -> "COD"
                else -> "unknown"
            }
        }

        //    region General lifecycle
        @JvmStatic
        fun logAppOpen() {
            // An empty builder block still sends the event, just with no parameters; the same
            // holds for every parameterless helper below.
            Firebase.analytics.logEvent("app_open") {}
        }

        fun logNotificationReceive(type: String) {
            Firebase.analytics.logEvent("notification_receive") {
                param("notification_type", type)
            }
        }

        @JvmStatic
        fun logNotificationOpen(type: String) {
            Firebase.analytics.logEvent("notification_open") {
                param("notification_type", type)
            }
        }

        @JvmStatic
        fun logDeeplinkLaunch(source: String?, medium: String?, campaign: String?) {
            Firebase.analytics.logEvent("deeplink_launch") {
                // The three values are joined with hyphens by string templates, and a null
                // argument is rendered as the text "null". So source "a", medium null and campaign
                // "c" yield utm_tags "a-null-c", all in one parameter.
                param("utm_tags", "$source-$medium-$campaign")
            }
        }

        @JvmStatic
        fun logErrorRestart() {
            Firebase.analytics.logEvent("error_restart") {}
        }

        @JvmStatic
        fun logViewIntentTriggered(url: String) {
            Firebase.analytics.logEvent("view_intent_triggered") {
                param("url", url)
            }
        }

        @JvmStatic
        fun logPositiveClick(screenName: String?) {
            // A null or blank screen name falls back to the bare name; otherwise the screen name
            // is used verbatim as a prefix, so "cart" gives "cart_positive_click". Firebase
            // accepts event names of at most 40 letters, digits and underscores, so the prefix
            // must fit within that.
            val eventName = if (screenName.isNullOrBlank()) {
                "positive_click"
            } else {
                "${screenName}_positive_click"
            }
            Firebase.analytics.logEvent(eventName) {}
        }

        @JvmStatic
        fun logNegativeClick(screenName: String?) {
            // Mirrors logPositiveClick: null or "  " gives "negative_click", and "menu" gives
            // "menu_negative_click". Keep both helpers in step so a screen's two click events
            // share a prefix.
            val eventName = if (screenName.isNullOrBlank()) {
                "negative_click"
            } else {
                "${screenName}_negative_click"
            }
            Firebase.analytics.logEvent(eventName) {}
        }
//    endregion

        //    region Station Level
        fun logTrainSearch() {
            // The station-level events below carry no parameters, so they count taps but cannot
            // tell which station, train or search text was involved.
            Firebase.analytics.logEvent("train_search") {}
        }

        fun logSearch(context: Context?) {
            Firebase.analytics.logEvent("search") {}
        }

        fun logHomeSearchTap() {
            Firebase.analytics.logEvent("home_search_tap") {}
        }

        fun logTopStationTap() {
            Firebase.analytics.logEvent("top_station_tap") {}
        }

        fun logTopTrainTap() {
            Firebase.analytics.logEvent("top_train_tap") {}
        }

        fun logSwipeToRefresh() {
            Firebase.analytics.logEvent("swipe_to_refresh") {}
        }

        fun logExistingCustomItemDismissed() {
            Firebase.analytics.logEvent("existing_custom_item_dismissed") {}
        }

        fun logSearchAddToCart() {
            Firebase.analytics.logEvent("search_add_to_cart") {}
        }
//    endregion

        //    region Outlet Level
        fun logMenuSearchTap() {
            Firebase.analytics.logEvent("menu_search_tap") {}
        }

        fun logShareClick() {
            Firebase.analytics.logEvent("share_click") {}
        }

        fun logViewMenuCategoryItemList(context: Context?, menuCategory: String) {
            // Shares the view_item_list name with logViewStationItemList. The content_type value,
            // "Menu Category" here, is what separates the two in reports, and item_category
            // carries the category text.
            Firebase.analytics.logEvent("view_item_list") {
                param("content_type", "Menu Category")
                param("item_category", menuCategory)
            }
        }

        @JvmStatic
        fun logViewStationItemList(context: Context?, stationCode: String, stationName: String, flowType: String) {
            // Told apart from the menu-category version by content_type "Station". The station
            // code, not the name, fills item_category.
            Firebase.analytics.logEvent("view_item_list") {
                param("content_type", "Station")
                param("item_category", stationCode)
            }
        }

        /**
         * Because hasOffers defaults to false, has_offers is sent as "false" unless a caller
         * passes null, which is the only way to leave it out. Booleans are sent as their toString
         * text, and flow_type is added only when given.
         */
        fun logOutletClicked(outlet: Outlet, stationName: String, stationCode: String, flowType: String? = null, hasOffers: Boolean? = false) {
            Firebase.analytics.logEvent("outlet_clicked") {
                param("outlet_id", outlet.id)
                param("outlet_name", outlet.name)
                param("vendor_id", outlet.vendorId)
                param("station_code", stationCode)
                param("station_name", stationName)
                hasOffers?.let { param("has_offers", it.toString()) }
                flowType?.let { param("flow_type", it) }
            }
        }

        fun logMenuJumpListExpanded() {
            Firebase.analytics.logEvent("menu_jump_list_expanded") {}
        }

        fun logMenuJumpListCollapsed() {
            Firebase.analytics.logEvent("menu_jump_list_collapsed") {}
        }

        fun logMenuJumpListCategorySelected(menuCategory: String) {
            Firebase.analytics.logEvent("menu_jump_list_category_selected") {
                param("menu_category", menuCategory)
            }
        }

        fun logVendorCollapsed(vendorId: String, vendorName: String) {
            Firebase.analytics.logEvent("vendor_collapsed") {
                param("vendor_id", vendorId)
                param("vendor_name", vendorName)
            }
        }

        fun logVendorExpanded(vendorId: String, vendorName: String) {
            Firebase.analytics.logEvent("vendor_expanded") {
                param("vendor_id", vendorId)
                param("vendor_name", vendorName)
            }
        }
//    endregion

        //    region Checkout
        fun logBeginCheckout() {
            val cartTotalItems = CartState.getTotalQuantity()
            // Sends one begin_checkout per unit of the quantity read from CartState, so a total of
            // 3 gives three identical events. A total of 0 makes 1..0 an empty range and sends
            // nothing, so call this before the cart is cleared.
            for (i in 1..cartTotalItems) {
                Firebase.analytics.logEvent("begin_checkout") {}
            }
        }

        fun logCouponViewListClicked(context: Context?) {
            Firebase.analytics.logEvent("coupon_view_list_clicked") {}
        }

        fun logCouponTncViewed(context: Context?) {
            Firebase.analytics.logEvent("coupon_tnc_viewed") {
                // The coupon code comes from CartState when the event is built, not from an
                // argument. With no coupon in the cart, the event goes out with no parameters.
                CartState.getCouponCode()?.let {
                    param("coupon_code", it)
                }
            }
        }

        fun logCouponTncExpandClicked(context: Context?) {
            Firebase.analytics.logEvent("coupon_tnc_expand_clicked") {}
        }

        fun logCouponFailed(context: Context?, couponCode: String?, autoApplied: Boolean, reason: String?) {
            // Uses the same key layout as logCouponApplied: coupon_code and component appear only
            // when non-null, while auto_applied is always present as "true" or "false". Change
            // both helpers together.
            Firebase.analytics.logEvent("coupon_failed") {
                couponCode?.let { param("coupon_code", it) }
                param("auto_applied", autoApplied.toString())
                // The reason argument is reported under the key component, not reason.
                reason?.let { param("component", it) }
            }
        }

        fun logEtaValidationFailure() {
            Firebase.analytics.logEvent("eta_validation_failure") {}
        }

        fun logCouponNoLongerApplicable(context: Context?, couponCode: String) {
            Firebase.analytics.logEvent("coupon_no_longer_applicable") {
                param("coupon_code", couponCode)
            }
        }

        fun logCouponApplicable(context: Context?, couponCode: String) {
            Firebase.analytics.logEvent("coupon_applicable") {
                param("coupon_code", couponCode)
            }
        }

        fun logCouponCarouselClicked(context: Context?) {
            Firebase.analytics.logEvent("coupon_carousel_clicked") {}
        }

        fun logCouponDetailsDismissed(context: Context?) {
            Firebase.analytics.logEvent("coupon_details_dismissed") {}
        }

        fun logCouponRemoveClicked(context: Context?) {
            Firebase.analytics.logEvent("coupon_remove_clicked") {}
        }

        fun logCouponApplied(context: Context?, couponCode: String?, autoApplied: Boolean, reason: String?) {
            Firebase.analytics.logEvent("coupon_applied") {
                couponCode?.let { param("coupon_code", it) }
                param("auto_applied", autoApplied.toString())
                reason?.let { param("component", it) }
            }
        }

        fun logPnrRevalidationFailure() {
            Firebase.analytics.logEvent("pnr_re_validation_failure") {}
        }

        fun logPnrPromptExpand() {
            Firebase.analytics.logEvent("pnr_prompt_expand") {}
        }

        fun logPnrPromptProceed() {
            Firebase.analytics.logEvent("pnr_prompt_proceed") {}
        }

        fun logAddPaymentInfo(paymentType: Int) {
            Firebase.analytics.logEvent("add_payment_info") {
                // The integer mode is turned into a label first, so reports see "COD" for 100 and
                // "unknown" for unmapped codes, and never the raw number.
                param("payment_type", getPaymentTypeString(paymentType))
            }
        }

        fun logPnrValidationPnrError() {
            Firebase.analytics.logEvent("pnr_validation_pnr_error") {}
        }

        fun logPurchase(context: Context?, orderId: Long, discountAmount: Double, discountPercentage: Double, orderTotal: Double, isRefundable: Boolean, eta: String, payByTime: String, feedbackFromTime: String, feedbackByTime: String) {
            // Only the order total and a fixed currency are attached. The standard VALUE and
            // CURRENCY keys let Firebase treat the number as revenue, so an orderTotal of 450.0 is
            // reported as 450.0 INR.
            Firebase.analytics.logEvent("purchase") {
                param(FirebaseAnalytics.Param.VALUE, orderTotal)
                param(FirebaseAnalytics.Param.CURRENCY, "INR")
            }
        }

        // One event per unit of every ordered item
        fun logItemPurchase(context: Context?, orderItems: List<OrderItem>) {
            for (item in orderItems) {
                // For items with quantities 2 and 1, this sends three item_purchase events. An
                // item with quantity 0 or less adds none because the range is empty, and an empty
                // list sends nothing.
                for (i in 1..item.quantity) {
                    Firebase.analytics.logEvent("item_purchase") {}
                }
            }
        }

        fun logGenerateLead() {
            Firebase.analytics.logEvent("generate_lead") {}
        }

        fun logRefund() {
            Firebase.analytics.logEvent("refund") {}
        }

        @JvmStatic
        fun logPaymentSuccess() {
            Firebase.analytics.logEvent("payment_success") {}
        }

        @JvmStatic
        fun logPaymentFailure() {
            Firebase.analytics.logEvent("payment_failure") {}
        }

        @JvmStatic
        fun logPaymentPending() {
            Firebase.analytics.logEvent("payment_pending") {}
        }
//    endregion

        //    region Outlet Dialog Interaction
        @JvmStatic
        fun logAddToCart(context: Context?, menuItem: MenuItem, station: Station?, outlet: Outlet?) {
            Firebase.analytics.logEvent("add_to_cart") {
                // coupon_applied is added only when CartState holds a coupon code at this moment.
                // A missing key, rather than a "false" value, means no coupon, so the result
                // depends on when in the add flow this runs.
                if (CartState.getCouponCode() != null) {
                    param("coupon_applied", "true")
                }
            }
        }

        fun logItemVariantSelected() {
            Firebase.analytics.logEvent("item_variant_selected") {}
        }

        fun logItemVariantDeselected() {
            Firebase.analytics.logEvent("item_variant_deselected") {}
        }

        @JvmStatic
        fun logRemoveFromCart(context: Context?, menuItem: MenuItem, station: Station?, outlet: Outlet?) {
            Firebase.analytics.logEvent("remove_from_cart") {}
        }

        fun logCustomItemUpdateClicked() {
            Firebase.analytics.logEvent("custom_item_update_clicked") {}
        }

        fun logCustomItemEditClicked() {
            Firebase.analytics.logEvent("custom_item_edit_clicked") {}
        }

        fun logCustomItemCreated() {
            Firebase.analytics.logEvent("custom_item_created") {}
        }

        fun logCustomItemDifferent() {
            Firebase.analytics.logEvent("custom_item_different") {}
        }

        fun logCustomItemQuantityClicked() {
            Firebase.analytics.logEvent("custom_item_quantity_clicked") {}
        }

        fun logCustomItemDismissed() {
            Firebase.analytics.logEvent("custom_item_dismissed") {}
        }

        fun logRedirectionVendorListed(vendorId: String, vendorName: String) {
            // The redirection_vendor_* helpers all send the same vendor_id and vendor_name keys
            // and put the outcome in the event name, so outcomes for one vendor can be grouped by
            // vendor_id.
            Firebase.analytics.logEvent("redirection_vendor_listed") {
                param("vendor_id", vendorId)
                param("vendor_name", vendorName)
            }
        }

        fun logRedirectionVendorNotListed(vendorId: String, vendorName: String, reason: String?) {
            Firebase.analytics.logEvent("redirection_vendor_not_listed") {
                param("vendor_id", vendorId)
                param("vendor_name", vendorName)
                // reason is attached only when non-null. Passing the parameter itself inside let
                // works because a function parameter is smart-cast to non-null there.
                reason?.let {
                    param("reason", reason)
                }
            }
        }

        fun logRedirectionVendorClicked(vendorId: String, vendorName: String) {
            Firebase.analytics.logEvent("redirection_vendor_clicked") {
                param("vendor_id", vendorId)
                param("vendor_name", vendorName)
            }
        }

        fun logRedirectionVendorNotUpdated(vendorId: String, vendorName: String) {
            Firebase.analytics.logEvent("redirection_vendor_not_updated") {
                param("vendor_id", vendorId)
                param("vendor_name", vendorName)
            }
        }

        fun logRedirectionVendorLaunched(vendorId: String, vendorName: String) {
            Firebase.analytics.logEvent("redirection_vendor_launched") {
                param("vendor_id", vendorId)
                param("vendor_name", vendorName)
            }
        }

        fun logRedirectionVendorNotInstalled(vendorId: String, vendorName: String) {
            Firebase.analytics.logEvent("redirection_vendor_not_installed") {
                param("vendor_id", vendorId)
                param("vendor_name", vendorName)
            }
        }

        fun logPlayRateClick() {
            Firebase.analytics.logEvent("play_rate_click") {}
        }

        fun logItemOptionSelected() {
            Firebase.analytics.logEvent("item_option_selected") {}
        }
//    endregion

        //    region Station Selector Interaction
        fun logStationValidationFailure() {
            Firebase.analytics.logEvent("station_validation_failure") {}
        }

        fun logSplitsMissingExit() {
            Firebase.analytics.logEvent("splits_missing_exit") {}
        }

        fun logSplitsMissingOk() {
            Firebase.analytics.logEvent("splits_missing_ok") {}
        }
//    endregion

        //    region Order Details Interaction
        fun logCallSupport() {
            // The three call helpers differ only in event name, so each kind of call is counted
            // separately with no order or phone data attached.
            Firebase.analytics.logEvent("call_support") {}
        }

        fun logCallVendor() {
            Firebase.analytics.logEvent("call_vendor") {}
        }

        fun logCallDeliveryAgent() {
            Firebase.analytics.logEvent("call_delivery_agent") {}
        }

        fun logOrderListShowOtpClicked() {
            // Clicked and released are separate events, and the list and details screens use
            // distinct names, so each of the four counts stands on its own.
            Firebase.analytics.logEvent("order_list_show_otp_clicked") {}
        }

        fun logOrderListShowOtpReleased() {
            Firebase.analytics.logEvent("order_list_show_otp_released") {}
        }

        fun logOrderDetailsShowOtpClicked() {
            Firebase.analytics.logEvent("order_details_show_otp_clicked") {}
        }

        fun logOrderDetailsShowOtpReleased() {
            Firebase.analytics.logEvent("order_details_show_otp_released") {}
        }

        fun logFeedbackGood() {
            // Each feedback answer has its own event name and no order id, so reports get counts
            // per answer but not the order each came from.
            Firebase.analytics.logEvent("feedback_good") {}
        }

        fun logFeedbackYes() {
            Firebase.analytics.logEvent("feedback_yes") {}
        }

        fun logFeedbackNo() {
            Firebase.analytics.logEvent("feedback_no") {}
        }

        fun logFeedbackBad() {
            Firebase.analytics.logEvent("feedback_bad") {}
        }

        fun logSendInvoice() {
            Firebase.analytics.logEvent("send_invoice") {}
        }

        fun logSendCreditVoucher() {
            Firebase.analytics.logEvent("send_credit_voucher") {}
        }

        fun logSendPaymentVoucher() {
            Firebase.analytics.logEvent("send_payment_voucher") {}
        }

        fun logSendAdvanceVoucher() {
            Firebase.analytics.logEvent("send_advance_voucher") {}
        }
//    endregion

        //    region Outlet List Interaction
        fun logOutletListGoBackClicked() {
            Firebase.analytics.logEvent("outlet_list_go_back_clicked") {}
        }

        fun logNextStationClicked() {
            Firebase.analytics.logEvent("next_station_clicked") {}
        }

        fun logPreviousStationClicked() {
            Firebase.analytics.logEvent("previous_station_clicked") {}
        }

        fun logStationSwitch() {
            Firebase.analytics.logEvent("station_switch") {}
        }

        fun logStationSwitcherToggle() {
            Firebase.analytics.logEvent("station_switcher_toggle") {}
        }
        //    endregion

        //    region Outlet List Filters Interaction
        fun logFilterApplied(filter: String, autoApply: Boolean, screenName: String) {
            // filter and screen_viewed are always sent. auto_apply is added only as "true" when
            // autoApply is set, so a manual application is marked by the key being absent.
            Firebase.analytics.logEvent("filter_applied") {
                param("filter", filter)
                param("screen_viewed", screenName)
                if (autoApply) {
                    param("auto_apply", "true")
                }
            }
        }

        fun logFilterRemoved(filter: String, screenName: String) {
            Firebase.analytics.logEvent("filter_removed") {
                param("filter", filter)
                param("screen_viewed", screenName)
            }
        }
//    endregion

        //    region PNR Screen Interaction
        fun logPnrValidated(context: Context?) {
            Firebase.analytics.logEvent("pnr_validated") {}
        }
//    endregion

        //    region Brand module interaction
        fun logBrandClicked(id: Long) {
            Firebase.analytics.logEvent("brand_clicked") {
                // The id is passed as a Long, so brand_id is stored as a number, the same type
                // logBrandAllOptionsClicked uses. Keep the two types matching so reports can join
                // them.
                param("brand_id", id)
            }
        }

        fun logBrandBannerClicked(bannerUrl: String) {
            Firebase.analytics.logEvent("brand_banner_clicked") {
                param("banner_url", bannerUrl)
            }
        }

        fun logBrandTopFoodClicked(topFoodName: String) {
            Firebase.analytics.logEvent("brand_top_food_clicked") {
                param("top_food_name", topFoodName)
            }
        }

        fun logBrandPnrSubmitClicked() {
            Firebase.analytics.logEvent("brand_pnr_submit_clicked") {}
        }

        fun logBrandAllOptionsClicked(id: Long) {
            Firebase.analytics.logEvent("brand_all_options_clicked") {
                param("brand_id", id)
            }
        }

        fun logSelectOutletContent(context: Context?, outlet: Outlet, stationName: String, stationCode: String, flowType: String) {
            // Reuses the standard select_content event with content_type "Outlet". vendorId goes
            // into group_id, and location joins code and name with " - ", so "ABC" and "Alpha"
            // give "ABC - Alpha".
            Firebase.analytics.logEvent("select_content") {
                param("content_type", "Outlet")
                param("item_id", outlet.id)
                param("item_name", outlet.name)
                param("group_id", outlet.vendorId)
                param("location", "$stationCode - $stationName")
            }
        }

        fun logOutletValidationFailure() {
            Firebase.analytics.logEvent("outlet_validation_failure") {}
        }
//    endregion

        //    region Login/Sign up Screen Interaction
        fun logSignUp(context: Context?) {
            // sign_up is sent without a method parameter, so reports see only that a sign-up
            // happened.
            Firebase.analytics.logEvent("sign_up") {}
        }
//    endregion
    }
}
