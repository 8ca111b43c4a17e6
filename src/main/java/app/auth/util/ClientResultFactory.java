/*
 * Single-method contract turning a c_2 value into an ApiResult.
 */
package app.auth.util;

import app.auth.result.ApiResult;

import com.google.android.gms.common.api.c_2;

public interface ClientResultFactory {
    ApiResult create(c_2 api);
}
