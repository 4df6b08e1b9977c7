/*
 * Wraps an Android Context so it can be passed around and injected as one value.
 */
package ad.dispatch

import android.content.Context

data class AppContext(val context: Context)
