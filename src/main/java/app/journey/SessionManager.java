/*
 * Keeps the signed-in user's session and the device's push token in step with the backend. Login
 * stores the X-AUTH header and user JSON in userPrefs, installs the token on ApiClient, then
 * registers the Firebase token. The registered token is kept in tokenPrefs so later refreshes skip
 * unchanged tokens. Failed registrations fall back to a WorkManager job, and a 401 triggers a
 * silent re-login. Logout unregisters the stored token first when one exists, then wipes auth
 * data, pending sync work and notifications. userPrefs may be null, and each use checks for that.
 */
package app.journey;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalsaro.fot.FotApp;
import com.zalsaro.fot.R;
import com.zalsaro.fot.fcm.RegisterTokenWorker;
import com.zalsaro.fot.model.ApiResponse;
import com.zalsaro.fot.model.request.CustomerReq;
import com.zalsaro.fot.model.request.TokenRegister;
import com.zalsaro.fot.model.response.UserInfo;
import com.razorpay.Checkout;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import api.client.ApiClient;
import app.login.LoginListener;
import app.logging.AppLogger;
import app.util.NotificationHelper;
import app.util.Prefs;
import app.util.StringUtils;
import app.util.ViewUtils;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SessionManager {
    /**
     * Fetch attempts left for the Firebase token; reset to 5 after a successful fetch or once
     * attempts run out, and shared by every refresh running on this instance.
     */
    private int retryCount = 5;
    private final Context context;
    private final ApiErrorParser responseHandler;
    /**
     * Read by restoreSession, which moves "user_info" out of it, and holds the "rating_triggered"
     * flag.
     */
    private final SharedPreferences sessionPrefs;
    /**
     * Holds "user_auth" and "user_info"; its "user_info" entry alone decides isLoggedIn.
     */
    private final SharedPreferences userPrefs;
    /**
     * Holds "fcm_token", the last token the backend accepted.
     */
    private final SharedPreferences tokenPrefs;

    public SessionManager(@NonNull Context context) {
        this.context = context;
        this.responseHandler = new ApiErrorParser();

        this.sessionPrefs = Prefs.getAppPrefs(context);

        this.userPrefs = Prefs.getEncryptedPrefs(context);

        this.tokenPrefs = Prefs.getDevicePrefs(context);
    }

    /**
     * Called only after the backend accepts a registration, so registerToken can skip sending the
     * same token again.
     */
    private void saveFcmToken(@NonNull String token) {
        Prefs.putString(tokenPrefs, "fcm_token", token, true);
    }

    /**
     * Both outcomes run logout and then the callback, so the local session ends even when the
     * server call fails.
     */
    private void clearFcmToken(@NonNull String fcmToken, @NonNull CompletionCallback callback) {
        // Remove FCM token
        Map<String, String> req = new HashMap<>();
        req.put("oldFcmToken", fcmToken);

        // Unregister FCM token
        ApiClient.getApiRoutes().clearFcmApp(req).enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Errors are only logged; the session is cleared regardless
                if (!responseHandler.isSuccessfulOrHasBody(response, true)) {
                    AppLogger.logError(responseHandler.parseErrorMessage(response));
                }

                logout();

                callback.onComplete();
            }

            @Override
            public void onFailure(@NonNull Call call, Throwable t) {
                ViewUtils.showError(context, t, call.request().url().encodedPath(), false);
                logout();

                callback.onComplete();
            }
        });
    }

    /**
     * Dropping the stored token makes the next registration send a null old token, and cancelling
     * by tag stops any pending retry for the logged-out user.
     */
    private void cancelTokenSync() {
        WorkManager.getInstance(context)
                .cancelAllWorkByTag("fcm_sync_worker");


        Prefs.removeKey(tokenPrefs, "fcm_token", true);
    }

    /**
     * Afterwards isLoggedIn returns false, because "user_info" is gone.
     */
    private void logout() {
        Checkout.clearUserData(context);

        ApiClient.setToken(null);

        if (userPrefs != null) {
            Prefs.removeKey(userPrefs, "user_auth", true);
            Prefs.removeKey(userPrefs, "user_info", true);
        }

        cancelTokenSync();
    }

    /**
     * The token itself is the unique work name and KEEP is used, so repeated failures for one
     * token queue a single job, retried with linear backoff starting at 10000 ms.
     */
    private void scheduleTokenSync(@NonNull String token) {
        OneTimeWorkRequest req = new OneTimeWorkRequest.Builder(RegisterTokenWorker.class)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                .addTag("fcm_sync_worker")
                .build();

        WorkManager.getInstance(context)
                .enqueueUniqueWork(token, ExistingWorkPolicy.KEEP, req);
    }

    private void completeLogout(@Nullable VoidCallback callback) {
        NotificationHelper.cancelAllNotifications(context);

        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * With a stored token, logout runs inside clearFcmToken's response handler; without one it
     * runs at once. Notifications are cleared only after logout in both cases.
     */
    public void unregisterAndLogout(@Nullable VoidCallback callback) {
        String fcmToken = Prefs.getNullableString(tokenPrefs, "fcm_token");

        if (fcmToken != null) {
            clearFcmToken(fcmToken, () -> completeLogout(callback));
        } else {
            logout();

            completeLogout(callback);
        }
    }

    /**
     * Passing a null auth token keeps any existing "user_auth"; unreadable JSON is rethrown as a
     * RuntimeException before the old keys are removed.
     */
    public void restoreSession() {
        // User info
        String userInfoString = Prefs.getStringOrEmpty(sessionPrefs, "user_info");

        if (!userInfoString.isEmpty()) {
            try {
                saveUserInfo(FotApp.getMoshi().adapter(UserInfo.class).fromJson(userInfoString), null);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

            Prefs.removeKey(sessionPrefs, "user_info", true);

            // Clear the token sync flag as well
            Prefs.removeKey(sessionPrefs, "token_synced", true);
        }
    }

    /**
     * Returns true only when user info exists and a non-empty token was installed on ApiClient.
     */
    public boolean restoreAuthSession() {
        if (userPrefs != null && isLoggedIn()) {
            // Auth token
            String authToken = Prefs.getStringOrEmpty(userPrefs, "user_auth");

            if (!authToken.isEmpty()) {
                ApiClient.setToken(authToken);
                return true;
            }
        }

        return false;
    }

    /**
     * Returns null when prefs are missing, the entry is empty or the JSON fails to parse; only the
     * parse failure is logged.
     */
    public UserInfo getUserInfo() {
        if (userPrefs == null) {
            return null;
        }

        String userInfoString = Prefs.getStringOrEmpty(userPrefs, "user_info");

        if (userInfoString.isEmpty()) {
            return null;
        }

        try {
            return FotApp.getMoshi().adapter(UserInfo.class).fromJson(userInfoString);
        } catch (IOException e) {
            AppLogger.logError(StringUtils.stackTraceToString(e));
            return null;
        }
    }

    /**
     * Repeats customerLogin with the stored mobile and email. Without them, failure is reported
     * with a null message, which registerToken treats as no reason to log out.
     */
    public void loginSilently(@NonNull LoginListener listener) {
        UserInfo userInfo = getUserInfo();

        if (isLoggedIn() && userInfo != null) {
            customerLogin(userInfo.getMobile(), userInfo.getEmail(), listener);
        } else {
            listener.onLoginFailure(null);
        }
    }

    /**
     * Checks only for stored user info, not for an auth token.
     */
    public boolean isLoggedIn() {
        if (userPrefs != null) {
            String userInfo = Prefs.getStringOrEmpty(userPrefs, "user_info");
            return (!userInfo.isEmpty());
        }
        return false;
    }

    /**
     * A transport failure reports a null message; an API error reports the parsed message.
     */
    public void customerLogin(String mobile, String email, @NonNull LoginListener loginListener) {
        CustomerReq customerReq = new CustomerReq(mobile, email);

        ApiClient.getApiRoutes().customerLogin(customerReq).enqueue(new Callback<ApiResponse<UserInfo>>() {
            @Override
            public void onResponse(Call<ApiResponse<UserInfo>> call, Response<ApiResponse<UserInfo>> response) {
                if (responseHandler.isSuccessful(response)) {
                    ApiClient.setToken(response.headers().get("X-AUTH"));

                    saveUserInfo(response.body().getResult(), response.headers().get("X-AUTH"));

                    // saveUserInfo must come first because refreshFcmToken checks isLoggedIn.
                    // Login success is reported whatever the token registration result.
                    refreshFcmToken(null, true, success -> loginListener.onLoginSuccess());
                } else {
                    loginListener.onLoginFailure(responseHandler.parseErrorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<UserInfo>> call, Throwable t) {
                ViewUtils.showError(context, t, call.request().url().encodedPath(), false);
                loginListener.onLoginFailure(null);
            }
        });
    }

    /**
     * With true it sets the flag and returns true; with false it only reads the stored flag.
     */
    public boolean ratingTriggered(boolean isTriggerRating) {
        if (isTriggerRating) {
            Prefs.putBoolean(sessionPrefs, "rating_triggered", true, true);
            return true;
        }
        return Prefs.getBoolean(sessionPrefs, "rating_triggered");
    }

    /**
     * The Crashlytics and Analytics user id is the numeric id as text, or "" when userInfo is
     * null. A null authToken leaves the stored "user_auth" unchanged.
     */
    public void saveUserInfo(UserInfo userInfo, @Nullable String authToken) {
        /* Add user id to crash and analytics reports */
        String userId;

        if (userInfo != null) {
            userId = String.valueOf(userInfo.getId());
            userInfo.getFullName();
        } else {
            userId = "";
        }

        FirebaseCrashlytics.getInstance()
                .setUserId(userId);

        FirebaseAnalytics.getInstance(context)
                .setUserId(userId);

        if (userPrefs != null) {
            if (authToken != null) {
                Prefs.putString(userPrefs, "user_auth", authToken, true);
            }

            Prefs.putString(userPrefs, "user_info", FotApp.getMoshi().adapter(UserInfo.class).toJson(userInfo), true);
        }
    }

    /**
     * A non-null newToken skips the Firebase fetch; when logged out nothing is fetched and the
     * result is false.
     */
    public void refreshFcmToken(@Nullable String newToken, boolean showToast, @NonNull BooleanCallback callback) {
        // Token is fetched and compared to the one stored in shared prefs
        String storedFcmToken = Prefs.getNullableString(tokenPrefs, "fcm_token");

        if (isLoggedIn()) {
            if (newToken != null) {
                registerToken(newToken, storedFcmToken, showToast, callback);
            } else {
                FirebaseMessaging.getInstance().getToken()
                        .addOnSuccessListener(token -> onTokenFetched(storedFcmToken, showToast, callback, token))
                        .addOnFailureListener(error -> onTokenFetchFailed(showToast, callback, error));
            }
        } else {
            callback.onResult(false);
        }
    }

    private void onTokenFetched(@Nullable String storedFcmToken, boolean showToast, @NonNull BooleanCallback callback, String token) {
        retryCount = 5;

        registerToken(token, storedFcmToken, showToast, callback);
    }

    /**
     * Trace: failures take retryCount from 5 to 4, 3, 2 and 1, each followed by another fetch; the
     * fifth failure reaches 0, resets to 5, reports false and shows an optional toast. Five
     * fetches in all.
     */
    private void onTokenFetchFailed(boolean showToast, @NonNull BooleanCallback callback, Exception ex) {
        AppLogger.logError("getToken failed", ex);

        retryCount--;

        if (retryCount > 0) {
            refreshFcmToken(null, showToast, callback);
        } else {
            retryCount = 5;

            callback.onResult(false);

            if (showToast) {
                Toast.makeText(context, String.format(context.getString(R.string.text_please_try_after), context.getString(R.string.text_later)), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * oldFcmToken is null on the first registration or after logout, so any fetched token differs
     * from it and is sent.
     */
    private void registerToken(@NonNull String newFcmToken, @Nullable String oldFcmToken, boolean showToast, @NonNull BooleanCallback callback) {
        // Matching tokens report true without a network call.
        if (newFcmToken.equals(oldFcmToken)) {
            // Token is the latest, perform no action
            AppLogger.logInfo("FCM token up to date");
            callback.onResult(true);
        } else {
            // Token was refreshed or first time token generated
            TokenRegister tokenRegister = new TokenRegister(newFcmToken, oldFcmToken);

            ApiClient.getApiRoutes().registerFcmApp(tokenRegister).enqueue(new Callback() {
                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    if (responseHandler.isSuccessfulOrHasBody(response, true)) {
                        saveFcmToken(newFcmToken);

                        // Token update was successful
                        callback.onResult(true);
                    } else if (response.code() == 401) {
                        // Retry login
                        loginSilently(new LoginListener() {
                            @Override
                            public void onLoginSuccess() {
                                callback.onResult(false);
                            }

                            @Override
                            public void onLoginFailure(@Nullable String errorMessage) {
                                if (errorMessage != null) {
                                    unregisterAndLogout(null);
                                }
                                callback.onResult(false);
                            }
                        });
                    } else {
                        // Token update failed
                        AppLogger.logError(responseHandler.parseErrorMessage(response));
                        callback.onResult(false);

                        // Runs after the callback, so callers learn of the failure before the
                        // background retry is queued.
                        scheduleTokenSync(newFcmToken);

                        if (showToast) {
                            Toast.makeText(context, context.getString(R.string.text_issue_persists), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call call, Throwable t) {
                    ViewUtils.showError(context, t, call.request().url().encodedPath(), false);

                    // Token update failed
                    callback.onResult(false);

                    // Network failures queue the same keyed background retry as server errors.
                    scheduleTokenSync(newFcmToken);

                    if (showToast) {
                        Toast.makeText(context, context.getString(R.string.text_request_failed), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Used within this class by clearFcmToken to run the logout completion.
     */
    public interface CompletionCallback {
        void onComplete();
    }

    /**
     * Run by completeLogout after notifications are cleared; callers may pass null.
     */
    public interface VoidCallback {
        void onComplete();
    }

    /**
     * Reports true only when the backend holds the current token, either just registered or
     * already stored.
     */
    public interface BooleanCallback {
        void onResult(boolean success);
    }
}
