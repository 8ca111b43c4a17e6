/*
 * Epoxy model base that fills a journey card. Both bind overloads cast the holder to JourneyHolder
 * and call bindHolder. bindHolder writes the train number, the formatted date, the train name and
 * the origin-to-destination line into the holder's views, and it wires a card click. Journey data
 * is read through getJourney at bind time, while the listener is looked up only when the card is
 * tapped. JourneyHolder resolves its five views through delegates indexed into a shared KProperty
 * array.
 */
package app.epoxy.models;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.google.android.material.card.MaterialCardView;
import com.zalsaro.fot.R;
import com.zalsaro.fot.model.Journey;
import com.zalsaro.fot.ui.adapters.epoxy.HomeController;

import java.util.Arrays;

import app.util.DateUtils;

/**
 * Binds a Journey to a card. journey and listener must be set before binding; when either is null,
 * its getter passes the field name to Intrinsics.throwUninitializedPropertyAccessException.
 */
public abstract class JourneyModelBase extends com.airbnb.epoxy.EpoxyModelWithHolder {

    public HomeController.Callback listener;
    public Journey journey;

    @Override
    public void bind(Object holder) {
        bindHolder((JourneyHolder) holder);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bindHolder((JourneyHolder) holder);
    }

    public void bindHolder(JourneyHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getJourney throws here when no journey was set, so an unset journey fails at bind time.
        holder.getTrainNo().setText(getJourney().getTrainNumber());

        /* Monday, 9 May */
        TextView journeyDate2 = holder.getJourneyDate();
        String journeyDate = getJourney().getJourneyDate();
        // The date is reformatted with the pattern and placed into the label_booking_dates_card
        // format, and a null date passes null as the argument instead. Arrays.copyOf with length 1
        // passes the one-element array on unchanged as the varargs.
        journeyDate2.setText(String.format(
                journeyDate2.getContext().getString(R.string.label_booking_dates_card),
                Arrays.copyOf(new Object[]{journeyDate != null ? DateUtils.helper.formatDateWithPattern(journeyDate, "EEEE, d MMMM") : null}
                        , 1)));

        holder.getTrainName().setText(getJourney().getTrainName());
        /* Origin -> Destination */
        TextView boardingDestination2 = holder.getBoardingDestination();
        // The two arguments fill origin_destination_arrow in order: the from-station name, then
        // the to-station name.
        boardingDestination2.setText(String.format(
                boardingDestination2.getContext().getString(R.string.origin_destination_arrow),
                Arrays.copyOf(new Object[]{getJourney().getFromStationName(), getJourney().getToStationName()}
                        , 2)));
        // Setting the click on every bind replaces the listener that a reused card kept from its
        // previous journey.
        holder.getItemView().setOnClickListener(view2 -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            // The listener and journey are read at click time, so the latest values set on this
            // model are used; a null listener throws only at this point.
            getListener().onJourneyClick(getJourney());
        });
    }

    public final Journey getJourney() {
        Journey journey = this.journey;
        if (journey != null) {
            return journey;
        }
        Intrinsics.throwUninitializedPropertyAccessException("journey");
        return null;
    }

    public final HomeController.Callback getListener() {
        HomeController.Callback listener = this.listener;
        if (listener != null) {
            return listener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        return null;
    }

    public static final class JourneyHolder extends ViewBindingHolder {
        /**
         * Index order matches the getters: 0 train number, 1 date, 2 train name, 3 boarding
         * destination, 4 card.
         */
        static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(
                JourneyHolder.class, "trainNo",
                "getTrainNo()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(
                JourneyHolder.class, "journeyDate",
                "getJourneyDate()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(
                JourneyHolder.class, "trainName",
                "getTrainName()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(
                JourneyHolder.class, "boardingDestination",
                "getBoardingDestination()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(
                JourneyHolder.class, "itemView",
                "getItemView()Lcom/google/android/material/card/MaterialCardView;", 0))};
        private final ReadOnlyProperty trainNoView = bindViewById(R.id.tvTrainNo);
        private final ReadOnlyProperty journeyDateView = bindViewById(R.id.tvDate);
        private final ReadOnlyProperty trainNameView = bindViewById(R.id.tvTrainName);
        /**
         * The origin-to-destination text goes into the view with id tvFrom.
         */
        private final ReadOnlyProperty boardingDestinationView = bindViewById(R.id.tvFrom);
        /**
         * Root card that receives the click listener in bindHolder.
         */
        private final ReadOnlyProperty itemCardView = bindViewById(R.id.item);

        public final TextView getBoardingDestination() {
            return (TextView) boardingDestinationView.getValue(this, delegatedProperties[3]);
        }

        public final MaterialCardView getItemView() {
            return (MaterialCardView) itemCardView.getValue(this, delegatedProperties[4]);
        }

        public final TextView getJourneyDate() {
            return (TextView) journeyDateView.getValue(this, delegatedProperties[1]);
        }

        public final TextView getTrainName() {
            return (TextView) trainNameView.getValue(this, delegatedProperties[2]);
        }

        public final TextView getTrainNo() {
            return (TextView) trainNoView.getValue(this, delegatedProperties[0]);
        }
    }
}
