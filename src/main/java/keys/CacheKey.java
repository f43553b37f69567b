/*
 * Names a cache entry; SafeKeyProvider hashes id into a file name.
 */
package keys;

public final class CacheKey {

    // What the cached thing is called.
    public final String id;

    public CacheKey(String id) {
        this.id = id;
    }
}
