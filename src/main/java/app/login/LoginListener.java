package app.login;

/**
 * Result of a customer login (SessionManager.customerLogin / loginSilently).
 */
public interface LoginListener {
    void onLoginSuccess();

    /** The server's error message, or null when there is none (network failure, no stored user). */
    void onLoginFailure(String errorMessage);
}
