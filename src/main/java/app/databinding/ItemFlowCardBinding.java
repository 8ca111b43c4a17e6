/*
 * Binds a card item layout whose root is a CardView. inflate builds the view tree from
 * item_flow_card, optionally attaches it, and then hands it to bind. bind resolves the child views
 * by ID in a fixed order and throws naming the first ID that is absent. The constructor stores
 * every view in a generic field, then assigns a second set of aliased fields to the same objects,
 * so either name reaches the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Group;
import app.R;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFlowCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Flow flow;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ShapeableImageView photo;

  /**
   * Holds a binding for the info_section child rather than the view itself; it is built by
   * LabelPairBinding.bind during bind.
   */
  @NonNull
  public final LabelPairBinding inner;

  /**
   * Same object as the root: bind casts the root CardView into this field, so getRoot() and
   * cardAlt always return one instance.
   */
  @NonNull
  public final CardView cardAlt;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final AppCompatTextView badge1;

  @NonNull
  public final AppCompatTextView badge2;

  @NonNull
  public final TextView label9;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  // Names BrandPnrViewHolder uses for these views.
  public final TextView tvStation;
  public final TextView tvDeparture;
  public final TextView tvHalt;
  public final TextView tvMinAmount;
  public final TextView tvMinAmount2;
  public final TextView tvOrderBy;
  public final TextView tvTimeText;
  public final TextView tvTime;
  public final TextView tvRatingCount;
  public final TextView tvSpeciality;
  public final TextView tvTopDiscount;
  public final AppCompatTextView tvPrepaid;
  /**
   * Alias of group, the Group found under secondary_group.
   */
  public final Group gOrderBy;
  public final ImageView ivDiscount;
  public final ImageView ivSpeciality;
  public final View vSeparator;

  private ItemFlowCardBinding(@NonNull CardView rootView, @NonNull Flow flow,
      @NonNull Group group, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ShapeableImageView photo, @NonNull LabelPairBinding inner,
      @NonNull CardView cardAlt, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView label8,
      @NonNull AppCompatTextView badge1, @NonNull AppCompatTextView badge2,
      @NonNull TextView label9, @NonNull TextView label10, @NonNull TextView label11,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3) {
    this.rootView = rootView;
    this.flow = flow;
    this.group = group;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.photo = photo;
    this.inner = inner;
    this.cardAlt = cardAlt;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.badge1 = badge1;
    this.badge2 = badge2;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    // Each alias copies a reference, not a view. For example, tvHalt and label3 both point at the
    // view with ID category_text, and tvTime and label8 both point at rating_text.
    this.tvStation = label1;
    this.tvDeparture = label2;
    this.tvHalt = label3;
    this.tvMinAmount = label4;
    this.tvMinAmount2 = label5;
    this.tvOrderBy = label6;
    this.tvTimeText = label7;
    this.tvTime = label8;
    this.tvRatingCount = label9;
    this.tvSpeciality = label10;
    this.tvTopDiscount = label11;
    this.tvPrepaid = badge1;
    this.gOrderBy = group;
    this.ivDiscount = icon1;
    this.ivSpeciality = icon2;
    // vSeparator reaches the divider1 view; divider2 and divider3 have no second name.
    this.vSeparator = divider1;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the root gets layout params from parent without being
    // added, then adds it by hand only when asked. If attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_flow_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the exception is thrown after the root
    // is already in parent.
    return bind(root);
  }

  @NonNull
  public static ItemFlowCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; after a break it identifies the first required child
    // that was not found.
    int id;
    missingId: {
      id = R.id.bottom_flow;
      Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.secondary_group;
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      // The logo_image view is stored as photo. Field names here often differ from the IDs, so
      // check the ID in bind before changing what a field is used for.
      id = R.id.logo_image;
      ShapeableImageView photo = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.info_section;
      View inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }
      // The info_section view is wrapped only after it is found. An exception from
      // LabelPairBinding.bind leaves this method before label1 and the later IDs are checked.
      LabelPairBinding binding_inner = LabelPairBinding.bind(inner);

      // No lookup for this field: the root itself is reused, and the cast throws
      // ClassCastException if the root is not a CardView.
      CardView cardAlt = (CardView) rootView;

      id = R.id.label1;
      TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // label3 comes from category_text, not from an ID named label3. Likewise label7, label8 and
      // label9 come from description_text, rating_text and tag.
      id = R.id.category_text;
      TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView label7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView label8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = R.id.badge1;
      AppCompatTextView badge1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (badge1 == null) {
        break missingId;
      }

      // badge2 is read from the ID extra and must be an AppCompatTextView, or the cast throws
      // ClassCastException.
      id = R.id.extra;
      AppCompatTextView badge2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (badge2 == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView label9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = R.id.label10;
      TextView label10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = R.id.label11;
      TextView label11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.tb_divider;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // This root cast repeats the one made for cardAlt, so both arguments are the same object.
      return new ItemFlowCardBinding((CardView) rootView, flow, group, icon1, icon2, photo,
          binding_inner, cardAlt, label1, label2, label3, label4, label5, label6, label7, label8,
          badge1, badge2, label9, label10, label11, divider1, divider2, divider3);
    }
    // Runs only after a break. getResourceName turns the last ID tried into a package:type/entry
    // name for the message; for example, it names tb_divider when every other child was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
