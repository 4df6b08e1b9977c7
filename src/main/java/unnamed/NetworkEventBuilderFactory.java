/*
 * Returns a new, unset NetworkEvent.Builder from the media metrics API per call.
 */
package unnamed;

import android.media.metrics.NetworkEvent;

public abstract class NetworkEventBuilderFactory {
    public static NetworkEvent.Builder createBuilder() {
        return new NetworkEvent.Builder();
    }
}
