/*
 * Helpers that format an iterable as "[a, b]" and copy it into a new RealmList in iteration order.
 */
package pl.wp.data.base.realm

import io.realm.RealmList

internal fun <T> Iterable<T>.toBracketedString() = joinToString(prefix = "[", postfix = "]")

internal fun <T> Iterable<T>.toRealmList(): RealmList<T> =
	toCollection(RealmList())
