package pl.wp.data.draft.workers.data

/**
 * How one sync operation of a draft ended: done, given up, or to be tried again later.
 */
enum class OperationResult {
    SUCCESS,
    FAIL,
    RETRY,
}
