/*
 * Gives typed access to a collapsing toolbar layout and its toolbar inside an AppBarLayout root.
 * bind finds both children by ID in turn and returns a binding that keeps them in final fields.
 * getRoot hands back the root view so a caller can add it to a hierarchy.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import app.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class CollapsibleToolbarBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  private CollapsibleToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.collapsingLayout = collapsingLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsibleToolbarBinding bind(@NonNull View rootView) {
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

      // The cast requires the view passed in to be the AppBarLayout itself; any other root type
      // throws ClassCastException here, after both children were found.
      return new CollapsibleToolbarBinding((AppBarLayout) rootView, collapsingLayout, toolbar);
    }
    // Reached only through a break. getResourceName turns the failed ID held in id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
