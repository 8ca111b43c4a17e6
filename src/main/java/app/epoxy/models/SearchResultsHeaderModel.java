/*
 * Configures the header row shown above search results on top of HeaderModelBase, following
 * Epoxy's model lifecycle. Each setter calls onMutation before writing, so Epoxy can reject a
 * change once the model has been added. addTo records the model's hashCode, and the pre- and
 * post-bind hooks compare the current hashCode against that record. equals and hashCode cover the
 * header text value, the toggle text value and whether a listener is present, and that is also
 * what Epoxy's diffing compares when it decides whether to rebind the row.
 */
package app.epoxy.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.zalsaro.fot.R;
import com.zalsaro.fot.ui.adapters.epoxy.SearchController;

public class SearchResultsHeaderModel extends HeaderModelBase implements GeneratedModel, HeaderModelBuilder {
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records this model against the controller together with its current hashCode.
        // handlePreBind and handlePostBind later fail if a setter has changed that hash.
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.header_item_search;
    }

    @Override
    public void unbind(Object holder) {
        unbind((HeaderHolder) holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchResultsHeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HeaderModelBase that = (SearchResultsHeaderModel) o;
        if (getHeaderTextRes() != that.getHeaderTextRes()) {
            return false;
        }
        if (getToggleTextRes() != that.getToggleTextRes()) {
            return false;
        }
        // Listeners count only by presence. Two models with different non-null listeners are
        // equal, so swapping only the listener does not make Epoxy rebind the row.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        // Mixes in the same values that equals compares, so any change to them after addTo shows
        // up as a different hash in the bind checks.
        return ((super.hashCode() * 28629151 + getHeaderTextRes()) * 31 + getToggleTextRes()) * 31 + (listener != null ? 1 : 0);
    }

    /**
     * Epoxy calls this untyped hook. It casts to HeaderHolder and forwards to the typed version,
     * as do the other Object overloads here.
     */
    @Override
    public void handlePostBind(Object holder, int position) {
        handlePostBind((HeaderHolder) holder, position);
    }

    @Override
    protected HeaderHolder createNewHolder(ViewParent parent) {
        return new HeaderHolder();
    }

    public void handlePostBind(HeaderHolder holder, int position) {
        // Catches a setter that was called while the row was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void handlePreBind(EpoxyViewHolder viewHolder, HeaderHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        return "SearchResultsHeaderModel_{titleResId=" + getHeaderTextRes() + ", toggleTextResId=" + getToggleTextRes() + ", listener=" + listener + "}"
                + super.toString();
    }

    @Override
    public SearchResultsHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        handlePreBind(viewHolder, (HeaderHolder) holder, position);
    }

    @Override
    public SearchResultsHeaderModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SearchResultsHeaderModel setListener(SearchController.ResultExpandListener listener) {
        // Runs before the write, so a mutation of an already-added model is rejected while the old
        // state is still in place.
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public SearchResultsHeaderModel setHeaderTextRes(int titleResId) {
        onMutation();
        super.setHeaderTextRes2(titleResId);
        return this;
    }

    @Override
    public SearchResultsHeaderModel setToggleTextRes(int toggleTextResId) {
        onMutation();
        super.setToggleTextRes2(toggleTextResId);
        return this;
    }

    public void unbind(HeaderHolder holder) {
        super.unbind(holder);
    }
}
