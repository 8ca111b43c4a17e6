/*
 * Inflates or binds the sheet layout and gives typed access to its close text, its list and its
 * add button. bind looks the three up by id in order and throws a NullPointerException carrying
 * the resource name of the first one absent. Only after all three are found is the root cast to
 * LinearLayout. inflate adds the root to the parent by hand after inflating, so bind always
 * receives the layout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

/**
 * fragment_customisation: the sheet listing the customised cart entries of one item, with
 * "add new" (CustomisationFragment).
 */
public final class FragmentCustomisationBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button btnAdd;

  private FragmentCustomisationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull RecyclerView recyclerView, @NonNull Button btnAdd) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
    this.btnAdd = btnAdd;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomisationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the LinearLayout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_customisation, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, so a non-null parent is needed in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomisationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same id is used by the picker's close view; lookups search only below this root, so
      // the two layouts don't clash.
      id = R.id.customisation_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.customisation_entries;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.customisation_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all three lookups succeed.
      return new FragmentCustomisationBinding((LinearLayout) rootView, btnClose, recyclerView,
          btnAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
