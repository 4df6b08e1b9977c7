/*
 * Converts one value of type FROM into one value of type TO.
 */
package pl.wp.pocztao2.data.base

interface Mapper<FROM, TO> {

    fun map(from: FROM): TO
}
