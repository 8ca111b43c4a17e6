package testsupport;

import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.Field;
import java.util.TimeZone;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Each test (and the start) is a new process on a device, but Robolectric keeps the libraries'
 * static state from one to the next: before the application and its manifest's providers start,
 * this forgets the WorkManager and FirebaseApp of the previous one, so that the providers start
 * them anew for the new application. The device is in India's time zone, as the start sets it.
 */
public final class NewProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            Field kept = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            kept.setAccessible(true);
            kept.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        WorkManagerImpl.setDelegate(null);
        FirebaseApp.clearInstancesForTest();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }
}
