package app.ui.widget

/**
 * Told by FotRadioGroup which option is now checked: its id and its child position.
 */
interface OptionChangeListener {
    fun onOptionChanged(selectedOptionId: String, index: Int)
}
