/*
 * Reads and refreshes the user's autoresponder settings through the DAO sync operation hooks.
 * beforeExecute answers from the locally saved copy. afterExecute fetches from the API, stores the
 * result in the database and stores the enabled flag in user preferences. Both hooks return null
 * instead of a response when the data is not deliverable. Data is deliverable when the request is
 * not flagged as enabled, or when the autoresponder is enabled and today falls inside its from–to
 * dates.
 */
package pl.wp.pocztao2.data.daoframework.dao.autoresponder.operation

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pl.wp.pocztao2.api.interfaces.ApiManager
import pl.wp.pocztao2.data.PrefsManager
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.request.GetAutoresponderRequest
import pl.wp.pocztao2.data.daoframework.dao.autoresponder.response.GetAutoresponderResponse
import pl.wp.pocztao2.data.daoframework.dao.base.operations.ADaoSyncOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.autoresponder.IAutoResponderPersistenceManager
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.etag.IEtagPersistenceManager
import pl.wp.pocztao2.data.model.pojo.autoresponder.AutoResponderData
import pl.wp.pocztao2.exceptions.DbOperationException
import pl.wp.scriptorium.logThrowableWithTag

internal class GetAutoresponderOperation(
    apiManager: ApiManager,
    persistenceManager: IAutoResponderPersistenceManager,
    private val etagPersistenceManager: IEtagPersistenceManager
) :
    ADaoSyncOperation<IAutoResponderPersistenceManager, GetAutoresponderRequest, GetAutoresponderResponse>(
        apiManager,
        persistenceManager
    ) {

    /**
     * The request's isEnabled is checked here, not the data's. A request that is not flagged
     * enabled accepts any data; otherwise only data inside its active period passes.
     */
    private fun isDeliverable(autoResponderData: AutoResponderData) =
        !request.isEnabled || isWithinActivePeriod(autoResponderData)

    override fun beforeExecute(): GetAutoresponderResponse? {
        val autoResponderData = persistenceManager.load()
        // If nothing is stored, the method falls through to null. Stored data that fails
        // isDeliverable also yields null.
        autoResponderData?.let {
            return request.createResponseObject().apply {
                this.data = autoResponderData
            }.takeIf { isDeliverable(autoResponderData) }
        }
        return null
    }

    override fun afterExecute(): GetAutoresponderResponse? {
        var response: GetAutoresponderResponse? = null
        val apiAutoResponderRequest = apiManager.getAutoResponder()
        // A null API result or null data leaves response null.
        apiAutoResponderRequest?.data?.let { data ->
            try {
                // The preference is written only after the database save succeeds. If save throws,
                // saveEnabledState is skipped.
                persistenceManager.save(data)
                saveEnabledState(data.isEnabled)
            } catch (e: DbOperationException) {
                // A failed save drops the stored ETag for this URL. The failure is swallowed, and
                // the fetched data is still returned below.
                etagPersistenceManager.deleteEtagForUrl(apiAutoResponderRequest.requestUrl)
            }
            response = request.createResponseObject().apply {
                this.data = apiAutoResponderRequest.data
            }.takeIf { isDeliverable(it.data) }
        }
        return response
    }

    /**
     * Returns false for null data, disabled data, or a missing from or to date. The date range is
     * checked only when all three are present.
     */
    private fun isWithinActivePeriod(autoResponderData: AutoResponderData?): Boolean {
        return autoResponderData?.let {
            if (it.isEnabled && it.to != null && it.from != null)
                isDateInRange(it.from, it.to)
            else
                false
        } ?: false
    }

    private fun isDateInRange(
        startDateString: String,
        endDateString: String
    ): Boolean {
        // Dates parse to midnight in the default time zone. The start day is therefore included.
        // The end date is compared with the start of the current day, so the end day is included
        // until it is over.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDate = Date()
        // Any parse failure, including a malformed date string, is logged and treated as outside
        // the range.
        return try {
            val startDate = sdf.parse(startDateString)
            val endDate = sdf.parse(endDateString)
            // Formatting and re-parsing the current time drops the hours, giving today's midnight.
            val currentDay = sdf.parse(sdf.format(currentDate))
            // The start is compared with the exact current time, but the end is compared with
            // today's midnight. When the end date equals today's date, both midnights are equal
            // and the check passes.
            startDate.compareTo(currentDate) <= 0 && endDate.compareTo(currentDay) >= 0
        } catch (e: Exception) {
            logThrowableWithTag(e, this)
            false
        }
    }

    private fun saveEnabledState(isEnabled: Boolean) {
        PrefsManager.User.putBoolean("KEY_AUTORESPONDER_ENABLED", isEnabled)
    }
}
