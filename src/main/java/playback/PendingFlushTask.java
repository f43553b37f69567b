/*
 * Each task adds one at construction and removes it in run, so pendingFlushes is 0 only when every
 * task made has run.
 */
package playback;

import cache.disk.VideoSinkHost;

/**
 * A flush counted on the host while it is pending, and taken off when it runs.
 */
public final class PendingFlushTask implements Runnable {
    private final VideoSinkHost host;

    public PendingFlushTask(VideoSinkHost host) {
        this.host = host;
        host.pendingFlushes++;
    }

    @Override
    public void run() {
        host.pendingFlushes--;
    }
}
