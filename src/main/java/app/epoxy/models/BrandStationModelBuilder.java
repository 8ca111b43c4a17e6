/*
 * Chained setters for a station card model, each returning the builder so calls can follow one
 * another; BrandStationModel implements it.
 */
package app.epoxy.models;

import com.zalsaro.fot.model.response.BrandStationOutlet;
import com.zalsaro.fot.ui.adapters.epoxy.FoodCategoryCallbacks;

public interface BrandStationModelBuilder {

  BrandStationModelBuilder setText(CharSequence newText);

  BrandStationModelBuilder listener(FoodCategoryCallbacks listener);

  BrandStationModelBuilder brandDetails(BrandStationOutlet brandDetails);
}
