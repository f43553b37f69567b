/*
 * Carries no settings; DataEncoder.encode receives it with the data.
 */
package keys;

public final class EncodeOptions {
}
