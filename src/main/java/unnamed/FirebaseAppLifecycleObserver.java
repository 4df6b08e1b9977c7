/*
 * Declares FirebaseAppLifecycleListener as its type while adding no fields or methods.
 */
package unnamed;

import com.google.firebase.FirebaseAppLifecycleListener;

public final class FirebaseAppLifecycleObserver implements FirebaseAppLifecycleListener {
}
