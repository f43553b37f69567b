/*
 * Two deques kept in step: add appends to both and pollFirst removes from both, so each timestamp
 * stays paired with its value, and timestamps are never handed out.
 */
package timing;

import java.util.ArrayDeque;

/**
 * Values in the order added, each with its timestamp.
 */
public final class TimestampQueue {
    private final ArrayDeque<Long> timestamps = new ArrayDeque<>();
    private final ArrayDeque<Object> values = new ArrayDeque<>();

    public void add(long timestamp, Object value) {
        timestamps.add(timestamp);
        values.add(value);
    }

    public int size() {
        return values.size();
    }

    // The oldest value, removed.
    public Object pollFirst() {
        timestamps.pollFirst();
        return values.pollFirst();
    }
}
