package pl.wp.pocztao2.data.model.realm.conversations;

/**
 * A stored entry of a listing: a conversation or a binder.
 */
public interface IListingObjectRealm {
}
