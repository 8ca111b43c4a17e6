/*
 * Binds the detail_screen layout: a CoordinatorLayout tree holding three nested bindings (app bar,
 * footer and header) beside plain views such as dividers, a scroll view and a list. bind resolves
 * each nested part as soon as it is reached, by finding its container view and passing it to that
 * part's own bind. It builds the object only after every lookup succeeds. Two extra fields,
 * llBottomInfo and gHeader, hold references already kept under other names, so each of those views
 * is reachable through either field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsaro.fot.R;

import androidx.viewbinding.ViewBindings;

public final class DetailScreenBinding {
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final AppBarBinding appBar;

    /**
     * Held as a plain View because bind does no cast for it; the same applies to topDivider.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Found with the id row_one, the same id FormScreenBinding uses for its rowOne.
     */
    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final ItemShapeImageBinding footer;

    @NonNull
    public final HeaderRowBinding header;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final TextView valueText;

    // The names PaymentActivity uses for these views.
    public final LinearLayout llBottomInfo;
    public final Group gHeader;

    /**
     * The parameter order differs from the field order, and several neighbouring parameters share
     * a type. A swapped pair, such as bottomDivider and topDivider or subtitleText and valueText,
     * still compiles, so the call at the end of bind must match this order exactly.
     */
    private DetailScreenBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarBinding appBar, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull ItemShapeImageBinding footer, @NonNull View bottomDivider,
            @NonNull View topDivider, @NonNull Group contentGroup,
            @NonNull LinearLayout detailsLayout, @NonNull NestedScrollView scrollView,
            @NonNull HeaderRowBinding header, @NonNull RecyclerView recyclerView,
            @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView titleText) {
        this.root = rootView;
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.footer = footer;
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
        this.contentGroup = contentGroup;
        this.detailsLayout = detailsLayout;
        this.scrollView = scrollView;
        this.header = header;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.titleText = titleText;
        // The aliases point at the same objects, so changing visibility through llBottomInfo also
        // changes detailsLayout.
        this.llBottomInfo = detailsLayout;
        this.gHeader = contentGroup;
    }

    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated unattached and added only when asked; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.detail_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailScreenBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.app_bar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // Each nested part is bound as soon as its container is found, so any failure inside
            // AppBarBinding.bind happens before the footer or any later view is checked.
            AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

            // This cast comes right after the app bar step, so a root of another type throws
            // ClassCastException before any later lookup runs.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.footer;
            View footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            ItemShapeImageBinding binding_footer = ItemShapeImageBinding.bind(footer);

            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.top_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.content_group;
            Group contentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            id = R.id.row_one;
            LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            HeaderRowBinding binding_header = HeaderRowBinding.bind(header);

            id = R.id.detail_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.detail_subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.detail_value_text;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The title uses title_text, an id that ButtonScreenBinding and ListScreenBinding2
            // also look up.
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The arguments follow the constructor's order, with the root given twice to fill both
            // root and coordinatorLayout.
            return new DetailScreenBinding(coordinatorLayout, binding_appBar,
                    coordinatorLayout, binding_footer, bottomDivider, topDivider, contentGroup,
                    detailsLayout, scrollView, binding_header, recyclerView, subtitleText, valueText,
                    titleText);
        }
        // id holds the lookup that failed. For instance, a tree lacking only scroll_view reports
        // scroll_view, and header and the views after it are never looked at.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
