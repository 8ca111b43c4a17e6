package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;

import app.R;

/**
 * Binding for R.layout.dark_toolbar, whose root is the toolbar itself (WebViewActivity adds it to
 * its page), with dark title text.
 */
public final class DarkToolbarBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private DarkToolbarBinding(@NonNull MaterialToolbar rootView) {
    this.rootView = rootView;
    this.toolbar = rootView;
  }

  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static DarkToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dark_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DarkToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DarkToolbarBinding((MaterialToolbar) rootView);
  }
}
