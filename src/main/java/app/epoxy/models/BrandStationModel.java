/*
 * Concrete Epoxy model for station outlet cards. It also implements its builder interface, so
 * callers can chain setText, brandDetails and listener. Each setter calls onMutation() before
 * writing. Equality and hashing cover brandDetails and listener along with the base model's state.
 * Under debug validation, addTo records the hash after adding to a controller and the pre- and
 * post-bind hooks recheck it, so mutating an added model without a setter can be reported.
 */
package app.epoxy.models;

import android.view.ViewParent;

import com.zalsaro.fot.model.response.BrandStationOutlet;
import com.zalsaro.fot.ui.adapters.epoxy.FoodCategoryCallbacks;

public class BrandStationModel extends BrandStationEpoxyModel implements com.airbnb.epoxy.GeneratedModel, BrandStationModelBuilder {

  @Override
  protected int getDefaultLayout() {
    return 2131558547;
  }

  @Override
  public void unbind(Object o) {
    unbind((BrandStationEpoxyModel.BrandStationHolder) o);
  }

  @Override
  public void handlePostBind(Object o, int position) {
    throwChangedDuringBind((BrandStationEpoxyModel.BrandStationHolder) o, position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object o, int position) {
    throwChangedBetweenAddAndBind(viewHolder, (BrandStationEpoxyModel.BrandStationHolder) o, position);
  }

  public void throwChangedDuringBind(BrandStationEpoxyModel.BrandStationHolder holder,
                               int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void throwChangedBetweenAddAndBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, BrandStationEpoxyModel.BrandStationHolder holder,
                               int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void unbind(BrandStationEpoxyModel.BrandStationHolder holder) {
    super.unbind(holder);
  }

  @Override
  public BrandStationModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BrandStationModel setText(CharSequence newText) {
    // Sets only the model id from the given text; no TextView is touched.
    super.id(newText);
    return this;
  }

  /**
   * onMutation() runs before the write; assigning the public field directly skips that step.
   */
  @Override
  public BrandStationModel brandDetails(BrandStationOutlet brandDetails) {
    onMutation();
    this.brandDetails = brandDetails;
    return this;
  }

  @Override
  public BrandStationModel listener(FoodCategoryCallbacks listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  protected BrandStationEpoxyModel.BrandStationHolder createNewHolder(ViewParent parent) {
    return new BrandStationEpoxyModel.BrandStationHolder();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result = 31 * (result + (brandDetails != null ? brandDetails.hashCode() : 0));
    // Unlike BrandLogoModel, the listener's own hashCode is used here. Passing a new listener
    // instance therefore changes hash and equality, and Epoxy treats the model as changed.
    result = result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BrandStationModel_{"
        + "brandDetails=" + brandDetails
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BrandStationModel)) return false;
    if (!super.equals(o)) return false;
    BrandStationModel that = (BrandStationModel) o;
    if (brandDetails != null ? !brandDetails.equals(that.brandDetails) : that.brandDetails != null) return false;
    // Listener equality uses equals, so fresh lambdas or callback objects compare unequal unless
    // their class overrides equals.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;
    return true;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // This runs after super.addTo so the recorded hash is that of the model as added.
    addWithDebugValidation(modelCollector);
  }
}
