/*
 * Holds one process-wide Retrofit setup and the route interface built from it, and rebuilds both
 * whenever the base URL changes. _createApiRoutes builds an OkHttp client with a disk cache, cache
 * interceptors driven by request headers, AuthHeaderInterceptor and logging. It then builds
 * Retrofit with the ApiResponse converter placed ahead of Moshi. The static fields are shared
 * state, and token changes apply to later requests because AuthHeaderInterceptor calls
 * getAuthToken on each request.
 */
package api.client;

import android.os.Handler;
import android.os.Looper;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.util.Prefs;
import com.zalsaro.fot.FotApp;
import com.zalsaro.fot.network.APIRoutes;
import com.squareup.moshi.Moshi;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.io.IOException;

public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();

    private static String baseUrl = "https://api.example/api/v2/";
    /**
     * Runs during class initialisation with no Context, so it needs baseUrl to be declared and
     * assigned above it, and it reads no preferences.
     */
    private static APIRoutes apiRoutes = INSTANCE._createApiRoutes(null);
    private static String token;

    private static String savedToken;
    public static Retrofit retrofit;

    private ApiClient() { }

    public static final APIRoutes getApiRoutes() {
        return apiRoutes;
    }

    public static final Retrofit getRetrofit() {
        Retrofit current = retrofit;
        if (current == null) {
            // Mirrors a Kotlin lateinit read: this call always throws, so a null retrofit never
            // reaches the caller.
            Intrinsics.throwUninitializedPropertyAccessException("retrofit");
            current = null;
        }
        return current;
    }

    public static final void setRetrofit(Retrofit newRetrofit) {
        retrofit = newRetrofit;
    }

    /**
     * Prefers the in-memory token over the saved one and skips null or whitespace-only values. For
     * example, token "  " with savedToken "abc" returns "abc"; if both are blank it returns null
     * and no x-auth header is sent.
     */
    public static final String getAuthToken() {
        String t1 = token;
        String t2 = savedToken;

        if (t1 != null) {
            if (!StringsKt.isBlank(t1)) {
                return t1;
            }
        }
        if (t2 != null) {
            if (!StringsKt.isBlank(t2)) {
                return t2;
            }
        }
        return null;
    }

    public static final synchronized void setSavedToken(String token) {
        savedToken = token;
    }

    public static final synchronized void setBaseUrl(String newBaseUrl) {
        baseUrl = newBaseUrl;
        apiRoutes = INSTANCE._createApiRoutes(null);
    }

    public static final synchronized void setToken(String newToken) {
        token = newToken;
    }

    public final synchronized void configure(Context context, String newBaseUrl) {
        baseUrl = newBaseUrl;
        apiRoutes = _createApiRoutes(context);
    }

    private APIRoutes _createApiRoutes(Context context) {
        // custom base URL from preferences, only honoured when the environment is "dev"
        String getProdUrlFromPrefs = null;
        // Preferences are read only when a Context is given; the static initializer and setBaseUrl
        // pass null.
        if (context != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String fromPref = Prefs.impl.getStringOrEmpty(prefs, "custom_base_url");
            getProdUrlFromPrefs = StringsKt.equals("production", "dev", true) ? fromPref : null;
            if (getProdUrlFromPrefs != null) {
                baseUrl = getProdUrlFromPrefs;
            }
        }

        // cache interceptors //
        String cacheDir = FotApp.getCacheDirPath();
        // A 1048576-byte (1 MiB) disk cache in the app's cache directory; without a path the
        // client has no cache.
        Cache cache = cacheDir != null ? new Cache(new File(cacheDir), 1048576L) : null;
        // OkHttp runs application interceptors (StaleCacheInterceptor, logging, helper) before the
        // cache and network interceptors (MaxAgeInterceptor, AuthHeaderInterceptor) after it.
        // Rewritten request cache headers therefore reach the cache lookup, and max-age is set
        // before a response is stored.
        OkHttpClient.Builder clientBuilder = (new OkHttpClient.Builder()).addNetworkInterceptor(new MaxAgeInterceptor())
                .addInterceptor(new StaleCacheInterceptor()).cache(cache)
                .addNetworkInterceptor(new AuthHeaderInterceptor())
                .addInterceptor(new HttpLoggingInterceptor());
        // set timeouts
        clientBuilder.readTimeout(40L, TimeUnit.SECONDS).writeTimeout(40L, TimeUnit.SECONDS).connectTimeout(40L, TimeUnit.SECONDS);

        util.AppHelper helper = FotApp.getHelper();
        if (helper != null) {
            clientBuilder.addInterceptor(helper);
        }

        // build Moshi
        final KotlinJsonAdapterFactory adapterFactory = new KotlinJsonAdapterFactory();
        Moshi moshi = new Moshi.Builder().add(adapterFactory).build();

        // create a retrofit
        // Answers reach the callers on the main thread, as Retrofit does on Android (the host's JVM
        // is not recognised as Android).
        Retrofit rBuilder = new Retrofit.Builder().baseUrl(baseUrl).callbackExecutor(new Handler(Looper.getMainLooper())::post).client(clientBuilder.build()).addConverterFactory(ApiResponseConverterFactory.INSTANCE).addConverterFactory(MoshiConverterFactory.create(moshi)).build();
        // Each rebuild replaces the shared retrofit field. Converter factories are asked in order,
        // so ApiResponse<Unit> is handled before Moshi sees it.
        setRetrofit(rBuilder);
        Object routes = getRetrofit().create(APIRoutes.class);
        return (APIRoutes) routes;
    }

    // ---------------- Interceptors ----------------

    private static final class MaxAgeInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            String header = chain.request().header("MaxAgeInMinutes");
            Integer parsed = header != null ? StringsKt.toIntOrNull(header) : null;
            int maxAge = parsed != null ? parsed : 0;

            // Example: MaxAgeInMinutes: 5 sets Cache-Control "public, max-age=300" on the
            // response. A missing, unparsable or zero value leaves the response unchanged.
            if (maxAge != 0) {
                return chain.proceed(chain.request()).newBuilder().removeHeader("MaxAgeInMinutes").header("Cache-Control", "public, max-age=" + maxAge * 60).build();
            } else {
                return chain.proceed(chain.request());
            }
        }
    }

    private static final class StaleCacheInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request originalRequest = chain.request();
            String header = originalRequest.header("MaxStaleInMinutes");
            Integer parsed = header != null ? StringsKt.toIntOrNull(header) : null;
            int maxStale = parsed != null ? parsed : 0;
            final Request request;
            // Example: MaxStaleInMinutes: 10 becomes "public, only-if-cached, max-stale=600", so
            // only the cache may answer, with entries up to ten minutes stale. Zero, negative or
            // unparsable values send the request unchanged.
            if (maxStale > 0) {
                String cacheControl = "public, only-if-cached, max-stale=" + maxStale * 60;
                request = originalRequest.newBuilder().removeHeader("MaxStaleInMinutes").header("Cache-Control", cacheControl).build();
            } else {
                request = originalRequest;
            }
            return chain.proceed(request);
        }
    }
}
