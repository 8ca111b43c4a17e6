/*
 * Epoxy model for a subtitle row inflated from subtitle_item, with title and titleResId as its
 * chained setters. Each setter calls onMutation before storing into the base class. addTo records
 * the hashCode that the bind hooks recheck. equals and hashCode cover both the resource id and the
 * string, so changing either one makes Epoxy treat the row as changed.
 */
package app.epoxy.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.zalsaro.fot.R;

public class SubTitleModel extends SubTitleBaseModel implements GeneratedModel, SubTitleModelBuilder {
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.subtitle_item;
    }

    @Override
    public void unbind(Object holder) {
        unbind((SubTitleHolder) holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SubTitleModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SubTitleBaseModel that = (SubTitleModel) o;
        if (getTitleResId() != that.getTitleResId()) {
            return false;
        }
        // A null title is allowed here and matches only another null. The base default is an empty
        // string, which is not equal to null.
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with titleResId 0 and a null title, the result is super.hashCode() * 28629151 *
        // 31.
        return (super.hashCode() * 28629151 + getTitleResId()) * 31 + (getTitle() != null ? getTitle().hashCode() : 0);
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        handlePostBind((SubTitleHolder) holder, position);
    }

    @Override
    protected SubTitleHolder createNewHolder(ViewParent parent) {
        return new SubTitleHolder();
    }

    public void handlePostBind(SubTitleHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void handlePreBind(EpoxyViewHolder viewHolder, SubTitleHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SubTitleModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SubTitleModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SubTitleModel title(String title) {
        // Checked before the base field changes, so a late mutation is rejected with the old title
        // still in place.
        onMutation();
        super.setTitle(title);
        return this;
    }

    @Override
    public String toString() {
        return "SubTitleModel_{"
                +"titleResId="+ getTitleResId()             +", title=" + getTitle()
                +"}"
                + super.toString();
    }

    @Override
    public SubTitleModel titleResId(int titleResId) {
        onMutation();
        // Same guard as title. The resource id is stored separately and wins at bind when it is
        // non-zero.
        super.setTitleResId(titleResId);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        handlePreBind(viewHolder, (SubTitleHolder) holder, position);
    }

    public void unbind(SubTitleHolder holder) {
        super.unbind(holder);
    }
}
