/*
 * A hit's files; LruDiskCache.get fills in exactly one.
 */
package lru;

import java.io.File;

public final class CacheValue {
    public final File[] files;

    CacheValue(File[] files) {
        this.files = files;
    }
}
