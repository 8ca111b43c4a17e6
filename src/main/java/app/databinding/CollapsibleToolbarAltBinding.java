/*
 * Wraps an inflated app bar whose root is an AppBarLayout. The static bind looks up the collapsing
 * layout and the toolbar once, in that order, and stores them in final fields for callers. It
 * throws if either child is absent, and it is the only way to build an instance.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import app.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class CollapsibleToolbarAltBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private CollapsibleToolbarAltBinding(@NonNull AppBarLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.collapsingLayout = collapsingLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CollapsibleToolbarAltBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it still names the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CollapsibleToolbarAltBinding((AppBarLayout) rootView, collapsingLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
