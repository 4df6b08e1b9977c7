/*
 * Base for stores that keep a single nullable value in a mutable field.
 */
package pl.wp.data.base.cache

internal abstract class Cache<T>(initialValue: T?) : Store<T> {
    var value: T? = initialValue
}
