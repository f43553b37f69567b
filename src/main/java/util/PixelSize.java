/*
 * Value equality on width and height, so an equal size counts as unchanged.
 */
package util;

public final class PixelSize {
    public final int width;
    public final int height;

    public PixelSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Equal when both width and height are.
    @Override
    public boolean equals(Object other) {
        return other instanceof PixelSize && ((PixelSize) other).width == width
                && ((PixelSize) other).height == height;
    }

    @Override
    public int hashCode() {
        // E.g. 4 by 3 gives 31 * 4 + 3 = 127; equal sizes always hash alike.
        return 31 * width + height;
    }
}
