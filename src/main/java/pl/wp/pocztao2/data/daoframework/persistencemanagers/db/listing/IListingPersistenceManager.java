package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing;

import java.util.List;

import pl.wp.pocztao2.data.daoframework.persistencemanagers.IPersistenceManager;
import pl.wp.pocztao2.data.model.pojo.IListingObject;
import pl.wp.pocztao2.data.model.pojo.listing.ListingChanges;

/**
 * Listing persistence API.
 * <p>
 * First one is saveListingChanges. It translates listing changes received
 * from the API into persistence objects according to ListingOffsetsParams.
 * <p>
 * Second is loadListing. It returns the listing for a ListingOffsetsParams
 * so it can be passed to the UI.
 */
public interface IListingPersistenceManager extends IPersistenceManager{


    /**
     * offsetMetaData gives the date range inside which deleted message ids are applied; a count of
     * zero applies them regardless of date.
     */
    void saveListingChanges(ListingChanges listingChanges, ListingOffsetsParams listingOffsetsParams,
                            OffsetMetaData offsetMetaData);

    /**
     * Conversations and segregators come back mixed in one list, in display order.
     */
    List<IListingObject> loadListing(ListingOffsetsParams listingOffsetsParams);
}
