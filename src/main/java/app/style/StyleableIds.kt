package app.style

import app.R

/**
 * Attribute sets read by the app's own views. radioOptionView is RadioOptionView's: index 0 the end
 * text, index 1 the text (res/values/attrs_menu.xml).
 */
object StyleableIds {
    @JvmField
    val radioOptionView: IntArray = R.styleable.RadioOptionView
}
