/*
 * Parses a whole response body as vCard text and returns every card found, in order, possibly an
 * empty list.
 */
package pl.wp.data.base.retrofit

import ezvcard.Ezvcard
import ezvcard.VCard
import okhttp3.ResponseBody
import retrofit2.Converter

internal class ListVCardDeserializer : Converter<ResponseBody, List<VCard>> {
    override fun convert(value: ResponseBody): List<VCard> {
        return Ezvcard.parse(value.string()).all()
    }
}
