/*
 * Concrete Epoxy model for a search header whose text comes from a string resource id held by
 * StringResourceEpoxyModel. setHeaderTextRes calls onMutation before storing the id, and equals
 * and hashCode both include that id. The pre-bind and post-bind hooks check the hash recorded when
 * the model was added to a controller, so a change to the id after adding is caught.
 */
package app.epoxy.models;

import android.view.ViewParent;

import com.zalsaro.fot.R;

public class TopHeaderModel extends StringResourceEpoxyModel
    implements com.airbnb.epoxy.GeneratedModel, TopHeaderModelBuilder {

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.search_top_header;
  }

  @Override
  public void unbind(Object boundObject) {
    // The cast assumes a HeaderHolder from createNewHolder; unbindHolder then hands it to the
    // superclass unbind.
    unbindHolder((StringResourceEpoxyModel.HeaderHolder) boundObject);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof TopHeaderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TopHeaderModel that = (TopHeaderModel) o;

    // Resource ids are ints, so == compares them exactly. Two headers with the same id and equal
    // base state are equal.
    return getTitleResId() == that.getTitleResId();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds the raw resource id after the superclass hash, matching the single field compared in
    // equals.
    result = 28629151 * result + getTitleResId();
    return result;
  }

  @Override
  public void handlePostBind(Object boundObject, int position) {
    validatePostBind((StringResourceEpoxyModel.HeaderHolder) boundObject, position);
  }

  @Override
  protected StringResourceEpoxyModel.HeaderHolder createNewHolder(ViewParent parent) {
    return new StringResourceEpoxyModel.HeaderHolder();
  }

  public void validatePostBind(StringResourceEpoxyModel.HeaderHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void validatePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, StringResourceEpoxyModel.HeaderHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TopHeaderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TopHeaderModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TopHeaderModel setHeaderTextRes(int titleResId) {
    // Calling onMutation first lets Epoxy refuse the change on a model already added to a
    // controller.
    onMutation();
    super.setTitleResId(titleResId);
    return this;
  }

  public void unbindHolder(StringResourceEpoxyModel.HeaderHolder boundObject) {
    super.unbind(boundObject);
  }

  @Override
  public String toString() {
    return "TopHeaderModel_{" +
        "titleResId=" + getTitleResId() +
        "}" + super.toString();
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object boundObject, int position) {
    // The pre-bind check runs before the bind and catches changes made after the model was added.
    validatePreBind(viewHolder, (StringResourceEpoxyModel.HeaderHolder) boundObject, position);
  }
}
