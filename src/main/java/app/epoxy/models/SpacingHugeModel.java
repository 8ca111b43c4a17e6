/*
 * Epoxy model for a fixed spacer row inflated from spacing_huge_item. It carries no data of its
 * own, so equality and hashing depend only on the type and on what the Epoxy base model compares,
 * and no setter calls onMutation. addTo still records the hashCode, so the pre- and post-bind
 * hooks behave as they do for the other rows.
 */
package app.epoxy.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.zalsaro.fot.R;

public class SpacingHugeModel extends SpacingBaseModel implements GeneratedModel {

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.spacing_huge_item;
    }

    @Override
    public void unbind(Object holder) {
        unbind((SpacingHolder) holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SpacingHugeModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        // There are no fields of its own to compare, so the same type and equal base state are
        // enough.
        return true;
    }

    @Override
    public int hashCode() {
        // Only the scaled base hash, so two spacer models with equal base state hash alike.
        return super.hashCode() * 923521;
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        handlePostBind((SpacingHolder) holder, position);
    }

    @Override
    protected SpacingHolder createNewHolder(ViewParent parent) {
        return new SpacingHolder();
    }

    public void handlePostBind(SpacingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void handlePreBind(EpoxyViewHolder viewHolder, SpacingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SpacingHugeModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Returns this typed as SpacingHugeModel, so controller code can keep chaining, as with the
     * long overload.
     */
    public SpacingHugeModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    public void unbind(SpacingHolder holder) {
        super.unbind(holder);
    }

    @Override
    public String toString() {
        return "SpacingHugeModel_{}" + super.toString();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        handlePreBind(viewHolder, (SpacingHolder) holder, position);
    }
}
