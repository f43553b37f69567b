package cache.disk;

/**
 * What DiskCacheWrapper.setListener stores; the caller hands it in.
 */
public interface RenderListener {
}
