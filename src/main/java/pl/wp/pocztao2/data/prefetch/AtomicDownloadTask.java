package pl.wp.pocztao2.data.prefetch;

import pl.wp.pocztao2.exceptions.api.DataNotModifiedException;
import pl.wp.pocztao2.utils.task.AtomicTask;

public abstract class AtomicDownloadTask extends AtomicTask {

    public synchronized void handleError(Throwable ex) {
        // for DataNotModifiedException we want to complete our task as
        // a backing operation was ok
        if (!(ex instanceof DataNotModifiedException))
            failed = true;
        // The subtask is counted down even on failure. Only the failed flag records the error.
        onSubtaskDone();
    }
}
