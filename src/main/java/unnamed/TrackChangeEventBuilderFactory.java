/*
 * Starts a TrackChangeEvent.Builder for the given track type; other fields are set on the builder.
 */
package unnamed;

import android.media.metrics.TrackChangeEvent;

public abstract class TrackChangeEventBuilderFactory {
    public static TrackChangeEvent.Builder createBuilder(int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }
}
