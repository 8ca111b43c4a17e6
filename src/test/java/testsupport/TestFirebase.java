package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.Collections;
import java.util.List;

/**
 * Starts Firebase as the library manifests would on a device (they are not merged under
 * Robolectric), with a token source in place of the one that asks Google's servers.
 */
public final class TestFirebase {

    /** The messaging token this device gets. */
    public static final String TOKEN = "device-token-1";

    private TestFirebase() {
    }

    public static void start(Application app) {
        ServiceInfo discovery = new ServiceInfo();
        discovery.name = ComponentDiscoveryService.class.getName();
        discovery.packageName = app.getPackageName();
        discovery.metaData = new Bundle();
        for (String registrar : new String[]{"com.google.firebase.messaging.FirebaseMessagingRegistrar",
                "com.google.firebase.installations.FirebaseInstallationsRegistrar",
                TokenRegistrar.class.getName()}) {
            discovery.metaData.putString("com.google.firebase.components:" + registrar,
                    "com.google.firebase.components.ComponentRegistrar");
        }
        shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setApiKey("test-key").setProjectId("test-project").build());
    }

    public static final class TokenRegistrar implements ComponentRegistrar {
        @Override
        public List<Component<?>> getComponents() {
            FirebaseInstanceIdInternal tokens = new FirebaseInstanceIdInternal() {
                @Override public String getId() { return "installation-1"; }
                @Override public String getToken() { return TOKEN; }
                @Override public Task<String> getTokenTask() { return Tasks.forResult(TOKEN); }
                @Override public void deleteToken(String senderId, String scope) { }
                @Override public void addNewTokenListener(NewTokenListener listener) { }
            };
            return Collections.singletonList(Component.of(tokens, FirebaseInstanceIdInternal.class));
        }
    }
}
