/*
 * Binds an already-inflated AppBarLayout and exposes the header view found under R.id.toolbar as a
 * ProfileHeaderBinding. bind is the only way to create an instance. It finds the child, wraps it,
 * and throws a NullPointerException naming the ID if the child is absent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class AppBarToolbarAltBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ProfileHeaderBinding toolbarInclude;

  private AppBarToolbarAltBinding(@NonNull AppBarLayout rootView,
      @NonNull ProfileHeaderBinding toolbarInclude) {
    this.rootView = rootView;
    this.toolbarInclude = toolbarInclude;
  }

  @NonNull
  public static AppBarToolbarAltBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the failure path after the labeled block can report which
    // view was missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      ProfileHeaderBinding binding_toolbarInclude = ProfileHeaderBinding.bind(toolbarInclude);

      return new AppBarToolbarAltBinding((AppBarLayout) rootView, binding_toolbarInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
