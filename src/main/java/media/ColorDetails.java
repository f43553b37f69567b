/*
 * Holds a colour transfer code where -1 counts as unset; setVideoEffects replaces an unset one
 * with DEFAULT_SDR.
 */
package media;

public final class ColorDetails {
    // SDR.
    public static final ColorDetails DEFAULT_SDR = new ColorDetails(3);

    public final int colorTransfer;

    public ColorDetails(int colorTransfer) {
        this.colorTransfer = colorTransfer;
    }

    // The transfer is set.
    public boolean isValid() {
        return colorTransfer != -1;
    }
}
