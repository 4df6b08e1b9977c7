/*
 * Base mapper that adds list mapping, where mapAll applies map to each element in order.
 */
package pl.wp.domain.base.mapper

abstract class BaseMapper<FROM, RESULT> : Mapper<FROM, RESULT> {

    private val tag: String = javaClass.simpleName

    open fun mapAll(data: Iterable<FROM>): List<RESULT> = data.map { map(it) }
}
