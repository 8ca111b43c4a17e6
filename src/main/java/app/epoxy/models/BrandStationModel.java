package app.epoxy.models;

import android.view.ViewParent;

import com.zalsaro.fot.model.response.BrandStationOutlet;
import com.zalsaro.fot.ui.adapters.epoxy.FoodCategoryCallbacks;

public class BrandStationModel extends BrandStationEpoxyModel implements com.airbnb.epoxy.y_2, BrandStationModelBuilder {

  @Override
  protected int H() {
    return 2131558547;
  }

  @Override
  public void Z(Object o) {
    unbind((BrandStationEpoxyModel.BrandStationHolder) o);
  }

  @Override
  public void j(Object o, int position) {
    throwChangedDuringBind((BrandStationEpoxyModel.BrandStationHolder) o, position);
  }

  @Override
  public void v(com.airbnb.epoxy.x_2 viewHolder, Object o, int position) {
    throwChangedBetweenAddAndBind(viewHolder, (BrandStationEpoxyModel.BrandStationHolder) o, position);
  }

  public void throwChangedDuringBind(BrandStationEpoxyModel.BrandStationHolder holder,
                               int position) {
    a0("The model was changed during the bind call.", position);
  }

  public void throwChangedBetweenAddAndBind(com.airbnb.epoxy.x_2 viewHolder, BrandStationEpoxyModel.BrandStationHolder holder,
                               int position) {
    a0("The model was changed between being added to the controller and being bound.", position);
  }

  public void unbind(BrandStationEpoxyModel.BrandStationHolder holder) {
    super.i0(holder);
  }

  @Override
  public BrandStationModel O(long id) {
    super.O(id);
    return this;
  }

  @Override
  public BrandStationModel setText(CharSequence newText) {
    super.P(newText);
    return this;
  }

  /**
   * T() runs before the write; assigning the public field directly skips that step.
   */
  @Override
  public BrandStationModel brandDetails(BrandStationOutlet brandDetails) {
    T();
    this.brandDetails = brandDetails;
    return this;
  }

  /**
   * The same rule applies as for brandDetails; it returns BrandStationModel so chained calls keep
   * this type.
   */
  @Override
  public BrandStationModel listener(FoodCategoryCallbacks listener) {
    T();
    this.listener = listener;
    return this;
  }

  @Override
  protected BrandStationEpoxyModel.BrandStationHolder e0(ViewParent parent) {
    return new BrandStationEpoxyModel.BrandStationHolder();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    // Example: a super hash of 1 gives 28629151; a null brandDetails gives 31 * 28629151 =
    // 887503681, then the listener's hash is added. Overflow wraps.
    result = 31 * (result + (brandDetails != null ? brandDetails.hashCode() : 0));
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
    // Listeners compare by equals, as in hashCode, so a fresh listener object on each build makes
    // otherwise identical models unequal.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;
    return true;
  }

  @Override
  public void B(com.airbnb.epoxy.p_2 modelCollector) {
    super.B(modelCollector);
    C(modelCollector);
  }
}
