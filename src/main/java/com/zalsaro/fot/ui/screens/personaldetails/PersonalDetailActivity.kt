/*
 * Collects the passenger's name, mobile number and email, validates them and sends them to
 * PersonalDetailPresenter. The "request_code" extra selects the mode: 102 and 103 put the
 * presenter in edit mode, 104 and 105 skip the order guard, 104 locks mobile and email, and 105
 * labels the submit button Next. The presenter calls back to fill the form, switch to the edit
 * layout, show progress or a login error, and return a coupon result that ends the screen.
 * onDestroy detaches the presenter.
 */
package com.zalsaro.fot.ui.screens.personaldetails

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalsaro.fot.R
import app.databinding.FormScreenBinding
import app.journey.OrderGuard
import personaldetails.PersonalDetailPresenter
import personaldetails.PersonalDetailView
import app.util.DateUtils
import app.util.Validators
import app.util.ViewLayoutHelper
import app.util.ViewUtils

class PersonalDetailActivity() : AppCompatActivity(), PersonalDetailView {
    private lateinit var binding: FormScreenBinding
    private lateinit var presenter: PersonalDetailPresenter
    /**
     * Stays null for request codes 104 and 105, which never build a guard.
     */
    private var orderGuard: OrderGuard? = null
    /**
     * Remains -1 when the extra is missing, and -1 is not 104 or 105, so such launches go through
     * the guard.
     */
    private var requestCode = -1

    /**
     * Checks run in the order name, phone, email; the first failure shows a toast, focuses that
     * field and stops, and the trimmed values are sent only when all three pass. A name of only
     * spaces counts as blank.
     */
    private fun submitDetails() {
        if (binding.etFullName.text.toString().isBlank()) {
            ViewUtils.showToast(this, getString(R.string.error_name_required))
            binding.etFullName.requestFocus()
            return
        } else if (!with(Validators) { binding.etMobileNo.text.toString().isValidPhone() }) {
            ViewUtils.showToast(this, getString(R.string.error_phone_required))
            binding.etMobileNo.requestFocus()
            return
        } else if (!with(Validators) { binding.etEmailId.text.toString().isValidEmail() }) {
            ViewUtils.showToast(this, getString(R.string.error_email_required))
            binding.etEmailId.requestFocus()
            return
        }
        presenter.updateDetails(
            binding.etFullName.text.toString().trim(),
            binding.etMobileNo.text.toString().trim(),
            binding.etEmailId.text.toString().trim()
        )
    }

    override fun showProgress() {
        ViewLayoutHelper.addLayout(this, binding.coordinatorLayout)
    }

    override fun showEditForm() {
        binding.appBar.toolbar.title = getString(R.string.label_order_details)
        ViewUtils.hide(binding.tvTitle)
        ViewUtils.hide(binding.llSeatCoach)
        ViewUtils.hide(binding.vSeparator)
        ViewUtils.hide(binding.tvDeliveryDetail)
        ViewUtils.hide(binding.tvDeliveryStation)
        ViewUtils.hide(binding.tvDeliveryInfo)
        ViewUtils.hide(binding.vSeparator1)
        // 105 shows Next; every other code, including -1, shows Save.
        binding.submitButton.text =
            if (requestCode == 105) getString(R.string.action_next) else getString(
                R.string.label_save
            )
    }

    override fun hideProgress() {
        ViewLayoutHelper.removeLayout(binding.coordinatorLayout)
    }

    override fun showLoginError() {
        ViewUtils.showToast(this, getString(R.string.message_login_error))
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormScreenBinding.inflate(layoutInflater)
        // Unlike the payment screen, the layout is set before the guard check, so a failed guard
        // still leaves the form on screen.
        setContentView(binding.root)
        setSupportActionBar(binding.appBar.toolbar)
        presenter = PersonalDetailPresenter(this)
        intent?.let { it ->
            requestCode = it.getIntExtra("request_code", -1)
            // Request codes other than 104 and 105 have to pass the order guard first
            if (!arrayOf(104, 105).contains(requestCode)) {
                val guard = OrderGuard(this)
                orderGuard = guard
                // A failed guard returns before edit mode, the keyboard adjustment and the submit
                // listener are set up.
                if (!guard.ensureCanOrder()) {
                    return
                }
            }
            presenter.setEditMode(
                requestCode == 102 || requestCode == 103
            )
        }

        // Posting waits until layout has run, so rowOne.height is the measured height rather than
        // 0.
        binding.rowOne.post {
            ViewUtils.adjustForKeyboard(
                binding.etEmailId,
                binding.nsvContent,
                binding.llContainer,
                binding.rowOne.height
            )
        }

        binding.submitButton.setOnClickListener {
            submitDetails()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun returnCoupon(couponCode: String?, couponMinAmount: Double) {
        // The keyboard is hidden before finishing; the coupon code may be null and is returned
        // with its minimum order amount under RESULT_OK.
        ViewUtils.hideKeyboard(binding.etEmailId)
        setResult(
            RESULT_OK, Intent().putExtra(
                "coupon_code", couponCode
            ).putExtra("coupon_min_order_amount", couponMinAmount)
        )
        finish()
    }

    override fun populateForm(
        passengerName: String?, passengerMobile: String?, passengerEmail: String?,
        coach: String?, seat: String?, deliveryStation: String?, arrival: String?
    ) {
        binding.etFullName.setText(passengerName)
        binding.etMobileNo.setText(passengerMobile)
        binding.etEmailId.setText(passengerEmail)
        // A null coach or seat shows as empty text rather than leaving old text in place.
        binding.titleText.text = coach ?: ""
        binding.labelOne.text = seat ?: ""
        // The delivery line is filled only when both station and arrival are known; otherwise its
        // text is left as it was.
        if (deliveryStation != null && arrival != null) {
            binding.tvDeliveryInfo.text = String.format(
                getString(R.string.label_delivery_station),
                deliveryStation,
                with(DateUtils) { arrival.formatInIst("d MMM, h:mm a") }
            )
        }
        with(Validators) { binding.etFullName.filterLettersOnly() }
        with(Validators) { binding.etMobileNo.filterDigitsOnly() }
        // 104 disables email and mobile editing and shows the account tip; every other code hides
        // the tip.
        if (requestCode == 104) {
            binding.etEmailId.isEnabled = false
            binding.etMobileNo.isEnabled = false
            ViewUtils.show(binding.tvAccountTip)
        } else {
            ViewUtils.hide(binding.tvAccountTip)
        }
    }

    companion object {
        @JvmStatic
        fun AppCompatActivity.start(requestCode: Int) {
            // The same number goes in as the extra and as the request code, so the caller's
            // onActivityResult sees the code that chose the mode.
            startActivityForResult(
                Intent(
                    this,
                    PersonalDetailActivity::class.java
                ).putExtra("request_code", requestCode), requestCode
            )
        }

        /** The same start, in the form Kotlin callers use. */
        @JvmName("startFrom")
        fun start(activity: AppCompatActivity, requestCode: Int) = activity.start(requestCode)
    }
}
