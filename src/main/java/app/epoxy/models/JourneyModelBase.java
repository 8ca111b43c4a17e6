package app.epoxy.models;

import O5.D_2;

import Q5.c_2;
import U5.k_2;

import android.widget.TextView;

import com.airbnb.epoxy.s_2;
import com.google.android.material.card.MaterialCardView;
import com.zalsaro.fot.R;
import com.zalsaro.fot.model.Journey;
import com.zalsaro.fot.ui.adapters.epoxy.HomeController;

import java.util.Arrays;

import app.util.DateUtils;

/**
 * Binds a Journey to a card. journey and listener must be set before binding; when either is null,
 * its getter passes the field name to O5.l_2.x.
 */
public abstract class JourneyModelBase extends com.airbnb.epoxy.v_2 {

    public HomeController.Callback2 listener;
    public Journey journey;

    /**
     * D and b0 both bind through bindHolder, so either entry point fills the card the same way.
     */
    @Override
    public void D(Object holder) {
        bindHolder((JourneyHolder) holder);
    }

    @Override
    public void b0(s_2 holder) {
        bindHolder((JourneyHolder) holder);
    }

    public void bindHolder(JourneyHolder holder) {
        O5.l_2.g(holder, "holder");
        holder.getTrainNo2().setText(getJourney().getTrainNumber());

        /* Monday, 9 May */
        TextView journeyDate2 = holder.getJourneyDate2();
        // A null date still reaches String.format, as a null argument, instead of leaving the text
        // unchanged.
        String journeyDate = getJourney().getJourneyDate();
        journeyDate2.setText(String.format(
                journeyDate2.getContext().getString(R.string.label_booking_dates_card),
                Arrays.copyOf(new Object[]{journeyDate != null ? DateUtils.instance.formatDate(journeyDate, "EEEE, d MMMM") : null}
                        , 1)));

        holder.getTrainName2().setText(getJourney().getTrainName());
        /* Origin -> Destination */
        TextView boardingDestination2 = holder.getBoardingDestination2();
        // The arguments fill origin_destination_arrow as origin first and destination second.
        boardingDestination2.setText(String.format(
                boardingDestination2.getContext().getString(R.string.origin_destination_arrow),
                Arrays.copyOf(new Object[]{getJourney().getFromStationName(), getJourney().getToStationName()}
                        , 2)));
        // Each bind replaces the click listener. getJourney() runs at click time, so a click sends
        // the journey the model holds then.
        holder.getItemView2().setOnClickListener(view2 -> {
            O5.l_2.g(this, "this$0");
            getListener().onJourneyClick(getJourney());
        });
    }

    public final Journey getJourney() {
        Journey journey = this.journey;
        if (journey != null) {
            return journey;
        }
        O5.l_2.x("journey");
        return null;
    }

    public final HomeController.Callback2 getListener() {
        HomeController.Callback2 listener = this.listener;
        if (listener != null) {
            return listener;
        }
        O5.l_2.x("listener");
        return null;
    }

    /**
     * The entries in delegatedProperties are read by index: 0 trainNo, 1 journeyDate, 2 trainName,
     * 3 boardingDestination and 4 itemView. Reordering the array breaks the getters below.
     */
    public static final class JourneyHolder extends ViewBindingHolder {
        static final k_2[] delegatedProperties = {D_2.g(new O5.v_2(
                JourneyHolder.class, "trainNo",
                "getTrainNo()Landroid/widget/TextView;", 0)), D_2.g(new O5.v_2(
                JourneyHolder.class, "journeyDate",
                "getJourneyDate()Landroid/widget/TextView;", 0)), D_2.g(new O5.v_2(
                JourneyHolder.class, "trainName",
                "getTrainName()Landroid/widget/TextView;", 0)), D_2.g(new O5.v_2(
                JourneyHolder.class, "boardingDestination",
                "getBoardingDestination()Landroid/widget/TextView;", 0)), D_2.g(new O5.v_2(
                JourneyHolder.class, "itemView",
                "getItemView()Lcom/google/android/material/card/MaterialCardView;", 0))};
        /**
         * boardingDestination reads R.id.tvFrom and the card reads R.id.item.
         */
        private final c_2 trainNoView = bindViewById(R.id.tvTrainNo);
        private final c_2 journeyDateView = bindViewById(R.id.tvDate);
        private final c_2 trainNameView = bindViewById(R.id.tvTrainName);
        private final c_2 boardingDestinationView = bindViewById(R.id.tvFrom);
        private final c_2 itemCardView = bindViewById(R.id.item);

        public final TextView getBoardingDestination2() {
            return (TextView) boardingDestinationView.a(this, delegatedProperties[3]);
        }

        public final MaterialCardView getItemView2() {
            return (MaterialCardView) itemCardView.a(this, delegatedProperties[4]);
        }

        public final TextView getJourneyDate2() {
            return (TextView) journeyDateView.a(this, delegatedProperties[1]);
        }

        public final TextView getTrainName2() {
            return (TextView) trainNameView.a(this, delegatedProperties[2]);
        }

        public final TextView getTrainNo2() {
            return (TextView) trainNoView.a(this, delegatedProperties[0]);
        }
    }
}
