/*
 * Builds a TrackingSender from given TrackingUrls through its one create method.
 */
package ad.state;

import ad.bidrequest.TrackingUrls;

public interface ScreenFactory {
    TrackingSender create(TrackingUrls tracking);
}
