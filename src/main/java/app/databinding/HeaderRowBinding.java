/*
 * Binds a LinearLayout row with two text views found by ID, and also exposes the first of them
 * under a second field name. bind builds the binding only when both views exist; otherwise it
 * throws, naming the missing ID.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import app.R;
import androidx.viewbinding.ViewBindings;

public final class HeaderRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  // The names PaymentActivity uses for these views.
  public final TextView passengerText;

  private HeaderRowBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitleView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    // passengerText and subtitleView refer to the same object, so a change made through either
    // field shows in both.
    this.passengerText = subtitleView;
  }

  @NonNull
  public static HeaderRowBinding bind(@NonNull View rootView) {
    // Keeps the ID of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv11;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new HeaderRowBinding((LinearLayout) rootView, subtitleView, titleView);
    }
    // If tv11 is missing, note_text is never looked up, and the message names tv11.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
