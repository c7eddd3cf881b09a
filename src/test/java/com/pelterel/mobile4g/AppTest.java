package com.pelterel.mobile4g;

import android.app.Activity;
import android.widget.EditText;

import com.pelterel.mobile4g.backend.Backend;
import com.pelterel.mobile4g.backend.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The backend stand-in running for each test, and the steps a user takes. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * A new backend for each test, started before it and stopped after it, so no state carries
     * between tests.
     */
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Host.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Starts the app from its launcher and returns the login screen it reaches. */
    protected static LoginActivity start() throws Exception {
        Host.launch(SplashActivity.class);
        // Advances the clock 2000 ms so the splash screen can hand over before the next screen is
        // followed.
        Host.passTime(2000);
        return (LoginActivity) Host.follow();
    }

    /** Logs in through the login screen's fields and button; returns the screen opened, or null. */
    protected static Activity logIn(LoginActivity login, String user, String password) throws Exception {
        type(login, R.id.editTextUserId, user);
        type(login, R.id.editTextPassword, password);
        return click(login, R.id.buttonLogin);
    }

    /** Starts the app and logs in as the seeded dealer; returns the home screen. */
    protected static MainActivity home() throws Exception {
        // The cast fails if logging in opens any screen other than the home screen.
        return (MainActivity) logIn(start(), "dealer1", "1234");
    }

    protected static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Clicks a view, lets the replies arrive, and returns the screen the app opened, or null. */
    protected static Activity click(Activity screen, int view) throws Exception {
        screen.findViewById(view).performClick();
        // Settle first so the replies arrive before the opened screen is read.
        Host.settle();
        return Host.follow();
    }

    protected static String toast() {
        // Latest toast of the whole run, so it can come from an earlier step if this one showed
        // none.
        return ShadowToast.getTextOfLatestToast();
    }
}
