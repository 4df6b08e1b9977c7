/*
 * Turns one native-link ad slot into a NativeLink built from its first content entry and first
 * control URL. A slot missing either list's entries is logged as an exception and yields null. A
 * slot holding more than one entry of either kind is logged but still converted.
 */
package pl.wp.pocztao2.data.daoframework.dao.ads.utils

import pl.wp.pocztao2.ads_service.model.native_link.NativeLinkSlot
import pl.wp.pocztao2.data.model.pojo.adverts.NativeLink
import pl.wp.pocztao2.scriptorium.logIt

class NativeLinkConverter {

    fun convert(slot: NativeLinkSlot): NativeLink? {
         // `or` is the non-short-circuit boolean infix, so both lists are checked, and either one
         // being empty gives null. The exception is only logged and never thrown.
         return if (slot.controlUrl.isEmpty() or slot.content.isEmpty()) {
            InsufficientNativeLinkDataException().logIt(this)
            null
        } else {
             reportMultipleLinks(slot)
             // Entries past the first are ignored. For example, three contents and one URL give
             // content[0] paired with url[0].
             val content = slot.content.first()
             val controlUrl = slot.controlUrl.first()
             NativeLink(
                 content.id,
                 content.campaignId,
                 controlUrl,
                 content.formType,
                 content.raw.toString(),
                 content.buttonText,
                 content.name,
                 content.title,
                 false
             )
        }
    }

    private fun reportMultipleLinks(slot: NativeLinkSlot) {
        val nativeLinks = slot.content.size
        val controls = slot.controlUrl.size

        // This only reports extra entries. For example, sizes 2 and 1 produce a log entry with
        // both counts.
        if (nativeLinks > 1 || controls > 1) {
            MultipleNativeLinksInSlotException(nativeLinks, controls).logIt(this)
        }
    }

    inner class InsufficientNativeLinkDataException : Exception(
        "Slot does not contain valid content or controlUrl"
    )

    inner class MultipleNativeLinksInSlotException(
        nativeLinksSize: Int,
        controlUrlsSize: Int
    ) : Exception(
        "Slot has unexpected number of native links(size:$nativeLinksSize) or controlUrls(size:$controlUrlsSize)"
    )
}
