/*
 * Chainable setter contract for the carousel model; each method returns the builder so the id,
 * images, listener and items can be set in one expression.
 */
package app.epoxy.models;

import java.util.List;

public interface CarouselAutoScrollBrandModelBuilder {
  CarouselAutoScrollBrandModelBuilder id(CharSequence key);

  CarouselAutoScrollBrandModelBuilder images(List images);

  CarouselAutoScrollBrandModelBuilder listener(CarouselItemListener listener);

  CarouselAutoScrollBrandModelBuilder detailObjects(List detailObjects);

}
