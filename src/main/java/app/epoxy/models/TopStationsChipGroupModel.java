package app.epoxy.models;

import android.view.ViewParent;

import com.zalsaro.fot.ui.adapters.epoxy.SearchController;

import java.util.List;

/**
 * Concrete chip group model that stores stations and listener directly on the base fields.
 */
public class TopStationsChipGroupModel extends TopStationsChipGroupBase
    implements com.airbnb.epoxy.y_2,
    TopStationsChipGroupModelBuilder {

  public TopStationsChipGroupModel() {
    super();
  }

  @Override
  public void B(com.airbnb.epoxy.p_2 controller) {
    super.B(controller);
    C(controller);
  }

  @Override
  protected TopStationsChipGroupBase.ChipGroupHolder e0(ViewParent parent) {
    return new TopStationsChipGroupBase.ChipGroupHolder();
  }

  @Override
  protected int H() {
    return 2131558555;
  }


  @Override
  @SuppressWarnings ("unchecked")
  public void Z(Object boundObject) {
    bindHolder((ChipGroupHolder)boundObject);
  }

  public void bindHolder(ChipGroupHolder boundObject) {
    super.i0(boundObject);
  }

  @Override
  public void j(Object boundObject, int position) {
    validatePostBind((ChipGroupHolder) boundObject, position);
  }

  @Override
  public void v(com.airbnb.epoxy.x_2 viewHolder, Object boundObject, int position) {
    validatePreBind(viewHolder, (ChipGroupHolder) boundObject, position);
  }

  public void validatePostBind(ChipGroupHolder holder, int position) {
    a0("The model was changed during the bind call.", position);
  }

  public void validatePreBind(com.airbnb.epoxy.x_2 viewHolder, ChipGroupHolder holder, int position) {
    a0("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public TopStationsChipGroupModel O(long id) {
    super.O(id);
    return this;
  }

  @Override
  public TopStationsChipGroupModel id(CharSequence key) {
    super.P(key);
    return this;
  }


  @Override
  public TopStationsChipGroupModel stations(List stations) {
    T();
    // Keeps the given list reference, so later changes to that list show up in this model.
    this.stations = stations;
    return this;
  }

  @Override
  public TopStationsChipGroupModel listener(SearchController.SearchStationClickListener listener) {
    T();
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

    // Stations compare with List.equals, so order and each SearchStation's equals decide the
    // result.
    if (stations != null ? !stations.equals(that.stations) : that.stations != null) {
      return false;
    }
    // The listener compares with equals, so a new listener instance makes the models differ unless
    // its class defines equality.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + (stations != null ? stations.hashCode() : 0);
    // Hashes the same two fields that equals compares, keeping the two consistent.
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
