/*
 * Builds GetAliases for the singleton graph, fixing it to one user's login.
 */
package pl.wp.pocztao2.hilt.modules

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import pl.wp.pocztao2.data.daoframework.persistencemanagers.db.alias.operations.GetAliases
import pl.wp.pocztao2.data.user.GetUserLoginFromLocal

@Module
@InstallIn(SingletonComponent::class)
abstract class PersistenceManagersModule {

    /**
     * Unscoped, so each injection reads the login afresh, but a GetAliases already held keeps the
     * login it was built with.
     */
    companion object {
        /**
         * The aliases of the user logged in when the binding is resolved.
         */
        @Provides
        fun provideGetAliases(getUserLoginFromLocal: GetUserLoginFromLocal): GetAliases =
            GetAliases(getUserLoginFromLocal.getUserLogin())
    }
}
