package app.util

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Parcelable
import android.provider.Settings
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.util.Linkify
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.WindowCompat
import androidx.core.widget.NestedScrollView
import com.google.gson.Gson
import app.logging.AppLogger
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalsaro.fot.R
import com.zalsaro.fot.model.response.CartItem
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.io.IOException

/**
 * View, toast, dialog and error-reporting helpers shared by the screens. Java reaches the members
 * statically or through ViewUtils.Companion (also named companion and helper).
 */
class ViewUtils {
    companion object {
        private val CLOSED_STATUSES = setOf("ORDER_DELIVERED", "ORDER_PARTIALLY_DELIVERED", "ORDER_UNDELIVERED", "ORDER_CANCELLED", "ORDER_ENDED")
        @JvmField val companion = this
        @JvmField val helper = this

        @JvmStatic fun show(view: View?) { view?.visibility = View.VISIBLE }
        @JvmStatic fun hide(view: View?) { view?.visibility = View.GONE }
        @JvmStatic fun setInvisible(view: View?) { view?.visibility = View.INVISIBLE }
        @JvmStatic fun showView(view: View?) = show(view)
        @JvmStatic fun hideView(view: View?) = hide(view)
        @JvmStatic fun setVisible(view: View?) = show(view)
        @JvmStatic fun setGone(view: View?) = hide(view)
        @JvmStatic fun showErrorView(view: View?) = show(view)
        @JvmStatic fun hideErrorView(view: View?) = hide(view)

        /** Shows the text, or hides the view when there is none. */
        @JvmStatic fun setTextOrHide(view: TextView, text: CharSequence?) {
            view.text = text
            if (text.isNullOrEmpty()) hide(view) else show(view)
        }

        @JvmStatic fun bindText(view: TextView, text: CharSequence?) = setTextOrHide(view, text)

        /** Delivered, undelivered, cancelled or ended: nothing more happens to the order. */
        @JvmStatic fun isOrderClosed(status: String?): Boolean = status?.uppercase() in CLOSED_STATUSES
        @JvmStatic fun isOrderCancelled(status: String?): Boolean = "ORDER_CANCELLED".equals(status, true)
        /** A closed order has no delivery OTP to show. */
        @JvmStatic fun isOtpHiddenStatus(status: String?): Boolean = isOrderClosed(status)

        /** Sets the view's width and height in dp. */
        @JvmStatic fun setSize(view: View, widthDp: Int, heightDp: Int) {
            val metrics = view.resources.displayMetrics
            view.layoutParams = view.layoutParams.apply {
                width = dpToPx(widthDp, metrics)
                height = dpToPx(heightDp, metrics)
            }
        }

        @JvmStatic fun dpToPx(dp: Int, metrics: DisplayMetrics): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).toInt()

        @JvmStatic fun showToast(context: Context, message: String?) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        @JvmStatic fun showLongToast(context: Context, message: String?) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }

        @JvmStatic fun showErrorToast(context: Context, message: String?) = showToast(context, message)
        @JvmStatic fun showMessage(context: Context, message: String?) = showToast(context, message)
        @JvmStatic fun showErrorMessage(context: Context, message: String?) = showToast(context, message)

        /**
         * Reports a failed request: logs it with the path it was sent to and, when [showToast],
         * tells the user whether the connection or the request failed.
         */
        @JvmStatic @JvmOverloads
        fun showError(context: Context, t: Throwable, path: String?, showToast: Boolean = false) {
            AppLogger.logError("Request to $path failed", t)
            if (showToast) {
                showToast(context, context.getString(if (t is IOException) R.string.error_no_connection else R.string.text_request_failed))
            }
        }

        @JvmStatic @JvmOverloads fun showNetworkError(context: Context, t: Throwable, path: String?, showToast: Boolean = false) = showError(context, t, path, showToast)
        @JvmStatic @JvmOverloads fun showApiError(context: Context, t: Throwable, path: String?, showToast: Boolean = false) = showError(context, t, path, showToast)
        @JvmStatic @JvmOverloads fun handleApiFailure(context: Context, t: Throwable, path: String?, showToast: Boolean = false) = showError(context, t, path, showToast)
        @JvmStatic @JvmOverloads fun handleNetworkError(context: Context, t: Throwable, path: String?, showToast: Boolean = false) = showError(context, t, path, showToast)
        @JvmStatic @JvmOverloads fun reportFailure(context: Context, t: Throwable, path: String?, showToast: Boolean = false) = showError(context, t, path, showToast)
        @JvmStatic fun showErrorMessage(context: Context, t: Throwable, path: String?, showToast: Boolean) = showError(context, t, path, showToast)

        /** An order was asked for without a journey, outlet or station chosen. */
        @JvmStatic fun handleOrderNotAllowed(context: Context) {
            showToast(context, context.getString(R.string.error_order_not_allowed))
        }

        /** The encrypted store could not be opened and was reset. */
        @JvmStatic fun onStorageError(context: Context) {
            showToast(context, context.getString(R.string.error_storage_reset))
        }

        @JvmStatic fun drawableToBitmap(context: Context, resId: Int): Bitmap? {
            val drawable = ContextCompat.getDrawable(context, resId) ?: return null
            val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
            val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        @JvmStatic fun getBitmapFromDrawable(context: Context, resId: Int): Bitmap? = drawableToBitmap(context, resId)

        @JvmStatic fun readAssetFile(context: Context, name: String): String =
            context.assets.open(name).bufferedReader().use { it.readText() }

        @JvmStatic fun getClipboardText(context: Context?): CharSequence? {
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clip = clipboard?.primaryClip ?: return null
            return if (clip.itemCount > 0) clip.getItemAt(0).text else null
        }

        @JvmStatic fun hideKeyboard(view: View) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /** The text of [editText] after each change. */
        @JvmStatic fun textChanges(editText: EditText): Flow<CharSequence?> = callbackFlow {
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    trySend(s)
                }
                override fun afterTextChanged(s: Editable?) = Unit
            }
            editText.addTextChangedListener(watcher)
            awaitClose { editText.removeTextChangedListener(watcher) }
        }

        @JvmStatic fun expandBottomSheet(dialog: Dialog) {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        /** Opens the sheet fully and closes it in one drag, without the half-open state. */
        @JvmStatic fun setupBottomSheet(dialog: Dialog) {
            (dialog as? BottomSheetDialog)?.behavior?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }

        /** Lets the dialog draw behind the system bars while its content keeps clear of them. */
        @JvmStatic fun applyInsets(dialog: Dialog?) {
            dialog?.window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        }

        @JvmStatic fun fitSystemBars(dialog: Dialog) {
            dialog.window?.let { WindowCompat.setDecorFitsSystemWindows(it, true) }
        }

        /** A transparent window, so the dialog's own layout gives its shape. */
        @JvmStatic fun configureDialog(dialog: Dialog) {
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }

        @JvmStatic fun styleButton(button: TextView) {
            button.isAllCaps = false
        }

        /** The text with its e-mail addresses, phone numbers and web links made clickable. */
        @JvmStatic fun applyLinks(context: Context, text: CharSequence): CharSequence {
            val spannable = SpannableString(text)
            Linkify.addLinks(spannable, Linkify.ALL)
            return spannable
        }

        /** The colour with each channel multiplied by [factor]. */
        @JvmStatic fun darkenColor(color: Int, factor: Float): Int = Color.argb(
            Color.alpha(color),
            (Color.red(color) * factor).toInt(),
            (Color.green(color) * factor).toInt(),
            (Color.blue(color) * factor).toInt()
        )

        @JvmStatic fun scrollIntoView(view: View) {
            view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), false)
        }

        /** The list as a JSON string (Gson), which the receiving screen (CouponListActivity) parses back. */
        @JvmStatic fun putListExtra(intent: Intent, key: String, list: List<Any>?) {
            intent.putExtra(key, Gson().toJson(list ?: emptyList<Any>()))
        }

        /**
         * The cart key of a line the server echoes back, built like CartState's keys: the item id,
         * then each customisation, variant and (two-level) option id, e.g. "12<#c#>3<#v#>7<#o#>9".
         */
        @JvmStatic fun buildItemKey(item: CartItem): String = buildString {
            append(item.id)
            item.customisations?.forEach { c ->
                append("<#c#>").append(c.id)
                c.variants.forEach { v ->
                    append("<#v#>").append(v.id)
                    if (c.type == "TWO_LEVEL" && v.optionId != null) append("<#o#>").append(v.optionId)
                }
            }
        }

        /** The text with its HTML tags (bold, colour, line breaks) applied. */
        @JvmStatic fun styleText(context: Context, text: CharSequence): CharSequence =
            HtmlCompat.fromHtml(text.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)

        @JvmStatic fun formatText(context: Context, text: CharSequence): CharSequence = styleText(context, text)
        @JvmStatic fun applyStyle(context: Context, text: CharSequence): CharSequence = styleText(context, text)

        /** When [field] gets focus, scrolls [scroll] so that [container] shows below [offset] px. */
        @JvmStatic fun adjustForKeyboard(field: View, scroll: NestedScrollView, container: View, offset: Int) {
            field.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) scroll.post { scroll.smoothScrollTo(0, container.top + offset) }
            }
        }

        @JvmStatic fun openNotificationSettings(context: Context) {
            context.startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            )
        }

        @JvmStatic fun hideKeyboard(activity: Activity) {
            activity.currentFocus?.let { hideKeyboard(it) }
        }
            /** Opens a date picker from [minDate] on; the picked day is written into [field] as dd-MM-yyyy. */
        @JvmStatic fun pickDate(field: EditText, selected: String?, minDate: java.util.Date) {
            val format = java.text.SimpleDateFormat("dd-MM-yyyy", java.util.Locale.US)
            val calendar = java.util.Calendar.getInstance().apply {
                time = selected?.let { runCatching { format.parse(it) }.getOrNull() } ?: minDate
            }
            android.app.DatePickerDialog(field.context, { _, year, month, day ->
                calendar.set(year, month, day)
                field.setText(format.format(calendar.time))
            }, calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH),
                calendar.get(java.util.Calendar.DAY_OF_MONTH)).apply {
                datePicker.minDate = minDate.time
            }.show()
        }

        /** A checked toggle reads bold, an unchecked one normal. */
        @JvmStatic fun applyToggleStyle(button: android.widget.CompoundButton) {
            button.setTypeface(null, if (button.isChecked) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL)
        }

        /** From Android 13 on, asks through NotificationPermissionDialog while notifications are not allowed. */
        @JvmStatic fun checkNotificationPermission(activity: androidx.fragment.app.FragmentActivity) {
            if (android.os.Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(activity,
                    android.Manifest.permission.POST_NOTIFICATIONS) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                app.ui.dialog.NotificationPermissionDialog().show(activity.supportFragmentManager, "notification_permission")
            }
        }

        @JvmStatic fun requestNotificationPermission(activity: Activity, launcher: androidx.activity.result.ActivityResultLauncher<String>) {
            if (android.os.Build.VERSION.SDK_INT >= 33) launcher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            else openNotificationSettings(activity)
        }
    }
}
