/*
 * Head and size only; a reset sets both to 0.
 */
package util;

public final class LongQueue {
    public int head;
    public int size;
}
