/*
 * Holds both outcomes of a synchronised request: a response from the cache, one from the remote
 * side, and any error. All three start null and are set independently.
 */
package pl.wp.pocztao2.data.daoframework.dao.base.communication;

public class DaoSyncResponse<RES extends ADaoResponse> {
    public ADaoResponse cachedResponse;
    public ADaoResponse remoteResponse;
    public Throwable error;

    public void setError(Throwable error) {
        this.error = error;
    }

    public void setCachedResponse(ADaoResponse cachedResponse) {
        this.cachedResponse = cachedResponse;
    }

    public void setRemoteResponse(ADaoResponse remoteResponse) {
        this.remoteResponse = remoteResponse;
    }
}
