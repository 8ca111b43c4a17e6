/*
 * Binds a set of filter controls: five chips and their ChipGroup, two constraint Groups, a rating
 * bar, two radio buttons with their RadioGroup, and three text views. bind works on a view that
 * already exists. It looks up each child by ID in a fixed order and either builds the binding or
 * throws, naming the first missing ID. The root is stored as a plain View without a cast, so bind
 * accepts any root type.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.Group;
import app.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class FilterChipsBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final Chip chipFive;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final Chip chipFour;

  @NonNull
  public final Chip chipOne;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final Chip chipThree;

  @NonNull
  public final Chip chipTwo;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Arguments map by position: radioFirst becomes firstRadio, radioNext becomes secondRadio,
   * stampTitle becomes labelView and stampSubtitle becomes valueView.
   */
  private FilterChipsBinding(@NonNull View rootView, @NonNull Chip chipOne,
      @NonNull Chip chipTwo, @NonNull Chip chipThree, @NonNull Chip chipFour,
      @NonNull Chip chipFive, @NonNull ChipGroup chipGroup, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull AppCompatRatingBar ratingBar,
      @NonNull RadioButton radioFirst, @NonNull RadioButton radioNext,
      @NonNull RadioGroup radioGroupDetail, @NonNull TextView stampCaption,
      @NonNull TextView stampTitle, @NonNull TextView stampSubtitle) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.chipFive = chipFive;
    this.firstGroup = firstGroup;
    this.captionView = stampCaption;
    this.chipFour = chipFour;
    this.chipOne = chipOne;
    this.chipGroup = chipGroup;
    this.secondGroup = secondGroup;
    this.chipThree = chipThree;
    this.chipTwo = chipTwo;
    this.firstRadio = radioFirst;
    this.labelView = stampTitle;
    this.secondRadio = radioNext;
    this.valueView = stampSubtitle;
    this.radioGroup = radioGroupDetail;
  }

  /**
   * rootView is passed through without a cast, so the root type cannot cause a ClassCastException
   * here. The failure this method reports itself is a missing child, detected at the first lookup
   * that returns null.
   */
  @NonNull
  public static FilterChipsBinding bind(@NonNull View rootView) {
    // Keeps the ID of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // The chips are checked first, from one to five. So if chip_two and rating_bar are both
      // absent, the message names chip_two.
      id = R.id.chip_one;
      Chip chipOne = ViewBindings.findChildViewById(rootView, id);
      if (chipOne == null) {
        break missingId;
      }

      id = R.id.chip_two;
      Chip chipTwo = ViewBindings.findChildViewById(rootView, id);
      if (chipTwo == null) {
        break missingId;
      }

      id = R.id.chip_three;
      Chip chipThree = ViewBindings.findChildViewById(rootView, id);
      if (chipThree == null) {
        break missingId;
      }

      id = R.id.chip_four;
      Chip chipFour = ViewBindings.findChildViewById(rootView, id);
      if (chipFour == null) {
        break missingId;
      }

      id = R.id.chip_five;
      Chip chipFive = ViewBindings.findChildViewById(rootView, id);
      if (chipFive == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.first_group;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.second_group;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // The view with this ID must be an AppCompatRatingBar or a subclass of it, because the
      // generic result is cast to the declared type when it is assigned; any other class throws
      // ClassCastException. The same applies to every lookup here.
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.first_radio;
      RadioButton radioFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioFirst == null) {
        break missingId;
      }

      id = R.id.second_radio;
      RadioButton radioNext = ViewBindings.findChildViewById(rootView, id);
      if (radioNext == null) {
        break missingId;
      }

      id = R.id.filter_chips_radio_group;
      RadioGroup radioGroupDetail = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDetail == null) {
        break missingId;
      }

      id = R.id.filter_chips_caption_view;
      TextView stampCaption = ViewBindings.findChildViewById(rootView, id);
      if (stampCaption == null) {
        break missingId;
      }

      id = R.id.filter_chips_label_view;
      TextView stampTitle = ViewBindings.findChildViewById(rootView, id);
      if (stampTitle == null) {
        break missingId;
      }

      id = R.id.filter_chips_value_view;
      TextView stampSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (stampSubtitle == null) {
        break missingId;
      }

      return new FilterChipsBinding(rootView, chipOne, chipTwo, chipThree, chipFour, chipFive,
          chipGroup, firstGroup, secondGroup, ratingBar, radioFirst, radioNext, radioGroupDetail,
          stampCaption, stampTitle, stampSubtitle);
    }
    // Resources.getResourceName returns the package:type/entry form. So when only the last text
    // view is absent, the message ends with id/filter_chips_value_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
