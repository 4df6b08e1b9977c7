/*
 * Routes an Intent to a handler picked by its string extra INTENT_HANDLER_ID. dispatch goes on
 * only for a non-null intent with non-zero flags. The injected factory builds the handler for that
 * id, and the id is then removed so a repeat dispatch of the same intent does nothing.
 */
package pl.wp.pocztao2.handlers.intent;

import android.content.Context;
import android.content.Intent;

import pl.wp.pocztao2.ApplicationPoczta;
import pl.wp.pocztao2.handlers.intent.base.IIntentHandlerFactory;
import pl.wp.pocztao2.scriptorium.ScriptoriumExtensions;
import pl.wp.pocztao2.utils.Utils;

public class IntentHandler {

	public final Context context;
	public IIntentHandlerFactory handlerFactory;

	public IntentHandler(Context context) {
		this.context = context;
		ApplicationPoczta.getInstance().getComponent().inject(this);
	}

	public final void clearHandlerId(Intent intent) {
		intent.removeExtra("INTENT_HANDLER_ID");
	}

	public void dispatch(Intent intent, IntentDelegate.Callback callback) {
		if (hasFlags(intent)) {
			dispatchToHandler(intent, callback);
		}
	}

	public final void dispatchToHandler(Intent intent, IntentDelegate.Callback callback) {
		try {
			String handlerIdString = intent.getStringExtra("INTENT_HANDLER_ID");
			if (Utils.isNotEmpty(handlerIdString)) {
				handlerFactory.createHandler(handlerIdString).handle(intent, callback);
				// Skipped when handle throws: the catch logs the exception and the id stays on the
				// intent.
				clearHandlerId(intent);
			}
		} catch (Exception e) {
			ScriptoriumExtensions.logException(e, this);
		}
	}

	public final boolean hasFlags(Intent intent) {
		return intent != null && intent.getFlags() != 0;
	}

	public interface Callback<T> {
		void onResult(int resultCode, T data);
	}
}
