/*
 * Epoxy model for one station result row, laid out from search_station_item and held by
 * StationHolder. Its chained setters guard each write with onMutation. addTo stores the hashCode
 * that the pre- and post-bind hooks later recheck. equals and hashCode cover the station, the
 * last-item flag and whether a listener is set, so Epoxy rebinds the row when any of these differ.
 */
package app.epoxy.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.SearchStation;
import com.zalsaro.fot.ui.adapters.epoxy.SearchController;

public class SearchStationResultModel extends SearchStationResultBaseModel implements GeneratedModel, SearchStationResultModelBuilder {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.search_station_item;
  }

  @Override
  public void unbind(Object holder) {
    unbind((StationHolder) holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchStationResultModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchStationResultBaseModel that = (SearchStationResultModel) o;
    SearchStation station = this.station;
    // Null-safe station comparison. Two null stations match, a null and a non-null do not, and
    // otherwise SearchStation.equals decides.
    if (station != null ? !station.equals(that.station) : that.station != null) {
      return false;
    }
    if (isLastItem() != that.isLastItem()) {
      return false;
    }
    // Only listener presence is compared, so replacing one non-null listener with another leaves
    // the models equal.
    return (listener == null) == (that.listener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    SearchStation station = this.station;
    // Example: with a null station, isLastItem true and a listener set, the station adds 0, then
    // the value is multiplied by 31 and 1 is added, then multiplied by 31 and 1 added again.
    return ((result + (station != null ? station.hashCode() : 0)) * 31 + (isLastItem() ? 1 : 0)) * 31 + (listener != null ? 1 : 0);
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    handlePostBind((StationHolder) holder, position);
  }

  @Override
  public SearchStationResultModel lastItem(boolean IsLastItem) {
    // Runs before setLastItem, so an illegal change is reported before the flag flips.
    onMutation();
    super.setLastItem(IsLastItem);
    return this;
  }

  @Override
  protected StationHolder createNewHolder(ViewParent parent) {
    return new StationHolder();
  }

  public void handlePostBind(StationHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void handlePreBind(EpoxyViewHolder viewHolder, StationHolder holder, int position) {
    // Fails if a setter ran after addTo, since the hash recorded at add time no longer matches.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public String toString() {
    return "SearchStationResultModel_{" + "station=" + station + ", IsLastItem=" + isLastItem() + ", listener=" + listener
        + "}" + super.toString();
  }

  @Override
  public SearchStationResultModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
    handlePreBind(viewHolder, (StationHolder) holder, position);
  }

  @Override
  public SearchStationResultModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchStationResultModel listener(
      SearchController.SearchStationClickListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public SearchStationResultModel station(SearchStation station) {
    onMutation();
    this.station = station;
    return this;
  }

  public void unbind(StationHolder holder) {
    super.unbind(holder);
  }
}
