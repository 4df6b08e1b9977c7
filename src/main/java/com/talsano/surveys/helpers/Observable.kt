package com.talsano.surveys.helpers

/**
 * Hands each posted value to every subscriber, in subscription order.
 */
class Observable<T> {
    private val observers = mutableListOf<(T) -> Unit>()

    fun subscribe(observer: (T) -> Unit) {
        observers += observer
    }

    fun post(value: T) {
        observers.toList().forEach { it(value) }
    }
}
