/*
 * Recycles KeyLocks; WriteLocker.release offers one only when its count reaches 0, so obtained
 * locks always start at count 0.
 */
package diskcache;

import java.util.ArrayDeque;

/**
 * Used under the WriteLocker's monitor.
 */
public final class KeyLockPool {
    private final ArrayDeque<KeyLock> pool = new ArrayDeque<>();

    // A lock given back before, or a new one.
    public KeyLock obtain() {
        KeyLock keyLock = pool.poll();
        return keyLock == null ? new KeyLock() : keyLock;
    }

    public void offer(KeyLock keyLock) {
        pool.offer(keyLock);
    }
}
