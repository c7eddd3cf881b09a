// The start (see README): runs the app the way its host does (Host) with the backend stand-in
// running, and prints the screen it reaches and what that screen shows.
package com.pelterel.mobile4g.backend;

import android.app.Activity;

import com.pelterel.mobile4g.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Host.startBackend();
        Host.launch(SplashActivity.class);
        Host.passTime(2000);
        Activity screen = Host.follow();
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + "\n" + Host.describe(screen));
    }
}
