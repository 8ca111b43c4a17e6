package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the top bar included as DetailBinding.includeTopBar. Built only by bind on the included
 * view.
 */
public final class IncludedTopBarBinding {
  @NonNull
  private final AppBarLayout rootView;

  private IncludedTopBarBinding(@NonNull AppBarLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static IncludedTopBarBinding bind(@NonNull View rootView) {
    return new IncludedTopBarBinding((AppBarLayout) rootView);
  }
}
