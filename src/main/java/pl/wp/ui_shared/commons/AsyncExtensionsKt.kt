/*
 * Rebuilds an Async around a new value while keeping its state; Fail keeps its error, and
 * Uninitialized stays without a value.
 */
package pl.wp.ui_shared.commons

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized

fun <T> Async<*>.copyWithValue(value: T): Async<T> =
    when (this) {
        is Success -> Success(value)
        is Loading -> Loading(value)
        is Fail -> Fail(error, value)
        is Uninitialized -> Uninitialized
    }
