package com.zalsaro.fot.model.request

/**
 * The customer of an Order or OrderValidate body; only the id is sent, as customer: {id}.
 */
data class Customer(val id: Long)
