/*
 * Keyed storage: put encodes a writer's data, and get returns the stored file.
 */
package diskcache;

import android.support.v4.media.session.DataCacheWriter;

import java.io.File;

import keys.CacheKey;

public interface DiskStore {

    void put(CacheKey key, DataCacheWriter writer);

    File get(CacheKey key);
}
