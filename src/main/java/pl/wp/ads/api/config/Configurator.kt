/*
 * Writes user and display settings through a ConfigWriter, under the same keys that
 * NativeAdRequestBuilder.build later reads through a ConfigReader. A setting must be made before
 * build to reach that request. Every setter returns this, so calls can be chained. Each nullable
 * setter treats null as a request to remove its key rather than store a value.
 */
package pl.wp.ads.api.config

import config.ConfigRemover
import config.ConfigWriter
import app.di2.KoinHolder
import app.model.CurrencyCode
import app.model.HashedEmail
import app.model.RawId
import app.model.TextId
import app.model.YearOfBirth
import app.settings.AdTargetingKey
import app.settings.ColorSchemaKey
import app.settings.CurrencyKey
import app.settings.DoNotTrackKey
import app.settings.ExtraInfoKey
import app.settings.PageInfoKey
import app.settings.TargetingKey

class Configurator {
    /**
     * Both stores are injected lazily from the global Koin instance, so Koin must be started
     * before the first setter runs.
     */
    private val configStore: ConfigWriter by KoinHolder.koinApp.koin.inject()

    private val configRemover: ConfigRemover by KoinHolder.koinApp.koin.inject()

    fun setColorSchema(colorSchema: ColorSchema): Configurator {
        configStore.put(ColorSchemaKey.INSTANCE, colorSchema.toSdkColorSchema())
        return this
    }

    fun setCurrency(currency: String): Configurator {
        configStore.put(CurrencyKey.INSTANCE, CurrencyCode.of(currency))
        return this
    }

    fun setFlag(value: Boolean): Configurator {
        // Stored under DoNotTrackKey, which build reads with getOrDefault.
        configStore.put(DoNotTrackKey.INSTANCE, value)
        return this
    }

    fun setHashedEmail(hashedEmail: String?): Configurator {
        // A non-null hash is stored wrapped in HashedEmail, and null removes ExtraInfoKey, so a
        // later build gets no stored value for it.
        hashedEmail?.let {
            configStore.put(ExtraInfoKey, HashedEmail(it))
        } ?: configRemover.remove(ExtraInfoKey)
        return this
    }

    fun setUserId(userId: String?): Configurator {
        userId?.let {
            configStore.put(TargetingKey, TextId(it))
        } ?: configRemover.remove(TargetingKey)
        return this
    }

    /**
     * For example, setYearOfBirth(1990) stores YearOfBirth(1990) under AdTargetingKey, and
     * setYearOfBirth(null) removes that key.
     */
    fun setYearOfBirth(yearOfBirth: Int?): Configurator {
        yearOfBirth?.let {
            configStore.put(AdTargetingKey, YearOfBirth(it))
        } ?: configRemover.remove(AdTargetingKey)
        return this
    }

    /**
     * Stored as RawId under PageInfoKey, which build reads back and passes to NativeParams as the
     * consent argument.
     */
    fun setString(string: String?) : Configurator {
        string?.let {
            configStore.put(PageInfoKey, RawId(it))
        } ?: configRemover.remove(PageInfoKey)
        return this
    }
}
