/*
 * Keeps the next notification alert check time as a Long JSON value in shared preferences under a
 * fixed key.
 */
package pl.wp.pocztao2.data.notification

import javax.inject.Provider
import pl.wp.pocztao2.data.store.SharedPreferencesStore
import pl.wp.pocztao2.utils.json.JsonConverter

class NotificationAlertNextCheckTimeStore(
    preferencesProvider: Provider<*>,
    jsonConverter: JsonConverter<Long>
) : SharedPreferencesStore<Long>(preferencesProvider, "notificationAlertCheckTimestamp", jsonConverter)
