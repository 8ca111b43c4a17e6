package app.epoxy.models;

import android.view.ViewParent;

import com.zalsaro.fot.ui.adapters.epoxy.FoodCategoryCallbacks;

/**
 * Concrete PNR input model that adds chainable setters, equality and the fixed holder type.
 */
public class BrandSubmitPnrModel extends PnrInputModel
    implements com.airbnb.epoxy.y_2,
    PnrInputModelBuilder {

  public BrandSubmitPnrModel() {
    super();
  }

  @Override
  public void B(com.airbnb.epoxy.p_2 controller) {
    super.B(controller);
    C(controller);
  }

  @Override
  protected PnrInputModel.PnrInputHolder e0(ViewParent parent) {
    return new PnrInputModel.PnrInputHolder();
  }

  @Override
  protected int H() {
    return 2131558541;
  }


  @Override
  @SuppressWarnings ("unchecked")
  public void Z(Object boundObject) {
    // Casts the bound object, so any other holder type throws ClassCastException.
    bindHolder2((PnrInputModel.PnrInputHolder)boundObject);
  }

  public void bindHolder2(PnrInputModel.PnrInputHolder boundObject) {
    super.i0(boundObject);
  }

  @Override
  public void j(Object boundObject, int position) {
    validatePostBind((PnrInputModel.PnrInputHolder) boundObject, position);
  }

  @Override
  public void v(com.airbnb.epoxy.x_2 viewHolder, Object boundObject, int position) {
    validatePreBind(viewHolder, (PnrInputModel.PnrInputHolder) boundObject, position);
  }

  public void validatePostBind(PnrInputModel.PnrInputHolder holder, int position) {
    a0("The model was changed during the bind call.", position);
  }

  public void validatePreBind(com.airbnb.epoxy.x_2 viewHolder, PnrInputModel.PnrInputHolder holder, int position) {
    a0("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public BrandSubmitPnrModel O(long id) {
    super.O(id);
    return this;
  }

  @Override
  public BrandSubmitPnrModel id(CharSequence key) {
    super.P(key);
    return this;
  }


  @Override
  public BrandSubmitPnrModel listener(FoodCategoryCallbacks listener) {
    T();
    // Writes the base field directly; PnrInputModel.getListener throws until this has run.
    this.listener = listener;
    return this;
  }

  @Override
  public BrandSubmitPnrModel clipboardPnr(String clipboardPnr) {
    T();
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

    // Clipboard PNRs compare by value, and two nulls count as equal.
    if (getClipboardPnr() != null ? !getClipboardPnr().equals(that.getClipboardPnr()) : that.getClipboardPnr() != null) {
      return false;
    }
    // Listeners compare by presence only, so swapping one set listener for another leaves the
    // models equal.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 28629151 * result + (getClipboardPnr() != null ? getClipboardPnr().hashCode() : 0);
    // Hashes listener presence as 1 or 0, which keeps the hash consistent with the presence-only
    // equality.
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
