/*
 * Binds a LinearLayout that holds two labels. bind finds both by id and throws a
 * NullPointerException named after the first missing one; the constructor also exposes the labels
 * as tvRating and tvRatingNew.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class LabelPairBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final TextView secondaryLabel;

  // Names the menu, outlet and vendor rows use for the rating views.
  public final TextView tvRating;
  public final TextView tvRatingNew;

  private LabelPairBinding(@NonNull LinearLayout rootView, @NonNull TextView primaryLabel,
      @NonNull TextView secondaryLabel) {
    this.rootView = rootView;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    // These are the same objects under second names: tvRating is primaryLabel and tvRatingNew is
    // secondaryLabel, so either name reaches one view.
    this.tvRating = primaryLabel;
    this.tvRatingNew = secondaryLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelPairBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.primaryLabel;
      TextView primaryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      // Reached only when primaryLabel was found, so if both labels are missing the error names
      // primaryLabel.
      id = R.id.secondaryLabel;
      TextView secondaryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new LabelPairBinding((LinearLayout) rootView, primaryLabel, secondaryLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
