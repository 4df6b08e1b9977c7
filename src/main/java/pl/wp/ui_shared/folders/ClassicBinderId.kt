package pl.wp.ui_shared.folders

import kotlinx.serialization.Serializable

/** The binders that sort the received mail by kind. */
@Serializable
enum class ClassicBinderId : BinderFolderId {
    PROMOTIONS, NEWSLETTERS, SOCIAL, NOTIFICATIONS, SHOPPING, MONEY, BOOKING, PRESCRIPTIONS, SCHOOL, GAMING
}
