package com.pelterel.mobile4g;

/**
 * Clears MainActivity.flag when run.
 */
class ResetFlagTask implements Runnable {
    final MainActivity activity;

    ResetFlagTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.flag = false;
    }
}
