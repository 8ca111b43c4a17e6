/*
 * Holds typed references to the refreshable_list layout: a header include found under R.id.app_bar
 * and wrapped as a ScrollHeaderBinding, a RecyclerView and a SwipeRefreshLayout. inflate, with or
 * without a parent, defers to bind. bind checks the three IDs in order and throws a
 * NullPointerException naming the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class RefreshableListBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from the view with ID R.id.app_bar, not from an ID matching the field name.
   */
  @NonNull
  public final ScrollHeaderBinding toolbarInclude;

  /**
   * Filled from the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private RefreshableListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ScrollHeaderBinding toolbarInclude, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.toolbarInclude = toolbarInclude;
    this.coordinatorLayout = coordinatorLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The null parent is never touched, because
    // attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.refreshable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshableListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      ScrollHeaderBinding binding_toolbarInclude = ScrollHeaderBinding.bind(toolbarInclude);

      // Casting here makes a root that is not a CoordinatorLayout fail with ClassCastException
      // before recyclerView and refreshLayout are looked up.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // If both this and the RecyclerView are absent, only R.id.recyclerView is reported, since it
      // is checked first.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new RefreshableListBinding((CoordinatorLayout) rootView, binding_toolbarInclude,
          coordinatorLayout, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
