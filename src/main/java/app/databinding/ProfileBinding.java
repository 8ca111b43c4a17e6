/*
 * Gives typed access to the profile layout. inflate loads it and passes the root to bind, which
 * finds a constraint Group, two Guidelines, three texts and a separator by id under a
 * ConstraintLayout root. The first lookup that returns null ends bind with a NullPointerException
 * naming that id, so a returned binding always has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class ProfileBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group infoGroup;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final View separator;

  private ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Group infoGroup,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull TextView nameText, @NonNull TextView emailText, @NonNull TextView phoneText,
      @NonNull View separator) {
    this.rootView = rootView;
    this.infoGroup = infoGroup;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.separator = separator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. The view is attached through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break anywhere in this block skips the constructor call and leaves id at the lookup that
    // failed.
    missingId: {
      // Group and Guideline are ConstraintLayout helpers, yet they are looked up and required just
      // like visible views, so a layout without them fails bind.
      id = R.id.infoGroup;
      Group infoGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // The separator field is found under the divider id, so a missing separator is reported as
      // divider.
      id = R.id.divider;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; a different root throws ClassCastException even
      // after every lookup succeeded.
      return new ProfileBinding((ConstraintLayout) rootView, infoGroup, startGuideline,
          endGuideline, nameText, emailText, phoneText, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
