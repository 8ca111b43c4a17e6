/*
 * Wraps an inflated chip layout whose root view is itself a Chip, so callers reach the chip
 * through getRoot. inflate always inflates detached, adds the view itself when asked, and both
 * paths end in bind, which casts the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.Chip;

import app.R;

/**
 * Binding for R.layout.chip, whose root is the chip itself (one station chip of the search sheet).
 */
public final class ChipBinding {
  @NonNull
  private final Chip rootView;

  private ChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.chip, parent, false);
    // attachToParent true needs a non-null parent, since the view is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ChipBinding((Chip) rootView);
  }
}
