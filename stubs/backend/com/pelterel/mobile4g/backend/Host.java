// Stand-in for the Android host, which Robolectric plays here: starts the backend stand-in and
// points the app's service settings at it, launches the screens the app asks for, lets time pass
// and runs the app's background tasks.
package com.pelterel.mobile4g.backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelterel.mobile4g.AppContext;
import com.pelterel.mobile4g.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.time.Duration;

public class Host {
    /** The device identifier this host reports; the stand-in knows it. */
    public static final String DEVICE = "device-1";

    public static Backend startBackend() throws IOException {
        // A background task runs as it starts; its result reaches the main looper as on a device.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Backend backend = new Backend(AppContext.decryptWithPackageName(Robolectric.buildActivity(Activity.class).get()));
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.vServiceUrl), backend.url())
                .putString(app.getString(R.string.vServiceNamespace), "urn:mobile4g")
                .putString(app.getString(R.string.vServiceMethod), "Execute")
                .putString(app.getString(R.string.vServiceAction), "urn:mobile4g/Execute")
                .putString(app.getString(R.string.vVersionUrl), backend.url())
                .putString(app.getString(R.string.vVersionNamespace), "urn:mobile4g")
                .putString(app.getString(R.string.vVersionMethod), "Version")
                .putString(app.getString(R.string.vVersionAction), "urn:mobile4g/Version")
                .commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        return backend;
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return show(Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get());
    }

    /** Starts the screen the app asked for last, or returns null when it asked for none. */
    public static Activity follow() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return show(Robolectric.buildActivity(screen, intent).setup().get());
    }

    private static <T extends Activity> T show(T activity) {
        settle();
        return activity;
    }

    /** Runs what is due on the main thread, replies included. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What a screen shows: the text (or an empty field's hint) of each visible text view, a line each. */
    public static String describe(Activity screen) {
        StringBuilder text = new StringBuilder();
        describe(screen.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void describe(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView field = (TextView) view;
            CharSequence shown = field.getText().length() == 0 && view instanceof EditText ? field.getHint() : field.getText();
            if (shown != null && shown.length() > 0) {
                text.append(view.getClass().getSimpleName()).append(": ").append(shown).append('\n');
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
