package app.epoxy.models;

import android.view.ViewParent;

import java.util.List;

/**
 * Concrete carousel model. Images sit on a field, while items and listener go through the parent's
 * setters.
 */
public class CarouselAutoScrollBrandModel extends ImageCarouselModel
    implements com.airbnb.epoxy.y_2,
    CarouselAutoScrollBrandModelBuilder {

  public CarouselAutoScrollBrandModel() {
    super();
  }

  @Override
  public void B(com.airbnb.epoxy.p_2 controller) {
    super.B(controller);
    C(controller);
  }

  @Override
  protected ImageCarouselModel.CarouselHolder e0(ViewParent parent) {
    return new ImageCarouselModel.CarouselHolder();
  }

  @Override
  protected int H() {
    return 2131558512;
  }


  @Override
  @SuppressWarnings ("unchecked")
  public void Z(Object boundObject) {
    // Casts the bound object, so any other holder type throws ClassCastException.
    bindHolder((CarouselHolder)boundObject);
  }

  public void bindHolder(CarouselHolder boundObject) {
    super.i0(boundObject);
  }

  @Override
  public void j(Object boundObject, int position) {
    validatePostBind((CarouselHolder) boundObject, position);
  }

  @Override
  public void v(com.airbnb.epoxy.x_2 viewHolder, Object boundObject, int position) {
    validatePreBind(viewHolder, (CarouselHolder) boundObject, position);
  }

  public void validatePostBind(CarouselHolder holder, int position) {
    a0("The model was changed during the bind call.", position);
  }

  public void validatePreBind(com.airbnb.epoxy.x_2 viewHolder, CarouselHolder holder, int position) {
    a0("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public CarouselAutoScrollBrandModel O(long id) {
    super.O(id);
    return this;
  }

  @Override
  public CarouselAutoScrollBrandModel id(CharSequence key) {
    super.P(key);
    return this;
  }


  @Override
  public CarouselAutoScrollBrandModel images(List images) {
    T();
    // Keeps the given list reference as is.
    this.images = images;
    return this;
  }

  @Override
  public CarouselAutoScrollBrandModel listener(CarouselItemListener listener) {
    T();
    super.setListener(listener);
    return this;
  }

  @Override
  public CarouselAutoScrollBrandModel detailObjects(List detailObjects) {
    T();
    // detailObjects is stored as the parent's items; equals, hashCode and toString read it back
    // through getItems.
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
    if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) {
      return false;
    }
    // The listener compares with equals, so a new listener instance can make otherwise identical
    // models unequal.
    if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + (images != null ? images.hashCode() : 0);
    result = 31 * result + (getItems() != null ? getItems().hashCode() : 0);
    // Combines the same three values that equals compares, keeping hash and equality consistent.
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
