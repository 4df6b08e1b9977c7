package pl.wp.pocztao2.data.daoframework.dao.draft.helpers;

/**
 * What the composer starts from: a new draft, an answer or forward of a message, or a stored
 * draft. Screens pass it in their intents as "MESSAGE_ACTION_TYPE".
 */
public enum DraftEditContext {
    NEW_EMPTY_DRAFT,
    NEW_DRAFT_FROM_HYPERLINK,
    NEW_DRAFT_AS_A_REPLY,
    NEW_DRAFT_AS_A_REPLY_TO_ALL,
    NEW_DRAFT_AS_MESSAGE_FORWARD,
    EDIT_EXISTING_DRAFT
}
