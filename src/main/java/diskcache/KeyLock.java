/*
 * A key's lock plus how many threads currently want it.
 */
package diskcache;

import java.util.concurrent.locks.ReentrantLock;

public final class KeyLock {
    public final ReentrantLock lock = new ReentrantLock();
    public int interestedThreads;
}
