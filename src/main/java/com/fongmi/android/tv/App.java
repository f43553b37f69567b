/*
 * Posts work to the main Looper through a fresh Handler each call; it runs later, not inline.
 */
package com.fongmi.android.tv;

import android.os.Handler;
import android.os.Looper;

public final class App {

    // Runs the runnable on the main thread.
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
