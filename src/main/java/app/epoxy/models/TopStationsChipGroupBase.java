/*
 * Epoxy model base that renders a list of stations as chips in a ChipGroup. Each bind clears the
 * group and inflates one chip per SearchStation, labelled with the title-cased station name.
 * Tapping a chip passes that station to the listener and then logs a top-station tap event. Both
 * stations and listener must be set before use, because their getters throw when the field is
 * null.
 */
package app.epoxy.models;

import databinding.ChipBinding;
import app.util.AnalyticsEvents;
import app.util.StringUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;

import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.zalsaro.fot.R;
import com.zalsaro.fot.model.response.SearchStation;
import com.zalsaro.fot.ui.adapters.epoxy.SearchController;

import java.util.List;

public abstract class TopStationsChipGroupBase extends com.airbnb.epoxy.EpoxyModelWithHolder {

  public SearchController.SearchStationClickListener listener;

  /**
   * Raw list that bind casts to SearchStation elements, so any other element type fails with
   * ClassCastException during the loop.
   */
  public List stations;

  public final SearchController.SearchStationClickListener getListener()
  {
    SearchController.SearchStationClickListener searchStationClickListener;
    searchStationClickListener = this.listener;
    if (searchStationClickListener != null) return searchStationClickListener;
    Intrinsics.throwUninitializedPropertyAccessException("listener");
    return null;
  }

  public final List getStations()
  {
    List list;
    list = this.stations;
    if (list != null) return list;
    Intrinsics.throwUninitializedPropertyAccessException("stations");
    return null;
  }

  // Routes the library's untyped bind calls to the typed bind below
  @Override
  public void bind(Object object)
  {
    bind((ChipGroupHolder) object);
  }

  @Override
  public void bind(EpoxyHolder holder)
  {
    bind((ChipGroupHolder) holder);
  }

  @SuppressWarnings("unchecked")
  public void bind(ChipGroupHolder holder)
  {
    Intrinsics.checkNotNullParameter(holder, "holder");
    ChipGroup group = holder.getChipGroup();
    // Clearing first matters because holders are reused; without it, a rebind would append a
    // second set of chips. An empty station list leaves the group empty.
    group.removeAllViews();

    // One chip per station, rebuilt on every bind
    for (SearchStation station : (List<SearchStation>) getStations()) {
      // The chip is inflated with attachToRoot false so it picks up the group's layout params
      // without being attached; addView below attaches it once.
      Chip chip = ChipBinding.inflate(LayoutInflater.from(group.getContext()), group, false).getRoot();
      chip.setText(StringUtils.toTitleCase(station.getName(), true));
      // Each lambda captures its own station, so a tap reports that chip's station rather than the
      // last one in the loop.
      chip.setOnClickListener(view -> onChipClick(this, station, view));
      group.addView(chip);
    }
  }


  private static final void onChipClick(TopStationsChipGroupBase this$0, SearchStation $station, View it)
  {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter($station, "$station");
    // The listener runs before the analytics log, so if getListener throws because no listener was
    // set, no event is logged.
    this$0.getListener().onStationClick($station);
    AnalyticsEvents.logger.logTopStationTap();
  }

  public TopStationsChipGroupBase() {}

  public static final class ChipGroupHolder extends ViewBindingHolder {
    /**
     * Single entry, read by getChipGroup at index 0.
     */
    static final KProperty1[] delegatedProperties = {
        Reflection.property1(new PropertyReference1Impl(TopStationsChipGroupBase.ChipGroupHolder.class,"chipGroup",
                                                        "getChipGroup()Lcom/google/android/material/chip/ChipGroup;",0))
    };

    private final kotlin.properties.ReadOnlyProperty chipGroupDelegate = bindViewById(R.id.chipGroupStations);

    public final ChipGroup getChipGroup()
    {
      return (ChipGroup)chipGroupDelegate.getValue(this, delegatedProperties[0]);
    }
  }
}
