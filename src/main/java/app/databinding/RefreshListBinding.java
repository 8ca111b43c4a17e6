/*
 * Inflates or binds a list screen with a toolbar include, a swipe-to-refresh container and an
 * Epoxy recycler view, all under a ConstraintLayout root. bind resolves the include first and
 * wraps it in AppBarToolbarBinding, then finds the refresh layout, takes the root itself as
 * content and finally finds the list. It throws on the first ID not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class RefreshListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarToolbarBinding toolbarInclude;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EpoxyRecyclerView list;

  private RefreshListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarToolbarBinding toolbarInclude, @NonNull SwipeRefreshLayout refresh,
      @NonNull ConstraintLayout content, @NonNull EpoxyRecyclerView list) {
    this.rootView = rootView;
    this.toolbarInclude = toolbarInclude;
    this.refresh = refresh;
    this.content = content;
    this.list = list;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with false, so the three-argument form never reaches addView and the
    // null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, so any exception from
      // AppBarToolbarBinding.bind is raised before refresh is checked.
      AppBarToolbarBinding binding_toolbarInclude = AppBarToolbarBinding.bind(toolbarInclude);

      id = R.id.refresh;
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Cast without a lookup: content is the root itself, and a root of another type throws
      // ClassCastException before list_content is searched.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.list_content;
      EpoxyRecyclerView list = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new RefreshListBinding((ConstraintLayout) rootView, binding_toolbarInclude, refresh,
          content, list);
    }
    // If toolbar_include and refresh exist but list_content does not, id is R.id.list_content, and
    // that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
