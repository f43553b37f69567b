/*
 * Per-key lock counts: release drops one interest and pools the KeyLock once none remain, then
 * unlocks.
 */
package locking;

import diskcache.KeyLock;
import diskcache.KeyLockPool;

import java.util.HashMap;

public final class WriteLocker {
    public final HashMap locks = new HashMap();
    public final KeyLockPool lockPool = new KeyLockPool();

    /**
     * Only call for a key whose lock this thread holds; each call undoes one counted interest.
     */
    public void release(String safeKey) {
        KeyLock keyLock;
        // Counted under this monitor, as put counts.
        synchronized (this) {
            keyLock = (KeyLock) locks.get(safeKey);
            keyLock.interestedThreads--;
            if (keyLock.interestedThreads == 0) {
                locks.remove(safeKey);
                lockPool.offer(keyLock);
            }
        }
        keyLock.lock.unlock();
    }
}
