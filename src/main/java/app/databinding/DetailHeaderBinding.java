/*
 * Binds the views of a detail header laid out inside an AppBarLayout. bind resolves thirteen child
 * views by resource ID, wraps one of them in a nested ToolbarHeaderBinding, and stores them all in
 * final fields. Lookups run in a fixed order and stop at the first absent ID, which is then
 * reported in a NullPointerException. Callers keep the returned instance and read views from its
 * fields instead of repeating findViewById calls; getRoot returns the AppBarLayout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import app.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class DetailHeaderBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ChipGroup tagGroup;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final Group headerGroup;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final View separator;

  /**
   * Holds a nested binding, not the raw view: the child with ID toolbar is passed to
   * ToolbarHeaderBinding.bind and the result is kept here.
   */
  @NonNull
  public final ToolbarHeaderBinding footer;

  @NonNull
  public final MaterialTextView caption;

  @NonNull
  public final View bottomDivider;

  private DetailHeaderBinding(@NonNull AppBarLayout rootView, @NonNull Barrier barrier,
      @NonNull ChipGroup tagGroup, @NonNull ConstraintLayout container,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull View divider,
      @NonNull Group headerGroup, @NonNull ShapeableImageView avatar,
      @NonNull ShapeableImageView cover, @NonNull RecyclerView list, @NonNull View separator,
      @NonNull ToolbarHeaderBinding footer, @NonNull MaterialTextView caption,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.tagGroup = tagGroup;
    this.container = container;
    this.collapsingToolbar = collapsingToolbar;
    this.divider = divider;
    this.headerGroup = headerGroup;
    this.avatar = avatar;
    this.cover = cover;
    this.list = list;
    this.separator = separator;
    this.footer = footer;
    this.caption = caption;
    this.bottomDivider = bottomDivider;
  }

  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailHeaderBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a break leaves the labeled block, it still holds the ID
    // that failed.
    int id;
    missingId: {
      // The order of these lookups decides which ID the exception names when several are absent.
      // For example, if both tag_group and caption are missing, only tag_group is reported,
      // because the search stops there.
      id = R.id.detail_header_barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.tag_group;
      ChipGroup tagGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.div1;
      // No cast is made here, so a view of any type with this ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.detail_header_header_group;
      Group headerGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cover;
      ShapeableImageView cover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.coordinator_recycler_recycler_view;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.divider_first;
      // The field is named separator, but the view it holds is found under divider_first.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // Runs only after the footer view was found. Any exception from the nested bind leaves this
      // method before caption and tb_divider are checked.
      ToolbarHeaderBinding binding_footer = ToolbarHeaderBinding.bind(footer);

      id = R.id.caption;
      MaterialTextView caption = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.tb_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so rootView must itself be an AppBarLayout.
      // Otherwise this line throws ClassCastException after every child was found.
      return new DetailHeaderBinding((AppBarLayout) rootView, barrier, tagGroup, container,
          collapsingToolbar, divider, headerGroup, avatar, cover, list, separator, binding_footer,
          caption, bottomDivider);
    }
    // getResourceName maps the failed ID to its package:type/entry name for the message. For
    // example, a missing caption view gives a message ending in that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
