/*
 * Exercises put and get on a real directory with a SHA-256 key provider and one shared
 * WriteLocker. Besides the values read back, each test checks that the locker's map is empty, so
 * every key lock taken was released, even when the encoder throws or the cache cannot open.
 */
package cache.disk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.support.v4.media.session.DataCacheWriter;

import diskcache.SafeKeyProvider;

import java.io.File;
import java.nio.file.Files;

import keys.CacheKey;
import keys.DataEncoder;
import keys.EncodeOptions;

import locking.WriteLocker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiskCacheWrapperTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Shared, so a lock left by any put shows up in locks.
     */
    private final WriteLocker locker = new WriteLocker();
    private int encodes;

    /**
     * maxSize 1 << 20 is 1048576, ample for these few short entries.
     */
    private DiskCacheWrapper wrapper(File directory) {
        DiskCacheWrapper wrapper = new DiskCacheWrapper();
        wrapper.keyFactory = new SafeKeyProvider();
        wrapper.directory = directory;
        wrapper.keyLocker = locker;
        wrapper.maxSize = 1 << 20;
        return wrapper;
    }

    // A writer whose encoder writes the text and returns the given result.
    private DataCacheWriter writer(String text, boolean result) {
        // Writes the file even when returning false, so the false result alone is what discards
        // the entry.
        DataEncoder encoder = (data, file, options) -> {
            encodes++;
            try {
                Files.writeString(file.toPath(), (String) data);
            } catch (Exception e) {
                // Files.writeString throws the checked IOException, which encode cannot declare.
                throw new RuntimeException(e);
            }
            return result;
        };
        return new DataCacheWriter(encoder, text, new EncodeOptions());
    }

    private static String read(File file) throws Exception {
        return Files.readString(file.toPath());
    }

    @Test
    public void putThenGetGivesWhatTheEncoderWrote() throws Exception {
        DiskCacheWrapper wrapper = wrapper(folder.newFolder());
        wrapper.put(new CacheKey("a"), writer("one", true));
        wrapper.put(new CacheKey("b"), writer("two", true));
        assertEquals("one", read(wrapper.get(new CacheKey("a"))));
        assertEquals("two", read(wrapper.get(new CacheKey("b"))));
        assertTrue(locker.locks.isEmpty());
    }

    @Test
    public void secondPutKeepsTheFirstValue() throws Exception {
        DiskCacheWrapper wrapper = wrapper(folder.newFolder());
        wrapper.put(new CacheKey("a"), writer("one", true));
        wrapper.put(new CacheKey("a"), writer("two", true));
        // One encode: a second put of a stored key never calls the encoder, and the first value
        // stays.
        assertEquals(1, encodes);
        assertEquals("one", read(wrapper.get(new CacheKey("a"))));
        assertTrue(locker.locks.isEmpty());
    }

    @Test
    public void failedEncodeStoresNothing() throws Exception {
        DiskCacheWrapper wrapper = wrapper(folder.newFolder());
        wrapper.put(new CacheKey("a"), writer("one", false));
        // The file was written but the result was false, so nothing is committed and get misses.
        assertNull(wrapper.get(new CacheKey("a")));
        assertTrue(locker.locks.isEmpty());
    }

    @Test
    public void missGivesNull() throws Exception {
        assertNull(wrapper(folder.newFolder()).get(new CacheKey("c")));
        assertTrue(locker.locks.isEmpty());
    }

    @Test
    public void ioFailuresAreSwallowedAndThrowsReleaseTheKey() throws Exception {
        // The directory is a file, so the cache cannot open.
        DiskCacheWrapper broken = wrapper(folder.newFile());
        // Neither put nor get throws on the unopenable cache; the failure shows only as a null
        // get.
        broken.put(new CacheKey("a"), writer("one", true));
        assertNull(broken.get(new CacheKey("a")));
        DiskCacheWrapper wrapper = wrapper(folder.newFolder());
        // Throws before reading anything, so the null options in its writer are never read.
        DataEncoder throwing = (data, file, options) -> {
            throw new IllegalArgumentException();
        };
        // The encoder's exception reaches the caller, but the key is freed: the lock map is empty
        // and the same key then stores normally.
        assertThrows(IllegalArgumentException.class,
                () -> wrapper.put(new CacheKey("a"), new DataCacheWriter(throwing, "x", null)));
        assertTrue(locker.locks.isEmpty());
        wrapper.put(new CacheKey("a"), writer("one", true));
        assertEquals("one", read(wrapper.get(new CacheKey("a"))));
    }
}
