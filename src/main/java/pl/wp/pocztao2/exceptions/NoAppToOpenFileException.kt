/*
 * The message is "Mimetype: " plus the type, and reads "null" when none is given.
 */
package pl.wp.pocztao2.exceptions

class NoAppToOpenFileException(mimetype: String? = null) : PocztaException("Mimetype: $mimetype")
