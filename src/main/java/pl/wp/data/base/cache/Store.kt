/*
 * Defines a store holding one value that can be set, cleared or read.
 */
package pl.wp.data.base.cache

interface Store<T> {
    fun set(data: T)
    fun clear()
    fun get(): T?
}
