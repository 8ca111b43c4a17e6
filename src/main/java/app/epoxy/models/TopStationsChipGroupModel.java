/*
 * Concrete Epoxy model for the top-stations chip row. It gives TopStationsChipGroupBase its holder
 * and layout, plus chainable setters for the station list and the click listener. The setters call
 * onMutation before writing. The pre-bind and post-bind hooks check that the model's hash still
 * matches the one recorded when it was added to a controller. equals and hashCode compare both the
 * stations and the listener by value.
 */
package app.epoxy.models;

import android.view.ViewParent;

import com.zalsaro.fot.R;
import com.zalsaro.fot.ui.adapters.epoxy.SearchController;

import java.util.List;

public class TopStationsChipGroupModel extends TopStationsChipGroupBase
    implements com.airbnb.epoxy.GeneratedModel,
    TopStationsChipGroupModelBuilder {

  public TopStationsChipGroupModel() {
    super();
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for Epoxy's debug validation, which later compares its hashCode with the
    // value seen here.
    addWithDebugValidation(controller);
  }

  @Override
  protected TopStationsChipGroupBase.ChipGroupHolder createNewHolder(ViewParent parent) {
    return new TopStationsChipGroupBase.ChipGroupHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.search_top_stations;
  }


  @Override
  @SuppressWarnings ("unchecked")
  public void unbind(Object boundObject) {
    // bindHolder passes the holder on to the superclass unbind; the cast assumes the holder came
    // from createNewHolder.
    bindHolder((ChipGroupHolder)boundObject);
  }

  public void bindHolder(ChipGroupHolder boundObject) {
    super.unbind(boundObject);
  }

  @Override
  public void handlePostBind(Object boundObject, int position) {
    validatePostBind((ChipGroupHolder) boundObject, position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object boundObject, int position) {
    validatePreBind(viewHolder, (ChipGroupHolder) boundObject, position);
  }

  public void validatePostBind(ChipGroupHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void validatePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, ChipGroupHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public TopStationsChipGroupModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TopStationsChipGroupModel id(CharSequence key) {
    super.id(key);
    return this;
  }


  @Override
  public TopStationsChipGroupModel stations(List stations) {
    onMutation();
    // The list is stored as given. For a standard List, changing its contents after the model is
    // added changes hashCode and fails the next bind check.
    this.stations = stations;
    return this;
  }

  @Override
  public TopStationsChipGroupModel listener(SearchController.SearchStationClickListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TopStationsChipGroupModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TopStationsChipGroupModel that = (TopStationsChipGroupModel) o;

    // List.equals compares elements in order, so the same stations in a different order count as a
    // change.
    if (stations != null ? !stations.equals(that.stations) : that.stations != null) {
      return false;
    }
    // The listener is compared with equals, not by presence. A new listener instance without its
    // own equals therefore makes the models differ.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + (stations != null ? stations.hashCode() : 0);
    // Both fields add their hash, or 0 for null, in step with equals.
    result = 31 * result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TopStationsChipGroupModel_{" +
        "stations=" + stations +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
