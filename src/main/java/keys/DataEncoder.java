/*
 * The tests also use an encoder that throws, and put passes that on to its caller.
 */
package keys;

import java.io.File;

/**
 * Writes the data to the file; the caller of put hands it in. False when it wrote nothing.
 */
public interface DataEncoder {

    boolean encode(Object data, File file, EncodeOptions options);
}
