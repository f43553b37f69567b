/*
 * Frame tracking state: presentation times and the last one, plus offsets and sizes, each queued
 * with a timestamp.
 */
package cache.disk;

import timing.TimestampQueue;
import util.LongQueue;

public final class FrameTracker {
    public final LongQueue presentationTimes = new LongQueue();
    public long lastPresentationTime = -9223372036854775807L;
    public final TimestampQueue streamOffsets = new TimestampQueue();
    public final TimestampQueue sizeChanges = new TimestampQueue();
}
