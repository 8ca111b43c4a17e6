/*
 * Parcelable customisation grouping chosen variants under an id and type.
 */
package com.zalsaro.fot.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemCustomisation(val id: String, val type: String, val variants: List<ItemVariant>): Parcelable
