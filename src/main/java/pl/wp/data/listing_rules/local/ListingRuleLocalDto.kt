package pl.wp.data.listing_rules.local

import io.realm.RealmList
import io.realm.RealmObject

/**
 * The stored listing rule of one folder of one account: the label ids a message must have all of,
 * any of and none of to be listed there.
 */
open class ListingRuleLocalDto() : RealmObject() {
    var email: String = ""
    var idField: String = FolderIdentifierDto.MAIN.name
    var allOf: RealmList<Int> = RealmList()
    var anyOf: RealmList<Int> = RealmList()
    var noneOf: RealmList<Int> = RealmList()

    constructor(
        email: String,
        id: FolderIdentifierDto,
        allOf: List<Int>,
        anyOf: List<Int>,
        noneOf: List<Int>,
    ) : this() {
        this.email = email
        this.idField = id.name
        this.allOf.addAll(allOf)
        this.anyOf.addAll(anyOf)
        this.noneOf.addAll(noneOf)
    }

    val id: FolderIdentifierDto
        get() = FolderIdentifierDto.valueOf(idField)

    enum class FolderIdentifierDto {
        MAIN,
        RECEIVED,
        ARCHIVE,
        SENT,
        TRASH,
        SPAM,
        DRAFT,
        IMPORTANT,
        PROMOTIONS,
        NEWSLETTERS,
        SOCIAL,
        NOTIFICATIONS,
        SHOPPING,
        MONEY,
        BOOKING,
        PRESCRIPTIONS,
        SCHOOL,
        GAMING,
        OTHER,
    }
}
