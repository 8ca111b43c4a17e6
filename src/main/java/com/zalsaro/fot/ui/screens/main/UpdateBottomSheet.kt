/*
 * Shows an update prompt as a bottom sheet whose host must implement UpdateCallback, which is
 * checked on attach. Both buttons only dismiss. Every dismissal, by button or otherwise, reaches
 * the host through onUpdateDismissed.
 */
package com.zalsaro.fot.ui.screens.main

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.LottieCardBinding

class UpdateBottomSheet : BottomSheetDialogFragment() {
    private lateinit var mCallback: UpdateCallback
    private var binding: LottieCardBinding? = null

    companion object {
        @JvmStatic
        fun newInstance(): UpdateBottomSheet {
            return UpdateBottomSheet()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // add the sheet through a transaction of its own when show() fails
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            // commitAllowingStateLoss lets the add go through even after the manager has saved its
            // state, at the cost that the sheet may be lost when that state is restored.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LottieCardBinding.inflate(inflater, parent, false)
        // The binding exists only between onCreateView and onDestroyView, so other callbacks reach
        // it through safe calls.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { b ->
            b.firstImage.setOnClickListener { v -> onPositiveClick(v) }
            b.actionButton.setOnClickListener { v -> onNegativeClick(v) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is UpdateCallback) {
            // Throwing here leaves mCallback unset, and onDismiss reads it, so the sheet has to
            // attach to a host that implements the interface before it can be dismissed.
            throw RuntimeException("$context must implement NewUpdateFragmentCallback")
        }
        mCallback = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onPositiveClick(v: View?) {
        dismiss()
    }

    private fun onNegativeClick(v: View?) {
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The host is told before the base class finishes the dismissal.
        mCallback.onUpdateDismissed()
        super.onDismiss(dialog)
    }

    interface UpdateCallback {
        fun onUpdateDismissed()
    }
}
