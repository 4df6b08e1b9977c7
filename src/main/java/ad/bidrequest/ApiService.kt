package ad.bidrequest

import util.MapBuilder

/**
 * A source of extra ext fields of the bid request: WpBidder adds the state of each one that has
 * one (the debug section is such a source).
 */
interface ApiService {
    var state: MapBuilder?
}
