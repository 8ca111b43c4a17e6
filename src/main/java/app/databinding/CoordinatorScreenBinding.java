/*
 * Inflates or binds the menu screen layout and exposes its views, three of them wrapped in their
 * own bindings. inflate always inflates unattached, adds the root to the parent itself when asked,
 * then hands the root to bind. bind finds nine children in order and throws at the first missing
 * one, naming its resource. The app bar, the cart bar and the sheet are found as plain views and
 * passed to DetailHeaderBinding, DialogBinding and PnrSheetBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.R;

/**
 * coordinator_screen: the menu screen. Its header (detail_header) and its outlet block
 * (item_group, bound by ItemGroupBinding on the root) come from their own layouts; listState is
 * the cart bar, emptyState the PNR sheet.
 */
public final class CoordinatorScreenBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout layout;

  @NonNull
  public final DetailHeaderBinding toolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView clEmptyState;

  @NonNull
  public final DialogBinding listState;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final LottieAnimationView lavBeacon;

  @NonNull
  public final ExtendedFloatingActionButton fabMenuJumpList;

  @NonNull
  public final PnrSheetBinding emptyState;

  private CoordinatorScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DetailHeaderBinding toolbar, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView recyclerView, @NonNull TextView clEmptyState,
      @NonNull DialogBinding listState, @NonNull ImageView actionButton,
      @NonNull LottieAnimationView lavBeacon, @NonNull ExtendedFloatingActionButton fabMenuJumpList,
      @NonNull PnrSheetBinding emptyState) {
    this.rootView = rootView;
    // layout and rootView are the same object, so getRoot() and layout return one view.
    this.layout = rootView;
    this.toolbar = toolbar;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.clEmptyState = clEmptyState;
    this.listState = listState;
    this.actionButton = actionButton;
    this.lavBeacon = lavBeacon;
    this.fabMenuJumpList = fabMenuJumpList;
    this.emptyState = emptyState;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root rather than the
    // parent, which bind needs. Attaching is done by hand below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.coordinator_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu_app_bar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, so DetailHeaderBinding.bind runs before the
      // remaining ids here are checked.
      DetailHeaderBinding binding_toolbar = DetailHeaderBinding.bind(toolbar);

      id = R.id.menu_swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.menu_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.menu_empty_state;
      TextView clEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyState == null) {
        break missingId;
      }

      id = R.id.menu_cart_bar;
      View listState = ViewBindings.findChildViewById(rootView, id);
      if (listState == null) {
        break missingId;
      }
      // Likewise, the cart bar's own binding is built here, before the back button and the later
      // views are looked up.
      DialogBinding binding_listState = DialogBinding.bind(listState);

      id = R.id.menu_back;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.menu_search_beacon;
      LottieAnimationView lavBeacon = ViewBindings.findChildViewById(rootView, id);
      if (lavBeacon == null) {
        break missingId;
      }

      id = R.id.fab_menu_jump_list;
      ExtendedFloatingActionButton fabMenuJumpList = ViewBindings.findChildViewById(rootView, id);
      if (fabMenuJumpList == null) {
        break missingId;
      }

      id = R.id.pnr_sheet;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // PnrSheetBinding.bind runs last, inside this constructor call, after every id has been
      // found.
      return new CoordinatorScreenBinding((CoordinatorLayout) rootView, binding_toolbar,
          swipeRefresh, recyclerView, clEmptyState, binding_listState, actionButton, lavBeacon,
          fabMenuJumpList, PnrSheetBinding.bind(emptyState));
    }
    // This line is reached only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
