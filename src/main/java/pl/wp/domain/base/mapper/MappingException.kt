/*
 * Exception thrown when mapping data fails, with or without a message.
 */
package pl.wp.domain.base.mapper

class MappingException : Exception {
    constructor() : super()
    constructor(message: String) : super(message)
}
