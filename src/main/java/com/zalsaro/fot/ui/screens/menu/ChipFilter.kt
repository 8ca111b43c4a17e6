/*
 * Predicate that is true only for Chip instances; null and every other value give false.
 */
package com.zalsaro.fot.ui.screens.menu

import com.google.android.material.chip.Chip

object ChipFilter : Function1<Any?, Boolean> {
    override fun invoke(v: Any?): Boolean {
        return v is Chip
    }
}
