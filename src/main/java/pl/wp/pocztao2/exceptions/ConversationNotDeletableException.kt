/*
 * Extends IllegalArgumentException rather than PocztaException, so handlers catching
 * PocztaException miss it.
 */
package pl.wp.pocztao2.exceptions

class ConversationNotDeletableException(msg: String = "") : IllegalArgumentException(msg)
