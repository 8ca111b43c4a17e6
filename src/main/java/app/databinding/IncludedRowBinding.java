package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Binds the row included as statsInclude / includedRow; its holders use only the LinearLayout
 * root. Built only by bind on the included view.
 */
public final class IncludedRowBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludedRowBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedRowBinding bind(@NonNull View rootView) {
    return new IncludedRowBinding((LinearLayout) rootView);
  }
}
