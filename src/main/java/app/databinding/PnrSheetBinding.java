/*
 * Binds the pnr_sheet layout: an arrow icon, an error text, a PNR input field, a submit
 * MaterialButton and a progress bar under a LinearLayout root. inflate builds the tree and calls
 * bind, which checks each child in that order and throws for the first one not found. The fields
 * are final and the class keeps no other state, so a binding points at the same views for its
 * whole lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

/**
 * pnr_sheet: the bottom sheet of the menu screen that asks for the PNR before checkout.
 */
public final class PnrSheetBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final EditText etPnr;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ProgressBar pbProcessing;

  private PnrSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull TextView errorText, @NonNull EditText etPnr, @NonNull MaterialButton btnSubmit,
      @NonNull ProgressBar pbProcessing) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.errorText = errorText;
    this.etPnr = etPnr;
    this.btnSubmit = btnSubmit;
    this.pbProcessing = pbProcessing;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PnrSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false on inflate keeps the inflater from adding the view itself, so the root
    // is added at most once, by the addView call below.
    View root = inflater.inflate(R.layout.pnr_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PnrSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw. For example, if et_pnr is absent,
    // etPnr is the third check, so the message names et_pnr and the button and progress bar are
    // never searched.
    missingId: {
      id = R.id.pnr_arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.pnr_error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.et_pnr;
      EditText etPnr = ViewBindings.findChildViewById(rootView, id);
      if (etPnr == null) {
        break missingId;
      }

      id = R.id.btn_pnr_submit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.pb_processing;
      ProgressBar pbProcessing = ViewBindings.findChildViewById(rootView, id);
      if (pbProcessing == null) {
        break missingId;
      }

      return new PnrSheetBinding((LinearLayout) rootView, arrowIcon, errorText, etPnr, btnSubmit,
          pbProcessing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
