package pl.wp.data.folder_counters.local

import io.realm.RealmObject

/**
 * The unread count of one folder (its label id on the server) of one account.
 */
open class FolderCounterLocalDto() : RealmObject() {
    var email: String = ""
    var folderId: Int = 0
    var unreadCount: Int = 0

    constructor(email: String, folderId: Int, unreadCount: Int) : this() {
        this.email = email
        this.folderId = folderId
        this.unreadCount = unreadCount
    }
}
