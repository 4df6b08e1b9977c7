/*
 * IllegalStateException with no message or cause; it is not a PocztaException.
 */
package pl.wp.pocztao2.exceptions

class ModelBuilderNotFoundException : IllegalStateException()
