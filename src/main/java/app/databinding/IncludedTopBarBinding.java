package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.R;

/**
 * Binds the top bar included as DetailBinding.includeTopBar. Built only by bind on the included
 * view. outletHeader is the cart's outlet toolbar (name, order-by time, logo).
 */
public final class IncludedTopBarBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ProfileHeaderBinding outletHeader;

  private IncludedTopBarBinding(@NonNull AppBarLayout rootView, @NonNull ProfileHeaderBinding outletHeader) {
    this.rootView = rootView;
    this.outletHeader = outletHeader;
  }

  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedTopBarBinding bind(@NonNull View rootView) {
    int id = R.id.outlet_header;
    View outletHeader = ViewBindings.findChildViewById(rootView, id);
    if (outletHeader == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new IncludedTopBarBinding((AppBarLayout) rootView, ProfileHeaderBinding.bind(outletHeader));
  }
}
