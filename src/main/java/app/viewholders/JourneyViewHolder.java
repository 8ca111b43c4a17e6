/*
 * Binds one Journey to a card row: train number and name, a from–to title and a weekday-date
 * subtitle, both filled into string resources, plus a row click that passes the journey's PNR to
 * the listener. The binding and listener are fixed at construction, and bind may run many times as
 * rows are recycled.
 */
package app.viewholders;

import app.databinding.CardImageBinding;

import presenters.JourneysItemListener;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.R;
import com.zalsaro.fot.model.Journey;

import app.util.DateUtils;

public final class JourneyViewHolder extends RecyclerView.ViewHolder {

    private final CardImageBinding binding;
    private final JourneysItemListener journeyClickListener;

    public JourneyViewHolder(CardImageBinding mBinding, JourneysItemListener journeyClickListener) {
        super(mBinding.getRoot());
        this.binding = mBinding;
        this.journeyClickListener = journeyClickListener;
    }

    public void bind(Object item) {
        // The cast throws ClassCastException if the adapter passes anything other than a Journey.
        Journey obj = (Journey) item;
        binding.extra.setText(obj.getTrainNumber());
        binding.detail.setText(obj.getTrainName());
        binding.title.setText(String.format(itemView.getContext().getString(R.string.join_train_header), obj.getFromStationName(), obj.getToStationName()));
        // A missing journey date passes null as the caption argument; otherwise the pattern yields
        // text such as "Monday, 3 June".
        binding.subtitle.setText(String.format(itemView.getContext().getString(R.string.join_train_caption), obj.getJourneyDate() != null ? DateUtils.helper.formatDateWithPattern(obj.getJourneyDate(), "EEEE, d MMMM") : null));
        // Each bind replaces the previous listener, so a recycled row reports the PNR of the
        // journey bound last.
        itemView.setOnClickListener(v -> journeyClickListener.onJourneySelected(obj.getPnr()));
    }
}
