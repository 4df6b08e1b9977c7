/*
 * Parses a response body as vCard text and returns only its first card; later cards are ignored.
 */
package pl.wp.data.base.retrofit

import ezvcard.Ezvcard
import ezvcard.VCard
import okhttp3.ResponseBody
import retrofit2.Converter

internal class SingleVCardDeserializer : Converter<ResponseBody, VCard> {
    override fun convert(value: ResponseBody): VCard {
        return Ezvcard.parse(value.string()).first()
    }
}
