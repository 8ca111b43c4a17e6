/*
 * Plain, non-data holder of six nullable strings; even the boolean-like flags stay unparsed text.
 */
package com.zalsaro.fot.model

class FcmConsoleDataPayload(
    val intentDestination: String?,
    val pageUrl: String?,
    val toolbarTitle: String?,
    val isTransparentAppbar: String?,
    val appbarColorHex: String?,
    val isDarkToolbarText: String?
)
