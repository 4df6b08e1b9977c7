/*
 * Turns a version-check response into a VersionInfo: a null response gives null, and any response
 * code other than the marked one gives VALID with empty texts. The marked code needs a message
 * that holds a title and a body split by the separator, and gives null otherwise. forceUpdate then
 * picks required versus available update.
 */
package pl.wp.pocztao2.data.daoframework.dao.version.utils

import pl.wp.pocztao2.data.base.Mapper
import pl.wp.pocztao2.data.model.pojo.version.VersionInfo
import pl.wp.pocztao2.data.model.pojo.version.VersionInfoResponse

class VersionInfoResponseToVersionInfoMapper : Mapper<VersionInfoResponse?, VersionInfo?> {

    private val code = 209
    private val separator = "|"

    override fun map(from: VersionInfoResponse?): VersionInfo? =
        from?.run {
            if (code != this@VersionInfoResponseToVersionInfoMapper.code) {
                createVersionInfo(VersionInfo.Status.VALID)
            } else {
                parseMessage(this)?.let { (title, message) ->
                    createVersionInfo(resolveStatus(this), title, message)
                }
            }
        }

    private fun parseMessage(response: VersionInfoResponse) = response.message?.run {
        if (!contains(separator))
            null
        else {
            split(separator).run {
                // With "A|B|C" the title is "A" and the message "B"; any later parts are dropped.
                this[0] to this[1]
            }
        }
    }

    private fun resolveStatus(response: VersionInfoResponse): VersionInfo.Status = if (response.forceUpdate == true) {
        VersionInfo.Status.UPDATE_REQUIRED
    } else {
        VersionInfo.Status.UPDATE_AVAILABLE
    }

    private fun createVersionInfo(status: VersionInfo.Status, title: String = "", message: String = "") =
        VersionInfo(status, title, message)
}
