/*
 * Declares a factory that turns a handler id into an IntentHandler, which may be null.
 */
package pl.wp.pocztao2.handlers.intent.base

interface IIntentHandlerFactory {

	fun createHandler(handlerId: String): IntentHandler?
}
