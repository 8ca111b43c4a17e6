/*
 * Holds typed references to a toolbar and four of its children, found once by id so callers don't
 * look them up again. bind looks up each child in a fixed order inside a labelled block. The first
 * missing child breaks out with its id still in id, and the thrown exception names that view. Only
 * when all four are found does bind cast the root to MaterialToolbar and build the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import app.R;

/**
 * Binds the toolbar included as ScrollHeaderBinding.headerSection; the root is the toolbar the
 * screen sets as its action bar.
 */
public final class ActionBarSectionBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final TextView trainName;

  @NonNull
  public final TextView journeyDate;

  @NonNull
  public final TextView boardingStation;

  @NonNull
  public final Button actionButton;

  private ActionBarSectionBinding(@NonNull MaterialToolbar rootView, @NonNull TextView trainName,
      @NonNull TextView journeyDate, @NonNull TextView boardingStation,
      @NonNull Button actionButton) {
    this.rootView = rootView;
    this.trainName = trainName;
    this.journeyDate = journeyDate;
    this.boardingStation = boardingStation;
    this.actionButton = actionButton;
  }

  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarSectionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.train_name;
      TextView trainName = ViewBindings.findChildViewById(rootView, id);
      if (trainName == null) {
        break missingId;
      }

      id = R.id.journey_date;
      TextView journeyDate = ViewBindings.findChildViewById(rootView, id);
      if (journeyDate == null) {
        break missingId;
      }

      id = R.id.boarding_station;
      TextView boardingStation = ViewBindings.findChildViewById(rootView, id);
      if (boardingStation == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // bind must be given the toolbar view itself, not a parent of it; a root of another type
      // throws ClassCastException here.
      return new ActionBarSectionBinding((MaterialToolbar) rootView, trainName, journeyDate,
          boardingStation, actionButton);
    }
    // This line is reached only through a break. getResourceName turns the int id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
