package pl.wp.ads

import org.junit.Assert.assertNull
import java.lang.ref.WeakReference

/** Asserts that nothing holds the referent any more: collects garbage for up to a second until it is gone. */
fun assertReleased(reference: WeakReference<*>) {
    repeat(20) {
        if (reference.get() != null) {
            System.gc()
            Thread.sleep(50)
        }
    }
    assertNull(reference.get())
}
