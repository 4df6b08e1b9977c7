/*
 * Keeps one set of login credentials in Google Blockstore as two UTF-8 byte entries, one under
 * each fixed key, and wraps each Blockstore task in RxJava. Saving writes both entries at once.
 * Reading fetches both keys together and yields credentials only when both are present. Clearing
 * deletes both keys and delivers its result on the io scheduler.
 */
package pl.wp.pocztao2.data.daoframework.dao.user_credentials

import com.google.android.gms.auth.blockstore.BlockstoreClient
import com.google.android.gms.auth.blockstore.DeleteBytesRequest
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest
import com.google.android.gms.auth.blockstore.RetrieveBytesResponse
import com.google.android.gms.auth.blockstore.StoreBytesData
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import pl.wp.pocztao2.commons.tasks.toCompletable
import pl.wp.pocztao2.commons.tasks.toMaybe
import pl.wp.pocztao2.domain.login.UserCredentials

class UserCredentialsDaoImpl(private val blockstoreClient: BlockstoreClient) : UserCredentialsDao {

    /**
     * The key strings must not change between releases, or entries saved earlier can no longer be
     * read or deleted.
     */
    companion object {
        // Arbitrary keys to be used by Blockstore as map keys.
        private const val usernameKey = "usernameKey"
        private const val passwordKey = "passwordKey"

        /**
         * Writes and reads share this charset, so a stored string decodes back to the same text.
         */
        private val charset = Charsets.UTF_8

        /**
         * Bounds how long a save or read waits for Blockstore; clear has no timeout.
         */
        private const val timeoutSeconds = 60L
    }

    /**
     * Merges the two writes: the result completes only after both complete, and fails if either
     * fails or times out. A partial write is left as it is, but get treats it as absent.
     */
    override fun saveCredentials(credentials: UserCredentials) =
            storeValue(usernameKey, credentials.username).mergeWith(
                    storeValue(
                            passwordKey,
                            credentials.password))

    /**
     * The lambda defers the delete call until the Completable runs, and later steps run on the io
     * scheduler.
     */
    override fun clear() =
            { deleteCredentialsTask() }.toCompletable().observeOn(
                    Schedulers.io())

    /**
     * The response is mapped through toUserCredentials, and the read fails if Blockstore takes
     * longer than sixty seconds.
     */
    override fun get() =
            { retrieveCredentialsTask() }.toMaybe { toUserCredentials(it) }.timeout(
                    timeoutSeconds,
                    TimeUnit.SECONDS)

    private fun deleteCredentialsTask() =
            blockstoreClient.deleteBytes(
                    DeleteBytesRequest.Builder().setKeys(
                            listOf(
                                    passwordKey,
                                    usernameKey)).build())

    private fun retrieveCredentialsTask() =
            blockstoreClient.retrieveBytes(
                    RetrieveBytesRequest.Builder().setKeys(
                            listOf(
                                    passwordKey,
                                    usernameKey)).build())

    /**
     * Returns null if either entry is missing. For example, a response that holds only the
     * username key gives null rather than half-filled credentials.
     */
    private fun toUserCredentials(result: RetrieveBytesResponse): UserCredentials? {
        val password = result.readString(passwordKey)
        val username = result.readString(usernameKey)

        return if (username == null || password == null)
            null
        else
            UserCredentials(username, password)
    }

    /**
     * Used for both keys despite its parameter name; gives null when the key is not in the
     * returned map.
     */
    private fun RetrieveBytesResponse.readString(passwordKey: String) =
            blockstoreDataMap[passwordKey]?.bytes?.toString(charset)

    /**
     * Each value is stored in its own Blockstore call with its own timeout.
     */
    private fun storeValue(key: String, value: String): Completable =
            { storeBytesTask(key, value) }.toCompletable().timeout(timeoutSeconds,
                                                                   TimeUnit.SECONDS)

    private fun storeBytesTask(key: String, value: String) =
            blockstoreClient.storeBytes(
                    StoreBytesData.Builder().setKey(key)
                            .setBytes(value.toByteArray(charset)).build())
}
