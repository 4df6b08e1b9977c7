/*
 * Adapts a Play services location task to a suspended coroutine. It resumes with the result on
 * success and with null on failure, so no exception reaches the caller.
 */
package app.device

import android.location.Location
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class TaskCompletionListener(
    private val continuation: Continuation<Location?>
) : OnCompleteListener<Location> {
    override fun onComplete(task: Task<Location>) {
        // A cancelled or failed task also ends here with null.
        if (task.isSuccessful) {
            continuation.resume(task.result)
        } else {
            continuation.resume(null)
        }
    }
}
