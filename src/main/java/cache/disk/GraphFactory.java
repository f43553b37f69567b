/*
 * The caller's graph maker; a FrameProcessingException from create makes prepareSource throw
 * SinkSetupException.
 */
package cache.disk;

import media.FrameProcessingException;

/**
 * Makes the graph that prepareSource sets up; the caller hands it in.
 */
public interface GraphFactory {

    Object create() throws FrameProcessingException;
}
