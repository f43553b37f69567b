/*
 * createHandler binds the callback to the given Looper, so its messages run on that Looper's
 * thread.
 */
package util;

import android.os.Handler;
import android.os.Looper;

public final class Clock {

    // A handler on that Looper.
    public MessageHandler createHandler(Looper looper, Handler.Callback callback) {
        return new MessageHandler(new Handler(looper, callback));
    }
}
