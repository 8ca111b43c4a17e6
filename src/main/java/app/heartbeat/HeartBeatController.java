/*
 * Records heartbeat entries into persistent storage and later drains them into one compressed,
 * encoded string, with both jobs run on a background executor. flushHeartBeatsAsync saves the
 * current time together with a user-agent string. getHeartBeatsAsync reads every stored record,
 * clears the store, and returns the records as gzipped Base64 JSON. Storage is obtained through a
 * provider on each use, and every storage access happens while holding the controller's monitor,
 * so recording, draining and the global-due check never interleave. While the device user is
 * locked, both async methods return an already-completed task and leave storage untouched.
 */
package app.heartbeat;

import P3.Provider;

import android.content.Context;
import android.util.Base64OutputStream;

import androidx.core.os.UserManagerCompat;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import i4.UserAgentPublisher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import r3.Component;
import r3.ComponentContainer;
import r3.Dependency;
import r3.Qualified;

import u2.Tasks;

public class HeartBeatController implements HeartBeatTaskProvider, HeartBeatInfo {
    /**
     * Supplies the HeartBeatStorage; it is fetched on each use rather than kept, and only read
     * while the controller's lock is held.
     */
    private final Provider storage;
    /**
     * Subscriber set; flushHeartBeatsAsync records nothing while it is empty.
     */
    private final Set userAgents;
    private final Executor executor;
    /**
     * Despite its name, supplies the UserAgentPublisher whose string is stored with each recorded
     * heartbeat.
     */
    private final Provider heartBeatCode;
    private final Context context;

    private HeartBeatController(Context context, String persistenceKey, Set subscribers, Provider userAgentPublisher, Executor executor) {
        // The lambda defers building storage until the provider's get is called, and the arguments
        // are reordered to the package-private constructor's order: subscribers, executor,
        // publisher, context.
        this(() -> HeartBeatController.createStorage(context, persistenceKey), subscribers, executor, userAgentPublisher, context);
    }

    /**
     * Declares a component published under the controller and both interfaces it implements, lists
     * its dependencies, and builds it through createController.
     */
    public static Component getComponent() {
        // The executor is looked up by this qualified key, pairing the q3.a_2 marker with
        // Executor; the same key object is given to the factory so the lookup matches the declared
        // dependency.
        Qualified backgroundExecutor = Qualified.qualified(q3.a_2.class, Executor.class);
        return Component.builder(HeartBeatController.class, HeartBeatTaskProvider.class, HeartBeatInfo.class)
                .add(Dependency.j(Context.class)).add(Dependency.j(FirebaseApp.class))
                .add(Dependency.n(HeartBeatSubscriber.class)).add(Dependency.l(UserAgentPublisher.class))
                .add(Dependency.k(backgroundExecutor))
                .factory(container -> HeartBeatController.createController(backgroundExecutor, container)).build();
    }

    private static HeartBeatController createController(Qualified backgroundExecutor, ComponentContainer container) {
        // The FirebaseApp supplies the string used as the storage persistence key.
        return new HeartBeatController((Context) container.a(Context.class),
                ((FirebaseApp) container.a(FirebaseApp.class)).o(), container.g(HeartBeatSubscriber.class),
                container.b(UserAgentPublisher.class), (Executor) container.f(backgroundExecutor));
    }

    /**
     * Records are read and cleared inside one lock, so a concurrent recordHeartBeat lands either
     * before the read or after the clear. An empty store still yields a payload with an empty
     * heartbeats array and version "2".
     */
    private String buildEncodedHeartBeats() throws IOException, JSONException {
        synchronized (this) {
            HeartBeatStorage heartBeatStorage = (HeartBeatStorage) this.storage.get();
            List records = heartBeatStorage.getRecords();
            // Clearing comes before encoding, so each record is handed out at most once.
            heartBeatStorage.clearRecords();
            JSONArray heartBeats = new JSONArray();
            for (int i = 0; i < records.size(); i++) {
                HeartBeatRecord record = (HeartBeatRecord) records.get(i);
                JSONObject entry = new JSONObject();
                entry.put("agent", record.getUserAgent());
                // Each record becomes an entry such as {"agent": ..., "dates": [...]}.
                entry.put("dates", new JSONArray(record.getDates()));
                heartBeats.put(entry);
            }
            JSONObject payload = new JSONObject();
            payload.put("heartbeats", heartBeats);
            payload.put("version", "2");
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // Gzip the JSON payload and write it as URL-safe Base64 without padding or line wrapping.
            try (Base64OutputStream base64 = new Base64OutputStream(output, 11);
                 OutputStream gzip = new GZIPOutputStream(base64)) {
                // Try-with-resources closes gzip before base64, so the gzip trailer and the last
                // Base64 bytes reach output before it is read below.
                gzip.write(payload.toString().getBytes("UTF-8"));
            }
            // Base64 output is ASCII, so reading the bytes as UTF-8 gives back the encoded text
            // unchanged.
            return output.toString("UTF-8");
        }
    }

    private static HeartBeatStorage createStorage(Context context, String persistenceKey) {
        return new HeartBeatStorage(context, persistenceKey);
    }

    /**
     * Stores one heartbeat stamped with the wall-clock time and the publisher's string; the null
     * return only fits the callable given to Tasks.call.
     */
    private Void recordHeartBeat() {
        synchronized (this) {
            HeartBeatStorage heartBeatStorage = (HeartBeatStorage) this.storage.get();
            long now = System.currentTimeMillis();
            UserAgentPublisher userAgentPublisher = (UserAgentPublisher) this.heartBeatCode.get();
            String userAgent = userAgentPublisher.a();
            heartBeatStorage.saveHeartBeat(now, userAgent);
            return null;
        }
    }

    @Override
    public Task getHeartBeatsAsync() {
        final Context context = this.context;
        boolean unlocked = UserManagerCompat.isUserUnlocked(context);
        // A locked user gets a task already completed with the empty string.
        if (!unlocked) {
            return Tasks.forResult("");
        }
        final Executor executor = this.executor;
        HeartBeatController controller = this;
        // Encoding runs on the background executor, off the calling thread.
        return Tasks.call(executor, () -> controller.buildEncodedHeartBeats());
    }

    @Override
    public synchronized HeartBeatInfo.HeartBeatCode getHeartBeatCode(String tag) {
        long now = System.currentTimeMillis();
        HeartBeatStorage heartBeatStorage = (HeartBeatStorage) this.storage.get();
        if (heartBeatStorage.isGlobalHeartBeatDue(now)) {
            heartBeatStorage.onGlobalHeartBeatSent();
            return HeartBeatInfo.HeartBeatCode.GLOBAL;
        }
        return HeartBeatInfo.HeartBeatCode.NONE;
    }

    public Task flushHeartBeatsAsync() {
        // With no subscribers, or while the user is locked, the returned task is already completed
        // with null.
        if (this.userAgents.size() <= 0) {
            return Tasks.forResult(null);
        }
        if (!UserManagerCompat.isUserUnlocked(this.context)) {
            return Tasks.forResult(null);
        }
        final Executor executor = this.executor;
        HeartBeatController controller = this;
        return Tasks.call(executor, () -> controller.recordHeartBeat());
    }

    HeartBeatController(Provider storage, Set userAgents, Executor executor, Provider heartBeatCode, Context context) {
        this.storage = storage;
        this.userAgents = userAgents;
        this.executor = executor;
        this.heartBeatCode = heartBeatCode;
        this.context = context;
    }
}
