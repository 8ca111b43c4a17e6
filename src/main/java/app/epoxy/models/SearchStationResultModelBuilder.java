/*
 * Chained setters for a station result row. Each returns the builder, so calls such as id,
 * station, listener and lastItem can be strung together.
 */
package app.epoxy.models;

import com.zalsaro.fot.model.response.SearchStation;
import com.zalsaro.fot.ui.adapters.epoxy.SearchController;

public interface SearchStationResultModelBuilder
{
    SearchStationResultModelBuilder id(CharSequence key);

    SearchStationResultModelBuilder station(SearchStation station);

    SearchStationResultModelBuilder listener(SearchController.SearchStationClickListener listener);

    SearchStationResultModelBuilder lastItem(boolean lastItem);
}
