package pl.wp.pocztao2.ui.notifications.toasts.errors.base

/**
 * Picks the toast that tells the user about an error; throws IllegalArgumentException for an
 * error that has none.
 */
interface ToastProviderFactory {
    fun createToastProvider(throwable: Throwable): ToastProvider
}
