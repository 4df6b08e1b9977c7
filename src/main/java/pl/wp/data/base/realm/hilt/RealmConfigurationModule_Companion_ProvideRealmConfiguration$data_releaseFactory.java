/*
 * Dagger provider that hands the injected CreateRealmConfiguration to
 * RealmConfigurationModule.Companion and returns the RealmConfiguration it builds. If the
 * companion yields null, checkNotNullFromProvides throws instead of returning it.
 */
package pl.wp.data.base.realm.hilt;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import pl.wp.data.base.realm.CreateRealmConfiguration;

public abstract class RealmConfigurationModule_Companion_ProvideRealmConfiguration$data_releaseFactory
        implements Factory<RealmConfiguration> {
    public static RealmConfiguration provideRealmConfiguration$data_release(
            CreateRealmConfiguration createRealmConfiguration) {
        return (RealmConfiguration) Preconditions.checkNotNullFromProvides(
                RealmConfigurationModule.Companion.provideRealmConfiguration$data_release(createRealmConfiguration));
    }
}
