/*
 * Inflates or binds a form screen rooted at a CoordinatorLayout and collects two nested include
 * bindings and seventeen views into final fields. bind walks the IDs in a fixed order, turning
 * each include's root into its own binding as soon as it is found, and throws on the first ID not
 * present. The constructor then fills a second set of et-prefixed fields, plus nsvParent, with the
 * same objects as nameInput through zipInput and scroll, so code using either set of names touches
 * the same widgets.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.chip.ChipGroup;

import app.R;
import androidx.viewbinding.ViewBindings;

public final class FormDialogBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingAppBarBinding appBarInclude;

  @NonNull
  public final Button submit;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final ChipGroup chips;

  @NonNull
  public final BottomSheetInclude bottomInclude;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final EditText zipInput;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView helperText;

  /**
   * The group-booking form's names for its fields (BulkActivity): name, email, mobile, passenger
   * count, PNR and remarks, and the scroll view that holds them.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPaxCount;

  @NonNull
  public final EditText etPnr;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final NestedScrollView nsvParent;

  private FormDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingAppBarBinding appBarInclude, @NonNull Button submit,
      @NonNull MaterialCheckBox checkbox, @NonNull ChipGroup chips,
      @NonNull BottomSheetInclude bottomInclude, @NonNull EditText nameInput,
      @NonNull EditText emailInput, @NonNull EditText phoneInput, @NonNull EditText addressInput,
      @NonNull EditText cityInput, @NonNull EditText zipInput, @NonNull ImageView avatar,
      @NonNull NestedScrollView scroll, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView hintText, @NonNull TextView errorText,
      @NonNull TextView counterText, @NonNull TextView helperText) {
    this.rootView = rootView;
    this.appBarInclude = appBarInclude;
    this.submit = submit;
    this.checkbox = checkbox;
    this.chips = chips;
    this.bottomInclude = bottomInclude;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.zipInput = zipInput;
    this.avatar = avatar;
    this.scroll = scroll;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.counterText = counterText;
    this.helperText = helperText;
    // Each et-prefixed field becomes the same object as its counterpart above: etName is
    // nameInput, etMobile is phoneInput, etPaxCount is addressInput, etPnr is cityInput, etRemarks
    // is zipInput and nsvParent is scroll. No second lookup happens, and since all are final the
    // two names stay bound to one widget.
    this.etName = nameInput;
    this.etEmail = emailInput;
    this.etMobile = phoneInput;
    this.etPaxCount = addressInput;
    this.etPnr = cityInput;
    this.etRemarks = zipInput;
    this.nsvParent = scroll;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, and attaching is
    // skipped, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the form root that bind casts; attaching,
    // if asked, is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.form_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_include;
      View appBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (appBarInclude == null) {
        break missingId;
      }
      // The include binding is built right after its root is found, before the remaining lookups,
      // so any exception from CollapsingAppBarBinding.bind surfaces ahead of the check on
      // btn_positive and every later ID.
      CollapsingAppBarBinding binding_appBarInclude = CollapsingAppBarBinding.bind(appBarInclude);

      id = R.id.btn_positive;
      Button submit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.checkbox_terms;
      MaterialCheckBox checkbox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tag_category;
      ChipGroup chips = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      id = R.id.include_bottom_nav;
      View bottomInclude = ViewBindings.findChildViewById(rootView, id);
      if (bottomInclude == null) {
        break missingId;
      }
      // As with the app bar, BottomSheetInclude.bind runs before field_name and the rest are
      // searched, so a failure inside it wins over a later missing field.
      BottomSheetInclude binding_bottomInclude = BottomSheetInclude.bind(bottomInclude);

      id = R.id.field_name;
      EditText nameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.field_email;
      EditText emailInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.field_phone;
      EditText phoneInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.field_address;
      EditText addressInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.field_city;
      EditText cityInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.field_zip;
      EditText zipInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (zipInput == null) {
        break missingId;
      }

      id = R.id.highlight_primary;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.pager_container;
      NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text_form_primary;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text_form_secondary;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.text_tag;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.text_form_title;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.hint_counter;
      TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.text_tertiary;
      TextView helperText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      // Every local is non-null by this point, so the aliases the constructor copies from them are
      // non-null too.
      return new FormDialogBinding((CoordinatorLayout) rootView, binding_appBarInclude, submit,
          checkbox, chips, binding_bottomInclude, nameInput, emailInput, phoneInput, addressInput,
          cityInput, zipInput, avatar, scroll, titleText, subtitleText, hintText, errorText,
          counterText, helperText);
    }
    // If btn_positive and checkbox_terms exist but tag_category does not, id is still
    // R.id.tag_category when the block is left. The exception reports that name, and no ID after
    // it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
