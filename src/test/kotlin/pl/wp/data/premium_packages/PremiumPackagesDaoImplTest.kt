/*
 * Checks that the premium packages answer is mapped into account packages, with badges taken from
 * the configuration given to DataTest. It also checks that the account id from that answer is
 * kept, so a later lookup needs no request.
 */
package pl.wp.data.premium_packages

import java.util.Date
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.wp.data.DataTest
import pl.wp.domain.data.model.premium.AccountPremiumPackages
import pl.wp.domain.data.model.premium.ObfuscatedAccountId
import pl.wp.domain.data.model.premium.PremiumPackage
import pl.wp.domain.data.model.premium.PremiumPackageId

/**
 * The badges configuration gives -20% to package m12 only, so m1 is expected without a badge.
 */
class PremiumPackagesDaoImplTest : DataTest(mapOf("PremiumPackageBadges" to """{"enabled":true,"badges":[{"topBadge":"-20%","packageId":"m12"}]}""")) {

    private val dao = stack.premiumPackagesDao

    @Test
    fun packagesAreMappedWithTheirBadgesAndTheAccountIdIsKeptForTheUser() = runBlocking {
        // m12 is available now, while m1 is not and has availableFrom set to 90.
        server.enqueue(
            MockResponse().setBody(
                """{"data":{"obfuscatedAccountID":"acc-1","packets":[""" +
                    """{"productID":"m12","available":true,"months":12},""" +
                    """{"productID":"m1","available":false,"availableFrom":90,"months":1}]}}"""
            )
        )

        // One call fetches the packages for this address.
        val packages = dao.getAccountAvailablePackages("jan.packages@mail.example")

        // availableFrom 90 is expected as Date(90_000), which is the value times 1000 in
        // milliseconds.
        assertEquals(
            AccountPremiumPackages(
                "acc-1",
                listOf(
                    PremiumPackage(PremiumPackageId("m12"), PremiumPackage.Months(12u), PremiumPackage.AvailableToPurchase, "-20%", null),
                    PremiumPackage(PremiumPackageId("m1"), PremiumPackage.Months(1u), PremiumPackage.NotAvailableToPurchase(Date(90_000)), null, null),
                ),
            ),
            packages,
        )
        // The packages come from this one path.
        assertEquals("/api/v1/mailpro-shopper/android/packets", server.takeRequest().path)
        // The account id is answered from what the package fetch kept, since the request count
        // stays at one.
        assertEquals(ObfuscatedAccountId("acc-1"), dao.getObfuscatedAccountId("jan.packages@mail.example"))
        assertEquals(1, server.requestCount)
    }
}
