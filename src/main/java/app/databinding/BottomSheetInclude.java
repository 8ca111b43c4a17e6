/*
 * Gives typed access to a LinearLayout bar and its back button. bind finds the button by id and
 * throws with the id's resource name if it is absent; otherwise it casts the root to LinearLayout
 * and wraps both.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Binds the bottom bar included as FormDialogBinding.bottomInclude: its back button and root.
 */
public final class BottomSheetInclude {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  private BottomSheetInclude(@NonNull LinearLayout rootView, @NonNull Button btnBack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetInclude bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The root is cast only after the button is found; a root that isn't a LinearLayout throws
      // ClassCastException here.
      return new BottomSheetInclude((LinearLayout) rootView, btnBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
