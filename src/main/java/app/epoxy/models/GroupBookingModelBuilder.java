/*
 * Chainable setter contract for the group-booking model, letting a controller set its id, section
 * and click callback in one expression.
 */
package app.epoxy.models;

import com.zalsaro.fot.model.response.Section;
import com.zalsaro.fot.ui.adapters.epoxy.HomeController;

public interface GroupBookingModelBuilder {
  GroupBookingModelBuilder id(CharSequence key);

  GroupBookingModelBuilder section(Section.SectionBulk section);

  GroupBookingModelBuilder listener(HomeController.Callback listener);

}
