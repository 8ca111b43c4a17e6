package api.client;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// adds the auth token and app headers to every request
public final class AuthHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();

        // append auth token
        String t = ApiClient.getAuthToken();
        if (t != null) {
            builder.addHeader("x-auth", t);
        }

        // app headers
        builder.addHeader("app-name", "android_app");
        builder.addHeader("appVersion", "115");

        Request newReq = builder.build();
        return chain.proceed(newReq);
    }
}
