/*
 * Pairs an error code with its message, both mutable non-null strings.
 */
package com.zalsaro.fot.model.response

data class Error (var code: String, var message: String)
