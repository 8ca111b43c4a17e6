/*
 * Holds the FrameLayout root of the web_container layout, an inner FrameLayout and a WebView. Both
 * inflate overloads end in bind. bind looks up R.id.content_frame and then R.id.webView, and
 * throws a NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

public final class WebContainerBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.content_frame, whose name differs from the field name.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final WebView webView;

  private WebContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.webView = webView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebContainerBinding((FrameLayout) rootView, contentContainer, webView);
    }
    // id holds the ID that failed. For example, it is R.id.webView when the frame was found but
    // the WebView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
