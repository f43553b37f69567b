/*
 * One DiskLruCache edit of a single-value entry; getFile gives the file to write, and
 * LruDiskCache.completeEdit commits or aborts it.
 */
package lru;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

public final class CacheEditor {
    public final LruDiskCache cache;
    public boolean committed;
    /**
     * Read by completeEdit in this package.
     */
    final DiskLruCache.Editor editor;

    CacheEditor(LruDiskCache cache, DiskLruCache.Editor editor) {
        this.cache = cache;
        this.editor = editor;
    }

    // The file to write.
    public File getFile() throws IOException {
        return editor.getFile(0);
    }

    public void abort() throws IOException {
        editor.abort();
    }
}
