/*
 * Stores the state parsed from a captured URL and checks later URLs against it. Call capture
 * before verify; after reset, every verify fails until the next capture.
 */
package pl.wp.pocztao2.auth

import java.util.concurrent.atomic.AtomicReference

internal class StateVerifierImpl(private val getStateFromUrl: GetStateFromUrl) : StateVerifier {

    private val expectedState = AtomicReference<String>()

    override fun reset() {
        expectedState.getAndSet(null)
    }

    override fun capture(url: String) {
        expectedState.getAndSet(getStateFromUrl.parseState(url))
    }

    override fun verify(url: String) {
        val state = getStateFromUrl.parseState(url)
        // A missing or empty state is rejected even when nothing was captured.
        if (state.isNullOrEmpty() || expectedState.get() != state) {
            throw StateVerifier.InvalidStateException()
        }
    }

}
