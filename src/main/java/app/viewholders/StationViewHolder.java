/*
 * Binds one station row of a timeline list: the connector graphics, a title built from the name
 * and code, the delay, the halt, the outlet count, the minimum order, the arrival date and time,
 * and an optional speciality. The constructor stores the binding, the origin station code and a
 * listener. Each bindData call sets every view, including the hidden branches, so a recycled
 * holder keeps nothing from the station it showed before. A tap on the row hands the bound station
 * to the listener.
 */
package app.viewholders;

import app.R;
import app.databinding.StationItemBinding;

import adapter.StationAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.model.response.Station;

import java.util.Objects;

import app.util.ImageLoader;
import app.util.MenuFormatter;
import app.util.StringUtils;
import app.util.ViewUtils;

import kotlin.text.StringsKt;

public final class StationViewHolder extends RecyclerView.ViewHolder {
   private final StationItemBinding mBinding;
   /**
    * Compared with each station's code so that the origin station shows the no-halt text.
    */
   private final String mOrigin;
   private final StationAdapter.Listener clickListener;

   public StationViewHolder(StationItemBinding mBinding, String mOrigin, StationAdapter.Listener mClickListener) {
      super(mBinding.getRoot());
      this.mBinding = mBinding;
      this.mOrigin = mOrigin;
      this.clickListener = mClickListener;
   }

   public final void bindData(Object item, int itemCount) {
      StationItemBinding binding = this.mBinding;
      Station station = (Station) item;
      // Position 1 counts as the first station: it gets the first-stop icon and no top bar. With
      // itemCount 5, the row at position 4 drops its bottom bar.
      binding.ivTimeline.setImageResource(getBindingAdapterPosition() == 1 ? R.drawable.ic_timeline_first : R.drawable.ic_timeline);
      binding.vTimelineBarTop.setVisibility(getBindingAdapterPosition() == 1 ? View.INVISIBLE : View.VISIBLE);
      binding.vTimelineBarBottom.setVisibility(getBindingAdapterPosition() == itemCount - 1 ? View.GONE : View.VISIBLE);

      Context context = itemView.getContext();
      // TextUtils.replace puts the name in place of "%s" and the code in place of "%%s", and keeps
      // the template as a CharSequence so its styling survives into applyStyle.
      CharSequence stationTitle = TextUtils.replace(context.getText(R.string.station_title_template), new String[]{"%s", "%%s"},
            new CharSequence[]{station.getName(), station.getCode()});
      binding.tvStationName.setText(ViewUtils.Companion.applyStyle(context, stationTitle));

      // The delay text is built first and then dropped when the delay is zero or less, so 0
      // minutes shows the no-delay string while 15 shows delay_format filled with 15.
      String delay = String.format(context.getString(R.string.delay_format), Integer.valueOf(station.getDelayMinutes()));
      if (station.getDelayMinutes() <= 0) {
         delay = null;
      }
      binding.tvDelay.setText(delay == null ? context.getString(R.string.no_delay) : delay);

      String halt = String.format(context.getString(R.string.halt_format), Integer.valueOf(station.getHaltMinutes()));
      String haltText = null;
      // At the origin the formatted halt is discarded and the no-halt string is shown instead.
      if (!Objects.equals(station.getCode(), this.mOrigin)) {
         haltText = halt;
      }
      binding.tvHalt.setText(haltText == null ? context.getString(R.string.no_halt) : haltText);

      binding.tvOutletCount.setText(MenuFormatter.formatter.getQuantityText(context, R.string.station_outlet_count_format, station.getOutletCount()));
      // The minimum-order group appears only for a positive amount and is hidden otherwise, so a
      // recycled row never keeps an old amount visible.
      if (station.getMinOrderAmount() > 0.0) {
         binding.tvMinOrder.setText(String.format(context.getString(R.string.min_order_format),
               StringUtils.formatAmount(Double.valueOf(station.getMinOrderAmount()))));
         ViewUtils.Companion.show(binding.gMinOrder);
      } else {
         ViewUtils.Companion.hide(binding.gMinOrder);
      }

      String arrival = station.getArrival();
      binding.tvArrivalDay.setText(MenuFormatter.formatter.formatDateLong(arrival));
      binding.tvArrivalTime.setText(MenuFormatter.formatter.formatTime(arrival));
      // The late style uses the same threshold as the delay text, so any positive delay colours
      // the arrival time.
      TextViewCompat.setTextAppearance(binding.tvArrivalTime, station.getDelayMinutes() > 0 ? R.style.TextAppearance_ArrivalTime_Late : R.style.TextAppearance_ArrivalTime);

      String speciality = station.getSpeciality();
      // The speciality group needs a name that is neither null nor blank. The image loads with a
      // placeholder.
      if (speciality != null && !StringsKt.isBlank(speciality)) {
         ViewUtils.Companion.show(binding.gSpeciality);
         ImageLoader.helper.loadImage(station.getSpecialityImg(), R.drawable.speciality_placeholder,
               binding.ivSpeciality);
         binding.tvSpeciality.setText(station.getSpeciality());
      } else {
         ViewUtils.Companion.hide(binding.gSpeciality);
      }

      // The lambda captures this station, and each bind replaces the listener, so a tap always
      // reports the station currently shown.
      binding.clStation.setOnClickListener(view -> this.clickListener.onStationSelected(station));
   }
}
