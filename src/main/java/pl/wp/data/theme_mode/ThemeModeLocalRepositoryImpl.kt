/*
 * Keeps the theme mode as one string under the "theme_mode" key in the settings DataStore, reads
 * it as a flow of ThemeModeDto and writes it inside a DataStore edit transaction.
 */
package pl.wp.data.theme_mode

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pl.wp.data.base.data_store.ProvideSettingsDataStore
import pl.wp.data.theme_mode.ThemeModeLocalRepository.ThemeModeDto

class ThemeModeLocalRepositoryImpl(
    private val provideSettingsDataStore: ProvideSettingsDataStore,
) : ThemeModeLocalRepository {
    private val themeModeKey = stringPreferencesKey("theme_mode")

    /**
     * Emits again on each DataStore update, and name stays null until a theme has been saved.
     */
    override fun observeThemeMode(): Flow<ThemeModeDto> =
        provideSettingsDataStore.getDataStore().data.map {
            ThemeModeDto(
                name = it[themeModeKey],
            )
        }

    override suspend fun setThemeMode(dto: ThemeModeDto) {
        provideSettingsDataStore.getDataStore().edit { preferences ->
            val value = requireNotNull(dto.name) { "Theme value cannot be null" }
            preferences[themeModeKey] = value
        }
    }
}
