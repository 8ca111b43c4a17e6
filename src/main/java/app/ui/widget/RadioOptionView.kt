package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.R
import app.style.StyleableIds
import com.google.android.material.radiobutton.MaterialRadioButton
import com.zalsaro.fot.ui.FotRadioGroup

/**
 * A view representing a radio button option with associated text and an optional end label.
 * Clicking it notifies a parent [FotRadioGroup] of the selection.
 */
class RadioOptionView
/**
 * JvmOverloads generates the (Context, AttributeSet) constructor that layout inflation calls when
 * this view is declared in XML.
 */
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The radio button component that allows the user to select this option.
     */
    val radioButton: MaterialRadioButton

    /**
     * A text view that displays additional text at the end of the option.
     */
    private val endTextView: TextView

    /**
     * A string used to identify the radio button option.
     */
    var radioButtonId: String = ""

    init {
        // Inflate the layout XML for the radio button option.
        LayoutInflater.from(context)
            .inflate(R.layout.radio_option_view, this, true)

        // The layout is attached to this view, so both ids must exist in radio_option_view or the
        // non-null fields fail to initialise.
        radioButton = findViewById<MaterialRadioButton>(R.id.radio_button)!!
        endTextView = findViewById<TextView>(R.id.end_text)!!

        // Retrieve custom attributes from XML and set them to the views.
        attrs?.let {
            // The indexes follow the order of radioOptionView: index 1 is the main text and index 0
            // the end text. Either may be null if the attribute is not set.
            val array = context.obtainStyledAttributes(it, StyleableIds.radioOptionView)
            val text = array.getString(1)
            val endText = array.getString(0)
            array.recycle()  // Recycle the attributes to free up resources.

            // Both strings are read out before recycle, so the typed array is not used after it is
            // released.
            setText(text)
            setEndText(endText)
        }
        // Set a click listener for the view to handle selection.
        setOnClickListener { view -> handleClick(view) }
    }

    /**
     * Handle click events to notify the parent FotRadioGroup of the selection.
     * @param view The clicked view.
     */
    private fun handleClick(view: View) {
        // Ensure the parent is a FotRadioGroup and call selectOption with the current RadioOptionView.
        (parent as? FotRadioGroup)?.let { radioGroup ->
            radioGroup.selectOption(this)
        }
    }

    /**
     * Set the end text for the end label.
     * @param endText TextView String to be displayed at the end of the option.
     */
    fun setEndText(endText: String?) {
        // A null end text clears the label.
        endTextView.text = endText
    }

    /**
     * Set the main text for the radio button.
     * @param text  Main text to be displayed for the radio button option.
     */
    fun setText(text: String?) {
        radioButton.text = text
    }

}
