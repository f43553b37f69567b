/*
 * Frame-count state for release: updateFrameRate sets frameIndex to 0 and both last marks to -1,
 * whatever force is, and leaves frameRateStrategy as it is.
 */
package cache.disk;

public final class FrameReleaseHelper {
    public int frameRateStrategy;
    public long frameIndex;
    public long lastFrameIndex = -1L;
    public long lastFrameTime = -1L;

    // A new strategy applies from the next frame, so the frame count and timing start over.
    public void updateFrameRate(boolean force) {
        frameIndex = 0L;
        lastFrameIndex = -1L;
        lastFrameTime = -1L;
    }
}
