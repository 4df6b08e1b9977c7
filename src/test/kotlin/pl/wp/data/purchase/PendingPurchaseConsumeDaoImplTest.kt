/*
 * Checks the pending purchase store per user: inserting, replacing an entry that has the same id,
 * removing entries older than a number of days, and removing consumed ones.
 */
package pl.wp.data.purchase

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pl.wp.data.DataTest
import pl.wp.domain.data.model.TimestampMillis
import pl.wp.domain.data.model.premium.PendingPurchaseConsume

class PendingPurchaseConsumeDaoImplTest : DataTest() {

    private val dao = stack.pendingPurchaseConsumeDao

    @Test
    fun pendingPurchasesAreKeptPerUserUntilConsumedOrTooOld() = runBlocking {
        // One day in milliseconds; old is four days before now and recent is one day before now.
        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        val old = PendingPurchaseConsume("old", TimestampMillis(now - 4 * day), 1, false)
        val recent = PendingPurchaseConsume("recent", TimestampMillis(now - day), 2, true)
        dao.insertPendingPurchase("jan@mail.example", old)
        dao.insertPendingPurchase("jan@mail.example", recent)
        dao.insertPendingPurchase("anna@mail.example", old)
        // Inserting recent again for jan with three attempts replaces the earlier entry, as only
        // one recent is read back.
        dao.insertPendingPurchase("jan@mail.example", recent.copy(consumeAttempts = 3))

        // Only jan's entries older than three days go, so old is removed for jan while anna's copy
        // stays.
        dao.deleteOlderPendingPurchases("jan@mail.example", days = 3)

        assertEquals(listOf(recent.copy(consumeAttempts = 3)), dao.getPendingPurchaseConsumes("jan@mail.example", listOf("old", "recent")))
        assertEquals(old, dao.getPendingPurchaseConsume("anna@mail.example", "old"))
        // Consuming recent removes it, so the lookup below gives null.
        dao.consumePendingPurchases("jan@mail.example", listOf("recent"))
        assertNull(dao.getPendingPurchaseConsume("jan@mail.example", "recent"))
    }
}
