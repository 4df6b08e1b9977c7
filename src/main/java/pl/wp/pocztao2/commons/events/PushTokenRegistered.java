package pl.wp.pocztao2.commons.events;

/**
 * Dispatched through the event manager once the push token has been registered.
 */
public class PushTokenRegistered {
}
