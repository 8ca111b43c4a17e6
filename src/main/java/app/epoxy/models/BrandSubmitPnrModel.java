/*
 * Concrete Epoxy model for the PNR input row. It gives PnrInputModel its holder and layout, and
 * its chainable setters call onMutation before they write any state. It also connects Epoxy's
 * pre-bind and post-bind hooks to checks that the model's hash has not changed since the model was
 * added to a controller. Those checks and Epoxy's diffing both rely on equals and hashCode, so any
 * new settable field must be added to both.
 */
package app.epoxy.models;

import android.view.ViewParent;

import com.zalsaro.fot.ui.adapters.epoxy.FoodCategoryCallbacks;

public class BrandSubmitPnrModel extends PnrInputModel
    implements com.airbnb.epoxy.GeneratedModel,
    PnrInputModelBuilder {

  public BrandSubmitPnrModel() {
    super();
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for Epoxy's debug validation, which later compares its hashCode against
    // the value recorded here.
    addWithDebugValidation(controller);
  }

  @Override
  protected PnrInputModel.PnrInputHolder createNewHolder(ViewParent parent) {
    return new PnrInputModel.PnrInputHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return 2131558541;
  }


  @Override
  @SuppressWarnings ("unchecked")
  public void unbind(Object boundObject) {
    // Epoxy passes an untyped holder. The cast assumes it came from createNewHolder, and
    // bindHolder2 then hands it to the superclass unbind.
    bindHolder2((PnrInputModel.PnrInputHolder)boundObject);
  }

  public void bindHolder2(PnrInputModel.PnrInputHolder boundObject) {
    super.unbind(boundObject);
  }

  @Override
  public void handlePostBind(Object boundObject, int position) {
    // Runs after the bind. The check fails if the model changed while binding, such as a setter
    // called from inside bind.
    validatePostBind((PnrInputModel.PnrInputHolder) boundObject, position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object boundObject, int position) {
    validatePreBind(viewHolder, (PnrInputModel.PnrInputHolder) boundObject, position);
  }

  public void validatePostBind(PnrInputModel.PnrInputHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void validatePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, PnrInputModel.PnrInputHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public BrandSubmitPnrModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BrandSubmitPnrModel id(CharSequence key) {
    super.id(key);
    return this;
  }


  @Override
  public BrandSubmitPnrModel listener(FoodCategoryCallbacks listener) {
    // onMutation runs before the write so Epoxy can refuse a change to a model that has already
    // been added to a controller.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public BrandSubmitPnrModel clipboardPnr(String clipboardPnr) {
    onMutation();
    super.setClipboardPnr(clipboardPnr);
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BrandSubmitPnrModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BrandSubmitPnrModel that = (BrandSubmitPnrModel) o;

    // Null-safe comparison: two null PNRs are equal, but a null PNR and a non-null PNR are not.
    if (getClipboardPnr() != null ? !getClipboardPnr().equals(that.getClipboardPnr()) : that.getClipboardPnr() != null) {
      return false;
    }
    // Listeners are compared by presence only. Two models with different non-null listeners still
    // count as equal, so swapping the listener alone is not seen as a change.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: the listener adds only 1 or 0, which keeps hashCode consistent with the
    // presence-only comparison.
    result = 28629151 * result + (getClipboardPnr() != null ? getClipboardPnr().hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BrandSubmitPnrModel_{" +
        "clipboardPnr=" + getClipboardPnr() +
        ", listener=" + listener +
        "}" + super.toString();
  }
}
