/*
 * Binds a train search result into a row. The train name and number go into two TextViews, a
 * separator is hidden on the last row, and tapping the row passes the train to a click listener.
 * TrainHolder resolves each view lazily by id through ViewBindingHolder. train must be set before
 * bind, and listener before any tap, because their getters throw on null.
 */
package app.epoxy.models;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.Train;
import com.zalsaro.fot.ui.adapters.epoxy.SearchController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class TrainResultBaseModel extends EpoxyModelWithHolder {

    public Train train;
    private boolean IsLastItem;
    public SearchController.TrainClickListener listener;

    @Override
    public void bind(Object holder) {
        populateTrainHolder((TrainHolder) holder);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        populateTrainHolder((TrainHolder) holder);
    }

    public void populateTrainHolder(TrainHolder holder) {
        // Each holder getter finds its view once and reuses it on later binds of the same holder.
        holder.getTrainName().setText(getTrain().getTrainName());
        holder.getTrainNo().setText(getTrain().getTrainNo());

        // The separator shows between rows and is GONE on the last one, so it takes no space.
        holder.getVSeparator().setVisibility(!IsLastItem ? View.VISIBLE : View.GONE);

        // getListener runs only when the row is clicked, so a missing listener surfaces at tap
        // time.
        ViewBindingHolder.getView(holder).setOnClickListener(view -> {
            getListener().onTrainClick(getTrain());
        });
    }


    public static final class TrainHolder extends ViewBindingHolder {
        private final ReadOnlyProperty trainNoDelegate = bindViewById(R.id.train_no);
        private final ReadOnlyProperty trainNameDelegate = bindViewById(R.id.train_name);
        private final ReadOnlyProperty vSeparatorDelegate = bindViewById(R.id.vSeparator);

        public final TextView getTrainName() {
            // Index 1 is trainName's position in delegatedProperties, which lists trainNo first.
            return (TextView) this.trainNameDelegate.getValue(this, delegatedProperties[1]);
        }

        public final TextView getTrainNo() {
            return (TextView) this.trainNoDelegate.getValue(this, delegatedProperties[0]);
        }

        public final View getVSeparator() {
            return (View) this.vSeparatorDelegate.getValue(this, delegatedProperties[2]);
        }

        /**
         * Order here is trainNo, trainName, vSeparator, matching the indexes the getters use.
         */
        static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(TrainHolder.class, "trainNo", "getTrainNo()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(TrainHolder.class, "trainName", "getTrainName()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(TrainHolder.class, "vSeparator", "getVSeparator()Landroid/view/View;", 0))};

    }

    public final boolean isLastItem() {
        return this.IsLastItem;
    }

    public final void setLastItem(boolean value) {
        this.IsLastItem = value;

    }

    public final SearchController.TrainClickListener getListener() {
        SearchController.TrainClickListener listener = this.listener;
        if (listener != null) {
            return listener;
        }
        // Throws with the field name, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        return null;
    }

    public final Train getTrain() {
        Train train = this.train;
        if (train != null) {
            return train;
        }
        Intrinsics.throwUninitializedPropertyAccessException("train");
        return null;
    }
}
