/*
 * Binds the form_screen layout, which has a CoordinatorLayout root holding an app bar binding, a
 * submit button, three text inputs, three row containers, a scroll view, twelve label text views
 * and two dividers. bind looks them up one by one in a fixed order and builds the object only once
 * all of them are found. The constructor then also fills a second set of fields that reuse the
 * same view objects under other names. Every alias is assigned from the same argument as its
 * source field, so the two always refer to one view and code may use either.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.zalsaro.fot.R;

import androidx.viewbinding.ViewBindings;

public final class FormScreenBinding {
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final AppBarBinding appBar;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText phoneInput;

    /**
     * rowOne is found by id row_one and has no alias. rowTwo and rowThree are also exposed as
     * llSeatCoach and llContainer.
     */
    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Of the twelve labels, only labelTwo through labelSix have aliases (tvTitle to tvAccountTip).
     * labelOne and labelSeven to labelTwelve are reachable only under these names.
     */
    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelEight;

    @NonNull
    public final TextView labelNine;

    @NonNull
    public final TextView labelTen;

    @NonNull
    public final TextView labelEleven;

    @NonNull
    public final TextView labelTwelve;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    // The names PersonalDetailActivity uses for these views.
    public final EditText etFullName;
    public final EditText etMobileNo;
    public final EditText etEmailId;
    public final NestedScrollView nsvContent;
    public final LinearLayout llSeatCoach;
    public final LinearLayout llContainer;
    public final TextView tvTitle;
    public final TextView tvDeliveryDetail;
    public final TextView tvDeliveryStation;
    public final TextView tvDeliveryInfo;
    public final TextView tvAccountTip;
    public final View vSeparator;
    public final View vSeparator1;

    /**
     * There are 26 parameters, most of them TextView. A swapped pair among the labels or among the
     * three EditText inputs still compiles and silently binds the wrong view, so the call at the
     * end of bind must list them in exactly this order.
     */
    private FormScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarBinding appBar,
            @NonNull Button submitButton, @NonNull TextView titleText,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditText nameInput,
            @NonNull EditText emailInput, @NonNull EditText phoneInput,
            @NonNull LinearLayout rowOne, @NonNull LinearLayout rowTwo,
            @NonNull LinearLayout rowThree, @NonNull NestedScrollView scrollView,
            @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
            @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView labelSix,
            @NonNull TextView labelSeven, @NonNull TextView labelEight, @NonNull TextView labelNine,
            @NonNull TextView labelTen, @NonNull TextView labelEleven, @NonNull TextView labelTwelve,
            @NonNull View dividerTop, @NonNull View dividerBottom) {
        this.root = rootView;
        this.appBar = appBar;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.coordinatorLayout = coordinatorLayout;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.scrollView = scrollView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        // The alias pairing is not positional: etMobileNo takes phoneInput and etEmailId takes
        // emailInput, although emailInput comes before phoneInput in the parameters.
        this.etFullName = nameInput;
        this.etMobileNo = phoneInput;
        this.etEmailId = emailInput;
        this.nsvContent = scrollView;
        this.llSeatCoach = rowTwo;
        this.llContainer = rowThree;
        // tvTitle is labelTwo, not titleText, so text set through tvTitle does not reach the
        // form_title_text view.
        this.tvTitle = labelTwo;
        this.tvDeliveryDetail = labelThree;
        this.tvDeliveryStation = labelFour;
        this.tvDeliveryInfo = labelFive;
        this.tvAccountTip = labelSix;
        // vSeparator and vSeparator1 follow the top-then-bottom order of dividerTop and
        // dividerBottom.
        this.vSeparator = dividerTop;
        this.vSeparator1 = dividerBottom;
    }

    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree: no parent supplies layout parameters and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated unattached and added with addView only on request; attachToParent
        // true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.form_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormScreenBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        // Lookups run in the order below and stop at the first missing id. For example, a tree
        // with neither phone_input nor row_one reports phone_input.
        missingId: {
            id = R.id.app_bar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // The app bar is the first lookup, so if it is absent nothing else is checked. The
            // nested AppBarBinding.bind also runs before any other form view is looked up.
            AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

            id = R.id.form_submit_button;
            Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.form_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast here without a lookup; a root of another type throws
            // ClassCastException, not the missing-view error.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.name_input;
            EditText nameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.email_input;
            EditText emailInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.phone_input;
            EditText phoneInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.row_one;
            LinearLayout rowOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = R.id.row_two;
            LinearLayout rowTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.row_three;
            LinearLayout rowThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = R.id.form_scroll_view;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.label_one;
            TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.label_two;
            TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.label_three;
            TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.label_four;
            TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.label_five;
            TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.label_six;
            TextView labelSix = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.label_seven;
            TextView labelSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = R.id.label_eight;
            TextView labelEight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            id = R.id.label_nine;
            TextView labelNine = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelNine == null) {
                break missingId;
            }

            id = R.id.label_ten;
            TextView labelTen = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTen == null) {
                break missingId;
            }

            id = R.id.label_eleven;
            TextView labelEleven = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelEleven == null) {
                break missingId;
            }

            id = R.id.title_text;
            // The twelfth label is the view with id title_text. It is a different view from
            // titleText, which was found under form_title_text above.
            TextView labelTwelve = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTwelve == null) {
                break missingId;
            }

            id = R.id.divider_top;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }

            // dividerBottom is the last lookup, so a tree missing only this view still runs all 23
            // earlier lookups before failing.
            id = R.id.divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            // coordinatorLayout appears twice, once for root and once for the coordinatorLayout
            // field, so getRoot() and coordinatorLayout return the same object.
            return new FormScreenBinding(coordinatorLayout, binding_appBar, submitButton,
                    titleText, coordinatorLayout, nameInput, emailInput, phoneInput, rowOne, rowTwo,
                    rowThree, scrollView, labelOne, labelTwo, labelThree, labelFour, labelFive,
                    labelSix, labelSeven, labelEight, labelNine, labelTen, labelEleven, labelTwelve,
                    dividerTop, dividerBottom);
        }
        // getResourceName gives the full name of the id that failed, so the message names the
        // missing form_screen view instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
