/*
 * Holds typed references to the views of the coordinator_page layout, so callers can reach them
 * without doing their own lookups. The inflate methods create R.layout.coordinator_page and pass
 * its root to bind. bind finds each required child by ID, binds the two nested layouts through
 * their own binding classes, and hands every reference to the private constructor. A binding is
 * built only when every lookup succeeds; the first missing ID stops bind with an exception that
 * names it. getRoot returns the root CoordinatorLayout, which is the view a caller places on
 * screen.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Instances do not change after construction: every field is final and set once in the
 * constructor, and each reference points into the view tree under getRoot.
 */
public final class CoordinatorPageBinding {
  /**
   * The inflated root; the same object is also exposed as coordinatorLayout, because bind casts
   * rootView to fill both.
   */
  private final CoordinatorLayout rootView;

  /**
   * Binding for the included app bar layout, built by CollapsibleToolbarBinding.bind on the view
   * found under R.id.app_bar, so the toolbar's own children are reached through this object rather
   * than through fields here.
   */
  public final CollapsibleToolbarBinding toolbarBinding;

  /**
   * Barriers, guidelines and groups are constraint helpers from the layout, but bind requires them
   * like any other view, so removing one of them from the XML makes bind throw.
   */
  public final Barrier barrierTop;

  public final Barrier barrierBottom;

  public final Barrier barrierStart;

  public final Barrier barrierEnd;

  public final Barrier barrierMiddle;

  public final Barrier barrierHeader;

  public final Barrier barrierFooter;

  public final Button primaryButton;

  public final Button secondaryButton;

  /**
   * Not a separate child view: bind fills it by casting rootView, so it is always the same object
   * that getRoot returns.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final ConstraintLayout constraintLayout;

  /**
   * Binding for the view under R.id.content_binding, produced by ItemImageTextBinding.bind, so
   * that layout's children are reached through this nested binding.
   */
  public final ItemImageTextBinding contentBinding;

  public final ConstraintLayout constraintContainer;

  public final EditText searchEditText;

  public final Group groupFirst;

  public final Group groupSecond;

  public final Group groupThird;

  public final Group groupFourth;

  public final Group groupFifth;

  public final Group groupSixth;

  public final Group groupSeventh;

  public final Group groupEighth;

  public final Group groupNinth;

  public final Guideline guidelineStart;

  public final Guideline guidelineEnd;

  /**
   * The image fields take their IDs from the layout, not from their names: imageFirst comes from
   * image_first, imageSecond from header_image, shapeableImage from cover and imageThird from
   * logo_image.
   */
  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final ShapeableImageView shapeableImage;

  public final ImageView imageThird;

  public final NestedScrollView scrollContent;

  public final ProgressBar progressIndicator;

  public final RecyclerView recyclerPrimary;

  public final RecyclerView recyclerSecondary;

  public final View dividerFirst;

  public final View dividerSecond;

  public final View dividerThird;

  public final View dividerFourth;

  public final View dividerFifth;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView secondaryText;

  /**
   * Filled from R.id.category_text; there is no value_text lookup in this class.
   */
  public final TextView valueText;

  public final TextView amountText;

  public final TextView statusText;

  public final TextView dateText;

  public final TextView timeText;

  public final TextView noteText;

  public final TextView detailText;

  public final TextView summaryText;

  public final TextView headerText;

  public final TextView footerText;

  /**
   * Filled from R.id.link_text, while linkText below comes from the separate ID
   * coordinator_page_link_text, so these two fields reference different views.
   */
  public final TextView hintText;

  public final TextView errorText;

  public final TextView actionText;

  public final TextView captionText;

  public final TextView counterText;

  public final TextView badgeText;

  public final TextView priceText;

  public final TextView totalText;

  public final TextView fareText;

  public final TextView statusLabelText;

  public final TextView metaText;

  public final TextView moreText;

  public final TextView helperText;

  public final TextView linkText;

  public final TextView noticeText;

  public final TextView warningText;

  public final TextView codeText;

  /**
   * Filled from R.id.tv8.
   */
  public final TextView nameText;

  public final TextView lastText;

  public final View bottomDivider;

  public final View topDivider;

  /**
   * Private, so bind is the only way to create a binding; it stores each reference as given and
   * checks none of them, relying on bind having already rejected nulls.
   */
  private CoordinatorPageBinding(CoordinatorLayout rootView,
      CollapsibleToolbarBinding toolbarBinding, Barrier barrierTop,
      Barrier barrierBottom, Barrier barrierStart, Barrier barrierEnd,
      Barrier barrierMiddle, Barrier barrierHeader, Barrier barrierFooter,
      Button primaryButton, Button secondaryButton,
      CoordinatorLayout coordinatorLayout, ConstraintLayout constraintLayout,
      ItemImageTextBinding contentBinding, ConstraintLayout constraintContainer,
      EditText searchEditText, Group groupFirst, Group groupSecond,
      Group groupThird, Group groupFourth, Group groupFifth,
      Group groupSixth, Group groupSeventh, Group groupEighth,
      Group groupNinth, Guideline guidelineStart, Guideline guidelineEnd,
      ImageView imageFirst, ImageView imageSecond,
      ShapeableImageView shapeableImage, ImageView imageThird,
      NestedScrollView scrollContent, ProgressBar progressIndicator,
      RecyclerView recyclerPrimary, RecyclerView recyclerSecondary,
      View dividerFirst, View dividerSecond, View dividerThird,
      View dividerFourth, View dividerFifth,
      SwipeRefreshLayout refreshLayout, TextView titleText,
      TextView subtitleText, TextView secondaryText, TextView valueText,
      TextView amountText, TextView statusText, TextView dateText,
      TextView timeText, TextView noteText, TextView detailText,
      TextView summaryText, TextView headerText, TextView footerText,
      TextView hintText, TextView errorText, TextView actionText,
      TextView captionText, TextView counterText, TextView badgeText,
      TextView priceText, TextView totalText, TextView fareText,
      TextView statusLabelText, TextView metaText, TextView moreText,
      TextView helperText, TextView linkText, TextView noticeText,
      TextView warningText, TextView codeText, TextView nameText,
      TextView lastText, View bottomDivider, View topDivider) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.barrierTop = barrierTop;
    this.barrierBottom = barrierBottom;
    this.barrierStart = barrierStart;
    this.barrierEnd = barrierEnd;
    this.barrierMiddle = barrierMiddle;
    this.barrierHeader = barrierHeader;
    this.barrierFooter = barrierFooter;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.coordinatorLayout = coordinatorLayout;
    this.constraintLayout = constraintLayout;
    this.contentBinding = contentBinding;
    this.constraintContainer = constraintContainer;
    this.searchEditText = searchEditText;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.groupThird = groupThird;
    this.groupFourth = groupFourth;
    this.groupFifth = groupFifth;
    this.groupSixth = groupSixth;
    this.groupSeventh = groupSeventh;
    this.groupEighth = groupEighth;
    this.groupNinth = groupNinth;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.shapeableImage = shapeableImage;
    this.imageThird = imageThird;
    this.scrollContent = scrollContent;
    this.progressIndicator = progressIndicator;
    this.recyclerPrimary = recyclerPrimary;
    this.recyclerSecondary = recyclerSecondary;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
    this.dividerFourth = dividerFourth;
    this.dividerFifth = dividerFifth;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.secondaryText = secondaryText;
    this.valueText = valueText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.noteText = noteText;
    this.detailText = detailText;
    this.summaryText = summaryText;
    this.headerText = headerText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.actionText = actionText;
    this.captionText = captionText;
    this.counterText = counterText;
    this.badgeText = badgeText;
    this.priceText = priceText;
    this.totalText = totalText;
    this.fareText = fareText;
    this.statusLabelText = statusLabelText;
    this.metaText = metaText;
    this.moreText = moreText;
    this.helperText = helperText;
    this.linkText = linkText;
    this.noticeText = noticeText;
    this.warningText = warningText;
    this.codeText = codeText;
    this.nameText = nameText;
    this.lastText = lastText;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
  }

  /**
   * Returns the inflated root, the view to add to the screen; the child fields all live somewhere
   * beneath it.
   */
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent, LayoutInflater cannot turn the
   * root tag's layout attributes into layout params, so those take effect only once the view is
   * added to a container.
   */
  public static CoordinatorPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only so the root gets layout params that suit it.
   * attachToRoot is always false and the add is done explicitly, so bind always receives the
   * inflated root rather than the parent. With attachToParent true, parent must not be null.
   */
  public static CoordinatorPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // bind can also be called on a root inflated elsewhere, as long as that tree holds every ID
    // looked up below.
    View root = inflater.inflate(R.layout.coordinator_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  // Looks up every required child view; a missing one ends in an exception naming its ID.
  public static CoordinatorPageBinding bind(View rootView) {
    // Declared outside the labelled block so that after any break it still holds the ID whose
    // lookup failed, which the code after the block turns into the message.
    int id;
    // The labelled block serves as a forward jump: each failed lookup breaks out past the return,
    // and a run in which every lookup succeeds never reaches the throw because the block ends in
    // return.
    missingId: {
      // The app bar is looked up first and handed to its own binding class, whose bind may throw
      // for a view missing inside the app bar before any of the checks below run.
      id = R.id.app_bar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      CollapsibleToolbarBinding toolbarBinding = CollapsibleToolbarBinding.bind(appbar);
      id = R.id.barrier_top;
      // Each lookup is cast to the field's type; a view that exists under the ID but has another
      // class fails with ClassCastException rather than with the missing-view message.
      Barrier barrierTop = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }
      id = R.id.barrier_bottom;
      Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }
      id = R.id.barrier_start;
      Barrier barrierStart = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }
      id = R.id.barrier_end;
      Barrier barrierEnd = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }
      id = R.id.barrier_middle;
      Barrier barrierMiddle = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierMiddle == null) {
        break missingId;
      }
      id = R.id.barrier_header;
      Barrier barrierHeader = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierHeader == null) {
        break missingId;
      }
      id = R.id.barrier_footer;
      Barrier barrierFooter = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierFooter == null) {
        break missingId;
      }
      id = R.id.coordinator_page_primary_button;
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.secondary_button;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      // The root is cast here rather than looked up; if rootView is not a CoordinatorLayout, this
      // throws ClassCastException after the lookups above have already run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }
      id = R.id.content_binding;
      // Looked up as a plain View because it goes straight to ItemImageTextBinding.bind, which
      // does its own lookups and may throw for its own children.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      ItemImageTextBinding contentBinding = ItemImageTextBinding.bind(content);
      id = R.id.constraint_container;
      ConstraintLayout constraintContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }
      id = R.id.search_edit_text;
      EditText searchEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }
      id = R.id.group_first;
      Group groupFirst = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }
      id = R.id.group_second;
      Group groupSecond = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }
      id = R.id.group_third;
      Group groupThird = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupThird == null) {
        break missingId;
      }
      id = R.id.group_fourth;
      Group groupFourth = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupFourth == null) {
        break missingId;
      }
      id = R.id.group_fifth;
      Group groupFifth = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupFifth == null) {
        break missingId;
      }
      id = R.id.group_sixth;
      Group groupSixth = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupSixth == null) {
        break missingId;
      }
      id = R.id.group_seventh;
      Group groupSeventh = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupSeventh == null) {
        break missingId;
      }
      id = R.id.group_eighth;
      Group groupEighth = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupEighth == null) {
        break missingId;
      }
      id = R.id.group_ninth;
      Group groupNinth = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupNinth == null) {
        break missingId;
      }
      id = R.id.coordinator_page_guideline_start;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }
      id = R.id.coordinator_page_guideline_end;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }
      id = R.id.image_first;
      ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }
      id = R.id.header_image;
      ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }
      id = R.id.cover;
      ShapeableImageView shapeableImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (shapeableImage == null) {
        break missingId;
      }
      id = R.id.logo_image;
      ImageView imageThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }
      id = R.id.scroll_content;
      NestedScrollView scrollContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }
      id = R.id.progress_indicator;
      ProgressBar progressIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }
      id = R.id.recycler_primary;
      RecyclerView recyclerPrimary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrimary == null) {
        break missingId;
      }
      id = R.id.recycler_secondary;
      RecyclerView recyclerSecondary = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecondary == null) {
        break missingId;
      }
      id = R.id.divider_first;
      // Dividers are typed only as View, so any view class under these IDs is accepted; only a
      // missing view fails.
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }
      id = R.id.divider_second;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }
      id = R.id.divider_third;
      View dividerThird = ViewBindings.findChildViewById(rootView, id);
      if (dividerThird == null) {
        break missingId;
      }
      id = R.id.divider_fourth;
      View dividerFourth = ViewBindings.findChildViewById(rootView, id);
      if (dividerFourth == null) {
        break missingId;
      }
      id = R.id.divider_fifth;
      View dividerFifth = ViewBindings.findChildViewById(rootView, id);
      if (dividerFifth == null) {
        break missingId;
      }
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.coordinator_page_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.coordinator_page_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.secondary_text;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }
      id = R.id.category_text;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      id = R.id.amount_text;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      id = R.id.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = R.id.date_text;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      id = R.id.time_text;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }
      id = R.id.note_text;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }
      id = R.id.coordinator_page_detail_text;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }
      id = R.id.summary_text;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }
      id = R.id.header_text;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.coordinator_page_footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.link_text;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }
      id = R.id.coordinator_page_error_text;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      id = R.id.action_text;
      TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }
      id = R.id.caption_text;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }
      id = R.id.counter_text;
      TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }
      id = R.id.badge_text;
      TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }
      id = R.id.coordinator_page_price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      id = R.id.total_text;
      TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }
      id = R.id.fare_text;
      TextView fareText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fareText == null) {
        break missingId;
      }
      id = R.id.status_label_text;
      TextView statusLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusLabelText == null) {
        break missingId;
      }
      id = R.id.meta_text;
      TextView metaText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (metaText == null) {
        break missingId;
      }
      id = R.id.more_text;
      TextView moreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }
      id = R.id.helper_text;
      TextView helperText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }
      id = R.id.coordinator_page_link_text;
      TextView linkText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }
      id = R.id.notice_text;
      TextView noticeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }
      id = R.id.warning_text;
      TextView warningText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }
      id = R.id.code_text;
      TextView codeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }
      id = R.id.tv8;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.last_text;
      TextView lastText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastText == null) {
        break missingId;
      }
      id = R.id.coordinator_page_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }
      id = R.id.coordinator_page_top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The arguments must stay in the
      // constructor's parameter order; long runs of TextView parameters would accept a reordering
      // without a compile error and silently bind the wrong view to a field.
      return new CoordinatorPageBinding((CoordinatorLayout) rootView, toolbarBinding, barrierTop,
          barrierBottom, barrierStart, barrierEnd, barrierMiddle, barrierHeader, barrierFooter,
          primaryButton, secondaryButton, coordinatorLayout, constraintLayout, contentBinding,
          constraintContainer, searchEditText, groupFirst, groupSecond, groupThird, groupFourth,
          groupFifth, groupSixth, groupSeventh, groupEighth, groupNinth, guidelineStart,
          guidelineEnd, imageFirst, imageSecond, shapeableImage, imageThird, scrollContent,
          progressIndicator, recyclerPrimary, recyclerSecondary, dividerFirst, dividerSecond,
          dividerThird, dividerFourth, dividerFifth, refreshLayout, titleText, subtitleText,
          secondaryText, valueText, amountText, statusText, dateText, timeText, noteText, detailText,
          summaryText, headerText, footerText, hintText, errorText, actionText, captionText,
          counterText, badgeText, priceText, totalText, fareText, statusLabelText, metaText,
          moreText, helperText, linkText, noticeText, warningText, codeText, nameText, lastText,
          bottomDivider, topDivider);
    }
    // Reached only through a break, so id names the earliest lookup in this order that came back
    // null. For example, if group_third is absent, the app bar, barriers, buttons, layouts, search
    // field and the first two groups were found, id equals R.id.group_third, and the message ends
    // with that entry's full resource name in getResourceName's package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither inflate nor bind declares it; no view in this class
    // is optional, and a layout lacking any one of these IDs cannot be bound at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
