/*
 * Wraps recycler_grid, whose root view is itself the RecyclerView, so no child lookup or bind
 * method is needed and the inflated root is cast directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * recycler_grid: the nested item list of a "LINEAR" menu category (MenuCategoryAdapter).
 */
public final class RecyclerGridBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerGridBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
    // recyclerView and rootView are the same object; both names reach one RecyclerView.
    this.recyclerView = rootView;
  }

  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires recycler_grid's root element to be a RecyclerView.
    return new RecyclerGridBinding((RecyclerView) root);
  }
}
