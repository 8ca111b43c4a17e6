/*
 * Binds the scrollview layout, a ScrollView whose only tracked child is an include wrapped as a
 * ButtonRowBinding. Both inflate overloads end in bind. bind finds the include under
 * R.id.header_include or throws a NullPointerException naming that ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import app.R;

public final class ScrollViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ButtonRowBinding headerInclude;

  private ScrollViewBinding(@NonNull ScrollView rootView,
      @NonNull ButtonRowBinding headerInclude) {
    this.rootView = rootView;
    this.headerInclude = headerInclude;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scrollview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_include;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // Views inside the include are resolved by ButtonRowBinding.bind, and any exception there
      // propagates out of this bind.
      ButtonRowBinding binding_headerInclude = ButtonRowBinding.bind(headerInclude);

      // The cast throws ClassCastException if the root is not a ScrollView, and it only runs after
      // the include was found.
      return new ScrollViewBinding((ScrollView) rootView, binding_headerInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
