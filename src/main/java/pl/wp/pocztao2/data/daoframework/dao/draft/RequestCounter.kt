package pl.wp.pocztao2.data.daoframework.dao.draft

import pl.wp.pocztao2.data.daoframework.dao.draft.request.ADraftRequest

/**
 * How many requests of each kind are queued or running for each draft; DraftDao queues a request
 * only while fewer than two of its kind are. Callers hold DraftDao's class lock.
 */
object RequestCounter {
    private val counts = HashMap<Pair<String?, Class<*>>, Int>()

    fun getCount(request: ADraftRequest<*>): Int = counts[request.key()] ?: 0

    fun increment(request: ADraftRequest<*>) {
        counts[request.key()] = getCount(request) + 1
    }

    fun decrement(request: ADraftRequest<*>) {
        val count = getCount(request) - 1
        if (count > 0) counts[request.key()] = count else counts.remove(request.key())
    }

    private fun ADraftRequest<*>.key() = draftId to javaClass
}
