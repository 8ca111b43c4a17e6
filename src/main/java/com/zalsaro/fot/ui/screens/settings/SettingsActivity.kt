/*
 * Shows the app's settings screen: the activity first writes a fixed default base URL into the
 * default shared preferences when the stored value is empty, then hosts a preference fragment
 * built from the settings XML. The fragment wires two preferences: one opens the system
 * notification settings, and the other accepts a new base URL only if it passes the web URL check.
 * An accepted URL is saved and then used to reconfigure the shared API client, in that order.
 */
package com.zalsaro.fot.ui.screens.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import api.client.ApiClient
import com.zalsaro.fot.R
import app.databinding.CoordinatorNestedScrollBinding
import app.util.Prefs.PrefsAccess.getStringOrEmpty
import app.util.Prefs.PrefsAccess.putString
import app.util.Validators.Companion.isWebUrl
import app.util.ViewUtils

class SettingsActivity : AppCompatActivity() {

    companion object {
        /**
         * JvmStatic lets Java callers reach this extension as a static method that takes the
         * Context as its first argument.
         */
        @JvmStatic
        fun Context.launch() {
            startActivity(Intent(this, SettingsActivity::class.java))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private lateinit var mBinding: CoordinatorNestedScrollBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = CoordinatorNestedScrollBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setSupportActionBar(mBinding.appBar.toolbar)

        // The default is written before the fragment is added, so the URL preference never starts
        // out blank.
        if (PreferenceManager.getDefaultSharedPreferences(this).getStringOrEmpty("custom_base_url").isEmpty()) {
            PreferenceManager.getDefaultSharedPreferences(this).putString("custom_base_url", "https://backend.example/api/v2/", true)
        }

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and adding again would stack a second copy.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction()
                .add(R.id.content, SettingsFragment())
                .commit()
    }

    class SettingsFragment : PreferenceFragmentCompat() {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.settings_prefs, rootKey)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Returning false when the fragment has no context, as when it is detached, leaves the
            // click unhandled.
            findPreference<Preference>("notifications")?.setOnPreferenceClickListener {
                val context = this.context
                if (context != null) {
                    ViewUtils.openNotificationSettings(context)
                    true
                } else {
                    false
                }
            }

            findPreference<Preference>("custom_base_url")?.let { customBaseUrlPref ->
                customBaseUrlPref.isVisible = "production".equals("dev", ignoreCase = true)
                // Returning true lets the preference keep the new value, while returning false
                // rejects it and keeps the old one after showing the invalid-URL message.
                customBaseUrlPref.setOnPreferenceChangeListener { preference, newValue ->
                    if (newValue is String && newValue.isWebUrl()) {
                        PreferenceManager.getDefaultSharedPreferences(requireContext()).putString("custom_base_url", newValue, true)
                        // The client is reconfigured with the same value just saved, so the stored
                        // URL and the client's URL match.
                        ApiClient.INSTANCE.configure(requireContext(), newValue)
                        true
                    } else {
                        ViewUtils.showMessage(customBaseUrlPref.context, getString(R.string.message_invalid_url))
                        false
                    }
                }
            }
        }
    }
}
