/*
 * Binds an already-inflated AppBarLayout. bind finds the R.id.toolbar descendant, wraps it with
 * ProfileHeaderBinding.bind, and stores both in a new instance, or else throws a
 * NullPointerException naming the missing ID.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class AppBarToolbarBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ProfileHeaderBinding toolbarInclude;

  private AppBarToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull ProfileHeaderBinding toolbarInclude) {
    this.rootView = rootView;
    this.toolbarInclude = toolbarInclude;
  }

  @NonNull
  public static AppBarToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Views inside the included header are resolved by ProfileHeaderBinding.bind, and any
      // exception it throws propagates out of this bind.
      ProfileHeaderBinding binding_toolbarInclude = ProfileHeaderBinding.bind(toolbarInclude);

      // The cast throws ClassCastException if rootView is not an AppBarLayout, and it only runs
      // after the child lookup has succeeded.
      return new AppBarToolbarBinding((AppBarLayout) rootView, binding_toolbarInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
