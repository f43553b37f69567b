/*
 * Thin wrapper over Handler; post runs the runnable later on that handler's Looper.
 */
package util;

import android.os.Handler;

public final class MessageHandler {
    private final Handler handler;

    public MessageHandler(Handler handler) {
        this.handler = handler;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
