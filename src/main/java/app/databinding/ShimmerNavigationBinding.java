/*
 * Binds the shimmer_navigation screen: a ConstraintLayout root containing a ShimmerFrameLayout, a
 * FrameLayout content container and a BottomNavigationView. inflate creates the layout and bind
 * finds the three children by id in that order, throwing a NullPointerException that names the
 * first missing one. rootLayout is the root itself, so it needs no lookup and cannot be missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalsaro.fot.R;

/**
 * The main screen: a shimmer placeholder over the tab content, and the bottom tabs.
 */
public final class ShimmerNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, assigned in the constructor; it gives callers public field access to
   * the root besides getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  private ShimmerNavigationBinding(@NonNull ConstraintLayout rootView, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull FrameLayout contentContainer, @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.shimmerLayout = shimmerLayout;
    this.contentContainer = contentContainer;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is used here only to produce layout parameters; the attach happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The root cast requires shimmer_navigation to have a ConstraintLayout root.
      return new ShimmerNavigationBinding((ConstraintLayout) rootView, shimmerLayout, contentContainer, bottomNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
