/*
 * Builds page view ids of 15 characters, each drawn from digits and lowercase letters with a
 * SecureRandom-backed Kotlin random source.
 */
package pl.wp.domain.feature.statistics.page_view

import java.security.SecureRandom
import kotlin.random.asKotlinRandom
import pl.wp.domain.data.model.PageViewId

internal class GeneratePageViewId {
    private val random = SecureRandom().asKotlinRandom()
    /**
     * The pool has 36 symbols, so an id has 36^15 possible values.
     */
    private val charPool : List<Char> = ('0'..'9') + ('a'..'z')
    private val length = 15

    private fun generateId() = buildString {
        repeat(length) { append(charPool.random(random)) }
    }
    fun generatePageViewIdModel() = PageViewId(generateId())
}
