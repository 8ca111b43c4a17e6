/*
 * Binds the children of a toolbar root. bind looks up two Groups and seven TextViews by ID and
 * throws NullPointerException naming the first absent ID. Otherwise it stores them in final fields
 * that callers read directly. Only bind creates instances, so the caller supplies an already
 * inflated view whose root is a MaterialToolbar.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.appbar.MaterialToolbar;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class ToolbarGroupBinding {
  @NonNull
  private final MaterialToolbar rootView;
  public final Group group;
  public final Group groupTitle;
  public final TextView itemC11;
  public final TextView itemC21;
  public final TextView itemC22;
  public final TextView itemC31;
  public final TextView itemC32;
  public final TextView itemC33;
  public final TextView itemC42;

  private ToolbarGroupBinding(MaterialToolbar rootView, Group group, Group groupTitle,
      TextView itemC11, TextView itemC21, TextView itemC22, TextView itemC31, TextView itemC32,
      TextView itemC33, TextView itemC42) {
    this.rootView = rootView;
    this.group = group;
    this.groupTitle = groupTitle;
    this.itemC11 = itemC11;
    this.itemC21 = itemC21;
    this.itemC22 = itemC22;
    this.itemC31 = itemC31;
    this.itemC32 = itemC32;
    this.itemC33 = itemC33;
    this.itemC42 = itemC42;
  }

  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarGroupBinding bind(@NonNull View view) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // header_group is also the ID ToolbarHeaderBinding reads for its headerGroup.
      id = R.id.header_group;
      Group group = (Group) ViewBindings.findChildViewById(view, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_title;
      Group groupTitle = (Group) ViewBindings.findChildViewById(view, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.item_c11;
      TextView itemC11 = (TextView) ViewBindings.findChildViewById(view, id);
      if (itemC11 == null) {
        break missingId;
      }

      // email_text fills itemC21 and name_text fills itemC32; the other items use IDs matching
      // their names.
      id = R.id.email_text;
      TextView itemC21 = (TextView) ViewBindings.findChildViewById(view, id);
      if (itemC21 == null) {
        break missingId;
      }

      id = R.id.item_c22;
      TextView itemC22 = (TextView) ViewBindings.findChildViewById(view, id);
      if (itemC22 == null) {
        break missingId;
      }

      id = R.id.item_c31;
      TextView itemC31 = (TextView) ViewBindings.findChildViewById(view, id);
      if (itemC31 == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView itemC32 = (TextView) ViewBindings.findChildViewById(view, id);
      if (itemC32 == null) {
        break missingId;
      }

      id = R.id.item_c33;
      TextView itemC33 = (TextView) ViewBindings.findChildViewById(view, id);
      if (itemC33 == null) {
        break missingId;
      }

      id = R.id.item_c42;
      TextView itemC42 = (TextView) ViewBindings.findChildViewById(view, id);
      if (itemC42 == null) {
        break missingId;
      }

      // The root cast comes last, so a non-toolbar root fails with ClassCastException only after
      // every child was found.
      return new ToolbarGroupBinding((MaterialToolbar) view, group, groupTitle, itemC11, itemC21,
          itemC22, itemC31, itemC32, itemC33, itemC42);
    }
    // When a break reaches here, id still holds the ID whose lookup returned null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
