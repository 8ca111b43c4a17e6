/*
 * Shows one brand's details. The presenter loads the brand by the id passed in the intent, and
 * showBrand feeds the result into an Epoxy controller and the toolbar header before checking the
 * clipboard for a PNR. The activity is both the view the presenter calls back and the listener for
 * list events. It sends outlet taps to the menu screen and valid ten-digit PNRs to the brand
 * station list. Load and API errors show a toast and finish the activity.
 */
package com.zalsaro.fot.ui.screens.brand

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zalsaro.fot.R
import com.zalsaro.fot.model.response.BrandData
import com.zalsaro.fot.model.response.BrandStationOutlet
import com.zalsaro.fot.model.response.FoodCategory
import com.zalsaro.fot.ui.adapters.epoxy.BrandController
import com.zalsaro.fot.ui.adapters.epoxy.FoodCategoryCallbacks
import com.zalsaro.fot.ui.screens.brand.brandstations.BrandStationListActivity
import com.zalsaro.fot.ui.screens.menu.MenuActivity.Companion.startFromSearch
import app.databinding.RefreshListBinding
import app.logging.AppLogger
import app.epoxy.models.CarouselItemListener
import app.util.AnalyticsEvents
import app.util.ImageLoader
import app.util.MenuFormatter.Formatter.getQuantityTextLong
import app.util.Validators
import app.util.ViewLayoutHelper
import app.util.ViewUtils
import views.BrandView

class BrandActivity : AppCompatActivity(), BrandView, FoodCategoryCallbacks, CarouselItemListener {

    companion object {
        const val PARAM_BRAND_ID = "brand_id"

        /**
         * An extension on Context, so any context can launch this screen with just the brand id.
         */
        @JvmStatic
        fun Context.start(brandId: Long) {
            startActivity(
                Intent(this, BrandActivity::class.java)
                    .putExtra(PARAM_BRAND_ID, brandId)
            )
        }
    }

    private lateinit var mBinding: RefreshListBinding
    private lateinit var mPresenter: BrandContract
    private lateinit var mBrandController: BrandController
    /**
     * Stays 0 when the extra is absent, and fetchBrandById treats 0 as a load failure without
     * making a network call.
     */
    private var brandId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = RefreshListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setSupportActionBar(mBinding.toolbarInclude.toolbarInclude.root)

        mPresenter = BrandPresenter(this)

        brandId = intent.getLongExtra(PARAM_BRAND_ID, 0L)
        // The fetch starts before the controller exists. Retrofit delivers its callback later on
        // the main thread, so showBrand still finds mBrandController set. The synchronous zero-id
        // failure only finishes the activity.
        mPresenter.fetchBrandById(brandId)

        mBrandController = BrandController(this, this)

        mBinding.list.setController(mBrandController)

        mBinding.refresh.setOnRefreshListener {
            // Passing true skips the presenter's loading overlay while the swipe spinner is
            // showing. showBrand stops the spinner on success, and any failure finishes the
            // screen.
            mPresenter.fetchBrandById(brandId, true)
            AnalyticsEvents.logger.logSwipeToRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This presenter call clears the presenter's view and context references, so responses
        // arriving after destruction are ignored.
        mPresenter.showLoading()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun showLoading() {
        ViewLayoutHelper.addLayout(this, mBinding.content)
    }

    override fun hideLoading() {
        ViewLayoutHelper.removeLayout(mBinding.content)
    }

    override fun showBrandLoadFailure() {
        Toast.makeText(this, R.string.error_msg_generic_desc, Toast.LENGTH_LONG).show()
        finish()
    }

    override fun showApiError(errorMsg: String) {
        ViewUtils.showToast(this, errorMsg)
        finish()
    }

    override fun showErrorAndFinish() {
        ViewUtils.showLongToast(this, getString(R.string.error_msg_generic_desc))
        finish()
    }

    /**
     * Reads the clipboard and, if the validator finds exactly ten digits, stores the trimmed text
     * as the controller's clipboard PNR. The elvis branch calls requestModelBuild only when no
     * such text is found, because also passes the non-null PNR through.
     */
    private fun autoFillPnr() {
        ViewUtils.getClipboardText(this)?.toString()
            ?.let { clipboardText ->
                if (Validators.isTenDigits(clipboardText)) {
                    clipboardText.trim()
                } else {
                    null
                }
            }
            ?.also { trimmed ->
                mBrandController.clipboardPnr = trimmed
            }
            ?: mBrandController.requestModelBuild()
    }

    private fun bindBrandHeader(logoUrl: String, name: String, outletCount: Int, rating: Float, ratingCount: Long) {
        // Adding this to set the toolbar with brand info
        with(mBinding.toolbarInclude.toolbarInclude) {
            ImageLoader.loadImage(logoUrl, R.drawable.glide_place_holder, this.avatarImage)
            emailText.text = name
            nameText.text = String.format(getString(R.string.label_stations_listed), outletCount)
            // Formats with one decimal in the default locale, so a rating of 3.86 shows as "3.9".
            primaryLabel.text = String.format("%.1f", rating)
            secondaryLabel.text = this@BrandActivity.getQuantityTextLong(
                R.string.text_rating_count,
                ratingCount
            )
        }
    }

    override fun showBrand(brandDetails: BrandData) {
        // Refresh results arrive through this same path, so the swipe spinner is cleared here.
        mBinding.refresh.isRefreshing = false

        val brand = brandDetails.brandDetails
        mBrandController.apply {
            brandName = brand.name
            topFoods = brand.topFoods ?: emptyList()
            banners = brand.bannerImageUrls ?: emptyList()
            stations = brandDetails.stationOutlets
        }

        bindBrandHeader(brand.logoImageUrl, brand.name, brand.outletCount, brand.rating, brand.ratingCount)

        autoFillPnr()
    }

    override fun onOutletClicked(brandDetails: BrandStationOutlet) {
        AnalyticsEvents.logger.logSelectOutletContent(
            this,
            brandDetails.outlet,
            brandDetails.station.name,
            brandDetails.station.code,
            "Brand Station"
        )
        // Clears the cached stations in StationRepository before the menu screen opens, blocking
        // this thread until the clear finishes.
        mPresenter.hideLoading()
        startFromSearch(brandDetails.outlet, brandDetails.station, "source_brand_details")
    }

    override fun onRetry() {
        AppLogger.logError(getString(R.string.error_msg_null_response))
        ViewUtils.showToast(this, getString(R.string.error_msg_null_response))
    }

    fun openImage(item: String?, image: String) {
        AnalyticsEvents.logger.logBrandBannerClicked(image)
    }

    override fun onSearchChanged(pnr: String) {
        if (Validators.isTenDigits(pnr)) {
            AnalyticsEvents.logger.logBrandPnrSubmitClicked()
            with(BrandStationListActivity) { start(brandId, pnr) }
        } else {
            ViewUtils.showToast(this, getString(R.string.error_msg_invalid_pnr))
        }
    }

    override fun onCategoryClicked(foodCategory: FoodCategory) {
        AnalyticsEvents.logger.logBrandTopFoodClicked(foodCategory.name)
    }

    override fun onCarouselItemClicked(item: Any?, textToCompare: String?) {
        // Requires a non-null textToCompare and an item that is null or a String; otherwise the
        // force-unwrap or the cast throws.
        openImage(item as String?, textToCompare!!)
    }
}
