/*
 * Shows a bottom sheet asking the user to allow notifications, and records in app preferences each
 * time the prompt is turned away. The image, the primary button and cancelling the sheet all go
 * through dismissAndRecord. The secondary button tells the host through
 * NotificationPermissionCallback and closes without recording. The host context must implement
 * that callback, which onAttach checks.
 */
package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.GuidelineLottieBinding
import app.util.DateUtils
import app.util.Prefs
import app.util.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NotificationPermissionDialog: BottomSheetDialogFragment() {

    private lateinit var callback: NotificationPermissionCallback
    private var binding: GuidelineLottieBinding? = null

    interface NotificationPermissionCallback {
        fun onPermissionAllowed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            binding.detailView.visibility = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) View.GONE else View.VISIBLE
            binding.imageView.setOnClickListener { handleDismissClick(it) }
            binding.primaryButton.setOnClickListener { handleCancelClick(it) }
            binding.secondaryButton.setOnClickListener { handleAllowClick(it) }
        }

        dialog?.let(ViewUtils::configureDialog)
    }

    private fun handleDismissClick(view: View) {
        dismissAndRecord()
    }

    private fun handleCancelClick(view: View) {
        dismissAndRecord()
    }

    /**
     * Closing this way does not pass through onCancel, so the stored dismiss time and count are
     * left unchanged.
     */
    private fun handleAllowClick(view: View) {
        callback.onPermissionAllowed()
        dismiss()
    }

    /**
     * Falls back to commitAllowingStateLoss when the normal show throws IllegalStateException, for
     * example after the host has saved its state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            with (manager.beginTransaction()) {
                add(this@NotificationPermissionDialog, tag)
                commitAllowingStateLoss()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NotificationPermissionCallback) {
            callback = context
        } else {
            throw RuntimeException("$context must implement NotificationPermissionFragmentCallback")
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismissAndRecord()
    }

    // Stores when the prompt was dismissed and how many times so far, then closes it
    private fun dismissAndRecord() {
        // With no context the writes are skipped, but the sheet is still dismissed. The count is
        // read and written back one higher, so a stored 2 becomes 3, and the time from
        // getIstTimeMillis is saved alongside it.
        context?.let { context ->
            with(Prefs.impl) { context.getAppPrefs() }.let { prefs -> with(Prefs.impl) {
                prefs.putLong("notification_permission_dismissed_at", DateUtils.helper.getIstTimeMillis(), commit = true)
                prefs.putInt("notification_permission_dismiss_count", 1 + prefs.getInt("notification_permission_dismiss_count"), commit = true)
            } }
        }
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GuidelineLottieBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        fun newInstance() = NotificationPermissionDialog()
    }
}
