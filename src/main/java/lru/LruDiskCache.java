/*
 * A DiskLruCache opened with one value per entry: get gives that value's file or null, edit starts
 * a write, and every edit must end in completeEdit to free its key.
 */
package lru;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

/**
 * Hands on to disklrucache's DiskLruCache, one value an entry.
 */
public final class LruDiskCache {
    private final DiskLruCache cache;

    private LruDiskCache(DiskLruCache cache) {
        this.cache = cache;
    }

    public static LruDiskCache open(File directory, long maxSize) throws IOException {
        // App version 1, one value per entry; once stored bytes pass maxSize, the least recently
        // used entries are removed.
        return new LruDiskCache(DiskLruCache.open(directory, 1, 1, maxSize));
    }

    // Null on a miss.
    public CacheValue get(String key) throws IOException {
        DiskLruCache.Value value = cache.get(key);
        return value == null ? null : new CacheValue(new File[] {value.getFile(0)});
    }

    // Null while that key is being edited.
    public CacheEditor edit(String key) throws IOException {
        DiskLruCache.Editor editor = cache.edit(key);
        return editor == null ? null : new CacheEditor(this, editor);
    }

    // Commits the edit, or aborts it when success is false.
    public static void completeEdit(LruDiskCache cache, CacheEditor editor, boolean success) throws IOException {
        // The file written through getFile becomes the entry's value only on commit.
        if (success) {
            editor.editor.commit();
        } else {
            editor.editor.abort();
        }
    }
}
