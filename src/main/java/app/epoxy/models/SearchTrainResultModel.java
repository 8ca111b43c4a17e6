/*
 * Epoxy model for one train result row, laid out from train_result_item and held by TrainHolder.
 * Each chained setter calls onMutation before writing. addTo records the hashCode that
 * handlePreBind and handlePostBind compare again around binding. equals and hashCode cover the
 * train, the last-item flag and listener presence, which decides whether Epoxy rebinds the row.
 */
package app.epoxy.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.Train;
import com.zalsaro.fot.ui.adapters.epoxy.SearchController;

public class SearchTrainResultModel extends TrainResultBaseModel implements GeneratedModel, SearchTrainResultModelBuilder {
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.train_result_item;
    }

    @Override
    public void unbind(Object holder) {
        unbind((TrainHolder) holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchTrainResultModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TrainResultBaseModel that = (SearchTrainResultModel) o;
        Train train = this.train;
        // Null-safe train comparison. Two nulls match, and otherwise Train.equals decides.
        if (train != null ? !train.equals(that.train) : that.train != null) {
            return false;
        }
        if (isLastItem() != that.isLastItem()) {
            return false;
        }
        // A different non-null listener alone does not make the models unequal.
        return (listener == null) == (that.listener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        Train train = this.train;
        // Example: a null train, isLastItem false and no listener add 0 at each step, leaving
        // super.hashCode() * 28629151 * 31 * 31.
        return ((result + (train != null ? train.hashCode() : 0)) * 31 + (isLastItem() ? 1 : 0)) * 31 + (listener != null ? 1 : 0);
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        handlePostBind((TrainHolder) holder, position);
    }

    @Override
    public SearchTrainResultModel lastItem(boolean IsLastItem) {
        // onMutation comes before the base setter, so a rejected change leaves the flag untouched.
        onMutation();
        super.setLastItem(IsLastItem);
        return this;
    }

    @Override
    protected TrainHolder createNewHolder(ViewParent parent) {
        return new TrainHolder();
    }

    public void handlePostBind(TrainHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void handlePreBind(EpoxyViewHolder viewHolder, TrainHolder holder, int position) {
        // Fails if the model's hash changed between addTo and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        return "SearchTrainResultModel_{" + "train=" + train + ", IsLastItem=" + isLastItem() + ", listener=" + listener
                + "}" + super.toString();
    }

    @Override
    public SearchTrainResultModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        handlePreBind(viewHolder, (TrainHolder) holder, position);
    }

    @Override
    public SearchTrainResultModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SearchTrainResultModel listener(
            SearchController.TrainClickListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public SearchTrainResultModel train(Train train) {
        onMutation();
        this.train = train;
        return this;
    }

    public void unbind(TrainHolder holder) {
        super.unbind(holder);
    }
}
