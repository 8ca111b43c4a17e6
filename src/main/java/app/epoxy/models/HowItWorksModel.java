/*
 * Concrete Epoxy model for the how-it-works row; it gives HowItWorksBase its holder and layout and
 * hooks up Epoxy's pre-bind and post-bind validation. It holds no settable state of its own.
 * equals only checks the type and superclass equality, and hashCode scales the superclass hash
 * without adding fields.
 */
package app.epoxy.models;

import android.view.ViewParent;

public class HowItWorksModel extends HowItWorksBase
    implements com.airbnb.epoxy.GeneratedModel, HowItWorksModelBuilder {

  public HowItWorksModel() {
    super();
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected HowItWorksBase.HowItWorksHolder createNewHolder(ViewParent parent) {
    return new HowItWorksBase.HowItWorksHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return 2131558667;
  }


  @Override
  @SuppressWarnings ("unchecked")
  public void unbind(Object boundObject) {
    // bindHolder4 passes the holder on to the superclass unbind; the cast assumes the holder came
    // from createNewHolder.
    bindHolder4((HowItWorksBase.HowItWorksHolder)boundObject);
  }

  public void bindHolder4(HowItWorksBase.HowItWorksHolder boundObject) {
    super.unbind(boundObject);
  }

  @Override
  public void handlePostBind(Object boundObject, int position) {
    validatePostBind((HowItWorksBase.HowItWorksHolder) boundObject, position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object boundObject, int position) {
    validatePreBind(viewHolder, (HowItWorksBase.HowItWorksHolder) boundObject, position);
  }

  public void validatePostBind(HowItWorksBase.HowItWorksHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void validatePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, HowItWorksBase.HowItWorksHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public HowItWorksModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HowItWorksModel id(CharSequence key) {
    super.id(key);
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The instanceof check rejects other model types before super.equals runs, so a different row
    // type with the same id is never equal.
    if (!(o instanceof HowItWorksModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HowItWorksModel that = (HowItWorksModel) o;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // No fields follow, so the multiplier only scales the superclass hash. A new field would need
    // to be added both here and in equals.
    result = 923521 * result;
    return result;
  }

  @Override
  public String toString() {
    return "HowItWorksModel_{" +
        "}" + super.toString();
  }
}
