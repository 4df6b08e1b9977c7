/*
 * Abstract ChannelFlow subclass whose collection either calls s in the collector's own coroutine
 * or hands off to the superclass. Collection through a calls s directly when the merged context
 * equals the collector's. It goes through r when only the interceptor stays the same, and defers
 * to super.a in every other case, including any capacity other than -3. The g method wraps the
 * producer scope in a SendingCollector before calling s.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

@PublishedApi
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField val d: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    abstract suspend fun s(collector: FlowCollector<T>)

    suspend fun r(collector: FlowCollector<T>, newContext: CoroutineContext) {
        // Switches to newContext without a dispatch, passing s a collector that has been wrapped
        // with the caller's current coroutineContext.
        withContextUndispatched(newContext, collector.withUndispatchedContextCollector(coroutineContext)) {
            s(it)
        }
    }

    public override suspend fun g(scope: ProducerScope<T>) =
        s(SendingCollector(scope))

    override suspend fun a(collector: FlowCollector<T>) {
        // fast-path -- no extra dispatches
        if (capacity == -3) {
            val collectContext = coroutineContext
            val newContext = collectContext.newCoroutineContext(context)
            // An unchanged merged context lets s run inline; if only non-interceptor elements
            // differ, for example a changed CoroutineName, r switches context without dispatching.
            if (newContext == collectContext) {
                s(collector)
            } else if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                r(collector, newContext)
            } else {
                // context changes dispatcher
                super.a(collector)
            }
        } else {
            super.a(collector)
        }
    }

    override fun toString(): String = "$d -> ${super.toString()}"
}
