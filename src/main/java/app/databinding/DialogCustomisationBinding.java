/*
 * Inflates or binds the option picker layout and gives typed access to its views. bind finds nine
 * children by id in order; the first missing one ends the search with its resource name in a
 * NullPointerException. The three stepper views are found directly under the root and grouped into
 * a QuantityLayout rather than bound from a layout of their own, so layoutQuantity has no root
 * view. inflate leaves attaching to the parent until after inflation, then binds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * dialog_customisation: the option picker of a customisable item (CustomisationFragment2): name,
 * price, description, one row per customisation, the quantity stepper and the confirm button.
 */
public final class DialogCustomisationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final RecyclerView rvCustomisations;

  @NonNull
  public final QuantityLayout layoutQuantity;

  @NonNull
  public final Button btnConfirm;

  private DialogCustomisationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvDescription,
      @NonNull RecyclerView rvCustomisations, @NonNull QuantityLayout layoutQuantity,
      @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvDescription = tvDescription;
    this.rvCustomisations = rvCustomisations;
    this.layoutQuantity = layoutQuantity;
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomisationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_customisation, parent, false);
    // Only this branch uses parent, so a null parent is allowed when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomisationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customisation_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.customisation_item_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.customisation_item_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.customisation_item_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.customisation_list;
      RecyclerView rvCustomisations = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomisations == null) {
        break missingId;
      }

      // The stepper is found view by view under this root, not through an included binding, so
      // each of its three ids must appear once in the picker.
      id = R.id.quantity_decrement;
      TextView btnDecrement = ViewBindings.findChildViewById(rootView, id);
      if (btnDecrement == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.quantity_increment;
      TextView btnIncrement = ViewBindings.findChildViewById(rootView, id);
      if (btnIncrement == null) {
        break missingId;
      }

      id = R.id.customisation_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The QuantityLayout is built here only after all nine views are found, so none of its
      // fields is null.
      return new DialogCustomisationBinding((LinearLayout) rootView, btnClose, tvName, tvPrice,
          tvDescription, rvCustomisations,
          new QuantityLayout(btnDecrement, tvQuantity, btnIncrement), btnConfirm);
    }
    // This line is reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The quantity stepper: − / count / +. */
  public static final class QuantityLayout {
    @NonNull
    public final TextView btnDecrement;

    @NonNull
    public final TextView tvQuantity;

    @NonNull
    public final TextView btnIncrement;

    /**
     * The constructor is package-private, so a QuantityLayout comes from bind in this package,
     * after a full lookup.
     */
    QuantityLayout(@NonNull TextView btnDecrement, @NonNull TextView tvQuantity,
        @NonNull TextView btnIncrement) {
      this.btnDecrement = btnDecrement;
      this.tvQuantity = tvQuantity;
      this.btnIncrement = btnIncrement;
    }
  }
}
