/*
 * Realm row of one account's binders mode. It holds a boolean per classic binder, each on by
 * default, and the selected mode kept as its enum name, which the binderMode getter turns back
 * into the enum.
 */
package pl.wp.data.listing_rules.local

import io.realm.RealmObject

/**
 * The stored binders mode of one account: which mode is selected and which classic binders are on.
 */
open class BindersModeLocalDto() : RealmObject() {
    /**
     * The account the row belongs to; it is empty only in the no-argument instance Realm builds
     * itself.
     */
    var email: String = ""
    var bookings: Boolean = true
    var commerce: Boolean = true
    var eprescriptions: Boolean = true
    var gaming: Boolean = true
    var money: Boolean = true
    var newsletter: Boolean = true
    var notifications: Boolean = true
    var school: Boolean = true
    var shopping: Boolean = true
    var social: Boolean = true
    /**
     * Defaults to CLASSIC and must hold an enum constant's name, or binderMode throws on read.
     */
    var binderModeField: String = BinderMode.CLASSIC.name

    /**
     * Sets every field and stores the mode by its name.
     */
    constructor(
        email: String,
        bookings: Boolean,
        commerce: Boolean,
        eprescriptions: Boolean,
        gaming: Boolean,
        money: Boolean,
        newsletter: Boolean,
        notifications: Boolean,
        school: Boolean,
        shopping: Boolean,
        social: Boolean,
        binderMode: BinderMode,
    ) : this() {
        this.email = email
        this.bookings = bookings
        this.commerce = commerce
        this.eprescriptions = eprescriptions
        this.gaming = gaming
        this.money = money
        this.newsletter = newsletter
        this.notifications = notifications
        this.school = school
        this.shopping = shopping
        this.social = social
        this.binderModeField = binderMode.name
    }

    val binderMode: BinderMode
        get() = BinderMode.valueOf(binderModeField)

    enum class BinderMode {
        CLASSIC,
        SIMPLIFIED,
    }
}
