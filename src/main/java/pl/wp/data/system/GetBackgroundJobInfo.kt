package pl.wp.data.system

/**
 * The notification a background job shows while it runs in the foreground.
 */
interface GetBackgroundJobInfo {
    operator fun invoke(): BackgroundJobInfo
}
