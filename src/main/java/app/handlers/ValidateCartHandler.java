package app.handlers;

import retrofit2.Response;

/**
 * Result of a cart validation (CartValidator through ValidateCallback).
 */
public interface ValidateCartHandler {
    /** The request could not be made or got no answer. */
    void onNetworkError();

    /** Any answer, successful or not: the caller reads its status (e.g. 401 for a silent login). */
    void onResponse(Response response);
}
