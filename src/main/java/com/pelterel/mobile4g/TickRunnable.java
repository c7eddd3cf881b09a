/*
 * Loops forever, posting a new MainActivityRunner to the handler every 60 seconds. It never
 * returns, so it needs a thread of its own.
 */
package com.pelterel.mobile4g;

import android.os.Handler;

class TickRunnable implements Runnable {
    final Handler handler;

    TickRunnable(MainActivity mainActivity,Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        while(true) {
            try {
                Thread.sleep(60000);
                handler.post(new MainActivityRunner(this));
            }catch (Exception e){

            }
        }
    }
}
