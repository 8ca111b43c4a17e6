/*
 * Wraps recycler_item, a layout made of a single RecyclerView; inflate casts the root directly and
 * builds the binding without searching for children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * recycler_item: the nested item grid of a "GRID" menu category (MenuCategoryAdapter).
 */
public final class RecyclerItemBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerItemBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
    // Aliases the root, so recyclerView and getRoot return the same view.
    this.recyclerView = rootView;
  }

  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A root of any other type would fail this cast with a ClassCastException.
    return new RecyclerItemBinding((RecyclerView) root);
  }
}
