/*
 * Hilt module that supplies the RealmConfiguration, built by CreateRealmConfiguration with a new
 * DataDbModules instance.
 */
package pl.wp.data.base.realm.hilt

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import io.realm.RealmConfiguration

import pl.wp.data.base.realm.CreateRealmConfiguration
import pl.wp.data.base.realm.DataDbModules

@Module
@InstallIn(SingletonComponent::class)
internal abstract class RealmConfigurationModule {

	companion object {

		/**
		 * The binding is unscoped, so every request, such as each Provider.get, builds a new
		 * configuration.
		 */
		@Provides
		@JvmName("provideRealmConfiguration\$data_release")
		internal fun provideRealmConfiguration(createRealmConfiguration: CreateRealmConfiguration): RealmConfiguration =
			createRealmConfiguration.buildConfiguration(module = DataDbModules())
	}
}
