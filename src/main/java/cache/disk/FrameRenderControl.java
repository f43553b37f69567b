/*
 * Groups the release control, frame tracker, listener and queued frames; onStreamOffsetChange
 * appends an offset to the tracker's streamOffsets under its start time.
 */
package cache.disk;

import java.util.ArrayDeque;

public final class FrameRenderControl {
    public final FrameReleaseControl releaseControl = new FrameReleaseControl();
    public final FrameTracker tracker = new FrameTracker();
    public RenderListener listener;
    public final ArrayDeque queuedFrames = new ArrayDeque();

    // The offset applies from that time on.
    public void onStreamOffsetChange(long time, long offset) {
        tracker.streamOffsets.add(time, offset);
    }
}
