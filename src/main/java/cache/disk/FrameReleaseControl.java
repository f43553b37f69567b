/*
 * Release-timing state held by FrameRenderControl; setSpeed and setActive store their values as
 * given.
 */
package cache.disk;

public final class FrameReleaseControl {
    public final FrameReleaseHelper releaseHelper = new FrameReleaseHelper();
    /**
     * These three times start at the value the tests call UNSET, and go back to it when resetState
     * clears release timing.
     */
    public long lastReleaseTime = -9223372036854775807L;
    public long lastPresentationTime = -9223372036854775807L;
    public long joiningDeadline = -9223372036854775807L;
    public int firstFrameState;
    public float speed = 1f;
    public boolean active;

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    // Keeps the lower of the two states.
    public void lowerFirstFrameState(int state) {
        firstFrameState = Math.min(firstFrameState, state);
    }
}
