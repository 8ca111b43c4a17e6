package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for Google's token service, which can't be reached from here: the token source that
 * FirebaseMessaging asks for this device's messaging token. Registered in the manifest's
 * ComponentDiscoveryService as a library's registrar is. Each installation makes its own id and
 * token once and keeps them in its private storage; a deleted token is replaced by a new one, of
 * which the listeners hear.
 */
public final class DeviceTokenRegistrar implements ComponentRegistrar {

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
                .add(Dependency.required(Context.class))
                .factory(c -> new DeviceTokens(c.get(Context.class)))
                .build());
    }

    static final class DeviceTokens implements FirebaseInstanceIdInternal {
        private final SharedPreferences store;
        private final List<NewTokenListener> listeners = new ArrayList<>();

        DeviceTokens(Context context) {
            store = context.getSharedPreferences("device_token_source", Context.MODE_PRIVATE);
        }

        @Override
        public synchronized String getId() {
            return kept("id");
        }

        @Override
        public synchronized String getToken() {
            boolean isNew = !store.contains("token");
            String token = kept("token");
            if (isNew) {
                for (NewTokenListener listener : listeners) listener.onNewToken(token);
            }
            return token;
        }

        @Override
        public Task<String> getTokenTask() {
            return Tasks.forResult(getToken());
        }

        @Override
        public synchronized void deleteToken(String senderId, String scope) {
            store.edit().remove("token").commit();
        }

        @Override
        public synchronized void addNewTokenListener(NewTokenListener listener) {
            listeners.add(listener);
        }

        private String kept(String key) {
            String value = store.getString(key, null);
            if (value == null) {
                value = UUID.randomUUID().toString().replace("-", "");
                store.edit().putString(key, value).commit();
            }
            return value;
        }
    }
}
