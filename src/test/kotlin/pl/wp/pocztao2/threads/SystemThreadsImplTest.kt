package pl.wp.pocztao2.threads

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class SystemThreadsImplTest {

    @Test
    fun onlyTheMainLooperThreadIsMain() {
        val threads = SystemThreadsImpl()
        var onWorker: Boolean? = null
        thread { onWorker = threads.isMainThread }.join()
        assertEquals(listOf(true, false), listOf(threads.isMainThread, onWorker))
    }
}
