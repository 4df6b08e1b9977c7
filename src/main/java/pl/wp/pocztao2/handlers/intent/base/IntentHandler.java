/*
 * Contract for code that processes an Intent and reports back through an IntentDelegate callback.
 */
package pl.wp.pocztao2.handlers.intent.base;

import android.content.Intent;

import pl.wp.pocztao2.handlers.intent.IntentDelegate;

public interface IntentHandler {

  void handle(Intent intent, IntentDelegate.Callback callback);
}
