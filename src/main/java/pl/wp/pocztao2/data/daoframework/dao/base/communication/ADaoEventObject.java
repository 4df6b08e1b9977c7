/*
 * Carries the state shared by a DAO request and its response: input and output payloads, a result
 * code, an RxJava emitter and a sync response. All fields are public and mutable.
 */
package pl.wp.pocztao2.data.daoframework.dao.base.communication;

import io.reactivex.Emitter;

public abstract class ADaoEventObject<RES extends ADaoResponse> {
    public Object inputPayload;
    public Object outputPayload;
    public int resultCode;
    public Emitter emitter;
    public DaoSyncResponse syncResponse;

    public ADaoEventObject() {
    }

    /**
     * Copies all five fields from the given object. ADaoResponse uses this to start from its
     * request, so the response keeps the request's result code and emitter. The objects themselves
     * are shared, not cloned.
     */
    public ADaoEventObject(ADaoEventObject eventObject){
        this.inputPayload = eventObject.getInputPayload();
        this.outputPayload = eventObject.getOutputPayload();
        this.resultCode = eventObject.getResultCode();
        this.syncResponse = eventObject.getSyncResponse();
        this.emitter = eventObject.getEmitter();
    }

    public Object getOutputPayload() {
        return outputPayload;
    }

    public Object getInputPayload() {
        return inputPayload;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Emitter getEmitter() {
        return emitter;
    }

    public DaoSyncResponse getSyncResponse() {
        return syncResponse;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setEmitter(Emitter emitter) {
        this.emitter = emitter;
    }

    public void setSyncResponse(DaoSyncResponse syncResponse) {
        this.syncResponse = syncResponse;
    }
}
