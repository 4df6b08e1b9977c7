/*
 * Wraps a Boolean collector so that only true values reach it.
 */
package pl.wp.ui_home

import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
