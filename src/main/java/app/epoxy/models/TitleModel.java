/*
 * Epoxy model for a title row inflated from title_item. title(...) is its only data setter and
 * calls onMutation before writing. addTo records the hashCode that is checked again around bind.
 * Beyond the base model's state, equals and hashCode compare only the title string.
 */
package app.epoxy.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.zalsaro.fot.R;

public class TitleModel extends TitleBaseModel implements GeneratedModel {
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.title_item;
  }

  @Override
  public void unbind(Object holder) {
    unbind((TitleHolder) holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TitleModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TitleBaseModel that = (TitleModel) o;
    String title = this.title;
    String otherTitle = that.title;
    // Null-safe: title(null) is accepted and compares equal to another null title, even though
    // binding it would throw.
    if (title != null ? !title.equals(otherTitle) : otherTitle != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode() * 28629151;
    String title = this.title;
    // Example: a null title adds 0, leaving super.hashCode() * 28629151.
    return result + (title != null ? title.hashCode() : 0);
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    handlePostBind((TitleHolder) holder, position);
  }

  @Override
  protected TitleHolder createNewHolder(ViewParent parent) {
    return new TitleHolder();
  }

  public void handlePostBind(TitleHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void handlePreBind(EpoxyViewHolder viewHolder, TitleHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TitleModel id(long id) {
    super.id(id);
    return this;
  }

  public TitleModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  public TitleModel title(String title) {
    // Guards the write so changing the title after addTo is reported instead of silently altering
    // the hash.
    onMutation();
    this.title = title;
    return this;
  }

  public void unbind(TitleHolder holder) {
    super.unbind(holder);
  }

  @Override
  public String toString() {
    return "TitleModel_{" + "title=" + title
        + "}" + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
    handlePreBind(viewHolder, (TitleHolder) holder, position);
  }
}
