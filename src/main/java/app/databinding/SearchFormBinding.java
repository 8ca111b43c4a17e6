/*
 * Gives typed access to the search form. Both inflate overloads load search_form and pass its root
 * to bind. bind finds a header, an autocomplete input, a submit button, a content layout, two text
 * inputs, a scroll view, a progress bar, a title and a divider by id. The header is bound through
 * ToolbarBinding.bind and stored as that binding. Lookups run in a fixed order, the first null
 * result ends bind with a NullPointerException naming that id, and the root must be a
 * CoordinatorLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class SearchFormBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final AutoCompleteTextView searchInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  private SearchFormBinding(@NonNull CoordinatorLayout rootView, @NonNull ToolbarBinding header,
      @NonNull AutoCompleteTextView searchInput, @NonNull Button submitButton,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText emailInput,
      @NonNull EditText passwordInput, @NonNull NestedScrollView scrollView,
      @NonNull ProgressBar progressBar, @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.header = header;
    this.searchInput = searchInput;
    this.submitButton = submitButton;
    this.contentLayout = contentLayout;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.divider = divider;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is neither given parent layout params nor
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.search_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarBinding bindingHeader = ToolbarBinding.bind(header);

      id = R.id.searchInput;
      // The cast to AutoCompleteTextView means the view with this id must be of that type or a
      // subclass, or a ClassCastException follows.
      AutoCompleteTextView searchInput = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // contentLayout is found by its own id, unlike the contentRoot fields of the confirmation
      // and login screens, which reuse the root.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emailInput;
      EditText emailInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      // The field is passwordInput but the id is formPasswordInput, and a missing view is reported
      // under the id name.
      id = R.id.formPasswordInput;
      EditText passwordInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root that is not a
      // CoordinatorLayout but has all its views present throws ClassCastException here.
      return new SearchFormBinding((CoordinatorLayout) rootView, bindingHeader, searchInput,
          submitButton, contentLayout, emailInput, passwordInput, scrollView, progressBar,
          titleText, divider);
    }
    // Only reached by a break. For example, with emailInput and divider both absent, the break
    // after emailInput fires first and the message names emailInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
