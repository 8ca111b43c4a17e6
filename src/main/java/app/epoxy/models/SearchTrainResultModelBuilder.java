/*
 * Chained setters for a train result row. Each returns the builder for further calls.
 */
package app.epoxy.models;

import com.zalsaro.fot.model.response.Train;
import com.zalsaro.fot.ui.adapters.epoxy.SearchController;

public interface SearchTrainResultModelBuilder {
    SearchTrainResultModelBuilder id(CharSequence key);

    SearchTrainResultModelBuilder train(Train train);

    SearchTrainResultModelBuilder listener(SearchController.TrainClickListener listener);

    SearchTrainResultModelBuilder lastItem(boolean lastItem);
}
