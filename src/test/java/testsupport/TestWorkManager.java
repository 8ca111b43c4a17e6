package testsupport;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;

/**
 * WorkManager as the app's start-up makes it (its initializer is in a library manifest, not merged
 * under Robolectric), new for each test: the library keeps its instance, and with it the previous
 * test's application, in a static field.
 */
public final class TestWorkManager {

    private TestWorkManager() {
    }

    public static WorkManager start(Application app) throws ReflectiveOperationException {
        Field kept = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        kept.setAccessible(true);
        kept.set(null, null);
        WorkManagerImpl.setDelegate(null);
        app.deleteDatabase("androidx.work.workdb");
        WorkManager.initialize(app, new Configuration.Builder().build());
        return WorkManager.getInstance(app);
    }
}
