package app.viewholders;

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
      // Position 1 gets its own timeline icon and no top bar. The last position (itemCount - 1)
      // drops the bottom bar, so the line only joins stations inside the list.
      binding.ivTimeline.setImageResource(getBindingAdapterPosition() == 1 ? 2131231016 : 2131231017);
      binding.vTimelineBarTop.setVisibility(getBindingAdapterPosition() == 1 ? View.INVISIBLE : View.VISIBLE);
      binding.vTimelineBarBottom.setVisibility(getBindingAdapterPosition() == itemCount - 1 ? View.GONE : View.VISIBLE);

      Context context = itemView.getContext();
      CharSequence stationTitle = TextUtils.replace(context.getText(2131952221), new String[]{"%s", "%%s"},
            new CharSequence[]{station.getName(), station.getCode()});
      binding.tvStationName.setText(ViewUtils.Companion.applyStyle(context, stationTitle));

      String delay = String.format(context.getString(2131952216), Integer.valueOf(station.getDelayMinutes()));
      // The delay text is always formatted, but a delay of zero or less shows the fallback string
      // instead.
      if (station.getDelayMinutes() <= 0) {
         delay = null;
      }
      binding.tvDelay.setText(delay == null ? context.getString(2131952218) : delay);

      String halt = String.format(context.getString(2131952217), Integer.valueOf(station.getHaltMinutes()));
      String haltText = null;
      // The origin station shows the fallback text in place of a halt time.
      if (!Objects.equals(station.getCode(), this.mOrigin)) {
         haltText = halt;
      }
      binding.tvHalt.setText(haltText == null ? context.getString(2131952219) : haltText);

      binding.tvOutletCount.setText(MenuFormatter.formatter.getQuantityText(context, 2131952220, station.getOutletCount()));
      if (station.getMinOrderAmount() > 0.0) {
         binding.tvMinOrder.setText(String.format(context.getString(2131951989),
               StringUtils.formatAmount(Double.valueOf(station.getMinOrderAmount()))));
         ViewUtils.Companion.show(binding.gMinOrder);
      } else {
         ViewUtils.Companion.hide(binding.gMinOrder);
      }

      String arrival = station.getArrival();
      binding.tvArrivalDay.setText(MenuFormatter.formatter.formatDateLong(arrival));
      binding.tvArrivalTime.setText(MenuFormatter.formatter.formatTime(arrival));
      // Late stations get a different arrival-time appearance, using the same "greater than 0"
      // test as the delay text.
      TextViewCompat.setTextAppearance(binding.tvArrivalTime, station.getDelayMinutes() > 0 ? 2132017713 : 2132017712);

      String speciality = station.getSpeciality();
      // The speciality group is shown only for a non-blank speciality. It is hidden otherwise, so
      // a reused row carries over no old image.
      if (speciality != null && !StringsKt.isBlank(speciality)) {
         ViewUtils.Companion.show(binding.gSpeciality);
         ImageLoader.helper.loadImage(station.getSpecialityImg(), 2131231015,
               binding.ivSpeciality);
         binding.tvSpeciality.setText(station.getSpeciality());
      } else {
         ViewUtils.Companion.hide(binding.gSpeciality);
      }

      binding.clStation.setOnClickListener(view -> this.clickListener.onStationSelected(station));
   }
}
