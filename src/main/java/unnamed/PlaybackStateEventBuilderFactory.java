/*
 * Returns a new PlaybackStateEvent.Builder per call, with fields left to the caller.
 */
package unnamed;

import android.media.metrics.PlaybackStateEvent;

public abstract class PlaybackStateEventBuilderFactory {
    public static PlaybackStateEvent.Builder createBuilder() {
        return new PlaybackStateEvent.Builder();
    }
}
