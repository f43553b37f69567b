/*
 * Bundles one cache write's inputs: the encoder gets the data and options with the target file,
 * and a false result leaves nothing stored.
 */
package android.support.v4.media.session;

import keys.DataEncoder;
import keys.EncodeOptions;

/**
 * The writer that DiskCacheWrapper.put takes: the DataEncoder, the data and the EncodeOptions.
 */
public final class DataCacheWriter {
    public final DataEncoder encoder;
    public final Object data;
    public final EncodeOptions options;

    public DataCacheWriter(DataEncoder encoder, Object data, EncodeOptions options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }
}
