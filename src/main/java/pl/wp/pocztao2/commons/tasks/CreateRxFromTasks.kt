/*
 * Wraps a function that returns a Task as an Rx Completable or Maybe. The function runs on each
 * subscription, and the task's success or failure becomes completion or an error.
 */
package pl.wp.pocztao2.commons.tasks

import com.google.android.gms.tasks.Task

import io.reactivex.Completable
import io.reactivex.Maybe

fun <T> (() -> Task<T>).toCompletable(): Completable =
        Completable.create { emitter ->
            this()
                    .addOnSuccessListener { emitter.onComplete() }
                    .addOnFailureListener { exception -> emitter.onError(exception) }
        }

fun <T, R : Any> (() -> Task<T>).toMaybe(mapData: (T) -> R?): Maybe<R> =
        Maybe.create<R> { emitter ->
            this()
                    .addOnSuccessListener { data ->
                        mapData(data)?.let { emitter.onSuccess(it) } ?: emitter.onComplete()
                    }
                    .addOnFailureListener { exception -> emitter.onError(exception) }
        }
