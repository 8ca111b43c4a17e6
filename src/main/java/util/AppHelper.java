package util;

import android.app.Application;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The application-scoped OkHttp interceptor that ApiClient adds to every client (FotApp.getHelper()).
 * It hands each request on unchanged.
 */
public class AppHelper implements Interceptor {

    private final Application application;

    public AppHelper(Application application) {
        this.application = application;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
