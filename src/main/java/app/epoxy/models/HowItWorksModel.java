package app.epoxy.models;

import android.view.ViewParent;

/**
 * Concrete model for static content, adding only chainable id setters and equality.
 */
public class HowItWorksModel extends HowItWorksBase
    implements com.airbnb.epoxy.y_2, HowItWorksModelBuilder {

  public HowItWorksModel() {
    super();
  }

  @Override
  public void B(com.airbnb.epoxy.p_2 controller) {
    super.B(controller);
    C(controller);
  }

  @Override
  protected HowItWorksBase.HowItWorksHolder e0(ViewParent parent) {
    return new HowItWorksBase.HowItWorksHolder();
  }

  @Override
  protected int H() {
    return 2131558667;
  }


  @Override
  @SuppressWarnings ("unchecked")
  public void Z(Object boundObject) {
    bindHolder4((HowItWorksBase.HowItWorksHolder)boundObject);
  }

  public void bindHolder4(HowItWorksBase.HowItWorksHolder boundObject) {
    super.i0(boundObject);
  }

  @Override
  public void j(Object boundObject, int position) {
    validatePostBind((HowItWorksBase.HowItWorksHolder) boundObject, position);
  }

  @Override
  public void v(com.airbnb.epoxy.x_2 viewHolder, Object boundObject, int position) {
    validatePreBind(viewHolder, (HowItWorksBase.HowItWorksHolder) boundObject, position);
  }

  public void validatePostBind(HowItWorksBase.HowItWorksHolder holder, int position) {
    a0("The model was changed during the bind call.", position);
  }

  public void validatePreBind(com.airbnb.epoxy.x_2 viewHolder, HowItWorksBase.HowItWorksHolder holder, int position) {
    a0("The model was changed between being added to the controller and being bound.", position);
  }


  @Override
  public HowItWorksModel O(long id) {
    super.O(id);
    return this;
  }

  @Override
  public HowItWorksModel id(CharSequence key) {
    super.P(key);
    return this;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HowItWorksModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    // There are no fields of its own, so equality rests on the type check and the parent state.
    HowItWorksModel that = (HowItWorksModel) o;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Only the parent hash, scaled, which matches the field-free equality.
    result = 923521 * result;
    return result;
  }

  @Override
  public String toString() {
    return "HowItWorksModel_{" +
        "}" + super.toString();
  }
}
