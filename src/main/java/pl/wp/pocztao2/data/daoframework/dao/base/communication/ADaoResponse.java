/*
 * A response that starts as a copy of its request's event state and adds a success flag and an
 * error, both set separately.
 */
package pl.wp.pocztao2.data.daoframework.dao.base.communication;

public abstract class ADaoResponse extends ADaoEventObject {
    public boolean successful;
    public Throwable error;

    public ADaoResponse(ADaoRequest request) {
        super(request);
    }

    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

}
