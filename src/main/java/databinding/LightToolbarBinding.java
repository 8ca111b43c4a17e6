/*
 * Gives typed access to the light_toolbar layout, a single MaterialToolbar that serves as both the
 * root and the toolbar field. inflate creates the view detached, attaches it to parent only when
 * attachToParent is true, and then goes through bind like any caller that already has the view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.zalsaro.fot.R;

/**
 * A toolbar alone, with light title and icons (the web page's toolbar).
 */
public final class LightToolbarBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private LightToolbarBinding(@NonNull MaterialToolbar rootView) {
    this.rootView = rootView;
    this.toolbar = rootView;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LightToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.light_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast is unchecked, so a root that is not a MaterialToolbar throws ClassCastException
    // here.
    return new LightToolbarBinding((MaterialToolbar) rootView);
  }
}
