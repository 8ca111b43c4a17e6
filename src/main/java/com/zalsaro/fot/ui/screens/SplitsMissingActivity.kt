/*
 * Shows a full-screen notice that required app files are missing, with two ways out. The "Ok"
 * button opens the Play Store listing and closes the screen. The "Exit" button only closes it.
 * Each way out logs an analytics event, and a back press logs the same exit event as the "Exit"
 * button.
 */
package com.zalsaro.fot.ui.screens

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ScrollViewBinding
import app.util.AnalyticsEvents
import app.util.IntentHelper

class SplitsMissingActivity : AppCompatActivity() {
    private lateinit var mBinding: ScrollViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ScrollViewBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setupButtons()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        AnalyticsEvents.logger.logSplitsMissingExit()
    }

    private fun setupButtons() {
        // subtitleView holds the short heading and titleView holds the longer explanation shown
        // under it.
        with(mBinding.headerInclude) {
            subtitleView.text = "Corrupted installation"
            titleView.text = "Some important files needed to run the app are missing. This may happen if you installed the app via an incomplete APK file shared from another device.\n\nPlease uninstall the app & install it from Google Play to continue."

            secondaryButton.text = "Ok"
            secondaryButton.setOnClickListener {
                IntentHelper.openPlayStore(this@SplitsMissingActivity)
                AnalyticsEvents.logger.logSplitsMissingOk()
                finish()
            }

            primaryButton.text = "Exit"
            primaryButton.setOnClickListener {
                AnalyticsEvents.logger.logSplitsMissingExit()
                finish()
            }
        }

    }
}
