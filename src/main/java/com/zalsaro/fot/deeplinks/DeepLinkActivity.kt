package com.zalsaro.fot.deeplinks

import deeplink.DeepLinkDelegate
import deeplink.DeepLinkRouter
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.util.Validators

class DeepLinkActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The router handles the incoming intent, and finish() follows so this activity never
        // stays on the back stack.
        DeepLinkDelegate(DeepLinkRouter()).dispatchFrom(this)
        finish()
    }

    companion object {
        /**
         * Utility function to parse the intent received by android when the deeplinks mapped to this activity
         * are launched.
         *
         * @param intent Intent received on deeplink activity
         * @return Optional value for PNR, null if not pushed to intent or not a valid PNR
         */
        @Suppress("unused")
        @JvmStatic
        @JvmName("getPnr")
        fun getPnrFromIntent(intent: Intent?): String? {
            val pnr: String? = intent?.getStringExtra("pnr")
            // Returns null when the extra is absent or fails the PNR check, so callers never get
            // an unvalidated value.
            return pnr.takeIf { Validators.isTenDigits(pnr) }
        }
    }
}
