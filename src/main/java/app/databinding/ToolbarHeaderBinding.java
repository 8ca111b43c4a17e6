/*
 * Binds the children of a toolbar root holding a header. bind finds a ConstraintLayout, a Group,
 * four TextViews and a divider by ID, throws NullPointerException naming the first absent ID, and
 * otherwise hands them to the private constructor. It shares five IDs with ToolbarGroupBinding but
 * maps them to different field names.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.appbar.MaterialToolbar;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class ToolbarHeaderBinding {
  @NonNull
  private final MaterialToolbar rootView;
  public final ConstraintLayout header;
  public final Group headerGroup;
  public final TextView text1;
  public final TextView text2;
  public final TextView text3;
  public final TextView text4;
  public final View tbDivider;

  private ToolbarHeaderBinding(MaterialToolbar rootView, ConstraintLayout header,
      Group headerGroup, TextView text1, TextView text2, TextView text3, TextView text4,
      View tbDivider) {
    this.rootView = rootView;
    this.header = header;
    this.headerGroup = headerGroup;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.tbDivider = tbDivider;
  }

  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHeaderBinding bind(@NonNull View view) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.profile_header_content_layout;
      ConstraintLayout header = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_group;
      Group headerGroup = (Group) ViewBindings.findChildViewById(view, id);
      if (headerGroup == null) {
        break missingId;
      }

      // email_text, item_c31, name_text and item_c33 fill text1 through text4 in that order.
      // ToolbarGroupBinding stores the same IDs as itemC21, itemC31, itemC32 and itemC33.
      id = R.id.email_text;
      TextView text1 = (TextView) ViewBindings.findChildViewById(view, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.item_c31;
      TextView text2 = (TextView) ViewBindings.findChildViewById(view, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView text3 = (TextView) ViewBindings.findChildViewById(view, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.item_c33;
      TextView text4 = (TextView) ViewBindings.findChildViewById(view, id);
      if (text4 == null) {
        break missingId;
      }

      // tb_divider is read as a plain View, so no cast applies.
      id = R.id.tb_divider;
      View tbDivider = ViewBindings.findChildViewById(view, id);
      if (tbDivider == null) {
        break missingId;
      }

      // As in the other bindings, the MaterialToolbar cast of the root runs only after all
      // children are found.
      return new ToolbarHeaderBinding((MaterialToolbar) view, header, headerGroup, text1, text2,
          text3, text4, tbDivider);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
