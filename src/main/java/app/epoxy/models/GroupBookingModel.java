/*
 * Concrete Epoxy model for the group-booking card. It gives GroupBookingBase its holder and
 * layout, plus chainable setters for the section and the listener. Each setter calls onMutation
 * before writing. The pre-bind and post-bind hooks check that the model's hash still matches the
 * one recorded when it was added to a controller. equals and hashCode compare the section by value
 * and the listener by presence only.
 */
package app.epoxy.models;

import android.view.ViewParent;

import com.zalsaro.fot.model.response.Section;
import com.zalsaro.fot.ui.adapters.epoxy.HomeController;

public class GroupBookingModel extends GroupBookingBase
    implements com.airbnb.epoxy.GeneratedModel, GroupBookingModelBuilder {

  public GroupBookingModel() {
    super();
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for Epoxy's debug validation, which later compares its hashCode with the
    // value seen here.
    addWithDebugValidation(controller);
  }

  @Override
  protected GroupBookingBase.GroupBookingHolder createNewHolder(ViewParent parent) {
    return new GroupBookingBase.GroupBookingHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return 2131558517;
  }


  @Override
  @SuppressWarnings ("unchecked")
  public void unbind(Object boundObject) {
    // The cast relies on createNewHolder having produced this holder type; bindHolder3 then passes
    // it to the superclass unbind.
    bindHolder3((GroupBookingBase.GroupBookingHolder)boundObject);
  }

  public void bindHolder3(GroupBookingBase.GroupBookingHolder boundObject) {
    super.unbind(boundObject);
  }

  @Override
  public void handlePostBind(Object boundObject, int position) {
    validatePostBind((GroupBookingBase.GroupBookingHolder) boundObject, position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object boundObject, int position) {
    // Pre-bind check: fails if a setter ran between adding the model and binding it, which would
    // leave the diffed state stale.
    validatePreBind(viewHolder, (GroupBookingBase.GroupBookingHolder) boundObject, position);
  }

  public void validatePostBind(GroupBookingBase.GroupBookingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void validatePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, GroupBookingBase.GroupBookingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public GroupBookingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GroupBookingModel id(CharSequence key) {
    super.id(key);
    return this;
  }


  @Override
  public GroupBookingModel section(Section.SectionBulk section) {
    onMutation();
    // The section is stored without a null check. A null section is accepted here and fails only
    // when bind calls getSection.
    this.section = section;
    return this;
  }

  @Override
  public GroupBookingModel listener(HomeController.Callback listener) {
    onMutation();
    this.listener = listener;
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof GroupBookingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GroupBookingModel that = (GroupBookingModel) o;

    if (section != null ? !section.equals(that.section) : that.section != null) {
      return false;
    }
    // Only nullness is compared, so two models with different non-null callbacks are equal and
    // replacing the callback alone does not trigger a rebind.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // hashCode follows equals, counting the listener as 1 or 0.
    result = 28629151 * result + (section != null ? section.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GroupBookingModel_{" +
        "section=" + section +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
