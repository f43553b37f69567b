/*
 * Singleton whose lock and unlock methods all do nothing, shared through INSTANCE.
 */
package cache.disk;

import media.FrameSize;

public final class NoOpLocker {
    public static final NoOpLocker INSTANCE = new NoOpLocker();

    public final void lock() {
    }

    public final void unlock(FrameSize size) {
    }

    public final void unlock() {
    }
}
