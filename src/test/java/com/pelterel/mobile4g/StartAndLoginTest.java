package com.pelterel.mobile4g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.pelterel.mobile4g.backend.Backend;
import com.pelterel.mobile4g.backend.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Host.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    static LoginActivity start() throws Exception {
        Host.launch(SplashActivity.class);
        Host.passTime(2000);
        return (LoginActivity) Host.follow();
    }

    static Activity logIn(LoginActivity login, String user, String password) throws Exception {
        ((EditText) login.findViewById(R.id.editTextUserId)).setText(user);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
        login.findViewById(R.id.buttonLogin).performClick();
        Host.settle();
        return Host.follow();
    }

    @Test
    public void theStartReachesTheLoginScreen() throws Exception {
        String shown = Host.describe(start());
        assertTrue(shown, shown.contains("دخول") && shown.contains("كلمة المرور"));
    }

    @Test
    public void aLoginThroughTheLoginScreenOpensTheHomeScreen() throws Exception {
        assertTrue(logIn(start(), "dealer1", "1234") instanceof MainActivity);
    }

    @Test
    public void aWrongPasswordStaysOnTheLoginScreenWithTheAppsMessage() throws Exception {
        LoginActivity login = start();
        assertNull(logIn(login, "dealer1", "4321"));
        assertEquals("اسم المستخدم او كلمة المرور غير صحيحة", ((TextView) login.findViewById(R.id.textViewMessage)).getText().toString());
    }
}
