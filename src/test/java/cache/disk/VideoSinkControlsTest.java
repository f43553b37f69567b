/*
 * Drives DiskCacheWrapper's video sink controls against a real VideoSinkHost on Robolectric's main
 * looper. The sink keeps its own state in the wrapper's fields: diskCache holds the host,
 * keyFactory the current effects list, maxSize the stream start position or UNSET, and directory
 * the input format. TimestampQueue hides its deques, so entries reads them by reflection.
 */
package cache.disk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;

import com.google.common.collect.ImmutableList;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import media.ColorDetails;
import media.FrameProcessingException;
import media.FrameSize;
import media.TrackFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import timing.TimestampQueue;

import util.PixelSize;

@RunWith(RobolectricTestRunner.class)
public class VideoSinkControlsTest {
    /**
     * The same start value that FrameReleaseControl and FrameTracker give their times.
     */
    private static final long UNSET = -9223372036854775807L;

    private final List<Object> graphs = new ArrayList<>();
    /**
     * create records each call in graphs, so its size counts graph setups; the composition effect
     * c is appended to every effects list.
     */
    private final VideoSinkHost host = new VideoSinkHost(() -> graphs.add("graph"), List.of("c"));
    private final DiskCacheWrapper sink = sink(host);

    private static DiskCacheWrapper sink(VideoSinkHost host) {
        DiskCacheWrapper sink = new DiskCacheWrapper();
        sink.diskCache = host;
        // No effects and no stream start position yet.
        sink.keyFactory = ImmutableList.of();
        sink.maxSize = UNSET;
        return sink;
    }

    // Each entry of the queue as "timestamp=value", oldest first; the queue keeps its timestamps to
    // itself.
    private static List<String> entries(TimestampQueue queue) throws Exception {
        List<String> entries = new ArrayList<>();
        // The deques always grow and shrink together, so walking them in step pairs each timestamp
        // with its value.
        Iterator values = ((ArrayDeque) field(queue, "values")).iterator();
        for (Object timestamp : (ArrayDeque) field(queue, "timestamps")) {
            entries.add(timestamp + "=" + values.next());
        }
        return entries;
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void prepareSourceSetsUpOnceOnALooperThread() throws Exception {
        assertTrue(sink.prepareSource(new TrackFormat(null)));
        assertEquals(1, host.state);
        assertNotNull(host.handler);
        assertEquals(1, graphs.size());
        assertThrows(IllegalStateException.class, () -> sink.prepareSource(new TrackFormat(null)));

        VideoSinkHost failing = new VideoSinkHost(() -> {
            throw new FrameProcessingException();
        }, List.of());
        TrackFormat format = new TrackFormat(new ColorDetails(7));
        // The exception carries the very format passed in, and state stays 0 because setup failed.
        assertSame(format, assertThrows(SinkSetupException.class, () -> sink(failing).prepareSource(format)).format);
        assertEquals(0, failing.state);

        // A thread with no Looper cannot take the handler.
        VideoSinkHost other = new VideoSinkHost(() -> null, List.of());
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try {
                sink(other).prepareSource(format);
            } catch (Throwable e) {
                thrown.set(e);
            }
        });
        thread.start();
        thread.join();
        // prepareSource on a thread without a Looper fails with NullPointerException before
        // marking the host prepared.
        assertTrue(thrown.get() instanceof NullPointerException);
        assertEquals(0, other.state);
    }

    @Test
    public void streamStartsThenResetKeepTheLatestStreamAndFlush() throws Exception {
        sink.prepareSource(new TrackFormat(null));
        FrameRenderControl renderControl = host.renderControl;
        FrameTracker tracker = renderControl.tracker;
        // With maxSize UNSET the start is queued at timestamp 0; with position 5000 the next one
        // is queued at 5001, one past the position.
        sink.setStreamStart(100L, 7L);
        sink.maxSize = 5000L;
        sink.setStreamStart(200L, 9L);
        assertEquals(List.of("0=100", "5001=200"), entries(host.streamStartTimes));
        assertEquals(9L, host.streamOffset);
        // Each start also queues its offset at time 0 and makes it the current streamOffset, so 9
        // replaces 7.
        assertEquals(List.of("0=7", "0=9"), entries(tracker.streamOffsets));

        FrameReleaseControl releaseControl = renderControl.releaseControl;
        // Every release and tracking value is moved away from its start, so the reset below shows
        // each one cleared.
        releaseControl.releaseHelper.frameIndex = 8L;
        releaseControl.releaseHelper.lastFrameTime = 4L;
        releaseControl.lastReleaseTime = 3L;
        releaseControl.firstFrameState = 3;
        tracker.presentationTimes.head = 2;
        tracker.presentationTimes.size = 5;
        tracker.lastPresentationTime = 6L;
        FrameSize size = new FrameSize(4, 3);
        tracker.sizeChanges.add(10L, new FrameSize(2, 1));
        tracker.sizeChanges.add(20L, size);
        renderControl.queuedFrames.add(1L);
        host.pendingPosition = 11L;

        // A reset with true after prepare clears release timing: frameIndex goes back to 0, the
        // times to UNSET, and firstFrameState is lowered from 3 to 1.
        sink.resetState(true);
        assertEquals(UNSET, sink.maxSize);
        assertEquals(0L, releaseControl.releaseHelper.frameIndex);
        assertEquals(-1L, releaseControl.releaseHelper.lastFrameTime);
        assertEquals(UNSET, releaseControl.lastReleaseTime);
        assertEquals(1, releaseControl.firstFrameState);
        assertEquals(0, tracker.presentationTimes.head);
        assertEquals(0, tracker.presentationTimes.size);
        assertEquals(UNSET, tracker.lastPresentationTime);
        // Offsets keep only the latest, 9, and it is queued again at 200, the last stream start;
        // sizes keep only the latest, at time 0.
        assertEquals(List.of("0=9", "200=9"), entries(tracker.streamOffsets));
        assertEquals(List.of("0=" + size), entries(tracker.sizeChanges));
        assertTrue(renderControl.queuedFrames.isEmpty());
        assertEquals(0, host.streamStartTimes.size());
        assertEquals(UNSET, host.pendingPosition);
        // The reset posted one flush, which leaves the count once the main looper runs it.
        assertEquals(1, host.pendingFlushes);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, host.pendingFlushes);

        // After a reset the next stream starts at 0.
        sink.setStreamStart(300L, 1L);
        // The start queue was emptied and maxSize is UNSET again, so 300 goes in at 0.
        assertEquals(List.of("0=300"), entries(host.streamStartTimes));
    }

    /**
     * Release timing is cleared only when the flag is true and the host is prepared.
     */
    @Test
    public void resetWithoutPositionOrPreparationLeavesReleaseTiming() throws Exception {
        FrameReleaseControl releaseControl = host.renderControl.releaseControl;
        releaseControl.lastReleaseTime = 3L;
        sink.maxSize = 5000L;
        // Not yet prepared: maxSize is still cleared, but release timing stays and nothing is
        // posted.
        sink.resetState(true);
        assertEquals(UNSET, sink.maxSize);
        assertEquals(3L, releaseControl.lastReleaseTime);
        assertEquals(0, host.pendingFlushes);

        sink.prepareSource(new TrackFormat(null));
        // Prepared but false: release timing stays, yet a flush is still posted.
        sink.resetState(false);
        assertEquals(3L, releaseControl.lastReleaseTime);
        assertEquals(1, host.pendingFlushes);
    }

    @Test
    public void setVideoEffectsAddsCompositionEffectsAndFillsDefaultColour() {
        // The host's effect c follows the caller's, so [a] becomes [a, c].
        sink.setVideoEffects(List.of("a"));
        assertEquals(List.of("a", "c"), sink.keyFactory);
        Object keys = sink.keyFactory;
        sink.setVideoEffects(List.of("a", "c"));
        // An effects list equal to the current one leaves the field as the same object.
        assertSame(keys, sink.keyFactory);

        sink.directory = new TrackFormat(new ColorDetails(-1));
        sink.setVideoEffects(List.of("b"));
        // An input colour of -1 is replaced by DEFAULT_SDR, while a set colour such as 7 is kept
        // as the same object.
        assertSame(ColorDetails.DEFAULT_SDR, ((TrackFormat) sink.directory).colorInfo);
        ColorDetails hlg = new ColorDetails(7);
        sink.directory = new TrackFormat(hlg);
        sink.setVideoEffects(List.of("d"));
        assertSame(hlg, ((TrackFormat) sink.directory).colorInfo);
        assertEquals(List.of("d", "c"), sink.keyFactory);
    }

    @Test
    public void settersReachTheHost() {
        FrameReleaseControl releaseControl = host.renderControl.releaseControl;
        sink.setPlaybackSpeed(2f);
        // Each setter writes straight through to the host's render control.
        assertEquals(2f, releaseControl.speed, 0f);
        sink.setPlaying(true);
        assertTrue(releaseControl.active);
        RenderListener listener = new RenderListener() {
        };
        sink.setListener(listener);
        assertSame(listener, host.renderControl.listener);

        FrameReleaseHelper releaseHelper = releaseControl.releaseHelper;
        releaseHelper.frameIndex = 5L;
        sink.setFrameRateStrategy(0);
        // Strategy 0 is already the field's default, and frameIndex is left at 5; the new strategy
        // 2 is stored and restarts the frame count.
        assertEquals(5L, releaseHelper.frameIndex);
        sink.setFrameRateStrategy(2);
        assertEquals(2, releaseHelper.frameRateStrategy);
        assertEquals(0L, releaseHelper.frameIndex);

        Surface surface = new Surface(new SurfaceTexture(0));
        sink.setVideoSurface(surface, new PixelSize(4, 3));
        Pair first = host.outputSurface;
        sink.setVideoSurface(surface, new PixelSize(4, 3));
        // The same surface with an equal size keeps the stored Pair; a different size replaces it
        // with one holding the new size second.
        assertSame(first, host.outputSurface);
        sink.setVideoSurface(surface, new PixelSize(4, 2));
        assertNotSame(first, host.outputSurface);
        assertEquals(new PixelSize(4, 2), host.outputSurface.second);
    }
}
