package pl.wp.domain.data

/**
 * Dao for managing premium packages.
 */
interface PremiumPackagesDao {

    /**
     * Inserts the premium package.
     * @param packageName The name of the package.
     * @param packageId The ID of the package.
     * @param purchaseToken The purchase token of the package.
     * @return [Result] of [Unit] if the premium package was successfully inserted.
     */
    suspend fun insertPremiumPackage(
        packageName: String,
        packageId: String,
        purchaseToken: String,
    ): Result<Unit>

    /**
     * Gets the premium package.
     * @return [Result] of [PremiumPackageDto] if the premium package was successfully retrieved.
     */
    suspend fun getPremiumPackage(
        userEmail: String,
    ): Result<PremiumPackageDto?>

    /**
     * Deletes the premium package.
     * @return [Result] of [Unit] if the premium package was successfully deleted.
     */
    suspend fun deletePremiumPackage(
        userEmail: String,
    ): Result<Unit?>

    /**
     * Deletes all the premium packages.
     * @return [Result] of [Unit] if all the premium packages were successfully deleted.
     */
    suspend fun deleteAllPremiumPackages(): Result<Unit?>
}
