/*
 * Describes an outlet and its vendor; the contact number and logo may be absent.
 */
package com.zalsaro.fot.model.response

import androidx.annotation.Keep

@Keep
data class OrderOutlet(
        val contactNumber: String?, val id: Long, val logo: String?, val name: String,
        val vendorId: Long, val vendorName: String
) {
}
