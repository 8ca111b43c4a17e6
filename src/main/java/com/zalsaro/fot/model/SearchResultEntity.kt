/*
 * Records one past search with its result, timestamp in seconds and repeat count.
 */
package com.zalsaro.fot.model

data class SearchResultEntity(
    var id: Int = 0,
    val searchQuery: String,
    val resultName: String,
    val resultType: String,
    val resultContent: String,
    val lastSearchTimeInSeconds: Long,
    var searchCount: Int
)
