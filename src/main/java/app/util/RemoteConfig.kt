/*
 * Exposes typed accessors over the default Firebase Remote Config instance, plus the fetch
 * sequence that refreshes it. Each property is a getter that reads the currently active value on
 * every access, so nothing is cached and results change after an activation. JSON-valued keys are
 * decoded through the app's Moshi instance on each read. fetchConfig applies fetch settings, then
 * the bundled defaults, then fetches and activates, reporting the outcome through ConfigCallback.
 * The opt-in covers Moshi's reified adapter<T>() extension, which is used for the list types.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.util

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.zalsaro.fot.FotApp
import com.zalsaro.fot.R
import com.zalsaro.fot.model.CouponTnc
import com.zalsaro.fot.model.LaunchPopup
import com.zalsaro.fot.model.SupportedVersion
import com.zalsaro.fot.model.response.Schedule
import com.squareup.moshi.adapter

/**
 * Accessors for getting different remote configuration values which are used within the App.
 *
 **/

abstract class RemoteConfig {

    /**
     * fetchConfig calls one of these once fetchAndActivate completes. Neither runs while applying
     * the defaults keeps failing and restarting.
     */
    interface ConfigCallback {
        fun onSuccess()
        fun onFailure()
    }

    companion object Settings {
        @JvmField val settings = this

        /**
         * Uses a raw Map adapter, so entries come back untyped and JSON numbers arrive as Double.
         * Malformed JSON makes fromJson throw to the caller, since nothing here catches it, and a
         * JSON null gives null.
         */
        @JvmStatic val nextOrderStatusMappings get() = FotApp.getMoshi().adapter(Map::class.java).fromJson(Firebase.remoteConfig["next_order_status_mappings"].asString())
        @JvmStatic val orderStatusMappings get() = FotApp.getMoshi().adapter(Map::class.java).fromJson(Firebase.remoteConfig["order_status_mappings"].asString())
        @JvmStatic val paymentModeMappings get() = FotApp.getMoshi().adapter(Map::class.java).fromJson(Firebase.remoteConfig["payment_mode_mappings"].asString())
        @JvmStatic val aboutUrl get() = Firebase.remoteConfig["about_url"].asString()
        @JvmStatic val tncUrl get() = Firebase.remoteConfig["tnc_url"].asString()
        /**
         * The reified List<Long> adapter decodes elements as Long rather than the Double a raw
         * adapter would give.
         */
        @JvmStatic val couponDisabledVendors: List<Long>? get() = FotApp.getMoshi().adapter<List<Long>>().fromJson(Firebase.remoteConfig["coupon_disabled_vendors"].asString())
        @JvmStatic val cuisineMappings get() = FotApp.getMoshi().adapter(Map::class.java).fromJson(Firebase.remoteConfig["cuisine_mappings"].asString())
        /**
         * Declared non-null because asString always returns a string, falling back to the bundled
         * default and then to the library's static default.
         */
        @JvmStatic val supportNumber: String get() = Firebase.remoteConfig["support_number"].asString()
        val androidSupport get() = FotApp.getMoshi().adapter(SupportedVersion::class.java).fromJson(Firebase.remoteConfig["android_support"].asString())
        /**
         * asLong throws IllegalArgumentException when the stored value is not numeric.
         */
        val forcedUpdateVersion get() = Firebase.remoteConfig["forced_update_version"].asLong()

        val isFeatureBeaconsEnabled get() = Firebase.remoteConfig["feature_flag_feature_beacons"].asBoolean()
        val isUpdateIntroEnabled get() = Firebase.remoteConfig["feature_flag_update_intro"].asBoolean()

        /**
         * toInt keeps only the low 32 bits, so a configured value above Int.MAX_VALUE wraps
         * instead of clamping: 4294967297 becomes 1. The same holds for every asLong().toInt()
         * getter below.
         */
        val stationResultsCountLimit get() = Firebase.remoteConfig["station_results_count_limit"].asLong().toInt()
        val isEditCustomisationEnabled get() = Firebase.remoteConfig["feature_flag_edit_customisation"].asBoolean()
        val affiliateMappings get() = FotApp.getMoshi().adapter(Map::class.java).fromJson(Firebase.remoteConfig["affiliate_mappings"].asString())
        val isConsiderHomeErrorCallCenterHoursEnabled get() = Firebase.remoteConfig["feature_flag_consider_home_error_call_center_hours"].asBoolean()
        val isPaymentOptionsNoteEnabled get() = Firebase.remoteConfig["feature_flag_payment_options_note"].asBoolean()
        val isDeliveryCodeEnabled get() = Firebase.remoteConfig["feature_flag_delivery_code"].asBoolean()
        val isTaxVoucherOptionsEnabled get() = Firebase.remoteConfig["feature_flag_tax_voucher_options"].asBoolean()
        val isMenuFilterEnabled get() = Firebase.remoteConfig["feature_flag_menu_filter"].asBoolean()
        val isMenuFooterEnabled get() = Firebase.remoteConfig["feature_flag_menu_footer"].asBoolean()

        /**
         * Read by DateUtils.isWithinCallCenterHours, which splits each Schedule's start and end as
         * "HH:mm" in Asia/Kolkata time. A null list or a malformed entry makes that check return
         * false.
         */
        val callCenterWorkingHours get() = FotApp.getMoshi().adapter<List<Schedule>>().fromJson(Firebase.remoteConfig["call_center_working_hours"].asString())

        val redirectionRatingCountString get() = Firebase.remoteConfig["redirection_rating_count_string"].asString()
        val redirectionOutletCountString get() = Firebase.remoteConfig["redirection_outlet_count_string"].asString()
        val socialShareText get() = Firebase.remoteConfig["social_share_text"].asString()
        val isRedirectionAppDetectionEnabled get() = Firebase.remoteConfig["feature_flag_redirection_app_detection"].asBoolean()
        val redirectAppNotUpdatedMsg get() = Firebase.remoteConfig["redirect_app_not_updated_msg"].asString()
        val redirectAppDetectedMsg get() = Firebase.remoteConfig["redirect_app_detected_msg"].asString()
        val redirectAppNotInstalledMsg get() = Firebase.remoteConfig["redirect_app_not_installed_msg"].asString()
        val redirectAppNotDetectedMsg get() = Firebase.remoteConfig["redirect_app_not_detected_msg"].asString()
        val ratingCountThreshold get() = Firebase.remoteConfig["rating_count_threshold"].asLong().toInt()
        val invoiceTimeoutMinutes get() = Firebase.remoteConfig["invoice_timeout_minutes"].asLong().toInt()
        val pnrValidationExpirationMinutes get() = Firebase.remoteConfig["pnr_validation_expiration_minutes"].asLong().toInt()

        val mobileHomeBackdropImage get() = Firebase.remoteConfig["mobile_home_backdrop_image"].asString()
        val mobileIrctcBannerImage get() = Firebase.remoteConfig["mobile_irctc_banner_image"].asString()

        val trainResultsCountLimit get() = Firebase.remoteConfig["train_results_count_limit"].asLong().toInt()
        val bulkRequestLanguagesDefaultIndex get() = Firebase.remoteConfig["bulk_request_languages_default_index"].asLong().toInt()
        val bulkRequestLanguages: List<String>? get() = FotApp.getMoshi().adapter<List<String>>().fromJson(Firebase.remoteConfig["bulk_request_languages"].asString())

        val supportEmail: String get() = Firebase.remoteConfig["support_email"].asString()

        val goodFeedbackRatingThreshold get() = Firebase.remoteConfig["good_feedback_rating_threshold"].asLong().toInt()

        val couponTnc get() = FotApp.getMoshi().adapter(CouponTnc::class.java).fromJson(Firebase.remoteConfig["coupon_tnc"].asString())

        val isPodEnabled get() = Firebase.remoteConfig["feature_flag_pod"].asBoolean()
        val isLocalHomeDataEnabled get() = Firebase.remoteConfig["feature_flag_local_home_data"].asBoolean()
        val isHomeResponseCachingEnabled get() = Firebase.remoteConfig["feature_flag_home_response_caching"].asBoolean()
        /**
         * Left as Long, unlike the other minute values, which are narrowed to Int.
         */
        val homeResponseCacheExpirationMinutes get() = Firebase.remoteConfig["home_response_cache_expiration_minutes"].asLong()

        val isValidatePnrFlowEnabled get() = Firebase.remoteConfig["feature_flag_validate_pnr_flow"].asBoolean()
        val isRedirectionRatingDisplayEnabled get() = Firebase.remoteConfig["feature_flag_redirection_rating_display"].asBoolean()
        val isSkipAllMandatoryCustomisationEnabled get() = Firebase.remoteConfig["feature_flag_skip_all_mandatory_customisation"].asBoolean()

        val isOtpShowHideEnabled get() = Firebase.remoteConfig["feature_flag_otp_show_hide"].asBoolean()

        val launchPopup get() = FotApp.getMoshi().adapter(LaunchPopup::class.java).fromJson(Firebase.remoteConfig["launch_popup"].asString())

        val apiUrl get() = Firebase.remoteConfig["api_url"].asString()

        val isImageLoadOptimisationEnabled get() = Firebase.remoteConfig["feature_flag_image_load_optimisation"].asBoolean()
        val networkSpeedTimeout get() = Firebase.remoteConfig["network_speed_timeout"].asLong()
        /**
         * asDouble throws IllegalArgumentException for values that are not numeric.
         */
        val networkSpeedLowMbps get() = Firebase.remoteConfig["network_speed_low_mbps"].asDouble()
        val networkSpeedHighMbps get() = Firebase.remoteConfig["network_speed_high_mbps"].asDouble()
        val imageQualityPrepend get() = Firebase.remoteConfig["image_quality_prepend"].asString()
        val imageQualitySuffix get() = Firebase.remoteConfig["image_quality_suffix"].asString()
        val imageSizeSComparator get() = Firebase.remoteConfig["image_size_s_comparator"].asLong()
        val imageSizeMComparator get() = Firebase.remoteConfig["image_size_m_comparator"].asLong()
        val imageSizeLComparator get() = Firebase.remoteConfig["image_size_l_comparator"].asLong()
        val imageQualityHigh get() = Firebase.remoteConfig["image_quality_high"].asLong()
        val imageQualityMedium get() = Firebase.remoteConfig["image_quality_medium"].asLong()
        val imageQualityLow get() = Firebase.remoteConfig["image_quality_low"].asLong()
        val imageWidthPrepend get() = Firebase.remoteConfig["image_width_prepend"].asString()
        val imageBaseUrl get() = Firebase.remoteConfig["image_base_url"].asString()
        val imageParamSeparator get() = Firebase.remoteConfig["image_param_separator"].asString()
        val imagePathMarker get() = Firebase.remoteConfig["image_path_marker"].asString()
        val imageSizeKey get() = Firebase.remoteConfig["image_size_key"].asString()
        /**
         * The JSON is decoded again on every read, so callers that use the list repeatedly can
         * hold on to one result.
         */
        val imageCachingUrlParamsBlacklist: List<String>? get() = FotApp.getMoshi().adapter<List<String>>().fromJson(Firebase.remoteConfig["image_caching_url_params_blacklist"].asString())

        val showUpdateVersion get() = Firebase.remoteConfig["show_update_version"].asLong()

        /**
         * Fetches the remote configuration values from Firebase Remote Config. Fetching is
         * started again when the default values could not be applied.
         *
         * @param configCallback    Callbacks for success and failure.
         * @param forceFetch        Forces the fetching of remote config values when `true`.
         */
        fun fetchConfig(configCallback: ConfigCallback, forceFetch: Boolean) {

            // This is the same default-app instance the getters reach through
            // Firebase.remoteConfig, so the values activated here are the ones they return.
            val remoteConfig = FirebaseRemoteConfig.getInstance()

            // Settings go first so the minimum fetch interval and timeout apply to the fetch
            // below. The defaults step runs whether or not this task succeeded. If applying the
            // defaults fails, the whole sequence restarts from this step with the same arguments.
            remoteConfig.setConfigSettingsAsync(buildConfigSettings(forceFetch))
                .addOnCompleteListener { task ->
                    remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults).addOnSuccessListener {

                        // Defaults are applied before the fetch, so getters still have values when
                        // the fetch fails. The task's Boolean result, which says whether new
                        // values were activated, is ignored: a successful fetch that changes
                        // nothing still reports onSuccess.
                        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                configCallback.onSuccess()
                            } else {
                                // Reached on network errors, on the 60-second fetch timeout set in
                                // buildConfigSettings, and when the backend throttles the request.
                                configCallback.onFailure()
                            }
                        }
                    }.addOnFailureListener { e ->
                        fetchConfig(configCallback, forceFetch)
                    }
                }
        }

        /**
         * Builds the remote configuration settings.
         *
         * @param forceFetch    Minimum fetch interval will be set to `0` if `true`.
         *
         * @return The created settings.
         */
        fun buildConfigSettings(forceFetch: Boolean): FirebaseRemoteConfigSettings {

            // With forceFetch, the minimum interval drops to zero so the fetch always contacts the
            // backend. Otherwise a fetch within four hours of the last successful one is answered
            // from cached values.
            return remoteConfigSettings {

                minimumFetchIntervalInSeconds = if (forceFetch) {
                    0L
                } else {
                    14400L // 4 hours
                }

                // A fetch that takes longer than 60 seconds fails and reaches
                // ConfigCallback.onFailure.
                fetchTimeoutInSeconds = 60L
            }
        }
    }
}
