package pl.wp.data.system

/**
 * Tells which thread the caller runs on.
 */
interface SystemThreads {
    val isMainThread: Boolean
}
