package pl.wp.pocztao2.data.model.pojo.drafts;

import java.util.ArrayList;
import java.util.List;

/**
 * The local ids of the drafts that wait for a sync with the mail service, and of those that wait
 * in the outbox to be sent.
 */
public class DraftsToSync {
    private final List<String> draftIds = new ArrayList<>();
    private final List<String> draftIdsToSend = new ArrayList<>();

    public List<String> getDraftIdsToSend() {
        return draftIdsToSend;
    }

    public List<String> getDraftIds() {
        return draftIds;
    }
}
