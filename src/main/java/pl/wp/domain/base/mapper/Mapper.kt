package pl.wp.domain.base.mapper

/**
 * Mapper that provides interface for mapping data objects to domain objects
 */
interface Mapper<FROM, RESULT> {

    /**
     * map data object to domain object
     * @param data object to map
     * @return mapped data object
     */
    fun map(data: FROM): RESULT
}
