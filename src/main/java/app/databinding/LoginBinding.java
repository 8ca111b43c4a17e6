/*
 * Gives typed access to the login screen. Both inflate overloads load the login layout and pass
 * its root to bind, which finds the header, two buttons, two text inputs and three texts by id.
 * The header view is wrapped by ToolbarWithFieldsBinding.bind, and the root itself is stored
 * twice, as the value of getRoot and as contentRoot. Lookups run in a fixed order, and the first
 * one that returns null ends bind with a NullPointerException naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class LoginBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarWithFieldsBinding header;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final CoordinatorLayout contentRoot;

  @NonNull
  public final EditText usernameInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView forgotText;

  @NonNull
  public final TextView helpText;

  private LoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarWithFieldsBinding header, @NonNull MaterialButton loginButton,
      @NonNull MaterialButton registerButton, @NonNull CoordinatorLayout contentRoot,
      @NonNull EditText usernameInput, @NonNull EditText passwordInput,
      @NonNull TextView errorText, @NonNull TextView forgotText, @NonNull TextView helpText) {
    this.rootView = rootView;
    this.header = header;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.contentRoot = contentRoot;
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
    this.errorText = errorText;
    this.forgotText = forgotText;
    this.helpText = helpText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only so that the inflater can build layout params. The view is attached by
    // the explicit addView, and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Header views are reached through this nested binding rather than through fields on
      // LoginBinding.
      ToolbarWithFieldsBinding bindingHeader = ToolbarWithFieldsBinding.bind(header);

      id = R.id.loginButton;
      MaterialButton loginButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.registerButton;
      MaterialButton registerButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // There is no lookup here: contentRoot is the root cast to CoordinatorLayout, the same
      // object getRoot() returns. A root of another type throws ClassCastException here, before
      // the input lookups.
      CoordinatorLayout contentRoot = (CoordinatorLayout) rootView;

      id = R.id.usernameInput;
      // The inputs are cast to EditText, so a view with this id of a different type fails with
      // ClassCastException instead of the missing-view error.
      EditText usernameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      EditText passwordInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // Of the three texts, errorText is checked first, so when errorText and helpText are both
      // absent the message names errorText.
      id = R.id.errorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.forgotText;
      TextView forgotText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgotText == null) {
        break missingId;
      }

      id = R.id.helpText;
      TextView helpText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      return new LoginBinding((CoordinatorLayout) rootView, bindingHeader, loginButton,
          registerButton, contentRoot, usernameInput, passwordInput, errorText, forgotText,
          helpText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
