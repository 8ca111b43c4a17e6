package app.epoxy.models;

import android.view.ViewParent;

/**
 * Header model whose only state of its own is a title resource id.
 */
public class TopHeaderModel extends StringResourceEpoxyModel
    implements com.airbnb.epoxy.y_2, TopHeaderModelBuilder {

  @Override
  public void B(com.airbnb.epoxy.p_2 controller) {
    super.B(controller);
    C(controller);
  }

  @Override
  protected int H() {
    return 2131558554;
  }

  @Override
  public void Z(Object boundObject) {
    // Casts the bound object, so a holder of any other type throws ClassCastException.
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

    // Two headers are equal only when both the parent state and the title resource id match.
    return getTitleResId() == that.getTitleResId();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mixes the title id into the parent hash, so models that are equal also hash equally.
    result = 28629151 * result + getTitleResId();
    return result;
  }

  @Override
  public void j(Object boundObject, int position) {
    validatePostBind((StringResourceEpoxyModel.HeaderHolder) boundObject, position);
  }

  @Override
  protected StringResourceEpoxyModel.HeaderHolder e0(ViewParent parent) {
    return new StringResourceEpoxyModel.HeaderHolder();
  }

  public void validatePostBind(StringResourceEpoxyModel.HeaderHolder holder, int position) {
    // Same call as validatePreBind; only the message differs.
    a0("The model was changed during the bind call.", position);
  }

  public void validatePreBind(com.airbnb.epoxy.x_2 viewHolder, StringResourceEpoxyModel.HeaderHolder holder, int position) {
    a0("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TopHeaderModel O(long id) {
    super.O(id);
    return this;
  }

  @Override
  public TopHeaderModel id(CharSequence key) {
    super.P(key);
    return this;
  }

  /**
   * Chainable: stores the title id in the parent and returns this.
   */
  @Override
  public TopHeaderModel titleResId(int titleResId) {
    T();
    super.setTitleResId(titleResId);
    return this;
  }

  public void unbindHolder(StringResourceEpoxyModel.HeaderHolder boundObject) {
    super.i0(boundObject);
  }

  @Override
  public String toString() {
    return "TopHeaderModel_{" +
        "titleResId=" + getTitleResId() +
        "}" + super.toString();
  }

  @Override
  public void v(com.airbnb.epoxy.x_2 viewHolder, Object boundObject, int position) {
    validatePreBind(viewHolder, (StringResourceEpoxyModel.HeaderHolder) boundObject, position);
  }
}
