/*
 * Binds a group item tree from an existing view. It exposes layout helpers (a Barrier, two Flows,
 * a Group and a Guideline), two ConstraintLayout sections, an icon, nine text views, two dividers
 * and a nested LabelPairBinding for the info section. bind is the only way to build it. It walks
 * the ids in a fixed order, delegates the info_section subtree to LabelPairBinding.bind, and
 * throws naming the first id that is missing. The root is stored as a plain View with no cast, so
 * any view type can serve as the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class ItemGroupBinding {
  /**
   * Typed as View rather than a concrete layout class, because bind never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * content and footer are the layout_top and layout_middle sections respectively.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout footer;

  /**
   * Backed by bottom_flow, while endFlow uses item_group_end_flow.
   */
  @NonNull
  public final Flow startFlow;

  @NonNull
  public final Flow endFlow;

  /**
   * The Group from secondary_group. A ConstraintLayout Group applies its visibility to all its
   * referenced views, so toggling it shows or hides them together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon;

  /**
   * A nested binding built from the info_section view, so header's own children come from
   * LabelPairBinding rather than from lookups here.
   */
  @NonNull
  public final LabelPairBinding header;

  /**
   * title, subtitle, amount and status come from category_text, count_text, description_text and
   * rating_text respectively.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView extra;

  @NonNull
  public final TextView tag;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  private ItemGroupBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout footer,
      @NonNull Flow startFlow, @NonNull Flow endFlow, @NonNull Group group,
      @NonNull Guideline guideline, @NonNull ImageView icon, @NonNull LabelPairBinding header,
      @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView caption,
      @NonNull TextView amount, @NonNull TextView date, @NonNull TextView status,
      @NonNull TextView note, @NonNull TextView extra, @NonNull TextView tag,
      @NonNull View dividerTop, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.content = content;
    this.footer = footer;
    this.startFlow = startFlow;
    this.endFlow = endFlow;
    this.group = group;
    this.guideline = guideline;
    this.icon = icon;
    this.header = header;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
    this.amount = amount;
    this.date = date;
    this.status = status;
    this.note = note;
    this.extra = extra;
    this.tag = tag;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  /**
   * The sequence checks barrier_header first and item_group_divider_bottom last, so a layout
   * missing several children reports the earliest one in that order.
   */
  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier_header;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_middle;
      ConstraintLayout footer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.bottom_flow;
      Flow startFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (startFlow == null) {
        break missingId;
      }

      id = R.id.item_group_end_flow;
      Flow endFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (endFlow == null) {
        break missingId;
      }

      id = R.id.secondary_group;
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_section;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs right after the info_section lookup and before category_text, so a failure inside the
      // nested bind surfaces before any later id here is checked.
      LabelPairBinding binding_header = LabelPairBinding.bind(header);

      id = R.id.category_text;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView amount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.extra;
      TextView extra = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.item_group_divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // rootView is passed through uncast, so no ClassCastException is possible in this method;
      // only a missing id can make it fail.
      return new ItemGroupBinding(rootView, barrier, content, footer, startFlow, endFlow, group,
          guideline, icon, binding_header, title, subtitle, caption, amount, date, status, note,
          extra, tag, dividerTop, dividerBottom);
    }
    // id is whichever of the twenty lookups returned null first. For example, it is the note id if
    // everything through rating_text was found but note was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
