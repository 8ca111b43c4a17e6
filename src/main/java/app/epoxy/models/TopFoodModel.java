package app.epoxy.models;

import android.view.ViewParent;

import com.zalsaro.fot.model.response.FoodCategory;
import com.zalsaro.fot.ui.adapters.epoxy.FoodCategoryCallbacks;

public class TopFoodModel extends TopFoodEpoxyModel implements com.airbnb.epoxy.y_2 {

  @Override
  protected int H() {
    return 2131558553;
  }

  @Override
  public void Z(Object o) {
    unbind((TopFoodEpoxyModel.TopFoodHolder) o);
  }

  @Override
  public void j(Object o, int position) {
    throwChangedDuringBind((TopFoodEpoxyModel.TopFoodHolder) o, position);
  }

  @Override
  public void v(com.airbnb.epoxy.x_2 viewHolder, Object o, int position) {
    throwChangedBetweenAddAndBind(viewHolder, (TopFoodEpoxyModel.TopFoodHolder) o, position);
  }

  public void throwChangedDuringBind(TopFoodEpoxyModel.TopFoodHolder holder,
                               int position) {
    a0("The model was changed during the bind call.", position);
  }

  public void throwChangedBetweenAddAndBind(com.airbnb.epoxy.x_2 viewHolder, TopFoodEpoxyModel.TopFoodHolder holder,
                               int position) {
    a0("The model was changed between being added to the controller and being bound.", position);
  }

  public void unbind(TopFoodEpoxyModel.TopFoodHolder holder) {
    super.i0(holder);
  }

  @Override
  public TopFoodModel O(long id) {
    super.O(id);
    return this;
  }

  public TopFoodModel setText(CharSequence newText) {
    super.P(newText);
    return this;
  }

  /**
   * Use this setter rather than the public field so T() runs before the value changes.
   */
  public TopFoodModel setTopFood(FoodCategory topFood) {
    T();
    this.topFood = topFood;
    return this;
  }

  public TopFoodModel setListener(FoodCategoryCallbacks listener) {
    T();
    this.listener = listener;
    return this;
  }

  @Override
  protected TopFoodEpoxyModel.TopFoodHolder e0(ViewParent parent) {
    return new TopFoodEpoxyModel.TopFoodHolder();
  }

  @Override
  public int hashCode() {
    // Example: a super hash of 1 gives 28629151; with a null topFood and listener, 31 * 28629151 =
    // 887503681. Int overflow wraps.
    int result = super.hashCode() * 28629151;
    result = 31 * (result + (topFood != null ? topFood.hashCode() : 0));
    // Unlike BrandLogoModel, the listener's own hash counts, so a new listener instance per build
    // can change the hash.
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
    // Listeners compare by equals, so models built with different listener objects are unequal
    // even if the food matches.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;
    return true;
  }

  @Override
  public void B(com.airbnb.epoxy.p_2 modelCollector) {
    super.B(modelCollector);
    C(modelCollector);
  }
}
