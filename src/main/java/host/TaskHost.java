/*
 * TaskRunnable of kind 21 calls onTask on the AppTask's owner.
 */
package host;

/**
 * Whoever schedules an AppTask implements this: the work that each tick asks for, done on the
 * main thread.
 */
public interface TaskHost {

    void onTask();
}
