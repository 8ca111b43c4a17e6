/*
 * Concrete Epoxy model for an image carousel. It builds ImageCarouselModel's CarouselHolder,
 * chooses the layout, and offers chainable setters for the image list, the item list and the click
 * listener, each of which calls onMutation first. The pre-bind and post-bind hooks check that the
 * hash recorded when the model was added to a controller is unchanged. equals and hashCode cover
 * images, items and listener, so any new state belongs in all three.
 */
package app.epoxy.models;

import android.view.ViewParent;

import java.util.List;

public class CarouselAutoScrollBrandModel extends ImageCarouselModel
    implements com.airbnb.epoxy.GeneratedModel,
    CarouselAutoScrollBrandModelBuilder {

  public CarouselAutoScrollBrandModel() {
    super();
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected ImageCarouselModel.CarouselHolder createNewHolder(ViewParent parent) {
    return new ImageCarouselModel.CarouselHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return 2131558512;
  }


  @Override
  @SuppressWarnings ("unchecked")
  public void unbind(CarouselHolder boundObject) {
    // bindHolder passes the typed holder on to the superclass unbind.
    bindHolder(boundObject);
  }

  public void bindHolder(CarouselHolder boundObject) {
    super.unbind(boundObject);
  }

  @Override
  public void handlePostBind(Object boundObject, int position) {
    validatePostBind((CarouselHolder) boundObject, position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object boundObject, int position) {
    validatePreBind(viewHolder, (CarouselHolder) boundObject, position);
  }

  public void validatePostBind(CarouselHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void validatePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, CarouselHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public CarouselAutoScrollBrandModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CarouselAutoScrollBrandModel id(CharSequence key) {
    super.id(key);
    return this;
  }


  @Override
  public CarouselAutoScrollBrandModel images(List images) {
    onMutation();
    this.images = images;
    return this;
  }

  @Override
  public CarouselAutoScrollBrandModel listener(CarouselItemListener listener) {
    onMutation();
    // Listener and items are stored through superclass setters, while images is written to its
    // field directly. equals and hashCode read listener and items back through the matching
    // getters.
    super.setListener(listener);
    return this;
  }

  @Override
  public CarouselAutoScrollBrandModel detailObjects(List detailObjects) {
    onMutation();
    super.setItems(detailObjects);
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CarouselAutoScrollBrandModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CarouselAutoScrollBrandModel that = (CarouselAutoScrollBrandModel) o;

    if (images != null ? !images.equals(that.images) : that.images != null) {
      return false;
    }
    // Items are compared with List.equals through getItems, so two lists with equal elements in
    // the same order match.
    if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) {
      return false;
    }
    // The listener here is compared with equals, not by presence. A fresh listener instance that
    // does not override equals therefore makes the models differ.
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field contributes its own hash, or 0 for null, matching the null-safe checks in equals.
    result = 28629151 * result + (images != null ? images.hashCode() : 0);
    result = 31 * result + (getItems() != null ? getItems().hashCode() : 0);
    result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CarouselAutoScrollBrandModel_{" +
        "images=" + images +
        ", detailObjects=" + getItems() +
        ", listener=" + getListener() +
        "}" + super.toString();
  }
}
