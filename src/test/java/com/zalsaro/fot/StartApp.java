package com.zalsaro.fot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.FotBackend;
import device.FakeAndroidKeyStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn test -Dtest=StartApp): starts the program under Robolectric as
 * the host does, from the manifest's MAIN/LAUNCHER entry. Its name keeps it out of the test run.
 * The backend replacement runs on 127.0.0.1 and the app's API base URL (remote config's api_url)
 * is set to it, and the device's key store stand-in and time zone (Asia/Kolkata) are installed.
 * When start-up has settled, the window is written to target/start/screen.png and its visible
 * texts to target/start/screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        FotBackend backend = FotBackend.start(0);
        System.setProperty("remote_config.api_url", backend.baseUrl());
        // The device's key store (the host's part; stubs/device), there before the app starts.
        FakeAndroidKeyStore.install();
        // The device's time zone: the passengers' phones are in India's.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            ResolveInfo found = app.getPackageManager().resolveActivity(launcher, 0);
            if (found == null) {
                System.out.println("No launcher activity in the manifest: only the Application was booted.");
                return;
            }
            Class<? extends Activity> launcherClass;
            try {
                launcherClass = Class.forName(found.activityInfo.name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("The launcher " + found.activityInfo.name + " is not in the build yet (build-excludes.txt).");
                return;
            }
            launcher.setClassName(app, launcherClass.getName());
            Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
            View window = activity.getWindow().getDecorView();

            // Start-up has finished when the visible texts stay the same for a second (at most 20 s).
            List<String> texts = new ArrayList<>();
            for (int stable = 0, waited = 0; stable < 10 && waited < 200; waited++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                List<String> now = new ArrayList<>();
                visibleTexts(window, now);
                stable = now.equals(texts) ? stable + 1 : 0;
                texts = now;
            }

            File dir = new File("target/start");
            dir.mkdirs();
            File png = new File(dir, "screen.png");
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            File txt = new File(dir, "screen.txt");
            Files.write(txt.toPath(), texts, StandardCharsets.UTF_8);
            System.out.println("Started " + launcherClass.getName() + " against " + backend.baseUrl());
            System.out.println("Window: " + png.getAbsolutePath() + "\nVisible texts: " + txt.getAbsolutePath());
            texts.forEach(t -> System.out.println("  " + t));
        } finally {
            System.clearProperty("remote_config.api_url");
            backend.stop();
        }
    }

    private static void visibleTexts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), out);
            }
        }
    }
}
