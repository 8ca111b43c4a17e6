/*
 * Chainable setter contract for the top-stations model, covering its id, the station list to
 * render as chips and the click listener.
 */
package app.epoxy.models;

import com.zalsaro.fot.ui.adapters.epoxy.SearchController;

import java.util.List;

public interface TopStationsChipGroupModelBuilder {
  TopStationsChipGroupModelBuilder id(CharSequence key);

  TopStationsChipGroupModelBuilder stations(List stations);

  TopStationsChipGroupModelBuilder listener(SearchController.SearchStationClickListener listener);

}
