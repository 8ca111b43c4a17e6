/*
 * Groups the outlets of one station under its name and code.
 */
package com.zalsaro.fot.model.response

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class StationOutlet(
    val name: String,
    val code: String,
    val outlets: List<Outlet>
) : Parcelable
