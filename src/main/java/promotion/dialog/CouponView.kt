package promotion.dialog

import com.zalsaro.fot.model.response.Cart
import com.zalsaro.fot.model.response.Coupon
import com.zalsaro.fot.model.response.Promotions

/**
 * What CouponPresenter tells the coupon list (CouponListActivity). showCoupons is the refusal
 * path: the reason and the promotions the server still offers.
 */
interface CouponView {
    fun showCoupons(error: String?, promotions: List<Promotions>?, source: String?)

    fun showProgress()

    fun hideProgress()

    fun onIntegrityCheckFailed()

    fun onIntegrityCheckError()

    fun returnCouponResult(coupon: Coupon?, cart: Cart?, source: String?)

    fun showMessage(message: String?)
}
