package pl.wp.pocztao2.ui.premium.component

import java.util.Date

/**
 * What a package card offers: buying it, extending the active package, or nothing until the date
 * from which it can be bought again.
 */
sealed class PackageItemAction {
    data class Select(val onSelectClick: () -> Unit) : PackageItemAction()
    data class Extend(val onExtendClick: () -> Unit) : PackageItemAction()
    data class Blocked(val blockedUntil: Date) : PackageItemAction()
}
