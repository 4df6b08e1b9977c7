/*
 * Turns one VCard into a request body written as vCard 3.0 text and labelled text/vcard, whatever
 * version the card had.
 */
package pl.wp.data.base.retrofit

import ezvcard.Ezvcard
import ezvcard.VCard
import ezvcard.VCardVersion
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter

internal class SingleVCardSerializer : Converter<VCard, RequestBody> {
    override fun convert(value: VCard): RequestBody =
        Ezvcard.write(value).version(VCardVersion.V3_0).go().toRequestBody(
            "text/vcard".toMediaType()
        )
}
