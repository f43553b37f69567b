/*
 * Serves two roles: a disk cache keyed by safe string keys with per-key locking, and a set of
 * video sink controls. put and get derive a safe key, open the LruDiskCache lazily, and read or
 * write entry files. The video methods cast diskCache to a VideoSinkHost and forward to its render
 * control. The same fields are read under different casts depending on the method. The host's
 * state must be 0 for prepareSource, which moves it to 1, and resetState only clears playback
 * state in state 1.
 */
package cache.disk;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import diskcache.DiskStore;
import diskcache.KeyLock;
import diskcache.SafeKeyProvider;

import keys.CacheKey;
import keys.EncodeOptions;

import locking.WriteLocker;

import lru.CacheEditor;
import lru.CacheValue;
import lru.LruDiskCache;

import media.ColorDetails;
import media.FrameProcessingException;
import media.TrackFormat;
import media.TrackFormatBuilder;

import playback.PendingFlushTask;

import timing.TimestampQueue;

import util.LongQueue;
import util.MessageHandler;
import util.PixelSize;

import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class DiskCacheWrapper implements DiskStore {
    /**
     * Cast to SafeKeyProvider in put and get, and to ImmutableList in setVideoEffects, which
     * replaces it with the combined effect list.
     */
    public Object keyFactory;
    /**
     * Opened as a File by getDiskCache, but read as a TrackFormat by setVideoEffects.
     */
    public Object directory;
    public Object keyLocker;
    /**
     * Size limit passed to LruDiskCache.open; setStreamStart also reads it as the last start
     * position, and resetState sets it to the unset marker.
     */
    public long maxSize;
    /**
     * Holds the lazily opened LruDiskCache, or the VideoSinkHost that the video methods cast it
     * to.
     */
    public Object diskCache;

    public void setStreamStart(long startTime, long offset) {
        VideoSinkHost host = (VideoSinkHost) this.diskCache;
        TimestampQueue streamStartTimes = host.streamStartTimes;
        long start = maxSize;
        // Keys the start at 0 when maxSize is the unset marker set by resetState, otherwise one
        // past it; for example, maxSize 1000 queues startTime under 1001.
        streamStartTimes.add(start == -9223372036854775807L ? 0L : start + 1L, startTime);
        host.streamOffset = offset;
        host.renderControl.onStreamOffsetChange(0L, offset);
    }

    public void setPlaybackSpeed(float speed) {
        ((VideoSinkHost) diskCache).renderControl.releaseControl.setSpeed(speed);
    }

    public void setFrameRateStrategy(int strategy) {
        FrameReleaseHelper releaseHelper = ((VideoSinkHost) diskCache).renderControl.releaseControl.releaseHelper;
        // updateFrameRate runs only when the strategy changes, so repeating the same value does
        // nothing.
        if (releaseHelper.frameRateStrategy != strategy) {
            releaseHelper.frameRateStrategy = strategy;
            releaseHelper.updateFrameRate(true);
        }
    }

    public void setVideoEffects(List effects) {
        // An equal list returns early and leaves both the effects and the format unchanged.
        if (((ImmutableList) keyFactory).equals(effects)) {
            return;
        }
        VideoSinkHost host = (VideoSinkHost) this.diskCache;
        // Throws NullPointerException when the host has no graph factory.
        Preconditions.checkNotNull(host.graphFactory);
        ImmutableList.Builder builder = ImmutableList.builder();
        builder.addAll(effects);
        // Caller effects come first, then the host's composition effects, in that order.
        builder.addAll(host.compositionEffects);
        keyFactory = builder.build();
        TrackFormat format = (TrackFormat) this.directory;
        // With no format yet, only the new effect list is stored.
        if (format == null) {
            return;
        }
        TrackFormatBuilder formatBuilder = format.buildUpon();
        ColorDetails colorInfo = format.colorInfo;
        // Missing or invalid color info becomes DEFAULT_SDR; valid color info is kept.
        formatBuilder.colorInfo = colorInfo == null || !colorInfo.isValid()
                ? ColorDetails.DEFAULT_SDR : colorInfo;
        directory = formatBuilder.build();
    }

    /**
     * Synchronized so concurrent first calls open only one cache; if open throws, the field stays
     * null and the next call retries.
     */
    public synchronized LruDiskCache getDiskCache() throws IOException {
        if (this.diskCache == null) {
            this.diskCache = LruDiskCache.open((File) this.directory, this.maxSize);
        }

        return (LruDiskCache) this.diskCache;
    }

    @Override
    public void put(CacheKey key, android.support.v4.media.session.DataCacheWriter writer) {
        String safeKey = ((SafeKeyProvider) this.keyFactory).getSafeKey(key);
        WriteLocker locker = (WriteLocker) this.keyLocker;
        KeyLock keyLock;
        // Lookup, insert and counter update share the locker's monitor, so a key's entry is
        // registered as in use before its lock is taken.
        synchronized (locker) {
            keyLock = (KeyLock) locker.locks.get(safeKey);
            if (keyLock == null) {
                keyLock = locker.lockPool.obtain();
                locker.locks.put(safeKey, keyLock);
            }

            keyLock.interestedThreads++;
        }

        // Taken outside the monitor, so only puts for the same safe key wait on each other.
        keyLock.lock.lock();
        try {
            if (Log.isLoggable("DiskLruCacheWrapper", Log.VERBOSE)) {
                Log.v("DiskLruCacheWrapper", "Put: Obtained: " + safeKey + " for for Key: " + key);
            }

            try {
                LruDiskCache cache = this.getDiskCache();
                // An existing entry is left untouched; the outer finally still releases the key.
                if (cache.get(safeKey) != null) {
                    return;
                }

                CacheEditor editor = cache.edit(safeKey);
                // A null editor is treated as a second edit of the same key in progress.
                if (editor == null) {
                    throw new IllegalStateException("Had two simultaneous puts for: ".concat(safeKey));
                }

                try {
                    File file = editor.getFile();
                    Object data = writer.data;
                    EncodeOptions options = writer.options;
                    // The entry is committed only when the encoder returns true; false leaves
                    // committed unset, so the finally block aborts it.
                    if (writer.encoder.encode(data, file, options)) {
                        LruDiskCache.completeEdit(editor.cache, editor, true);
                        editor.committed = true;
                    }
                } finally {
                    // Abort the edit unless it was committed.
                    if (!editor.committed) {
                        try {
                            editor.abort();
                        } catch (IOException ignored) {
                        }
                    }
                }
            } catch (IOException e) {
                // Failures to open, read or edit are logged and swallowed, so the caller is not
                // told the put failed.
                if (Log.isLoggable("DiskLruCacheWrapper", Log.WARN)) {
                    Log.w("DiskLruCacheWrapper", "Unable to put to disk cache", e);
                }
            }
        } finally {
            // Runs on every path, including the early return, to balance the increment taken
            // above.
            locker.release(safeKey);
        }
    }

    public void setListener(RenderListener listener) {
        ((VideoSinkHost) diskCache).renderControl.listener = listener;
    }

    @Override
    public File get(CacheKey key) {
        String safeKey = ((SafeKeyProvider) this.keyFactory).getSafeKey(key);

        if (Log.isLoggable("DiskLruCacheWrapper", Log.VERBOSE)) {
            Log.v("DiskLruCacheWrapper", "Get: Obtained: " + safeKey + " for for Key: " + key);
        }

        // Stays null on a miss or an IOException, so callers cannot tell the two apart.
        File file = null;
        try {
            CacheValue value = this.getDiskCache().get(safeKey);
            if (value != null) {
                // Returns the first file of the entry.
                file = value.files[0];
            }
        } catch (IOException e) {
            if (Log.isLoggable("DiskLruCacheWrapper", Log.WARN)) {
                Log.w("DiskLruCacheWrapper", "Unable to get from disk cache", e);
            }
        }

        return file;
    }

    public void setVideoSurface(Surface surface, PixelSize size) {
        VideoSinkHost host = (VideoSinkHost) this.diskCache;
        Pair outputSurface = host.outputSurface;
        // The pair is replaced only when the surface or size differs.
        if (outputSurface == null || !((Surface) outputSurface.first).equals(surface)
                || !((PixelSize) host.outputSurface.second).equals(size)) {
            host.outputSurface = Pair.create(surface, size);
        }
    }

    public void maybeUpdatePosition() {
    }

    public void setPlaying(boolean started) {
        ((VideoSinkHost) diskCache).renderControl.releaseControl.setActive(started);
    }

    public boolean prepareSource(TrackFormat format) {
        try {
            VideoSinkHost host = (VideoSinkHost) this.diskCache;
            // Throws IllegalStateException unless the host is in state 0; the calling thread must
            // also have a Looper.
            Preconditions.checkState(host.state == 0);
            Looper looper = Looper.myLooper();
            Preconditions.checkNotNull(looper);
            host.handler = host.clock.createHandler(looper, null);
            try {
                host.graphFactory.create();
            } catch (FrameProcessingException e) {
                // Wraps graph creation failure together with the format being prepared.
                throw new SinkSetupException(e, format);
            }
            host.state = 1;
            return true;
        } catch (Throwable error) {
            // Rethrows any error unchecked, including SinkSetupException, without declaring it.
            throw sneakyThrow(error);
        }
    }

    public void resetState(boolean resetPosition) {
        // Cleared to the unset marker on every call, even when the host is not in state 1.
        this.maxSize = -9223372036854775807L;
        VideoSinkHost host = (VideoSinkHost) this.diskCache;
        if (host.state == 1) {
            FrameRenderControl renderControl = host.renderControl;
            // Only a position reset clears the frame indexes, release times and joining deadline.
            if (resetPosition) {
                FrameReleaseControl releaseControl = renderControl.releaseControl;
                FrameReleaseHelper releaseHelper = releaseControl.releaseHelper;
                releaseHelper.frameIndex = 0L;
                releaseHelper.lastFrameIndex = -1L;
                releaseHelper.lastFrameTime = -1L;
                releaseControl.lastReleaseTime = -9223372036854775807L;
                releaseControl.lastPresentationTime = -9223372036854775807L;
                releaseControl.lowerFirstFrameState(1);
                releaseControl.joiningDeadline = -9223372036854775807L;
            }

            FrameTracker tracker = renderControl.tracker;
            LongQueue presentationTimes = tracker.presentationTimes;
            // Empties the queue by zeroing its head and size.
            presentationTimes.head = 0;
            presentationTimes.size = 0;
            tracker.lastPresentationTime = -9223372036854775807L;
            TimestampQueue streamOffsets = tracker.streamOffsets;
            // Keeps only the newest offset, re-keyed at 0; for example, entries at 0, 500 and 900
            // leave only the value from 900, now at 0.
            if (streamOffsets.size() > 0) {
                while (streamOffsets.size() > 1) {
                    streamOffsets.pollFirst();
                }
                Object lastOffset = streamOffsets.pollFirst();
                Preconditions.checkNotNull(lastOffset);
                streamOffsets.add(0L, lastOffset);
            }

            TimestampQueue sizeChanges = tracker.sizeChanges;
            if (sizeChanges.size() > 0) {
                while (sizeChanges.size() > 1) {
                    sizeChanges.pollFirst();
                }
                Object lastSize = sizeChanges.pollFirst();
                Preconditions.checkNotNull(lastSize);
                sizeChanges.add(0L, lastSize);
            }

            renderControl.queuedFrames.clear();
            TimestampQueue streamStartTimes = host.streamStartTimes;
            // Drops all but the newest start time, which is then consumed to reapply the current
            // stream offset.
            while (streamStartTimes.size() > 1) {
                streamStartTimes.pollFirst();
            }

            if (streamStartTimes.size() == 1) {
                Long startTime = (Long) streamStartTimes.pollFirst();
                Preconditions.checkNotNull(startTime);
                renderControl.onStreamOffsetChange(startTime, host.streamOffset);
            }

            host.pendingPosition = -9223372036854775807L;
            MessageHandler handler = host.handler;
            Preconditions.checkNotNull(handler);
            // The handler was created in prepareSource before the state became 1.
            handler.post(new PendingFlushTask(host));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked at runtime, so the original throwable propagates unchanged.
        throw (T) thrown;
    }

}
