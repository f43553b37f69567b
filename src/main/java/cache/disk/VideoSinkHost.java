/*
 * Shared state for the sink controls: stream start times and the current offset, the render
 * control, graph factory, composition effects, output surface, pending position, handler and flush
 * count. prepareSource moves state to 1 only when setup succeeds.
 */
package cache.disk;

import android.util.Pair;

import java.util.List;

import timing.TimestampQueue;
import util.Clock;
import util.MessageHandler;

/**
 * What DiskCacheWrapper's video sink controls work on, held in its diskCache field.
 */
public final class VideoSinkHost {
    // 0 until prepareSource, then 1.
    public int state;
    public final TimestampQueue streamStartTimes = new TimestampQueue();
    public long streamOffset;
    public final FrameRenderControl renderControl = new FrameRenderControl();
    public final GraphFactory graphFactory;
    /**
     * setVideoEffects appends these after the caller's effects.
     */
    public final List compositionEffects;
    public Pair outputSurface;
    public long pendingPosition = -9223372036854775807L;
    // Made by prepareSource.
    public MessageHandler handler;
    public final Clock clock = new Clock();
    public int pendingFlushes;

    public VideoSinkHost(GraphFactory graphFactory, List compositionEffects) {
        this.graphFactory = graphFactory;
        this.compositionEffects = compositionEffects;
    }
}
