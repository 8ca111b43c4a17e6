/*
 * Binds the list_screen2 layout, a CoordinatorLayout tree with a collapsible app bar, a content
 * area, an image, a list inside a swipe-refresh container and two text views. inflate creates the
 * tree and passes it to bind, which checks the required ids in order. On the first missing id,
 * bind throws with that id's resource name; only a full set reaches the private constructor. The
 * empty container is looked up in the constructor itself rather than among bind's checked lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Holds typed references to the views of list_screen2. Every field is set once in the constructor,
 * and bind only builds an instance after all lookups succeed.
 */
public final class ListScreenBinding2 {
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the same object as coordinatorLayout, since bind passes the cast root for both
        // parameters.
        return root;
    }

    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final CollapsibleToolbarAltBinding appBar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imageView;

    /**
     * Shown in place of the list when it is empty (OrderListActivity).
     */
    @NonNull
    public final View emptyContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    private ListScreenBinding2(@NonNull CoordinatorLayout rootView,
            @NonNull CollapsibleToolbarAltBinding appBar, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.root = rootView;
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        // The view is found from the root passed in, which is the view bind already searched. This
        // lookup lies outside bind's labeled block, so a tree without empty_container does not
        // make bind throw.
        this.emptyContainer = ViewBindings.findChildViewById(rootView, R.id.empty_container);
    }

    @NonNull
    public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree with no parent, so no container supplies layout parameters and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the addView below does, which requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.list_screen2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding2 bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.app_bar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // The app bar's view goes to CollapsibleToolbarAltBinding.bind before any other view
            // is checked, so that nested bind runs even when a later lookup fails.
            CollapsibleToolbarAltBinding binding_appBar = CollapsibleToolbarAltBinding.bind(appBar);

            // The root needs no lookup; a top view that is not a CoordinatorLayout throws
            // ClassCastException here.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            // This layout uses content_layout and recycler_view, where ButtonScreenBinding looks
            // for button_content_layout and button_recycler_view. The ids image_view,
            // swipe_refresh, subtitle_text and title_text are shared by both.
            id = R.id.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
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

            // The arguments follow the constructor's order: the root, the app bar, the root again
            // for coordinatorLayout, then the content views.
            return new ListScreenBinding2(coordinatorLayout, binding_appBar,
                    coordinatorLayout, contentLayout, imageView, recyclerView, swipeRefresh,
                    subtitleText, titleText);
        }
        // Only the first failed lookup is named. For a tree lacking both image_view and
        // title_text, the message names image_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
