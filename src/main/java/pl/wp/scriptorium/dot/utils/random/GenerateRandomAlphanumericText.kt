/*
 * Produces random strings from the 36 digits and lowercase letters, each character drawn
 * independently with the injected Random.
 */
package pl.wp.scriptorium.dot.utils.random

import kotlin.random.Random

class GenerateRandomAlphanumericText(private val random: Random) {
    private val characters = ('0'..'9').plus('a'..'z')

    /**
     * A length of zero or less gives an empty string.
     */
    fun generateString(length: Int): String = buildString {
        repeat(length) {
            append(characters.random(random))
        }
    }
}
