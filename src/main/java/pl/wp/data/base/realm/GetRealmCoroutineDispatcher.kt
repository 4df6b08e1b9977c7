/*
 * Abstraction that returns a CoroutineDispatcher when invoked as a function.
 */
package pl.wp.data.base.realm

import kotlinx.coroutines.CoroutineDispatcher

internal interface GetRealmCoroutineDispatcher {
	operator fun invoke(): CoroutineDispatcher
}
