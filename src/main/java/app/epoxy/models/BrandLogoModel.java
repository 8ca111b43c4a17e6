/*
 * Concrete Epoxy model for brand logos. It supplies the layout and holder, and its chained setters
 * call onMutation() before writing. Equality and hashing cover brand and whether a listener is
 * set. Under debug validation, addTo records the hash once the model is in a controller, and the
 * pre- and post-bind hooks compare against it, so an added model changed without a setter can be
 * reported.
 */
package app.epoxy.models;

import android.view.ViewParent;

import com.zalsaro.fot.model.response.Brand;
import com.zalsaro.fot.ui.adapters.epoxy.HomeController;

public class BrandLogoModel extends BrandLogoEpoxyModel implements com.airbnb.epoxy.GeneratedModel {

  @Override
  protected int getDefaultLayout() {
    return 2131558510;
  }

  @Override
  public void unbind(Object o) {
    unbind((BrandLogoEpoxyModel.BrandLogoHolder) o);
  }

  @Override
  public void handlePostBind(Object o, int position) {
    throwChangedDuringBind((BrandLogoEpoxyModel.BrandLogoHolder) o, position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object o, int position) {
    throwChangedBetweenAddAndBind(viewHolder, (BrandLogoEpoxyModel.BrandLogoHolder) o, position);
  }

  public void throwChangedDuringBind(BrandLogoEpoxyModel.BrandLogoHolder holder,
                               int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void throwChangedBetweenAddAndBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, BrandLogoEpoxyModel.BrandLogoHolder holder,
                               int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void unbind(BrandLogoEpoxyModel.BrandLogoHolder holder) {
    super.unbind(holder);
  }

  @Override
  public BrandLogoModel id(long id) {
    super.id(id);
    return this;
  }

  public BrandLogoModel setText(CharSequence newText) {
    // Sets only the model id, keyed on the given text; no view text is changed.
    super.id(newText);
    return this;
  }

  /**
   * Write through this setter, not the public field, so onMutation() runs before the value changes.
   */
  public BrandLogoModel setBrand(Brand brand) {
    onMutation();
    this.brand = brand;
    return this;
  }

  public BrandLogoModel setListener(HomeController.Callback listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  protected BrandLogoEpoxyModel.BrandLogoHolder createNewHolder(ViewParent parent) {
    return new BrandLogoEpoxyModel.BrandLogoHolder();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result = 31 * (result + (brand != null ? brand.hashCode() : 0));
    // Only whether a listener is set feeds the hash, so replacing one non-null listener with
    // another keeps hash and equality unchanged and does not count as a model change.
    result = result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BrandModel_{"
        + "brand=" + brand
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BrandLogoModel)) return false;
    if (!super.equals(o)) return false;
    BrandLogoModel that = (BrandLogoModel) o;
    if (brand != null ? !brand.equals(that.brand) : that.brand != null) return false;
    // Listeners match when both are null or both are non-null, in step with hashCode.
    if ((listener == null) != (that.listener == null)) return false;
    return true;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // This runs after super.addTo so the hash it records is that of the model as added, which the
    // bind hooks check later.
    addWithDebugValidation(modelCollector);
  }
}
