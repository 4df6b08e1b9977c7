package pl.wp.ads.api.banner

/**
 * Thrown by a request builder's build when a required parameter (named in the message) was not
 * given.
 */
public class NoParameter(parameter: String) : IllegalStateException("No parameter: $parameter")
