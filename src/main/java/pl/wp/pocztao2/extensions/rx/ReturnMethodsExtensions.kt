package pl.wp.pocztao2.extensions.rx

import io.reactivex.Single

/**
 * Guards Single.blockingGet() with a try-catch block.
 * If an interruption occurred, null will be returned.
 */
fun <T> Single<T>.safeBlockingGet(): T? {
    return try {
        blockingGet()
    } catch (re: RuntimeException) {
        // Only interruption is swallowed; any other RuntimeException, including wrapped ones, is
        // rethrown.
        if (re.cause is InterruptedException) {
            null
        } else {
            throw re
        }
    }
}
