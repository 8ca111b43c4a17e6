/*
 * Wraps the button_screen layout in typed view references so a screen can reach its views without
 * doing its own lookups. Callers either go through inflate, which builds the view tree and hands
 * it to bind, or call bind directly on a tree they already have. bind finds every required child
 * by id and checks each one for null. It calls the private constructor only once the complete set
 * has been found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalsaro.fot.R;

import androidx.viewbinding.ViewBindings;

public final class ButtonScreenBinding {
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the same object as coordinatorLayout, because bind passes the cast root for both
        // parameters.
        return root;
    }

    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final CollapsingListBinding appBar;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private ButtonScreenBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CollapsingListBinding appBar, @NonNull Button submitButton,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        this.root = rootView;
        this.appBar = appBar;
        this.submitButton = submitButton;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static ButtonScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree: with a null parent, no container supplies layout parameters and
        // nothing is attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ButtonScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. Passing
        // parent still lets it create layout parameters that fit that parent, and the explicit
        // addView below does the attaching. A caller passing true must also pass a non-null
        // parent, or addView throws.
        View root = inflater.inflate(R.layout.button_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view raises its exception with the tree already
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static ButtonScreenBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below. Reaching
        // the return inside it means every view was found.
        missingId: {
            id = R.id.app_bar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // The found view is handed to CollapsingListBinding.bind, so appBar holds a nested
            // binding rather than a plain view.
            CollapsingListBinding binding_appBar = CollapsingListBinding.bind(appBar);

            id = R.id.submit_button;
            Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The root needs no lookup; the cast throws ClassCastException if the tree's top view
            // is not a CoordinatorLayout.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.button_content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.button_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is passed twice, filling both root and coordinatorLayout.
            return new ButtonScreenBinding(coordinatorLayout, binding_appBar,
                    submitButton, coordinatorLayout, contentLayout, imageView, recyclerView,
                    swipeRefresh, subtitleText, titleText);
        }
        // Only the first failed lookup is reported. For example, if both submit_button and
        // title_text are absent, the message names submit_button because its check comes first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
