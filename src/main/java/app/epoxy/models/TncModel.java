/*
 * Concrete Epoxy model for the terms row, implementing its builder so callers can chain setText
 * and listener. It supplies the layout and holder. Its hash and equality rest on the base model's
 * state plus whether a listener is set. Under debug validation, addTo records that hash once the
 * model is in a controller, and the pre- and post-bind hooks compare against it.
 */
package app.epoxy.models;

import android.view.ViewParent;

import com.zalsaro.fot.ui.adapters.epoxy.HomeController;

public class TncModel extends TncEpoxyModel implements com.airbnb.epoxy.GeneratedModel, TncModelBuilder {

  @Override
  protected int getDefaultLayout() {
    return 2131558682;
  }

  @Override
  public void unbind(Object o) {
    unbind((TncEpoxyModel.TncHolder) o);
  }

  @Override
  public void handlePostBind(Object o, int position) {
    throwChangedDuringBind((TncEpoxyModel.TncHolder) o, position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object o, int position) {
    throwChangedBetweenAddAndBind(viewHolder, (TncEpoxyModel.TncHolder) o, position);
  }

  public void throwChangedDuringBind(TncEpoxyModel.TncHolder holder,
                               int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void throwChangedBetweenAddAndBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, TncEpoxyModel.TncHolder holder,
                               int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void unbind(TncEpoxyModel.TncHolder holder) {
    super.unbind(holder);
  }

  @Override
  public TncModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TncModel setText(CharSequence newText) {
    // Sets only the model id from the text; the displayed terms text comes from the string
    // resource in bind.
    super.id(newText);
    return this;
  }

  /**
   * Write through this method rather than the public field so onMutation() runs first; it
   * returns TncModel so chained calls keep this type.
   */
  @Override
  public TncModel listener(HomeController.Callback listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  protected TncEpoxyModel.TncHolder createNewHolder(ViewParent parent) {
    return new TncEpoxyModel.TncHolder();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    // Only the listener's null-ness counts, so swapping one non-null listener for another keeps
    // hash and equality. A swap alone therefore does not make Epoxy rebind the row.
    result = result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TncModel_{"
        + "listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TncModel)) return false;
    if (!super.equals(o)) return false;
    TncModel that = (TncModel) o;
    // Kept in step with hashCode: both null or both non-null counts as equal.
    if ((listener == null) != (that.listener == null)) return false;
    return true;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }
}
