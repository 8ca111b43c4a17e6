package views

import com.zalsaro.fot.model.response.BrandData

/**
 * What BrandPresenter asks of the brand page (BrandActivity).
 */
interface BrandView {
    fun showLoading()

    fun hideLoading()

    /** No brand id was given; the page closes. */
    fun showBrandLoadFailure()

    fun showApiError(errorMsg: String)

    fun showErrorAndFinish()

    fun showBrand(brandDetails: BrandData)
}
