/*
 * Holds an Activity through a weak reference in one public field.
 */
package app.bidrequest;

import android.app.Activity;
import java.lang.ref.WeakReference;

public final class WebViewReference {

    public WeakReference<Activity> reference;
}
