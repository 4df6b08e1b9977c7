package pl.wp.data.premium_packages

import java.util.concurrent.CancellationException
import pl.wp.data.base.exceptions.PurchaseAlreadyConsumedException
import pl.wp.data.premium_packages.local.PremiumAccountLocalDto
import pl.wp.data.premium_packages.local.PremiumAccountLocalRepository
import pl.wp.data.premium_packages.mappers.PremiumPackageDtoToEntityMapper
import pl.wp.data.premium_packages.mappers.PromotePremiumPackageConfigMapper
import pl.wp.data.premium_packages.mappers.ThrowableToPackagePurchaseErrorMapper
import pl.wp.data.premium_packages.remote.AcceptPurchaseRequest
import pl.wp.data.premium_packages.remote.PremiumPackagesRemoteRepository
import pl.wp.domain.base.mapper.MappingRequirements
import pl.wp.domain.data.PremiumPackagesDao
import pl.wp.domain.data.model.premium.AccountPremiumPackages
import pl.wp.domain.data.model.premium.ObfuscatedAccountId
import pl.wp.pocztao2.remote_config.RemoteConfig
import pl.wp.pocztao2.remote_config.features.premium_packages.PremiumPackagePromotionFeature
import pl.wp.pocztao2.remote_config.features.premium_packages.PremiumPackagesBadgesFeature

internal class PremiumPackagesDaoImpl(
    private val remoteConfig: RemoteConfig,
    private val premiumAccountLocalRepository: PremiumAccountLocalRepository,
    private val premiumPackagesRemoteRepository: PremiumPackagesRemoteRepository,
    private val premiumPackageDtoToEntityMapper: PremiumPackageDtoToEntityMapper,
    private val promotePremiumPackageConfigMapper: PromotePremiumPackageConfigMapper,
    private val packagePurchaseErrorMapper: ThrowableToPackagePurchaseErrorMapper,
) : PremiumPackagesDao {

    override suspend fun getPromotePremiumPackageConfig() =
        promotePremiumPackageConfigMapper.map(remoteConfig.getFeature(PremiumPackagePromotionFeature::class))

    override suspend fun consumePremiumPackagePurchase(
        packageName: String,
        packageId: String,
        purchaseToken: String,
    ) {
        try {
            premiumPackagesRemoteRepository.acceptPurchase(
                packageName,
                AcceptPurchaseRequest(
                    packageId = packageId,
                    purchaseToken = purchaseToken,
                ),
            )
        } catch (e: PurchaseAlreadyConsumedException) {
            // An already consumed purchase counts as success
            return
        } catch (e: CancellationException) {
            // Cancellation is rethrown unchanged, ahead of the catch-all, so a cancelled coroutine
            // is not turned into a purchase error.
            throw e
        } catch (failure: Throwable) {
            // Any other failure, Errors included, is replaced by whatever Throwable the mapper
            // builds from it.
            throw packagePurchaseErrorMapper.map(failure)
        }
    }

    override suspend fun getAccountAvailablePackages(userEmail: String): AccountPremiumPackages {
        val packageBadgesFeature = remoteConfig.getFeature(PremiumPackagesBadgesFeature::class)

        val packagesData = getPremiumPackages()

        // With the feature off, packages are mapped with no badges, and orEmpty below also covers
        // a null badge list.
        val badges = if (packageBadgesFeature.enabled) packageBadgesFeature.badges else emptyList()

        val accountPremiumPackages = AccountPremiumPackages(
            obfuscatedAccountId = with(MappingRequirements) { packagesData.obfuscatedAccountId.requireNotNull() },
            premiumPackages = premiumPackageDtoToEntityMapper.mapPackages(
                packages = packagesData.packages.orEmpty(),
                badges = badges.orEmpty(),
            ),
        )

        saveAsPremiumAccountId(accountPremiumPackages.obfuscatedAccountId, userEmail)
        return accountPremiumPackages
    }

    /**
     * The local record comes first. Only when none exists for the email does this fetch packages
     * remotely and save their account id for next time.
     */
    override suspend fun getObfuscatedAccountId(userEmail: String): ObfuscatedAccountId =
        premiumAccountLocalRepository
            .findByUserEmail(userEmail = userEmail)
            ?.run { ObfuscatedAccountId(getObfuscatedId()) }
            ?: saveAsPremiumAccountId(
                with(MappingRequirements) { getPremiumPackages().obfuscatedAccountId.requireNotNull() },
                userEmail,
            )

    /**
     * Shared by both remote paths, the data payload passes the requireNotNull check before callers
     * read its fields.
     */
    private suspend fun getPremiumPackages() =
        with(MappingRequirements) { premiumPackagesRemoteRepository.getPackets().data.requireNotNull() }

    private suspend fun saveAsPremiumAccountId(obfuscatedAccountId: String, userEmail: String): ObfuscatedAccountId {
        premiumAccountLocalRepository.save(
            PremiumAccountLocalDto(
                userEmail = userEmail,
                obfuscatedAccountId = obfuscatedAccountId,
            ),
        )

        return ObfuscatedAccountId(obfuscatedAccountId)
    }
}
