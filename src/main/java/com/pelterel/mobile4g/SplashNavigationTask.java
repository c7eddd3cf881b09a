/*
 * Runnable that starts LoginActivity from the splash screen and then finishes the splash activity,
 * so back does not return to it.
 */
package com.pelterel.mobile4g;

import android.content.Intent;

class SplashNavigationTask implements Runnable {
    final SplashActivity activity;

    SplashNavigationTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
        this.activity.finish();
    }
}
