/*
 * Home screen activity. When started with the launcher action it shows a splash, asks
 * HomePresenter for launch configuration and shows the home views once showHomeScreen runs. On
 * every resume it asks the presenter for journeys and shows them in a list. The presenter gets
 * this activity at construction, and the overridden view and listener methods are where its
 * results come in: update, no-internet and unsupported-OS dialogs, a launch popup, and terms/FAQ
 * links. Dialog buttons come back through onDialogAction and onDialogDismissed, which branch on
 * dialogAction, the one field that records which dialog was shown last.
 */
package com.zalsaro.fot.ui.activity.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.zalsaro.fot.R;
import com.zalsaro.fot.adapter.JourneyAdapter;
import com.zalsaro.fot.callbacks.ConnectionListener;
import com.zalsaro.fot.callbacks.JourneysView;
import com.zalsaro.fot.callbacks.LaunchListener;
import com.zalsaro.fot.model.Journey;
import com.zalsaro.fot.ui.activity.orderhistory.list.OrderHistoryActivity;
import com.zalsaro.fot.ui.dialogs.DialogInfoFragment;
import com.zalsaro.fot.ui.dialogs.PopupDialogFragment;
import com.zalsaro.fot.utils.CallUtils;
import com.zalsaro.fot.utils.KeyboardUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeActivity extends AppCompatActivity implements TextWatcher, ConnectionListener, LaunchListener, JourneysView, HomeView, DialogInfoFragment.DialogInfoListener, PopupDialogFragment.PopupListener {
    @BindView(R.id.g_home) Group gHome;
    @BindView(R.id.cl_parent) ConstraintLayout clParent;
    @BindView(R.id.et_pnr) EditText etPnr;
    @BindView(R.id.rv_journeys) RecyclerView rvJourneys;
    @BindView(R.id.iv_find_food) ImageView ivFindFood;
    @BindView(R.id.pb_journey) ProgressBar pbJourney;
    @BindView(R.id.group_journeys) Group groupJourneys;
    @BindView(R.id.rl_splash) RelativeLayout rlSplash;
    @BindView(R.id.img_background) ImageView imgBackground;
    private JourneyAdapter journeyAdapter;
    private List<Journey> journeys;
    /**
     * The latest info dialog, kept so a retry in onDialogAction can act on it before the config is
     * fetched again.
     */
    private DialogInfoFragment infoDialog;
    // 0: update dialog, 1: no internet dialog, 2: unsupported OS dialog
    private int dialogAction = -1;
    /**
     * Default link, replaced by setUrls only when it receives a non-null value.
     */
    private String tncUrl = "https://www.food-orders.example/tnc";
    private String faqUrl = "https://www.food-orders.example/faq";
    private HomePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        presenter = new HomePresenter(this);
        // Only a start with the main action (case-insensitive) gets the splash and the config
        // fetch; a null or different action leaves the views as the layout sets them and fetches
        // nothing.
        if (getIntent().getAction() != null && getIntent().getAction().equalsIgnoreCase(Intent.ACTION_MAIN)) {
            gHome.setVisibility(View.GONE);
            rlSplash.setVisibility(View.VISIBLE);
            presenter.fetchLaunchConfig();
        }
        Picasso.get()
                .load(R.drawable.home_background)
                .into(imgBackground);
        etPnr.addTextChangedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so journeys refresh when the user returns from another screen
        // such as order history.
        loadJourneys();
    }

    @Override
    protected void onStop() {
        super.onStop();
        dismissKeyboard();
    }

    private void loadJourneys() {
        presenter.loadJourneys(this);
    }

    @Override
    public void showJourneys(List<Journey> journeys) {
        // The first result becomes the adapter's backing list; later results are copied into that
        // same list and the adapter is notified, so the adapter keeps one list reference
        // throughout.
        if (journeyAdapter == null) {
            this.journeys = journeys;
            journeyAdapter = new JourneyAdapter(this, this.journeys);
            rvJourneys.setLayoutManager(new LinearLayoutManager(this));
            rvJourneys.setAdapter(journeyAdapter);
        } else {
            this.journeys.clear();
            this.journeys.addAll(journeys);
            journeyAdapter.notifyDataSetChanged();
        }
        pbJourney.setVisibility(View.GONE);
        // The journeys group is only ever made visible here; nothing in this method hides it
        // again.
        if (journeyAdapter.getItemCount() > 0) {
            groupJourneys.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Orange only at exactly 10 characters: 9 gives grey, 10 orange, 11 grey again. The colour
        // does not gate submission.
        if (s.length() == 10) ivFindFood.setImageResource(R.drawable.ic_arrow_orange);
        else ivFindFood.setImageResource(R.drawable.ic_arrow_grey);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void submitPnr(String pnr) {
        hideKeyboard();
        // The raw text goes to the presenter with no length check here.
        presenter.searchPnr(pnr);
    }

    @OnClick
    public void onPnrSubmit() {
        submitPnr(etPnr.getText().toString());
    }

    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(this, clParent);
    }

    @OnClick
    public void showAccount() {
        startActivity(new Intent(this, OrderHistoryActivity.class));
    }

    @Override
    public void dismissKeyboard() {
        KeyboardUtils.dismissKeyboard(clParent);
    }

    @OnClick
    public void onDisclaimerClick() {
        CallUtils.openUrl(this, tncUrl, true);
    }

    @Override
    public void showHomeScreen() {
        gHome.setVisibility(View.VISIBLE);
        rlSplash.setVisibility(View.GONE);
    }

    @Override
    public void showUpdateDialog(boolean forceUpdate) {
        // Dialogs are shown only while the activity is not finishing; dialogAction is set so the
        // positive button opens the store.
        if (!isFinishing()) {
            infoDialog = DialogInfoFragment.newInstance(forceUpdate ? "Update required" : "Update available", 0,
                    "Please, update your app now.",
                    "Update", !forceUpdate ? "Later" : null);
            infoDialog.b(false);
            infoDialog.a(getSupportFragmentManager(), null);
            dialogAction = 0;
        }
    }

    @Override
    public void showUnsupportedOs(String message, String positiveButton, String negativeButton) {
        infoDialog = DialogInfoFragment.newInstance("Unsupported OS", 0, message,
                positiveButton, negativeButton);
        infoDialog.b(false);
        if (!isFinishing()) {
            infoDialog.a(getSupportFragmentManager(), null);
            dialogAction = 2;
        }
    }

    @Override
    public void showNoInternetDialog() {
        if (!isFinishing()) {
            infoDialog = DialogInfoFragment.newInstance("No internet", 0,
                    "Check your internet connection and retry!",
                    "Retry", null);
            infoDialog.b(false);
            infoDialog.a(getSupportFragmentManager(), null);
            dialogAction = 1;
        }
    }

    @Override
    public void showPopup(String title, String message, String action) {
        PopupDialogFragment popupDialogFragment = PopupDialogFragment.newInstance(title, message, action, "Dismiss");
        if (!isFinishing()) {
            popupDialogFragment.a(getSupportFragmentManager(), "launch_popup");
        }
    }

    @Override
    public void onPopupPositive(String url, String action) {
        presenter.markPopupSeen();
        // With a null or empty action the attribute is "POSITIVE_CLICK"; with action "offer" it
        // becomes "offer_POSITIVE_CLICK".
        Answers.getInstance().logCustom(new CustomEvent("Launch Popup Interaction").putCustomAttribute("ACTION", action == null || action.isEmpty() ? "POSITIVE_CLICK" : action + "_POSITIVE_CLICK"));
        CallUtils.openUrl(this, url, true);
    }

    @Override
    public void onPopupNegative(String action) {

        presenter.markPopupSeen();
        Answers.getInstance().logCustom(new CustomEvent("Launch Popup Interaction").putCustomAttribute("ACTION", action == null || action.isEmpty() ? "NEGATIVE_CLICK" : action + "_NEGATIVE_CLICK"));
    }

    @Override
    public void setUrls(String tncUrl, String faqUrl) {
        // A null argument keeps the current link; an empty string still replaces it.
        this.tncUrl = tncUrl == null ? this.tncUrl : tncUrl;
        this.faqUrl = faqUrl == null ? this.faqUrl : faqUrl;
    }

    @Override
    public void onDialogAction() {
        // The initial value -1 matches no case, so a button press before any dialog is shown does
        // nothing.
        switch (dialogAction) {
            case 0:
                String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                // Tries the market scheme first and opens the web store page if that throws
                // ActivityNotFoundException; the activity finishes after either attempt.
                try {
                    CallUtils.openUrl(this, "market://details?id=" + appPackageName, false);
                } catch (ActivityNotFoundException anfe) {
                    CallUtils.openUrl(this, "https://play.google.com/store/apps/details?id=" + appPackageName, true);
                }
                finish();
                break;
            case 1:
                if (infoDialog != null && infoDialog.t()) infoDialog.b();
                // Fetching again may show this same dialog again if there is still no connection.
                presenter.fetchLaunchConfig();
                break;
            case 2:
                CallUtils.openUrl(this, "https://www.food-orders.example/", true);
                finish();
                break;
        }
    }

    @Override
    public void onDialogDismissed() {
        // Dismissing the unsupported-OS dialog finishes the activity; showHomeScreen still runs on
        // every dismissal.
        if (dialogAction == 2) finish();
        showHomeScreen();
    }

    @OnClick
    public void onAboutClick() {
        CallUtils.openUrl(this, faqUrl, true);
    }
}
