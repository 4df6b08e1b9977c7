package ad.bidrequest

/**
 * The tracking addresses that one bid response gives for one event (Tracking's map values).
 */
typealias Urls = List<String>
