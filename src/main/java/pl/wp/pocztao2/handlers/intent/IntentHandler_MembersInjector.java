/*
 * Sets IntentHandler's public handlerFactory field directly, storing the factory exactly as passed
 * in.
 */
package pl.wp.pocztao2.handlers.intent;

import pl.wp.pocztao2.handlers.intent.base.IIntentHandlerFactory;

@SuppressWarnings("ALL")
public final class IntentHandler_MembersInjector {

  public static void injectHandlerFactory(IntentHandler instance, IIntentHandlerFactory handlerFactory) {
    instance.handlerFactory = handlerFactory;
  }
}
