package pl.wp.pocztao2.utils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Ids for the app's own notifications (such as an attachment's download), each new one above the
 * last, under one tag, so they don't replace each other.
 */
public final class NotificationIDGenerator {

    private static final NotificationIDGenerator INSTANCE = new NotificationIDGenerator();

    private final AtomicInteger lastId = new AtomicInteger(1000);

    public static NotificationIDGenerator getInstance() {
        return INSTANCE;
    }

    public int generateId() {
        return lastId.incrementAndGet();
    }

    public String getTag() {
        return NotificationIDGenerator.class.getSimpleName();
    }
}
