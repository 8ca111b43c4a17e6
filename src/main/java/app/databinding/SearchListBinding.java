/*
 * Binds a ConstraintLayout screen with a SearchView, a RecyclerView, a ScrollView, two images,
 * three text views and a plain View stored as divider. inflate builds it from R.layout.search_list
 * and calls bind, and bind can also take a hierarchy inflated elsewhere. bind resolves each child
 * by ID in a fixed order. It returns a binding with all fields set, or throws, naming the first ID
 * it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.R;
import androidx.viewbinding.ViewBindings;

public final class SearchListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView titleView;

  /**
   * This field is typed only as View, so a view of any class with this ID is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Arguments map by position: addSymbol becomes firstImage, coinSymbol becomes secondImage,
   * emptyPage becomes scrollView, textBlack becomes footerView and textPrefix becomes titleView.
   */
  private SearchListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addSymbol,
      @NonNull ImageView coinSymbol, @NonNull ScrollView emptyPage,
      @NonNull RecyclerView listDetail, @NonNull SearchView searchDetail,
      @NonNull TextView subtitleView, @NonNull TextView textBlack, @NonNull TextView textPrefix,
      @NonNull View viewDetail) {
    this.rootView = rootView;
    this.firstImage = addSymbol;
    this.listView = listDetail;
    this.scrollView = emptyPage;
    this.subtitleView = subtitleView;
    this.secondImage = coinSymbol;
    this.footerView = textBlack;
    this.searchView = searchDetail;
    this.titleView = textPrefix;
    this.divider = viewDetail;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root for bind to cast. Attaching happens
    // below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast on the success path requires a ConstraintLayout root. Each child must also match the
   * type it is assigned to; for example, list_view must be a RecyclerView.
   */
  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // Keeps the ID of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.logo;
      ImageView addSymbol = ViewBindings.findChildViewById(rootView, id);
      if (addSymbol == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView coinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (coinSymbol == null) {
        break missingId;
      }

      id = R.id.search_list_scroll_view;
      ScrollView emptyPage = ViewBindings.findChildViewById(rootView, id);
      if (emptyPage == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listDetail = ViewBindings.findChildViewById(rootView, id);
      if (listDetail == null) {
        break missingId;
      }

      // This SearchView is the androidx.appcompat class, so a platform android.widget.SearchView
      // with this ID would fail the cast on assignment.
      id = R.id.search_view;
      SearchView searchDetail = ViewBindings.findChildViewById(rootView, id);
      if (searchDetail == null) {
        break missingId;
      }

      id = R.id.search_list_subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.item_summary_subtitle_text;
      TextView textBlack = ViewBindings.findChildViewById(rootView, id);
      if (textBlack == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView textPrefix = ViewBindings.findChildViewById(rootView, id);
      if (textPrefix == null) {
        break missingId;
      }

      id = R.id.tb_divider;
      View viewDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDetail == null) {
        break missingId;
      }

      return new SearchListBinding((ConstraintLayout) rootView, addSymbol, coinSymbol, emptyPage,
          listDetail, searchDetail, subtitleView, textBlack, textPrefix, viewDetail);
    }
    // The message names the first absent view in lookup order. For example, a missing tb_divider
    // is reported only when all eight earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
