/*
 * Holds typed references to the coordinator_nested_scroll layout: an app bar include wrapped as a
 * CollapsingToolbarBinding, a content FrameLayout and a NestedScrollView. The one-argument inflate
 * inflates without a parent. Both inflate paths end in bind, which checks three IDs in order and
 * throws a NullPointerException naming the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

public final class CoordinatorNestedScrollBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarBinding appBar;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Same object as rootView, because bind fills it from the root rather than from a lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Parameter order differs from the field declaration order, and the call in bind follows the
   * parameters.
   */
  private CoordinatorNestedScrollBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarBinding appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout contentContainer, @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.contentContainer = contentContainer;
    this.nestedScrollView = nestedScrollView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorNestedScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorNestedScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coordinator_nested_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorNestedScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The include root was null-checked above, so its absence is reported as R.id.app_bar. The
      // views inside it are resolved by CollapsingToolbarBinding.bind.
      CollapsingToolbarBinding binding_appBar = CollapsingToolbarBinding.bind(appBar);

      // Casting the root here means a root that is not a CoordinatorLayout throws
      // ClassCastException before content_container and nested_scroll_view are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.content_container;
      FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      return new CoordinatorNestedScrollBinding((CoordinatorLayout) rootView, binding_appBar,
          coordinatorLayout, contentContainer, nestedScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
