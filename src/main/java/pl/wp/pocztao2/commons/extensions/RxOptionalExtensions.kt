/*
 * Converts a Maybe into a Single of Optional: an emitted value becomes present, and completion
 * without a value becomes empty.
 */
package pl.wp.pocztao2.commons.extensions

import io.reactivex.Maybe
import io.reactivex.Single
import java.util.Optional

fun <T : Any> Maybe<T>.toOptionalSingle(): Single<Optional<T>> =
    this.map { it.toOptional() }
        .toSingle(Optional.empty())

private fun <T : Any> T.toOptional(): Optional<T> = Optional.of(this)
