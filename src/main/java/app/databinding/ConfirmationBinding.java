/*
 * Gives typed access to the views of the confirmation layout, either by inflating it first or by
 * binding a view tree that already exists. Both inflate overloads end in bind. bind finds the
 * header, the confirm button, the scroll view and two texts by id, wraps the header in its own
 * ToolbarWithButtonBinding, and throws a NullPointerException naming the first id it cannot find.
 * The root itself is kept twice: as the private root returned by getRoot and as the public
 * contentRoot field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class ConfirmationBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarWithButtonBinding header;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final CoordinatorLayout contentRoot;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView footerText;

  private ConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarWithButtonBinding header, @NonNull MaterialButton confirmButton,
      @NonNull CoordinatorLayout contentRoot, @NonNull NestedScrollView scrollView,
      @NonNull TextView messageText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.header = header;
    this.confirmButton = confirmButton;
    this.contentRoot = contentRoot;
    this.scrollView = scrollView;
    this.messageText = messageText;
    this.footerText = footerText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the resulting root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach set to false so that the parent can supply layout
    // params, then attaches by hand only when asked. attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound through its own binding class rather than stored as a raw view.
      ToolbarWithButtonBinding bindingHeader = ToolbarWithButtonBinding.bind(header);

      id = R.id.confirmButton;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // There is no lookup for contentRoot: it is the root itself, so contentRoot and getRoot()
      // return the same object. The cast requires the root to be a CoordinatorLayout.
      CoordinatorLayout contentRoot = (CoordinatorLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ConfirmationBinding((CoordinatorLayout) rootView, bindingHeader, confirmButton,
          contentRoot, scrollView, messageText, footerText);
    }
    // Only reached by a break. For instance, if the scroll view and the footer text are both
    // absent, the message names scrollView, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
