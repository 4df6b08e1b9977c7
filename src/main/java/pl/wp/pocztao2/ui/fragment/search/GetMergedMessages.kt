/*
 * Merges remote and local search results into one list ordered by incoming date, newest first when
 * both inputs are sorted that way. mergeSortedMessages collects the remote mail ids, interleaves
 * both lists with mergeByIncomingDate, appends the remote messages that remain, and appends
 * leftover local messages only once all remote data is loaded. Every remote message ends up in the
 * output, and a local message is dropped whenever its mail id is also among the remote ones.
 */
package pl.wp.pocztao2.ui.fragment.search

import pl.wp.pocztao2.data.model.pojo.search.SearchMessage

class GetMergedMessages {

    /**
     * Null lists are treated as empty, so null remote and null local input give an empty list.
     */
    fun mergeMessages(
            remoteMessages: List<SearchMessage>?,
            localMessages: List<SearchMessage>?,
            allRemoteDataLoaded: Boolean): List<SearchMessage> {
        return mergeSortedMessages(
                remoteMessages = remoteMessages.orEmpty(),
                localMessages = localMessages.orEmpty(),
                allRemoteDataLoaded = allRemoteDataLoaded
        )
    }

    fun mergeSortedMessages(
            remoteMessages: List<SearchMessage>,
            localMessages: List<SearchMessage>,
            allRemoteDataLoaded: Boolean): List<SearchMessage> {
        val result = mutableListOf<SearchMessage>()
        // Holds the remote mail ids only; both merge steps use it to drop local duplicates.
        val processedMailIds = HashSet<String>()
        remoteMessages.forEach {
            processedMailIds.add(it.mailId)
        }

        val (localIndexMerged, remoteIndexWeCanMergeTo) = mergeByIncomingDate(
                mergedMessages = result,
                remoteMessages = remoteMessages,
                localMessages = localMessages,
                remoteMailIds = processedMailIds
        )

        addRemainingRemoteMessages(
                mergedMessages = result,
                remoteMessagesAddedIndex = remoteIndexWeCanMergeTo,
                remoteMessages = remoteMessages
        )

        // Older local messages are held back until the remote side is complete, since remote
        // messages still to come could sort above them. For example, with remote dates [10, 5] and
        // local dates [8, 3], the merge yields 10, 8, 5 and stops at local index 1, so 3 is added
        // only when allRemoteDataLoaded is true.
        if (allRemoteDataLoaded) {
            addUnmergedLocalMessages(
                mergedMessages = result,
                localMessagesAddedIndex = localIndexMerged,
                localMessages = localMessages,
                remoteMailIds = processedMailIds
            )
        }
        return result.toList()
    }

    /**
     * Two-pointer merge that stops when either list runs out and returns the indexes of the first
     * unconsumed local and remote items, in that order. On equal dates the remote message goes
     * first, and a skipped local duplicate still advances the local pointer.
     */
    fun mergeByIncomingDate(
        mergedMessages: MutableList<SearchMessage>,
        remoteMessages: List<SearchMessage>,
        localMessages: List<SearchMessage>,
        remoteMailIds: HashSet<String>
    ): Pair<Int, Int> {
        // Counter for local messages array
        var localMessagesAddedIndex = 0
        // Counter for remote messages array
        var remoteMessagesAddedIndex = 0

        while (remoteMessagesAddedIndex <= remoteMessages.lastIndex &&
                localMessagesAddedIndex <= localMessages.lastIndex) {
            val r = remoteMessages[remoteMessagesAddedIndex]
            val l = localMessages[localMessagesAddedIndex]
            if (r.incomingDate >= l.incomingDate) {
                mergedMessages.add(remoteMessages[remoteMessagesAddedIndex])
                remoteMessagesAddedIndex++
            } else if (l.incomingDate > r.incomingDate) {
                // Local messages that the server also returned are skipped
                if (!remoteMailIds.contains(localMessages[localMessagesAddedIndex].mailId)) {
                    mergedMessages.add(localMessages[localMessagesAddedIndex])
                }
                localMessagesAddedIndex++
            }
        }
        return Pair(localMessagesAddedIndex, remoteMessagesAddedIndex)
    }


    /**
     * Appends local messages from the given index to the end, skipping remote duplicates; an index
     * past lastIndex gives an empty range and adds nothing.
     */
    fun addUnmergedLocalMessages(
            mergedMessages: MutableList<SearchMessage>,
            localMessagesAddedIndex: Int,
            localMessages: List<SearchMessage>,
            remoteMailIds: HashSet<String>
    ) {
        (localMessagesAddedIndex..localMessages.lastIndex).forEach {
            if (!remoteMailIds.contains(localMessages[it].mailId)) {
                mergedMessages.add(localMessages[it])
            }
        }
    }

    /**
     * After mergeByIncomingDate, this appends the remote tail that is left when the local list
     * runs out first.
     */
    fun addRemainingRemoteMessages(
            mergedMessages: MutableList<SearchMessage>,
            remoteMessagesAddedIndex: Int,
            remoteMessages: List<SearchMessage>) {
        (remoteMessagesAddedIndex..remoteMessages.lastIndex).forEach {
            mergedMessages.add(remoteMessages[it])
        }
    }
}
