/*
 * Hosts the bottom-navigation shell that swaps home, cart and account fragments into one
 * container, and serves as the view and callback target for the presenter, dialogs, fragments and
 * bottom sheets. Startup in onCreate either selects home at once or configures the API and
 * restores the session, possibly logging in silently, before calling onStartReady. Home setup runs
 * only after both onStartReady and the presenter's onViewReady have happened, tracked by two
 * flags. Update and OS dialogs record their kind in pendingDialogAction, which later decides what
 * handlePendingAction and onSessionRestored do. Deep links and notification extras are read from
 * the launch intent and from onNewIntent.
 */
package com.zalsaro.fot.ui.screens.main;

import app.databinding.ShimmerNavigationBinding;
import event.FinishEvent;
import app.home.HomeCallback;
import app.home.HomeFragment;
import app.journey.SessionManager;
import app.login.LoginListener;
import app.logging.AppLogger;
import search.SearchBottomSheet;
import app.ui.dialog.AlertDialogFragment;
import app.ui.dialog.ImagePopupDialog;
import app.util.AnalyticsEvents;
import app.util.IntentHelper;
import app.util.NotificationHelper;
import app.util.Prefs;
import app.util.RemoteConfig;
import app.util.ViewLayoutHelper;
import app.util.ViewUtils;

import account.ui.AccountFragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalsaro.fot.R;
import com.zalsaro.fot.deeplinks.AltHostUrlDeepLink;
import com.zalsaro.fot.deeplinks.DeepLinkActivity;
import com.zalsaro.fot.deeplinks.HostUrlDeepLink;
import com.zalsaro.fot.deeplinks.ShortUrlDeepLink;
import com.zalsaro.fot.model.response.Brand;
import com.zalsaro.fot.model.response.Outlet;
import com.zalsaro.fot.model.response.SearchStation;
import com.zalsaro.fot.model.response.Station;
import com.zalsaro.fot.model.response.Train;
import com.zalsaro.fot.ui.screens.SplitsMissingActivity;
import com.zalsaro.fot.ui.screens.brand.BrandActivity;
import com.zalsaro.fot.ui.screens.bulk.BulkActivity;
import com.zalsaro.fot.ui.screens.cart.CartFragment;
import com.zalsaro.fot.ui.screens.help.HelpActivity;
import com.zalsaro.fot.ui.screens.journeys.JourneysActivity;
import com.zalsaro.fot.ui.screens.login.LoginActivity;
import com.zalsaro.fot.ui.screens.orderlist.OrderListActivity;
import com.zalsaro.fot.ui.screens.outletlist.OutletListActivity;
import com.zalsaro.fot.ui.screens.payment.PaymentActivity;
import com.zalsaro.fot.ui.screens.personaldetails.PersonalDetailActivity;
import com.zalsaro.fot.ui.screens.settings.SettingsActivity;
import com.zalsaro.fot.ui.screens.stationlist.StationListActivity;
import com.zalsaro.fot.ui.screens.traindetails.FindFoodActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ShortUrlDeepLink
@HostUrlDeepLink
@AltHostUrlDeepLink
public class MainActivity extends AppCompatActivity implements MainView,
        HomeCallback, CartFragment.CartFragmentCallback, AccountFragment.AccountFragmentCallback,
        AlertDialogFragment.AlertDialogCallback, ImagePopupDialog.LaunchPopupListener,
        SearchBottomSheet.SearchCallback, UpdateBottomSheet.UpdateCallback {
    /**
     * viewReady and startRequested form the startup handshake. pendingDeepLink marks a PNR still
     * to be searched. pendingSessionToast defers the session-expired toast until home setup.
     * resumed starts true, is set true by showLoadingContent and false by showMainContent, and
     * decides whether that toast shows now or later.
     */
    private boolean viewReady, startRequested, pendingDeepLink, pendingSessionToast, resumed = true;
    /**
     * -1 means no dialog action. 0 is the optional update dialog, 1 the mandatory one, and 2 the
     * unsupported OS dialog.
     */
    private int pendingDialogAction = -1;
    private NavigationBarView bottomNavigation;
    private ShimmerNavigationBinding binding;
    private MainPresenter presenter;
    private AlertDialogFragment dialog;

    /**
     * Each selection builds a new fragment and replaces the container content. Returning false for
     * any other id leaves the bar's selection unchanged.
     */
    private boolean onNavItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_home:
                showFragment(HomeFragment.newInstance(), "home");
                return true;

            case R.id.navigation_cart:
                showFragment(CartFragment.newInstance("source_main", null), "cart");
                return true;

            case R.id.navigation_account:
                showFragment(AccountFragment.newInstance(), "account");
                return true;
        }
        return false;
    }

    /**
     * Only a reselected home tab does anything: the fragment registered under the "home" tag by
     * showFragment is scrolled to the top.
     */
    private void onNavItemReselected(MenuItem item) {
        if (item.getItemId() == R.id.navigation_home) {
            final HomeFragment fragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
            if (fragment != null) {
                fragment.scrollToTop();
            }
        }
    }

    /**
     * Non-home tabs replace the shimmer with the content at once, while home leaves the loading
     * state as it is. commitAllowingStateLoss lets this run from onActivityResult after state is
     * saved without throwing.
     */
    private void showFragment(Fragment fragment, String tag) {
        hideProgress();
        if (!"home".equals(tag)) {
            showMainContent();
        }
        if (!isFinishing()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_container, fragment, tag).commitAllowingStateLoss();
        }
    }

    /**
     * Whichever of onStartReady and onViewReady runs second starts initHomeTab. For example, if
     * onViewReady comes first it only sets viewReady, and the later onStartReady then finds it set
     * and starts initHomeTab.
     */
    private void onStartReady() {
        startRequested = true;
        if (viewReady) {
            initHomeTab();
        }
    }

    /**
     * Runs only when DeepLinkActivity finds a PNR. applyDeepLinkPnr searches right away and clears
     * the flag again, then the UTM extras are logged.
     */
    private void handleDeepLink(Intent intent) {
        final String pnr = DeepLinkActivity.getPnr(intent);
        if (pnr != null) {
            pendingDeepLink = true;
            applyDeepLinkPnr(pnr);
            AnalyticsEvents.logDeeplinkLaunch(intent.getStringExtra("utm_source"), intent.getStringExtra("utm_medium"), intent.getStringExtra("utm_campaign"));
        }
    }

    private void refreshAccount() {
        final AccountFragment fragment = (AccountFragment) getSupportFragmentManager().findFragmentByTag("account");
        if (fragment != null && !isFinishing()) {
            fragment.reloadData();
        }
    }

    /**
     * Called once startup is complete. It shows the restart toast when relevant, and applies a
     * deep-link PNR that onCreate flagged but did not search, using the launch intent's "pnr"
     * extra. It shows a deferred session toast once and handles notification extras from the
     * launch intent. Finally it either requests the home tab and installs the reselect handler, or
     * reveals the content for any other selected tab.
     */
    private void initHomeTab() {
        TransitionManager.beginDelayedTransition(binding.rootLayout);

        // Analytics
        AnalyticsEvents.logAppOpen();

        // Tell the user when the app was restarted after an error
        final Intent intent = getIntent();
        if (intent != null) {
            if (intent.getBooleanExtra("is_restarted_on_error", false)) {
                Toast.makeText(this, R.string.err_unknown, Toast.LENGTH_SHORT).show();
                AnalyticsEvents.logErrorRestart();
            }

            if(pendingDeepLink) {
                applyDeepLinkPnr(intent.getStringExtra("pnr"));
            }
        }

        if (pendingSessionToast) {
            Toast.makeText(this, R.string.session_expired, Toast.LENGTH_SHORT).show();
            pendingSessionToast = false;
        }

        handleIntentSource(null);

        if ("home".equals(getCurrentFragmentType(bottomNavigation.getSelectedItemId()))) {
            bottomNavigation.setSelectedItemId(R.id.navigation_home);
            bottomNavigation.setOnItemReselectedListener(this::onNavItemReselected);
        } else {
            showMainContent();
        }
    }

    /**
     * Only the optional update dialog (action 0) lets startup continue with the launch popup and
     * home setup. Any other pending value, including -1, finishes the activity.
     */
    @Override
    public void onSessionRestored() {
        if (pendingDialogAction == 0) {
            presenter.showLaunchPopup();
            initHomeTab();
            pendingDialogAction = -1;
        } else {
            finish();
        }
    }

    /**
     * Action 2 is recorded only when the dialog is actually shown, so handlePendingAction stays
     * inert while finishing.
     */
    @Override
    public void showUnsupportedOsDialog(String message, String positiveButton, String negativeButton) {
        dialog = AlertDialogFragment.newInstance("Unsupported OS", message, positiveButton, negativeButton);
        if(!isFinishing()) {
            dialog.show(getSupportFragmentManager(), null);
            pendingDialogAction = 2;
        }
    }

    /**
     * Opens OrderListActivity without requesting a result. Login with result handling goes through
     * openLogin and request code 202.
     */
    @Override
    public void showLoginScreen() {
        startActivity(new Intent(this, OrderListActivity.class));
    }

    @Override
    public void showPopup(String title, String imageUrl, String body) {
        final ImagePopupDialog popupDialog = ImagePopupDialog.create(title, imageUrl, body, "Dismiss");
        if (!isFinishing()) {
            popupDialog.show(getSupportFragmentManager(), "launch_popup");
        }
    }

    @Override
    public void onPositiveClick(String link, String campaignName) {
        IntentHelper.openCustomTab(this, link, false);
        AnalyticsEvents.logPositiveClick(campaignName);
    }

    /**
     * Stores the shown flag in the app preferences so the update bottom sheet is not offered
     * again.
     */
    @Override
    public void onUpdateDismissed() {
        // Prevent new update modal from showing again
        Prefs.putBoolean(Prefs.getAppPrefs(this), "290_update_modal_shown", true, false);
    }

    /**
     * Delegates to openTerms, so both open the same remote-configured URL.
     */
    @Override
    public void openHomeWebPage() {
        openTerms();
    }

    @Override
    public void openTerms() {
        IntentHelper.openCustomTab(this, RemoteConfig.getTncUrl(), false);
    }

    @Override
    public void onCartEmptied() {
        final CartFragment fragment = (CartFragment) getSupportFragmentManager().findFragmentByTag("cart");
        if(fragment != null && !isFinishing()) {
            fragment.showEmptyState();
        }
    }

    @Override
    public void openSupport() {
        SettingsActivity.launch(this);
    }

    /**
     * A mandatory update gets no "Later" button and records action 1. An optional one records 0,
     * which also lets onSessionRestored continue.
     */
    @Override
    public void showUpdateDialog(boolean mandatory) {
        if (!isFinishing()) {
            String title, neutralButtonAction;
            if (mandatory) {
                title = getString(R.string.update_available_title_24);
                neutralButtonAction = null;
            } else {
                title = getString(R.string.update_available_title_2_26);
                neutralButtonAction = "Later";
            }

            dialog = AlertDialogFragment.newInstance(title, getString(R.string.update_available_msg_2_26), "Update", neutralButtonAction);
            dialog.show(getSupportFragmentManager(), null);
            pendingDialogAction = mandatory ? 1 : 0;
        }
    }

    @Override
    public void openPrivacy() {
        HelpActivity.start(this);
    }

    @Override
    public void openBulkBooking() {
        BulkActivity.start(this);
    }

    @Override
    public void showProgress() {
        ViewLayoutHelper.addLayout(this, binding.rootLayout);
    }

    @Override
    public void hideProgress() {
        ViewLayoutHelper.removeLayout(binding.rootLayout);
    }

    /**
     * Clearing the flag after searching keeps initHomeTab from searching the same PNR again.
     */
    @Override
    public void applyDeepLinkPnr(String pnr) {
        presenter.searchPnr(pnr);
        pendingDeepLink = false;
    }

    @Override
    public void showTrainOrStationSearch(List trains, List stations) {
        if(!isFinishing()) {
            SearchBottomSheet.newInstance(trains, stations).show(getSupportFragmentManager(), "SearchTrainOrStationFragment");
        }
    }

    @Override
    public void onPopupDismissed(String id) {
        presenter.loadBanners();
    }

    /**
     * While resumed is false the toast shows at once. Otherwise it is deferred and shown once in
     * initHomeTab.
     */
    @Override
    public void onSessionPending() {
        if(!resumed) {
            Toast.makeText(this, R.string.session_expired, Toast.LENGTH_SHORT).show();
        } else {
            pendingSessionToast = true;
        }
    }

    /**
     * Both update actions send the user to the Play Store, and the unsupported OS action opens a
     * fixed web page in a custom tab. Each of these finishes the activity, and -1 does nothing.
     */
    @Override
    public void handlePendingAction() {
        switch (pendingDialogAction) {
            case 0:
            case 1:
                IntentHelper.openPlayStore(this);
                finish();
                break;

            case 2:
                IntentHelper.openCustomTab(this, "https://webapp.example", true);
                finish();
                break;
        }
    }

    @Override
    public void onStationOutletChosen(Station station, Outlet outlet) {
        PaymentActivity.start(this, "source_main", station, outlet);
    }

    @Override
    public void onNegativeClick(String campaignName) {
        presenter.loadPromotions();
        AnalyticsEvents.logNegativeClick(campaignName);
    }

    /**
     * Second half of the startup handshake described at onStartReady.
     */
    @Override
    public void onViewReady() {
        viewReady = true;
        if (startRequested) {
            initHomeTab();
        }
    }

    @Override
    public void openProfile() {
        JourneysActivity.start(this);
    }

    /**
     * Swaps the shimmer for the real content and clears resumed, so later session-expired notices
     * toast immediately.
     */
    @Override
    public void showMainContent() {
        binding.shimmerLayout.stopShimmer();
        ViewUtils.setVisible(binding.contentContainer);
        ViewUtils.setGone(binding.shimmerLayout);
        resumed = false;
    }

    @Override
    public void openRegister() {
        PersonalDetailActivity.start(this, 104);
    }

    @Override
    public void openLogin() {
        startActivityForResult(new Intent(this, LoginActivity.class), 202);
    }

    @Override
    public void onMessageShown(String message) {
        Toast.makeText(this, message == null ? getString(R.string.oh_no) : message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void openStationList(String pnr) {
        StationListActivity.startByPnr(this, pnr, "source_main");
    }

    /**
     * Opposite of showMainContent: hides the content behind a running shimmer and sets resumed,
     * deferring session toasts.
     */
    @Override
    public void showLoadingContent() {
        binding.shimmerLayout.startShimmer();
        ViewUtils.setInvisible(binding.contentContainer);
        ViewUtils.setVisible(binding.shimmerLayout);
        resumed = true;
    }

    @Override
    public void openBrand(Brand item) {
        BrandActivity.start(this, item.getBrandId());
    }

    /**
     * Request codes: 202 is login, 104 registration, 103 the personal-detail screen opened from
     * onBackRequested, and 105 sign-up started from login. Case 202 falls through into 104. A
     * successful login without the sign_up extra therefore calls refreshAccount twice, and a
     * sign-up result starts registration and then refreshes too.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 202:
                if (resultCode == RESULT_OK) {
                    // Sign up from login/landing screen?
                    if (data != null && data.getBooleanExtra("sign_up", false)) {
                        PersonalDetailActivity.start(this, 105);
                    } else {
                        refreshAccount();
                    }
                }
                // Falls through
            case 104:
                if (resultCode == RESULT_OK) {
                    refreshAccount();
                }
                break;
            case 103:
                // Only a successful result with data passes its "coupon_code" to the cart. Any
                // other outcome opens the cart without a coupon.
                if (resultCode == RESULT_OK && data != null) {
                    showFragment(CartFragment.newInstance("source_main", data.getStringExtra("coupon_code")), "cart");
                } else {
                    showFragment(CartFragment.newInstance("source_main", null), "cart");
                }
                break;
            case 105:
                if (resultCode == RESULT_OK) {
                    refreshAccount();
                }
                break;
        }
    }

    /**
     * Back from a non-home tab returns to home first, and a second back leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (bottomNavigation.getSelectedItemId() != R.id.navigation_home) {
            bottomNavigation.setSelectedItemId(R.id.navigation_home);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The theme is set before super.onCreate so the window uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_App_Main);
        super.onCreate(savedInstanceState);

        try {
            // Loading the logo probes whether required resources are installed. If it throws, the
            // activity hands off to SplitsMissingActivity and returns before binding, presenter
            // and EventBus are set up.
            getDrawable(R.drawable.ic_logo);
        } catch (Resources.NotFoundException ex) {
            // Split APKs missing
            AppLogger.log("Split APKs missing!");
            startActivity(new Intent(this, SplitsMissingActivity.class));
            finish();
            return;
        }

        // Initialize View Binder
        binding = ShimmerNavigationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Initialize Presenter
        presenter = new MainPresenter(this);

        // EventBus registration
        EventBus.getDefault().register(this);

        // Set listeners
        bottomNavigation = binding.bottomNavigation;
        bottomNavigation.setOnItemSelectedListener(this::onNavItemSelected);

        final Intent intent = getIntent();

        // Launched through a deep link?
        if (intent.getBooleanExtra("is_deep_link_flag", false) && DeepLinkActivity.getPnr(intent) != null) {
            pendingDeepLink = true;
            AnalyticsEvents.logDeeplinkLaunch(intent.getStringExtra("utm_source"), intent.getStringExtra("utm_medium"), intent.getStringExtra("utm_campaign"));
        }

        // No loader requested and not launched from history: show home directly
        if (!intent.getBooleanExtra("show_loader", true) && (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
            bottomNavigation.setSelectedItemId(R.id.navigation_home);
        } else {
            final SessionManager session = new SessionManager(this);
            // Tags crash reports and analytics with the logged-in user's id.
            if (session.isLoggedIn() && session.getUserInfo() != null) {
                final String userId = String.valueOf(session.getUserInfo().getId());
                FirebaseCrashlytics.getInstance().setUserId(userId);
                FirebaseAnalytics.getInstance(this).setUserId(userId);
            }

            presenter.configureApi();

            Prefs.getAppPrefs(this);

            // Create the notification channels if they are missing
            if(Build.VERSION.SDK_INT >= 26 && !NotificationHelper.hasGeneralChannel(this)) {
                NotificationHelper.createChannelGroups(this);
                NotificationHelper.createChannels(this);
            }

            // The session is restored before hasSession is checked. Each of the three branches
            // below ends in onStartReady. A failed silent login shows its message first but still
            // proceeds.
            session.restoreSession();

            if (presenter.hasSession()) {
                onStartReady();
            } else if (session.isLoggedIn()) {
                session.loginSilently(new LoginListener() {
                    @Override
                    public void onLoginFailure(String message) {
                        ViewUtils.showToast(MainActivity.this, message);
                        onStartReady();
                    }

                    @Override
                    public void onLoginSuccess() {
                        onStartReady();
                    }
                });
            } else {
                onStartReady();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clean up resources
        if (presenter != null) {
            presenter.detach();
        }

        // Unregister
        EventBus.getDefault().unregister(this);
    }

    /**
     * Finishes for every event except code 106, including events with a null code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEvent event) {
        if(event.getCode() == null || 106 != event.getCode()) {
            finish();
        }
    }

    /**
     * getIntent still returns the original launch intent, so only this method sees the new one.
     * Deep links and notification extras are handled from it directly.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Find out the source of the navigation
        if(intent.getBooleanExtra("is_deep_link_flag", false)) {
            handleDeepLink(intent);
        }
        handleIntentSource(intent);
    }

    /**
     * Removes any progress overlay so it is not still covering the content when the user returns.
     */
    @Override
    protected void onStop() {
        super.onStop();

        // In case a loader is present, remove it
        hideProgress();
    }

    @Override
    public void openSettings() {
        IntentHelper.openCustomTab(this, RemoteConfig.getAboutUrl(), false);
    }

    @Override
    public void onTrainSelected(Train train) {
        FindFoodActivity.start(this, train);
    }

    @Override
    public void showNewUpdateFragment() {
        final UpdateBottomSheet fragment = UpdateBottomSheet.newInstance();

        if(!isFinishing()) {
            fragment.show(getSupportFragmentManager(), "NewUpdateFragment");
        }
    }

    @Override
    public void onBackRequested() {
        PersonalDetailActivity.start(this, 103);
    }

    @Override
    public void onStationSelected(SearchStation station) {
        presenter.loadInitialData();
        OutletListActivity.startFromSearch(this, station.getName(), station, "source_main");
        AnalyticsEvents.logViewStationItemList(this, station.getCode(), station.getName(), "Station Search");
    }

    /**
     * A null argument means the launch intent. Nothing happens without an "intent_source" extra. A
     * missing destination counts as WebViewActivity. The web branch needs the source
     * "notification" (any case) or a "view_url" extra.
     */
    private void handleIntentSource(Intent intent) {
        if (intent == null) {
            intent = getIntent();
        }

        // Find out the source of the navigation
        final boolean hasSource = intent.hasExtra("intent_source");
        if(!hasSource) {
            return;
        }

        // Are we required to open webview?
        String destination = intent.getStringExtra("intent_destination");
        if (destination == null) {
            // Open webview by default
            destination = "WebViewActivity";
        }

        if (("notification".equalsIgnoreCase(intent.getStringExtra("intent_source")) || intent.hasExtra("view_url")) && "WebViewActivity".equals(destination)) {
            // Launch url in custom tab
            String pageUrl = intent.getStringExtra("page_url");
            if (pageUrl == null) {
                // Fall back to view_url
                pageUrl = intent.getStringExtra("view_url");
            }
            if (pageUrl == null) {
                // An upsell notification carries only its PNR: that journey's stations open, and
                // the station list reports the notification open.
                if (intent.hasExtra("pnr")) {
                    StationListActivity.startByPnr(this, intent.getStringExtra("pnr"), "notification");
                }
                return;
            }
            IntentHelper.openCustomTab(this, pageUrl, false);

            // Analytics
            final String campaignName = intent.getStringExtra("notification_type");
            if (campaignName != null) {
                AnalyticsEvents.logNotificationOpen(campaignName);
            }
        }
    }

    /**
     * Maps the selected navigation id to the fragment tag used by showFragment. Any other id gives
     * "", which initHomeTab treats as not home.
     */
    private String getCurrentFragmentType(int selectedItemId) {
        switch (selectedItemId) {
            case R.id.navigation_account:
                return "account";

            case R.id.navigation_cart:
                return "cart";

            case R.id.navigation_home:
                return "home";
        }
        return "";
    }
}
