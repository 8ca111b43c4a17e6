/*
 * Inflates or binds the home layout and gives typed access to its list and to the empty-state
 * block with its image, title, message and two buttons. bind finds seven views by id in order and
 * throws with the first missing id's resource name, so each one must exist in the layout.
 * clEmptyState is itself a ConstraintLayout found below the root, like the views inside it, so the
 * whole block and each of its children are reachable separately.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zalsaro.fot.R;

/**
 * The home tab: the sections list and the empty or error state over it.
 */
public final class HomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as EpoxyRecyclerView, so calls that are specific to that class need no cast.
   */
  @NonNull
  public final EpoxyRecyclerView rvHome;

  /**
   * This is the empty-state container. The image, texts and buttons are looked up from rootView
   * too, not from this container.
   */
  @NonNull
  public final ConstraintLayout clEmptyState;

  @NonNull
  public final ImageView ivEmptyState;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnRetry;

  private HomeBinding(@NonNull ConstraintLayout rootView, @NonNull EpoxyRecyclerView rvHome, @NonNull ConstraintLayout clEmptyState, @NonNull ImageView ivEmptyState, @NonNull TextView tvEmptyTitle, @NonNull TextView tvEmptyMessage, @NonNull Button btnCall, @NonNull Button btnRetry) {
    this.rootView = rootView;
    this.rvHome = rvHome;
    this.clEmptyState = clEmptyState;
    this.ivEmptyState = ivEmptyState;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvEmptyMessage = tvEmptyMessage;
    this.btnCall = btnCall;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root; the branch below attaches
    // it, and only then is a non-null parent required.
    View root = inflater.inflate(R.layout.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does not inflate: it takes a view whose descendants carry these ids and whose own type is
   * ConstraintLayout.
   */
  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_home;
      EpoxyRecyclerView rvHome = ViewBindings.findChildViewById(rootView, id);
      if (rvHome == null) {
        break missingId;
      }

      id = R.id.cl_empty_state;
      ConstraintLayout clEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyState == null) {
        break missingId;
      }

      id = R.id.iv_empty_state;
      ImageView ivEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyState == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_message;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.btn_call;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // All seven views are non-null here; the root is cast to ConstraintLayout as the last step.
      return new HomeBinding((ConstraintLayout) rootView, rvHome, clEmptyState, ivEmptyState, tvEmptyTitle, tvEmptyMessage, btnCall, btnRetry);
    }
    // This line is reached only through a break; getResourceName gives the package:type/name of
    // the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
