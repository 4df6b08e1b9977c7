package pl.wp.data.base.utils

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

private fun <T> Sequence<T>.asFlowSendingConsumedItems(
    channel: Channel<EmittedItem<T>>,
) = flow {
    withIndex().iterator().let { iterator ->
        while (iterator.hasNext()) {
            val (index, item) = iterator.next()
            // The item is queued for onEmitItem before it is emitted downstream, so the callback
            // is never blocked by the collector. The flag is true only for the last item, because
            // hasNext() is read after next().
            channel.trySend(EmittedItem(this@asFlowSendingConsumedItems, index, iterator.hasNext().not()))
            emit(item)
        }
    }
}

/**
 * Zbiera wszystkie itemy w sekwencjach,
 * i uruchamia na nich suspending callback w sposób serial.
 * Zwraca onEachItem na pomocniczej coroutine, dzięki czemu jej execution nie blokuje
 * emit'ów do Flow wyniku.
 *
 * @param mapItem - mapuje items w wyniku
 * @param onEmitItem - uruchamiany na każdym elemencie z Flow<Sequence<T>>. Będzie zawsze
 * wykonywany w sposób serial. Nie musi widzieć resztę zawartości Sequence<T> - jego wykonanie
 * nie blokuje wykonania Flow<T> w wyniku. Uruchamiany w pomocniczej coroutine.
 * @param triggerOnStart - Jeżeli true, to onEmitItem zostanie o wywołany o index = 0
 * zaraz co nowa kolekcja pojawi się w source Flow
 * */
fun <T, U> Flow<Sequence<T>>.onEachItemWithoutBlockingEmit(
    mapItem: (T) -> U,
    onEmitItem: suspend (EmittedItem<T>) -> Unit,
    triggerOnStart: Boolean = false,
): Flow<Flow<U>> {
    // Unlimited capacity means trySend never drops items while the channel is open.
    val channel: Channel<EmittedItem<T>> = Channel(capacity = Channel.UNLIMITED)
    return flow {
        // Zaczynamy z tym, żeby uruchomić compute item w pomocniczej coroutine
        emit(Unit)
        // The channel is drained in the upstream flow, which emits once, so transformLatest never
        // restarts the block below and onEmitItem runs serially beside it.
        channel
            .consumeAsFlow()
            .map(onEmitItem)
            .collect { }
    }
        .catch { channel.close() }
        .transformLatest {
            emitAll(
                map { sequence ->
                    if (triggerOnStart) channel.send(EmittedItem(sequence, 0))
                    sequence.asFlowSendingConsumedItems(channel = channel).map {
                        mapItem(it)
                    }
                }
            )
        }
}
