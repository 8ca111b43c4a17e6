/*
 * Binds the summary_item layout, a LinearLayout with a list, two text views and a divider. It
 * looks up the same four ids as SectionListItemBinding, but in a separate layout. inflate builds
 * the tree and passes it to bind. bind checks each id in order and calls the constructor only when
 * every one is found; otherwise it throws naming the first missing id.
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

public final class SummaryItemBinding {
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
     * The parameter order is recyclerView, subtitleText, titleText, divider, unlike the field
     * order. The two TextView parameters can be swapped without a compile error, so bind must pass
     * them in this order.
     */
    private SummaryItemBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView subtitleText,
            @NonNull TextView titleText, @NonNull View divider) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.divider = divider;
    }

    @NonNull
    public static SummaryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated without attaching and added only on request; attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.summary_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        // Lookups go list, subtitle, title, divider, so a tree missing both item_title_text and
        // divider_top reports item_title_text.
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

            id = R.id.divider_top;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root cast comes last and throws ClassCastException if the top view is not a
            // LinearLayout.
            return new SummaryItemBinding((LinearLayout) rootView, recyclerView,
                    subtitleText, titleText, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
