/*
 * Binds a collapsing app bar that holds three images, three row layouts, a recycler list, title
 * and subtitle texts and an embedded toolbar section. bind searches the given root for each id in
 * a fixed order and wraps the toolbar view in its own ToolbarGroupBinding. Only after every lookup
 * succeeds does it cast the root to AppBarLayout and build the object. getRoot returns that app
 * bar, and every other field is a final reference set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import app.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsingListBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final RecyclerView listView;

  /**
   * Nested binding for the view with the toolbar id; its own fields come from
   * ToolbarGroupBinding.bind, not from this class.
   */
  @NonNull
  public final ToolbarGroupBinding toolbarSection;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views exactly as bind found them and does no checks, so it relies on bind having
   * rejected every null lookup.
   */
  private CollapsingListBinding(@NonNull AppBarLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView bannerImage,
      @NonNull ImageView headerImage, @NonNull ImageView logoImage,
      @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
      @NonNull LinearLayout thirdRow, @NonNull RecyclerView listView,
      @NonNull ToolbarGroupBinding toolbarSection, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.bannerImage = bannerImage;
    this.headerImage = headerImage;
    this.logoImage = logoImage;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.listView = listView;
    this.toolbarSection = toolbarSection;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsingListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block and skips the return, and id keeps the value of the
    // failed step. For example, if the second row is missing, the message ends with the resource
    // name for second_row, and the ids after it are never checked.
    missingId: {
      id = R.id.collapsing_toolbar;
      // A child found under the id but of another type fails the cast with ClassCastException
      // instead of reaching the missing-view error.
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.banner_image;
      ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.first_row;
      LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.second_row;
      LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.third_row;
      LinearLayout thirdRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.collapsing_list_list_view;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarSectionView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSectionView == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found. If the nested bind throws, that exception
      // leaves this method at once and the subtitle and title lookups never run.
      ToolbarGroupBinding toolbarSection = ToolbarGroupBinding.bind(toolbarSectionView);

      id = R.id.collapsing_list_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.collapsing_list_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not an AppBarLayout is detected only after
      // every child was found.
      return new CollapsingListBinding((AppBarLayout) rootView, collapsingToolbar, bannerImage,
          headerImage, logoImage, firstRow, secondRow, thirdRow, listView, toolbarSection,
          subtitleText, titleText);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message, and a
    // NullPointerException is the failure type used for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
