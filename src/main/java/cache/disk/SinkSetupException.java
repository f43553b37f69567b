/*
 * Pairs a setup failure with the very format object that prepareSource was given.
 */
package cache.disk;

import media.FrameProcessingException;
import media.TrackFormat;

public final class SinkSetupException extends Exception {
    // The format whose setup failed.
    public final TrackFormat format;

    public SinkSetupException(FrameProcessingException cause, TrackFormat format) {
        super(cause);
        this.format = format;
    }
}
