/*
 * Binds coordinator_recycler: a CoordinatorLayout root with an app bar, bound through its own
 * CouponLayoutBinding, and a RecyclerView. bind resolves the app bar first, builds the nested
 * binding from it, then finds the list. inflate feeds a freshly inflated tree into bind.
 * coordinator and getRoot refer to the same root object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class CoordinatorRecyclerBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding for the app_bar subtree, so its children are reached as appBar's fields
   * rather than looked up here.
   */
  @NonNull
  public final CouponLayoutBinding appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView recyclerView;

  private CoordinatorRecyclerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CouponLayoutBinding appBar, @NonNull CoordinatorLayout coordinator,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null for addView. With false, parent only
   * supplies layout parameters.
   */
  @NonNull
  public static CoordinatorRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coordinator_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorRecyclerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Runs before the recycler view lookup, so any failure raised by the nested bind surfaces
      // ahead of a missing recycler view.
      CouponLayoutBinding binding_appBar = CouponLayoutBinding.bind(appBar);

      // The cast sits between the two lookups, so a root that is not a CoordinatorLayout passes
      // the app bar step and then fails here with ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // This is the second and last check, so reaching the return means both required children
      // were found.
      id = R.id.coordinator_recycler_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CoordinatorRecyclerBinding((CoordinatorLayout) rootView, binding_appBar,
          coordinator, recyclerView);
    }
    // Names either app_bar or the recycler view id, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
