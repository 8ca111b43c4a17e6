/*
 * Inflates or binds a refreshable list screen rooted at a ConstraintLayout, with a toolbar
 * include, a plain RecyclerView and a SwipeRefreshLayout. bind turns the toolbar_include view into
 * an AppBarToolbarAltBinding and takes the root as content. It then looks up recycler_list and
 * swipe_refresh in that order, throwing on the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class RefreshRecyclerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarToolbarAltBinding emptyInclude;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private RefreshRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarToolbarAltBinding emptyInclude, @NonNull ConstraintLayout content,
      @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.emptyInclude = emptyInclude;
    this.content = content;
    this.list = list;
    this.refresh = refresh;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with false, so the three-argument inflate skips addView and never
    // dereferences the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.refresh_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_include;
      View emptyInclude = ViewBindings.findChildViewById(rootView, id);
      if (emptyInclude == null) {
        break missingId;
      }
      AppBarToolbarAltBinding binding_emptyInclude = AppBarToolbarAltBinding.bind(emptyInclude);

      // content is the root itself cast to ConstraintLayout, so it and getRoot() give the same
      // object. The cast throws ClassCastException if the layout root has another type.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.recycler_list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      return new RefreshRecyclerBinding((ConstraintLayout) rootView, binding_emptyInclude, content,
          list, refresh);
    }
    // The list is looked up before the refresh layout, so when both are absent the message names
    // recycler_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
