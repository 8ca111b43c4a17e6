/*
 * Gives typed access to the views of the checkbox_form layout, whose root is a ConstraintLayout.
 * inflate builds the tree and calls bind, which looks up the check box, the radio group and three
 * text views by id. It builds the object only when all five are present. There is no
 * single-argument inflate, so callers always state a parent and whether to attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.zalsaro.fot.R;
import com.zalsaro.fot.ui.FotRadioGroup;

import androidx.viewbinding.ViewBindings;

public final class CheckboxFormBinding {
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final FotRadioGroup radioGroup;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Bound to the view with id label_text, the same id RadioItemBinding uses for its label.
     */
    @NonNull
    public final TextView hintText;

    private CheckboxFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCheckBox checkBox, @NonNull FotRadioGroup radioGroup,
            @NonNull TextView subtitleText, @NonNull TextView titleText,
            @NonNull TextView hintText) {
        this.root = rootView;
        this.checkBox = checkBox;
        this.radioGroup = radioGroup;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    @NonNull
    public static CheckboxFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then adding by hand keeps the parent's layout parameters
        // while leaving the attach decision to the flag. Passing attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.checkbox_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckboxFormBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.check_box;
            // Each cast throws ClassCastException if a view with this id exists but has another
            // type; that failure is separate from the null check that follows.
            MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.radio_group;
            FotRadioGroup radioGroup = (FotRadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.checkbox_subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.checkbox_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups succeed, so a wrong root type surfaces
            // as ClassCastException rather than as the missing-view error.
            return new CheckboxFormBinding((ConstraintLayout) rootView, checkBox, radioGroup,
                    subtitleText, titleText, hintText);
        }
        // Reached only through a break. id still holds the lookup that failed, and getResourceName
        // turns it into the full name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
