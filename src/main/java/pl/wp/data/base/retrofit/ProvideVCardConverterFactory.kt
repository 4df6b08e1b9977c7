/*
 * Builds a Retrofit converter factory that claims only vCard types. A response typed as a single
 * VCard, or as a List/Collection of VCard, is parsed from vCard text, and a single VCard request
 * body is written as vCard 3.0. Every other type gets null, so Retrofit moves on to the next
 * factory, and no string converter is offered.
 */
package pl.wp.data.base.retrofit

import ezvcard.VCard
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import javax.inject.Inject
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class ProvideVCardConverterFactory @Inject constructor() {

    fun vCardConverterFactory(): Converter.Factory {
        return object : Converter.Factory() {
            /**
             * Matches VCard exactly, or any parameterized List/Collection whose element type
             * is VCard. Returning null lets Retrofit try the next registered factory.
             */
            override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
                return when {
                    type == VCard::class.java -> SingleVCardDeserializer()
                    type.isListType() -> ListVCardDeserializer()
                    else -> null
                }
            }

            override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit): Converter<VCard, RequestBody>? {
                // Only the exact VCard class is serialized; a list of cards as a request body is
                // left to later factories.
                return if ((type as? Class<*>) == VCard::class.java) {
                    SingleVCardSerializer()
                } else {
                    null
                }
            }

            override fun stringConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, String>? = null
        }
    }
}

// A parameterized List or Collection of VCard is treated as a list of vCards.
private fun Type.isListType(): Boolean {
    return if (this is ParameterizedType) {
        val type = rawType as Class<*>
        // A wildcard argument such as ? extends VCard, which Kotlin's covariant List can produce,
        // is reduced to its first upper bound so it still equals VCard; List<String> does not
        // match.
        val element = actualTypeArguments.firstOrNull().let { if (it is WildcardType) it.upperBounds.firstOrNull() else it }
        (List::class.java.isAssignableFrom(type) || Collection::class.java.isAssignableFrom(type)) && element == VCard::class.java
    } else {
        false
    }
}
