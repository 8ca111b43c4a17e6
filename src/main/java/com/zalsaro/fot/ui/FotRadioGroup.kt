/*
 * Keeps a group of RadioOptionView children down to one checked option, tracking the selected id
 * and child index and reporting each selection to an optional listener. Options are matched by
 * scanning the children and comparing radioButtonId, not through RadioGroup's own view-id
 * checking. A listener set after a selection gets no callback for that earlier selection.
 */
package com.zalsaro.fot.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup
import app.ui.widget.OptionChangeListener
import app.ui.widget.RadioOptionView

class FotRadioGroup(context: Context, attrs: AttributeSet?) : RadioGroup(context, attrs) {

    /**
     * Empty id and index 0 until something is selected. The index counts every child, including
     * children that are not RadioOptionView.
     */
    private var selectedId: String = ""
    private var selectedIndex: Int = 0
    private var listener: OptionChangeListener? = null

    /**
     * Wraps the lambda in an OptionChangeListener and replaces any listener set earlier.
     */
    fun setOnOptionChangeListener(listener: (String, Int) -> Unit) {
        this.listener = object : OptionChangeListener {
            override fun onOptionChanged(selectedOptionId: String, index: Int) {
                listener.invoke(selectedOptionId, index)
            }
        }
    }

    /**
     * A null or unmatched id unchecks every option, keeps the previous selectedId and
     * selectedIndex, and does not call the listener. If two children share the id, both get
     * checked, the listener fires twice and the later index is kept.
     */
    fun setDefaultRadioButton(id: String?) {
        val childCount: Int = this.childCount

        for (i in 0 until childCount) {

            val child = getChildAt(i)
            if (child is RadioOptionView) {
                if (child.radioButtonId == id) {
                    selectedId = child.radioButtonId
                    selectedIndex = i
                    child.radioButton.isChecked = true
                    listener?.onOptionChanged(selectedId, selectedIndex)
                } else {
                    child.radioButton.isChecked = false
                }
            }
        }
    }

    // Checks the option matching the given view and unchecks all others.
    fun selectOption(view: RadioOptionView) {
        val childCount = this.childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is RadioOptionView) {
                // Matching is by id, so the listener fires even when that option is already
                // checked, and the view passed in need not be one of these children.
                val isSelected = child.radioButtonId == view.radioButtonId
                child.radioButton.isChecked = isSelected
                if (isSelected) {
                    selectedId = child.radioButtonId
                    selectedIndex = i
                    listener?.onOptionChanged(selectedId, selectedIndex)
                }
            }
        }
    }
}
