/*
 * Shows a remote image in a dialog sized to 80% of the window width, and sets up its tap targets
 * only after the image has loaded. The companion factory packs the image address, positive text,
 * negative label and tag into the arguments, and onCreate reads them back. onViewCreated then
 * starts the Glide load. The hosting context must implement LaunchPopupListener, which gets the
 * tag on each positive, negative or dismiss event and is dropped in onDetach.
 */
package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding.ImagePopupBinding
import app.util.Validators
import app.util.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import androidx.window.layout.WindowMetricsCalculator
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImagePopupDialog: DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so view code returns early when it is
     * null.
     */
    private var binding: ImagePopupBinding? = null
    private var imageUrl: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    /**
     * Comes from the "tag" argument, not from the tag passed to show, and is the value every
     * listener callback receives.
     */
    private var tag: String? = null
    private var listener: LaunchPopupListener? = null

    interface LaunchPopupListener {
        fun onPositiveClick(url: String?, tag: String?)
        fun onNegativeClick(tag: String?)

        //called whenever the popup is dismissed
        fun onPopupDismissed(tag: String?)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val context =  activity ?: return

        val params = binding.imageView.layoutParams
        val display = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(context)
        // Example: a window 1080 px wide gives an image width of 864 px, and the height is left as
        // laid out.
        params.width = (display.bounds.width() * 0.8).toInt()

        Glide.with(this)
            .load(imageUrl)
            .listener(object: RequestListener<Drawable> {
                // Returning false lets Glide go on with its usual failure handling. The tap
                // listener and negative button below are then never set up.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    //resource image is ready
                    binding.imageView.setOnClickListener {
                        dismiss()
                        if (positiveText != null && with(Validators.impl) { positiveText!!.isWebUrl() }) {
                            listener?.onPositiveClick(positiveText, tag)
                        }
                    }

                    with (binding.negativeButton) {
                        text = negativeText
                        setOnClickListener {
                            dismiss()
                            listener?.onNegativeClick(this@ImagePopupDialog.tag)
                        }
                        ViewUtils.styleButton(this)
                    }

                    // Returning false lets Glide still place the drawable into the image view.
                    return false
                }
            })
            .into(binding.imageView)

    }

    /**
     * Adds the dialog through commitAllowingStateLoss, so showing does not throw after the host
     * has saved its state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        with(manager.beginTransaction()) {
            add(this@ImagePopupDialog, tag)
            commitAllowingStateLoss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails at attach time rather than on the
        // first click.
        if (context !is LaunchPopupListener) {
            throw RuntimeException("${requireActivity().javaClass.simpleName} should implement LaunchPopupListener")
        }
        listener = context
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the ones started by the tap handlers above.
        listener?.onPopupDismissed(tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            imageUrl = bundle.getString("image")
            positiveText = bundle.getString("positive")
            negativeText = bundle.getString("negative")
            tag = bundle.getString("tag")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ImagePopupBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {
        @JvmStatic
        fun create(image: String, positive: String?, tag: String?, negative: String): ImagePopupDialog {
            return ImagePopupDialog().apply {
                arguments = Bundle().apply {
                    putString("image", image)
                    putString("positive", positive)
                    putString("negative", negative)
                    putString("tag", tag)
                }
            }
        }
    }
}
