/*
 * Builds the paging parameters for the next listing request from the page already loaded. The
 * folder label and marker come from the newest non-segregator object, and the start timestamp
 * comes from the very last object. Local ids of every object sharing that last timestamp are
 * gathered, split into conversations and segregators, so they can be skipped. create throws
 * IllegalArgumentException for pages under 25 objects or pages made only of segregators.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.listing

import java.util.LinkedList
import pl.wp.pocztao2.ApplicationPoczta
import pl.wp.pocztao2.data.model.pojo.IListingObject

/**
 * The default folderLabelId is read from the data manager each time an instance is built without
 * one.
 */
data class ListingOffsetsParams @JvmOverloads constructor(
    val folderLabelId: Int = ApplicationPoczta.getDataManager().currentLabelId,
    var startFromTimestamp: Long = 0,
    var marker: String = "",
    val objectsToIgnoreIds: ListingObjectLocalIds = ListingObjectLocalIds()
) {

    data class ListingObjectLocalIds(
        val conversations: List<Int> = mutableListOf(),
        val segregators: List<Int> = mutableListOf()
    )

    companion object {
        @JvmStatic
        fun create(listingObjects: List<IListingObject>): ListingOffsetsParams {
            // This runs before last() below, so an empty list fails the size check instead of
            // throwing NoSuchElementException.
            val lastNonSegregatorObject = findFirstNonSegregator(listingObjects)
            /* While for marker we care about last "current label" non segregator, for start timestamp we simply use last message */
            val lastObject = listingObjects.last()

            return ListingOffsetsParams(
                folderLabelId = lastNonSegregatorObject.getCurrentLabel(),
                startFromTimestamp = lastObject.getIncomingDate(),
                objectsToIgnoreIds = getLocalIdsWithTheSameTimestampAsLast(listingObjects),
                marker = lastNonSegregatorObject.getRequestMarker()
            )
        }

        /**
         * Ids come out newest first. For example, timestamps [90, 100, 100] yield the ids of both
         * 100 objects, with the last object's id first.
         */
        private fun getLocalIdsWithTheSameTimestampAsLast(listingObjects: List<IListingObject>): ListingObjectLocalIds {
            val conversationIds = LinkedList<Int>()
            val segregatorIds = LinkedList<Int>()

            listingObjects
                    .reversed() /* Important to get ids reversed, because listing could have items with same timestamps! */
                    .asSequence()
                    .filter {
                        /* Accept all items from last timestamp. */
                        it.getIncomingDate() == listingObjects.last().getIncomingDate()
                    }
                    .forEach {
                        if (it.isSegregator()) {
                            segregatorIds.add(it.getLocalId())
                        } else {
                            conversationIds.add(it.getLocalId())
                        }
                    }

            return ListingObjectLocalIds(conversations = conversationIds, segregators = segregatorIds)
        }

        private fun findFirstNonSegregator(listingObjects: List<IListingObject>): IListingObject {
            // Anything shorter than 25 objects is rejected as a partial page.
            require(listingObjects.size >= 25) { "List does not represent full offset. Size is: ${listingObjects.size}" }

            return listingObjects
                    .reversed() /* Search backwards, to find latest normal label! */
                    .firstOrNull { !it.isSegregator() }
                    ?: throw IllegalArgumentException("Listing contains only segregators!")
        }
    }

    /**
     * Because it is declared in the body, minOffset and offset are left out of the data class
     * equals, hashCode, toString and copy.
     */
    val minOffset = 1

    var offset: Int = minOffset
        set(offset) {
            // Values below 1 are silently dropped, so assigning 0 keeps the previous offset.
            if (offset >= minOffset) {
                field = offset
            }
        }
}
