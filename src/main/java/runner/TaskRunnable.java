/*
 * Dispatches on kind: kind 21 casts target to AppTask and calls its owner's onTask, and every
 * other kind does nothing.
 */
package runner;

import app.task.AppTask;

public final class TaskRunnable implements Runnable {

    public final Object target;
    public final int kind;

    public TaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 21 does the work of the AppTask's owner.
        if (kind == 21) {
            ((AppTask) target).owner.onTask();
        }
    }
}
