package com.pelterel.mobile4g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.pelterel.mobile4g.backend.Host;

import org.junit.Test;

public class StartAndLoginTest extends AppTest {

    @Test
    public void theStartReachesTheLoginScreen() throws Exception {
        String shown = Host.describe(start());
        // The description is also the failure message, so a failed check prints the whole screen.
        assertTrue(shown, shown.contains("دخول") && shown.contains("كلمة المرور"));
    }

    @Test
    public void aLoginThroughTheLoginScreenOpensTheHomeScreen() throws Exception {
        assertTrue(logIn(start(), "dealer1", "1234") instanceof MainActivity);
    }

    @Test
    public void aWrongPasswordStaysOnTheLoginScreenWithTheAppsMessage() throws Exception {
        LoginActivity login = start();
        // Null is taken to mean no new screen opened. The message is then read from that same
        // login activity.
        assertNull(logIn(login, "dealer1", "4321"));
        assertEquals("اسم المستخدم او كلمة المرور غير صحيحة", ((TextView) login.findViewById(R.id.textViewMessage)).getText().toString());
    }
}
