/*
 * Callback for a carousel item click, receiving the clicked item and a heading.
 */
package app.epoxy.models;

public interface CarouselItemListener {
  void onCarouselItemClicked(Object string, String heading);

}
