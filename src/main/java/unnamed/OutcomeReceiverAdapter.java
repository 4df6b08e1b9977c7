/*
 * Casts an object to the raw OutcomeReceiver type; mismatches throw ClassCastException.
 */
package unnamed;

import android.os.OutcomeReceiver;

public abstract class OutcomeReceiverAdapter {
    public static OutcomeReceiver cast(Object receiver) {
        return (OutcomeReceiver) receiver;
    }
}
