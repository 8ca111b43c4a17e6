package promotion.dialog

import android.content.Context
import app.handlers.ValidateCartHandler
import app.journey.ApiErrorParser
import app.journey.CartState
import app.journey.CartValidator
import app.journey.SessionManager
import com.zalsaro.fot.model.ApiResponse
import com.zalsaro.fot.model.response.ValidateCartResponse
import retrofit2.Response

/**
 * Applies a coupon code: the cart is validated with the code (POST order/cart/validate). An
 * accepted coupon goes back with the validated cart; a refused one shows its reason and the
 * promotions the server lists.
 */
class CouponPresenter(context: Context, private var view: CouponView?) {
    private val session = SessionManager(context)
    private val responseChecker = ApiErrorParser()

    /** source tells a list tap ("coupon_list") from a typed code ("manual_input"). */
    fun applyCoupon(code: String, source: String) {
        view?.showProgress()
        CartValidator().validate(session.userInfo?.id ?: 0L, code, false, object : ValidateCartHandler {
            override fun onNetworkError() {
                view?.hideProgress()
                view?.showMessage(null)
            }

            override fun onResponse(response: Response<*>) {
                view?.hideProgress()
                if (!responseChecker.isSuccessful(response)) {
                    view?.showMessage(responseChecker.parseErrorMessage(response))
                    return
                }
                val result = (response.body() as ApiResponse<*>).result as ValidateCartResponse
                val coupon = result.coupon
                if (coupon != null && "SUCCESS".equals(coupon.status, ignoreCase = true)) {
                    // As CartPresenter does with an accepted coupon: the bill reads its discount from CartState.
                    coupon.result?.let { CartState.applyCoupon(it.appliedCoupon.couponCode, it.discountAmount) }
                    view?.returnCouponResult(coupon, result.cart, source)
                } else {
                    view?.showCoupons(coupon?.message, result.promotions?.filterNotNull(), source)
                }
            }
        })
    }

    fun detach() {
        view = null
    }
}
