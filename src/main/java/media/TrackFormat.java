/*
 * Holds only colour details; buildUpon starts a builder from them to make a changed copy.
 */
package media;

public final class TrackFormat {
    public final ColorDetails colorInfo;

    public TrackFormat(ColorDetails colorInfo) {
        this.colorInfo = colorInfo;
    }

    public TrackFormatBuilder buildUpon() {
        return new TrackFormatBuilder(colorInfo);
    }
}
