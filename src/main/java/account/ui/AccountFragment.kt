/*
 * Shows the account screen: once its view exists it builds a presenter, loads data, fills the
 * privacy and version texts, and routes each click to the host's callback or the presenter. The
 * presenter answers through the AccountView methods, which switch the layout between a logged-in
 * state with user details and a guest state with the login group. The host must implement
 * AccountFragmentCallback, checked in onAttach, because every navigation and progress request goes
 * to it. The binding exists only between onCreateView and onDestroyView, so the show methods skip
 * the update when it is null, and the presenter is released with the view.
 */
package account.ui

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentAccountBinding
import app.journey.CartState
import app.util.IntentHelper
import app.util.ViewUtils
import com.zalsaro.fot.FotApp
import com.zalsaro.fot.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountFragment : Fragment(), AccountView {

    /**
     * Non-null only while the view exists, and set back to null in onDestroyView.
     */
    private var binding: FragmentAccountBinding? = null
    /**
     * Created in onViewCreated, so onResume and reloadData need the view to have been created
     * first, or lateinit throws.
     */
    private lateinit var mPresenter: AccountPresenter
    /**
     * Set in onAttach, which runs before any view callback, so the click handlers below can use
     * it.
     */
    private lateinit var mCallback: AccountFragmentCallback


    companion object {

        @JvmStatic
        fun newInstance(): AccountFragment {
            return AccountFragment()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccountBinding.inflate(inflater, container, false)
        // Non-null here because it was assigned on the line above.
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the foreground; on first display this runs after the load in
        // onViewCreated.
        mPresenter.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is made each time the view is created, matching the release in
        // onDestroyView.
        mPresenter = AccountPresenter(context, this)
        mPresenter.loadData()

        val spannable = SpannableString(getString(R.string.we_respect_your_privacy))

        // Underlines characters 38 to 57 of the privacy text (the end index 58 is exclusive);
        // setSpan throws if the string resource is shorter than 58 characters.
        spannable.setSpan(
            UnderlineSpan(), 38, 58, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.apply {
            tvPrivacyPolicy.text = spannable
            // Fills the format with the version name, the version code 115, and a suffix that is
            // empty because the two compared literals match.
            tvAppVersion.text = String.format(getString(R.string.app_version_format), "2.11.1", 115, if ("production".equals("production", ignoreCase = true)) "" else " - production")
            groupEditProfile.setOnClickListener {
                mCallback.openProfile()
            }

            btnLogout.setOnClickListener {
                mPresenter.refresh()
            }

            groupSettings.setOnClickListener {
                mCallback.openSettings()
            }

            tvPrivacyPolicy.setOnClickListener {
                mCallback.openPrivacy()
            }

            tvTermsAndConditions.setOnClickListener {
                mCallback.openTerms()
            }

            groupSupport.setOnClickListener {
                mCallback.openSupport()
            }

            // A visible login group means the guest state, so this opens login there; with a user
            // shown it opens the login screen instead.
            groupLogin.setOnClickListener {
                if (gLogin.visibility == View.VISIBLE) {
                    mCallback.openLogin()
                } else {
                    mCallback.showLoginScreen()
                }
            }

            // In the guest state this opens login; otherwise it opens registration.
            btnLogin.setOnClickListener {
                if (gLogin.visibility == View.VISIBLE) {
                    mCallback.openLogin()
                } else {
                    mCallback.openRegister()
                }
            }

            tvAppVersion.setOnClickListener {
                IntentHelper.openPlayStore(context)
            }
        }
    }

    override fun showUserDetails(userName: String, userMobile: String, userEmail: String) {
        // The local copy lets the compiler smart-cast the property after the null check, and a
        // destroyed view makes this call do nothing.
        val binding = binding
        if (binding != null) {
            binding.tvUserName.text = userName
            binding.tvUserMobile.text = userMobile
            binding.tvUserEmail.text = userEmail

            ViewUtils.show(binding.gUserDetail)
            ViewUtils.show(binding.btnLogout)
            ViewUtils.hide(binding.gLogin)
            // The account color marks the logged-in state; showLoggedOutState uses the home color.
            // The cast throws if the fragment is not attached.
            binding.tvLogin.setTextColor(
                ContextCompat.getColor(
                    context as Context,
                    R.color.account_color
                )
            )
            DrawableCompat.setTint(
                DrawableCompat.wrap(binding.ivLogin.drawable),
                ContextCompat.getColor(context as Context, R.color.account_color)
            )
            ViewUtils.hide(binding.tvYourOrdersTip)
        }
    }

    override fun showLoggedOutState(isJustLoggedOut: Boolean?) {
        // Only a fresh logout clears the cart state and the database; null or false just redraws
        // the guest layout.
        if (isJustLoggedOut == true) {
            CartState.resetState()
            // Clearing the tables runs on the IO dispatcher, off the main thread, and the layout
            // update below does not wait for it.
            lifecycleScope.launch{
                withContext(Dispatchers.IO) {
                    FotApp.database.clearAllTables()
                }
            }
        }

        val binding = binding
        if (binding != null) {
            ViewUtils.hide(binding.gUserDetail)
            ViewUtils.show(binding.gLogin)
            binding.tvUserName.text = getString(R.string.guest_user)
            binding.tvLogin.setTextColor(
                ContextCompat.getColor(
                    context as Context,
                    R.color.home_color
                )
            )
            DrawableCompat.setTint(
                DrawableCompat.wrap(binding.ivLogin.drawable),
                ContextCompat.getColor(context as Context, R.color.home_color)
            )
            ViewUtils.show(binding.tvYourOrdersTip)
            ViewUtils.hide(binding.btnLogout)
        }
    }

    /**
     * Progress display is handled by the host through the callback.
     */
    override fun showProgress() {
        mCallback.showProgress()
    }

    override fun hideProgress() {
        mCallback.hideProgress()
    }

    /**
     * Lets the host trigger a reload; the view must have been created so that mPresenter is set.
     */
    fun reloadData() {
        mPresenter.loadData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time when the host does not implement the callback, before any click can
        // reach it.
        if (context is AccountFragmentCallback) {
            mCallback = context
        } else {
            throw RuntimeException("$context must implement AccountFragmentCallback")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The presenter is released along with the view; the next onViewCreated makes a fresh one.
        mPresenter.release()
    }

    /**
     * Implemented by the host activity; this fragment forwards every navigation and progress
     * request to it.
     */
    interface AccountFragmentCallback {
        fun openProfile()

        fun openSettings()

        fun openRegister()

        fun openLogin()

        fun openSupport()

        fun openPrivacy()

        fun openTerms()

        fun showProgress()

        fun hideProgress()

        fun showLoginScreen()
    }
}
