/*
 * Maps the value inside an Async and keeps its state; Fail keeps its error, and Loading or Fail
 * map a carried value only when one is present.
 */
package pl.wp.pocztao2.ui.utils

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized

fun <T, R> Async<T>.mapAsync(mapper: (T) -> R): Async<R> {
    return when (this) {
        is Uninitialized -> Uninitialized
        is Loading -> Loading(this()?.let(mapper))
        is Success -> Success(mapper(this()))
        is Fail -> Fail(this.error, this()?.let(mapper))
    }
}
