package api.client;

import s7.B_2;
import s7.D_2;
import s7.w_2;

// adds the auth token and app headers to every request
public final class AuthHeaderInterceptor implements w_2 {
    @Override
    public D_2 a(w_2.a_2 chain) {
        B_2 original = chain.request();
        B_2.a_2 builder = original.i();

        // append auth token
        String t = ApiClient.getAuthToken();
        if (t != null) {
            builder.a("x-auth", t);
        }

        // app headers
        builder.a("app-name", "android_app");
        builder.a("appVersion", "115");

        B_2 newReq = builder.b();
        return chain.b(newReq);
    }
}
