/*
 * One search: showSearching, then results, a no-results notice or an error, and updateClearButton
 * once the reply ends.
 */
package search

import com.zalsaro.fot.model.response.SearchStation
import com.zalsaro.fot.model.response.Train

/**
 * The search sheet as TrainSearchService drives it.
 */
interface SearchContractView {
    fun showError(errorMsg: String)

    fun showNoResultsFor(query: String)

    fun showSearching()

    fun showResults(trains: List<Train>, searchStations: List<SearchStation>)

    fun updateClearButton()
}
