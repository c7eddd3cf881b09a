/*
 * Runnable holding a MainActivity; it sets that activity's backPressedOnce flag to false each time
 * it runs.
 */
package com.pelterel.mobile4g;

/**
 * Clears MainActivity.backPressedOnce when run.
 */
class ResetFlagTask implements Runnable {
    final MainActivity activity;

    ResetFlagTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
