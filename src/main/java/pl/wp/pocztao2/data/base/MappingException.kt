/*
 * Exception for mapping failures, with an optional message.
 */
package pl.wp.pocztao2.data.base

class MappingException : Exception {

    constructor(): super()

    constructor(message: String): super(message)
}
