/*
 * Filters a Boolean flow down to its true values by wrapping each downstream collector.
 */
package pl.wp.ui_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(collector = BooleanFilterCollector(collector = collector))
    }
}
