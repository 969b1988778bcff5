/*
 * Base for ads that retry a failed action on the main thread. A subclass calls startRetry, which
 * posts onExecute to run after 10 seconds. Only one retry can be pending at a time, and at most
 * five retries run until cancelRetry removes the pending task and resets the count to zero.
 */
package com.fenvabex.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AbstractRetryableAd {
    private static final int MAX_RETRY_TIME = 5;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable retryTask = () -> {
        retryTaskRunning = false;
        onExecute();
    };
    private boolean retryTaskRunning;
    private int retryTime;

    protected abstract void onExecute();

    protected void startRetry() {
        if (retryTaskRunning || isReachMaxRetryTime()) return;
        retryTime++;
        retryTaskRunning = true;
        handler.postDelayed(retryTask, 10_000);
    }

    protected void cancelRetry() {
        handler.removeCallbacks(retryTask);
        retryTaskRunning = false;
        retryTime = 0;
    }

    protected boolean isRetryTaskRunning() {
        return retryTaskRunning;
    }

    protected boolean isReachMaxRetryTime() {
        return retryTime >= MAX_RETRY_TIME;
    }
}
