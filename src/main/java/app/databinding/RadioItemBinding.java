/*
 * Binds the radio_item layout, a LinearLayout holding a radio button and a label text view.
 * inflate creates the tree and calls bind, which looks up both children by id and throws with the
 * resource name of the first missing one. There is no single-argument inflate, so callers always
 * supply the parent and the attach choice.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zalsaro.fot.R;

import androidx.viewbinding.ViewBindings;

public final class RadioItemBinding {
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final MaterialRadioButton radioButton;

    @NonNull
    public final TextView labelText;

    private RadioItemBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialRadioButton radioButton, @NonNull TextView labelText) {
        this.root = rootView;
        this.radioButton = radioButton;
        this.labelText = labelText;
    }

    @NonNull
    public static RadioItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated unattached and added only when attachToParent is true, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.radio_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        // radio_button is checked first, so a tree missing both views reports radio_button.
        missingId: {
            id = R.id.radio_button;
            MaterialRadioButton radioButton = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException.
            return new RadioItemBinding((LinearLayout) rootView, radioButton, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
