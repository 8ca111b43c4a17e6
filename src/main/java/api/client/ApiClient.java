package api.client;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.util.Prefs;
import com.zalsaro.fot.FotApp;
import com.zalsaro.fot.network.APIRoutes;
import com.squareup.moshi.Moshi;

import java.io.File;
import java.util.concurrent.TimeUnit;

import O5.l_2;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import s7.B_2;
import s7.D_2;
import s7.c_2;
import s7.w_2;
import s7.z_2;

public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();

    private static String baseUrl = "https://api.example/api/v2/";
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
            l_2.x("retrofit");
            current = null;
        }
        return current;
    }

    public static final void setRetrofit(Retrofit newRetrofit) {
        retrofit = newRetrofit;
    }

    public static final String getAuthToken() {
        String t1 = token;
        String t2 = savedToken;

        if (t1 != null) {
            if (!f7.l_2.u(t1)) {
                return t1;
            }
        }
        if (t2 != null) {
            if (!f7.l_2.u(t2)) {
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
        if (context != null) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            Prefs.PrefsAccess impl = Prefs.impl;
            String fromPref = impl.getStringOrEmpty(prefs, "custom_base_url");
            getProdUrlFromPrefs = f7.l_2.s("production", "dev", true) ? fromPref : null;
            if (getProdUrlFromPrefs != null) {
                baseUrl = getProdUrlFromPrefs;
            }
        }

        // cache interceptors //
        String cacheDir = FotApp.getCacheDirPath();
        c_2 cache = cacheDir != null ? new c_2(new File(cacheDir), 1048576L) : null;
        z_2.a_2 clientBuilder = (new z_2.a_2()).b(new MaxAgeInterceptor())
                .a(new StaleCacheInterceptor()).d(cache)
                .b(new AuthHeaderInterceptor())
                .a(new CartAdapter());
        // set timeouts
        clientBuilder.K(40L, TimeUnit.SECONDS).J(40L, TimeUnit.SECONDS).e(40L, TimeUnit.SECONDS);

        u1.a_2 helper = FotApp.getHelper();
        if (helper != null) {
            clientBuilder.a(helper);
        }

        // build Moshi
        final y5.b_2 adapterFactory = new y5.b_2();
        Moshi moshi = new Moshi.Builder().a(adapterFactory).build();

        // create a retrofit
        Retrofit rBuilder = new Retrofit.Builder().baseUrl(baseUrl).client(clientBuilder.c()).addConverterFactory(ApiResponseConverterFactory.INSTANCE).addConverterFactory(MoshiConverterFactory.create(moshi)).build();
        setRetrofit(rBuilder);
        Object routes = getRetrofit().create(APIRoutes.class);
        return (APIRoutes) routes;
    }

    // ---------------- Interceptors ----------------

    private static final class MaxAgeInterceptor implements w_2 {
        @Override
        public D_2 a(w_2.a_2 chain) {
            String header = chain.request().d("MaxAgeInMinutes");
            Integer parsed = header != null ? f7.l_2.j(header) : null;
            int maxAge = parsed != null ? parsed : 0;

            if (maxAge != 0) {
                return chain.b(chain.request()).N().r("MaxAgeInMinutes").j("Cache-Control", "public, max-age=" + maxAge * 60).c();
            } else {
                return chain.b(chain.request());
            }
        }
    }

    private static final class StaleCacheInterceptor implements w_2 {
        @Override
        public D_2 a(w_2.a_2 chain) {
            B_2 originalRequest = chain.request();
            String header = originalRequest.d("MaxStaleInMinutes");
            Integer parsed = header != null ? f7.l_2.j(header) : null;
            int maxStale = parsed != null ? parsed : 0;
            final B_2 request;
            if (maxStale > 0) {
                String cacheControl = "public, only-if-cached, max-stale=" + maxStale * 60;
                request = originalRequest.i().g("MaxStaleInMinutes").c("Cache-Control", cacheControl).b();
            } else {
                request = originalRequest;
            }
            return chain.b(request);
        }
    }
}
