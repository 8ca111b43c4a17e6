/*
 * Concrete Epoxy model for food category tiles. It supplies the layout and holder, and its chained
 * setters call onMutation() before writing. Hash and equality rest on topFood and listener plus
 * the base model's state. Under debug validation, addTo records the hash after adding the model to
 * a controller, and the pre- and post-bind hooks compare against it, so a change made to an added
 * model without a setter can be caught.
 */
package app.epoxy.models;

import android.view.ViewParent;

import com.zalsaro.fot.model.response.FoodCategory;
import com.zalsaro.fot.ui.adapters.epoxy.FoodCategoryCallbacks;

public class TopFoodModel extends TopFoodEpoxyModel implements com.airbnb.epoxy.GeneratedModel {

  @Override
  protected int getDefaultLayout() {
    return 2131558553;
  }

  @Override
  public void unbind(Object o) {
    unbind((TopFoodEpoxyModel.TopFoodHolder) o);
  }

  @Override
  public void handlePostBind(Object o, int position) {
    throwChangedDuringBind((TopFoodEpoxyModel.TopFoodHolder) o, position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object o, int position) {
    throwChangedBetweenAddAndBind(viewHolder, (TopFoodEpoxyModel.TopFoodHolder) o, position);
  }

  public void throwChangedDuringBind(TopFoodEpoxyModel.TopFoodHolder holder,
                               int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void throwChangedBetweenAddAndBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, TopFoodEpoxyModel.TopFoodHolder holder,
                               int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void unbind(TopFoodEpoxyModel.TopFoodHolder holder) {
    super.unbind(holder);
  }

  @Override
  public TopFoodModel id(long id) {
    super.id(id);
    return this;
  }

  public TopFoodModel setText(CharSequence newText) {
    // Sets only the model id, keyed on the given text.
    super.id(newText);
    return this;
  }

  /**
   * Use this setter rather than the public field so onMutation() runs before the value changes.
   */
  public TopFoodModel setTopFood(FoodCategory topFood) {
    onMutation();
    this.topFood = topFood;
    return this;
  }

  public TopFoodModel setListener(FoodCategoryCallbacks listener) {
    // Same rule as setTopFood: an already-added model rejects this write under debug validation.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  protected TopFoodEpoxyModel.TopFoodHolder createNewHolder(ViewParent parent) {
    return new TopFoodEpoxyModel.TopFoodHolder();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    result = 31 * (result + (topFood != null ? topFood.hashCode() : 0));
    // The listener's own hashCode is used, so a new listener instance, such as a fresh lambda,
    // changes hash and equality and makes Epoxy treat the model as changed.
    result = result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TopFoodModel_{"
        + "topFood=" + topFood
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TopFoodModel)) return false;
    if (!super.equals(o)) return false;
    TopFoodModel that = (TopFoodModel) o;
    if (topFood != null ? !topFood.equals(that.topFood) : that.topFood != null) return false;
    // This mirrors hashCode field by field. Keep the two in step when adding a field, or models
    // Epoxy sees as unchanged may hold different data.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;
    return true;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }
}
