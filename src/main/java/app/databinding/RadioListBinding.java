/*
 * Gives typed access to the views of the radio_list layout. inflate creates R.layout.radio_list,
 * adds it to a parent if asked, and passes the root to bind. bind looks up seven required children
 * by ID and builds the binding only when all are present; otherwise it throws with the missing
 * view's resource name. getRoot returns the root LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import app.R;
import androidx.viewbinding.ViewBindings;

import com.zalsaro.fot.ui.FotRadioGroup;

public final class RadioListBinding {
  private final LinearLayout rootView;

  public final FotRadioGroup radioGroup;

  public final RecyclerView resultList;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView labelText;

  public final TextView valueText;

  /**
   * Filled from R.id.tb_divider.
   */
  public final View bottomDivider;

  /**
   * Private; only bind constructs it, after each argument has been checked for null.
   */
  private RadioListBinding(LinearLayout rootView, FotRadioGroup radioGroup,
      RecyclerView resultList, TextView titleText,
      TextView subtitleText, TextView labelText, TextView valueText,
      View bottomDivider) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.resultList = resultList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.bottomDivider = bottomDivider;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RadioListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the root itself; parent only supplies layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.radio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; a missing one ends in an exception naming its ID.
  public static RadioListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.radio_list_radio_group;
      // The first null lookup breaks out with id still holding its ID, so the message names the
      // earliest missing view in this order.
      FotRadioGroup radioGroup = (FotRadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }
      id = R.id.result_list;
      RecyclerView resultList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }
      id = R.id.radio_list_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.radio_list_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.radio_list_label_text;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      id = R.id.value_text;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      id = R.id.tb_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a LinearLayout fails
      // with ClassCastException instead of the missing-view message.
      return new RadioListBinding((LinearLayout) rootView, radioGroup, resultList, titleText,
          subtitleText, labelText, valueText, bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
