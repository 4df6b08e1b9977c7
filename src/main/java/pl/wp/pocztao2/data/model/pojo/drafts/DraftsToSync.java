package pl.wp.pocztao2.data.model.pojo.drafts;

/**
 * The result of selecting the drafts that wait for a sync with the server; nothing reads more
 * than its presence.
 */
public class DraftsToSync {
}
