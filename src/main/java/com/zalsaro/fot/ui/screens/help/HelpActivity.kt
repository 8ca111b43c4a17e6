/*
 * Shows a help message with the support email filled in, opens an email composer when that message
 * is tapped, and dials the support number from the confirm button.
 */
package com.zalsaro.fot.ui.screens.help

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.zalsaro.fot.R
import app.databinding.ConfirmationBinding
import app.util.AnalyticsEvents
import app.util.IntentHelper
import app.util.RemoteConfig
import app.util.ViewUtils

class HelpActivity : AppCompatActivity() {
    private lateinit var mBinding: ConfirmationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ConfirmationBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setSupportActionBar(mBinding.header.toolbar)

        // With an empty email the layout's own text stays; otherwise %s in the styled resource
        // text is replaced, keeping its spans, and links are applied.
        if (RemoteConfig.supportEmail.isNotEmpty()) {
            mBinding.messageText.text = ViewUtils.applyLinks(
                this, TextUtils.replace(getText(R.string.help_message), arrayOf("%s"), arrayOf<CharSequence>(RemoteConfig.supportEmail))
            )
        }

        mBinding.confirmButton.setOnClickListener { openHelpPage() }
        mBinding.messageText.setOnClickListener {
            // ACTION_SENDTO with a mailto URI is answered only by email apps.
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${RemoteConfig.supportEmail}")))
        }
    }

    private fun openHelpPage() {
        IntentHelper.dialNumber(this, RemoteConfig.supportNumber, true)
        AnalyticsEvents.logCallSupport()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        /**
         * JvmStatic exposes this extension to Java as a static method that takes the Context as
         * its argument.
         */
        @JvmStatic
        fun Context.start() = startActivity(Intent(this, HelpActivity::class.java))
    }
}
