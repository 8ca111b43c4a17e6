/*
 * Binds the section_list_item layout, a LinearLayout with a nested list, two text views and a
 * divider. inflate builds the tree and calls bind, which finds each child by id in a fixed order.
 * bind builds the object only when all four are present; otherwise it throws with the first
 * missing id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.R;

import androidx.viewbinding.ViewBindings;

public final class SectionListItemBinding {
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameters come in a different order from the fields: divider is last here but first
     * among the fields. bind's call must follow this parameter order.
     */
    private SectionListItemBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView subtitleText,
            @NonNull TextView titleText, @NonNull View divider) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.divider = divider;
    }

    @NonNull
    public static SectionListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation; attaching is done by
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.section_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionListItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.item_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.item_subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.item_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The divider field is the view with id divider_top, the same id FormScreenBinding
            // binds as dividerTop.
            id = R.id.divider_top;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root is cast after the lookups, so a root that is not a LinearLayout throws
            // ClassCastException instead of the missing-view error.
            return new SectionListItemBinding((LinearLayout) rootView, recyclerView,
                    subtitleText, titleText, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
