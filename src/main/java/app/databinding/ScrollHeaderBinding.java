/*
 * Binds a collapsing app bar to a row layout, two divider views and an embedded header section
 * found under the toolbar id. bind looks up five ids in order and wraps the toolbar view in an
 * ActionBarSectionBinding. Only when every lookup succeeds does it cast the root and build the
 * object. The root is stored but has no getter, so callers use the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import app.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ScrollHeaderBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ActionBarSectionBinding headerSection;

  /**
   * The constructor takes headerSection before the two dividers, matching the order bind finds
   * them, even though the fields are declared in another order.
   */
  private ScrollHeaderBinding(@NonNull AppBarLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout contentLayout,
      @NonNull ActionBarSectionBinding headerSection, @NonNull View firstDivider,
      @NonNull View secondDivider) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.contentLayout = contentLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.headerSection = headerSection;
  }

  @NonNull
  public static ScrollHeaderBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The row with id first_row is exposed as contentLayout.
      id = R.id.first_row;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View headerSectionView = ViewBindings.findChildViewById(rootView, id);
      if (headerSectionView == null) {
        break missingId;
      }
      // Runs as soon as the toolbar view is found. If the nested bind throws, the divider lookups
      // never run and no missing-view message is built.
      ActionBarSectionBinding headerSection = ActionBarSectionBinding.bind(headerSectionView);

      id = R.id.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      return new ScrollHeaderBinding((AppBarLayout) rootView, collapsingToolbar, contentLayout,
          headerSection, firstDivider, secondDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
