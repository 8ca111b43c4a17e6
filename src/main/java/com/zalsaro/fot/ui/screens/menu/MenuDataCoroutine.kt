/*
 * Runs a station search for its query, sending an empty string when the query is null.
 */
package com.zalsaro.fot.ui.screens.menu

import app.journey.StationRepository

internal class MenuDataCoroutine(private val query: String?) {
    suspend fun load() = StationRepository.searchStations(query.orEmpty())
}
