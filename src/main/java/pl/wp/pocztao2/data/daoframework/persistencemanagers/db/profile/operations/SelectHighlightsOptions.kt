/*
 * Looks up the user's profile Realm object and returns its highlights options, which are mapped to
 * a plain HighlightsOptions by HighlightOptionsR2PMapper.
 */
package pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.operations

import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.ARealmSelectOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.base.operations.RealmOperation
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.profile.mappers.HighlightOptionsR2PMapper
import pl.wp.pocztao2.data.model.pojo.profile.HighlightsOptions
import pl.wp.pocztao2.data.model.realm.profile.HighlightsOptionsRealm

/**
 * The provider can be injected. By default it builds a SelectProfile around the operation it is
 * handed.
 */
class SelectHighlightsOptions(
        private val selectProfileOperationProvider: (RealmOperation) -> SelectProfile = { operation ->
            SelectProfile(operation)
        }): ARealmSelectOperation<HighlightsOptionsRealm, HighlightsOptions>() {

    override fun findRealmObject(): HighlightsOptionsRealm? {
        // Passing this makes the profile lookup run on this same operation. When there is no
        // profile, the result is null rather than an error.
        val profileRealm = selectProfileOperationProvider(this).profile()
        return profileRealm?.highlightsOptions
    }

    override fun createMapper(): HighlightOptionsR2PMapper {
        return HighlightOptionsR2PMapper()
    }
}
