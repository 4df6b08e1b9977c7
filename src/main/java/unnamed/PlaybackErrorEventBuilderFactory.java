/*
 * Returns a new PlaybackErrorEvent.Builder per call, with fields left to the caller.
 */
package unnamed;

import android.media.metrics.PlaybackErrorEvent;

public abstract class PlaybackErrorEventBuilderFactory {
    public static PlaybackErrorEvent.Builder createBuilder() {
        return new PlaybackErrorEvent.Builder();
    }
}
