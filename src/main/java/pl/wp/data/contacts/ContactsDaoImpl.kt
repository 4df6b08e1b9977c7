package pl.wp.data.contacts

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pl.wp.data.base.exceptions.ConflictException
import pl.wp.data.base.exceptions.ThrowableToBaseDataExceptionMapper
import pl.wp.data.base.utils.FetchOffsetWithETag
import pl.wp.data.base.utils.FetchOffsetWithETag.OffsetInfo
import pl.wp.data.contacts.local.ContactLocalDto
import pl.wp.data.contacts.local.ContactsLocalRepository
import pl.wp.data.contacts.mappers.ContactLocalDtoToContactMapper
import pl.wp.data.contacts.mappers.ContactsOffsetToContactLocalDtoMapper
import pl.wp.data.contacts.mappers.CreateAddContactRequest
import pl.wp.data.contacts.remote.ContactsRemoteRepository
import pl.wp.data.contacts.remote.result.GetContactResult
import pl.wp.data.offset.local.OffsetInfoLocalDto
import pl.wp.domain.base.mapper.MappingRequirements.requireNotNull
import pl.wp.domain.data.ContactsDao
import pl.wp.domain.data.model.Contact
import pl.wp.domain.feature.base.SessionException
import pl.wp.domain.feature.contacts.AddContact
import pl.wp.scriptorium.logThrowableWithTag

/**
 * Contacts DAO backed by the local contacts cache and the remote contacts API.
 *
 *  - [getContacts] emits the cached contacts, then refreshes them from remote
 *    and emits the refreshed list,
 *  - paging goes through [FetchOffsetWithETag].
 */
internal class ContactsDaoImpl(
    private val contactsRemoteRepository: ContactsRemoteRepository,
    private val contactsLocalRepository: ContactsLocalRepository,
    private val contactLocalDtoToContactMapper: ContactLocalDtoToContactMapper,
    private val contactsOffsetToContactLocalDtoMapper: ContactsOffsetToContactLocalDtoMapper,
    private val createAddContactRequest: CreateAddContactRequest,
    private val errorMapper: ThrowableToBaseDataExceptionMapper,
    private val fetchOffsetWithETag: FetchOffsetWithETag,
) : ContactsDao {

    /**
     * Used both as the requested page size and in isFetchLimitReached, so the page count needed to
     * cover the server total depends on it.
     */
    private val pageSize = 100

    override suspend fun searchContacts(userEmail: String, query: String): List<Contact> =
        contactsLocalRepository.searchContacts(userEmail, query).map(contactLocalDtoToContactMapper::map)

    override suspend fun deleteContacts(userEmail: String) {
        fetchAllContacts(userEmail)
    }

    override suspend fun deleteContact(userEmail: String, contactEmail: String) {
        contactsLocalRepository.deleteContact(userEmail, contactEmail)
    }

    override suspend fun doesContactExist(userEmail: String, contactEmail: String): Boolean {
        return contactsLocalRepository.findContact(userEmail, contactEmail) != null
    }

    /**
     * Emits the cached contacts, then refreshes them from remote and emits them again.
     * Refresh failures other than cancellation and session errors are logged and swallowed.
     */
    override fun observeContacts(userEmail: String): Flow<List<Contact>> = flow {
        // Cached contacts are emitted before any network call, so collectors get data even when
        // the refresh fails.
        val cached = contactsLocalRepository.getAllContacts(userEmail)
        emit(contactLocalDtoToContactMapper.mapAll(cached))
        try {
            fetchAllContacts(userEmail)
            val refreshed = contactsLocalRepository.getAllContacts(userEmail)
            emit(contactLocalDtoToContactMapper.mapAll(refreshed))
        } catch (t: Throwable) {
            t.logThrowableWithTag(this@ContactsDaoImpl)
            // Logged first, then rethrown, so cancelling the collector still stops the flow.
            if (t is kotlin.coroutines.cancellation.CancellationException) throw t
            // Session errors reach the collector; any other refresh failure is swallowed and
            // leaves only the cached emission.
            if (t is SessionException) throw t
        }
    }

    override suspend fun insertOrUpdateContact(userEmail: String, contactEmail: String, contactName: String?) {
        try {
            // The local row is inserted only after the remote add returned an id.
            val contactId = addContactToRemote(contactEmail, contactName)
            contactsLocalRepository.saveContacts(
                userEmail,
                listOf(
                    ContactLocalDto(
                        uid = contactId,
                        userEmail = userEmail,
                        email = contactEmail,
                        name = contactName,
                        eTag = null,
                    ),
                ),
            )
        } catch (t: Throwable) {
            // A failure in either the remote add or the local insert ends up here; a conflict
            // becomes ContactAlreadyExistException and anything else goes through errorMapper.
            when (t) {
                is CancellationException -> throw t
                is ConflictException -> throw AddContact.ContactAlreadyExistException(t)
                else -> throw errorMapper.map(t)
            }
        }
    }

    /** Adds the contact remotely and returns the id assigned by the server. */
    private suspend fun addContactToRemote(contactEmail: String, contactName: String?): String {
        val response = contactsRemoteRepository.addContact(
            createAddContactRequest.createRequest(contactEmail, contactName),
        )
        return response.data?.contactId.requireNotNull()
    }

    /**
     * Fetches pages until there is no next marker or all items were fetched,
     * storing each page via [storeOffsetPage].
     */
    private suspend fun fetchAllContacts(userEmail: String) {
        var currentMarker: String? = null
        // Holds one eTag per fetched page, nulls included, in fetch order; replaceContacts
        // receives all of them.
        val eTags: MutableList<String?> = mutableListOf()
        // The first page is requested with a null marker.
        var lastInfo = fetchOffsetWithETag.fetchAndSave(
            scope = userEmail,
            endpoint = OffsetInfoLocalDto.Endpoint.CONTACTS,
            currentMarker = currentMarker,
            fetchNew = { info -> contactsRemoteRepository.fetchContacts(currentMarker, info?.eTag, pageSize) },
            save = { info -> storeOffsetPage(userEmail, info) },
        )
        eTags.add(lastInfo.eTag)
        do {
            currentMarker = lastInfo.nextOffsetMarker
            // With allItemsCount 250 and pageSize 100, pages 1 and 2 cover 100 and 200 items, so
            // fetching continues; page 3 covers 300, so it stops after three pages.
            val reachedEnd = isLastPage(lastInfo) || isFetchLimitReached(lastInfo, eTags.size)
            if (reachedEnd) currentMarker = null
            // Also stops when the server returns no next marker.
            if (currentMarker == null) break
            // The fetchNew lambda reads currentMarker when it runs, so it gets the marker assigned
            // just above.
            lastInfo = fetchOffsetWithETag.fetchAndSave(
                scope = userEmail,
                endpoint = OffsetInfoLocalDto.Endpoint.CONTACTS,
                currentMarker = currentMarker,
                fetchNew = { info -> contactsRemoteRepository.fetchContacts(currentMarker, info?.eTag, pageSize) },
                save = { info -> storeOffsetPage(userEmail, info) },
            )
            eTags.add(lastInfo.eTag)
        } while (true)
        // Reached only when every page was fetched and saved, because any exception leaves the
        // loop before this call.
        contactsLocalRepository.deleteStaleContacts(userEmail, eTags.filterNotNull())
    }

    /**
     * A count of zero is also treated as the last page.
     */
    private fun isLastPage(offsetInfo: OffsetInfo<GetContactResult>): Boolean =
        // If the server didn't report a totalCount, treat the page as the last.
        offsetInfo.allItemsCount == null || offsetInfo.allItemsCount == 0

    /**
     * @param fetchedOffsets number of offsets fetched so far (counting the page
     * that's currently being handled).
     * @param offsetInfo the last fetched [OffsetInfo].
     * @return true when the server-reported total is unknown or already covered
     * by the fetched pages.
     */
    private fun isFetchLimitReached(offsetInfo: OffsetInfo<GetContactResult>, fetchedOffsets: Int): Boolean {
        val totalItemsOnServer = offsetInfo.allItemsCount
        return totalItemsOnServer == null || totalItemsOnServer <= fetchedOffsets * pageSize
    }

    private suspend fun storeOffsetPage(userEmail: String, offsetInfo: OffsetInfo<GetContactResult>) {
        val localDtos = contactsOffsetToContactLocalDtoMapper.toLocalDtos(userEmail, offsetInfo)
        contactsLocalRepository.saveContacts(userEmail, localDtos)
    }
}
