// Replacement for the Realm database's Kotlin extensions (Realm's native library runs only on
// Android): the extension functions the code calls, over the in-memory Realm of stubs/io/realm.
package io.realm.kotlin

import io.realm.Case
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.RealmResults
import kotlinx.coroutines.flow.Flow
import io.realm.changes

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = where(T::class.java)

fun <T> RealmQuery<T>.oneOf(fieldName: String, values: Array<String>, casing: Case = Case.SENSITIVE): RealmQuery<T> =
    `in`(fieldName, values, casing)

fun <T> RealmQuery<T>.oneOf(fieldName: String, values: Array<Int?>): RealmQuery<T> =
    `in`(fieldName, values)

/**
 * The current results, then the results again after each committed write transaction of their
 * Realm. Never completes.
 */
fun <T> RealmResults<T>.toFlow(): Flow<RealmResults<T>> = changes()
