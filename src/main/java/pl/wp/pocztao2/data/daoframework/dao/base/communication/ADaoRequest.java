package pl.wp.pocztao2.data.daoframework.dao.base.communication;

/**
 * Adds delivery flags to the event object; each subclass builds its matching response.
 */
public abstract class ADaoRequest<RES extends ADaoResponse> extends ADaoEventObject<RES> {
    public boolean silent;
    public boolean retryable;
    public boolean cached;

    /**
     * Each request builds its response under one of the two names.
     */
    public ADaoResponse createResponse() {
        return createResponseObject();
    }

    /**
     * The response of this request's own type, for operations that fill it in.
     */
    @SuppressWarnings("unchecked")
    public RES createResponseObject() {
        return (RES) createResponse();
    }

    public boolean isSilent() {
        return silent;
    }

    public boolean isRetryable() {
        return retryable;
    }

    public boolean isCached() {
        return cached;
    }

    /**
     * Setters return this for chaining, typed as ADaoRequest rather than the subclass.
     */
    public ADaoRequest setSilent(boolean silent) {
        this.silent = silent;
        return this;
    }

    public ADaoRequest setRetryable(boolean retryable) {
        this.retryable = retryable;
        return this;
    }

    public ADaoRequest setCached(boolean cached) {
        this.cached = cached;
        return this;
    }
}
