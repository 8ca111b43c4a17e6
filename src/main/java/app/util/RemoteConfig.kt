@file:OptIn(ExperimentalStdlibApi::class)

package app.util

import app.config.FetchConfig
import app.config.fetchTimeoutInSeconds
import app.config.minimumFetchIntervalInSeconds
import app.config.remoteConfigSettings
import app.config.source
import app.config.value
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
     * Reports the outcome of fetchConfig once fetchAndActivate completes.
     */
    interface ConfigCallback {
        fun onSuccess()
        fun onFailure()
    }

    /**
     * Every accessor is a getter, so each access reads the value again and, for JSON values,
     * parses it again. Nothing is cached here.
     */
    companion object Settings {
        @JvmField val settings = this

        /**
         * Raw Map parse: keys and values come back untyped as Moshi decodes them, with JSON
         * numbers as Double. Malformed JSON makes Moshi throw rather than return null, and a JSON
         * null yields null.
         */
        @JvmStatic val nextOrderStatusMappings get() = FotApp.getMoshi().adapter(Map::class.java).fromJson(Firebase.source.value("next_order_status_mappings").asString())
        @JvmStatic val orderStatusMappings get() = FotApp.getMoshi().adapter(Map::class.java).fromJson(Firebase.source.value("order_status_mappings").asString())
        @JvmStatic val paymentModeMappings get() = FotApp.getMoshi().adapter(Map::class.java).fromJson(Firebase.source.value("payment_mode_mappings").asString())
        @JvmStatic val aboutUrl get() = Firebase.source.value("about_url").asString()
        @JvmStatic val tncUrl get() = Firebase.source.value("tnc_url").asString()
        /**
         * The typed list adapter returns null when the stored JSON is the literal null.
         */
        @JvmStatic val couponDisabledVendors: List<Long>? get() = FotApp.getMoshi().adapter<List<Long>>().fromJson(Firebase.source.value("coupon_disabled_vendors").asString())
        @JvmStatic val cuisineMappings get() = FotApp.getMoshi().adapter(Map::class.java).fromJson(Firebase.source.value("cuisine_mappings").asString())
        @JvmStatic val supportNumber: String get() = Firebase.source.value("support_number").asString()
        val androidSupport get() = FotApp.getMoshi().adapter(SupportedVersion::class.java).fromJson(Firebase.source.value("android_support").asString())
        val forcedUpdateVersion get() = Firebase.source.value("forced_update_version").asLong()

        val isFeatureBeaconsEnabled get() = Firebase.source.value("feature_flag_feature_beacons").asBoolean()
        val isUpdateIntroEnabled get() = Firebase.source.value("feature_flag_update_intro").asBoolean()

        /**
         * toInt keeps only the low 32 bits, so a value above Int.MAX_VALUE wraps; for example
         * 4294967297 becomes 1.
         */
        val stationResultsCountLimit get() = Firebase.source.value("station_results_count_limit").asLong().toInt()
        val isEditCustomisationEnabled get() = Firebase.source.value("feature_flag_edit_customisation").asBoolean()
        val affiliateMappings get() = FotApp.getMoshi().adapter(Map::class.java).fromJson(Firebase.source.value("affiliate_mappings").asString())
        val isConsiderHomeErrorCallCenterHoursEnabled get() = Firebase.source.value("feature_flag_consider_home_error_call_center_hours").asBoolean()
        val isPaymentOptionsNoteEnabled get() = Firebase.source.value("feature_flag_payment_options_note").asBoolean()
        val isDeliveryCodeEnabled get() = Firebase.source.value("feature_flag_delivery_code").asBoolean()
        val isTaxVoucherOptionsEnabled get() = Firebase.source.value("feature_flag_tax_voucher_options").asBoolean()
        val isMenuFilterEnabled get() = Firebase.source.value("feature_flag_menu_filter").asBoolean()
        val isMenuFooterEnabled get() = Firebase.source.value("feature_flag_menu_footer").asBoolean()

        /**
         * isWithinCallCenterHours splits each Schedule's start and end on ":" and reads hours and
         * minutes from the first two parts.
         */
        val callCenterWorkingHours get() = FotApp.getMoshi().adapter<List<Schedule>>().fromJson(Firebase.source.value("call_center_working_hours").asString())

        val redirectionRatingCountString get() = Firebase.source.value("redirection_rating_count_string").asString()
        val redirectionOutletCountString get() = Firebase.source.value("redirection_outlet_count_string").asString()
        val socialShareText get() = Firebase.source.value("social_share_text").asString()
        val isRedirectionAppDetectionEnabled get() = Firebase.source.value("feature_flag_redirection_app_detection").asBoolean()
        val redirectAppNotUpdatedMsg get() = Firebase.source.value("redirect_app_not_updated_msg").asString()
        val redirectAppDetectedMsg get() = Firebase.source.value("redirect_app_detected_msg").asString()
        val redirectAppNotInstalledMsg get() = Firebase.source.value("redirect_app_not_installed_msg").asString()
        val redirectAppNotDetectedMsg get() = Firebase.source.value("redirect_app_not_detected_msg").asString()
        val ratingCountThreshold get() = Firebase.source.value("rating_count_threshold").asLong().toInt()
        val invoiceTimeoutMinutes get() = Firebase.source.value("invoice_timeout_minutes").asLong().toInt()
        val pnrValidationExpirationMinutes get() = Firebase.source.value("pnr_validation_expiration_minutes").asLong().toInt()

        val mobileHomeBackdropImage get() = Firebase.source.value("mobile_home_backdrop_image").asString()
        val mobileIrctcBannerImage get() = Firebase.source.value("mobile_irctc_banner_image").asString()

        val trainResultsCountLimit get() = Firebase.source.value("train_results_count_limit").asLong().toInt()
        val bulkRequestLanguagesDefaultIndex get() = Firebase.source.value("bulk_request_languages_default_index").asLong().toInt()
        val bulkRequestLanguages: List<String>? get() = FotApp.getMoshi().adapter<List<String>>().fromJson(Firebase.source.value("bulk_request_languages").asString())

        val supportEmail: String get() = Firebase.source.value("support_email").asString()

        val goodFeedbackRatingThreshold get() = Firebase.source.value("good_feedback_rating_threshold").asLong().toInt()

        val couponTnc get() = FotApp.getMoshi().adapter(CouponTnc::class.java).fromJson(Firebase.source.value("coupon_tnc").asString())

        val isPodEnabled get() = Firebase.source.value("feature_flag_pod").asBoolean()
        val isLocalHomeDataEnabled get() = Firebase.source.value("feature_flag_local_home_data").asBoolean()
        val isHomeResponseCachingEnabled get() = Firebase.source.value("feature_flag_home_response_caching").asBoolean()
        val homeResponseCacheExpirationMinutes get() = Firebase.source.value("home_response_cache_expiration_minutes").asLong()

        val isValidatePnrFlowEnabled get() = Firebase.source.value("feature_flag_validate_pnr_flow").asBoolean()
        val isRedirectionRatingDisplayEnabled get() = Firebase.source.value("feature_flag_redirection_rating_display").asBoolean()
        val isSkipAllMandatoryCustomisationEnabled get() = Firebase.source.value("feature_flag_skip_all_mandatory_customisation").asBoolean()

        val isOtpShowHideEnabled get() = Firebase.source.value("feature_flag_otp_show_hide").asBoolean()

        val launchPopup get() = FotApp.getMoshi().adapter(LaunchPopup::class.java).fromJson(Firebase.source.value("launch_popup").asString())

        val apiUrl get() = Firebase.source.value("api_url").asString()

        val isImageLoadOptimisationEnabled get() = Firebase.source.value("feature_flag_image_load_optimisation").asBoolean()
        val networkSpeedTimeout get() = Firebase.source.value("network_speed_timeout").asLong()
        val networkSpeedLowMbps get() = Firebase.source.value("network_speed_low_mbps").asDouble()
        val networkSpeedHighMbps get() = Firebase.source.value("network_speed_high_mbps").asDouble()
        val imageQualityPrepend get() = Firebase.source.value("image_quality_prepend").asString()
        val imageQualitySuffix get() = Firebase.source.value("image_quality_suffix").asString()
        val imageSizeSComparator get() = Firebase.source.value("image_size_s_comparator").asLong()
        val imageSizeMComparator get() = Firebase.source.value("image_size_m_comparator").asLong()
        val imageSizeLComparator get() = Firebase.source.value("image_size_l_comparator").asLong()
        val imageQualityHigh get() = Firebase.source.value("image_quality_high").asLong()
        val imageQualityMedium get() = Firebase.source.value("image_quality_medium").asLong()
        val imageQualityLow get() = Firebase.source.value("image_quality_low").asLong()
        val imageWidthPrepend get() = Firebase.source.value("image_width_prepend").asString()
        val imageBaseUrl get() = Firebase.source.value("image_base_url").asString()
        val imageParamSeparator get() = Firebase.source.value("image_param_separator").asString()
        val imagePathMarker get() = Firebase.source.value("image_path_marker").asString()
        val imageSizeKey get() = Firebase.source.value("image_size_key").asString()
        val imageCachingUrlParamsBlacklist: List<String>? get() = FotApp.getMoshi().adapter<List<String>>().fromJson(Firebase.source.value("image_caching_url_params_blacklist").asString())

        val showUpdateVersion get() = Firebase.source.value("show_update_version").asLong()

        /**
         * Fetches the remote configuration values from Firebase Remote Config. Fetching is
         * started again when the default values could not be applied.
         *
         * @param configCallback    Callbacks for success and failure.
         * @param forceFetch        Forces the fetching of remote config values when `true`.
         */
        fun fetchConfig(configCallback: ConfigCallback, forceFetch: Boolean) {

            // If applying the defaults fails, the whole sequence restarts with the same arguments,
            // with no count or delay, and neither callback runs until a later attempt reaches
            // fetchAndActivate.
            val remoteConfig = FirebaseRemoteConfig.getInstance()

            // Order matters: settings first, then the in-app defaults, then fetchAndActivate, so
            // keys the server lacks still resolve to the XML defaults. Because this is a complete
            // listener, defaults are applied even when the settings call failed.
            remoteConfig.setConfigSettingsAsync(buildConfigSettings(forceFetch))
                .addOnCompleteListener { task ->
                    remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults).addOnSuccessListener {

                        // The task succeeds both when new values were activated and when the
                        // fetched set was already active. Only a failed fetch or activation
                        // reaches onFailure.
                        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                configCallback.onSuccess()
                            } else {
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
        fun buildConfigSettings(forceFetch: Boolean): FetchConfig {

            return remoteConfigSettings {

                // With a zero interval every fetch goes to the server. Otherwise values fetched
                // within the last 14400 seconds are served from the local cache.
                minimumFetchIntervalInSeconds = if (forceFetch) {
                    0L
                } else {
                    14400L // 4 hours
                }

                // A fetch that runs longer than 60 seconds fails and ends in onFailure.
                fetchTimeoutInSeconds = 60L
            }
        }
    }
}
