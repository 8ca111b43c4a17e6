/*
 * Holds an optional vendor identifier, and id may be null.
 */
package com.zalsaro.fot.model.request

data class Vendor(val id: Long?)
