/*
 * Gives typed access to the item_detail3 view tree. inflate loads the layout and passes its root
 * to bind, which looks up two barriers, a button, a thumbnail, a nested rating row and seven
 * TextViews in a fixed order under a ConstraintLayout root. The rating row is handed to
 * IconRowBinding.bind, so a view missing inside that row is reported by IconRowBinding with its
 * own id before the remaining lookups here run. The constructor also publishes five of the views a
 * second time under other names, each pointing at the same object as its primary field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the item_detail3 layout, all non-null once bind returns. Only the
 * three-argument inflate exists, so callers must state the parent and whether to attach.
 */
public final class ItemDetailBinding3 {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier helpers are views in the layout as well, so a missing barrier fails bind like any
   * other view.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final IconRowBinding ratingRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  // The names MenuItemViewHolder uses for these views.
  public final Button btnRemoveItem;
  public final TextView tvError;
  public final TextView tvCustomisation;
  public final TextView tvEditCustomisation;
  public final TextView tvOriginalPrice;

  private ItemDetailBinding3(@NonNull ConstraintLayout rootView, @NonNull Barrier topBarrier,
      @NonNull Barrier bottomBarrier, @NonNull Button actionButton, @NonNull ImageView thumbnail,
      @NonNull IconRowBinding ratingRow, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText,
      @NonNull TextView descriptionText, @NonNull TextView dateText, @NonNull TextView statusText,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.actionButton = actionButton;
    this.thumbnail = thumbnail;
    this.ratingRow = ratingRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.countText = countText;
    // Alias mapping: btnRemoveItem is actionButton, tvError is subtitleText, tvCustomisation is
    // titleText, tvEditCustomisation is dateText and tvOriginalPrice is priceText. Each pair is
    // one view, so text set through either name shows in both.
    this.btnRemoveItem = actionButton;
    this.tvError = subtitleText;
    this.tvCustomisation = titleText;
    this.tvEditCustomisation = dateText;
    this.tvOriginalPrice = priceText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets the parent supply layout params. The manual
    // addView follows only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_detail3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.topBarrier;
      Barrier topBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (topBarrier == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.ratingRow;
      View ratingRow = ViewBindings.findChildViewById(rootView, id);
      if (ratingRow == null) {
        break missingId;
      }
      // Binding the row here means a missing leftIcon, rightIcon or label inside it throws from
      // IconRowBinding.bind, and the message names that inner id rather than ratingRow.
      IconRowBinding bindingRatingRow = IconRowBinding.bind(ratingRow);

      // The id differs from the field name, so a missing titleText is reported as detailTitleText.
      id = R.id.detailTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // countText is found under the infoText id, so the error message for it names infoText.
      id = R.id.infoText;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; a root of another type throws
      // ClassCastException even after all lookups have succeeded.
      return new ItemDetailBinding3((ConstraintLayout) rootView, topBarrier, bottomBarrier,
          actionButton, thumbnail, bindingRatingRow, titleText, subtitleText, priceText,
          descriptionText, dateText, statusText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
