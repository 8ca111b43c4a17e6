/*
 * Binds item_card, a MaterialCardView root, and exposes twenty-one child and helper references.
 * These include ConstraintLayout helpers (a Barrier and two Flows) and several plain Views used as
 * dividers. bind walks the ids in a fixed order and throws naming the first absent one, while
 * inflate creates the tree and hands it to bind. A second set of fields gives alternate names to
 * twelve of those same objects. The two names for a view always refer to one instance, so changes
 * made through either name are visible through both.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Looked up by right_barrier, the first id checked.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView label;

  /**
   * The same object as the root returned by getRoot; it is not looked up by id.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Bound from div2, with vDivider as an alias.
   */
  @NonNull
  public final View divider;

  /**
   * Bound from the separator id, with vDivider2 as an alias.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final Flow startFlow;

  @NonNull
  public final Flow endFlow;

  @NonNull
  public final ImageView icon;

  /**
   * A LinearLayout found by the board id, with parentTerms as another name for it.
   */
  @NonNull
  public final LinearLayout footer;

  /**
   * Found by the subtitle id and also exposed as btnApply, which is typed TextView. Listeners or
   * text set through either name land on this one view.
   */
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView caption;

  /**
   * amount, date, status, extra and tag are also reachable as tvUptoAmt, tvOrderAbove,
   * tvSuggestion, tvApplied and tvPrepaid respectively.
   */
  @NonNull
  public final TextView amount;

  /**
   * Backed by the badge1 id.
   */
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

  /**
   * dividerTop is the only one of the three divider views with an alias, dotSeparator2.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  // Names PromotionViewHolder uses for these views.
  public final ImageView ivDiscount;
  public final View vDivider;
  public final View vDivider2;
  public final View dotSeparator2;
  public final TextView tvUptoAmt;
  public final TextView tvOrderAbove;
  public final TextView tvSuggestion;
  public final TextView tvApplied;
  public final TextView tvPrepaid;
  public final TextView tvViewDetails;
  public final TextView btnApply;
  public final LinearLayout parentTerms;

  private ItemCardBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
      @NonNull TextView label, @NonNull MaterialCardView card,
      @NonNull ConstraintLayout container, @NonNull View divider, @NonNull View separator,
      @NonNull Flow startFlow, @NonNull Flow endFlow, @NonNull ImageView icon,
      @NonNull LinearLayout footer, @NonNull TextView subtitle, @NonNull TextView caption,
      @NonNull TextView amount, @NonNull TextView date, @NonNull TextView status,
      @NonNull TextView note, @NonNull TextView extra, @NonNull TextView tag,
      @NonNull View dividerTop, @NonNull View dividerMiddle, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.label = label;
    this.card = card;
    this.container = container;
    this.divider = divider;
    this.separator = separator;
    this.startFlow = startFlow;
    this.endFlow = endFlow;
    this.icon = icon;
    this.footer = footer;
    this.subtitle = subtitle;
    this.caption = caption;
    this.amount = amount;
    this.date = date;
    this.status = status;
    this.note = note;
    this.extra = extra;
    this.tag = tag;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    // The alias assignments read only constructor parameters, so their order has no effect. Each
    // alias is non-null because its source parameter is, even though these fields carry no
    // @NonNull.
    this.ivDiscount = icon;
    this.vDivider = divider;
    this.vDivider2 = separator;
    this.dotSeparator2 = dividerTop;
    this.tvUptoAmt = amount;
    this.tvOrderAbove = date;
    this.tvSuggestion = status;
    this.tvApplied = extra;
    this.tvPrepaid = tag;
    // tvViewDetails points at label, the item_card_label view, not at a separate view.
    this.tvViewDetails = label;
    this.btnApply = subtitle;
    this.parentTerms = footer;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. A null
   * parent with false returns a detached card.
   */
  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The walk runs from right_barrier through the three divider ids and stops at the first null
    // lookup, so a layout missing several children reports the earliest one in this sequence.
    missingId: {
      id = R.id.right_barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.item_card_label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast comes after the barrier and label lookups. If either of those is missing, its
      // NullPointerException is thrown first; otherwise a root that is not a card fails here with
      // ClassCastException.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.item_card_container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.div2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.start_flow;
      Flow startFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (startFlow == null) {
        break missingId;
      }

      id = R.id.end_flow;
      Flow endFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (endFlow == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.board;
      LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv19;
      TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.badge1;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView note = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.item_card_extra;
      TextView extra = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.item_card_tag;
      TextView tag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.item_card_divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.divider_middle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.item_card_divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // rootView and card receive the same object, and all twenty lookups have succeeded by this
      // point.
      return new ItemCardBinding((MaterialCardView) rootView, barrier, label, card, container,
          divider, separator, startFlow, endFlow, icon, footer, subtitle, caption, amount, date,
          status, note, extra, tag, dividerTop, dividerMiddle, dividerBottom);
    }
    // id names the failing lookup. For example, it is tv6 if every view up to badge1 and status
    // was found but tv6 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
