/*
 * Exposes the logo, name, cuisines, minimum-amount label and minimum-amount views of one
 * outlet_item row as final fields. inflate creates the row and passes it to bind, which looks the
 * children up by their outlet_* ids in field order and throws on the first absent one. The private
 * constructor means a binding exists only once all five views have been found.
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
import androidx.viewbinding.ViewBindings;

/**
 * outlet_item: one outlet row of the outlet list (OutletViewHolder).
 */
public final class OutletItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvCuisines;

  @NonNull
  public final TextView tvMinAmountLabel;

  @NonNull
  public final TextView tvMinAmount;

  private OutletItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvName, @NonNull TextView tvCuisines, @NonNull TextView tvMinAmountLabel,
      @NonNull TextView tvMinAmount) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
    this.tvCuisines = tvCuisines;
    this.tvMinAmountLabel = tvMinAmountLabel;
    this.tvMinAmount = tvMinAmount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters for the inflated root; when attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.outlet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutletItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.outlet_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.outlet_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.outlet_cuisines;
      TextView tvCuisines = ViewBindings.findChildViewById(rootView, id);
      if (tvCuisines == null) {
        break missingId;
      }

      id = R.id.outlet_min_amount_label;
      TextView tvMinAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMinAmountLabel == null) {
        break missingId;
      }

      // The last check: reaching the return below means all five lookups succeeded.
      id = R.id.outlet_min_amount;
      TextView tvMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMinAmount == null) {
        break missingId;
      }

      return new OutletItemBinding((LinearLayout) rootView, ivLogo, tvName, tvCuisines,
          tvMinAmountLabel, tvMinAmount);
    }
    // Only reached through a break; the resource name of the failed id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
