/*
 * Runnable whose run calls the static MainActivity.onTimerTick.
 */
package com.pelterel.mobile4g;

class MainActivityRunner implements Runnable {
    MainActivityRunner(TickRunnable tickRunnable) {
    }

    @Override
    public void run() {
        MainActivity.onTimerTick();
    }
}
