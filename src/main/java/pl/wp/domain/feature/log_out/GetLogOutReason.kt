package pl.wp.domain.feature.log_out

interface GetLogOutReason {

    /**
     * The result is nullable, so callers must handle a missing reason.
     */
    suspend fun getLogOutReason(): LogOutReason?
}
