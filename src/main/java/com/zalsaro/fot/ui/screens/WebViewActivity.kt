/*
 * Displays a single web page in an activity whose toolbar is set up from intent extras. onCreate
 * reads the URL, title and styling flags, then checks the URL. If the check fails, it shows a
 * toast and closes the screen. Otherwise it builds the toolbar through applyToolbar and loads the
 * page with JavaScript enabled. The toolbar colour comes from a hex extra or the app's primary
 * colour, and a darkened form of it also sets the status bar.
 */
package com.zalsaro.fot.ui.screens

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.MaterialToolbar
import com.zalsaro.fot.R
import databinding.DarkToolbarBinding
import databinding.LightToolbarBinding
import app.databinding.WebContainerBinding
import app.util.Validators
import app.util.ViewUtils

class WebViewActivity : AppCompatActivity() {

    /**
     * Every extra, including the two flags, is read with getStringExtra, so callers must pass them
     * as strings. A flag counts as true only for the text "true" in any letter case, and a missing
     * flag is false.
     */
    companion object {
        const val INTENT_PARAM_PAGE_URL = "page_url"
        const val INTENT_PARAM_TOOLBAR_TITLE = "toolbar_title"
        const val INTENT_PARAM_IS_DARK_TOOLBAR_TEXT = "is_dark_toolbar_text"
        const val INTENT_PARAM_IS_TRANSPARENT = "is_transparent"
        const val INTENT_PARAM_COLOR_HEX = "color_hex"
    }

    private lateinit var mBinding: WebContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = WebContainerBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // A missing URL becomes an empty string, so the validator always receives a non-null
        // value.
        val pageUrl = intent.getStringExtra(INTENT_PARAM_PAGE_URL) ?: ""
        val toolbarTitle = intent.getStringExtra(INTENT_PARAM_TOOLBAR_TITLE)
        val isDarkToolbarText = intent.getStringExtra(INTENT_PARAM_IS_DARK_TOOLBAR_TEXT)?.toBoolean() ?: false
        val isTransparent = intent.getStringExtra(INTENT_PARAM_IS_TRANSPARENT)?.toBoolean() ?: false
        val colorHex = intent.getStringExtra(INTENT_PARAM_COLOR_HEX)

        if (!with(Validators) { pageUrl.isWebUrl() }) {
            ViewUtils.showToast(this, getString(R.string.error_msg_generic))
            finish()
            return
        }

        applyToolbar(toolbarTitle, isTransparent, isDarkToolbarText, colorHex)

        mBinding.webView.run {
            settings.javaScriptEnabled = true
            loadUrl(pageUrl)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun applyToolbar(toolbarTitle: String?, isTransparent: Boolean, isDarkToolbarText: Boolean, colorHex: String?) {
        val toolbar: MaterialToolbar = if (isDarkToolbarText) {
            DarkToolbarBinding.inflate(layoutInflater, mBinding.contentContainer, false).toolbar
        } else {
            LightToolbarBinding.inflate(layoutInflater, mBinding.contentContainer, false).toolbar
        }

        // Without a hex extra, the primary colour int is written out as hex: an opaque 0xFF6200EE
        // becomes "#ff6200ee", which parseColor reads back as #AARRGGBB. A malformed hex extra
        // makes parseColor throw.
        val color = Color.parseColor(colorHex ?: "#" + Integer.toHexString(ContextCompat.getColor(this, R.color.color_primary)))

        toolbar.setBackgroundColor(color)
        mBinding.contentContainer.addView(toolbar)

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = toolbarTitle
        }

        window.statusBarColor = ViewUtils.darkenColor(color, 0.8f)

        // In transparent mode the web view is stretched to fill its parent with no margins. The
        // toolbar background is cleared only when no explicit colour was passed, and the status
        // bar keeps the darkened colour set above.
        if (isTransparent) {
            val viewParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            viewParams.setMargins(0, 0, 0, 0)
            mBinding.webView.layoutParams = viewParams

            if (colorHex == null) {
                toolbar.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }
}
