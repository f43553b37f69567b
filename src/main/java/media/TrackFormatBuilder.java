/*
 * Set colorInfo, then build makes a fresh TrackFormat with it.
 */
package media;

public final class TrackFormatBuilder {
    public ColorDetails colorInfo;

    public TrackFormatBuilder(ColorDetails colorInfo) {
        this.colorInfo = colorInfo;
    }

    public TrackFormat build() {
        return new TrackFormat(colorInfo);
    }
}
