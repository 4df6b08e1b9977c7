package pl.wp.pocztao2

import android.app.Application
import android.content.Context

abstract class ApplicationPoczta : Application() {

    companion object {
        /**
         * Set by the subclass in onCreate; reading context before that throws.
         */
        lateinit var app: Application

        @JvmStatic
        val context: Context
            get() = app.applicationContext
    }
}
