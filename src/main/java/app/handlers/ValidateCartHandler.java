package app.handlers;

import retrofit2.Response;

/**
 * Result of a cart validation (CartValidator through ValidateCallback).
 */
public interface ValidateCartHandler {
    /** A successful response with a body. */
    void onSuccess(Response response);

    /** Any other response or a network failure. */
    void onError();
}
