/*
 * Holds typed references to the views of one station_item row: the ConstraintLayout root, two
 * constraint Groups, two ImageViews, eight TextViews and the two timeline bar views. bind looks up
 * fourteen children by id in a fixed order and throws a NullPointerException naming the first one
 * absent. The root itself needs no lookup and is stored as both rootView and clStation. inflate
 * only creates the view tree and delegates to bind, so both ways of obtaining a binding apply the
 * same checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binding for R.layout.station_item, one station of a journey (StationViewHolder). The root
 * ConstraintLayout is also clStation.
 */
public final class StationItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView; bind passes the root for both parameters.
   */
  @NonNull
  public final ConstraintLayout clStation;

  /**
   * A constraint Group, whose visibility applies to the views it references, so toggling it shows
   * or hides them together.
   */
  @NonNull
  public final Group gMinOrder;

  @NonNull
  public final Group gSpeciality;

  @NonNull
  public final ImageView ivSpeciality;

  @NonNull
  public final ImageView ivTimeline;

  @NonNull
  public final TextView tvArrivalDay;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvHalt;

  @NonNull
  public final TextView tvMinOrder;

  @NonNull
  public final TextView tvOutletCount;

  @NonNull
  public final TextView tvSpeciality;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final View vTimelineBarBottom;

  @NonNull
  public final View vTimelineBarTop;

  /**
   * The constructor only stores the references it is given; every check on them happens in bind
   * before it is called.
   */
  private StationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStation,
      @NonNull Group gMinOrder,
      @NonNull Group gSpeciality,
      @NonNull ImageView ivSpeciality,
      @NonNull ImageView ivTimeline,
      @NonNull TextView tvArrivalDay,
      @NonNull TextView tvArrivalTime,
      @NonNull TextView tvDelay,
      @NonNull TextView tvHalt,
      @NonNull TextView tvMinOrder,
      @NonNull TextView tvOutletCount,
      @NonNull TextView tvSpeciality,
      @NonNull TextView tvStationName,
      @NonNull View vTimelineBarBottom,
      @NonNull View vTimelineBarTop) {
    this.rootView = rootView;
    this.clStation = clStation;
    this.gMinOrder = gMinOrder;
    this.gSpeciality = gSpeciality;
    this.ivSpeciality = ivSpeciality;
    this.ivTimeline = ivTimeline;
    this.tvArrivalDay = tvArrivalDay;
    this.tvArrivalTime = tvArrivalTime;
    this.tvDelay = tvDelay;
    this.tvHalt = tvHalt;
    this.tvMinOrder = tvMinOrder;
    this.tvOutletCount = tvOutletCount;
    this.tvSpeciality = tvSpeciality;
    this.tvStationName = tvStationName;
    this.vTimelineBarBottom = vTimelineBarBottom;
    this.vTimelineBarTop = vTimelineBarTop;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout parameters from parent;
    // addView then attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.station_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup currently running so the code after the labeled block can report it.
    int id;
    missingId: {
      // Lookups follow the field declaration order: groups, images, texts, then bars. For example,
      // if tvDelay and tvHalt are both missing, the check for tvDelay comes first and the error
      // names only tvDelay.
      id = R.id.gMinOrder;
      Group gMinOrder = (Group) ViewBindings.findChildViewById(rootView, id);
      if (gMinOrder == null) {
        break missingId;
      }

      id = R.id.gSpeciality;
      Group gSpeciality = (Group) ViewBindings.findChildViewById(rootView, id);
      if (gSpeciality == null) {
        break missingId;
      }

      id = R.id.ivSpeciality;
      ImageView ivSpeciality = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSpeciality == null) {
        break missingId;
      }

      id = R.id.ivTimeline;
      ImageView ivTimeline = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTimeline == null) {
        break missingId;
      }

      id = R.id.tvArrivalDay;
      TextView tvArrivalDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalDay == null) {
        break missingId;
      }

      id = R.id.tvArrivalTime;
      TextView tvArrivalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvDelay;
      TextView tvDelay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tvHalt;
      TextView tvHalt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHalt == null) {
        break missingId;
      }

      id = R.id.tvMinOrder;
      TextView tvMinOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinOrder == null) {
        break missingId;
      }

      id = R.id.tvOutletCount;
      TextView tvOutletCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOutletCount == null) {
        break missingId;
      }

      id = R.id.tvSpeciality;
      TextView tvSpeciality = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeciality == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      // The bars are searched last; reaching the return below means all fourteen lookups found a
      // view.
      id = R.id.vTimelineBarBottom;
      View vTimelineBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (vTimelineBarBottom == null) {
        break missingId;
      }

      id = R.id.vTimelineBarTop;
      View vTimelineBarTop = ViewBindings.findChildViewById(rootView, id);
      if (vTimelineBarTop == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for clStation; a root that is not a
      // ConstraintLayout fails with a ClassCastException.
      return new StationItemBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, gMinOrder, gSpeciality, ivSpeciality, ivTimeline, tvArrivalDay, tvArrivalTime, tvDelay, tvHalt, tvMinOrder, tvOutletCount, tvSpeciality, tvStationName, vTimelineBarBottom, vTimelineBarTop);
    }
    // getResourceName gives the id's package:type/entry name, so the NullPointerException message
    // identifies the layout child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
