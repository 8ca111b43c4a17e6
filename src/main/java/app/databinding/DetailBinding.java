/*
 * Wraps the view tree inflated from R.layout.detail in an object whose final fields point straight
 * at its children. inflate builds the tree, optionally attaches it to a parent, and hands it to
 * bind. bind looks up each required child by resource ID, builds the nested bindings for the two
 * included layouts, and passes every result to the private constructor. The constructor stores
 * each view under its primary field and again under a second set of alias fields, so both names
 * reach the same object. If any child cannot be found, bind throws before a binding exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.R;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding never changes which views it refers to.
 */
public final class DetailBinding {
  /**
   * Holds the root passed to bind, cast to CoordinatorLayout; getRoot is the only way to read it.
   */
  @NonNull
  private final CoordinatorLayout rootView;
  /**
   * Nested binding built by IncludedTopBarBinding.bind from the child found under R.id.app_bar;
   * includedTopBar refers to this same object.
   */
  public final IncludedTopBarBinding includeTopBar;
  /**
   * No alias points at the barriers, yet both must still be present or bind throws.
   */
  public final Barrier leftBarrier;
  public final Barrier rightBarrier;
  public final Button btnFlat;
  public final Button btnOutlined;
  /**
   * The only button typed as MaterialButton. A plain Button under R.id.btn_tonal would fail the
   * cast with ClassCastException rather than the missing-view message.
   */
  public final MaterialButton btnTonal;
  public final Button btnUpdate;
  public final MaterialCardView card1;
  public final ConstraintLayout constraint1;
  /**
   * Looked up under R.id.bottom_layout rather than an ID matching its name, and exposed again as
   * clDiscount.
   */
  public final ConstraintLayout constraint2;
  public final ConstraintLayout constraint3;
  public final ConstraintLayout constraint4;
  public final TextView detailSubtitle;
  public final MaterialCardView detailCard;
  /**
   * Plain View fields need no cast, so any view type under R.id.div1 or R.id.div2 is accepted.
   */
  public final View div1;
  public final View div2;
  /**
   * Nested binding created from the child under R.id.include_detail_panel; includedPanel is this
   * same object.
   */
  public final ItemSummaryBinding includeDetailPanel;
  public final EditText input1;
  /**
   * The same EditText is reachable through three fields: input2, inputTwo and layoutTwo.
   */
  public final EditText input2;
  public final Group imageGroup1;
  /**
   * Found under R.id.group_second; gDeliveryFee is the same Group.
   */
  public final Group imageGroup2;
  /**
   * image1 and image2 come from R.id.icon1 and R.id.item_image_text_icon. image3, from
   * R.id.detail_image3, has no alias.
   */
  public final ImageView image1;
  public final ImageView image2;
  public final ImageView image3;
  public final LinearLayout listContainer;
  /**
   * Taken from R.id.scroll_content; like listContainer and recyclerView, it has no alias field.
   */
  public final NestedScrollView scrollView;
  public final RecyclerView recyclerView;
  /**
   * The dividers come from R.id.divider_first, divider_second and divider_third. divider_first is
   * also the ID ItemRowBinding reads for its div1.
   */
  public final View tbDivider1;
  public final View tbDivider2;
  public final View tbDivider3;
  /**
   * The number in a tv field does not always match its ID. For example, tv2 comes from
   * R.id.detail_tv2, tv5 from R.id.helper_text, and tv7 from R.id.tv5, so check bind before
   * assuming which layout view a field holds.
   */
  public final TextView tv1;
  public final TextView tv10;
  public final TextView tv11;
  public final TextView tv12;
  public final TextView tv13;
  public final TextView tv14;
  public final TextView tv15;
  public final TextView tv16;
  public final TextView tv17;
  /**
   * tv18 through tv23 receive no alias, so callers reach them only by these names.
   */
  public final TextView tv18;
  public final TextView tv19;
  public final TextView tv2;
  public final TextView tv20;
  public final TextView tv21;
  public final TextView tv22;
  public final TextView tv23;
  public final TextView tv3;
  public final TextView tv4;
  public final TextView tv5;
  public final TextView tv6;
  public final TextView tv7;
  public final TextView tv8;
  public final TextView tv9;

  // The names CartFragment uses for these views.
  public final IncludedTopBarBinding includedTopBar;
  /**
   * Same ItemSummaryBinding object as includeDetailPanel.
   */
  public final ItemSummaryBinding includedPanel;
  public final EditText etAltNumber;
  public final EditText inputTwo;
  /**
   * Typed as View although it holds the EditText from input2. Code using this name sees only the
   * View API unless it casts.
   */
  public final View layoutTwo;
  /**
   * btnCouponApply, btnCouponRemove and thirdButton refer to btnFlat, btnOutlined and btnUpdate
   * respectively.
   */
  public final Button btnCouponApply;
  public final Button btnCouponRemove;
  public final Button thirdButton;
  public final MaterialButton materialButton;
  /**
   * deliveryInfo is detailCard, and cardCoupon is card1.
   */
  public final MaterialCardView deliveryInfo;
  public final MaterialCardView cardCoupon;
  public final ConstraintLayout clDiscount;
  public final Group gCart;
  public final Group gDeliveryFee;
  public final ImageView imageOne;
  public final ImageView imageTwo;
  /**
   * tvTerms through tvTotalPayable alias tv1 through tv5 in order. So tvTotalPayable is tv5, which
   * bind found under R.id.helper_text.
   */
  public final TextView tvTerms;
  public final TextView tvCouponInfo;
  public final TextView tvOriginalTotal;
  public final TextView tvAppliedDiscountTop;
  public final TextView tvTotalPayable;
  public final TextView titleText;
  /**
   * The label fields alias tv7 through tv17 in order, while their own numbers skip. For example,
   * label1 is tv7 (found under R.id.tv5) and label4 is tv9 (found under R.id.tv9).
   */
  public final TextView label1;
  public final TextView label2;
  public final TextView label4;
  public final TextView label5;
  public final TextView label8;
  public final TextView label9;
  public final TextView label10;
  public final TextView label11;
  public final TextView label13;
  public final TextView label15;
  public final TextView label17;

  /**
   * Arguments are positional and many share a type. Swapping two TextView parameters here or in
   * the call inside bind would still compile, but would bind each name to the wrong view.
   */
  private DetailBinding(CoordinatorLayout rootView, IncludedTopBarBinding includeTopBar,
      Barrier leftBarrier, Barrier rightBarrier, Button btnFlat, Button btnOutlined,
      MaterialButton btnTonal, Button btnUpdate, MaterialCardView card1,
      ConstraintLayout constraint1, ConstraintLayout constraint2, ConstraintLayout constraint3,
      ConstraintLayout constraint4, TextView detailSubtitle, MaterialCardView detailCard,
      View div1, View div2, ItemSummaryBinding includeDetailPanel, EditText input1,
      EditText input2, Group imageGroup1, Group imageGroup2, ImageView image1, ImageView image2,
      ImageView image3, LinearLayout listContainer, NestedScrollView scrollView,
      RecyclerView recyclerView, View tbDivider1, View tbDivider2, View tbDivider3, TextView tv1,
      TextView tv10, TextView tv11, TextView tv12, TextView tv13, TextView tv14, TextView tv15,
      TextView tv16, TextView tv17, TextView tv18, TextView tv19, TextView tv2, TextView tv20,
      TextView tv21, TextView tv22, TextView tv23, TextView tv3, TextView tv4, TextView tv5,
      TextView tv6, TextView tv7, TextView tv8, TextView tv9) {
    this.rootView = rootView;
    this.includeTopBar = includeTopBar;
    this.leftBarrier = leftBarrier;
    this.rightBarrier = rightBarrier;
    this.btnFlat = btnFlat;
    this.btnOutlined = btnOutlined;
    this.btnTonal = btnTonal;
    this.btnUpdate = btnUpdate;
    this.card1 = card1;
    this.constraint1 = constraint1;
    this.constraint2 = constraint2;
    this.constraint3 = constraint3;
    this.constraint4 = constraint4;
    this.detailSubtitle = detailSubtitle;
    this.detailCard = detailCard;
    this.div1 = div1;
    this.div2 = div2;
    this.includeDetailPanel = includeDetailPanel;
    this.input1 = input1;
    this.input2 = input2;
    this.imageGroup1 = imageGroup1;
    this.imageGroup2 = imageGroup2;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.listContainer = listContainer;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.tbDivider1 = tbDivider1;
    this.tbDivider2 = tbDivider2;
    this.tbDivider3 = tbDivider3;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv15 = tv15;
    this.tv16 = tv16;
    this.tv17 = tv17;
    this.tv18 = tv18;
    this.tv19 = tv19;
    this.tv2 = tv2;
    this.tv20 = tv20;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv23 = tv23;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    // Aliases are plain reference copies of the parameters, so a change made to the view through
    // either name, such as setting text, shows through both.
    this.includedTopBar = includeTopBar;
    this.includedPanel = includeDetailPanel;
    this.etAltNumber = input1;
    this.inputTwo = input2;
    this.layoutTwo = input2;
    this.btnCouponApply = btnFlat;
    this.btnCouponRemove = btnOutlined;
    this.thirdButton = btnUpdate;
    this.materialButton = btnTonal;
    this.deliveryInfo = detailCard;
    this.cardCoupon = card1;
    this.clDiscount = constraint2;
    this.gCart = imageGroup1;
    this.gDeliveryFee = imageGroup2;
    this.imageOne = image1;
    this.imageTwo = image2;
    this.tvTerms = tv1;
    this.tvCouponInfo = tv2;
    this.tvOriginalTotal = tv3;
    this.tvAppliedDiscountTop = tv4;
    this.tvTotalPayable = tv5;
    this.titleText = tv6;
    this.label1 = tv7;
    this.label2 = tv8;
    this.label4 = tv9;
    this.label5 = tv10;
    this.label8 = tv11;
    this.label9 = tv12;
    this.label10 = tv13;
    this.label11 = tv14;
    this.label13 = tv15;
    this.label15 = tv16;
    this.label17 = tv17;
  }

  /**
   * Returns the same root view that bind received.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With z true and a null viewGroup, addView throws NullPointerException, so attaching needs a
   * real parent.
   */
  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup viewGroup, boolean z) {
    // Inflating against viewGroup with attachToRoot false lets the parent supply layout parameters
    // while leaving attachment to the z flag.
    View view = layoutInflater.inflate(R.layout.detail, viewGroup, false);
    // The view is added before bind runs, so if bind throws, the inflated tree stays attached to
    // viewGroup.
    if (z) {
      viewGroup.addView(view);
    }
    return bind(view);
  }

  /**
   * view must be the root of R.layout.detail. It is cast to CoordinatorLayout only after every
   * child is found, so a wrong root type fails with ClassCastException once all lookups have
   * succeeded.
   */
  @NonNull
  public static DetailBinding bind(@NonNull View view) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Each break leaves the labeled block and falls through to the throw, with id still holding
    // the ID that failed. The success path returns from inside the block, so the code after it
    // runs only on failure.
    missingId: {
      // Lookups run in the order written, which is ascending ID order, not field-name order. If
      // tv2 and tv9 were both absent, the message would name tv2's resource because it is checked
      // first.
      id = R.id.app_bar;
      // For an include, this lookup finds the included layout's root by the include's ID, and that
      // root is then passed to the nested binding class.
      View includedTopBar = ViewBindings.findChildViewById(view, id);
      if (includedTopBar == null) {
        break missingId;
      }
      // The nested binding is built right away, so if IncludedTopBarBinding.bind throws, that
      // happens before siblings such as left_barrier are checked.
      IncludedTopBarBinding binding_includedTopBar = IncludedTopBarBinding.bind(includedTopBar);
      id = R.id.left_barrier;
      Barrier leftBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
      if (leftBarrier == null) {
        break missingId;
      }

      id = R.id.right_barrier;
      Barrier rightBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
      if (rightBarrier == null) {
        break missingId;
      }

      id = R.id.btn_flat;
      Button btnFlat = (Button) ViewBindings.findChildViewById(view, id);
      if (btnFlat == null) {
        break missingId;
      }

      id = R.id.btn_outlined;
      Button btnOutlined = (Button) ViewBindings.findChildViewById(view, id);
      if (btnOutlined == null) {
        break missingId;
      }

      id = R.id.btn_tonal;
      MaterialButton btnTonal = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (btnTonal == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = (Button) ViewBindings.findChildViewById(view, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.card1;
      MaterialCardView card1 = (MaterialCardView) ViewBindings.findChildViewById(view, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.constraint1;
      ConstraintLayout constraint1 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (constraint1 == null) {
        break missingId;
      }

      // Only this line links bottom_layout to constraint2, so renaming either the ID or the field
      // leaves the other untouched.
      id = R.id.bottom_layout;
      ConstraintLayout constraint2 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (constraint2 == null) {
        break missingId;
      }

      id = R.id.constraint3;
      ConstraintLayout constraint3 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (constraint3 == null) {
        break missingId;
      }

      id = R.id.constraint4;
      ConstraintLayout constraint4 = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (constraint4 == null) {
        break missingId;
      }

      id = R.id.detail_subtitle;
      TextView detailSubtitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (detailSubtitle == null) {
        break missingId;
      }

      id = R.id.detail_card;
      MaterialCardView detailCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
      if (detailCard == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(view, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div2;
      View div2 = ViewBindings.findChildViewById(view, id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.include_detail_panel;
      View includeDetailPanel = ViewBindings.findChildViewById(view, id);
      if (includeDetailPanel == null) {
        break missingId;
      }
      // Same pattern as the top bar: the nested ItemSummaryBinding is built before input1 is
      // looked up.
      ItemSummaryBinding binding_includeDetailPanel = ItemSummaryBinding.bind(includeDetailPanel);
      id = R.id.input1;
      EditText input1 = (EditText) ViewBindings.findChildViewById(view, id);
      if (input1 == null) {
        break missingId;
      }

      id = R.id.input2;
      EditText input2 = (EditText) ViewBindings.findChildViewById(view, id);
      if (input2 == null) {
        break missingId;
      }

      id = R.id.image_group1;
      Group imageGroup1 = (Group) ViewBindings.findChildViewById(view, id);
      if (imageGroup1 == null) {
        break missingId;
      }

      // group_second is stored as imageGroup2.
      id = R.id.group_second;
      Group imageGroup2 = (Group) ViewBindings.findChildViewById(view, id);
      if (imageGroup2 == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView image1 = (ImageView) ViewBindings.findChildViewById(view, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.item_image_text_icon;
      ImageView image2 = (ImageView) ViewBindings.findChildViewById(view, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.detail_image3;
      ImageView image3 = (ImageView) ViewBindings.findChildViewById(view, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.list_container;
      LinearLayout listContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.detail_recycler_view2;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      // divider_first is also looked up by ItemRowBinding.bind, each binding searching its own
      // tree.
      id = R.id.divider_first;
      View tbDivider1 = ViewBindings.findChildViewById(view, id);
      if (tbDivider1 == null) {
        break missingId;
      }

      id = R.id.divider_second;
      View tbDivider2 = ViewBindings.findChildViewById(view, id);
      if (tbDivider2 == null) {
        break missingId;
      }

      id = R.id.divider_third;
      View tbDivider3 = ViewBindings.findChildViewById(view, id);
      if (tbDivider3 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv13;
      TextView tv13 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv14;
      TextView tv14 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv14 == null) {
        break missingId;
      }

      // From here the local names drift from the IDs: secondary_text fills tv15 (label13),
      // detail_text fills tv16 (label15), and footer_text fills tv17 (label17).
      id = R.id.secondary_text;
      TextView tv15 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv15 == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView tv16 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv16 == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView tv17 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv17 == null) {
        break missingId;
      }

      id = R.id.tv18;
      TextView tv18 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv18 == null) {
        break missingId;
      }

      id = R.id.tv19;
      TextView tv19 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv19 == null) {
        break missingId;
      }

      // detail_tv2 fills tv2, exposed as tvCouponInfo.
      id = R.id.detail_tv2;
      TextView tv2 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv20;
      TextView tv20 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv20 == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView tv21 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView tv23 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv23 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv4 == null) {
        break missingId;
      }

      // helper_text becomes tv5 and notice_text becomes tv6, aliased as tvTotalPayable and
      // titleText.
      id = R.id.helper_text;
      TextView tv5 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView tv6 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv6 == null) {
        break missingId;
      }

      // R.id.tv5 fills the tv7 field, not tv5; matching field to ID by name alone would pick the
      // wrong view here.
      id = R.id.tv5;
      TextView tv7 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = (TextView) ViewBindings.findChildViewById(view, id);
      if (tv9 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor
      // parameters one by one.
      return new DetailBinding((CoordinatorLayout) view, binding_includedTopBar, leftBarrier,
          rightBarrier, btnFlat, btnOutlined, btnTonal, btnUpdate, card1, constraint1, constraint2,
          constraint3, constraint4, detailSubtitle, detailCard, div1, div2, binding_includeDetailPanel,
          input1, input2, imageGroup1, imageGroup2, image1, image2, image3, listContainer,
          scrollView, recyclerView, tbDivider1, tbDivider2, tbDivider3, tv1, tv10, tv11, tv12,
          tv13, tv14, tv15, tv16, tv17, tv18, tv19, tv2, tv20, tv21, tv22, tv23, tv3, tv4, tv5,
          tv6, tv7, tv8, tv9);
    }
    // getResourceName gives the full package:type/entry name of the failing ID, so the message
    // names the layout ID rather than a raw integer.
    String missingId = view.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message is a fixed prefix followed by
    // that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
