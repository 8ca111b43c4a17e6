/*
 * Builds a dialog from four strings kept in its arguments and reports the user's choice to the
 * hosting activity. newInstance packs the strings into a Bundle. onCreateView reads them back,
 * hides each view whose string is null or empty and sets singleButton. The click handlers and
 * onCancel dismiss the dialog, then call the listener that onAttach took from the activity;
 * singleButton is the only state shared between view setup and the positive click.
 */
package com.zalsaro.fot.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsaro.fot.R;

/**
 * Dialog with an optional title, an optional message and up to two buttons. onAttach throws unless
 * getActivity() implements DialogInfoListener.
 */
public class DialogInfoFragment extends DialogFragment {

    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_info)
    ImageView ivInfo;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.btn_positive)
    Button btnPositive;
    @BindView(R.id.btn_negative)
    Button btnNegative;

    // Only a negative label was given: the positive button shows it and acts as negative
    private boolean singleButton;

    /**
     * Any of the four strings may be null or empty, which hides its view instead of failing; the
     * keys written here must match those read in onCreateView.
     */
    public static DialogInfoFragment newInstance(String title, String message, String positiveButton, String negativeButton) {
        DialogInfoFragment fragment = new DialogInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("positive", positiveButton);
        bundle.putString("negative", negativeButton);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_info, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String title = bundle.getString("title");
            String message = bundle.getString("message");
            String positive = bundle.getString("positive");
            String negative = bundle.getString("negative");
            // For example, positive "" with negative "Close" gives true, so the positive button
            // reads "Close" and a tap calls onNegative; positive "OK" with negative "Close" gives
            // false and both buttons show.
            singleButton = (negative != null && !negative.isEmpty() && (positive == null || positive.isEmpty()));
            // The cast throws ClassCastException for a non-Activity context; a null context
            // returns the view with the layout's defaults and none of the arguments applied.
            Activity activity = (Activity) getContext();
            if (activity != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The content takes 90% of the screen width in pixels, e.g. a 1080 px screen gives
                // (int) 972.0 = 972 px.
                clContent.getLayoutParams().width = (int) (displayMetrics.widthPixels * 0.9);
                if (title != null && !title.isEmpty()) tvTitle.setText(title);
                else tvTitle.setVisibility(View.GONE);
                if (message != null && !message.isEmpty()) tvMessage.setText(message);
                else tvMessage.setVisibility(View.GONE);
                if (singleButton) {
                    btnPositive.setText(negative);
                    btnNegative.setVisibility(View.GONE);
                } else {
                    if (positive != null && !positive.isEmpty()) btnPositive.setText(positive);
                    else btnPositive.setVisibility(View.GONE);
                    if (negative != null && !negative.isEmpty()) btnNegative.setText(negative);
                    else btnNegative.setVisibility(View.GONE);
                }
            }
        }
        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Commits with commitAllowingStateLoss, so showing after the host has saved its state does
        // not throw IllegalStateException, though the dialog is not kept if that saved state is
        // restored.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A back press or outside touch takes the negative path, so the listener cannot tell a
        // cancel from a negative tap.
        onNegativeClick();
    }

    @OnClick(R.id.btn_negative)
    void onNegativeClick() {
        // The listener stays null until onAttach succeeds; a click before that neither dismisses
        // nor reports.
        if (listener != null) {
            dismiss();
            listener.onNegative();
        }
    }

    @OnClick(R.id.btn_positive)
    void onPositiveClick() {
        if (listener != null) {
            dismiss();
            // In single-button mode the visible button carries the negative label, so its tap
            // reports onNegative.
            if (singleButton) listener.onNegative();
            else listener.onPositive();
        }
    }

    private DialogInfoListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The dialog cannot attach unless getActivity() implements DialogInfoListener, so after a
        // successful attach the listener is set.
        if (getActivity() instanceof DialogInfoListener)
            listener = (DialogInfoListener) getActivity();
        else
            throw new RuntimeException(getActivity().getClass().getSimpleName() + " should implement DialogInfoListener");
    }

    /**
     * Each handled click or cancel calls exactly one of these, after dismiss().
     */
    public interface DialogInfoListener {
        void onPositive();

        void onNegative();
    }
}
