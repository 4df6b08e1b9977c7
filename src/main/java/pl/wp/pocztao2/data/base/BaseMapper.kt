/*
 * Adds mapAll, which maps each item in order into a List.
 */
package pl.wp.pocztao2.data.base

interface BaseMapper<FROM, RESULT> : Mapper<FROM, RESULT> {

    fun mapAll(data: Iterable<FROM>) = data.map { map(it) }
}
